/*
 * Drives the Wi-Fi printer screen end to end under Robolectric. The main menu's print-setting
 * entry starts WifiPrinterActivity, and its buttons then talk to a WifiPrinterStandIn, which
 * records each print job. The test-page print must store the found printer's address in
 * preferences. The screen print must arrive as an image 384 dots wide, and a head temperature of
 * 95 must turn the next print into an overheating toast. Toasts are counted across the whole test,
 * so each awaitToast call expects exactly one more toast than the call before it.
 */
package com.renvenix.wifiprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.renvenix.padII.Await;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.printer.WifiPrinterStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiPrinterTest {

    @Test
    public void findsThePrinterThenPrintsTextAndTheScreen() throws Exception {
        // Because the printer is opened in try-with-resources, it is closed even when an assertion
        // inside fails.
        try (WifiPrinterStandIn printer = new WifiPrinterStandIn()) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.showActivity(com.renvenix.padII.R.id.btn_wifiprint_setting);
            Intent open = shadowOf(main).getNextStartedActivity();
            // Robolectric records an activity start but does not launch it, so the recorded intent
            // is replayed into a new controller to get the printer screen.
            Activity screen = Robolectric.buildActivity(WifiPrinterActivity.class, open).setup().visible().get();

            // "Print test page" looks for the printer, then prints its name and address as text.
            screen.findViewById(R.id.btnWord).performClick();
            awaitToast(1, R.string.print_success);
            // awaitJob(1, 5000) waits, with a limit of 5000, for the first recorded job. Its text
            // must be the printer's name, its status in brackets and its address, joined with no
            // separators.
            assertEquals("X-431Printer(ready)127.0.0.1", printer.awaitJob(1, 5000).text);
            // The address of the found printer must have been saved under Constants.printerIp.
            assertEquals("127.0.0.1", PreferencesManager.getInstance(screen).get(Constants.printerIp));
            String shown = ((TextView) screen.findViewById(R.id.show)).getText().toString();
            assertTrue(shown, shown.startsWith(screen.getString(R.string.FindPrinterOK)));

            // "Print this screen" sends the screen as 24-dot bands, 384 dots wide.
            screen.findViewById(R.id.btnBmp).performClick();
            awaitToast(2, R.string.print_success);
            // Jobs are counted from 1, so this waits for the second job, the screen image.
            WifiPrinterStandIn.Job image = printer.awaitJob(2, 5000);
            assertEquals(384, image.width);
            assertTrue(image.blackDots() > 0);

            // A hot print head answers 0x80, read as overheating.
            printer.setHeadTemperature(95);
            screen.findViewById(R.id.btnBmp).performClick();
            awaitToast(3, R.string.print_head_overheating);

            screen.findViewById(R.id.btnHelp).performClick();
            Activity help = Robolectric.buildActivity(HelpActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup().get();
            assertEquals(help.getString(R.string.helpPage3),
                    ((TextView) help.findViewById(R.id.tview)).getText().toString());
        }
    }

    /**
     * Waits until at least count toasts have been shown, then requires exactly count, so an extra
     * toast from an earlier step fails the test. The latest toast's text must then equal the given
     * string resource.
     */
    private static void awaitToast(int count, int text) throws Exception {
        Await.until(() -> ShadowToast.shownToastCount() >= count);
        assertEquals(count, ShadowToast.shownToastCount());
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(text),
                ShadowToast.getTextOfLatestToast());
    }
}
