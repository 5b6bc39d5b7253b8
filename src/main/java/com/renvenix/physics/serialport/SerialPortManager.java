/*
 * Manages a serial-port link to a device behind the IPhysics interface. Both connect methods
 * reopen the port through getSerialPort, which copies the port's state into the static openFlag.
 * When that flag equals ret_open, connect(Context) starts a ReadByteDataStream reader on the
 * port's streams and broadcasts success; otherwise it broadcasts failure. Commands passed to
 * setCommand are kept in the static mReadData for getCommand and forwarded to a
 * LocalServerSocketThread started by the constructor. The context must be set before connecting,
 * since connect and stopConnectThread broadcast through it.
 */
package com.renvenix.physics.serialport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.utils.Bridge;
import com.renvenix.physics.utils.LocalServerSocketThread;
import com.renvenix.physics.utils.MLog;
import com.renvenix.physics.utils.PhysicsCommonUtils;
import com.renvenix.physics.utils.ReadByteDataStream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;

public class SerialPortManager implements IPhysics {

	private Context mContext;
	private SerialPort serialPort;
	/**
	 * Both prefixes are overwritten by initSerialPortManager from the "serialNo_Prefix" and
	 * "heavyduty_serialNo_Prefix" properties.
	 */
	private static String PRODUCT_TYPE_PORT = "9";// 通用车型的标识
	private static String HEAVYDUTY_PRODUCT_TYPE_PORT = "00";// 重卡车型的标识
	private static final String TAG = "SerialPortManager CRP229";
	private ReadByteDataStream mReadByteDataStreamThread;
	private LocalServerSocketThread mLocalServerSocketThread;
	/**
	 * Created lazily by getInstance and kept until replaced.
	 */
	public static SerialPortManager mSerialManager = null;
	/** 串口打开的标识，等于 ret_open 表示已打开 */
	public static int openFlag = 0;
	/**
	 * Static, so every instance shares the last command; it holds "" until the first setCommand.
	 */
	private static String mReadData = "";// 存储的是整个完整指令

	public boolean mAutoReConnectBoolean = true;

	public final static String ACTION_BT_DEVICE_CON_CONING = "action.bt.device.con.coning";
	public final static String ACTION_BT_DEVICE_CON_SUCCESS = "action.bt.device.con.success";
	public final static String ACTION_BT_DEVICE_CON_FAIL = "action.bt.device.con.fail";
	public final static String ACTION_BT_DEVICE_CON_LOST = "action.bt.device.con.lost";
	public static final String ACTION_BT_DEVICE_SCAN_FINISH = "action.bt.device.scan.finish";
	public static final String ACTION_BT_DEVICE_SCAN = "action.bt.device.scan";

	public final static String ACTION_BLUETOOTH_BACKGROUND_CONNECT_SUCCESS = "BluetoothBackgroundConnectSuccess";
	public final static String ACTION_BLUETOOTH_BACKGROUND_CONNECT_FAIL = "BluetoothBackgroundConnectFail";

	/** 连接中 */
	public static final int BT_DEVICE_CON_CONING = 120;
	/** 连接成功 */
	public static final int BT_DEVICE_CON_SUCCESS = 130;
	/** 连接失败 */
	public static final int BT_DEVICE_CON_FAIL = 140;
	/** 连接断开 */
	public static final int BT_DEVICE_CON_LOST = 150;

	/**
	 * ret_open (3) is compared with the state read from SerialPort.getState; ret_quit (0) marks
	 * closed and equals openFlag's initial value.
	 */
	public int ret_open = 3;
	public int ret_quit = 0;
	/** 指令接收等待 */
	private boolean bluetooth_command_wait = true;
	Bridge mBridge;
	Timer mTimer;// 定时器

	/**
	 * 发送指令广播接收者，目前不做处理
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The action is read and discarded, so "BluetoothSendCommand" broadcasts have no
			// effect.
			intent.getAction();
		}
	};

	@Override
	protected void finalize() {
		try {
			MLog.e(TAG, "finalize BluetoothManager");
			stopConnectThread();
			if (mLocalServerSocketThread != null) {
				mLocalServerSocketThread.stopThread();
				mLocalServerSocketThread = null;
			}
			super.finalize();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void init() {
		openFlag = ret_quit;
	}

	public int isOpen() {
		return openFlag;
	}

	/**
	 * Closes and reopens the port, then tests openFlag: 3 counts as opened, any other value as a
	 * failure. The flag is also returned.
	 */
	public int connect(Context context) {
		serialPort = getSerialPort();
		Intent downloadIntentNormal = null;
		if (openFlag == ret_open) {
			MLog.i("Uart nxy", "打开串口成功开启读取数据的线程 ");
			// The old reader is cancelled first, so a reconnect does not leave the earlier reader
			// running alongside the new one.
			if (mReadByteDataStreamThread != null) {
				mReadByteDataStreamThread.cancel();
				mReadByteDataStreamThread = null;
			}
			mReadByteDataStreamThread = new ReadByteDataStream(this,
					serialPort.getInputStream(), serialPort.getOutputStream());
			new Thread(mReadByteDataStreamThread).start();
			downloadIntentNormal = new Intent(
					ACTION_BLUETOOTH_BACKGROUND_CONNECT_SUCCESS);
			downloadIntentNormal.putExtra("deviceName", "开启的是串口");
			mContext.sendBroadcast(downloadIntentNormal);
			MLog.i(TAG, "Bluetooth connected success,starting transfer data ");
		} else {
			MLog.i(TAG, "打开串口失败发送打开的失败的广播 ");
			downloadIntentNormal = new Intent(
					ACTION_BLUETOOTH_BACKGROUND_CONNECT_FAIL);
			mContext.sendBroadcast(downloadIntentNormal);
		}
		return openFlag;
	}

