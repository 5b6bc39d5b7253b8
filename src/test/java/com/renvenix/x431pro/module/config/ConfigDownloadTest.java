/*
 * Calls ConfigAction and a BaseAction subclass against the local server of WebServerRule, and
 * checks both the responses and the failure states that NetworkBase passes to its callers.
 * download() fetches the config for a given version and fails the test unless the code is 0.
 * failureState() runs one request through a NetworkBase subclass and waits until onSuccess or
 * onFailure has recorded a state. The server's actions and area table are changed during the tests
 * to produce new versions, area answers and a 401 reply.
 */
package com.renvenix.x431pro.module.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.login.NetworkBase;
import com.renvenix.x431pro.module.BaseAction;
import com.renvenix.x431pro.module.base.BaseResponse;
import com.renvenix.x431pro.module.config.action.ConfigAction;
import com.renvenix.x431pro.module.config.model.ConfigRespose;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import standin.web.Json;
import standin.web.WebServerRule;

/** Downloading the service addresses from the config service, and the failures the callers get. */
@RunWith(RobolectricTestRunner.class)
public class ConfigDownloadTest {
    /**
     * The address passed to ConfigAction; in these tests the answers come from the local server.
     */
    private static final String OVERSEAS = "http://config-overseas.example/?action=config_service.urls";

    @Rule
    public WebServerRule web = new WebServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    private ConfigRespose download(String no) throws HttpException {
        // The third argument is the same in every download here.
        ConfigRespose response = new ConfigAction(context).getConfigService(OVERSEAS, no, "2");
        assertEquals(0, response.getCode());
        return response;
    }

    /** The current version gets no data; a new service makes a new version. */
    @Test
    public void aNewVersionOnlyWhenTheServicesChange() throws Exception {
        String version = download("0").getData().getVersion();
        // Sending the version just received gets no data, because nothing changed on the server.
        assertNull(download(version).getData());
        web.server.action("test.new", call -> Json.ok(null));
        // Adding an action changes the server's service list, so the same request now returns a
        // different version.
        assertNotEquals(version, download(version).getData().getVersion());
    }

    @Test
    public void ipAndAreaComeFromTheServersTable() throws Exception {
        ConfigAction action = new ConfigAction(context);
        String ip = action.getIp();
        assertEquals("127.0.0.1", ip);
        // Before the server's area table has an entry for this address, the area lookup returns a
        // non-zero code.
        assertNotEquals(0, action.getIpArea(ip).getCode());
        web.server.area(standin.web.ConfigService.class).areas.put(ip, "CN");
        assertEquals("CN", action.getIpArea(ip).getData().getCountry_id());
    }

    static class ExpiringAction extends BaseAction {
        ExpiringAction(Context context) {
            super(context);
        }

        BaseResponse expired() throws HttpException {
            // Posts with no parameters and expects a BaseResponse. The test makes the server
            // answer this action with a 401.
            return post("test.expired", null, BaseResponse.class);
        }
    }

    interface Work {
        Object run() throws HttpException;
    }

    /** The state that a caller (NetworkBase, the base of the login screens' requests) is given. */
    private int failureState(final Work work) throws Exception {
        // An AtomicReference holds the state because the callbacks may run on a thread other than
        // the test's; null means no callback has run yet.
        final AtomicReference<Integer> state = new AtomicReference<Integer>();
        new NetworkBase(context) {
            public Object doInBackground(int requestCode) throws HttpException {
                return work.run();
            }

            public void onSuccess(int requestCode, Object result) {
                state.set(0);
            }

            public void onFailure(int requestCode, int s, Object result) {
                // super.onFailure runs first, so its own handling, including the toast checked
                // later, happens as it does for the login screens.
                super.onFailure(requestCode, s, result);
                state.set(s);
            }
        }.request(1);
        Await.until(() -> state.get() != null);
        return state.get();
    }

    @Test
    public void failuresReachTheCallersAsTheirStates() throws Exception {
        // The handler sets HTTP status 401 and returns an error body, which reaches the caller as
        // STATE_SESSION_INVALID.
        web.server.action("test.expired", call -> {
            call.status = 401;
            return Json.error(401, "token expired");
        });
        // The config download runs first, as it does at program start.
        web.config();
        assertEquals(HttpException.STATE_SESSION_INVALID, failureState(new ExpiringAction(context)::expired));
        web.server.stop();
        // With the server stopped the same download fails, and the caller gets STATE_ERROR along
        // with the network-error toast.
        assertEquals(HttpException.STATE_ERROR, failureState(() -> download("0")));
        assertEquals(context.getString(R.string.common_network_error), ShadowToast.getTextOfLatestToast());
    }
}
