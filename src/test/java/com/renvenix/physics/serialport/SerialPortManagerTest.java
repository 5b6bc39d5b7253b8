/*
 * Tests the serial link against ConnectorStandIn, which is attached at the port path and answers
 * each request through a Responder. Frames are built as hex strings and turned into bytes with
 * ByteHexHelper. The link keeps the latest reply as its command string, so tests first clear it
 * with setCommand("") and then wait for the expected reply. The tests cover opening the port from
 * the Bluetooth screen, relaying lines from a local socket client, firmware commands that wait
 * with a timeout, the download reader's frame search and a read after the connector hangs up.
 */
package com.renvenix.physics.serialport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Looper;
import android.widget.TextView;

import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.physics.utils.Bridge;
import com.renvenix.physics.utils.ByteHexHelper;
import com.renvenix.physics.utils.DownloadBinReadByte;
import com.renvenix.physics.utils.LocalServerSocketThread;
import com.renvenix.physics.utils.WriteByteDataStream;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.activity.bluetooth.BluetoothActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import standin.ConnectorStandIn;

/** The serial link to the connector stand-in: open, frames, broadcasts, relay, firmware download. */
@RunWith(RobolectricTestRunner.class)
public class SerialPortManagerTest {
	private static final String PORT = "/dev/ttyMT0";
	// 55 AA F0 F8, length 4, counter 01, command 27 01, body 02, check byte
	private static final String REQUEST = "55aaf0f800040127010203";
	/**
	 * The reply swaps the two address bytes, carries command 67 01 and ends with the XOR of every
	 * byte after 55 AA: f8^f0^00^04^01^67^01^02 gives 69.
	 */
	private static final String REPLY = "55aaf8f0000401670102" + check("f8f0000401670102");

