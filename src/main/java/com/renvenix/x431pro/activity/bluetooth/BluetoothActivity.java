/*
 * Shows a list of Bluetooth devices and lets the user connect to one or open the serial port
 * instead. The list starts with the adapter's bonded devices and grows from scan broadcasts. Every
 * later change arrives as a broadcast: scan results add rows, scan end and background connect
 * results set the status line, and any other registered action updates the row last tapped. The
 * list field is shared with the adapter by reference, so each change is followed by
 * notifyDataSetChanged. onCreate registers the receiver before seeding and scanning, so results
 * from that first scan can reach it.
 */
package com.renvenix.x431pro.activity.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.padII.R;
import com.renvenix.physics.bluetooth.BluetoothManager;
import com.renvenix.physics.entity.BluetoothListDto;
import com.renvenix.physics.serialport.SerialPortManager;
import com.renvenix.x431pro.common.CommonTools;

import java.util.ArrayList;

/**
 * The device list screen: scans for Bluetooth connectors, lists them (BluetoothListAdapter) and
 * pairs with and connects to the one tapped; the serial port button opens the built-in port.
 */
public class BluetoothActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Backing list handed to the adapter as is; addDevice keeps one row per device address.
	 */
	private final ArrayList<BluetoothListDto> list = new ArrayList<BluetoothListDto>();
	private BluetoothListAdapter adapter;
	private TextView status;
	/**
	 * The row last tapped; connection progress broadcasts are applied to it, and until a row is
	 * tapped they are ignored.
	 */
	private BluetoothListDto connecting;
	private BluetoothManager manager;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (SerialPortManager.ACTION_BT_DEVICE_SCAN.equals(action)) {
				addDevice((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
			} else if (SerialPortManager.ACTION_BT_DEVICE_SCAN_FINISH.equals(action)) {
				status.setText(list.isEmpty() ? com.renvenix.bluetooth.R.string.bluetooth_no_search_device : com.renvenix.bluetooth.R.string.bluetooth_scan_end);
			} else if (SerialPortManager.ACTION_BLUETOOTH_BACKGROUND_CONNECT_SUCCESS.equals(action)) {
				status.setText(getString(com.renvenix.bluetooth.R.string.bluetooth_connect_success) + " " + intent.getStringExtra("deviceName"));
			} else if (SerialPortManager.ACTION_BLUETOOTH_BACKGROUND_CONNECT_FAIL.equals(action)) {
				status.setText(com.renvenix.bluetooth.R.string.bluetooth_connect_fail);
			} else if (connecting != null) {
				// Only success marks the row connected; CONING and FAIL both set the connection
				// status to false and differ only in the text shown.
				boolean connected = SerialPortManager.ACTION_BT_DEVICE_CON_SUCCESS.equals(action);
				connecting.setBluetoothConnStatus(connected);
				if (connected) {
					// A successful connection also marks the row paired, even when the device was
					// listed as unbonded.
					connecting.setBluetoothPairStatus(true);
				}
				connecting.setBluetoothConnWait(getString(connected ? com.renvenix.bluetooth.R.string.bluetooth_connect_success
						: SerialPortManager.ACTION_BT_DEVICE_CON_CONING.equals(action) ? com.renvenix.bluetooth.R.string.bluetooth_connecting
						: com.renvenix.bluetooth.R.string.bluetooth_connect_fail));
				adapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bluetooth_list);
		status = (TextView) findViewById(R.id.bluetooth_status);
		adapter = new BluetoothListAdapter(list, this);
		ListView listView = (ListView) findViewById(R.id.bluetooth_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.btn_scan).setOnClickListener(this);
		findViewById(R.id.btn_serialport).setOnClickListener(this);

		IntentFilter filter = new IntentFilter(SerialPortManager.ACTION_BT_DEVICE_SCAN);
		filter.addAction(SerialPortManager.ACTION_BT_DEVICE_SCAN_FINISH);
		filter.addAction(SerialPortManager.ACTION_BT_DEVICE_CON_CONING);
		filter.addAction(SerialPortManager.ACTION_BT_DEVICE_CON_SUCCESS);
		filter.addAction(SerialPortManager.ACTION_BT_DEVICE_CON_FAIL);
		filter.addAction(SerialPortManager.ACTION_BLUETOOTH_BACKGROUND_CONNECT_SUCCESS);
		filter.addAction(SerialPortManager.ACTION_BLUETOOTH_BACKGROUND_CONNECT_FAIL);
		// Each action added here has to be handled by a branch of the receiver above, or its
		// broadcasts fall into the row-update branch.
		CommonTools.registerAppReceiver(this, receiver, filter);

		manager = BluetoothManager.getInstance();
		manager.init(getApplicationContext());
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
		// getDefaultAdapter returns null on hardware without Bluetooth; then only scanning can
		// fill the list.
		if (bluetooth != null) {
			for (BluetoothDevice device : bluetooth.getBondedDevices()) {
				addDevice(device);
			}
		}
		scan();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	private void scan() {
		// When scan() returns false, the connect-fail text is shown rather than a scan-specific
		// one.
		status.setText(manager.scan() ? com.renvenix.bluetooth.R.string.bluetooth_scaning : com.renvenix.bluetooth.R.string.bluetooth_connect_fail);
	}

	private void addDevice(BluetoothDevice device) {
		// A device reported both as bonded and by the scan, or twice by the scan, keeps its first
		// row and the first name it was reported with.
		for (BluetoothListDto dto : list) {
			if (dto.getBluetoothAddress().equals(device.getAddress())) {
				return;
			}
		}
		// The bond state is read once, when the row is added; later it only changes through a
		// successful connection.
		list.add(new BluetoothListDto(device.getName(), device.getAddress(),
				device.getBondState() == BluetoothDevice.BOND_BONDED));
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Any other click is taken as the serial port button, since only these two buttons get
		// this listener.
		if (v.getId() == R.id.btn_scan) {
			scan();
		} else {
			Context app = getApplicationContext();
			SerialPortManager serial = SerialPortManager.getInstance(app);
			serial.initSerialPortManager(app);
			serial.connect(app);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes list directly, which matches the rows because the adapter is built
		// over this same list.
		connecting = list.get(position);
		adapter.setSelectedPosition(position);
		manager.connectBluetooth(connecting.getBluetoothAddress());
	}
}
