package com.renvenix.physics.utils;

import android.util.Log;

import com.renvenix.physics.impl.IPhysics;

import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The flow of writing data to the output<br>
 * 写数据到输出流
 */
public class WriteByteDataStream implements Runnable {

	private String TAG = "WriteByteData";
	private byte[] buffer;
	private OutputStream outputStream;
	private Timer timer;
	private IPhysics mIPhysics = null;
	/**
	 * Milliseconds. This is 8000 unless the three-argument constructor sets it.
	 */
	private int DELAY = 8 * 1000;

	/**
	 * Command list wait for too long,you should change the DELAY to
	 * fit,default is 8s
	 * 
	 * 指令集等待的时间过长，应该修改DELAY的时间来适应，默认时间是8秒
	 * 
	 * @param buffer
	 * @param DELAY
	 *            延迟时间
	 * @param pIPhysics
	 */
	public WriteByteDataStream(byte[] buffer, int DELAY, IPhysics pIPhysics) {
		this.buffer = buffer;
		this.mIPhysics = pIPhysics;
		this.DELAY = DELAY;
	}
	
	/**
	 * default wait time DELAY = 8*1000
	 * 
	 * 默认等待时间 DELAY = 8*1000
	 * 
	 * @param buffer
	 * @param pIPhysics
	 */
	public WriteByteDataStream(byte[] buffer, IPhysics pIPhysics) {
		this.buffer = buffer;
		this.mIPhysics = pIPhysics;
	}

	/**
	 * Shared instance, created on the first call to getInstance
	 */
	public static WriteByteDataStream instance = null;

	public static WriteByteDataStream getInstance(byte[] buffer, int DELAY, IPhysics pIPhysics) {

		if (instance == null) {
			instance = new WriteByteDataStream(buffer, DELAY, pIPhysics);
		}
		instance.buffer = buffer;
		return instance;
	}

	public static WriteByteDataStream getInstance(byte[] buffer, IPhysics pIPhysics) {

		if (instance == null) {
			instance = new WriteByteDataStream(buffer, pIPhysics);
		}
		instance.buffer = buffer;
		return instance;
	}

	/**
	 * Waits, holding the lock that wait needs, until the command's DELAY has run out (MyTimerTasks
	 * notifies) or the caller is interrupted. It returns at once when the time has run out
	 * already, and after twice DELAY when a reply cancelled the timer, so no notify comes.
	 */
	public synchronized void cancel() {
		try {
			if (!mIPhysics.getCommand_wait()) {
				wait(2 * DELAY);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {

		// mIPhysics must be non-null, since it is dereferenced before any check.
		outputStream = mIPhysics.getOutputStream();
		// Nothing is written and no timer is scheduled without a stream and a buffer.
		if (outputStream == null || buffer == null) {
			return;
		}
		try {
			timer = new Timer();
			// Handed to the link before the write, so the reader that gets the reply cancels it.
			mIPhysics.setTimer(timer);
			timer.schedule(new MyTimerTasks(), DELAY);
			// command_wait is false from the write until MyTimerTasks sets it true DELAY ms later,
			// unless a reply cancels the timer first. If the write throws, the timer still runs.
			mIPhysics.setCommand_wait(false);
			outputStream.write(buffer);
		} catch (Exception e) {
			Log.e(TAG, "Exception during write", e);
		}
	}

	/**
	 * Resets the buffer and marks the command as waiting once DELAY has passed
	 */
	class MyTimerTasks extends TimerTask {

		public MyTimerTasks() {

		}

		@Override
		public void run() {
			// A later run of this instance writes these 1024 zero bytes.
			buffer = new byte[1024];
			mIPhysics.setCommand_wait(true);
			synchronized (WriteByteDataStream.this) {
				WriteByteDataStream.this.notifyAll();
			}
		}
	}

}
