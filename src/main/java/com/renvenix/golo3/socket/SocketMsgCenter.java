/*
 * Runs a message channel over a socket connection: callers register listeners keyed by command
 * code, send encoded messages, and get replies either through callbacks or by blocking until a
 * reply arrives. start stores the connection settings, replaces the background loop that checks
 * the link every few seconds, and then connects; stop releases the connection and ends the loop.
 * Incoming bytes are decoded and passed to the listener container, while connect outcomes and read
 * errors are forwarded to the external error listener on the main thread. The state field is
 * shared by callers and the loop, and it gates both sending and the loop's checks.
 */
package com.renvenix.golo3.socket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renvenix.golo3.socket.connect.IConnect;
import com.renvenix.golo3.socket.connect.IConnectErrorListener;
import com.renvenix.golo3.socket.connect.IConnectInputListener;
import com.renvenix.golo3.socket.connect.SocketConnect;
import com.renvenix.golo3.socket.message.IMsgListener;
import com.renvenix.golo3.socket.message.IMsgListenerContainer;
import com.renvenix.golo3.socket.message.Msg;
import com.renvenix.golo3.socket.message.MsgHead;
import com.renvenix.golo3.socket.message.MsgListenerContainer;
import com.renvenix.golo3.tools.CodeUtils;
import com.renvenix.golo3.tools.GoloLog;
import com.renvenix.golo3.tools.StateCode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;
import java.util.concurrent.Executor;

