/*
 * Drives RemotePerformClick with remote commands and checks that graph clicks and page scrolls
 * reach only the listeners still registered, and which message types RemoteDiagCMD marks for
 * sending. All calls are recorded in one list, so its final contents show both the order of the
 * calls and the calls that were dropped.
 */
package com.zenmeno.rcu.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemotePerformClickTest {

    @Test
    public void remoteClicksAndScrollsReachTheGraphPagesListeners() throws Exception {
        final List<String> calls = new ArrayList<String>();
        RemotePerformClick remote = new RemotePerformClick();
        remote.setOnDataStreamGraphClickListener(new RemotePerformClick.OnDataStreamGraphClickListener() {
            public void OnValueClick() { calls.add("value"); }
            public void OnCombineClick() { calls.add("combine"); }
            public void OnMultipleClick() { calls.add("multiple"); }
        });
        remote.setOnScrollListener(new RemotePerformClick.OnPageScrollListener() {
            public void OnScrollPage(int page) { calls.add("page " + page); }
        });

        remote.onClick(RemoteDiagCMD.Key_Graph_Vaule);
        // The raw string reaches OnCombineClick just as the command constants reach the other
        // listeners.
        remote.onClick("GRAPH_COMBINE");
        remote.onClick(RemoteDiagCMD.Key_Graph_Multiple);
        // Key_Back matches no graph listener method, so nothing is recorded.
        remote.onClick(RemoteDiagCMD.Key_Back);
        remote.onScroll(3);
        remote.removeOnScrollListener();
        // Once the scroll listener is removed, page 4 is dropped.
        remote.onScroll(4);
        remote.removeDataStreamGraphClickListener();
        // Once the graph listener is removed, this click is dropped, which is why "value" appears
        // only once.
        remote.onClick(RemoteDiagCMD.Key_Graph_Vaule);
        assertEquals("[value, combine, multiple, page 3]", calls.toString());

        // A message of type "10519" is not marked for sending, while "10520" is.
        assertFalse(RemoteDiagCMD.isNeedSend(new JSONObject("{\"type\":\"10519\"}")));
        assertTrue(RemoteDiagCMD.isNeedSend(new JSONObject("{\"type\":\"10520\"}")));
    }
}
