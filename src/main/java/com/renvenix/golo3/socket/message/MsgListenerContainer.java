/*
 * Maps command-code strings to listeners in a Hashtable, where adding a key that is already
 * present replaces its listener. doMsgListenerProcess turns a decoded message's command bytes into
 * a key and posts the matching listener's msgProcess to the Android main thread. Every add and
 * remove returns 0.
 */
package com.renvenix.golo3.socket.message;

import android.os.Handler;
import android.os.Looper;

import com.renvenix.golo3.tools.CodeUtils;

import java.util.Hashtable;

/**
 * 消息监听器容器的默认实现。用hash表存储消息listener
 */
public class MsgListenerContainer implements IMsgListenerContainer {

	public Hashtable<String, IMsgListener> listenerContainer = new Hashtable<String, IMsgListener>();
	
	private Handler handler = new Handler(Looper.getMainLooper());
	
	@Override
	public int addMsgListener(String[] cmdCode, IMsgListener listener) {
		// A null or empty array is ignored, and every code in the array is mapped to the same
		// listener.
		if (cmdCode != null && cmdCode.length > 0) {
			int cmdListLen = cmdCode.length;
			for (int i = 0; i < cmdListLen; i++) {
				listenerContainer.put(cmdCode[i], listener);
			}
		}
		return 0;
	}

	@Override
	public int addMsgListener(String cmdCode, IMsgListener listener) {
		listenerContainer.put(cmdCode, listener);
		return 0;
	}

	@Override
	public int removeMsgListener(String[] cmdCode) {
		if (cmdCode != null && cmdCode.length > 0) {
			int cmdListLen = cmdCode.length;
			for (int i = 0; i < cmdListLen; i++) {
				listenerContainer.remove(cmdCode[i]);
			}
		}
		return 0;
	}

	@Override
	public int removeMsgListener(String cmdCode) {
		listenerContainer.remove(cmdCode);
		return 0;
	}

	@Override
	public void doMsgListenerProcess(final Msg msg) {
		MsgHead head = msg.getHead();
		// The key drops the first two characters of the command's hex string. If that string were
		// "2f01", the lookup key would be "01".
		String cmdCode = CodeUtils.bytesToHexString(head.getCommand()).substring(2);
    	// The lookup runs on the calling thread before posting, so a listener removed after this
    	// point still receives the message, and a missing key simply posts a no-op.
    	final IMsgListener listener = listenerContainer.get(cmdCode);
    	handler.post(new Runnable() {
			@Override
			public void run() {
				 if (listener != null) {
			        listener.msgProcess(msg);
			    }				
			}
		});
	}

}
