package standin;

import com.renvenix.physics.serialport.util.LibraryLoader;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the connector (the vehicle interface box), which is a device. It reads the app's
 * frames (55 AA, addr, length, counter, command and body, check byte: 7 + length bytes) from the
 * link and answers each with 55 AA F8 F0, the length, the request's counter, the Responder's
 * command and body, and an XOR check byte. The default Responder (POSITIVE) answers the request's
 * command with 0x40 added to its first byte (2F 09 gives 6F 09) and the request's body.
 *
 * Serial: attachSerial("/dev/ttyMT0", responder) plugs it into that device path of
 * libcrp_serialport: each SerialPort open then gets a new pseudo-terminal, which this answers
 * (and the previous one is hung up). Bluetooth or TCP: give the socket's streams to the
 * constructor and start() it. detach() unplugs it.
 */
public class ConnectorStandIn extends Thread {

	/** Computes a reply's command and body (2 + n bytes) from a request's; null sends none. */
	public interface Responder {
		byte[] answer(byte[] commandAndBody);
	}

	public static final Responder POSITIVE = new Responder() {
		public byte[] answer(byte[] commandAndBody) {
			if (commandAndBody.length == 0) {
				return null;
			}
			byte[] reply = commandAndBody.clone();
			reply[0] = (byte) (reply[0] + 0x40);
			return reply;
		}
	};

	/**
	 * The connector's firmware loader in front of a vehicle's Responder: it answers the download
	 * commands with the command + 0x40 and a state byte (00 done, 01 refused): 24 02 resets into
	 * the loader, 24 03 sets the baud rate (4 bytes), 24 04 the address and size of the firmware
	 * (4 bytes each), 24 05 writes a block (its address, 4 bytes, then the bytes) and 24 07 resets
	 * into the firmware when all of it is written. Other commands go to the vehicle.
	 */
	public static class Loader implements Responder {
		private final Responder vehicle;
		private boolean inLoader;
		private byte[] image;
		private int written;
		private byte[] firmware;

		public Loader(Responder vehicle) {
			this.vehicle = vehicle;
		}

		/** The firmware the connector runs since its last reset, null before. */
		public synchronized byte[] firmware() {
			return firmware;
		}

		public synchronized byte[] answer(byte[] c) {
			if (c.length < 2 || c[0] != 0x24) {
				return vehicle.answer(c);
			}
			boolean done;
			if (c[1] == 0x02) {
				inLoader = true;
				image = null;
				done = true;
			} else if (c[1] == 0x03) {
				int rate = c.length == 6 ? number(c, 2) : 0;
				done = inLoader && (rate == 9600 || rate == 19200 || rate == 38400 || rate == 57600 || rate == 115200);
			} else if (c[1] == 0x04) {
				done = inLoader && c.length == 10 && number(c, 2) == 0 && number(c, 6) > 0;
				image = done ? new byte[number(c, 6)] : null;
				written = 0;
			} else if (c[1] == 0x05) {
				int address = c.length > 6 ? number(c, 2) : -1;
				done = image != null && address == written && address + c.length - 6 <= image.length;
				if (done) {
					System.arraycopy(c, 6, image, address, c.length - 6);
					written += c.length - 6;
				}
			} else if (c[1] == 0x07) {
				done = image != null && written == image.length;
				if (done) {
					firmware = image;
					image = null;
					inLoader = false;
				}
			} else {
				return vehicle.answer(c);
			}
			return new byte[] {0x64, c[1], (byte) (done ? 0 : 1)};
		}

		private static int number(byte[] c, int at) {
			return ((c[at] & 0xff) << 24) | ((c[at + 1] & 0xff) << 16) | ((c[at + 2] & 0xff) << 8) | (c[at + 3] & 0xff);
		}
	}

	private final InputStream fromApp;
	private final OutputStream toApp;
	private final Responder responder;
	private String device;
	private volatile boolean stopped;