	/**
	 * Closes the port and sets openFlag to ret_quit but keeps the serialPort reference and the
	 * reader, unlike closeSerialPort and stopConnectThread.
	 */
	public int cancel() {
		MLog.i(TAG, "关闭串口");
		if (serialPort != null) {
			serialPort.close();
		}
		openFlag = ret_quit;
		return openFlag;
	}

	/**
	 * Each instance starts its own server thread and registers the receiver at once.
	 */
	public SerialPortManager(Context mContext) {
		this.mContext = mContext;
		mReadByteDataStreamThread = null;
		mLocalServerSocketThread = new LocalServerSocketThread(this);
		mLocalServerSocketThread.start();
		registerBroadcast();
	}

	/**
	 * The context is used only on the first call; later callers get the existing instance with its
	 * original context unless initSerialPortManager replaces it.
	 */
	public static SerialPortManager getInstance(Context context) {
		if (mSerialManager == null) {
			mSerialManager = new SerialPortManager(context);
		}
		return mSerialManager;
	}

	/**
	 * Replaces the context, marks the port closed, reloads both prefixes and registers the
	 * receiver on the new context.
	 */
	public void initSerialPortManager(Context mContext) {
		this.mContext = mContext;
		openFlag = ret_quit;
		PRODUCT_TYPE_PORT = PhysicsCommonUtils.getProperty(this.mContext,
				"serialNo_Prefix");
		HEAVYDUTY_PRODUCT_TYPE_PORT = PhysicsCommonUtils.getProperty(
				this.mContext, "heavyduty_serialNo_Prefix");
		registerBroadcast();
	}

	/**
	 * Stops only the server's active socket, not the server thread itself (finalize does that),
	 * then broadcasts DIAG_UNCONNECTED.
	 */
	public synchronized void stopConnectThread() {
		MLog.d(TAG, "init stop ConnectThread");
		if (mLocalServerSocketThread != null) {
			mLocalServerSocketThread.stopActiveSocketThread();
		}
		if (mReadByteDataStreamThread != null) {
			mReadByteDataStreamThread.cancel();
			mReadByteDataStreamThread = null;
		}
		openFlag = ret_quit;
		// 发送断开连接广播
		sendBluetoothStatusBoradcast(getContext(),
				"com.renvenix.intent.action.DIAG_UNCONNECTED");
		// 更新状态
		setState(openFlag);
	}

	private static void sendBluetoothStatusBoradcast(Context context,
			String broadCast) {
		context.sendBroadcast(new Intent(broadCast));
	}

	/**
	 * 重新打开串口并更新打开状态
	 * 
	 * @return
	 */
	public SerialPort getSerialPort() {
		// 关闭之前的连接
		if (serialPort != null) {
			serialPort.close();
			serialPort = null;
			MLog.i("TAG", "需关闭再打开");
		}
		// openFlag comes from SerialPort.getState, and connect compares it to ret_open.
		serialPort = SerialPort.getInsance();
		openFlag = SerialPort.getState();
		setState(openFlag);
		return serialPort;
	}

	private void registerBroadcast() {
		IntentFilter intent = new IntentFilter();
		intent.addAction("BluetoothSendCommand");
		mContext.registerReceiver(mReceiver, intent);
	}

	/** 发送命令广播 */
	private void setDeviceCommand(String key, String value) {
		Intent mIntent = new Intent("BluetoothReceiverCommand");
		MLog.e("SerialPortManager", "接收接头返回的指令:" + value);
		mIntent.putExtra(key, value);
		mContext.sendBroadcast(mIntent);
	}

	/**
	 * 获取 设备发送的完整指令
	 * 
	 * @return
	 */
	@Override
	public synchronized String getCommand() {
		MLog.e("SerialPortManager", "获取读取到的完整指令" + mReadData);
		return mReadData;
	}

	/**
	 * 设置 设备发送的完整指令
	 */
	@Override
	public synchronized void setCommand(String command) {
		mReadData = command;
		// 发给server，自行处理
		if (mLocalServerSocketThread != null) {
			mLocalServerSocketThread.send(command);
		}
	}

	@Override
	public InputStream getInputStream() {
		// Throws NullPointerException before a port is opened or after closeSerialPort.
		return serialPort.getInputStream();
	}

	@Override
	public OutputStream getOutputStream() {
		return serialPort.getOutputStream();
	}

	@Override
	public String getDeviceName() {
		return null;// 无需使用
	}

	public void closeSerialPort() {
		if (serialPort != null) {
			serialPort.close();
			serialPort = null;
		}
	}

	@Override
	public void setState(int state) {
	}

	@Override
	public int getState() {
		return 0;
	}

	@Override
	public void connect(int type) {
		MLog.i(TAG, "重写连接 ");
		getSerialPort();
	}

	@Override
	public boolean getCommand_wait() {
		return bluetooth_command_wait;
	}

	@Override
	public void setCommand_wait(boolean command_wait) {
		bluetooth_command_wait = command_wait;
	}

	@Override
	public Context getContext() {
		return this.mContext;
	}

	@Override
	public Bridge getBridge() {
		return mBridge;
	}

	@Override
	public void setBridge(Bridge bridge) {
		this.mBridge = bridge;
	}

	@Override
	public Timer getTimer() {
		return this.mTimer;
	}

	@Override
	public void setTimer(Timer timer) {
		this.mTimer = timer;
	}

}
