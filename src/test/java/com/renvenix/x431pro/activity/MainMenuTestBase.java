/*
 * Shared setup for main-menu tests run against the WebServerRule. Before each test it starts
 * MainActivity and waits until the start-up download has written a CONFIG_NO value into
 * InterfaceTable. It then idles the main looper so that callbacks posted by that download have run
 * before the test body starts.
 */
package com.renvenix.x431pro.activity;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.db.InterfaceTable;
import com.renvenix.padII.Await;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.web.WebServerRule;

/** The program from its main menu against the stand-in web server, once the start has downloaded the config. */
public abstract class MainMenuTestBase {
    @Rule
    public WebServerRule web = new WebServerRule();
    protected final Context context = RuntimeEnvironment.getApplication();
    protected MainActivity main;

    @Before
    public void startTheMainMenu() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final InterfaceTable table = new InterfaceTable();
        Await.until(() -> table.searchValue4Key(InterfaceConfig.CONFIG_NO) != null);
        ShadowLooper.idleMainLooper();
    }
}
