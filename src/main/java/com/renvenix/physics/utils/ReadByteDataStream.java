/*
 * Runs on its own thread and turns the link's byte stream into device frames. run keeps a
 * carry-over array, data, that grows with each read and is trimmed by handFrames. handFrames hands
 * every complete frame on and returns the unfinished rest. cancel, called from another thread,
 * ends both the handing on and the loop.
 */
package com.renvenix.physics.utils;

import com.renvenix.physics.impl.IPhysics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the link's input, cuts it into device frames (55 AA F8 F0, a two-byte length, then that
 * many bytes and a check byte: 7 + length in all) and hands each whole frame to
 * IPhysics.setCommand as hex text. Bytes before a frame marker are dropped. Writes go straight to
 * the link's output, so the output stream is not kept here.
 */
public class ReadByteDataStream implements Runnable {
	private static final String TAG = "ReadByteDataStream";
	private static final byte[] MARKER = {0x55, (byte) 0xaa, (byte) 0xf8, (byte) 0xf0};

	private final IPhysics mIPhysics;
	private final InputStream mInStream;
	private volatile boolean isStop = false;

	public ReadByteDataStream(IPhysics pIPhysics, InputStream inputStream, OutputStream outputStream) {
		mIPhysics = pIPhysics;
		mInStream = inputStream;
	}

	@Override
	public void run() {
		byte[] buffer = new byte[1024];
		// Bytes not yet handed on as part of a frame; starts empty and survives between reads.
		byte[] data = new byte[0];
		while (!isStop) {
			int bytes;
			try {
				bytes = mInStream.read(buffer);
			} catch (IOException e) {
				MLog.d(TAG, "read end: " + e);
				break;
			}
			// A negative count means the input has ended.
			if (bytes < 0) {
				break;
			}
			data = ByteHexHelper.getMergeBytes(data, ByteHexHelper.cutOutByte(buffer, bytes));
			data = handFrames(data);
		}
	}

	/** Hands on every whole frame in data and gives back what is left of it. */
	private byte[] handFrames(byte[] data) {
		while (true) {
			int start = indexOfMarker(data);
			if (start < 0) {
				// Keeps a tail that may be the start of a marker.
				int keep = Math.min(data.length, MARKER.length - 1);
				// If data ends in 55 AA F8, those three bytes are kept, so an F0 at the start of
				// the next read still completes the marker. No more than three bytes are kept,
				// since four would have matched as a marker.
				return copy(data, data.length - keep, data.length);
			}
			// Fewer than six bytes from the marker on means the length field has not arrived yet,
			// so the tail is kept from the marker.
			if (data.length - start < 6) {
				return copy(data, start, data.length);
			}
			// Length bytes 00 02 give 7 + 2 = 9: four marker bytes, two length bytes, two data
			// bytes and the check byte.
			int total = 7 + (((data[start + 4] & 0xff) << 8) | (data[start + 5] & 0xff));
			if (data.length - start < total) {
				return copy(data, start, data.length);
			}
			// After cancel the frame is still cut off here but no longer handed on.
			if (!isStop) {
				mIPhysics.setCommand(ByteHexHelper.bytesToHexString(copy(data, start, start + total)));
			}
			data = copy(data, start + total, data.length);
		}
	}

	private static int indexOfMarker(byte[] data) {
		for (int i = 0; i + MARKER.length <= data.length; i++) {
			int j = 0;
			while (j < MARKER.length && data[i + j] == MARKER[j]) {
				j++;
			}
			if (j == MARKER.length) {
				return i;
			}
		}
		return -1;
	}

	private static byte[] copy(byte[] data, int from, int to) {
		byte[] out = new byte[to - from];
		System.arraycopy(data, from, out, 0, out.length);
		return out;
	}

	/** Stops handing frames on and closes the input, which ends a read that is waiting. */
	public void cancel() {
		isStop = true;
		try {
			mInStream.close();
		} catch (IOException e) {
			MLog.e(TAG, "cancel: " + e);
		}
	}
}
