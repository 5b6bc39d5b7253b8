/*
 * Builds the main activity under Robolectric and checks that an IconButton built from an attribute
 * set lays out an icon view and a text view, pads the text by the given drawable padding, and
 * swaps between its on and off text as it is checked.
 */
package com.renvenix.x431pro.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.AttributeSet;
import android.widget.TextView;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.widget.button.IconButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The widget rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the button below is
        // built against a fully started activity context.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void iconButtonSwapsOnOffTextAndAppliesItsPadding() {
        // The attribute set gives the on text, the off text, a 7px drawable padding and a top
        // drawable; "7px" is used so the assertions compare raw pixels with no density scaling.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.text_on, "Printing")
                .addAttribute(R.attr.text_off, "Print")
                .addAttribute(R.attr.drawablepadding, "7px")
                .addAttribute(R.attr.drawabletop, "@drawable/bg_title_tip")
                .build();
        IconButton button = new IconButton(activity, attrs);
        // The button holds two children, and the text view is at index 1.
        assertEquals(2, button.getChildCount());
        TextView text = (TextView) button.getChildAt(1);
        // The 7px padding shows on both the left and the bottom of the text view, not only on the
        // side next to the top drawable.
        assertEquals(7, text.getPaddingLeft());
        assertEquals(7, text.getPaddingBottom());
        button.setChecked(true);
        assertEquals("Printing", button.getText().toString());
        button.setChecked(false);
        assertEquals("Print", button.getText().toString());
        // After unchecking, the text view is also not in the activated state.
        assertFalse(text.isActivated());
    }
}
