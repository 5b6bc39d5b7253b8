/*
 * Builds GET URLs for golo services: the arguments are sorted by name, URL-encoded as UTF-8 and
 * appended to the service URL. Signed requests also get login fields and an MD5 signature. The
 * user id, app id and token are read from ApplicationConfig at each call.
 */
package com.renvenix.golo3.http;

import android.text.TextUtils;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.tools.SignatureTool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the URL of a request to a golo service from the service's URL and the arguments.
 */
public class HttpParamsUtils {

	/**
	 * url with args added to its query. Type 1 is a request of the logged-in user: it also carries
	 * app_id and user_id, and sign, the MD5 of the sorted arguments followed by the user's token.
	 * Without a logged-in user, type 1 is sent like any other.
	 */
	public static String getRequestUrl(int type, String url, Map<String, String> args) {
		// A TreeMap sorts the arguments by name, which fixes the order the signature covers; the
		// caller's map is copied, not changed.
		Map<String, String> all = new TreeMap<String, String>();
		if (args != null) {
			all.putAll(args);
		}
		String userId = ApplicationConfig.getUserId();
		boolean signed = type == 1 && !TextUtils.isEmpty(userId);
		if (signed) {
			all.put("app_id", ApplicationConfig.APP_ID);
			// These overwrite any caller arguments with the same names.
			all.put("user_id", userId);
		}
		StringBuilder query = new StringBuilder();
		try {
			for (Map.Entry<String, String> arg : all.entrySet()) {
				if (query.length() > 0) {
					query.append('&');
				}
				query.append(URLEncoder.encode(arg.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(arg.getValue() == null ? "" : arg.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a required charset on every Java platform, so this line is not reached.
			throw new IllegalStateException(e);
		}
		if (signed) {
			String token = ApplicationConfig.getToken();
			// The signature covers the encoded query with the token appended. For example, args
			// b=2 and a=1 sign "a=1&app_id=…&b=2&user_id=…" followed by the token.
			String sign = SignatureTool.signByMD5(query + (token == null ? "" : token));
			query.append("&sign=").append(sign);
		}
		if (query.length() == 0) {
			return url;
		}
		// "?" starts the query unless url already contains one, in which case "&" joins it.
		return url + (url.indexOf('?') < 0 ? '?' : '&') + query;
	}
}
