package standin.web;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.im.db.IMInterfaceDao;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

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
        server = new WebServer(0, dir.getRoot());
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).put("config_server", server.address());
    }

    @Override
    protected void after() {
        server.stop();
        dir.delete();
    }

    /** Stores the server's config in the golo modules' interface table, as the config download does. */
    public void loadGoloConfig() throws Exception {
        InputStream in = new URL(server.address() + "/?action=config_service.urls&lan=2").openStream();
        JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("data");
        in.close();
        JSONArray urls = data.getJSONArray("urls");
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < urls.length(); i++) {
            list.add(urls.getJSONObject(i));
        }
        new IMInterfaceDao().getProConfigUrls(list, System.currentTimeMillis(), "US", data.getString("version"));
    }

    /** Runs the main looper until done gives true (at most 10 s). */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
