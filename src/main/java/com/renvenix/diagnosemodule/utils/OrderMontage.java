/*
 * Builds connector frames byte by byte. Both forms start with 55 AA and end with the XOR of the
 * bytes from index 2 onward, which covers the length field too.
 */
package com.renvenix.diagnosemodule.utils;

/**
 * Frames a vehicle software command for the connector. A connector frame is
 * 55 AA F0 F8 | length (2 bytes) | counter | [command 27 01] | data | check byte, where the length
 * counts the counter, the command and the data, and the check byte is the XOR of every byte from
 * the address to the data. The heavy-duty connector takes 55 AA | length (2) | 27 01 | data |
 * check byte, its length counting everything after the marker.
 */
public class OrderMontage {
	/**
	 * The counter is shared across calls and wrapped to one byte in the frame, hence the
	 * synchronized builder; 255 is followed by 0.
	 */
	private static int counter = 0;

	public static synchronized byte[] smartBox2701(byte[] data, String command) {
		byte[] cmd = ByteHexHelper.hexStringToBytes(command);
		if (cmd == null) {
			// Text that is not valid hex sends no command bytes, only the counter and the data.
			cmd = new byte[0];
		}
		// Example: command "2701" and two data bytes give length 1+2+2=5 and a 12-byte frame.
		int length = 1 + cmd.length + data.length;
		byte[] frame = new byte[7 + length];
		frame[0] = 0x55;
		frame[1] = (byte) 0xaa;
		frame[2] = (byte) 0xf0;
		frame[3] = (byte) 0xf8;
		frame[4] = (byte) (length >> 8);
		frame[5] = (byte) length;
		frame[6] = (byte) (counter++ & 0xff);
		System.arraycopy(cmd, 0, frame, 7, cmd.length);
		System.arraycopy(data, 0, frame, 7 + cmd.length, data.length);
		frame[frame.length - 1] = check(frame, 2, frame.length - 1);
		return frame;
	}

	public static byte[] smartBox2701ForHeavyduty(byte[] data) {
		// Three data bytes give length 8 and a 10-byte frame: marker, length, 27 01, data, check.
		int length = data.length + 5;
		byte[] frame = new byte[length + 2];
		frame[0] = 0x55;
		frame[1] = (byte) 0xaa;
		frame[2] = (byte) (length >> 8);
		frame[3] = (byte) length;
		frame[4] = 0x27;
		frame[5] = 0x01;
		System.arraycopy(data, 0, frame, 6, data.length);
		frame[frame.length - 1] = check(frame, 2, frame.length - 1);
		return frame;
	}

	/** The XOR of frame's bytes from, up to to (the frames' check byte). */
	public static byte check(byte[] frame, int from, int to) {
		byte bcc = 0;
		for (int i = from; i < to; i++) {
			bcc ^= frame[i];
		}
		return bcc;
	}
}
