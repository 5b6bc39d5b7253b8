package com.renvenix.x431pro.module.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.config.InterfaceDao;
import com.renvenix.golo3.config.SearchCallBack;
import com.renvenix.im.db.IMInterfaceDao;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.login.NetworkBase;
import com.renvenix.x431pro.module.BaseAction;
import com.renvenix.x431pro.module.base.BaseResponse;
import com.renvenix.x431pro.module.config.action.ConfigAction;
import com.renvenix.x431pro.module.config.model.ConfigRespose;
import com.renvenix.x431pro.module.config.model.ConfigUrl;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.web.Json;
import standin.web.WebServerRule;

/** Downloading the service addresses from the config service, and the failures the callers get. */
@RunWith(RobolectricTestRunner.class)
public class ConfigDownloadTest {
    private static final String OVERSEAS = "http://config-overseas.example/?action=config_service.urls";

    @Rule
    public WebServerRule web = new WebServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    private ConfigRespose download(String no) throws HttpException {
        ConfigRespose response = new ConfigAction(context).getConfigService(OVERSEAS, no, "2");
        assertEquals(0, response.getCode());
        return response;
    }

    private void save(ConfigRespose response) throws Exception {
        assertTrue(ConfigDBManager.getInstance(context).saveConfig(response.getData().getUrls()));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (ConfigUrl url : response.getData().getUrls()) {
            list.add(new JSONObject().put("key", url.getKey()).put("value", url.getValue()));
        }
        new IMInterfaceDao().getProConfigUrls(list, System.currentTimeMillis(), "US", response.getData().getVersion());
    }

    @Test
    public void downloadLandsTheUrlsForBothLookUps() throws Exception {
        ConfigDBManager db = ConfigDBManager.getInstance(context);
        assertTrue(db.isUpdateConfig());
        ConfigRespose response = download("0");
        save(response);
        assertFalse(db.isUpdateConfig());

        final AtomicReference<String> found = new AtomicReference<String>();
        new InterfaceDao().requetConfigUrl(InterfaceConfig.FILE_UPLOAD, new SearchCallBack() {
            public void searchActionSuccess(String url) {
                found.set(url);
            }

            public void searchActionFaile() {
                found.set("none");
            }
        });
        assertEquals(web.server.address() + "/?action=file.upload", found.get());
        assertEquals(found.get(), db.getUrlByKey(InterfaceConfig.FILE_UPLOAD));
        new InterfaceDao().requetConfigUrl("no.such.key", new SearchCallBack() {
            public void searchActionSuccess(String url) {
                found.set(url);
            }

            public void searchActionFaile() {
                found.set("none");
            }
        });
        assertEquals("none", found.get());

        // The current version gets no data; a new service makes a new version.
        String version = response.getData().getVersion();
        assertNull(download(version).getData());
        web.server.action("test.new", call -> Json.ok(null));
        assertNotEquals(version, download(version).getData().getVersion());
    }

    @Test
    public void ipAndAreaComeFromTheServersTable() throws Exception {
        ConfigAction action = new ConfigAction(context);
        String ip = action.getIp();
        assertEquals("127.0.0.1", ip);
        assertNotEquals(0, action.getIpArea(ip).getCode());
        web.server.area(standin.web.ConfigService.class).areas.put(ip, "CN");
        assertEquals("CN", action.getIpArea(ip).getData().getCountry_id());
    }

    static class ExpiringAction extends BaseAction {
        ExpiringAction(Context context) {
            super(context);
        }

        BaseResponse expired() throws HttpException {
            return post("test.expired", null, BaseResponse.class);
        }
    }

    interface Work {
        Object run() throws HttpException;
    }

    /** The state that a caller (NetworkBase, the base of the login screens' requests) is given. */
    private int failureState(final Work work) throws Exception {
        final AtomicReference<Integer> state = new AtomicReference<Integer>();
        new NetworkBase(context) {
            public Object doInBackground(int requestCode) throws HttpException {
                return work.run();
            }

            public void onSuccess(int requestCode, Object result) {
                state.set(0);
            }

            public void onFailure(int requestCode, int s, Object result) {
                super.onFailure(requestCode, s, result);
                state.set(s);
            }
        }.request(1);
        WebServerRule.await(() -> state.get() != null);
        return state.get();
    }

    @Test
    public void failuresReachTheCallersAsTheirStates() throws Exception {
        web.server.action("test.expired", call -> {
            call.status = 401;
            return Json.error(401, "token expired");
        });
        save(download("0"));
        assertEquals(HttpException.STATE_SESSION_INVALID, failureState(new ExpiringAction(context)::expired));
        web.server.stop();
        assertEquals(HttpException.STATE_ERROR, failureState(() -> download("0")));
        assertEquals(context.getString(R.string.common_network_error), ShadowToast.getTextOfLatestToast());
    }
}
