/*
 * Finds a printer on the local network over UDP, shows the result on screen, and sends the printer
 * either a text test page or a screenshot turned into an image, over TCP port 7001. Discovery
 * pairs a ReadFromPrint receiver thread with a sender thread that sends a probe datagram to port
 * 988 every second on the shared MulticastSocket ms. The receiver stores strIp and strMsg and
 * reports FIND_PRINTER or NOTFINDPRINT to the handler, which also recreates ms for the next
 * search. Printing runs on printWords or printPage threads, which call printWord or printBmp, post
 * a toast through resultToast and send PRINT_END so the handler re-enables the buttons. The flag
 * bIsFindPrinter is shared by all these threads and the timers; it ends the probe loop and cancels
 * pending delayed searches.
 */
package com.renvenix.wifiprinter;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Timer;
import java.util.TimerTask;

public class PrintTest extends Fragment {
    /**
     * Status values printBmp can return from the printer's final status byte; each is a single bit
     * (0x01, 0x02, 0x04, 0x08, 0x80), and resultToast compares them for exact equality.
     */
    public static final int ERROR_PRINT_JAM = 0X01;
    public static final int ERROR_PRINT_WILL_NO_PAPER = 0X02;
    public static final int ERROR_PRINT_NO_PAPER = 0X04;
    public static final int ERROR_PRINT_ACTUATOR_FAULT = 0X08;
    public static final int ERROR_PRINT_HEAD_OVERHEATING = 0X80;
    /**
     * Local result codes above 255, so they cannot equal a status byte read by readUnsignedByte:
     * PRINT_CONNECT_ERROR when a socket cannot be opened, PRINT_NOT_CONNECT when a later write or
     * read in printBmp fails.
     */
    public static final int PRINT_CONNECT_ERROR = 0xFFE;
    public static final int PRINT_NOT_CONNECT = 0xFFF;
    public static final int SUCCESS_PRINT = 0;
    /**
     * Values for msg.what sent to handler; they only need to differ from each other.
     */
    private static final int PRINT_END = 305;
    private static final int FIND_PRINTER = 304;
    private static final int NOTFINDPRINT = 306;
    private static final int CUR_CONNECT = 307;
    private static final int CONNECT = 308;
    private static final int NOTCONNECT = 309;
    /**
     * Receive timeout for ms in milliseconds; a receive that waits longer throws, which
     * ReadFromPrint treats as a failed search.
     */
    private static final int TIMEOUT = 10000;
    /**
     * Dot width of a print line; zoomBitmap scales screenshots to it, and printBmp sends the width
     * as two bytes, so 384 gives 128 and 1.
     */
    public static final int PRINT_WIDTH = 384;

    Context context;
    Button btnSet, btnPrintTest, btncheck, btnHelp, btnBmp, btnFindPrinter;
    /**
     * Streams of the connection opened by printBmp, kept in fields and closed at the end of that
     * method.
     */
    DataOutputStream dos = null;
    DataInputStream in = null;
    TextView editShow = null;
    TextView editconnect = null;

    LinearLayout line2btn, linehelp;
    MyWifiDialog dialog;

    String strStyle;
    String strSSID;
    String strPWD;
    /**
     * Image printed by printBmp; the btnBmp click sets it before printPage starts, and printBmp
     * needs it set.
     */
    Bitmap bmp;

    Thread m_printWords = null;
    Thread m_printPage = null;
    Thread m_readFromPrint = null;

    /**
     * Becomes true when the receiver matches a reply or the handler processes a search result;
     * while it is true the probe loop stops and the delayed searches are skipped.
     */
    boolean bIsFindPrinter = false;
    boolean bIsFindcurLAN = true;
    boolean bisNeedloop = true;
    /**
     * When true, a successful discovery immediately prints a text test page; btnFindPrinter clears
     * it and btnPrintTest sets it. It starts true, so a printer found by the automatic search
     * after launch also gets the test print.
     */
    boolean bIsPrinting = true;