	/**
	 * The link, its broadcasts and the local socket all run in this one application.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private ConnectorStandIn connector;

	@After
	public void unplug() {
		// Detaching after each test frees the port for the next one; the field stays null when a
		// test never attached a connector.
		if (connector != null) {
			connector.detach();
		}
	}

	@Test
	public void serialPortOpensExchangesFramesAndBroadcastsTheState() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The main screen's button starts the Bluetooth screen; the shadow records the intent,
		// which is then built as its own activity.
		main.showActivity(R.id.btn_check_bluetooth);
		Intent next = shadowOf(main).getNextStartedActivity();
		BluetoothActivity screen = Robolectric.buildActivity(BluetoothActivity.class, next).setup().get();
		TextView status = (TextView) screen.findViewById(R.id.bluetooth_status);

		connector = ConnectorStandIn.attachSerial(PORT, ConnectorStandIn.POSITIVE);
		screen.findViewById(R.id.btn_serialport).performClick();
		// Idling runs the posted status update before the text is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Connected 开启的是串口", status.getText().toString());

		SerialPortManager link = SerialPortManager.getInstance(app);
		// Cleared so the wait below can only end on a reply to this request.
		link.setCommand("");
		// Bytes written straight to the output stream go to the connector, and the link's reader
		// puts the reply into the command string.
		link.getOutputStream().write(ByteHexHelper.hexStringToBytes(REQUEST));
		assertEquals(REPLY, awaitCommand(link));

		// Unplugged, the port no longer opens, and the program is told so.
		connector.detach();
		// Pressing the button again after the detach tries to open the port anew.
		screen.findViewById(R.id.btn_serialport).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Connection failed", status.getText().toString());

		link.stopConnectThread();
		// stopConnectThread leaves the unconnected broadcast as the last one sent.
		assertEquals("com.renvenix.intent.action.DIAG_UNCONNECTED",
				shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
	}

	@Test
	public void localSocketClientLinesAreRelayedToTheConnectorAndBack() throws Exception {
		connector = ConnectorStandIn.attachSerial(PORT, ConnectorStandIn.POSITIVE);
		SerialPortManager.mSerialManager = null; // a new link takes the relay over
		SerialPortManager link = SerialPortManager.getInstance(app);
		// connect returns ret_open when the port opened, after which the local socket server
		// accepts the client below.
		assertEquals(link.ret_open, link.connect(app));

		LocalSocket client = new LocalSocket();
		client.connect(new LocalSocketAddress(LocalServerSocketThread.NAME));
		// A 5 s read timeout makes a missing reply fail readLine instead of hanging the test.
		client.setSoTimeout(5000);
		OutputStream out = client.getOutputStream();
		// The line goes out in upper case and the answer is compared with the lower-case REPLY, so
		// the relay takes upper-case hex in and hands the reply back as one lower-case hex line.
		out.write((REQUEST.toUpperCase() + "\n").getBytes());
		out.flush();
		assertEquals(REPLY, new BufferedReader(new InputStreamReader(client.getInputStream())).readLine());
		client.close();
	}

	@Test
	public void firmwareCommandsWaitForTheirReplyOrTimeOut() throws Exception {
		// The connector does not answer command 24 xx.
		connector = ConnectorStandIn.attachSerial(PORT, new ConnectorStandIn.Responder() {
			public byte[] answer(byte[] command) {
				// The responder sees the command bytes, so command[0] is 24 for the silent frame
				// below; returning null sends no answer.
				return command[0] == 0x24 ? null : ConnectorStandIn.POSITIVE.answer(command);
			}
		});
		SerialPortManager link = SerialPortManager.getInstance(app);
		link.connect(0); // opens the port without the frame reader
		link.setCommand("");
		Bridge bridge = new Bridge();
		link.setBridge(bridge);
		// The download reader runs on its own thread, setting the command and signalling the
		// bridge when a reply arrives.
		new Thread(new DownloadBinReadByte(link, link.getInputStream(), link.getOutputStream())).start();

		// the reply has 2 s (however slow the machine); after them the command is still not waiting
		long sent = System.currentTimeMillis();
		new WriteByteDataStream(ByteHexHelper.hexStringToBytes(REQUEST), 2000, link).run();
		// getData waits up to 5 s and is true once the reader has handed the reply over.
		assertTrue(bridge.getData(5000));
		assertEquals(REPLY, link.getCommand());
		// Sleeps until 2.2 s after sending, past the 2 s timeout, so a timeout still pending would
		// have fired by then.
		Thread.sleep(Math.max(0, sent + 2200 - System.currentTimeMillis()));
		assertEquals(false, link.getCommand_wait()); // the reply cancelled the timeout

		WriteByteDataStream silent = new WriteByteDataStream(ByteHexHelper.hexStringToBytes("55aaf0f800040124010203"), 100, link);
		silent.run();
		silent.cancel(); // returns once the wait time has run out
		// Command 24 01 gets no answer, so after its 100 ms the link stays marked as waiting.
		assertTrue(link.getCommand_wait());
	}

	@Test
	public void downloadReaderSkipsAMarkerAtAnOddHexIndexAndEndsAtTheEndOfTheStream() {
		SerialPortManager link = SerialPortManager.getInstance(app);
		link.setCommand("");
		link.setBridge(new Bridge());
		// 05 5A AF 8F 0F reads as hex "055aaf8f0f", which holds "55aaf8f0" at index 1.
		byte[] input = ByteHexHelper.hexStringToBytes("055aaf8f0f" + REPLY);
		// Runs on the test thread with no output stream and returns when the byte stream ends.
		new DownloadBinReadByte(link, new ByteArrayInputStream(input), null).run();
		// Only the marker that starts at an even hex index, the real REPLY, is taken.
		assertEquals(REPLY, link.getCommand());
	}

	@Test
	public void readAtTheEndOfTheStreamGivesAnEmptyResult() throws Exception {
		connector = ConnectorStandIn.attachSerial(PORT, ConnectorStandIn.POSITIVE);
		// The port opened at the attached path is read directly.
		SerialPort port = SerialPort.getInsance();
		connector.detach(); // the connector hangs up: a waiting read fails, later reads see the end
		port.read(port);
		// Two zero bytes are what read gives when there is no data.
		assertArrayEquals(new byte[] {0, 0}, port.read(port));
		port.close();
	}

	private static String awaitCommand(SerialPortManager link) throws Exception {
		Await.until(() -> link.getCommand().equals(REPLY));
		return link.getCommand();
	}

	private static String check(String hex) {
		byte c = 0;
		// XOR of all bytes gives the expected check byte.
		for (byte b : ByteHexHelper.hexStringToBytes(hex)) {
			c ^= b;
		}
		return ByteHexHelper.bytesToHexString(new byte[] {c});
	}
}
