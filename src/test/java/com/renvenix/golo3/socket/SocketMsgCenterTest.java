/*
 * Sends connector commands over TCP to ConnectorStandIn on loopback and checks the replies and the
 * link states. A server socket accepts one peer on a background thread and runs ConnectorStandIn
 * on it with POSITIVE answers. The message center reports link states to its error listener. The
 * test checks the connect state, then a send whose listener gets the reply, then a blocking send
 * that fills a Msg. Finally it closes the peer and checks the read-failure state. The lists are
 * Vectors because other threads add to them.
 */
package com.renvenix.golo3.socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.renvenix.padII.Await;

import com.renvenix.golo3.socket.connect.IConnectErrorListener;
import com.renvenix.golo3.socket.message.CmdCode;
import com.renvenix.golo3.socket.message.IMsgListener;
import com.renvenix.golo3.socket.message.Msg;
import com.renvenix.golo3.socket.message.MsgHead;
import com.renvenix.golo3.tools.StateCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import standin.ConnectorStandIn;

/** golo connector commands over TCP to the connector stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class SocketMsgCenterTest {

	@Test
	public void commandsReachThePeerAndRepliesReachTheirListeners() throws Exception {
		// Port 0 picks a free port; a backlog of 1 is enough for the one client.
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// An array, so the accepting thread can hand the socket back for closing later.
		final Socket[] peer = new Socket[1];
		new Thread() {
			public void run() {
				try {
					peer[0] = server.accept();
					new ConnectorStandIn(peer[0].getInputStream(), peer[0].getOutputStream(), ConnectorStandIn.POSITIVE).start();
				} catch (Exception e) {
					// the test fails on its own
				}
			}
		}.start();
		final List<Integer> states = new Vector<Integer>();
		String[] info = {InetAddress.getLoopbackAddress().getHostAddress(), String.valueOf(server.getLocalPort()), "10", "10"};
		final SocketMsgCenter center = MsgCeneterFactory.createMsgCenter(info, new IConnectErrorListener() {
			public void connectException(int type, Object info) {
				states.add(type);
			}
		}, 3000, 0);
		await(states, 1);
		assertEquals(StateCode.SOKCET_CONNECT_SUCCESS, (int) states.get(0));

		final List<Msg> replies = new Vector<Msg>();
		assertEquals(SocketMsgCenter.ERROR_SUCCESS, center.sendMessage(msg(CmdCode.CMD_QUERY_WIFI_SSID, "ssid?"), new IMsgListener() {
			public void msgProcess(Msg msg) {
				replies.add(msg);
			}
		}, 3000));
		await(replies, 1);
		// The reply keeps the command byte and changes the direction byte from
		// CMD_SEND_CLIENT_TO_DPU to CMD_RECV_GOLO_TO_CLIENT; the body comes back unchanged.
		assertArrayEquals(new byte[] {MsgHead.CMD_RECV_GOLO_TO_CLIENT, CmdCode.CMD_QUERY_WIFI_SSID}, replies.get(0).getHead().getCommand());
		assertEquals("ssid?", new String(replies.get(0).getBody()));

		// The blocking form waits for its reply (its listener runs on the main thread).
		final Msg reply = new Msg();
		// The blocking send runs on its own thread, so the test thread stays free to poll while
		// the call waits for the reply.
		ExecutorService sender = Executors.newSingleThreadExecutor();
		Future<Integer> sent = sender.submit(new Callable<Integer>() {
			public Integer call() {
				return center.sendMessage(msg(CmdCode.CMD_SET_WIFI_PASSWORD, "secret"), reply, 3000);
			}
		});
		Await.until(() -> sent.isDone());
		assertEquals(SocketMsgCenter.ERROR_SUCCESS, (int) sent.get());
		assertEquals("secret", new String(reply.getBody()));

		// The peer goes away: the listener is told the link broke.
		peer[0].close();
		// Closing the peer ends the center's read, which adds a second state.
		await(states, 2);
		assertEquals(StateCode.SOCKET_READ_DATA_FIAL, (int) states.get(1));
		// destroy shuts down the factory's center before the server socket closes.
		MsgCeneterFactory.destroy();
		server.close();
	}

	private static Msg msg(byte cmd, String body) {
		MsgHead head = new MsgHead();
		head.setAddr(new byte[] {MsgHead.MSG_HEAD_DEVICE_DPU_ADDR, MsgHead.MSG_HEAD_DEVICE_CLIENT_ADDR});
		// The length is 3 plus the body length in the low byte: "ssid?" gives {0, 8} and "secret"
		// gives {0, 9}; only the low byte is filled.
		head.setPackLength(new byte[] {0, (byte) (3 + body.length())});
		head.setCommand(new byte[] {MsgHead.CMD_SEND_CLIENT_TO_DPU, cmd});
		Msg msg = new Msg();
		msg.setHead(head);
		msg.setBody(body.getBytes());
		return msg;
	}

	private static void await(List<?> list, int size) throws Exception {
		// Polls until the list holds at least size entries.
		Await.until(() -> list.size() >= size);
	}
}
