/*
 * Checks that DefendTimer starts the guarded service, by action and package, no sooner than two
 * seconds after schedule. It also checks that DefendTask starts nothing while a service in that
 * package is already running. The first half polls the shadow application's started-service queue.
 * The second half lists a fake running service on the shadow ActivityManager and runs the task
 * directly.
 */
package com.renvenix.defend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.renvenix.padII.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DefendTimerTest {
    private static final String ACTION = "com.example.tablet.START";
    private static final String PACKAGE = "com.example.tablet";

    @Test
    public void startsTheGuardedServiceTwoSecondsInAndLeavesARunningOneAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DefendTimer timer = new DefendTimer(app, ACTION, PACKAGE);
        long scheduled = System.currentTimeMillis();
        timer.schedule();
        // Polls until the timer has started a service.
        Await.until(() -> shadowOf(app).peekNextStartedService() != null);
        // not before two seconds (a slow machine only starts it later)
        assertTrue(System.currentTimeMillis() - scheduled >= 2000);
        // Taking the intent off the queue leaves it empty, so the final assertNull sees only what
        // DefendTask starts.
        Intent started = shadowOf(app).getNextStartedService();
        // Cancelled so the timer starts nothing more during the rest of the test.
        timer.cancelTimer();
        assertEquals(ACTION, started.getAction());
        assertEquals(PACKAGE, started.getPackage());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        // A running service in PACKAGE, listed by the shadow ActivityManager, is the condition
        // checked when DefendTask runs below.
        running.service = new ComponentName(PACKAGE, PACKAGE + ".GuardedService");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        // run is called directly on the test thread, so its outcome is there at once.
        new DefendTask(app, ACTION, PACKAGE).run();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
