/*
 * Reassembles framed replies from a device input stream and hands each complete frame to the
 * IPhysics link. run() appends every read to fullBuffer and drops any bytes before a 55aaf8f0
 * marker. Once the buffered bytes reach the size taken from the frame header, it passes that frame
 * as hex to setCommand, triggers the bridge and cancels the pending timer. fullBuffer, flag,
 * totalLength and length carry a partial frame across reads and are reset after each delivered
 * frame.
 */
package com.renvenix.physics.utils;

import com.renvenix.physics.impl.IPhysics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 烧写固件
 *
 */
public class
DownloadBinReadByte implements Runnable {
    private InputStream mInStream;
    private OutputStream mOutStream;

    private byte[] fullBuffer = new byte[0];
    private int flag = 0;

    /**
     * Frame size in bytes: 7 plus the length field. While it is still 7, the length of the current
     * frame has not been added yet.
     */
    private int totalLength = 7;
    private int length = 0;

    private IPhysics mIPhysics;

    public DownloadBinReadByte(IPhysics pIPhysics, InputStream inputStream, OutputStream outputStream) {
        mInStream = inputStream;
        mOutStream = outputStream;
        mIPhysics = pIPhysics;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024];
        int bytes;
        while (true) {
            try {
                bytes = mInStream.read(buffer);
                if (bytes < 0) {
                    break;
                }
                byte[] ontBuffer = ByteHexHelper.cutOutByte(buffer, bytes);
                if (fullBuffer != null && fullBuffer.length > 0) {
                    byte[] bugBuffer = ByteHexHelper.getMergeBytes(fullBuffer, ontBuffer);
                    fullBuffer = null;
                    fullBuffer = bugBuffer;
                } else {
                    fullBuffer = ontBuffer;
                }
                String order = ByteHexHelper.bytesToHexString(fullBuffer);
                // Only a marker found past position 0 trims the data. A marker already at the
                // start needs no cut. A match at an odd index straddles two bytes and is skipped.
                int sites = order.indexOf("55aaf8f0");
                while (sites > 0 && sites % 2 != 0) {
                    sites = order.indexOf("55aaf8f0", sites + 1);
                }
                if (order.length() > 8 && sites > 0) {
                    order = order.substring(sites);
                    fullBuffer = ByteHexHelper.hexStringToBytes(order);
                }
                // flag is the buffered byte count, since each byte takes two hex characters.
                flag = order.length() / 2;
                if (flag >= 1 && order.substring(0, 2).equalsIgnoreCase("55")) {
                    if (flag >= 2 && order.substring(2, 4).equalsIgnoreCase("aa")) {
                        if (flag >= 6) {
                            // Bytes 4 and 5 (hex characters 8 to 11) hold the length field, so at
                            // least 6 buffered bytes are needed before reading it.
                            length = ByteHexHelper.intPackLength(order.substring(8, 12));
                            // The length is added only once per frame, so later partial reads
                            // don't grow totalLength again. For example, a length of 16 gives a
                            // totalLength of 23, and the frame is delivered once 23 bytes are
                            // buffered.
                            if (totalLength == 7) {
                                totalLength += length;
                            }
                            if (flag >= totalLength) {
                                if (mIPhysics != null) {
                                    // Only the first totalLength bytes are passed as the command.
                                    // Cancelling the timer stops the timeout that was scheduled
                                    // when the command was written.
                                    mIPhysics.setCommand(ByteHexHelper.bytesToHexString(fullBuffer).substring(0, totalLength * 2));
                                    mIPhysics.getBridge().putData();
                                    if (mIPhysics.getTimer() != null) {
                                        mIPhysics.getTimer().cancel();
                                    }
                                }
                                // Resets the state to wait for the next frame, and any bytes after
                                // this frame in fullBuffer are dropped.
                                totalLength = 7;
                                length = 0;
                                flag = 0;
                                fullBuffer = new byte[0];
                            }
                        }
                    }
                }
                flag = 0;
                buffer = new byte[1024];
            } catch (IOException e) {
                // The loop ends here or at the end of the stream.
                break;
            }
        }
    }

    /**
     * Writes the raw bytes to the device. A failed write is only printed, so callers get no error.
     */
    public void write(byte[] buffer) {
        try {
            mOutStream.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes both streams. A read in run() that then fails with IOException ends its loop.
     */
    public void cancel() {
        try {
            mInStream.close();
            mOutStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