    /**
     * Written by the receiver thread and read later by the handler and by the btnBmp click.
     */
    private String strIp, strMsg;
    /**
     * Shared UDP socket for both discovery threads; the sender closes it when discovery ends, so a
     * new one is made in onCreateView and in the FIND_PRINTER and NOTFINDPRINT handlers before
     * another search.
     */
    private MulticastSocket ms;
    private WifiManager wifimanager;
    String hostName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates the layout with the theme of Constant.contextThemeWrapper, wires all six
        // buttons to ClickListener, loads the saved Wi-Fi settings and queues delayed searches.
        context = getActivity();
        LayoutInflater localInflater = inflater
                .cloneInContext(Constant.contextThemeWrapper);
        View view = localInflater.inflate(R.layout.activity_print_test,
                container, false);
        line2btn = (LinearLayout) view.findViewById(R.id.line2btn);
        // 8 is the value of View.GONE, so the retry row starts hidden.
        line2btn.setVisibility(8);

        btnSet = (Button) view.findViewById(R.id.btnSettin);
        btncheck = (Button) view.findViewById(R.id.check);
        btnPrintTest = (Button) view.findViewById(R.id.btnWord);
        btnBmp = (Button) view.findViewById(R.id.btnBmp);
        btnHelp = (Button) view.findViewById(R.id.btnHelp);
        btnFindPrinter = (Button) view.findViewById(R.id.btnFind);
        linehelp = (LinearLayout) view.findViewById(R.id.linefind);

        btnPrintTest.setOnClickListener(new ClickListener());
        btnBmp.setOnClickListener(new ClickListener());
        btnHelp.setOnClickListener(new ClickListener());
        btnFindPrinter.setOnClickListener(new ClickListener());
        btnSet.setOnClickListener(new ClickListener());
        btncheck.setOnClickListener(new ClickListener());

        editShow = (TextView) view.findViewById(R.id.show);
        editconnect = (TextView) view.findViewById(R.id.connectinfo);
        // Saved settings; a null strSSID selects the 4 s delayed search below and the plain
        // display in CUR_CONNECT.
        strSSID = MySharedPreferences.getSSIDKeyValue(context, "SSID");
        strStyle = MySharedPreferences.getSSIDKeyValue(context, "Style");
        strPWD = MySharedPreferences.getSSIDKeyValue(context, "PassWord");

        linehelp.setVisibility(View.GONE);
        editShow.setText(context.getResources().getString(R.string.find_printer));

        if (strSSID != null)
            bIsFindcurLAN = true;
        else {
            Timer timer = new Timer();                        //延迟4s后查找局域网内打印机
            timer.schedule(new TimerTask() {
                public void run() {
                    // The TimerTask runs on a timer thread, so findPrinter is posted to the
                    // handler's thread, where its view updates are made; the check skips the
                    // search if a printer was already found.
                    if (!bIsFindPrinter)
                        handler.post(() -> findPrinter());
                }
            }, 4000);
        }

        btnPrintTest.setVisibility(View.GONE);
        // Gives ms a usable socket for the first findPrinter call.
        try {
            ms = new MulticastSocket();
            ms.setSoTimeout(TIMEOUT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wifimanager.isWifiEnabled())
            wifimanager.setWifiEnabled(true);                                                              //wifi是否打开
        // CONNECT queues another search 12 s later, so with no saved SSID two delayed searches are
        // pending and the second runs only if bIsFindPrinter is still false.
        handler.sendEmptyMessage(CONNECT);
        return view;
    }

