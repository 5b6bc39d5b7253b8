/*
 * Polls a condition on the test thread, idling the main looper before each check so that posted
 * work has run.
 */
package com.renvenix.padII;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/** The tests' one wait: runs the main looper until done gives true (at most 20 s). */
public class Await {
    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.call()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that first holds after
            // 20 s still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The pause lets background threads progress between polls.
            Thread.sleep(5);
        }
    }
}
