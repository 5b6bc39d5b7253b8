/*
 * Holds the one chat connection of the process and the user id it logged in with. connect drops
 * any old link, builds the configuration from the stored login, registers the message and close
 * listeners, connects, logs in and pings. It publishes the link only after all of these succeed.
 * sendPacket and joinGroup read the link through authenticatedLink, so they return false whenever
 * no logged-in link exists. A group room is joined on its first send or on joinGroup. connect,
 * disConnect and authenticatedLink all lock the instance, so a check made during a connect waits
 * until that connect ends.
 */
package message.xmpp;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.xdata.Form;
import org.jivesoftware.smackx.xdata.packet.DataForm;

import message.model.MessageLoginEntity;
import message.tools.LogUtilMsg;
import message.tools.MsgUtils;

/**
 * The link to the chat server (XMPP, Smack): logs in as the user id with the login sign of its
 * token, hands every message that arrives to the listener (in order, on the link's thread), and
 * sends packets. Groups are rooms on grouptalk.&lt;domain&gt;, joined under the user id.
 */
public class XConnection {

    /** Told when the link ends for another login with the same account (a conflict). */
    public interface OnConflictListener {
        void onConflict();
    }

    /**
     * Created on first use under the class lock and never replaced.
     */
    private static XConnection instance;
    /**
     * Null before the first connect, after disConnect and after a failed connect; set only once
     * login and the ping have succeeded.
     */
    private XMPPTCPConnection connection;
    /**
     * Also used as the room nickname, so group messages come back with the user id as their
     * resource.
     */
    private String userId;

    public static synchronized XConnection getInstance() {
        if (instance == null) {
            instance = new XConnection();
        }
        return instance;
    }

    /**
     * Connects and logs in (blocking). Messages that wait on the server (sent while offline) arrive
     * at the listener before this returns.
     */
    public synchronized void connect(MessageLoginEntity login, StanzaListener onMessage,
            final OnConflictListener onConflict) throws Exception {
        // Closes any old link first so only one link is ever open; if the new one fails,
        // connection stays null.
        disConnect();
        XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                .setServiceName(login.domain).setHost(login.ip).setPort(login.port)
                .setUsernameAndPassword(login.userId, MsgUtils.getLoginSign(login.userId, login.token))
                .setResource("pad").setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible)
                .build();
        XMPPTCPConnection link = new XMPPTCPConnection(config);
        // A sync listener gets messages one at a time, in order, on the link's thread; it is added
        // before connect so nothing sent during login is missed.
        link.addSyncStanzaListener(onMessage, StanzaTypeFilter.MESSAGE);
        link.addConnectionListener(new AbstractConnectionListener() {
            @Override
            public void connectionClosedOnError(Exception e) {
                // Only a stream error with the conflict condition reaches onConflict; other closes
                // on error pass without a callback.
                if (e instanceof XMPPException.StreamErrorException
                        && ((XMPPException.StreamErrorException) e).getStreamError().getCondition()
                                == StreamError.Condition.conflict && onConflict != null) {
                    onConflict.onConflict();
                }
            }
        });
        // connect and login throw on failure, which leaves connection null because disConnect
        // already cleared it.
        link.connect();
        link.login();
        // The server answers in order: once the ping is back, the stored messages are through.
        PingManager.getInstanceFor(link).pingMyServer(false);
        // Published last, so isConnected stays false until the ping has returned.
        connection = link;
        userId = login.userId;
    }

    public boolean isConnected() {
        return authenticatedLink() != null;
    }

    /** The connection while it is logged in, else null. */
    private synchronized XMPPTCPConnection authenticatedLink() {
        // It takes the same lock as connect, so a caller waits for a running connect and then sees
        // its outcome.
        return connection != null && connection.isAuthenticated() ? connection : null;
    }

    /** Sends a packet; a group packet first joins its room. False when it could not go out. */
    public boolean sendPacket(Message message) {
        XMPPTCPConnection link = authenticatedLink();
        if (link == null) {
            return false;
        }
        try {
            // A group message needs the room joined first; joinRoom returns at once if it is
            // already joined.
            if (message.getType() == Message.Type.groupchat) {
                joinRoom(link, message.getTo());
            }
            link.sendStanza(message);
            return true;
        } catch (Exception e) {
            LogUtilMsg.e("XConnection", "send failed: " + e);
            return false;
        }
    }

    /** Joins a group's room (room@grouptalk.domain), so its messages arrive. */
    public boolean joinGroup(String groupId) {
        XMPPTCPConnection link = authenticatedLink();
        if (link == null) {
            return false;
        }
        try {
            joinRoom(link, groupId + "@grouptalk." + link.getServiceName());
            return true;
        } catch (Exception e) {
            LogUtilMsg.e("XConnection", "join failed: " + e);
            return false;
        }
    }

    private void joinRoom(XMPPTCPConnection link, String room) throws Exception {
        MultiUserChat muc = MultiUserChatManager.getInstanceFor(link).getMultiUserChat(room);
        // The lock on the room object makes joins of the same room run one after another, so a
        // second caller sees isJoined and returns.
        synchronized (muc) {
            if (muc.isJoined()) {
                return;
            }
            DiscussionHistory history = new DiscussionHistory();
            // Zero history means the room replays no old messages on join, so they do not arrive
            // again as new ones.
            history.setMaxStanzas(0);
            // createOrJoin returns true only when this call created the room, and it waits up to
            // the link's reply timeout.
            if (muc.createOrJoin(userId, null, history, link.getPacketReplyTimeout())) {
                // A new room stays locked until it is configured: take the defaults.
                muc.sendConfigurationForm(new Form(DataForm.Type.submit));
            }
        }
    }

    /** Goes offline. */
    public synchronized void disConnect() {
        // Calling this with no link does nothing, so it can run before every connect.
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