    /**
     * Applies every discovery and print result to the views on the thread that created the
     * fragment; background threads reach it only through messages or posts.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FIND_PRINTER: {
                    // Marking the printer found here as well as in the receiver keeps the pending
                    // timers from starting another search.
                    bIsFindPrinter = true;
                    btnFindPrinter.setText(context.getResources().getString(R.string.FindPrinter));
                    btnFindPrinter.setBackgroundResource(R.drawable.printer_select_btn_hui);
                    line2btn.setVisibility(View.GONE);
                    btnFindPrinter.setEnabled(true);
                    // msg.obj holds the found-printer text built by ReadFromPrint.
                    String stringInfo = msg.obj.toString() + "\r\n" + context.getResources().getString(R.string.PrinterReady) + "\r\n";
                    editShow.setTextColor(context.getResources().getColor(R.color.black));
                    editShow.setText(stringInfo);
                    btnPrintTest.setVisibility(View.VISIBLE);
                    linehelp.setVisibility(View.VISIBLE);
                    try {        //连接UDP收
                        // The sender thread closes ms once bIsFindPrinter turns true, so a fresh
                        // socket is needed for any later search.
                        ms = new MulticastSocket();
                        ms.setSoTimeout(TIMEOUT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Test print path: the text is the reply message plus the address, sent on a
                    // worker thread because printWord opens a socket; the button stays unclickable
                    // until PRINT_END.
                    if (bIsPrinting) {
                        btnPrintTest.setClickable(false);
                        String Info = ("" + strMsg + "")
                                + strIp + "";
                        m_printWords = new printWords(strIp, Info);
                        m_printWords.start();
                    }

                }
                break;
                // Sent by both print threads after their toast; msg.obj holds the result, but only
                // re-enabling the buttons happens here.
                case PRINT_END:
                    btnPrintTest.setClickable(true);
                    btnBmp.setClickable(true);
                    break;
                case NOTFINDPRINT: {
                    // Setting the flag on failure also ends the probe loop in findPrinter, which
                    // then closes ms.
                    bIsFindPrinter = true;
                    btnFindPrinter.setEnabled(true);
                    btnFindPrinter.setText(context.getResources().getString(R.string.retry));
                    // The retry button colour follows Constant.TYPE; values other than 0 to 3
                    // leave the background unchanged.
                    switch (Constant.TYPE) {
                        case 0:
                            btnFindPrinter.setBackgroundResource(R.drawable.printer_select_btn_red);
                            break;
                        case 1:
                            btnFindPrinter.setBackgroundResource(R.drawable.printer_select_btn_blue);
                            break;
                        case 2:
                            btnFindPrinter.setBackgroundResource(R.drawable.printer_select_btn_blueviolet);
                            break;
                        case 3:
                            btnFindPrinter.setBackgroundResource(R.drawable.printer_select_btn_green);
                            break;
                    }
                    String notfindinfo = msg.obj.toString() + "\r\n";
                    editShow.setTextColor(context.getResources().getColor(R.color.red));
                    editShow.setText(notfindinfo);
                    line2btn.setVisibility(View.VISIBLE);
                    linehelp.setVisibility(View.VISIBLE);
                    btnPrintTest.setVisibility(View.GONE);
                    try {            //连接UDP 收
                        ms = new MulticastSocket();
                        ms.setSoTimeout(TIMEOUT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    btnPrintTest.setVisibility(View.GONE);
                }
                break;
                case CUR_CONNECT:                     //判断是否连接WIFI
                    // msg.obj describes the current network. When an SSID was saved, text
                    // containing it is shown in black; otherwise one of the two red branches
                    // clears the status, hides the print button and shows the retry rows.
                    String curLanInfo = msg.obj.toString();
                    if (strSSID != null) {          //如果已连接过WIFI，判断连接成功？连接别的WIFI？
                        if (curLanInfo.indexOf(strSSID) != -1) {
                            editconnect.setTextColor(context.getResources().getColor(R.color.black));
                            editconnect.setText(curLanInfo);
                        } else if (curLanInfo.indexOf("") != -1) {
                            editconnect.setTextColor(context.getResources().getColor(R.color.red));
                            editconnect.setText(context.getResources().getString(R.string.curnotConnet));
                            editShow.setText("");
                            line2btn.setVisibility(View.VISIBLE);
                            linehelp.setVisibility(View.VISIBLE);
                            btnPrintTest.setVisibility(View.GONE);
                        } else {
                            editconnect.setTextColor(context.getResources().getColor(R.color.red));
                            editconnect.setText(curLanInfo + "  " + context.getResources().getString(R.string.curConnet1));
                            editShow.setText("");
                            line2btn.setVisibility(View.VISIBLE);
                            linehelp.setVisibility(View.VISIBLE);
                            btnPrintTest.setVisibility(View.GONE);
                        }
                    } else
                        editconnect.setText(curLanInfo);  //显示工具在哪个局域网上
                    break;
                case CONNECT:
                    // Clears bIsFindcurLAN and queues a search 12 s later unless a printer is
                    // found first.
                    editconnect.setTextColor(context.getResources().getColor(R.color.black));
                    bIsFindcurLAN = false;
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            if (!bIsFindPrinter)
                                handler.post(() -> findPrinter());
                        }
                    }, 12000);
                    break;
                case NOTCONNECT:
                    // Appends the failure text to whatever connection info is already shown.
                    editconnect.setTextColor(context.getResources().getColor(R.color.red));
                    editconnect.append("\n" + context.getResources().getString(R.string.connetfailed));
                    line2btn.setVisibility(View.VISIBLE);
                    linehelp.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Receiver half of discovery: waits for replies on the socket it was given and stops on the
     * first match, after the 12 s deadline, or on any exception, reporting to handler.
     */
    private class ReadFromPrint extends Thread {
        MulticastSocket ms;

