/*
 * Tests check the download of service addresses against a test web server. The download starts
 * either from `MainActivity` setup or from the rule's `config()` call. `config()` returns 200 on
 * success, -999 when the server is down or the result cannot be saved, and -400 when there is no
 * network. The tests read the stored results from `InterfaceTable`, `ConfigDBManager` and the
 * `PreferencesManager` singleton, which also holds the region, config version, login state and
 * token.
 */
package com.renvenix.x431pro.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.db.InterfaceTable;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.module.config.ConfigDBManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import standin.web.WebServerRule;

/** The download of the service addresses that the program runs at its start. */
@RunWith(RobolectricTestRunner.class)
public class ConfigAsyncTaskTest {
    /**
     * A fresh server runs for each test. Its address is the base of every downloaded URL.
     */
    @Rule
    public WebServerRule web = new WebServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferencesManager prefs = PreferencesManager.getInstance(context);

    @Test
    public void startDownloadsTheServiceAddresses() throws Exception {
        // Setting up the activity starts the download. The test waits until the config version has
        // been saved to the table.
        Robolectric.buildActivity(MainActivity.class).setup();
        final InterfaceTable table = new InterfaceTable();
        Await.until(() -> table.searchValue4Key(InterfaceConfig.CONFIG_NO) != null);
        String upload = ConfigDBManager.getInstance(context).getUrlByKey(InterfaceConfig.FILE_UPLOAD);
        // Each URL is stored as the server address plus its action query.
        assertEquals(web.server.address() + "/?action=file.upload", upload);
        assertEquals(upload, table.searchValue4Key(InterfaceConfig.FILE_UPLOAD));
        assertEquals("US", table.searchValue4Key(InterfaceConfig.CONFIG_AREA));
        assertEquals(prefs.get("config_no", ""), table.searchValue4Key(InterfaceConfig.CONFIG_NO));
    }

    @Test
    public void aRegionChangeLogsOutAndDownloadsAnew() throws Exception {
        final AtomicInteger logouts = new AtomicInteger();
        // Counts "logout" broadcasts, so the test can tell whether a region change logged the user
        // out.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                logouts.incrementAndGet();
            }
        }, new IntentFilter("logout"));
        // The stored region is set to CN and the user to logged in. The downloaded region US then
        // counts as a change.
        prefs.put("current_country", "CN");
        prefs.put("config_no", "7");
        prefs.put("login_state", "1");
        prefs.put("token", "abc");
        // The change sends one logout broadcast, sets the login state to "0", clears the token and
        // stores US. After this, no further update is needed.
        assertEquals(200, web.config());
        assertEquals(1, logouts.get());
        assertEquals("0", prefs.get("login_state", ""));
        assertEquals("", prefs.get("token", "x"));
        assertEquals("US", prefs.get("current_country", ""));
        String version = prefs.get("config_no", "");
        assertFalse(ConfigDBManager.getInstance(context).isUpdateConfig());

        // The same region again: no logout, and the server has nothing newer than the stored version.
        prefs.put("login_state", "1");
        assertEquals(200, web.config());
        assertEquals(1, logouts.get());
        assertEquals("1", prefs.get("login_state", ""));
        assertEquals(version, prefs.get("config_no", ""));
    }

    @Test
    public void aConfigThatCouldNotBeSavedIsDownloadedAgain() throws Exception {
        // Nothing has been stored yet, so an update is needed.
        assertTrue(ConfigDBManager.getInstance(context).isUpdateConfig());
        SQLiteDatabase db = context.openOrCreateDatabase("config.db", 0, null);
        // The trigger aborts every insert into `config_url`. The download then fails with -999
        // because its result cannot be saved.
        db.execSQL("CREATE TRIGGER full BEFORE INSERT ON config_url BEGIN SELECT RAISE(ABORT, 'disk full'); END");
        assertEquals(-999, web.config());
        db.execSQL("DROP TRIGGER full");
        db.close();
        // With the trigger dropped, the next download is saved and the update flag clears.
        assertEquals(200, web.config());
        assertFalse(ConfigDBManager.getInstance(context).isUpdateConfig());
    }

    @Test
    public void noNetworkOrNoServerFails() throws Exception {
        web.server.stop();
        // With the server stopped, the download fails with -999 and an update is still needed.
        assertEquals(-999, web.config());
        assertTrue(ConfigDBManager.getInstance(context).isUpdateConfig());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the call returns -400 instead of -999 and shows the
        // network-unavailable toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(-400, web.config());
        assertEquals(context.getString(R.string.common_network_unavailable), ShadowToast.getTextOfLatestToast());
    }
}
