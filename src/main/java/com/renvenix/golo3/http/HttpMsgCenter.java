/*
 * Hands out one shared HttpUtils and application context; builder returns the same instance until
 * it is called with a different application context.
 */
package com.renvenix.golo3.http;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;

/**
 * The golo modules' network access: one HttpUtils and the application context, shared by every
 * interface (BaseInterface).
 */
public class HttpMsgCenter {
	private static HttpMsgCenter instance;
	private final Context context;
	private final HttpUtils httpUtils = new HttpUtils();

	private HttpMsgCenter(Context context) {
		this.context = context;
	}

	public static synchronized HttpMsgCenter builder(Context context) {
		// Falls back to the given context when it has no application context.
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// A different context gives a new instance with a fresh HttpUtils, and the previous
		// instance is no longer returned.
		if (instance == null || instance.context != app) {
			instance = new HttpMsgCenter(app);
		}
		return instance;
	}

	public HttpUtils getHttpUtils() {
		return httpUtils;
	}

	public Context getContext() {
		return context;
	}
}
