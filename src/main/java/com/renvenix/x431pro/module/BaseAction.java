/*
 * Gives the service actions one HTTP path. post and get resolve a key to a URL, getString and
 * postString encode the params and call send, and jsonToObject maps the body with one shared Gson.
 * send writes a form body only for POST, turns a non-2xx status into HttpException and returns the
 * body decoded as UTF-8. Calls block up to the timeouts, so they must run off Android's main
 * thread.
 */
package com.renvenix.x431pro.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431pro.module.config.ConfigDBManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The base of the action classes (ConfigAction, UserAction, ConnectorAction, GoloAction, ...).
 * An action method looks up its service's URL by key in the config the program downloaded
 * (ConfigDBManager), sends the request and reads the JSON answer into the module's model. Every
 * failure throws HttpException: state -200 (HttpException.STATE_ERROR) when the service is not in
 * the config, cannot be reached, answers an HTTP error or no JSON of that model; state -300
 * (STATE_SESSION_INVALID) when it answers 401, the session being no longer valid.
 */
public abstract class BaseAction {
    /**
     * Used as both the connect and the read timeout, in milliseconds: 15 seconds each.
     */
    private static final int TIMEOUT = 15000;
    private static final Gson gson = new Gson();

    protected Context mContext;

    public BaseAction(Context context) {
        mContext = context;
    }

    /** The URL that the downloaded config gives for key. */
    protected String getUrlByKey(String key) throws HttpException {
        String url = ConfigDBManager.getInstance(mContext).getUrlByKey(key);
        // An empty entry counts as missing, so the call fails here instead of opening an empty
        // URL.
        if (url == null || url.length() == 0) {
            throw new HttpException("no URL for " + key + " in the config");
        }
        return url;
    }

    /** The form of the name, value pairs. */
    protected static Map<String, String> form(String... pairs) {
        Map<String, String> form = new HashMap<String, String>();
        // Pairs are read as name then value. An odd count throws ArrayIndexOutOfBoundsException at
        // the last name, and a repeated name keeps its later value.
        for (int i = 0; i < pairs.length; i += 2) {
            form.put(pairs[i], pairs[i + 1]);
        }
        return form;
    }

    /** Posts params as a form to the service of key and reads the answer as type. */
    protected <T> T post(String key, Map<String, String> params, Class<T> type) throws HttpException {
        return jsonToObject(postString(getUrlByKey(key), params), type);
    }

    /** Gets the service of key, params in the query, and reads the answer as type. */
    protected <T> T get(String key, Map<String, String> params, Class<T> type) throws HttpException {
        return jsonToObject(getString(getUrlByKey(key), params), type);
    }

    /** The body of a GET of url with params added to its query. */
    protected String getString(String url, Map<String, String> params) throws HttpException {
        String query = encode(params);
        if (query.length() > 0) {
            // Uses & when the URL already has a query and ? otherwise: "x?a=1" plus b=2 gives
            // "x?a=1&b=2".
            url += (url.indexOf('?') < 0 ? "?" : "&") + query;
        }
        // A null form makes send issue a plain GET.
        return send(url, null);
    }

    /** The body of a POST of params as a form to url. */
    protected String postString(String url, Map<String, String> params) throws HttpException {
        return send(url, encode(params));
    }

    protected <T> T jsonToObject(String json, Class<T> type) throws HttpException {
        try {
            T result = gson.fromJson(json, type);
            // Gson returns null for an empty body; this turns that into an HttpException instead
            // of a null model.
            if (result == null) {
                throw new HttpException("empty answer");
            }
            return result;
        } catch (JsonParseException e) {
            throw new HttpException(e);
        }
    }

    private static String send(String url, String form) throws HttpException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // setDoOutput must precede getOutputStream. The form is written as UTF-8 bytes to
            // match the declared charset.
            if (form != null) {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            int status = conn.getResponseCode();
            // 401 is tested before the 2xx range, so an expired session gets its own state rather
            // than the generic error.
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new HttpException(HttpException.STATE_SESSION_INVALID, "session no longer valid");
            }
            if (status < 200 || status > 299) {
                throw new HttpException("HTTP " + status + " from " + url);
            }
            // The whole body is buffered before decoding, so a UTF-8 character split across two
            // reads still decodes intact.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new String(body.toByteArray(), "UTF-8");
        } catch (IOException e) {
            throw new HttpException(e);
        } finally {
            // Runs on success and on every thrown exception alike, so the connection is always
            // released.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String encode(Map<String, String> params) {
        StringBuilder out = new StringBuilder();
        // A null map yields no query and an empty form body.
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (out.length() > 0) {
                    out.append('&');
                }
                // Keys and values are form-encoded as UTF-8, with a space becoming +. A null value
                // is sent empty, so "a" mapped to null gives "a=".
                out.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this is rethrown unchecked rather than
            // declared.
            throw new IllegalStateException(e);
        }
        return out.toString();
    }
}
