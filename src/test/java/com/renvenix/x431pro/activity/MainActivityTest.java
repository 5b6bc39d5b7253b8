/*
 * Starts MainActivity and checks its menu: the Diagnose label, and that showActivity(id) records
 * id both as the static current check ID and as the RadioGroup's checked button.
 */
package com.renvenix.x431pro.activity;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renvenix.padII.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheMainMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup menu = (RadioGroup) activity.findViewById(R.id.main_menu);
        assertEquals("Diagnose", ((RadioButton) menu.findViewById(R.id.btn_diagnose)).getText().toString());

        // getCurrentCheckID is static, so the value it returns is not tied to this activity
        // instance.
        activity.showActivity(R.id.btn_setting);
        assertEquals(R.id.btn_setting, MainActivity.getCurrentCheckID());
        assertEquals(R.id.btn_setting, menu.getCheckedRadioButtonId());
    }
}
