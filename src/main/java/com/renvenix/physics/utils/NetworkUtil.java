/*
 * Reports whether the active network is Wi-Fi, through a single shared instance.
 */
package com.renvenix.physics.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

	private Context context;
	private static NetworkUtil mInstance;

	/**
	 * The context from the first call is kept, and contexts passed in later calls are ignored.
	 */
	public static NetworkUtil getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new NetworkUtil(context);
		}
		return mInstance;
	}

	private NetworkUtil(Context context) {
		this.context = context;
	}

	/**
	 * get current network type. is WIFI
	 */
	public boolean getConnectWIFI() {
		// Returns true only when the active network is available, connected and of type TYPE_WIFI.
		// A null context gives false.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();

			if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
				if (mNetworkInfo.isConnected()) {
					if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
						return true;
					}
				}
			}
		}
		return false;
	}

}
