/*
 * Checks the start-up work of the application class the manifest names. After Robolectric creates
 * it, the shared configuration holds it as context, the app id and help-account constants are
 * loaded, and the image loader with its head and picture display settings exists. Starting the
 * main screen then registers it with the activity page registry, which the final step proves by
 * finishing everything through that registry.
 */
package com.renvenix.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renvenix.framework.common.ActivityPageManager;
import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.x431pro.activity.MainActivity;

import message.business.MessageParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start: the manifest's Application sets the golo base up before the launcher opens. */
@RunWith(RobolectricTestRunner.class)
public class GoloApplicationTest {

    @Test
    public void startSetsConfigLoaderAndActivityRegistry() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GoloApplication);
        // Same instance, not just an equal context, so code reading the static context uses the
        // running application.
        assertSame(RuntimeEnvironment.getApplication(), ApplicationConfig.context);
        assertNotNull(ApplicationConfig.resouce);
        assertEquals("121", ApplicationConfig.APP_ID); // assets/app.properties
        assertEquals("100000", MessageParameters.LITTLE_HELP);
        assertNotNull(GoloApplication.getFinalBitmap());
        assertNotNull(GoloApplication.getHeadBitmapDisplayConfig().getLoadingDrawable());
        assertNotNull(GoloApplication.getHeadBitmapDisplayConfig().getLoadfailDrawable());
        assertNotNull(GoloApplication.getPicBitmapDisplayConfig().getLoadingDrawable());
        assertNotNull(GoloApplication.getPicBitmapDisplayConfig().getLoadfailDrawable());

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // finishAllActivity can only mark the launcher as finishing if the launcher was recorded
        // there when it started.
        ActivityPageManager.getInstance().finishAllActivity();
        assertTrue("the launcher was registered", main.isFinishing());
    }
}