public class SocketMsgCenter implements IConnectInputListener,
		IConnectErrorListener {
	public final static String TAG =  SocketMsgCenter.class.getSimpleName();

	// 错误码
	public final static int ERROR_NONE = -1; // 默认
	public final static int ERROR_MSGCENTER_NOTEXIST = -1001; //msgcenter不存在
	public final static int ERROR_SUCCESS = 0; // 成功
	public final static int ERROR_CHANNEL_STATE = 1; // socket断开
	public final static int ERROR_TIMEOUT = 2; // 等待回复消息超过时限
	
	public final static int ERROR_DECODE = 3; // 解析错误
	public final static int ERROR_SEND_IOEXCEPTION = 4; // 发送错误
	public final static int ERROR_CONNECT_NULL = 5; // 连接对象为空

	// socket状态
	public static final int STATE_AVAILABLE = 0; // 可用
	public static final int STATE_UNCONNECT = 1; // 未连接
	public static final int STATE_UNAVAILABLE = 2; // 不可用
	public static final int STATE_DISCONNECT = 3;// 断开连接
	public static final int STATE_CONNECT_ERROR = 4; // 连接错误


	/**
	 * Overridden in start by info[2] read as seconds; for example "15" gives 15000 ms.
	 */
	private int TIME_OUT = 10*1000;

	/**
	 * Send idle time after which the loop checks the connection; start sets it from info[3] in
	 * seconds.
	 */
	private long PALPITANT_TIME = 10 * 1000;

	private String[] info = null;
	/**
	 * Time of the last successful sendMessage; zero means nothing has been sent yet, which makes
	 * the loop check on every pass.
	 */
	private long lastTime = 0;

	IMsgListenerContainer listenerContainer = new MsgListenerContainer();

	private IConnect connect = null;
	private MsgCenterLoop msgCenterLoop = null;

	private int state = STATE_UNCONNECT;
	
	/**
	 * Counts sends the connection accepted; it is reset only in the constructor.
	 */
	private int counter = 0;
	public int getCounter() {
		return counter;
	}

	/**
	 * Delegates to the listener container; ERROR_NONE is returned only when the container is null.
	 */
	public int addMsgListener(String[] cmdCode, IMsgListener msgListener) {
		
		return listenerContainer != null ? listenerContainer
				.addMsgListener(cmdCode, msgListener) : ERROR_NONE;
	}
	
	public int addMsgListener(String cmdCode, IMsgListener msgListener) {
		
		return listenerContainer != null ? listenerContainer
				.addMsgListener(cmdCode, msgListener) : ERROR_NONE;
	}

	public int removeMsgListener(String[] cmdCode) {
		
		return listenerContainer != null ? listenerContainer
				.removeMsgListener(cmdCode)
				: ERROR_NONE;
	}
	
	public int removeMsgListener(String cmdCode) {
		
		return listenerContainer != null ? listenerContainer
				.removeMsgListener(cmdCode)
				: ERROR_NONE;
	}

	/**
	 * Neither registers a listener nor refreshes lastTime, so it does not postpone the loop's
	 * connection check.
	 */
	public int sendMsg(Msg msg) {
		int error = send(msg);
		return error;
	}

	/**
	 * The listener is registered before sending so that a fast reply finds it, and it stays
	 * registered whether or not the send succeeds.
	 */
	public int sendMessage(Msg msg, IMsgListener listener, int timeout) {

		MsgHead head = msg.getHead();
		String cmdCode = CodeUtils.bytesToHexString(head.getCommand());
		
		// Drops the first two hex characters: replies are looked up by the second command byte.
		cmdCode = cmdCode.substring(2);
		listenerContainer.addMsgListener(cmdCode, listener);
		int error = send(msg);
		if (error == ERROR_SUCCESS)
			lastTime = System.currentTimeMillis();

		return error;
	}

	/**
	 * Blocks until a reply on the same command byte arrives or timeout ms pass, then copies head,
	 * body and block check of the first reply into respMsg; returns ERROR_TIMEOUT if nothing came,
	 * or the send error with respMsg untouched.
	 */
	public int sendMessage(Msg msg, Msg respMsg, int timeout) {
		Vector<Msg> recvMsg = new Vector<Msg>();
		SynMsgListener listener = new SynMsgListener(recvMsg);

		MsgHead head = msg.getHead();
		// Keyed by the second command byte, as doMsgListenerProcess looks replies up.
		String cmdCode = CodeUtils.bytesToHexString(head.getCommand()).substring(2);
		listenerContainer.addMsgListener(cmdCode, listener);
		int error = send(msg);
		if (error == ERROR_SUCCESS) {
			lastTime = System.currentTimeMillis();
			synchronized (recvMsg) {
				try {
					// A reply that landed before the wait is taken without waiting. A timeout of 0
					// waits until notified.
					if (recvMsg.isEmpty())
						recvMsg.wait(timeout);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			// An interrupted wait falls through to here, so an interrupt with no reply is reported
			// as ERROR_TIMEOUT.
			if (recvMsg.size() > 0) {
				Msg tRespmsg = recvMsg.get(0);
				respMsg.setHead(tRespmsg.getHead());
				respMsg.setBody(tRespmsg.getBody());
				respMsg.setBlockCheck(tRespmsg.getBlockCheck());
			} else{
				error = ERROR_TIMEOUT;
			}
		}
		return error;
	}
	

	public int start(String[] info) {
		GoloLog.d(TAG," start()");

		this.info = info;

		try {
			// Entries 2 and 3 are optional; a parse failure keeps the earlier timings and the
			// start still goes on.
			if (info.length > 2)
				TIME_OUT = Integer.parseInt(info[2]) * 1000;

			if (info.length > 3) {
				PALPITANT_TIME = Integer.parseInt(info[3]) * 1000;
			}
		} catch (Exception e) {
			GoloLog.e(TAG,"parse info error,but don't worry, i'm still running." , e);
		}

		// Any previous loop is flagged to stop and then Thread.stop is called on it, so this
		// center runs one loop at a time.
		if (msgCenterLoop != null) {
			try {
				msgCenterLoop.setLoopRunflag(false);
				msgCenterLoop.stop();
				msgCenterLoop = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The loop starts before action connects; while the state is neither available nor failed,
		// each pass only waits.
		msgCenterLoop = new MsgCenterLoop();
		msgCenterLoop.setLoopRunflag(true);
		

		GoloLog.d(TAG,"msgCenterLoop.start()");
		msgCenterLoop.start();
		
		int error = action(info);

		return error;
	}
	

	/**
	 * Setting stop first means later connectException and action calls post nothing; with connect
	 * dropped, a later start on this instance returns ERROR_CONNECT_NULL.
	 */
	public void stop() {
		GoloLog.d(TAG," stop()");
		stop =true;
		deactivate();
		connect = null;
		if (msgCenterLoop != null) {
			try {
				Log.d(TAG," msgCenterLoop.stop()");
				msgCenterLoop.setLoopRunflag(false);
				msgCenterLoop.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
			msgCenterLoop = null;
		}

	}

	private void deactivate() {
		if (connect != null)
			connect.release();

		state = STATE_UNCONNECT;
	}


	/**
	 * 检查重连
	 * 
	 * @param info
	 */
	private int action(String[] info) {
		// Returns 0 without reconnecting only when the center is available and the connection is
		// valid and still matches info; otherwise it connects again and maps the result onto
		// state.
		int error = -1;

		// 如果已经是连接成功并且是可用状态 则不做动作
		if (state == STATE_AVAILABLE && connect != null && connect.isValid()
				&& connect.checkConnect(info)) {
			error = 0;
		} else {
			if (connect != null) {
				int cError = connect.connect(info);

				if (cError == ERROR_SUCCESS) {
					state = STATE_AVAILABLE;
				} else {
					state = STATE_CONNECT_ERROR;
				}
				error = cError;

			} else{
				error = ERROR_CONNECT_NULL;
			}

			// The outcome is posted to the error listener on success as well as on failure.
			if (!stop) {
				if (error != ERROR_SUCCESS)
					postMessage(StateCode.SOCKET_CONNECT_FIAL, "connect to golo3 connector fail.");
				else
					postMessage(StateCode.SOKCET_CONNECT_SUCCESS, "connect to golo3 connector success.");
			}
		}

		return error;
	}

	/**
	 * Returns ERROR_NONE (-1) without encoding when there is no connection or the state is not
	 * STATE_AVAILABLE.
	 */
	private int send(Msg msg) {
		int error = ERROR_NONE;
		if (connect == null || state != STATE_AVAILABLE) {
			return error;
		}
		
		ByteArrayOutputStream sbos = new ByteArrayOutputStream();
		DataOutputStream sdos = new DataOutputStream(sbos);
		try {
			// The whole message is encoded into memory first, so the connection receives it as one
			// byte array.
			msg.encode(sdos);

			int s_cError = connect.send(sbos.toByteArray());
			// A nonzero code from the connection is passed back unchanged; only accepted sends
			// increase counter.
			if(s_cError != ERROR_SUCCESS)
				error = s_cError;
			else{
				error = ERROR_SUCCESS;
				counter ++;
			}
		} catch (IOException e) {
			e.printStackTrace();
			error = ERROR_SEND_IOEXCEPTION;
		}finally{
			try {
				sdos.close();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}

		return error;
	}




	@Override
	public void connectException(int type, Object info) {
		GoloLog.d(TAG ,"connectException() type=" + type + " info:" + info , null);
		// A disconnected state ends the loop on its next pass and makes send refuse messages until
		// start reconnects.
		state = STATE_DISCONNECT;
		if (!stop) {
			int errorCode = StateCode.SOCKET_READ_DATA_FIAL;

			// info must be a String or null here, because it is cast before posting.
			postMessage(errorCode, (String)info);
		}

	}



	@Override
	public void receive(byte[] b) throws IOException {

		// Each call carries one whole encoded message, which is decoded and handed to the listener
		// container for dispatch.
		if (b == null || b.length <= 0)
			throw new IOException("byte[] b is null");
		
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(b));
		Msg msg = new Msg();
		msg.decode(dis);
		
		listenerContainer.doMsgListenerProcess(msg);


		dis.close();
	}

	public static SocketMsgCenter builder( IConnectErrorListener connerrorHandler, int connTimeout, int recvTimeout) {

		SocketMsgCenter msgCenter = new SocketMsgCenter(connerrorHandler ,connTimeout,recvTimeout);
		return msgCenter;
	}
	
	public static SocketMsgCenter builder( IConnectErrorListener connerrorHandler) {

		SocketMsgCenter msgCenter = new SocketMsgCenter(connerrorHandler ,0,0);
		return msgCenter;
	}
	
	
	 /**
	  * Collects replies into the vector that the blocking sendMessage waits on, and wakes that
	  * waiter.
	  */
	 private class SynMsgListener implements IMsgListener{
			
			Vector<Msg> recvV;
			
			public SynMsgListener(Vector<Msg> recvV){
				this.recvV = recvV;
			}
			
			 
			public void msgProcess(Msg msg) {
				// The reply is added before notifying, so a waiter that wakes, or that checks
				// isEmpty before waiting, sees it.
				recvV.add(msg);
				synchronized (recvV) {
					recvV.notifyAll();
				}
				
			}
		}

	 /**
	  * Registers itself as input and error listener of its own connection, so received bytes reach
	  * receive and connection faults reach connectException; the external listener only gets the
	  * posted codes.
	  */
	 public SocketMsgCenter(IConnectErrorListener connErrorListener, int connectTimeout, int recvTimeout) {
			this.connect = new SocketConnect(connectTimeout,recvTimeout);
			
			this.connect.setConnectInputListener(this);
			this.connect.setConnectErrorListener(this);
			
			this.connErrorListener = connErrorListener;
			counter = 0;
			stop = false;
			
			// A handler on the main looper lets postMessage deliver callbacks on the UI thread.
			handler = new Handler(Looper.getMainLooper());
			msgPoster =  new Executor() {
				@Override
				public void execute(Runnable command) {
					handler.post(command);
				}
			};
		}

	 private boolean stop = false;
	/**
	 * Wakes every 5 seconds, or at once when told to stop, checks the connection while the center
	 * is available, and ends itself once the state is disconnected or failed.
	 */
	private class MsgCenterLoop extends Thread {
		 private boolean loopRunflag = true;
		 private Object lockObj = new Object();
		public void run() {
			
			int currState;
			while(loopRunflag){
				currState = state;
				
				GoloLog.d(TAG, "  loop Run currState = " + currState, null);
				
				if (currState == STATE_AVAILABLE) {
					
					long t  = System.currentTimeMillis();
					
					// Checks on every pass while lastTime is 0, otherwise only after
					// PALPITANT_TIME ms without a sendMessage; with 10000 ms and a send 12000 ms
					// ago, the check runs.
					if(lastTime == 0 || (t - lastTime > PALPITANT_TIME) && currState == STATE_AVAILABLE)
						heartBeat();
			} else if (currState == STATE_DISCONNECT || currState == STATE_CONNECT_ERROR) {
						// Nothing in the loop restarts a failed connection; only a new start call
						// creates a fresh loop.
						loopRunflag = false;
			}
			synchronized (lockObj) {
				try {
					lockObj.wait(5000);
					// Checked again after waking, so a stop request ends the thread without
					// another pass.
					if(!loopRunflag)
						return ;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			}
		}
		
		/**
		 * Notifying lockObj cuts short the 5-second wait when stopping.
		 */
		public void setLoopRunflag(boolean loopRunflag){
			this.loopRunflag = loopRunflag;
			if(!loopRunflag){
				synchronized (lockObj) {
					 lockObj.notifyAll();
				}
			}
		}
		private void heartBeat(){
			// The cast relies on the constructor having created a SocketConnect.
			int error = ((SocketConnect) connect).isConnect();
			if(error == SocketMsgCenter.ERROR_SUCCESS){
				state = STATE_AVAILABLE;
			}else {
				state = STATE_DISCONNECT;
				loopRunflag = false;
			}
		} 
	}
	 private IConnectErrorListener connErrorListener ;
	 private final Executor msgPoster;
	 private final Handler handler;
	
	
	 /**
	  * On the main thread the listener is called directly; from any other thread the call is
	  * posted to the main looper, so the listener always runs on the main thread.
	  */
	 private void postMessage(final int errorCode ,final String msg){
			if (Looper.getMainLooper() != Looper.myLooper()) {
				msgPoster.execute(new Runnable() {
					public void run() {
						if (connErrorListener != null)
							connErrorListener.connectException(errorCode, msg);
					}
				});
				
			}else{
				if (connErrorListener != null)
					connErrorListener.connectException(errorCode, msg);
			}
			
			
		}
}
