/*
 * Walks the first-run guide twice through its dialogs and checks what each answer stores or
 * starts. In the first run no serial number is stored, so the trial button is hidden. The second
 * run stores a serial first and takes the trial path, which records the trial flag and its start
 * time, clears the first-run flag and opens MainActivity.
 */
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RTUSelectActivityTest {

    @Test
    public void guideStoresTheInternetAccessAndTrialChoice() {
        Activity guide = Robolectric.buildActivity(RTUSelectActivity.class).setup().get();
        PreferencesManager pm = PreferencesManager.getInstance(guide);
        assertEquals(guide.getString(R.string.internet_access_ask), text(guide, R.id.dialog_message));
        // Answering yes to the internet question opens the Wi-Fi settings. The looper is idled
        // afterwards so that the next question is shown.
        guide.findViewById(R.id.button1).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(guide.getString(R.string.customer_exist_ask), text(guide, R.id.dialog_message));
        // No connector yet: no trial to start.
        assertEquals(View.GONE, guide.findViewById(R.id.button3).getVisibility());

        pm.put("serialNo", "986490000001");
        // A new guide is built after the serial number is stored, and it shows the trial button.
        guide = Robolectric.buildActivity(RTUSelectActivity.class).setup().get();
        guide.findViewById(R.id.button3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // button3 is pressed on two dialogs in a row, with the looper idled in between so that the
        // second dialog is shown.
        guide.findViewById(R.id.button3).performClick();
        assertTrue(pm.get("tryFlag", false));
        // The trial start time must fall within the last five seconds, so it was recorded when the
        // trial began.
        assertTrue(System.currentTimeMillis() - pm.get("tryFlagStartTime", 0L) < 5000);
        assertFalse(pm.get("isFirstRun", true));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
