/*
 * JUnit rule that gives each test a web server serving a fresh temporary folder, and points the
 * program's config_server preference at it, so the program's config download reaches that server.
 * config() runs that download and waits for it.
 */
package standin.web;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.x431pro.common.ConfigAsyncTask;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * For Robolectric tests: starts the stand-in web server on a free loopback port, points the
 * program's config_server setting at it, and stops it after the test.
 */
public class WebServerRule extends ExternalResource {
    private final TemporaryFolder dir = new TemporaryFolder();
    public WebServer server;

    @Override
    protected void before() throws Throwable {
        dir.create();
        // Port 0 lets the server take a free port; address() is read only after the server is
        // made.
        server = new WebServer(0, dir.getRoot());
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).put("config_server", server.address());
    }

    @Override
    protected void after() {
        server.stop();
        dir.delete();
    }

    /** Downloads the config as the program's start does (ConfigAsyncTask); gives the task's result. */
    public Object config() throws Exception {
        ConfigAsyncTask task = new ConfigAsyncTask(RuntimeEnvironment.getApplication(), null);
        task.execute();
        Object result = task.get(20, TimeUnit.SECONDS);
        // Idling runs whatever the task posted to the main looper, such as its onPostExecute,
        // before the result is returned.
        ShadowLooper.idleMainLooper();
        return result;
    }
}
