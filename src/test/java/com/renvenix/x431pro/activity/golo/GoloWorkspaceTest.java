/*
 * Tests drive the golo activity through one customer's workspace, using fake server data that each
 * test puts into the base class's `golo` maps before opening the activity. Each test opens golo
 * and taps Carl through `openCarl`, then performs taps, pulls and button clicks. After each
 * action, `tab` finds the visible child fragment of the `TabSubjectFragment` to check which tab is
 * showing. List contents load asynchronously, so the checks wait with `Await.until` until the
 * adapter count reaches the expected value.
 */
package com.renvenix.x431pro.activity.golo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.webkit.WebView;
import android.widget.ListView;

import com.renvenix.im.ProMessageFragment;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.tab.GoloHistoryFragment;
import com.renvenix.x431pro.activity.golo.tab.WarnTipFragment;
import com.renvenix.x431pro.activity.golo.tab.WebHistoryReportFragment;
import com.renvenix.x431pro.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import standin.web.Json;

/** A customer's workspace from the golo home: his warnings, his report history, a report, asking for a remote session. */
@RunWith(RobolectricTestRunner.class)
public class GoloWorkspaceTest extends GoloTestBase {

    /** Opens Carl, who has unread warnings, so his warnings come first. */
    private TabSubjectFragment openCarl(GoloActivity activity) throws Exception {
        tapCustomer(activity, "Carl");
        // The workspace replaces the golo home in the `layout_fragment_contanier` container, so it
        // is looked up there after the tap.
        TabSubjectFragment workspace = (TabSubjectFragment) activity.getFragmentManager()
                .findFragmentById(R.id.layout_fragment_contanier);
        assertEquals("Carl", text(activity, R.id.tv_title));
        return workspace;
    }

