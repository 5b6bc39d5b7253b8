package com.renvenix.x431pro.module.rtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.common.RTUHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RTUSelectActivityTest {

    @Test
    public void guideStoresTheInternetAccessAndTrialChoiceAndTheTrialEnds() {
        Activity guide = Robolectric.buildActivity(RTUSelectActivity.class).setup().get();
        PreferencesManager pm = PreferencesManager.getInstance(guide);
        assertEquals(guide.getString(R.string.internet_access_ask), text(guide, R.id.dialog_message));
        guide.findViewById(R.id.button1).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(guide.getString(R.string.customer_exist_ask), text(guide, R.id.dialog_message));
        // No connector yet: no trial to start.
        assertEquals(View.GONE, guide.findViewById(R.id.button3).getVisibility());

        pm.put("serialNo", "986490000001");
        guide = Robolectric.buildActivity(RTUSelectActivity.class).setup().get();
        guide.findViewById(R.id.button3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.button3).performClick();
        assertTrue(pm.get("tryFlag", false));
        assertTrue(System.currentTimeMillis() - pm.get("tryFlagStartTime", 0L) < 5000);
        assertFalse(pm.get("isFirstRun", true));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        final boolean[] finished = {false};
        RTUHelper helper = new RTUHelper(guide) {
            public void finishActivity() {
                finished[0] = true;
            }
        };
        helper.readTryData();
        helper.tryFlagRemind();
        assertEquals(guide.getString(R.string.tryflag_remind, 28), ShadowToast.getTextOfLatestToast());
        pm.put("tryFlagStartTime", System.currentTimeMillis() - RTUHelper.TRY_PERIOD - 1000);
        helper.readTryData();
        helper.tryFlagRemind();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertTrue(finished[0]);

        RegisterAndLoadInfomation registration = new RegisterAndLoadInfomation(guide, "986490000001");
        registration.setRegisted(true);
        registration.sava();
        helper.readTryData();
        assertFalse(pm.get("tryFlag", true));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
