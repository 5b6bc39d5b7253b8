/*
 * Runs one connector exchange at a time for the VIN library, guarded by commandWaitLockvin.
 * WriteAndRead clears the reply slot, hands the framed command as hex to LocalSocketClientVIN and
 * waits on notReceiverCommandvin. Whatever answers must store the hex reply with
 * setBluetooth_command, then signal the condition while holding the lock. When the wait ends the
 * slot is parsed as it stands, so a timeout leaves null there and the caller gets an empty array.
 */
package com.mibevik.expedition.cto;

import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.LocalSocketClientVIN;
import com.renvenix.diagnosemodule.utils.OrderMontage;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * CToJava's twin for the VIN library (VINDynamicDepot): its connector exchanges go through
 * LocalSocketClientVIN; the VIN it reads it leaves in DiagnoseConstants.VIN_CODE.
 */
public class CToJava2 {
	/**
	 * Hex text of the latest reply; null from the start of an exchange until an answer is stored.
	 */
	private static String bluetooth_command = "";
	public static final Lock commandWaitLockvin = new ReentrantLock();
	public static final Condition notReceiverCommandvin = commandWaitLockvin.newCondition();

	public synchronized static String getBluetooth_command() {
		return bluetooth_command;
	}

	public synchronized static void setBluetooth_command(String bluetoothCommand) {
		bluetooth_command = bluetoothCommand;
	}

	/**
	 * Sends one command framed for the connector and gives the reply's data (bytes 7 on, as
	 * CToJava.WriteAndRead), an empty array without a well-formed reply in time, or null when no
	 * connector is connected.
	 */
	public static byte[] WriteAndRead(byte[] pSendBuffer, int sendDataLength, byte[] receiveBuffer, int receiveBufferLength, int maxWaitTime) {
		if (!DiagnoseConstants.driviceConnStatus) {
			return null;
		}
		byte[] sendOrder = OrderMontage.smartBox2701(pSendBuffer, "");
		String backOrder;
		commandWaitLockvin.lock();
		try {
			// Cleared before sending so that a reply left over from an earlier exchange is not
			// taken for this one.
			setBluetooth_command(null);
			LocalSocketClientVIN.setMaxWaitTime(maxWaitTime);
			LocalSocketClientVIN.offerLogPackage(ByteHexHelper.bytesToHexString(sendOrder));
			// bounded, so a client that never connected cannot hold the VIN library forever
			notReceiverCommandvin.await(maxWaitTime + 1000L, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			// Read before unlocking, so the reply is taken under the same lock that the answering
			// side must hold to signal.
			backOrder = getBluetooth_command();
			commandWaitLockvin.unlock();
		}
		byte[] allOrder = ByteHexHelper.hexStringToBytes(backOrder);
		if (allOrder == null || allOrder.length < 8) {
			return new byte[0];
		}
		// Example: a count of 5 at offsets 4 and 5, as intPackLength reads it, gives 4 data bytes
		// copied from offset 7, so the reply must be at least 11 bytes long.
		int length = ByteHexHelper.intPackLength(new byte[] { allOrder[4], allOrder[5] }) - 1;
		if (length < 0 || 7 + length > allOrder.length) {
			return new byte[0];
		}
		byte[] payload = new byte[length];
		System.arraycopy(allOrder, 7, payload, 0, length);
		return payload;
	}
}
