/*
 * Base for chat tests in which the program logs in as user 1001 through a local XMPP server while
 * the test connects a second, plain Smack client as 1002. Before each test, both accounts are
 * registered and the program's login info is set; that must start GoloService, which the test then
 * runs under Robolectric. Once the program's connection is up, Bob connects and queues every
 * message body he gets in toBob. bobReceives takes from that queue and bobSends writes to 1001.
 * After each test Bob disconnects, and the program logs out and drops its token.
 */
package message;

import static org.junit.Assert.assertEquals;

import com.renvenix.padII.Await;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.im.manager.UserInfoManager;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.content.Intent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import message.business.MessageLoginManager;
import message.service.GoloService;
import message.tools.MsgUtils;
import message.xmpp.XConnection;
import standin.xmpp.XmppServerRule;

/**
 * Two technicians through the real chat server: the program logged in as "1001" (Ann), and the
 * other side "1002" (Bob), a plain XMPP client in the test.
 */
public abstract class ChatTestBase {
    /**
     * One server serves all tests of a subclass; account() skips id and token pairs it already
     * registered, so logging in before every test registers each user only once.
     */
    @ClassRule
    public static XmppServerRule xmpp = new XmppServerRule();
    protected XMPPTCPConnection bob;
    /**
     * Smack's listener thread fills this queue and the test thread reads it, so it must be a
     * thread-safe queue.
     */
    protected final BlockingQueue<Message> toBob = new LinkedBlockingQueue<Message>();

    @Before
    public void logInBoth() throws Exception {
        xmpp.account("1001", "tokenA");
        xmpp.account("1002", "tokenB");
        Singlton.getInstance(UserInfoManager.class).setLoginUserInfo(xmpp.loginReply("1001", "tokenA", "Ann"));
        // Setting the login info should have asked for GoloService; if no service was started,
        // started is null and the next line throws.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GoloService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the service is built from that
        // intent and its start command is called here.
        Robolectric.buildService(GoloService.class, started).create().startCommand(0, 1);
        Await.until(() -> XConnection.getInstance().isConnected());
        bob = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setServiceName(XmppServerRule.DOMAIN)
                .setHost("127.0.0.1").setPort(xmpp.port).setUsernameAndPassword("1002", MsgUtils.getLoginSign("1002", "tokenB"))
                .setResource("test").setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        // The listener is added before connect, so a message that arrives right after login is not
        // missed; messages without a body are not queued.
        bob.addAsyncStanzaListener(new StanzaListener() {
            @Override
            public void processPacket(Stanza packet) {
                if (((Message) packet).getBody() != null) {
                    toBob.add((Message) packet);
                }
            }
        }, StanzaTypeFilter.MESSAGE);
        bob.connect();
        bob.login();
    }

    @After
    public void logOutBoth() {
        bob.disconnect();
        new MessageLoginManager().logout(RuntimeEnvironment.getApplication());
        Singlton.getInstance(UserInfoManager.class).cleanToken();
    }

    /** The next message Bob gets (within 20 s, the program's main thread running), as its content JSON. */
    protected JSONObject bobReceives() throws Exception {
        // poll() cannot give null here, because only the test thread takes from the queue.
        Await.until(() -> !toBob.isEmpty());
        return new JSONObject(toBob.poll().getBody());
    }

    /** Bob sends the content JSON to Ann. */
    protected void bobSends(JSONObject content) throws Exception {
        Message message = new Message("1001@" + XmppServerRule.DOMAIN, Message.Type.chat);
        message.setBody(content.toString());
        bob.sendStanza(message);
    }
}
