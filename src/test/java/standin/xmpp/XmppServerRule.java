/*
 * Starts a prosody process before the tests of a class and stops it after them; its data and log
 * sit in a temporary folder that is deleted at the end. before() takes a free loopback port,
 * starts prosody in the foreground with the config and environment from command(), and waits up to
 * 15 s for the port to accept a connection. account() registers users through prosodyctl with the
 * same config and environment. loginReply() builds the login JSON that points the program at this
 * server.
 */
package standin.xmpp;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

import message.tools.MsgUtils;

/**
 * For tests: Debian's prosody with stubs/xmpp/prosody.cfg.lua on a free loopback port, with
 * accounts made for the users a test logs in, stopped after the test class.
 */
public class XmppServerRule extends ExternalResource {
    public static final String DOMAIN = "localhost";
    private final TemporaryFolder dir = new TemporaryFolder();
    private Process prosody;
    public int port;
    private final java.util.Set<String> accounts = new java.util.HashSet<String>();

    @Override
    protected void before() throws Throwable {
        // The set is cleared on each start, because each run gets a new data folder that holds
        // none of the earlier accounts.
        accounts.clear();
        dir.create();
        // Binding port 0 takes a free port from the system; that socket is closed again so prosody
        // can bind the port.
        ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        port = free.getLocalPort();
        free.close();
        ProcessBuilder builder = command("prosody", "-F");
        builder.redirectErrorStream(true).redirectOutput(new File(dir.getRoot(), "out.txt"));
        prosody = builder.start();
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            try {
                new Socket(InetAddress.getLoopbackAddress(), port).close();
                return;
            } catch (Exception e) {
                // Setup gives up after 15 s, or at once if prosody has exited; prosody's output is
                // in out.txt.
                if (System.currentTimeMillis() > end || !prosody.isAlive()) {
                    throw new IllegalStateException("prosody did not start", e);
                }
                Thread.sleep(50);
            }
        }
    }

    @Override
    protected void after() {
        prosody.destroy();
        try {
            prosody.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        dir.delete();
    }

    /** An account for userId whose login (user id and sign of the token) the program uses. */
    public void account(String userId, String token) throws Exception {
        // The key joins id and token, so the same user with another token goes to prosodyctl
        // again.
        if (!accounts.add(userId + ":" + token)) {
            return;
        }
        Process register = command("prosodyctl", "register", userId, DOMAIN,
                MsgUtils.getLoginSign(userId, token)).redirectErrorStream(true).start();
        if (register.waitFor() != 0) {
            throw new IllegalStateException("prosodyctl register " + userId + " failed");
        }
    }

    /** The login reply of the web services for that user, with this server as its xmpp block. */
    public JSONObject loginReply(String userId, String token, String nickName) throws Exception {
        return new JSONObject().put("token", token)
                .put("user", new JSONObject().put("user_id", userId).put("nick_name", nickName))
                .put("xmpp", new JSONObject().put("domain", DOMAIN).put("ip", "127.0.0.1").put("port", port));
    }

    private ProcessBuilder command(String... args) {
        String[] all = new String[args.length + 2];
        // The order is program, --config and the config's absolute path (resolved from the working
        // directory), then the rest: command("prosodyctl", "register", "1001", ...) gives
        // prosodyctl --config <path> register 1001 ....
        all[0] = args[0];
        all[1] = "--config";
        all[2] = new File("stubs/xmpp/prosody.cfg.lua").getAbsolutePath();
        System.arraycopy(args, 1, all, 3, args.length - 1);
        ProcessBuilder builder = new ProcessBuilder(all);
        Map<String, String> env = builder.environment();
        // These are set for every command, so prosody and prosodyctl get the same folder, port and
        // domain.
        env.put("GOLO_XMPP_DIR", dir.getRoot().getAbsolutePath());
        env.put("GOLO_XMPP_PORT", String.valueOf(port));
        env.put("GOLO_XMPP_DOMAIN", DOMAIN);
        return builder;
    }
}
