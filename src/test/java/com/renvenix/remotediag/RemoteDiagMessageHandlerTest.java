package com.renvenix.remotediag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.activity.diagnose.DiagnoseActivity;
import com.renvenix.x431pro.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.x431pro.module.user.model.User;

import android.app.Dialog;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import message.ChatTestBase;

/** Job 6: Bob asks in chat for a remote diagnosis; yes answers accept and opens it, no refuses. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDiagMessageHandlerTest extends ChatTestBase {

    private JSONObject ask() throws Exception {
        return new JSONObject().put("type", 1).put("text", "Remote diagnosis?").put("time", System.currentTimeMillis())
                .put("message_id", "ask" + System.nanoTime())
                .put("remote_diag", new JSONObject().put("cmd", "ask").put("sn", "98765").put("car_name", "Golf"));
    }

    private Dialog askDialog() throws Exception {
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void yesAcceptsAndOpensRemoteDiagnosisNoRefuses() throws Exception {
        User ann = new User();
        ann.setNick_name("Ann");
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).put(ann);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        bobSends(ask());
        askDialog().findViewById(R.id.button1).performClick();
        JSONObject accept = bobReceives();
        assertEquals("accept", accept.getJSONObject("remote_diag").getString("cmd"));
        Await.until(() -> MainActivity.isRemoteFlag());
        assertEquals("98765", MainActivity.getRemoteDiagInfo().getRemoteSerialNum());
        assertEquals("1002", MainActivity.getRemoteDiagInfo().getOtherUseID());
        Intent diagnose = Shadows.shadowOf(main).getNextStartedActivity();
        DiagnoseActivity remote = Robolectric.buildActivity(DiagnoseActivity.class, diagnose).setup().get();
        assertEquals(DiagnoseRunningInfo.DIAGNOSE_REMOTE, remote.getDiagnoseRunningInfo().getDiagnoseStatue());
        assertEquals("Golf", remote.getRemoteDiagRunningInfo().getCarName());
        remote.finish();

        MainActivity.setRemoteFlag(false); // as the remote diagnosis's report page does at its end
        ShadowDialog.reset();
        bobSends(ask());
        askDialog().findViewById(R.id.button2).performClick();
        JSONObject refuse = bobReceives();
        assertEquals("refuse", refuse.getJSONObject("remote_diag").getString("cmd"));
        assertTrue(!MainActivity.isRemoteFlag());
    }
}
