/*
 * Runs the Bluetooth screen, reached from the main menu, through a whole connector session on
 * Robolectric's Bluetooth shadows. Broadcasts drive the scan: turning the radio on starts
 * discovery, ACTION_FOUND adds the device, and discovery finished sets the status. A click on the
 * row then makes BluetoothManager pair and connect, while a ConnectorStandIn answers on the shadow
 * socket's streams. A frame written to the link must come back as the connector's reply, both
 * directly and through the local socket relay. Broadcasts reach receivers only once the main
 * looper is idled, hence idle() after each one.
 */
package com.renvenix.x431pro.activity.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Color;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.physics.bluetooth.BluetoothManager;
import com.renvenix.physics.serialport.SerialPortManager;
import com.renvenix.physics.utils.ByteHexHelper;
import com.renvenix.physics.utils.LocalServerSocketThread;
import com.renvenix.physics.utils.Tools;
import com.renvenix.x431pro.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import standin.ConnectorStandIn;

@RunWith(RobolectricTestRunner.class)
public class BluetoothActivityTest {

	@Test
	public void scanPairConnectAndExchangeFramesWithTheConnector() throws Exception {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.showActivity(R.id.btn_check_bluetooth);
		BluetoothActivity screen = Robolectric.buildActivity(BluetoothActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// The radio was off: the scan starts once it is on.
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
		idle();
		assertTrue(adapter.isDiscovering());

		// The radio finds a connector that is not paired yet (its name is its serial number).
		BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(device).setName("986200001234");
		// setCreatedBond(true) lets the pairing started by the row click succeed, so the bond
		// state can reach BOND_BONDED.
		shadowOf(device).setCreatedBond(true);
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		idle();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		idle();
		ListView list = (ListView) screen.findViewById(R.id.bluetooth_listview);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Scan finished", ((TextView) screen.findViewById(R.id.bluetooth_status)).getText().toString());
		// a connector not paired yet: black, with the grey icon
		View row = list.getAdapter().getView(0, null, list);
		checkRow(row, "Not paired", Color.BLACK, R.drawable.icon_bluetooth_disable);

		// The socket uses BluetoothManager.SPP_UUID. The connector reads what the link writes from
		// the sink and writes its replies into the feeder, which the link reads.
		BluetoothSocket socket = device.createRfcommSocketToServiceRecord(BluetoothManager.SPP_UUID);
		ShadowBluetoothSocket radio = shadowOf(socket);
		ConnectorStandIn connector = new ConnectorStandIn(radio.getOutputStreamSink(), radio.getInputStreamFeeder(), ConnectorStandIn.POSITIVE);
		connector.start();

		BluetoothManager link = BluetoothManager.getInstance();
		list.performItemClick(row, 0, 0);
		// the screen hears of the connection after the link has it
		Await.until(() -> link.getState() == SerialPortManager.BT_DEVICE_CON_SUCCESS && "Connected".equals(
				((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.bluetooth_conn_status)).getText().toString()));
		// paired: red, with the blue icon (the row view recycled takes the new look)
		row = list.getAdapter().getView(0, row, list);
		checkRow(row, "Paired", Color.RED, R.drawable.icon_bluetooth_blue);
		assertEquals(BluetoothDevice.BOND_BONDED, device.getBondState());
		assertTrue(Tools.isTruck()); // 9862 is the heavy-duty prefix (app.properties)

		// A request frame written to the link's output goes to the connector, and its reply must
		// appear in getCommand. Only the reply's leading bytes are compared.
		link.getOutputStream().write(ByteHexHelper.hexStringToBytes("55aaf0f80004012701aa03"));
		Await.until(() -> link.getCommand().startsWith("55aaf8f00004016701aa"));
		assertTrue(link.getCommand().startsWith("55aaf8f00004016701aa"));

		// no serial connector is plugged in: that attempt fails, and the diagnosis relay still goes over Bluetooth
		screen.findViewById(R.id.btn_serialport).performClick();
		idle();
		assertEquals("Connection failed", ((TextView) screen.findViewById(R.id.bluetooth_status)).getText().toString());
		// The relay is a LocalSocket connected to the server named LocalServerSocketThread.NAME. A
		// newline-terminated hex line goes in and the connector's reply comes back as one text
		// line.
		LocalSocket relay = new LocalSocket();
		relay.connect(new LocalSocketAddress(LocalServerSocketThread.NAME));
		// The 5000 ms read timeout stops readLine from blocking forever if no reply comes.
		relay.setSoTimeout(5000);
		relay.getOutputStream().write("55aaf0f80004022701bb03\n".getBytes());
		assertTrue(new BufferedReader(new InputStreamReader(relay.getInputStream())).readLine().startsWith("55aaf8f00004026701bb"));
		relay.close();
		// The connect thread is stopped and the connector detached at the end of the session.
		link.stopConnectThread();
		connector.detach();
	}

	/**
	 * Checks one row: the serial number as its name, the text colour, the pairing text, and the
	 * drawable resource the icon was created from.
	 */
	private static void checkRow(View row, String pair, int colour, int icon) {
		TextView name = (TextView) row.findViewById(R.id.bluetooth_name);
		assertEquals("986200001234", name.getText().toString());
		assertEquals(colour, name.getCurrentTextColor());
		assertEquals(pair, ((TextView) row.findViewById(R.id.bluetooth_pair_status)).getText().toString());
		ImageView image = (ImageView) row.findViewById(R.id.bluetootn_status_img);
		assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	/**
	 * Runs everything queued on the main looper, including broadcast receivers and posted UI
	 * updates.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
