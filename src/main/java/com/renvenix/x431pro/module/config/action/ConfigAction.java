/*
 * Calls the config server, which is reached before any config exists. server() reads the
 * config_server setting, drops one trailing slash, and each method appends its own path.
 * getConfigService keeps only the path and query of the URL it is given and adds no and lan as
 * further parameters.
 */
package com.renvenix.x431pro.module.config.action;

import android.content.Context;
import android.net.Uri;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431pro.module.BaseAction;
import com.renvenix.x431pro.module.config.model.ConfigRespose;
import com.renvenix.x431pro.module.config.model.GetIpAreaResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The config service: the caller's IP, its area, and the config (the URL of every service). These
 * come before the config, so their address is the setting config_server (scheme, host and port,
 * default CONFIG_SERVER), which points them at this machine; the config URL that ConfigAsyncTask
 * names keeps its path and query on that server.
 */
public class ConfigAction extends BaseAction {
    public static final String CONFIG_SERVER = "http://localhost:8080";

    public ConfigAction(Context context) {
        super(context);
    }

    /** The caller's IP address as the config server sees it. */
    public String getIp() throws HttpException {
        String answer = getString(server() + "/?action=config_service.ip", null);
        try {
            // Reads data.ip from the answer. A missing key or a non-JSON body throws
            // JSONException, which is rethrown as HttpException.
            return new JSONObject(answer).getJSONObject("data").getString("ip");
        } catch (JSONException e) {
            throw new HttpException(e);
        }
    }

    public GetIpAreaResponse getIpArea(String ip) throws HttpException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ip", ip);
        return jsonToObject(getString(server() + "/?action=config_service.ip_area", params),
                GetIpAreaResponse.class);
    }

    /** The config from the config service url, in language lan; its data is null when no is its version. */
    public ConfigRespose getConfigService(String url, String no, String lan) throws HttpException {
        Uri named = Uri.parse(url);
        String path = named.getEncodedPath() == null ? "/" : named.getEncodedPath();
        String query = named.getEncodedQuery() == null ? "" : "?" + named.getEncodedQuery();
        Map<String, String> params = new HashMap<String, String>();
        params.put("no", no);
        params.put("lan", lan);
        return jsonToObject(getString(server() + path + query, params), ConfigRespose.class);
    }

    private String server() {
        String server = PreferencesManager.getInstance(mContext).get("config_server", CONFIG_SERVER);
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }
}
