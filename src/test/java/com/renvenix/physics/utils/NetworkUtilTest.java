package com.renvenix.physics.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/** The link's helpers: Wi-Fi check and the connectors' activation dates. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

	@Test
	public void wifiCountsOnlyWhenTheActiveNetworkIsAConnectedWifi() {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkUtil util = NetworkUtil.getInstance(app);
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

	@Test
	public void activationDatesAreKeptPerSerialNumber() throws Exception {
		DeviceUtils.getInstance().saveActivateTime("986100000001", "2016-01-02");
		DeviceUtils.getInstance().saveActivateTime("986200000002", "2016-03-04");
		Properties saved = new Properties();
		FileInputStream in = new FileInputStream(new File(Environment.getExternalStorageDirectory(), "activate_time.properties"));
		saved.load(in);
		in.close();
		assertEquals("2016-01-02", saved.getProperty("986100000001"));
		assertEquals("2016-03-04", saved.getProperty("986200000002"));
	}
}
