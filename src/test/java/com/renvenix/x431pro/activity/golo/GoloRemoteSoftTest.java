/*
 * Follows the technician's side of a remote diagnosis started from a customer's chat. askCarl
 * sends the request. An accept message then makes the chat start GoloFunctionActivity to choose
 * the software, and the chosen package makes main start DiagnoseActivity with its id and version.
 * next is the shared way to read what a screen started for a result, skipping plain starts. The
 * picture test uses the same chat to pick a file, preview it and send it as a message.
 */
package com.renvenix.x431pro.activity.golo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.im.db.GoloDBManager;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.diagnosemodule.utils.CopyFile;
import com.renvenix.x431pro.activity.diagnose.DiagnoseActivity;
import com.renvenix.x431pro.activity.diagnose.fragment.MenuFragment;
import com.renvenix.x431pro.activity.golo.function.GoloFunctionActivity;
import com.renvenix.x431pro.activity.golo.function.PicturePreviewActivity;
import com.renvenix.x431pro.module.user.model.User;
import com.renvenix.x431pro.utils.PathUtils;
import com.renvenix.x431pro.utils.db.CarIcon;
import com.renvenix.x431pro.utils.icon.CarIconUtilsTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import message.service.GoloServiceAccess;
import standin.ConnectorStandIn;
import standin.web.Json;

