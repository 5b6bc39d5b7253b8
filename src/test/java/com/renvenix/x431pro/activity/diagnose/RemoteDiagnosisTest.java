/*
 * Drives a remote diagnosis request from start to finish. A chat message carrying a remote_diag
 * ask command opens a confirm dialog on MainActivity, and that dialog's buttons decide whether
 * refuse or accept goes back and whether DiagnoseActivity starts in remote mode. ask and yes share
 * the latest Robolectric dialog and the main field, so main must be built first and ask must run
 * before each yes. The remote activity is then handed to CarIconGridTest and DiagnoseActivityTest
 * helpers through their diagnose field. The test ends by checking the report screen and the report
 * that the web rule's ReportService received.
 */
package com.renvenix.x431pro.activity.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;

import com.renvenix.diagnosemodule.utils.CopyFile;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.activity.diagnose.fragment.FaultCodeFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.MenuFragment;
import com.renvenix.x431pro.module.config.ConfigDBManager;
import com.renvenix.x431pro.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.x431pro.module.user.model.User;
import com.renvenix.x431pro.utils.PathUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import message.ChatTestBase;
import standin.ConnectorStandIn;
import standin.web.CommunityService;
import standin.web.Json;
import standin.web.ReportService;
import standin.web.UserService;
import standin.web.WebServerRule;

