package com.renvenix.physics.serialport;

import android.os.Build;

import com.renvenix.physics.serialport.util.LibraryLoader;
import com.renvenix.physics.utils.MLog;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 串口操作类，封装串口操作。
 */
public class SerialPort {
	private static final String TAG = "SerialPort 229";
	private static final int CLOSE = 0;
	private static final int OPEN = 3;

	private FileDescriptor mFd;
	private FileInputStream mFileInputStream;
	private FileOutputStream mFileOutputStream;
	/**
	 * Static, so every instance shares one state. It reflects the last getInsance call, not a
	 * particular object.
	 */
	private static int state = CLOSE;
	public static SerialPort instance = null;
	private static String name = Build.DISPLAY;

	static {
		// Runs when the class loads, before the native open or close can be called.
		LibraryLoader.load("crp_serialport");
	}

	/**
	 * Every call opens the port again and replaces instance. The device path depends on the first
	 * three characters of Build.DISPLAY, and both paths use 115200 baud with flags 0.
	 */
	public static SerialPort getInsance() {
		MLog.i(TAG, "打开串口");
		// A failed open must not leave the previous, closed port in place as if it were open.
		instance = null;
		try {
			if (name.substring(0, 3).equalsIgnoreCase("A23")) {
				// android a23版本
				instance = new SerialPort("/dev/ttyS2", 115200, 0);
			} else {
				// 其他 mediatk
				instance = new SerialPort("/dev/ttyMT0", 115200, 0);
			}

		} catch (SecurityException e) {
			MLog.e(TAG, "异常1");
			e.printStackTrace();
		} catch (IOException e) {
			MLog.e(TAG, "异常2");
			e.printStackTrace();
		}
		// Open failures are only logged. A failed open leaves instance null and the state CLOSE.
		if (instance != null)
			setState(OPEN);
		else
			setState(CLOSE);
		return instance;
	}

	//A23的open--/dev/ttyS2
	public SerialPort(String device, int baudrate, int flags)
			throws SecurityException, IOException {
		mFd = open(device, baudrate, flags);
		MLog.e(TAG, "执行native open " + mFd + " 获取输入和输出流");
		// Throwing here keeps the streams from being built on a null descriptor.
		if (mFd == null) {
			MLog.e(TAG, "打开出问题");
			throw new IOException();
		} else {
			MLog.e(TAG, "打开正常");
		}
		// Both streams wrap the same descriptor.
		mFileInputStream = new FileInputStream(mFd);
		mFileOutputStream = new FileOutputStream(mFd);
	}

	// JNI
	private native static FileDescriptor open(String path, int baudrate,
			int flags);

	public native void close();

	// 发送
	public void send(byte[] COMMAND) {
		try {
			getOutputStream().write(COMMAND);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 读取
	public byte[] read(SerialPort serialPort) {
		int size = 0;
		byte[] buffer = new byte[1024];
		try {
			size = getInputStream().read(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (size < 0) {
			size = 0;
		}
		// The result is a two-byte big-endian length followed by the data. For example, reading
		// 300 bytes gives 0x01, 0x2C, then the 300 bytes. The 1024-byte buffer keeps size within
		// two bytes. An IOException or the end of the stream leaves size at 0, so only two zero
		// bytes are returned.
		byte[] Readbyte = new byte[size + 2];
		Readbyte[0] = (byte) (size / 256);
		Readbyte[1] = (byte) (size % 256);
		for (int i = 0; i < size; i++) {
			Readbyte[i + 2] = buffer[i];
		}
		return Readbyte;
	}

	public static int getState() {
		return state;
	}

	public static void setState(int state) {
		SerialPort.state = state;
	}

	public InputStream getInputStream() {
		return mFileInputStream;
	}

	public OutputStream getOutputStream() {
		return mFileOutputStream;
	}

}
