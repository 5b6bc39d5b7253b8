/*
 * Builds receipt bitmaps for a diagnosis report and prints a bitmap on a network receipt printer
 * over a TCP socket. The drawBit methods make the text parts through
 * NetPOSPrinterUtil.drawBitSecond, and mixtureBitmap stacks a head over a body. printPic then
 * finds the printer, at the Wi-Fi gateway or a given ip. It sends the image as ESC/POS 24-dot
 * bit-image bands, reads status bytes between bands and returns the final status. Every socket is
 * closed before printPic returns.
 */
package com.renvenix.x431pro.utils.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NetPOSPrinterUtil;
import com.renvenix.padII.R;
import com.renvenix.wifiprinter.PrintTest;
import com.renvenix.x431pro.module.diagnose.model.DiagnoseRunningInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Diagnosis prints on the Wi-Fi receipt printer: the report head and body drawn as bitmaps, and
 * the bitmap sent as ESC/POS 24-dot bands to the printer's port, as the printer screen
 * (PrintTest) prints the screen. The result is PrintTest's: SUCCESS_PRINT, a printer status
 * (ERROR_PRINT_*), PRINT_CONNECT_ERROR or PRINT_NOT_CONNECT.
 */
public class NetPOSPrinterUtilPro {
    public static final int PRINT_PORT = 7001;
    /**
     * Ten seconds, both for connecting and for each status read.
     */
    private static final int TIMEOUT = 10000;

    /** The report head: title, print time and the connector's serial number. */
    public static Bitmap drawBitFirst(Context context) {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        return NetPOSPrinterUtil.drawBitSecond(context,
                context.getString(com.zenmeno.core.R.string.print_automobile_fault_diagnosis_test_report) + "\n"
                        + context.getString(R.string.diagnose_report_date) + date + "\n"
                        + context.getString(R.string.diagnose_report_serialnum)
                        + PreferencesManager.getInstance(context).get("serialNo", "") + "\n");
    }

    /** The head of a printed PDF report, whose own pages hold the rest: the title only. */
    public static Bitmap drawBitFirstPDF(Context context) {
        return NetPOSPrinterUtil.drawBitSecond(context,
                context.getString(com.zenmeno.core.R.string.print_automobile_fault_diagnosis_test_report) + "\n");
    }

    /** The body: the vehicle and the diagnosis path when a running diagnosis is given, then the data. */
    public static Bitmap drawBitSecond(Context context, String data, DiagnoseRunningInfo info) {
        String text = data;
        if (info != null) {
            text = context.getString(R.string.diagnose_report_carname) + info.getCarSoftName() + "\n"
                    + context.getString(R.string.diagnose_report_testpath) + info.getAllTitle() + "\n"
                    + data;
        }
        return NetPOSPrinterUtil.drawBitSecond(context, text);
    }

    /** The two bitmaps one under the other. */
    public static Bitmap mixtureBitmap(Bitmap first, Bitmap second) {
        // The canvas is as wide as the wider part and as tall as both together; the white fill
        // covers the area beside the narrower part.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(first.getWidth(), second.getWidth()),
                first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return bitmap;
    }

    /**
     * Prints on the printer whose hotspot this tablet is on: the Wi-Fi network's gateway.
     */
    public static int printPic(Context context, Bitmap bitmap) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Without DHCP information, or with a zero gateway, the tablet is not on the printer's
        // network.
        int gateway = wifi.getDhcpInfo() == null ? 0 : wifi.getDhcpInfo().gateway;
        if (gateway == 0) {
            return PrintTest.PRINT_NOT_CONNECT;
        }
        // formatIpAddress turns the gateway int into dotted form for the socket address.
        return printPic(context, bitmap, Formatter.formatIpAddress(gateway));
    }

    /** Prints the bitmap, a dot for each black pixel, on the printer at ip. */
    public static int printPic(Context context, Bitmap bitmap, String ip) {
        if (ip == null || ip.length() == 0) {
            return PrintTest.PRINT_NOT_CONNECT;
        }
        Socket socket = new Socket();
        try {
            // A refused or timed-out connect returns PRINT_CONNECT_ERROR, while failures after the
            // connect return PRINT_NOT_CONNECT.
            socket.connect(new InetSocketAddress(ip, PRINT_PORT), TIMEOUT);
            socket.setSoTimeout(TIMEOUT);
        } catch (IOException e) {
            close(socket);
            return PrintTest.PRINT_CONNECT_ERROR;
        }
        try {
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            DataInputStream in = new DataInputStream(socket.getInputStream());
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // ESC J 0 prints the buffered band without extra feed; ESC 3 0 sets line spacing to
            // zero so bands touch.
            byte[] feed = {27, 74, 0};
            out.write(new byte[]{27, 51, 0});
            int[] column = new int[24];
            // height/24+1 bands: height 50 gives 3 bands of 24, 24 and 2 rows; height 48 also
            // gives 3, and the last has 0 rows and is sent blank.
            for (int j = 0; j < height / 24 + 1; j++) {
                // ESC * 33 selects 24-dot double-density images; the width follows as low and high
                // bytes, so 384 becomes 128, 1.
                out.write(new byte[]{27, 42, 33, (byte) (width % 256), (byte) (width / 256)});
                // Three bytes per column hold its 24 dots.
                byte[] band = new byte[width * 3];
                int rows = Math.min(24, height - j * 24);
                for (int i = 0; i < width && rows > 0; i++) {
                    // Reads one column of up to 24 pixels, starting at the band's top row.
                    bitmap.getPixels(column, 0, 1, i, j * 24, 1, rows);
                    for (int k = 0; k < rows; k++) {
                        // Only the red channel is tested, so any pixel with zero red prints a dot,
                        // pure blue included.
                        if (Color.red(column[k]) == 0) {
                            // Dot k goes in byte k/8 of the column, most significant bit on top:
                            // k=10 sets bit 0x20 of byte 1.
                            band[i * 3 + k / 8] |= (byte) (128 >> (k % 8));
                        }
                    }
                }
                out.write(band);
                // The printer reports its status after every tenth band; it feeds on only when ready.
                if (j % 10 != 0 || in.readUnsignedByte() == 0) {
                    out.write(feed);
                }
            }
            out.flush();
            // The status byte the printer sends after the last band is the method's result.
            return in.readUnsignedByte();
        } catch (IOException e) {
            return PrintTest.PRINT_NOT_CONNECT;
        } finally {
            close(socket);
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