    /**
     * Idles the main looper first so pending fragment transactions are committed. It then returns
     * the first child that is not hidden, or null if there are no children or all of them are
     * hidden.
     */
    private static Fragment tab(TabSubjectFragment workspace) {
        ShadowLooper.idleMainLooper();
        for (Fragment child : workspace.getChildFragmentManager().getFragments()) {
            if (!child.isHidden()) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void warningsByDayAreMarkedReadAndTheirLinkOpens() throws Exception {
        // Three warnings over two days, where "0" marks unread, so two of the three are unread.
        // The second warning's content links to a report on the test server.
        golo.warnings.put("9860001", list(warning("w1", "0", "2024-05-02 10:00:00", "[Engine]Oil low"),
                warning("w2", "0", "2024-05-01 09:00:00", "Tyre <a href=\"" + web.server.address() + "/golo/reports/9860001/0\">report</a>"),
                warning("w3", "1", "2024-05-01 08:00:00", "Battery low")));
        golo.reports.put("9860001", list(Json.obj("car_type_name", "Focus", "examination_time", "2024-05-01 07:00:00", "type", "2")));
        // A non-zero `no_read` on Carl's binding makes the workspace open on the warnings tab. The
        // second test leaves it unchanged, and there the first tab is the message fragment.
        golo.binds.get("5001").get(0).put("no_read", 2);
        GoloActivity activity = openGolo();
        TabSubjectFragment workspace = openCarl(activity);
        assertTrue(tab(workspace) instanceof WarnTipFragment);
        ListView warnings = ((PullToRefreshListView) activity.findViewById(R.id.remind_refresh_listview)).getRefreshableView();
        Await.until(() -> warnings.getAdapter().getCount() == 4);
        // The title counts unread over total: w1 and w2 are unread, so it reads 2/3.
        assertEquals("Warnings(2/3)", text(activity, R.id.golo_title_tip));
        // one heading a day, newest first; the tag is cut off the text
        assertEquals("[2024-05-02, 2024-05-01]", visibleTexts(warnings, R.id.title_letter).toString());
        assertEquals("Oil low", texts(warnings, R.id.tv_description).get(0));

        // Tapping the second warning marks it read on the fake server. The unread count drops from
        // 2 to 1, and the link in its content opens in the web report tab.
        tap(warnings, 1);
        Await.until(() -> "1".equals(golo.warnings.get("9860001").get(1).get("is_read")));
        assertEquals("Warnings(1/3)", text(activity, R.id.golo_title_tip));
        assertTrue(tab(workspace) instanceof WebHistoryReportFragment);
        assertEquals(web.server.address() + "/golo/reports/9860001/0",
                Shadows.shadowOf((WebView) tab(workspace).getView()).getLastLoadedUrl());
    }

    @Test
    public void theWorkspaceTurnsWithTheScreenAndItsTabsStillChange() throws Exception {
        openCarl(openGolo());
        // Recreating the activity while the list is still loading would mix the two things under
        // test, so the test waits for loading to finish first.
        Await.until(() -> !loading());
        // The recreation stands in for a screen rotation. The workspace must come back on its
        // first tab, the message fragment.
        GoloActivity turned = opened.recreate().get();
        TabSubjectFragment workspace = (TabSubjectFragment) turned.getFragmentManager()
                .findFragmentById(R.id.layout_fragment_contanier);
        assertTrue(tab(workspace) instanceof ProMessageFragment);
        turned.findViewById(R.id.linear_remote).performClick();
        assertTrue(tab(workspace) instanceof GoloHistoryFragment);
        // Switching tabs after recreation leaves exactly two child fragments, so the recreation
        // added no extra copies.
        assertEquals(2, workspace.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void reportHistoryPagesOnAndAsksForARemoteSession() throws Exception {
        golo.reports.put("9860001", list());
        // Twelve reports. Only the first has an empty conclusion, and the list shows a fixed text
        // for it.
        for (int i = 0; i < 12; i++) {
            golo.reports.get("9860001").add(Json.obj("car_type_name", "Focus " + i, "mine_car_plate_num", "AB-1",
                    "conclusion", i == 0 ? "" : "OK", "examination_time", "2024-05-01 07:00:00", "type", "2"));
        }
        golo.binds.get("5001").get(0).put("no_read", 2);
        GoloActivity activity = openGolo();
        TabSubjectFragment workspace = openCarl(activity);
        activity.findViewById(R.id.linear_remote).performClick();
        assertTrue(tab(workspace) instanceof GoloHistoryFragment);
        ListView history = ((PullToRefreshListView) activity.findViewById(R.id.lv_histroy)).getRefreshableView();
        // Only part of the twelve reports arrives at first. The adapter count of 11 shows it is
        // the first page.
        Await.until(() -> history.getAdapter().getCount() == 11);
        assertEquals("No conclusion was given.", texts(history, R.id.tv_description).get(0));
        // the next page is added below the first
        history.setSelection(10);
        pullUp(history);
        Await.until(() -> history.getAdapter().getCount() == 13);
        // a pull from the start loads the first page again
        history.setSelection(0);
        // Idling lets the list settle at the top before the pull, so the pull reloads the first
        // page and the count goes back to 11.
        ShadowLooper.idleMainLooper();
        pull(history);
        Await.until(() -> history.getAdapter().getCount() == 11);

        tap(history, 0);
        assertTrue(tab(workspace) instanceof WebHistoryReportFragment);
        // From an open report, the remote button and then the send button lead to the message tab.
        activity.findViewById(R.id.linear_remote).performClick();
        activity.findViewById(R.id.btn_send_remote).performClick();
        assertTrue(tab(workspace) instanceof ProMessageFragment);
    }

    /**
     * Builds one warning record with a fixed alarm type and type. The read flag is the string "0"
     * or "1", as the fake server stores it.
     */
    private static Map<String, Object> warning(String id, String read, String time, String content) {
        return Json.obj("id", id, "content", content, "is_read", read, "time", time, "alarm_type", "Warning", "type", "2");
    }
}
