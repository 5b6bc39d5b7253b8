/*
 * Keeps one chat link up for the logged-in user and turns what arrives on it into stored chat
 * messages. Each start bumps a counter and, unless a connect is already running or the link is
 * already up, runs connect on a named worker thread. connect loads the stored login, posts the
 * connecting event, blocks in XConnection.connect, then sets the shared MessageParameters flags
 * and posts the connected and offline-end events, or posts disconnected on failure. Every incoming
 * message stanza goes through receive, which builds a ChatMessage and hands it to
 * ReceiveMessageTask. The static isDEALINGMSG is set before the worker starts and cleared in
 * connect's finally.
 */
package message.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.message.Event;
import com.renvenix.golo3.message.EventManager;
import com.renvenix.golo3.message.MessageEventCodeManager;
import com.renvenix.im.observer.GoloOBManager;
import com.renvenix.im.task.ReceiveMessageTask;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jxmpp.util.XmppStringUtils;

import message.business.MessageLoginManager;
import message.business.MessageParameters;
import message.model.ChatMessage;
import message.model.MessageLoginEntity;
import message.tools.LogUtilMsg;
import message.tools.MessageThreadPoolManager;
import message.xmpp.XConnection;

/**
 * The chat login service: started once the user is logged in (MessageLoginManager.login), it
 * connects the link with the stored chat login and turns each message that arrives into a
 * received ChatMessage. Its events (EVENT_TYPE with the MessageEventCodeManager codes) tell of the
 * link: connecting, connected, the stored messages through, disconnected.
 */
public class GoloService extends Service {
    /** The msgType of the link's events on EventManager. */
    public static final String EVENT_TYPE = "im";
    /** How often the service was started since the last logout. */
    public static int createCount = 0;
    /** True while a connect is under way. */
    public static boolean isDEALINGMSG = false;
    /** Messages stored while the login was not through (the stored ones that waited on the server). */
    public static int dealOfficeMsgCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        // Nothing binds to this service; it is only started, so there is no binder to return.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Counted on every start, including a system restart after START_STICKY.
        createCount++;
        // The flag stops a second start from queueing another connect while the first is still
        // blocking, and connect's finally clears it on every outcome, so a failed connect never
        // blocks the next start.
        if (!isDEALINGMSG && !XConnection.getInstance().isConnected()) {
            isDEALINGMSG = true;
            // connect blocks on the network until login and the ping are through, so it runs on
            // the worker and not on the service's main thread.
            MessageThreadPoolManager.getInstance(GoloService.class.getName()).startTaskThread(new Runnable() {
                @Override
                public void run() {
                    connect();
                }
            });
        }
        // Asks the system to restart the service after it is killed; the intent is never read, so
        // a restart that passes none takes the same path.
        return START_STICKY;
    }

    /** Connects with the stored chat login of the logged-in user; true when the link is up. */
    public static boolean connect() {
        try {
            MessageLoginEntity login = MessageLoginManager.getLoginInfo(ApplicationConfig.getUserId());
            // No stored login for the current user means no event is posted and the link is left
            // as it was; the finally still clears isDEALINGMSG.
            if (login == null) {
                return false;
            }
            post(MessageEventCodeManager.START_CONNECT_TO_IM_SERVER);
            // Offline delivery counts as unfinished while XConnection.connect runs, because stored
            // messages reach receive during that call; it returns only after the ping, so the flag
            // is set back to true below.
            MessageParameters.isDealOffLineEnd = false;
            dealOfficeMsgCount = 0;
            XConnection.getInstance().connect(login, new StanzaListener() {
                @Override
                public void processPacket(Stanza packet) {
                    // The link registers this listener with a message-type filter, so the cast
                    // holds; calls come one at a time on the link's thread, in arrival order.
                    receive((Message) packet);
                }
            }, new XConnection.OnConflictListener() {
                @Override
                public void onConflict() {
                    // Reached when another login with the same account closed this link; the state
                    // drops to logged out and observers get code 2, where success gives code 0.
                    MessageParameters.isLogin = false;
                    post(MessageEventCodeManager.IM_SERVER_DISCONNECTED);
                    GoloOBManager.getInstance().notifyLoginChange(2);
                }
            });
            // The success path runs only if connect returned without throwing, so the link is
            // logged in and the stored messages are through when these events go out.
            MessageParameters.isLogin = true;
            MessageParameters.isDealOffLineEnd = true;
            post(MessageEventCodeManager.IM_SERVER_CONNECTD);
            post(MessageEventCodeManager.RECEIVE_OFFLINE_MESSAGE_END);
            GoloOBManager.getInstance().notifyLoginChange(0);
            return true;
        } catch (Exception e) {
            // Any failure in loading the login, connecting, logging in or pinging lands here:
            // logged out, disconnected event, false.
            LogUtilMsg.e("GoloService", "connect failed: " + e);
            MessageParameters.isLogin = false;
            post(MessageEventCodeManager.IM_SERVER_DISCONNECTED);
            return false;
        } finally {
            isDEALINGMSG = false;
        }
    }

    /**
     * A packet that arrived: from "user@domain/…" (chat) or "group@grouptalk.domain/user"
     * (groupchat; our own, echoed by the room, is dropped). Its body is the message content.
     */
    static void receive(Message packet) {
        // Stanzas with no body and error replies carry no chat content, so they are dropped before
        // any ChatMessage is built.
        if (packet.getBody() == null || packet.getType() == Message.Type.error) {
            return;
        }
        try {
            ChatMessage message = new ChatMessage();
            message.setContent(packet.getBody());
            String from = packet.getFrom();
            message.setRoomId(XmppStringUtils.parseLocalpart(from));
            if (packet.getType() == Message.Type.groupchat) {
                message.setRoomType(MessageParameters.Type.group.name());
                message.setSpeakerId(XmppStringUtils.parseResource(from));
                // A room echoes our own group messages back under our user id as the resource,
                // which XConnection uses as the room nickname, so they are dropped here.
                if (message.getSpeakerId().equals(ApplicationConfig.getUserId())) {
                    return;
                }
            } else {
                message.setRoomType(MessageParameters.Type.single.name());
                message.setSpeakerId(message.getRoomId());
            }
            message.setStatus(ChatMessage.STATUS.done.name());
            message.setFlag(ChatMessage.FLAG.unread.name());
            // Only a message with no time (0) is stamped, using local time shifted by the server
            // deviation: local 1,000,000 ms with a deviation of +1,500 gives 1,001,500.
            if (message.getTime() == 0) {
                message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
            }
            new ReceiveMessageTask(message).receive();
        } catch (Exception e) {
            // A bad message is logged and swallowed, so the link's listener keeps running for the
            // next one.
            LogUtilMsg.e("GoloService", "bad message from " + packet.getFrom() + ": " + e);
        }
    }

    /**
     * Every link event goes out with the msgType "im" and one MessageEventCodeManager code.
     */
    private static void post(int code) {
        EventManager.getInstance().postEvent(new Event<Object>(EVENT_TYPE, code));
    }
}
