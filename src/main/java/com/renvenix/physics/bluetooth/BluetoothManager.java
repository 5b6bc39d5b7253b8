/*
 * Implements IPhysics over a Bluetooth RFCOMM socket as a process-wide singleton. init must run
 * before scan or connect, since every broadcast goes through the stored context. connectBluetooth
 * records the address and runs connectDevice on a new thread. connectDevice closes any old socket,
 * pairs if needed, connects, and hands the socket's streams to a ReadByteDataStream reader thread.
 * Commands given to setCommand go on to the LocalServerSocketThread relay. The Bridge, Timer and
 * command-wait flag are only kept here through their setters and getters.
 */
package com.renvenix.physics.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.serialport.SerialPortManager;
import com.renvenix.physics.utils.Bridge;
import com.renvenix.physics.utils.LocalServerSocketThread;
import com.renvenix.physics.utils.MLog;
import com.renvenix.physics.utils.ReadByteDataStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.UUID;

/**
 * The Bluetooth link to the connector: scans, pairs, connects over RFCOMM (serial port profile)
 * and reads device frames like the serial link. Scan and connection states go out as the
 * ACTION_BT_* broadcasts of SerialPortManager (a found device in BluetoothDevice.EXTRA_DEVICE), and
 * a made connection also as BluetoothBackgroundConnectSuccess with the device name, as the serial link
 * does.
 */
public class BluetoothManager implements IPhysics {
	private static final String TAG = "BluetoothManager";
	public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private static BluetoothManager instance = null;

	private Context mContext;
	private BluetoothSocket mSocket;
	private String mAddress;
	private String mDeviceName;
	private ReadByteDataStream mReadByteDataStreamThread;
	private LocalServerSocketThread mLocalServerSocketThread;
	/**
	 * Holds one of the SerialPortManager BT_DEVICE_CON_* codes. It is volatile because the connect
	 * thread writes it while other threads read it through getState.
	 */
	private volatile int mState = 0;
	/**
	 * The last command given to setCommand, handed back by getCommand; it starts empty.
	 */
	private String mReadData = "";
	private boolean command_wait = true;
	private Bridge mBridge;
	private Timer mTimer;
	/**
	 * Set when scan had to switch Bluetooth on; the STATE_ON broadcast then clears it and starts
	 * the deferred scan.
	 */
	private volatile boolean mScanPending = false;

