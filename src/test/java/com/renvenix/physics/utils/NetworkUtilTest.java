/*
 * Feeds the connectivity manager three active networks through its shadow and checks NetworkUtil's
 * Wi-Fi test after each. A connected mobile network and a Wi-Fi still connecting both give false,
 * and only a connected Wi-Fi gives true. The util is fetched once, so it reads the current active
 * network on each call rather than a state kept from construction.
 */
package com.renvenix.physics.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The link's Wi-Fi check. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

	@Test
	public void wifiCountsOnlyWhenTheActiveNetworkIsAConnectedWifi() {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkUtil util = NetworkUtil.getInstance(app);
		// The arguments are detailed state, type, subtype, available flag and state; only type and
		// state change between the three networks.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertFalse(util.getConnectWIFI());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
		assertFalse(util.getConnectWIFI());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(util.getConnectWIFI());
	}
}
