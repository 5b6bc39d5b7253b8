/*
 * Builds and parses the fixed 9-byte frame header. The layout is identifier 0x55 0xaa at bytes
 * 0-1, addr at 2-3, packLength at 4-5, counter at 6 and command at 7-8. encode assembles the
 * header with compoundMsgHead, logs it as hex and writes it. decode reads 9 bytes into a reused
 * buffer and copies each field out of its offset, but it never reads the identifier bytes. For
 * example, addr f8 f0, packLength 00 05, counter 01 and command 2f 01 encode as 55 aa f8 f0 00 05
 * 01 2f 01.
 */
package com.renvenix.golo3.socket.message;

import com.renvenix.golo3.tools.CodeUtils;
import com.renvenix.golo3.tools.GoloLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgHead implements IDataProtocolObject {
	public static final byte CMD_OPEN_WIFI = 0x01;
	public static final byte CMD_CAR_REAL_MONITORING = 0x02;
	public static final byte CMD_SET_WIFI_PASSWORD = 0x03;
	public static final byte CMD_QUERY_WIFI_PASSWORD = 0x04;
	public static final byte CMD_SET_WIFI_SlEEP_TIME = 0x05;
	public static final byte CMD_QUERY_WIFI_SLEEP_TIME = 0x06;
	public static final byte CMD_QUERY_WIFI_SSID = 0x08;
	public static final byte CMD_SET_WIFI_SSID = 0x09;
	public static final byte CMD_SET_WIFI_PASSWORD_AND_SSID = 0x0A;

	/**
	 * decode copies into this existing array, so an array handed to setCommand is overwritten in
	 * place. A command longer than 2 bytes makes compoundMsgHead throw IndexOutOfBoundsException,
	 * because it would run past the 9-byte head.
	 */
	byte[] command = new byte[2]; 
	
	byte counter = 0;
	
	byte[] packLength = new byte[2];
	
	/**
	 * Shared by every decode call on this instance and left holding the raw bytes of the last
	 * header read.
	 */
	private byte[] buffer = new byte[MSG_HEAD_LENGTH];
	
	byte[] addr = new byte[2];
	
	public static final byte MSG_HEAD_DEVICE_CLIENT_ADDR = (byte) 0xf8;
	
	public static final byte MSG_HEAD_DEVICE_DPU_ADDR = (byte) 0xf0;
	
	public static final byte CMD_SEND_CLIENT_TO_DPU = 0x2f;
	
	public static final byte CMD_RECV_GOLO_TO_CLIENT = 0x6f;
	
    public static final int MSG_HEAD_LENGTH = 9;
    
    private static final int MSG_HEAD_BEGIN_POSITON = 0;
    
    private static final String TAG = "GoloHead";
    
    public static final byte[] MSG_HEAD_BEGIN_IDENTIFIER = new byte[]{0x55, (byte) 0xaa};
    
	/**
	 * 设置CMD信息
	 * @param command	消息码
	 */
	public void setCommand(byte[] command) {
		this.command = command;
	}
	
	/**
	 * 获取消息码
	 * @return byte[]
	 */
	public byte[] getCommand() {
		return command;
	}

	/**
	 * 设置计数器
	 * @param cnt	计数器
	 */
	public void setCounter(byte cnt) {
		this.counter = cnt;
	}
	
	/**
	 * 获取计数器
	 * @return byte
	 */
	public byte getCounter() {
		return counter;
	}
		
	/**
	 * 获取包长信息
	 * @return byte[]
	 */
	public byte[] getPackLength() {
		return packLength;
	}

	/**
	 * 设置包长
	 * @param packLength	包长
	 */
	public void setPackLength(byte[] packLength) {
		this.packLength = packLength;
	}
	
	/**
	 * 获取消息地址
	 * @return byte[]
	 */
	public byte[] getAddr() {
		return addr;
	}

	/**
	 * 设置消息地址
	 * @param addr	消息地址
	 */
	public void setAddr(byte[] addr) {
		this.addr = addr;
	}

	@Override
	public void encode(DataOutputStream dataOutputStream) throws IOException {

		byte[] head = compoundMsgHead();
		GoloLog.d(TAG,  "encode head:" + CodeUtils.bytesToHexString(head));

		dataOutputStream.write(head);

	}
	
	@Override
	public void decode(DataInputStream dataInputStream) throws IOException {
        // Blocks until all 9 header bytes arrive and throws EOFException if the stream ends first.
        dataInputStream.readFully(buffer, MSG_HEAD_BEGIN_POSITON, MSG_HEAD_LENGTH);
        // Like packLength, addr is filled in place and copies addr.length bytes, so the header
        // offsets only line up while these arrays stay 2 bytes long.
        System.arraycopy(buffer, 2, addr, 0, addr.length);
        System.arraycopy(buffer, 4, packLength, 0, packLength.length);
        byte [] bCounter = new byte[1];
        // The one-byte temporary array just yields buffer[6] as the counter.
        System.arraycopy(buffer, 6, bCounter, 0, 1);
        counter =  bCounter[0];
        System.arraycopy(buffer, 7, command, 0, 2);
        GoloLog.d(TAG, "decode MSG HEAD RECV TO CMD " + CodeUtils.bytesToHexString(buffer));
	}
	
	/**
	 * 组装头部信息
	 * @return byte[]
	 */
	public byte[] compoundMsgHead() {
		byte[] head = new byte[MSG_HEAD_LENGTH];
		
		System.arraycopy(MSG_HEAD_BEGIN_IDENTIFIER, 0, head, 0, MSG_HEAD_BEGIN_IDENTIFIER.length);
		System.arraycopy(addr, 0, head, 2, addr.length);
		System.arraycopy(packLength, 0, head, 4, packLength.length);
		System.arraycopy(new byte[]{counter}, 0, head, 6, 1);
		System.arraycopy(command, 0, head, 7, command.length);
		
		return head;
	}
	
}
