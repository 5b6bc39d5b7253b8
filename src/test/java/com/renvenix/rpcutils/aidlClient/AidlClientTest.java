/*
 * Checks AidlClient's binding to a service found by the ILaunchAidlService class name as its
 * action. With no such service installed the bind fails. After a service component with a matching
 * intent filter is registered in the package manager shadow and tied to a local stub, starting the
 * main screen binds it once and destroying that screen unbinds it. The client then binds directly,
 * gets the same stub back once the main looper runs the connection callback, and forgets it on
 * unbind.
 */
package com.renvenix.rpcutils.aidlClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;

import com.renvenix.rpcutils.aidlService.ILaunchAidlService;
import com.renvenix.x431pro.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AidlClientTest {

    @Test
    public void bindsToTheGuardedServiceFromTheStart() {
        Application app = RuntimeEnvironment.getApplication();
        String action = ILaunchAidlService.class.getName();
        AidlClient client = new AidlClient(app);
        assertFalse("no guarded service on this tablet", client.bindService(action));

        ComponentName guarded = new ComponentName("com.example.tablet", "com.example.tablet.GuardedService");
        // The filter on the action lets the implicit bind resolve to this component.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(guarded);
        shadowOf(app.getPackageManager()).addIntentFilterForService(guarded, new IntentFilter(action));
        ILaunchAidlService.Stub service = new ILaunchAidlService.Stub() {
        };
        // Binds to this component are answered with the local stub, so no other process is
        // involved.
        shadowOf(app).setComponentNameAndServiceForBindService(guarded, service);

        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // One connection is held while the main screen lives, and the destroy releases it.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        start.destroy();
        assertEquals(0, shadowOf(app).getBoundServiceConnections().size());

        assertTrue(client.bindService(action));
        // The connection callback is posted, so the service is only set after the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        // A local stub is returned as itself, so the very same object comes back.
        assertSame(service, client.getAidlService());
        client.unbindService();
        assertNull(client.getAidlService());
    }
}
