package standin;

import android.net.LocalSocketAddress;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketOptions;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for what Robolectric lacks: android.net.LocalSocketImpl is native there, so
 * LocalServerSocket and LocalSocket cannot work. This shadow (registered in
 * src/test/resources/robolectric.properties) gives them a loopback TCP socket: a bound name maps
 * to a server port within the JVM, and a connect to that name connects to that port. Read
 * timeouts (setSoTimeout) and buffer sizes go to the TCP socket.
 */
@Implements(className = "android.net.LocalSocketImpl", isInAndroidSdk = false)
public class ShadowLocalSocketImpl {
	private static final Map<String, Integer> PORTS = new ConcurrentHashMap<String, Integer>();

	private ServerSocket server;
	private String boundName;
	private Socket socket;

	@Implementation
	protected void create(int sockType) {
	}

	@Implementation
	protected void connect(LocalSocketAddress address, int timeout) throws IOException {
		Integer port = PORTS.get(address.getName());
		if (port == null) {
			throw new IOException("Connection refused: " + address.getName());
		}
		socket = new Socket(InetAddress.getLoopbackAddress(), port);
	}

	@Implementation
	protected void bind(LocalSocketAddress address) throws IOException {
		ServerSocket s = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		if (PORTS.putIfAbsent(address.getName(), s.getLocalPort()) != null) {
			s.close();
			throw new IOException("Address already in use: " + address.getName());
		}
		server = s;
		boundName = address.getName();
	}

	@Implementation
	protected void listen(int backlog) {
	}

	@Implementation
	protected void accept(@ClassName("android.net.LocalSocketImpl") Object accepted) throws IOException {
		Socket s = server.accept();
		ShadowLocalSocketImpl other = Shadow.extract(accepted);
		other.socket = s;
	}

	@Implementation
	protected InputStream getInputStream() throws IOException {
		return connected().getInputStream();
	}

	@Implementation
	protected OutputStream getOutputStream() throws IOException {
		return connected().getOutputStream();
	}

	@Implementation
	protected int available() throws IOException {
		return connected().getInputStream().available();
	}

	@Implementation
	protected void shutdownInput() throws IOException {
		connected().shutdownInput();
	}

	@Implementation
	protected void shutdownOutput() throws IOException {
		connected().shutdownOutput();
	}

	@Implementation
	protected Object getOption(int optID) throws IOException {
		switch (optID) {
		case SocketOptions.SO_TIMEOUT:
			return connected().getSoTimeout();
		case SocketOptions.SO_SNDBUF:
			return connected().getSendBufferSize();
		default:
			return connected().getReceiveBufferSize();
		}
	}

	@Implementation
	protected void setOption(int optID, Object value) throws IOException {
		int v = (Integer) value;
		if (optID == SocketOptions.SO_TIMEOUT) {
			connected().setSoTimeout(v);
		} else if (optID == SocketOptions.SO_SNDBUF) {
			connected().setSendBufferSize(v);
		} else if (optID == SocketOptions.SO_RCVBUF) {
			connected().setReceiveBufferSize(v);
		}
	}

	@Implementation
	protected FileDescriptor getFileDescriptor() {
		return null;
	}

	@Implementation
	protected void close() throws IOException {
		if (server != null) {
			PORTS.remove(boundName, server.getLocalPort());
			server.close();
		}
		if (socket != null) {
			socket.close();
		}
	}

	private Socket connected() throws IOException {
		if (socket == null) {
			throw new IOException("socket not connected");
		}
		return socket;
	}
}