/**
 * From a customer's chat: the customer agrees to a remote diagnosis, the vehicle software is
 * chosen and the diagnosis starts with it; a picture is previewed before it is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class GoloRemoteSoftTest extends GoloTestBase {

    /** Carl's workspace, on its chat page after asking him for a remote diagnosis. */
    private GoloActivity askCarl() throws Exception {
        // Each click's fragment work is posted to the main looper, so the looper is idled before
        // the next view is looked up.
        GoloActivity activity = openGolo();
        tapCustomer(activity, "Carl");
        activity.findViewById(R.id.linear_remote).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_send_remote).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next activity the screen started for a result (the activities started plainly are passed). */
    private static ShadowActivity.IntentForResult next(Activity activity) throws Exception {
        ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        Await.until(() -> {
            // Plain starts are recorded with request code -1. They are dropped here, so only a
            // real for-result start is returned.
            while (shadow.peekNextStartedActivityForResult() != null && shadow.peekNextStartedActivityForResult().requestCode == -1) {
                shadow.getNextStartedActivityForResult();
            }
            return shadow.peekNextStartedActivityForResult() != null;
        });
        // This call consumes the matched entry, so the following call to next sees the entry after
        // it.
        return shadow.getNextStartedActivityForResult();
    }

    @Test
    public void theChosenSoftwareStartsTheRemoteDiagnosis() throws Exception {
        // DEMO is installed under this serial, and the chooser grid lists it.
        PreferencesManager.getInstance(context).put("serialNo", "988690000001");
        User ann = new User();
        ann.setNick_name("Ann");
        PreferencesManager.getInstance(context).put(ann);
        CarIconUtilsTest.install(context, "988690000001", "DEMO", null, "V10.00");
        GoloActivity activity = askCarl();
        // An accept from 2001 that carries the customer's device sn 9860001 makes the chat open
        // the software chooser.
        GoloServiceAccess.receive("2001", new JSONObject().put("type", 1).put("text", "yes")
                .put("remote_diag", new JSONObject().put("cmd", "accept").put("sn", "9860001")));
        ShadowActivity.IntentForResult choose = next(activity);
        assertEquals(GoloFunctionActivity.ACTION_SELECT_REMOTE_SOFT, choose.intent.getAction());

        GoloFunctionActivity function = Robolectric.buildActivity(GoloFunctionActivity.class, choose.intent).setup().get();
        // The first pager page is the grid expected to hold the DEMO icon.
        GridView china = (GridView) ((android.support.v4.view.ViewPager) function.findViewById(R.id.viewPager)).getChildAt(0);
        Await.until(() -> china.getAdapter().getCount() > 0);
        int demo = 0;
        // The scan has no upper bound, so DEMO must be in the grid.
        while (!((CarIcon) china.getAdapter().getItem(demo)).getSoftPackageId().equals("DEMO")) {
            demo++;
        }
        china.performItemClick(null, demo, demo);
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = org.robolectric.Shadows.shadowOf(function);
        // The chooser answers RESULT_OK and puts the choice in its result intent.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());

        // That result is handed back to the chat activity as the answer to its request.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(choose.intent, Activity.RESULT_OK, shadow.getResultIntent());
        ShadowLooper.idleMainLooper();
        // The diagnosis start is recorded on main, not on the golo activity.
        Intent diagnose = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("DEMO", diagnose.getStringExtra("softpackageid"));
        assertEquals("V10.00", diagnose.getStringExtra("versionlist"));
        // the diagnosis runs; its report names the car of Carl's device, and Ann of the public account
        golo.cars.put("9860001", Json.obj("mine_car_plate_num", "C-AR 1", "car_series_name", "Focus",
                "car_brand_vin", "1FAFP40634F172825"));
        CopyFile.copyFile("target/native/libDEMO.so",
                new PathUtils(context).getVersionPath("988690000001", "DEMO", "V10.00") + "/libDEMO.so");
        ConnectorStandIn connector = ConnectorStandIn.attachSerial("/dev/ttyMT0", ConnectorStandIn.POSITIVE);
        try {
            DiagnoseActivity remote = Robolectric.buildActivity(DiagnoseActivity.class, diagnose).setup().get();
            Await.until(() -> remote.getFragmentManager().findFragmentById(R.id.layout_fragment_contanier) instanceof MenuFragment);
            // btn_home in this diagnosis leads to the report screen.
            remote.findViewById(R.id.btn_home).performClick();
            Await.until(() -> remote.findViewById(R.id.tv_report_title) != null
                    && "C-AR 1 diagnosis report".equals(text(remote, R.id.tv_report_title)));
            // The technician line combines a shop name with the current user's nickname.
            assertEquals("Technician: Shop(Ann)", text(remote, R.id.tv_master_name));
        } finally {
            connector.detach();
        }
    }

    @Test
    public void aPictureIsPreviewedThenSent() throws Exception {
        GoloActivity activity = askCarl();
        // A small JPEG written to app files serves as the picked picture.
        File picture = new File(context.getFilesDir(), "car.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        activity.findViewById(R.id.chat_btn_select).performClick();
        ShadowLooper.idleMainLooper();
        // The first page of the select pager. Its third child is the entry that opens the picker.
        android.view.ViewGroup more = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.chat_select_pager)).getChildAt(0);
        layout(more);
        more.getChildAt(2).performClick();
        ShadowActivity.IntentForResult pick = next(activity);
        assertEquals("video/*", pick.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[1]);
        org.robolectric.Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult preview = next(activity);
        assertEquals(PicturePreviewActivity.class.getName(), preview.intent.getComponent().getClassName());

        PicturePreviewActivity previewing = Robolectric.buildActivity(PicturePreviewActivity.class, preview.intent).setup().get();
        // The preview's button returns the same file URI as its result.
        previewing.findViewById(R.id.im_picture_preview_button).performClick();
        ShadowActivity shadow = org.robolectric.Shadows.shadowOf(previewing);
        assertEquals(picture.getPath(), shadow.getResultIntent().getData().getPath());
        org.robolectric.Shadows.shadowOf(activity).receiveResult(preview.intent, Activity.RESULT_OK, shadow.getResultIntent());
        // Waits until the newest message stored for chat 2001 has type 3.
        Await.until(() -> !GoloDBManager.getInstance(context).getLastMessage("2001", 5).isEmpty()
                && GoloDBManager.getInstance(context).getLastMessage("2001", 5).get(0).getType() == 3);
    }
}