	/** Hands the system's scan results on as this link's scan broadcasts; takes the relay back (takeRelayBack). */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each found device is sent again under the link's own action, with the device as its
			// only extra.
			if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
				Intent found = new Intent(SerialPortManager.ACTION_BT_DEVICE_SCAN);
				found.putExtra(BluetoothDevice.EXTRA_DEVICE, (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
				mContext.sendBroadcast(found);
			} else if (SerialPortManager.ACTION_BLUETOOTH_BACKGROUND_CONNECT_FAIL.equals(intent.getAction())) {
				takeRelayBack();
			} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
				// Only a scan that is waiting for power-up reacts here; other adapter state
				// changes, including switching off, are ignored.
				if (mScanPending && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON) {
					mScanPending = false;
					scan();
				}
			} else {
				// The one remaining registered action is discovery finished.
				mContext.sendBroadcast(new Intent(SerialPortManager.ACTION_BT_DEVICE_SCAN_FINISH));
			}
		}
	};

	public static synchronized BluetoothManager getInstance() {
		if (instance == null) {
			instance = new BluetoothManager();
		}
		return instance;
	}

	/** Keeps the application context, starts the local socket relay and listens to scans. */
	public synchronized void init(Context context) {
		Context app = context.getApplicationContext();
		// A repeat call with the same application context does nothing, so the receiver is not
		// registered twice for it.
		if (app == mContext) {
			return;
		}
		mContext = app;
		// The relay thread is started once and kept across context changes.
		if (mLocalServerSocketThread == null) {
			mLocalServerSocketThread = new LocalServerSocketThread(this);
			mLocalServerSocketThread.start();
		}
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		// This broadcast also comes from this class's own failed connects, but mSocket is null
		// then, so takeRelayBack does nothing.
		filter.addAction(SerialPortManager.ACTION_BLUETOOTH_BACKGROUND_CONNECT_FAIL);
		mContext.registerReceiver(mReceiver, filter);
	}

	/**
	 * A serial link whose port did not open took the diagnosis relay over (the link started last
	 * holds it): while a connector is connected here, the relay comes back to this link.
	 */
	private synchronized void takeRelayBack() {
		// A new relay is started only while a socket is open and the current relay no longer holds
		// its name; otherwise nothing changes.
		if (mSocket != null && !mLocalServerSocketThread.holdsName()) {
			mLocalServerSocketThread = new LocalServerSocketThread(this);
			mLocalServerSocketThread.start();
		}
	}

	/** Starts a scan (switching Bluetooth on first); false when the tablet has no Bluetooth. */
	public boolean scan() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null) {
			return false;
		}
		if (!adapter.isEnabled()) {
			// enable only asks for power-up. The scan is therefore deferred to the STATE_ON
			// broadcast, and the return value says whether the request was accepted.
			mScanPending = adapter.enable();
			return mScanPending;
		}
		adapter.cancelDiscovery();
		return adapter.startDiscovery();
	}

	/** Pairs with the device if needed and connects to it, off the caller's thread. */
	public void connectBluetooth(final String address) {
		mAddress = address;
		// Pairing and connecting block, with pairing taking up to 30 s, so both run on this thread
		// named after the tag.
		new Thread(TAG) {
			public void run() {
				connectDevice(address);
			}
		}.start();
	}

	private synchronized void connectDevice(String address) {
		// Any previous connection and its reader are dropped before a new attempt.
		closeSocket();
		setState(SerialPortManager.BT_DEVICE_CON_CONING);
		mContext.sendBroadcast(new Intent(SerialPortManager.ACTION_BT_DEVICE_CON_CONING));
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		adapter.cancelDiscovery();
		BluetoothDevice device = adapter.getRemoteDevice(address);
		try {
			// A failed pairing is turned into an IOException, so it takes the same failure path as
			// a failed connect.
			if (device.getBondState() != BluetoothDevice.BOND_BONDED && !pair(device)) {
				throw new IOException("pairing failed");
			}
			BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
			socket.connect();
			// The socket is stored only after connect succeeds, so a failed attempt leaves mSocket
			// null.
			mSocket = socket;
			mDeviceName = device.getName();
			mReadByteDataStreamThread = new ReadByteDataStream(this, socket.getInputStream(), socket.getOutputStream());
			new Thread(mReadByteDataStreamThread).start();
		} catch (IOException e) {
			MLog.e(TAG, "connect " + address + ": " + e);
			setState(SerialPortManager.BT_DEVICE_CON_FAIL);
			mContext.sendBroadcast(new Intent(SerialPortManager.ACTION_BT_DEVICE_CON_FAIL));
			mContext.sendBroadcast(new Intent(SerialPortManager.ACTION_BLUETOOTH_BACKGROUND_CONNECT_FAIL));
			return;
		}
		// Success is announced only once the reader thread is running.
		setState(SerialPortManager.BT_DEVICE_CON_SUCCESS);
		mContext.sendBroadcast(new Intent(SerialPortManager.ACTION_BT_DEVICE_CON_SUCCESS));
		Intent success = new Intent(SerialPortManager.ACTION_BLUETOOTH_BACKGROUND_CONNECT_SUCCESS);
		success.putExtra("deviceName", mDeviceName);
		mContext.sendBroadcast(success);
	}

	/** Asks for pairing and waits up to 30 s for the bond. */
	private boolean pair(BluetoothDevice device) {
		if (!device.createBond()) {
			return false;
		}
		// Polls every 100 ms for at most 300 rounds (300 × 100 ms = 30 s) while the bond is still
		// forming; a bond still BONDING after that gives false.
		for (int i = 0; i < 300 && device.getBondState() == BluetoothDevice.BOND_BONDING; i++) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return device.getBondState() == BluetoothDevice.BOND_BONDED;
	}

	private void closeSocket() {
		if (mReadByteDataStreamThread != null) {
			mReadByteDataStreamThread.cancel();
			mReadByteDataStreamThread = null;
		}
		if (mSocket != null) {
			try {
				mSocket.close();
			} catch (IOException e) {
				MLog.e(TAG, "close: " + e);
			}
			mSocket = null;
		}
	}

	/** Closes the connection and tells the program the connector is gone. */
	public synchronized void stopConnectThread() {
		// The relay reference itself is kept, so a later connection reuses it.
		if (mLocalServerSocketThread != null) {
			mLocalServerSocketThread.stopActiveSocketThread();
		}
		closeSocket();
		// The lost state and both broadcasts go out even when nothing was connected.
		setState(SerialPortManager.BT_DEVICE_CON_LOST);
		mContext.sendBroadcast(new Intent(SerialPortManager.ACTION_BT_DEVICE_CON_LOST));
		mContext.sendBroadcast(new Intent("com.renvenix.intent.action.DIAG_UNCONNECTED"));
	}

	/** Connects again to the last device; the mode is not used. */
	@Override
	public void connect(int mode) {
		if (mAddress != null) {
			connectBluetooth(mAddress);
		}
	}

	@Override
	public String getDeviceName() {
		return mDeviceName;
	}

	@Override
	public Context getContext() {
		return mContext;
	}

	@Override
	public synchronized void setCommand(String command) {
		// The command is kept even when no relay exists yet.
		mReadData = command;
		if (mLocalServerSocketThread != null) {
			mLocalServerSocketThread.send(command);
		}
	}

	@Override
	public synchronized String getCommand() {
		return mReadData;
	}

	@Override
	public void setState(int state) {
		mState = state;
	}

	@Override
	public int getState() {
		return mState;
	}

	@Override
	public void setTimer(Timer timer) {
		mTimer = timer;
	}

	@Override
	public Timer getTimer() {
		return mTimer;
	}

	@Override
	public void setBridge(Bridge bridge) {
		mBridge = bridge;
	}

	@Override
	public Bridge getBridge() {
		return mBridge;
	}

	@Override
	public void setCommand_wait(boolean commandWait) {
		command_wait = commandWait;
	}

	@Override
	public boolean getCommand_wait() {
		return command_wait;
	}

	@Override
	public InputStream getInputStream() {
		try {
			// Null while no socket is open; a stream error also gives null.
			return mSocket != null ? mSocket.getInputStream() : null;
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public OutputStream getOutputStream() {
		try {
			return mSocket != null ? mSocket.getOutputStream() : null;
		} catch (IOException e) {
			return null;
		}
	}
}