	public ConnectorStandIn(InputStream fromApp, OutputStream toApp, Responder responder) {
		super("connector-stand-in");
		this.fromApp = fromApp;
		this.toApp = toApp;
		this.responder = responder;
		setDaemon(true);
	}

	/** Plugs a connector into the serial device path and answers each open of it. */
	public static ConnectorStandIn attachSerial(String device, Responder responder) throws IOException {
		LibraryLoader.load("crp_serialport");
		if (!plug(device)) {
			throw new IOException("no room to plug into " + device);
		}
		ConnectorStandIn connector = new ConnectorStandIn(null, null, responder);
		connector.device = device;
		connector.start();
		return connector;
	}

	private static native boolean plug(String device);

	private static native FileDescriptor takeMaster(String device);

	private static native void unplug(String device);

	/** Unplugs the connector: it stops answering, and a serial device path fails to open. */
	public void detach() {
		stopped = true;
		if (device != null) {
			unplug(device);
		}
	}

	/** Serial: answers each pseudo-terminal the app opens, hanging up the one before. */
	private void serveOpens() {
		ConnectorStandIn link = null;
		FileDescriptor master;
		while (!stopped && (master = takeMaster(device)) != null) {
			if (link != null) {
				link.detach();
			}
			link = new ConnectorStandIn(new FileInputStream(master), new FileOutputStream(master), responder);
			link.start();
		}
		if (link != null) {
			link.detach();
		}
	}

	@Override
	public void run() {
		if (device != null) {
			serveOpens();
			return;
		}
		try {
			while (!stopped) {
				byte[] request = readFrame();
				byte[] reply = responder.answer(copy(request, 7, request.length - 1));
				if (reply != null) {
					toApp.write(frame(request[6], reply));
					toApp.flush();
				}
			}
		} catch (IOException e) {
			// the link is closed, or this connector is detached
		} finally {
			try {
				fromApp.close();
				toApp.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	/** Reads up to and including the next whole frame, skipping bytes before its 55 AA. */
	private byte[] readFrame() throws IOException {
		int b = read();
		while (true) {
			while (b != 0x55) {
				b = read();
			}
			b = read();
			if (b == 0xaa) {
				break;
			}
		}
		byte[] head = {0x55, (byte) 0xaa, (byte) read(), (byte) read(), (byte) read(), (byte) read()};
		int length = ((head[4] & 0xff) << 8) | (head[5] & 0xff);
		byte[] frame = new byte[7 + length];
		System.arraycopy(head, 0, frame, 0, 6);
		for (int i = 6; i < frame.length; i++) {
			frame[i] = (byte) read();
		}
		return frame;
	}

	private int read() throws IOException {
		// Waits by polling, so that a detached link ends here and closes its end itself (a
		// pseudo-terminal hangs up only when no read holds its master end).
		while (fromApp.available() == 0) {
			if (stopped) {
				throw new IOException("detached");
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new IOException("interrupted");
			}
		}
		int b = fromApp.read();
		if (b < 0) {
			throw new IOException("end of stream");
		}
		return b;
	}

	/** A device frame: 55 AA F8 F0, length, counter, command and body, XOR check of addr..body. */
	public static byte[] frame(byte counter, byte[] commandAndBody) {
		int length = 1 + commandAndBody.length;
		byte[] frame = new byte[7 + length];
		frame[0] = 0x55;
		frame[1] = (byte) 0xaa;
		frame[2] = (byte) 0xf8;
		frame[3] = (byte) 0xf0;
		frame[4] = (byte) (length >> 8);
		frame[5] = (byte) length;
		frame[6] = counter;
		System.arraycopy(commandAndBody, 0, frame, 7, commandAndBody.length);
		byte check = 0;
		for (int i = 2; i < frame.length - 1; i++) {
			check ^= frame[i];
		}
		frame[frame.length - 1] = check;
		return frame;
	}

	private static byte[] copy(byte[] data, int from, int to) {
		byte[] out = new byte[Math.max(to - from, 0)];
		System.arraycopy(data, from, out, 0, out.length);
		return out;
	}
}