/**
 * Bob, a customer, asks in chat for a remote diagnosis of his device 98765: no refuses; yes answers
 * accept and opens the diagnosis in remote mode on the make grid, where Ann, the technician,
 * chooses the software; its report names Bob's car and Ann.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteDiagnosisTest extends ChatTestBase {
    /**
     * Each test instance gets its own server. Its service areas hold the tokens, cars and uploaded
     * reports that the test seeds and reads back.
     */
    @Rule
    public WebServerRule web = new WebServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set once MainActivity is built. yes reads the next activity it started, so this must be
     * non-null before yes runs.
     */
    private MainActivity main;

    private void ask() throws Exception {
        // Clears the recorded dialogs, so the wait below can only be met by the dialog this
        // message opens and not by one left from an earlier round.
        ShadowDialog.reset();
        // System.nanoTime keeps the message_id different across the three asks. The sn 98765 is
        // the device whose car the community area returns for the report.
        bobSends(new JSONObject().put("type", 1).put("text", "Remote diagnosis?").put("time", System.currentTimeMillis())
                .put("message_id", "ask" + System.nanoTime())
                .put("remote_diag", new JSONObject().put("cmd", "ask").put("sn", "98765").put("car_name", "Golf")));
        // Waits until the confirm dialog opened by this message is showing.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Ann says yes: Bob gets the accept, and the diagnose screen opens on the make grid. */
    private ActivityController<DiagnoseActivity> yes() throws Exception {
        // button1 is the button that answers accept, as the assertion that follows requires.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertEquals("accept", bobReceives().getJSONObject("remote_diag").getString("cmd"));
        // Waits on MainActivity's static remote flag, which the end of the test shows is cleared
        // again when the remote diagnosis is destroyed.
        Await.until(() -> MainActivity.isRemoteFlag());
        // Robolectric records started activities without launching them, so the diagnose screen is
        // built from the intent main recorded.
        ActivityController<DiagnoseActivity> remote = Robolectric.buildActivity(DiagnoseActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        assertEquals(DiagnoseRunningInfo.DIAGNOSE_REMOTE, remote.get().getDiagnoseRunningInfo().getDiagnoseStatue());
        return remote;
    }

    @Test
    public void theTechnicianChoosesTheSoftwareAndReportsTheCustomersCar() throws Exception {
        // Ann's nickname, saved as the current user, is what the report's Technician line shows.
        PreferencesManager settings = PreferencesManager.getInstance(app);
        User ann = new User();
        ann.setNick_name("Ann");
        settings.put(ann);
        // The token for user 1001 must match the session values set after the config download, or
        // the server rejects the calls.
        web.server.area(UserService.class).tokens.put("1001", "tokenA");
        // The community data for device 98765. The plate becomes the report title and the uploaded
        // theme, and the VIN fills the report's VIN line.
        web.server.area(CommunityService.class).cars.put("98765", Json.obj("mine_car_plate_num", "B-CD 123",
                "car_series_name", "Golf", "car_brand_vin", "WVWZZZ1KZAW000001"));
        // Both serial preferences take the grid test's serial, which the uploaded report carries
        // as serial_no.
        settings.put("serialNo", CarIconGridTest.SERIAL);
        settings.put("carSerialNo", CarIconGridTest.SERIAL);
        // Places the DEMO native library under the V10.00 version path for that serial, so the
        // DEMO software found on the grid can run.
        CopyFile.copyFile("target/native/libDEMO.so",
                new PathUtils(app).getVersionPath(CarIconGridTest.SERIAL, "DEMO", "V10.00") + "/libDEMO.so");
        // Attaches a connector on this serial path with DiagnoseActivityTest's car, whose fault
        // codes the report lists. The finally block detaches it even when an assertion fails.
        ConnectorStandIn connector = ConnectorStandIn.attachSerial("/dev/ttyMT0", new DiagnoseActivityTest.Car());
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits until the config download has filled in the upload_report URL.
            Await.until(() -> ConfigDBManager.getInstance(app).getUrlByKey("report_service.upload_report") != null);
            // the session, after the first config download (which logs out)
            settings.put("user_id", "1001");
            settings.put("token", "tokenA");

            ask();
            // button2 answers refuse, so no remote mode starts.
            ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
            assertEquals("refuse", bobReceives().getJSONObject("remote_diag").getString("cmd"));
            assertFalse(MainActivity.isRemoteFlag());

            // left from the make grid, without a diagnosis: the next request is asked again
            ask();
            ActivityController<DiagnoseActivity> left = yes();
            // btn_left leaves the make grid without choosing any software.
            left.get().findViewById(R.id.btn_left).performClick();
            assertTrue(left.get().isFinishing());
            left.pause().stop().destroy();
            ask();
            ActivityController<DiagnoseActivity> diagnosed = yes();
            DiagnoseActivity remote = diagnosed.get();

            // The grid test's helpers act on whatever activity is set in its diagnose field, here
            // the remote one.
            CarIconGridTest grid = new CarIconGridTest();
            grid.diagnose = remote;
            grid.awaitDemo();
            grid.tap("DEMO");
            // Confirming the chosen DEMO software starts the diagnosis.
            remote.findViewById(R.id.btn_confirm).performClick();
            DiagnoseActivityTest diagnosis = new DiagnoseActivityTest();
            diagnosis.diagnose = remote;
            diagnosis.await(MenuFragment.class);
            diagnosis.tap(R.id.lv_menu, "Engine", MenuFragment.class);
            diagnosis.tap(R.id.lv_menu, "Read fault code", FaultCodeFragment.class);
            // In remote mode, btn_home leads to RemoteReportFragment instead of leaving.
            remote.findViewById(R.id.btn_home).performClick();
            diagnosis.await(RemoteReportFragment.class);
            // The title is awaited because the plate arrives from the community service.
            Await.until(() -> "B-CD 123 diagnosis report".equals(DiagnoseActivityTest.text(remote, R.id.tv_report_title)));
            assertEquals("VIN: WVWZZZ1KZAW000001", DiagnoseActivityTest.text(remote, R.id.tv_car_vin));
            assertEquals("Technician: Ann", DiagnoseActivityTest.text(remote, R.id.tv_master_name));
            assertTrue(DiagnoseActivityTest.text(remote, R.id.tv_fault_code).startsWith("P0133 O2 sensor"));
            ((EditText) remote.findViewById(R.id.et_result)).setText("Replace the front O2 sensor");
            // Send uploads the report with the typed conclusion, then the activity finishes.
            remote.findViewById(R.id.btn_send).performClick();
            Await.until(() -> remote.isFinishing());
            assertEquals(app.getString(R.string.report_send_report_success), ShadowToast.getTextOfLatestToast());
            List<Map<String, String>> reports = web.server.area(ReportService.class).reports;
            assertEquals(1, reports.size());
            assertEquals(CarIconGridTest.SERIAL, reports.get(0).get("serial_no"));
            assertEquals("98765", reports.get(0).get("remote_serial_no"));
            assertEquals("B-CD 123", reports.get(0).get("theme"));
            assertEquals("Replace the front O2 sensor", reports.get(0).get("conclusion"));
            // The uploaded fault_codes hold more than the first line on screen, including a
            // history code.
            assertTrue(reports.get(0).get("fault_codes").contains("P0300 Random/multiple cylinder misfire detected (History)"));
            diagnosed.pause().stop().destroy();
            // Destroying the remote diagnosis clears the static flag, so it cannot carry over into
            // the next test.
            assertFalse(MainActivity.isRemoteFlag());
        } finally {
            connector.detach();
        }
    }
}
