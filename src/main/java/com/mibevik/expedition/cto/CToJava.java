/*
 * Bridges a diagnosis engine and the Android side through static entry points. getProtData hands a
 * UI page packet to DiagnoseBusiness, polls until the UI clears OLD_DIAG_WAIT, and returns a
 * framed feedback packet. WriteAndRead, WriteAndRead2701 and ReceiveDataByTime exchange frames
 * with the device through LocalSocketClient: each one clears bluetooth_command, queues the hex
 * request, blocks on notReceiverCommand under commandWaitLock until another thread signals, then
 * cuts the payload out of the stored hex reply and sets stdJni's state code. init or the Context
 * constructor must run first, because the exchanges use stdJni and isHeavy reads mContext.
 */
package com.mibevik.expedition.cto;

import android.content.Context;

import com.renvenix.diagnosemodule.DiagnoseBusiness;
import com.renvenix.diagnosemodule.bean.PageInteractiveData;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseLogUtil;
import com.renvenix.diagnosemodule.utils.LocalSocketClient;
import com.renvenix.diagnosemodule.utils.OrderMontage;
import com.renvenix.physics.utils.MLog;
import com.renvenix.physics.utils.PhysicsCommonUtils;
import com.mibevik.expedition.ndk.StdJni;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CToJava {
	private static final String TAG = CToJava.class.getSimpleName();
	/**
	 * Set only by init, and kept for the life of the process once created.
	 */
	private static CToJava instance = null;
	private static Context mContext;
	private static StdJni stdJni = null;
	private static DiagnoseBusiness mDiag = null;
	/**
	 * Latest device reply as a hex string; each exchange empties it before sending and reads it
	 * after waking, so an empty value after the wait means no reply was stored.
	 */
	private static String bluetooth_command = "";
	/**
	 * Shared with the thread that stores replies, which must hold this lock to signal
	 * notReceiverCommand, since a ReentrantLock condition requires it.
	 */
	public static final Lock commandWaitLock = new ReentrantLock();
	public static final Condition notReceiverCommand = commandWaitLock.newCondition();

	/**
	 * Synchronized on the class so the waiting thread sees the reply written by the replying
	 * thread.
	 */
	public synchronized static String getBluetooth_command() {
		return bluetooth_command;
	}

	public synchronized static void setBluetooth_command(String bluetoothCommand) {
		bluetooth_command = bluetoothCommand;
	}

	/** The no-argument form ClassMemoryRelease creates by reflection; it leaves the shared state as it is. */
	public CToJava() {
	}

	/**
	 * Overwrites the shared context, native bridge and DiagnoseBusiness on every call; unlike
	 * init, it has no guard against repeated use.
	 */
	public CToJava(Context context) {
		mContext = context;
		stdJni = new StdJni();
		mDiag = DiagnoseBusiness.getInstance(mContext);
	}

	/**
	 * Only the first call creates the instance; later calls keep the first context even when given
	 * another.
	 */
	public static void init(Context context) {
		if (instance == null) {
			instance = new CToJava(context);
		}
	}

	/**
	 * Blocks the caller until the UI answers, then returns a 4-byte header (two length bytes, page
	 * id, page type) followed by the answer bytes.
	 */
	public static byte[] getProtData(byte[] databuffer) {
		DiagnoseLogUtil.getInstance().writeBytes(databuffer, (byte) 0x01);
		byte[] backBytes; // page feedback data
		// Set before forwarding so the loop below waits for this page's answer; other code must
		// reset OLD_DIAG_WAIT to false or the loop never ends.
		DiagnoseConstants.OLD_DIAG_WAIT = true;
		DiagnoseConstants.DIAG_LIB_OLD = true;
		// Parsed first so the page id and type are at hand for the feedback header.
		PageInteractiveData pageInteractiveData = dataUtil(databuffer);
		if (mDiag == null) {
			mDiag = DiagnoseBusiness.getInstance(mContext);
		}
		mDiag.forwardOldUIData(databuffer);

		// wait until the UI side has produced the feedback
		while (DiagnoseConstants.OLD_DIAG_WAIT) {
			// Polls every 50 ms; an interrupt is logged and polling goes on.
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Page type 0x1a is answered with a single 0x00 byte after the header instead of the UI
		// feedback.
		if (pageInteractiveData.getPackageType() == 0x1a) {
			byte[] bt = new byte[0];
			backBytes = feedbackData(bt, pageInteractiveData);
			backBytes = ByteHexHelper.byteMerger(backBytes, new byte[]{0x00});
		} else {
			byte[] bt = new byte[0];
			backBytes = feedbackData(bt, pageInteractiveData);
			backBytes = ByteHexHelper.byteMerger(backBytes, DiagnoseConstants.OLD_DIAG_FEEDBACK);
		}
		DiagnoseLogUtil.getInstance().writeBytes(backBytes, (byte) 0x02);
		// Cleared so the next page cannot send this feedback again.
		DiagnoseConstants.OLD_DIAG_FEEDBACK = null;
		return backBytes;
	}

	/**
	 * Returns null without sending when the device is disconnected; otherwise returns the payload,
	 * or an empty array with state code -0x0e when no usable reply came back.
	 */
	public static byte[] WriteAndRead(byte pSendBuffer[], int sendDataLength, byte[] receiveBuffer, int receiveBufferLength, int maxWaitTime) {
		byte pReceiveBuffer[] = null;
		if (!DiagnoseConstants.driviceConnStatus) {
			return null;
		}
		String backOrder = "";
		byte sendOrder[];
		// Heavy-duty devices get the buffer unwrapped, a wait 1000 ms longer, and the whole reply
		// back without framing removed.
		if (isHeavy()) {
			sendOrder = pSendBuffer;
			DiagnoseLogUtil.getInstance().writeBytes(sendOrder, (byte) 0x03);
			if (sendOrder.length > 0) {
				// Taking the lock before queueing the request means the replying thread cannot
				// signal until await releases it, so the wake-up is not lost.
				commandWaitLock.lock();
				LocalSocketClient.setMaxWaitTime(1000 + maxWaitTime);
				// Emptied before sending so a reply left over from an earlier exchange is not read
				// as this one's.
				setBluetooth_command("");
				LocalSocketClient.offerLogPackage(ByteHexHelper.bytesToHexString(sendOrder));
				MLog.e(TAG, "WriteAndRead wait read data maxWaitTime = " + (1000 + maxWaitTime));
				try {
					// No timeout here; the wait ends only on a signal or an interrupt, after which
					// whatever reply is stored is used.
					notReceiverCommand.await();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				commandWaitLock.unlock();
				MLog.e(TAG, "WriteAndRead unlock data backOrder= " + backOrder);
				backOrder = getBluetooth_command();
			}
			MLog.d(TAG, "heavy sendOrder=" + ByteHexHelper.bytesToHexString(sendOrder) + "\nbackOrder=" + backOrder);
			// An empty reply, including the case where nothing was sent, counts as failure.
			if ((null != backOrder) && (backOrder.length() > 0)) {
				stdJni.setStateCode(0);
				pReceiveBuffer = ByteHexHelper.hexStringToBytes(backOrder);
				DiagnoseLogUtil.getInstance().writeBytes(pReceiveBuffer, (byte) 0x04);
			} else {
				stdJni.setStateCode(-0x0e);
				pReceiveBuffer = new byte[0];
			}
		} else {
			// Other devices get the buffer wrapped by smartBox2701 with an empty tag.
			sendOrder = OrderMontage.smartBox2701(pSendBuffer, "");
			DiagnoseLogUtil.getInstance().writeBytes(sendOrder, (byte) 0x03);
			commandWaitLock.lock();
			LocalSocketClient.setMaxWaitTime(maxWaitTime);
			setBluetooth_command("");
			LocalSocketClient.offerLogPackage(ByteHexHelper.bytesToHexString(sendOrder));
			MLog.e(TAG, "WriteAndRead wait read data maxWaitTime = " + (maxWaitTime));
			try {
				notReceiverCommand.await();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			commandWaitLock.unlock();
			backOrder = getBluetooth_command();
			MLog.d(TAG, "sendOrder=" + ByteHexHelper.bytesToHexString(sendOrder) + "\nbackOrder=" + backOrder);
			if ((null != backOrder) && (backOrder.length() > 0)) {
				// Length field is hex characters 8 to 11 (reply bytes 4 and 5), minus 1, and the
				// payload starts at byte 7; a field of 5 copies bytes 7 to 10, so the reply must
				// be at least 11 bytes.
				receiveBufferLength = payloadLength(backOrder, 8, 1);
				byte[] allOrder = ByteHexHelper.hexStringToBytes(backOrder);
				if (isValidPayload(allOrder, receiveBufferLength, 7)) {
					stdJni.setStateCode(0);
					pReceiveBuffer = new byte[receiveBufferLength];
					DiagnoseLogUtil.getInstance().writeBytes(allOrder, (byte) 0x04);
					int flag = 0;
					for (int i = 7; i < receiveBufferLength + 7; i++) {
						pReceiveBuffer[flag] = allOrder[i];
						flag++;
					}
				} else {
					stdJni.setStateCode(-0x0e);
					pReceiveBuffer = new byte[0];
				}
			} else {
				stdJni.setStateCode(-0x0e);
				pReceiveBuffer = new byte[0];
			}
		}
		return pReceiveBuffer;
	}

	public static byte[] WriteAndRead2701(byte pSendBuffer[], int sendDataLength, byte[] receiveBuffer, int receiveBufferLength, int maxWaitTime) {
		byte pReceiveBuffer[] = null;
		if (!DiagnoseConstants.driviceConnStatus) {
			return null;
		}
		String backOrder = "";
		byte sendOrder[];

		if (isHeavy()) {
			sendOrder = OrderMontage.smartBox2701ForHeavyduty(pSendBuffer); // 重卡协议
			DiagnoseLogUtil.getInstance().writeBytes(sendOrder, (byte) 0x03);
			if (sendOrder.length > 0) {
				commandWaitLock.lock();
				LocalSocketClient.setMaxWaitTime(1000 + maxWaitTime);
				setBluetooth_command("");
				LocalSocketClient.offerLogPackage(ByteHexHelper.bytesToHexString(sendOrder));
				MLog.e(TAG, "WriteAndRead2701 wait read data maxWaitTime = " + (1000 + maxWaitTime));
				try {
					notReceiverCommand.await();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				commandWaitLock.unlock();
				backOrder = getBluetooth_command();
				MLog.d(TAG, "heavy sendOrder=" + ByteHexHelper.bytesToHexString(sendOrder) + "\nbackOrder=" + backOrder);
			}
			if ((null != backOrder) && (backOrder.length() > 0)) {
				// Heavy-duty framing: length from hex characters 4 to 7 (bytes 2 and 3), minus 5,
				// payload from byte 6; a field of 9 copies bytes 6 to 9 and needs a 10-byte reply.
				receiveBufferLength = payloadLength(backOrder, 4, 5);
				byte[] allOrder = ByteHexHelper.hexStringToBytes(backOrder);
				if (isValidPayload(allOrder, receiveBufferLength, 6)) {
					stdJni.setStateCode(0);
					pReceiveBuffer = new byte[receiveBufferLength];
					DiagnoseLogUtil.getInstance().writeBytes(allOrder, (byte) 0x04);
					int flag = 0;
					for (int i = 0; i < receiveBufferLength; i++) {
						pReceiveBuffer[flag] = allOrder[i + 6];
						flag++;
					}
				} else {
					stdJni.setStateCode(-0x0e);
					pReceiveBuffer = new byte[0];
				}
			} else {
				stdJni.setStateCode(-0x0e);
				pReceiveBuffer = new byte[0];
			}
		} else {
			// Same wrapping as WriteAndRead but tagged "2701", which moves the payload to byte 9.
			sendOrder = OrderMontage.smartBox2701(pSendBuffer, "2701");
			DiagnoseLogUtil.getInstance().writeBytes(sendOrder, (byte) 0x03);
			commandWaitLock.lock();
			LocalSocketClient.setMaxWaitTime(maxWaitTime);
			setBluetooth_command("");
			LocalSocketClient.offerLogPackage(ByteHexHelper.bytesToHexString(sendOrder));
			MLog.e(TAG, "WriteAndRead2701 wait read data maxWaitTime = " + (maxWaitTime));
			try {
				notReceiverCommand.await();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			commandWaitLock.unlock();
			backOrder = getBluetooth_command();
			MLog.d(TAG, "sendOrder=" + ByteHexHelper.bytesToHexString(sendOrder) + "\nbackOrder=" + backOrder);
			if ((null != backOrder) && (backOrder.length() > 0)) {
				// Length from hex characters 8 to 11, minus 3, payload from byte 9; a field of 12
				// copies bytes 9 to 17 and needs an 18-byte reply.
				receiveBufferLength = payloadLength(backOrder, 8, 3);
				byte[] allOrder = ByteHexHelper.hexStringToBytes(backOrder);
				if (isValidPayload(allOrder, receiveBufferLength, 9)) {
					stdJni.setStateCode(0);
					pReceiveBuffer = new byte[receiveBufferLength];
					DiagnoseLogUtil.getInstance().writeBytes(allOrder, (byte) 0x04);
					int flag = 0;
					for (int i = 9; i < receiveBufferLength + 9; i++) {
						pReceiveBuffer[flag] = allOrder[i];
						flag++;
					}
				} else {
					stdJni.setStateCode(-0x0e);
					pReceiveBuffer = new byte[0];
				}
			} else {
				stdJni.setStateCode(-0x0e);
				pReceiveBuffer = new byte[0];
			}
		}
		return pReceiveBuffer;
	}

	/**
	 * Waits for a reply without sending anything, then unwraps it with the same framing as the
	 * non-heavy WriteAndRead2701 path.
	 */
	public static byte[] ReceiveDataByTime(byte[] receiveBuffer, int receiveBufferLength, int maxWaitTime) {
		byte pReceiveBuffer[] = null;
		if (!DiagnoseConstants.driviceConnStatus) {
			return null;
		}
		String backOrder = "";
		commandWaitLock.lock();
		LocalSocketClient.setMaxWaitTime(maxWaitTime);
		setBluetooth_command("");
		// On only for the duration of the wait, and turned off again even after an interrupt.
		LocalSocketClient.setFlashCode(true);
		try {
			notReceiverCommand.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		commandWaitLock.unlock();
		LocalSocketClient.setFlashCode(false);
		backOrder = getBluetooth_command();
		if ((null != backOrder) && (backOrder.length() > 0)) {
			receiveBufferLength = payloadLength(backOrder, 8, 3);
			byte[] allOrder = ByteHexHelper.hexStringToBytes(backOrder);
			if (isValidPayload(allOrder, receiveBufferLength, 9)) {
				stdJni.setStateCode(0);
				pReceiveBuffer = new byte[receiveBufferLength];
				DiagnoseLogUtil.getInstance().writeBytes(allOrder, (byte) 0x04);
				int flag = 0;
				for (int i = 9; i < receiveBufferLength + 9; i++) {
					pReceiveBuffer[flag] = allOrder[i];
					flag++;
				}
			} else {
				stdJni.setStateCode(-0x0e);
				pReceiveBuffer = new byte[0];
			}
		} else {
			stdJni.setStateCode(-0x0e);
			pReceiveBuffer = new byte[0];
		}
		return pReceiveBuffer;
	}

	// payload length read from the length field of a device reply, or -1 if the reply is too short
	private static int payloadLength(String backOrder, int lengthIndex, int overhead) {
		// Keeps substring inside the reply; the -1 returned for a short reply then fails
		// isValidPayload.
		if (backOrder.length() < lengthIndex + 4) {
			return -1;
		}
		// A field smaller than overhead also gives a negative length, which isValidPayload rejects
		// the same way.
		return ByteHexHelper.intPackLength(backOrder.substring(lengthIndex, lengthIndex + 4)) - overhead;
	}

	/**
	 * Ensures length bytes starting at offset exist in the decoded reply, so the copy loops cannot
	 * run past its end.
	 */
	private static boolean isValidPayload(byte[] allOrder, int length, int offset) {
		return allOrder != null && length >= 0 && offset + length <= allOrder.length;
	}

	public static int GetLocalLanguage() {
		// Maps the configured diagnosis language to the code AndroidToLan.languages returns for
		// it.
		return AndroidToLan.languages(DiagnoseConstants.DIAGNOSE_LANGUAGE);
	}

	public static void getGGPname(String carSoftName) {
	}

	public static void notifyError(int errorCode) {
	}

	// old page feedback data
	private static byte[] feedbackData(byte[] data, PageInteractiveData uiData) {
		// The length field counts the header itself, data.length + 4, so the empty data passed by
		// getProtData gives 4; the answer bytes appended later are not counted.
		byte pageId = uiData.getPackageId();
		byte pageType = ByteHexHelper.intToHexByte(uiData.getPackageType());
		// Only the first two bytes of the encoded length go into the header.
		byte[] pageLen = ByteHexHelper.hexStringToBytes(ByteHexHelper.packLength(data.length + 4));
		byte[] feedbackDatas = new byte[data.length + 4];
		feedbackDatas[0] = pageLen[0];
		feedbackDatas[1] = pageLen[1];
		feedbackDatas[2] = pageId;
		feedbackDatas[3] = pageType;
		int flag = 0;
		for (int i = 4; i < data.length + 4; i++) {
			feedbackDatas[i] = data[flag];
			flag++;
		}
		return feedbackDatas;
	}

	// init old page interactive data
	private static PageInteractiveData dataUtil(byte[] buffer) {
		// A buffer of 2 bytes or fewer, or shorter than its own length field, yields a
		// PageInteractiveData with default fields.
		PageInteractiveData uiData = new PageInteractiveData();
		int bufferLen = buffer.length;
		if (bufferLen > 2) {
			byte[] data = new byte[]{buffer[0], buffer[1]};
			// Bytes 0 and 1 give the total length including the 4-byte header; data is bytes 4 up
			// to that length, and any bytes beyond it are ignored.
			int packageLen = ByteHexHelper.intPackLength(data);
			if (bufferLen >= packageLen) {
				uiData.setPackageId(buffer[2]);
				int packageType = ByteHexHelper.byteToInt(buffer[3]);
				uiData.setPackageType(packageType);
				byte[] temp = new byte[packageLen - 4];
				int flag = 0;
				for (int i = 4; i < packageLen; i++) {
					temp[flag] = buffer[i];
					flag++;
				}
				uiData.setData(temp);
				return uiData;
			}
		}
		return uiData;
	}

	// only used in WriteAndRead() and WriteAndRead2701()
	private static boolean isHeavy() {
		boolean result = false;
		// Heavy-duty when the device serial number starts with the heavyduty_serialNo_Prefix
		// property, which is looked up again on every call.
		String heavySerialNoPrefix = PhysicsCommonUtils.getProperty(mContext, "heavyduty_serialNo_Prefix");
		String deviceSerialNo = DiagnoseConstants.DEVICE_SERIALNO;
		if (deviceSerialNo.startsWith(heavySerialNoPrefix)) {
			result = true;
		}
		MLog.d(TAG, "result=" + result); //For Debug
		return result;
	}
}
