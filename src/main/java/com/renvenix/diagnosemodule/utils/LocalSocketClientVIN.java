/*
 * Runs a background thread that exchanges text lines with a local socket service. connect() opens
 * the socket, and then run() polls a static command queue every 10 ms. For each queued command it
 * sends one line and reads one line back. Each reply is stored through CToJava2 while holding
 * commandWaitLockvin, and then notReceiverCommandvin is signalled so a waiting caller can pick the
 * reply up. The socket, reader, queue and flash flag are static, so offerLogPackage, setFlashCode
 * and setMaxWaitTime act on whichever instance is running.
 */
package com.renvenix.diagnosemodule.utils;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.renvenix.physics.utils.MLog;
import com.mibevik.expedition.cto.CToJava2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LocalSocketClientVIN extends Thread {
	static final private String TAG = "LocalSocketClientVIN";
	static final private String name = "com.renvenix.diagnose.localsocket";
	/**
	 * Set by connect() and reset to null there when connecting fails; run() checks it to decide
	 * whether to loop at all.
	 */
	static private LocalSocket Client = null;
	static private BufferedReader mReader = null;
	static private ConcurrentLinkedQueue<String> mCommandQueue = new ConcurrentLinkedQueue<String>();
	/**
	 * When true and the queue is empty, run() reads lines the service pushes and forwards each one
	 * without sending a command first.
	 */
	static private boolean isFlashCode = false;
    
	public static void setFlashCode(boolean bState) {	
		isFlashCode = bState;
	}
	
	private boolean getFlashCode() {
		return isFlashCode;
	}
	
	/**
	 * Only affects a socket that already exists; connect() always sets the 20-second default
	 * again.
	 */
	static public void setMaxWaitTime(int maxTimeout) {
		if (Client != null) {
			try {
				Client.setSoTimeout(maxTimeout);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
    private int timeout = 20 * 1000; 
	@Override
	public void run() {
		connect();
		if (Client != null) {
			// Scratch buffer for discarding raw bytes; a read that fills all 1024 bytes means more
			// may be waiting, so the loop reads again.
			byte[] buffer = new byte[1024];
			while(!getStopFlag()) {
				if (!mCommandQueue.isEmpty()) {
					String command = mCommandQueue.poll();
					try {
						// Drop any stale data still pending before sending the next command
						while (mReader != null && mReader.ready())
							mReader.read();
						if (Client.getInputStream().available() > 0) {
							int count = Client.getInputStream().read(buffer);
							while (count == 1024)
								count = Client.getInputStream().read(buffer);
						}
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					send(command);
					// Blocks until a line arrives or the socket timeout expires; recv() then
					// returns null, and that null is still handed on.
					String result = recv();
					CToJava2.commandWaitLockvin.lock();
					try {
						CToJava2.setBluetooth_command(result);
						CToJava2.notReceiverCommandvin.signal();
					} finally {
						CToJava2.commandWaitLockvin.unlock();
					}
				}else if(getFlashCode()){
					String result = recv();
					CToJava2.commandWaitLockvin.lock();
					try {
						CToJava2.setBluetooth_command(result);
						CToJava2.notReceiverCommandvin.signal();
					} finally {
						CToJava2.commandWaitLockvin.unlock();
					}
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			try {
				if (Client != null && Client.isConnected()) {
					Client.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			MLog.d(TAG, "连接服务器失败");
		}
	}

	/**
	 * Accessed only through synchronized methods, so the change made by stopThread() is visible to
	 * the run() thread.
	 */
	private boolean isStop = false;
	synchronized private boolean getStopFlag() {
		return isStop;
	}
	
	synchronized public void stopThread() {
		try {
			if (Client != null && Client.isConnected()) {
				Client.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		isStop = true;
		// Commands still queued are discarded, not sent.
		mCommandQueue.clear();
	}
	
	public LocalSocketClientVIN(){
    }
	
	public void connect(){
        try{
        	Client = new LocalSocket();
			LocalSocketAddress localSocketAddress = new LocalSocketAddress(name);
			if(!Client.isBound()){
				MLog.d(TAG, "Client not bound");
			}else{
				MLog.d(TAG, "Client had bound");
			}
			Client.connect(localSocketAddress);	
			// Built once per connection and shared by recv() and by the stale-data drain in run().
			mReader = new BufferedReader(new InputStreamReader(Client.getInputStream()));
			Client.setSoTimeout(timeout);
			MLog.d(TAG, "Client connect");
		} catch (IOException e) {
			e.printStackTrace();
			MLog.d(TAG, "Client not connect");
			// a socket that failed to connect is dropped, so run() reports the failure
			Client = null;
		}
	}

	public void send(String command){
		try{
			// A new writer wraps the same stream on each call; flush() pushes the line out before
			// recv() waits for the reply.
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(Client.getOutputStream()));
			bw.write(command);
			bw.newLine();
			bw.flush();
			MLog.d(TAG, "send sucess command=" + command);
		}catch(IOException e){
			e.printStackTrace(); 
			MLog.d(TAG, "vin send fail command=" + command);
		}
	}

	public String recv() {
		String recvStr = null;
		try {
			MLog.d(TAG, "recv start Client"+Client.getReceiveBufferSize());
			
			// One reader is kept per connection, so anything it buffers past the first line is
			// kept for the next call.
			BufferedReader is = mReader;
			recvStr = is.readLine();
			MLog.d(TAG, recvStr);
		} catch (IOException e) {
			e.printStackTrace();
			MLog.d(TAG, "exception:" + recvStr);
		}
		return recvStr;
	}
	
	public static void offerLogPackage(String command) {
		mCommandQueue.offer(command);
	}
	
}