        ReadFromPrint(MulticastSocket ms1) {
            ms = ms1;
        }

        @Override
        public void run() {
            byte[] buf = new byte[1024];
            DatagramPacket dp = new DatagramPacket(buf, buf.length);
            // The deadline is checked only after a packet arrives; when nothing arrives,
            // ms.receive throws after TIMEOUT (10 s) instead and the catch reports failure.
            long endTime = System.currentTimeMillis() + 12000;
            try {
                while (true) {
                    ms.receive(dp);
                    InetAddress Inet = dp.getAddress();

                    // InetAddress.toString has the form "hostname/address", so dropping the first
                    // character leaves the dotted address when no host name was resolved.
                    strIp = Inet.toString().substring(1);
                    // Only the received length is decoded, so leftover bytes from a longer earlier
                    // packet in buf are ignored.
                    strMsg = new String(buf, 0, dp.getLength());
                    if (strMsg.indexOf("") != -1) {
                        // The reply is rebuilt from its first "(" onward; a reply without "("
                        // makes indexOf return -1, substring throws, and the catch reports
                        // NOTFINDPRINT unless a printer was already found.
                        int n = strMsg.indexOf("(");
                        strMsg = "X-431Printer" + strMsg.substring(n);
                        // Setting the flag before posting stops the sender's probe loop within
                        // about a second.
                        bIsFindPrinter = true;
                        Message msg = new Message();
                        msg.what = FIND_PRINTER;
                        msg.obj = context.getResources().getString(R.string.FindPrinterOK) + ":\r\n" + strMsg + "" + strIp;
                        handler.sendMessage(msg);
                        // Broadcasts the found address under the action "WifiprinterIP" with extra
                        // "strIP" for other components.
                        Intent intent = new Intent();
                        intent.setAction("WifiprinterIP");
                        intent.putExtra("strIP", strIp);
                        context.sendBroadcast(intent);
                        return;
                    }
                    if (System.currentTimeMillis() > endTime) {  //超时
                        Message msg = new Message();
                        msg.what = NOTFINDPRINT;
                        msg.obj = context.getResources().getString(R.string.FindPrinterFailed);
                        handler.sendMessage(msg);
                        return;
                    }
                }
            } catch (Exception e) {
                // Reports failure only if no printer has been found; this covers the receive
                // timeout and a closed or failing socket.
                if (!bIsFindPrinter) {
                    Message msg = new Message();
                    msg.what = NOTFINDPRINT;
                    msg.obj = context.getResources().getString(R.string.FindPrinterFailed);
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resets the LAN and loop flags each time the fragment returns to the foreground; no search is
     * started here.
     */
    public void onResume() {
        bIsFindcurLAN = true;
        bisNeedloop = true;
        super.onResume();
    }

    /**
     * Resets the status views and disables the find button until a result arrives, then starts
     * discovery; both the find and test buttons call it.
     */
    public void SearchPrinter() {
        editconnect.setText("");
        linehelp.setVisibility(View.GONE);
        line2btn.setVisibility(View.GONE);
        btnPrintTest.setVisibility(View.GONE);
        editShow.setText(context.getResources().getString(R.string.find_printer));
        btnFindPrinter.setEnabled(false);
        findPrinter();
    }

    /**
     * Starts the receiver first, then sleeps 500 ms on the calling thread before starting the
     * sender, giving the receiver time to begin listening before the first probe goes out.
     */
    private void findPrinter() {
        editShow.setTextColor(context.getResources().getColor(R.color.black));
        m_readFromPrint = new ReadFromPrint(ms);
        m_readFromPrint.start();

        try {
            Thread.sleep(500);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        new Thread() {
            public void run() {
                try {
                    // Clearing the flag lets a new search run after an earlier one ended with it
                    // set; the receiver or handler sets it again to end the loop.
                    bIsFindPrinter = false;
                    ms.setTimeToLive(1);                //设置生命周期
                    byte[] data = "".getBytes();
                    InetAddress address = InetAddress.getByName("");
                    // Probe datagram to UDP port 988, sent on the same socket the receiver reads
                    // replies from.
                    DatagramPacket dataPacket = new DatagramPacket(data, data.length, address, 988);
                    // Resends every second until bIsFindPrinter becomes true; the loop has no
                    // limit of its own.
                    while (!bIsFindPrinter) {
                        ms.send(dataPacket);
                        Thread.sleep(1000);    //1s 搜一次
                    }
                    // Closes ms once discovery ends; exceptions here or in the loop are only
                    // printed, and the handler creates a new socket before the next search.
                    ms.leaveGroup(address);         //断开连接
                    ms.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Sends strWord as text over a new TCP connection to port 7001, then closes it. Returns
     * SUCCESS_PRINT unless opening or closing the socket throws, because PrintWriter reports its
     * own write errors only through checkError.
     */
    public int printWord(String strIP, String strWord) {
        Socket clientSocket = null;
        int resultCode = SUCCESS_PRINT;
        try {
            clientSocket = new Socket(strIP, 7001);
            PrintWriter out = new PrintWriter(clientSocket.getOutputStream(), true);
            out.write(strWord);              //发送要打印的字符串
            out.flush();
            out.close();
            clientSocket.close();
        } catch (UnknownHostException e) {
            resultCode = PRINT_CONNECT_ERROR;
            e.printStackTrace();
        } catch (IOException e) {
            resultCode = PRINT_CONNECT_ERROR;
            e.printStackTrace();
        }
        return resultCode;
    }

    /**
     * Streams bmp to the printer in bands 24 dots high over TCP port 7001 and returns the
     * printer's final status byte. Returns PRINT_CONNECT_ERROR when the connection cannot be
     * opened and PRINT_NOT_CONNECT when a later write or read fails; only the red channel of bmp
     * is tested.
     */
    public int printBmp(String strIP) {
        int resultCode = PRINT_NOT_CONNECT;
        Socket socket = null;

        try {
            socket = new Socket(strIP, 7001);
            dos = new DataOutputStream(socket.getOutputStream());
            in = new DataInputStream(socket.getInputStream());
        } catch (UnknownHostException e) {
            resultCode = PRINT_CONNECT_ERROR;
            e.printStackTrace();
            return resultCode;
        } catch (IOException e) {
            resultCode = PRINT_CONNECT_ERROR;
            e.printStackTrace();
            return resultCode;
        }
        // printext is reused, first as a 3-byte setup command and then as the three bytes of each
        // 24-pixel column; it is zeroed after every write because bits are added with +=.
        byte printext[] = new byte[3];
        byte printest[] = new byte[3];

        // Setup sequence sent once before any band; its third byte stays 0.
        printext[0] = 27;
        printext[1] = 51;
        try {
            dos.write(printext, 0, printext.length);
            printext[0] = 0;
            printext[1] = 0;
            printext[2] = 0;
        } catch (IOException e) {
            resultCode = PRINT_NOT_CONNECT;
            e.printStackTrace();
            return resultCode;
        }
        // printest follows each band; its third byte keeps its default 0.
        printest[0] = 27;
        printest[1] = 74;
        byte buffst[] = new byte[]{};

        // Band header repeated before every band: three fixed bytes, then the width as low and
        // high byte, so width 384 gives 128 and 1.
        byte buff[] = new byte[5];
        buff[0] = 27;
        buff[1] = 42; // 24点
        buff[2] = 33;
        buff[3] = (byte) (bmp.getWidth() % 256);
        buff[4] = (byte) (bmp.getWidth() / 256);

        // The band count is height / 24 + 1, so height 100 gives 5 bands covering rows 0 to 119;
        // rows 100 to 119 fail the bound check below and are sent as zero bits.
        for (int j = 0; j < bmp.getHeight() / 24 + 1; j++) {

            try {
                dos.write(buff, 0, buff.length);
            } catch (IOException e) {
                resultCode = PRINT_NOT_CONNECT;
                e.printStackTrace();
                return resultCode;
            }
            // Each column i of the band is packed top to bottom into 3 bytes: pixel row k sets bit
            // 128 >> (k % 8) of byte k / 8, so k = 10 adds 32 to the second byte.
            for (int i = 0; i < bmp.getWidth(); i++) {
                for (int k = 0; k < 24; k++) {
                    if (j * 24 + k < bmp.getHeight())//防止超界
                    {
                        // A pixel is printed when its red channel is 0, which after bitmapFanzhuan
                        // means black.
                        if (Color.red(bmp.getPixel(i, j * 24 + k)) == 0) {
                            printext[k / 8] += (byte) (128 >> (k % 8));
                        }
                    }

                }
                try {
                    dos.write(printext, 0, printext.length);
                    printext[0] = 0;
                    printext[1] = 0;
                    printext[2] = 0;
                } catch (IOException e) {
                    resultCode = PRINT_NOT_CONNECT;
                    e.printStackTrace();
                    return resultCode;
                }
            }
            try {
                // On every tenth band, starting with the first, the code writes buffst and then
                // blocks for a one-byte reply; printest is sent only when that byte is 0. A closed
                // stream throws EOFException, which is an IOException and so gives
                // PRINT_NOT_CONNECT.
                if (j % 10 == 0) {
                    dos.write(buffst);
                    if (in.readByte() == 0) {
                        dos.write(printest, 0, printest.length);
                    }
                } else {
                    dos.write(printest, 0, printest.length);
                }
            } catch (IOException e) {
                resultCode = PRINT_NOT_CONNECT;
                e.printStackTrace();
                return resultCode;
            }
        }
        // After the last band, two more writes come before a blocking read of the status byte,
        // which becomes the return value.
        try {
            dos.write(new byte[]{});
            dos.write(new byte[]{});
            // Unsigned, so the overheating status 0x80 matches ERROR_PRINT_HEAD_OVERHEATING.
            resultCode = in.readUnsignedByte();

        } catch (IOException e) {
            resultCode = PRINT_NOT_CONNECT;
        } finally {
            // The streams and socket are closed here; the inner finally closes the socket again in
            // case closing a stream threw.
            try {
                dos.close();
                in.close();
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return resultCode;
    }

    /**
     * Worker for the text test: prints, posts the toast, then sends PRINT_END so the handler makes
     * the buttons clickable again.
     */
    class printWords extends Thread {
        String msg, ip;

        public printWords(String strIp, String strMsg) {
            ip = strIp;
            msg = strMsg;
        }

        public void run() {
            int result = printWord(ip, msg);
            resultToast(result);
            handler.obtainMessage(PRINT_END, result).sendToTarget();
        }
    }

    /**
     * Worker for the image print, with the same sequence as printWords but using printBmp.
     */
    class printPage extends Thread {
        String ip;

        public printPage(String strIp) {
            ip = strIp;
        }

        public void run() {
            int result = printBmp(ip);
            resultToast(result);
            handler.obtainMessage(PRINT_END, result).sendToTarget();
        }
    }

    /**
     * A new instance is attached to each of the six buttons; it tells them apart by comparing the
     * clicked view with the fields.
     */
    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // btnFindPrinter and btnPrintTest both start a search and differ only in bIsPrinting,
            // which decides whether FIND_PRINTER prints the text test afterwards.
            if (view == btnFindPrinter) {
                bIsPrinting = false;
                SearchPrinter();//搜索打印机
            }
            if (view == btnPrintTest) {
                bIsPrinting = true;
                SearchPrinter();//搜索打印机
            } else if (view == btnBmp) {
                // 打印界面
                bmp = screenShot();
                // The screenshot is scaled to 384 dots wide and reduced to black and white, then
                // printPage sends it to the address of the last discovery; btnBmp stays
                // unclickable until PRINT_END.
                bmp = zoomBitmap(bmp);
                bmp = bitmapFanzhuan(bmp);
                btnBmp.setClickable(false);
                m_printPage = new printPage(strIp);
                m_printPage.start();
            } else if (view == btnHelp) {// 帮助界面
                // Opens HelpActivity with extra PAGE set to 3.
                Intent intent = new Intent(context, HelpActivity.class);
                intent.putExtra("PAGE", 3);
                startActivity(intent);
            } else if (view == btnSet) {
                editconnect.setText("");
                editShow.setText("");
                line2btn.setVisibility(View.GONE);
                // Broadcasts a step change (4 here, 1 for btncheck) under the action
                // "WifiprinterStep"; the status views are cleared first.
                Intent intent = new Intent();
                intent.setAction("WifiprinterStep");
                intent.putExtra("step", 4);
                context.sendBroadcast(intent);
            } else if (view == btncheck) {
                editconnect.setText("");
                editShow.setText("");
                line2btn.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.setAction("WifiprinterStep");
                intent.putExtra("step", 1);
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * 截屏
     */
    public Bitmap screenShot() {

        // Returns the drawing cache of the activity's whole decor view; the cache stays enabled
        // after the call.
        View cv = getActivity().getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        Bitmap bmp = cv.getDrawingCache();
        return bmp;

    }

    /**
     * 放大缩小图片
     */
    public Bitmap zoomBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The width factor is exactly 384 / width, but the target height goes through integer
        // division first: 1080 x 1920 gives 1920 * 384 / 1080 = 682, then 682 / 1920 ≈ 0.3552
        // against a width factor of about 0.3556.
        float scaleWidht = ((float) 384) / width;
        float scalehight = ((float) (height * PRINT_WIDTH / width)) / height;
        matrix.postScale(scaleWidht, scalehight);
        // createBitmap applies the matrix with filtering, so that example comes out at about 384
        // by 682.
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, true);
        return newbmp;
    }

    /**
     * 调整图片对比度和亮度
     */
    public Bitmap bitmapDuiBi(Bitmap bm) {
        // Builds a 4x5 colour matrix that doubles R, G and B and adds 50 to each, so red 100
        // becomes 250 and red 120 is clamped to 255; alpha is doubled with no offset. The result
        // is drawn into a new ARGB_8888 bitmap of the same size.
        ColorMatrix cm = new ColorMatrix();
        float contrast = 2f;
        float brightness = 50f;
        Bitmap bmp = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(),
                Bitmap.Config.ARGB_8888);
        cm.set(new float[]{contrast, 0, 0, 0, brightness, 0, contrast, 0,
                0, brightness, 0, 0, contrast, 0, brightness, 0, 0, 0, contrast,
                0});
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));

        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(bm, 0, 0, paint);
        return bmp;
    }

    /**
     * 图片二值化（黑白）
     */
    public Bitmap bitmapFanzhuan(Bitmap bmp) {
        // Thresholds each pixel of bmp in place with setPixel and returns the same object, so bmp
        // must be mutable.
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        int red;
        int green;
        int blue;
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int grey = bmp.getPixel(j, i);
                // Channels come from the packed ARGB int, ignoring alpha. An average below 100
                // turns black, so (120 + 90 + 60) / 3 = 90 becomes black, while (150 + 150 + 150)
                // / 3 = 150 becomes white.
                red = ((grey & 0x00FF0000) >> 16);
                green = ((grey & 0x0000FF00) >> 8);
                blue = (grey & 0x000000FF);
                int avg = (red + green + blue) / 3;
                if (avg < 100) {// 根据效果自己调整，以阀值区分黑白相对
                    bmp.setPixel(j, i, Color.BLACK);

                } else {
                    bmp.setPixel(j, i, Color.WHITE);

                }
            }
        }

        return bmp;

    }

    /**
     * Posts to the main looper because the print threads call it. Each known code shows its
     * message; any other value, such as a status byte with both 0x01 and 0x02 set (3), shows
     * nothing.
     */
    public void resultToast(final int result) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                switch (result) {
                    case SUCCESS_PRINT:
                        Constant.showToast(context,
                                context.getResources().getString(R.string.print_success), 1);
                        break;
                    case ERROR_PRINT_HEAD_OVERHEATING:
                        Constant.showToast(context,
                                context.getResources().getString(R.string.print_head_overheating), 1);
                        break;
                    case ERROR_PRINT_JAM:
                        Constant.showToast(context,
                                context.getResources().getString(R.string.print_jam), 1);
                        break;
                    case ERROR_PRINT_WILL_NO_PAPER:
                        Constant.showToast(context,
                                context.getResources().getString(R.string.print_will_nopaper), 1);
                        break;
                    case ERROR_PRINT_NO_PAPER:
                        Constant.showToast(context,
                                context.getResources().getString(R.string.print_no_paper), 1);
                        break;
                    case ERROR_PRINT_ACTUATOR_FAULT:
                        Constant.showToast(context,
                                context.getResources().getString(R.string.print_Actuator_fault), 1);
                        break;
                    case PRINT_CONNECT_ERROR:
                        Constant.showToast(context,
                                context.getResources().getString(R.string.Communiterror), 1);
                        break;
                    case PRINT_NOT_CONNECT:
                        Constant.showToast(context,
                                context.getResources().getString(R.string.print_connect_printer), 1);
                        break;
                    default:
                        break;
                }

            }
        });
    }
}
