/*
 * Represents one protocol frame made of a MsgHead, a body and a check byte. encode writes the
 * 9-byte head, then the body, then only bbc[0], and writes nothing when head is null. decode runs
 * in the same order: it reads the head, takes the body length from the head's packLength, reads
 * exactly that many bytes, then reads one check byte into bbc.
 */
package com.renvenix.golo3.socket.message;

import com.renvenix.golo3.tools.CodeUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 消息结构体定义
 */
public class Msg implements IDataProtocolObject {
	private static final String TAG = "Msg";
	
	/**< 消息头	 */
    MsgHead head = null;
    /**< 消息包体	 */
	byte[] body = null;
	/**< 消息校验码*/
	byte[] bbc = new byte[4];
	/**< 消息类型 */
	int msgType = 0;
	

	/**
	 * 获取消息头
	 * @return MsgHead
	 */
	public MsgHead getHead() {
		return head;
	}
	
	/**
	 * 设置消息头
	 * @param head	MsgHead
	 */
	public void setHead(MsgHead head) {
		this.head = head;
	}
	
	/**
	 * 获取消息体内容
	 * @return byte[]
	 */
	public byte[] getBody() {
		return body;
	}
	
	/**
	 * 设置消息体内容
	 * @param body	数据
	 */
	public void setBody(byte[] body) {
		this.body = body;
	}
	 
	/**
	 *  获取消息校验码
	 * @return byte[]
	 */
	public byte[] getBlockCheck() {
		return bbc;
	}
	
	/**
	 * 设置消息校验码
	 * @param blockCheck
	 */
	public void setBlockCheck(byte[] blockCheck) {
		this.bbc = blockCheck;
	}

	@Override
	public void encode(DataOutputStream dataOutputStream) throws IOException {
		// 协议帧头
		if (head != null) {
			head.encode(dataOutputStream);

			// 协议包体
			if (body != null) {
				dataOutputStream.write(body);
			}

			// 校验位
			if (bbc != null) {
				// Only the first of the four bbc bytes goes on the wire, so the check value is one
				// byte long.
				dataOutputStream.write(new byte[] { bbc[0] });
			}
		}
	}
	
	@Override
	public void decode(DataInputStream dataInputStream) throws IOException {
		// 协议帧头
		head = new MsgHead();
		head.decode(dataInputStream);

		// 协议包体
		byte[] bPackLen = head.getPackLength();
		int packLen = CodeUtils.getPackageLength(bPackLen);
		// The body is the packet length minus 3. For example, a decoded length of 10 gives a
		// 7-byte body, and any length under 3 is clamped to an empty body.
		int dataLen = packLen - 3;
		if (dataLen < 0) {
			dataLen = 0;
		}

		// TODO: 如果出现OOM时，则需要做别的处理，比如分步读取。
		body = new byte[dataLen];
		// readFully blocks until dataLen bytes arrive and throws EOFException if the stream ends
		// first.
		dataInputStream.readFully(body, 0, dataLen);

		// 校验位
		dataInputStream.read(bbc, 0, 1);
	}
	
}
