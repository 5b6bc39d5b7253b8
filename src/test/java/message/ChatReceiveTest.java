/*
 * Checks the receive side of chat: messages sent by the peer "1002" go into the chat store once
 * per message id, raise the unread counts and a notification, and reach registered handlers. Voice
 * messages are downloaded from the web server rule and then played one after another through
 * AutoVoiceHandler. Both tests wait with Await.until because storing, downloading and playing
 * happen off the test thread. The @After step removes the handler and clears the open chat, so
 * global listener state does not carry over between tests.
 */
package message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvenix.padII.Await;
import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.im.handler.AutoVoiceHandler;
import com.renvenix.im.handler.MessageDealHandlerCustom;
import com.renvenix.im.handler.NoticeMessageHandler;
import com.renvenix.im.manager.ChatManager;
import com.renvenix.im.provider.MessageListenerProvider;
import com.renvenix.im.task.ReceiveMessageTask;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import message.business.MessageParameters;
import message.business.UnReadMsg;
import message.model.ChatMessage;
import message.model.ChatRoom;
import standin.web.WebServerRule;

/** Job 3: a received message is stored once, counted, noticed and heard; its voice is fetched. */
@RunWith(RobolectricTestRunner.class)
public class ChatReceiveTest extends ChatTestBase {
    /**
     * Serves files from its directory over HTTP for the voice messages.
     */
    @Rule
    public WebServerRule web = new WebServerRule();
    /**
     * The single-chat room of the peer "1002" whose stored messages are read back.
     */
    private final ChatRoom bobRoom = new ChatRoom("1002", "Bob", MessageParameters.Type.single);
    /**
     * A Vector, because the handler adds from the main looper while Await.until reads the list.
     */
    private final List<String> heard = new Vector<String>();
    /**
     * Bound to the main looper, so messages reach it there; it records each arrival as direction
     * and text.
     */
    private final MessageDealHandlerCustom handler = new MessageDealHandlerCustom(Looper.getMainLooper()) {
        @Override
        public void onMessageAdd(ChatMessage message, int direction) {
            heard.add(direction + ":" + message.getText());
        }

        @Override
        public void onHistoryListRefresh(int is_get) {
        }
    };

    @After
    public void stopListening() {
        MessageListenerProvider.removeMessageHandler(handler);
        // Clears the open chat set by the voice test, so later tests see notifications and read
        // flags as for a closed chat.
        NoticeMessageHandler.getInstall(ApplicationConfig.context).setAliveChat(null);
    }

    /**
     * Builds a peer message whose "type" chooses the kind of message and whose "message_id" is the
     * key used to drop duplicates; "time" is the current clock.
     */
    private JSONObject message(int type, String text, String id) throws Exception {
        return new JSONObject().put("type", type).put("text", text).put("message_id", id)
                .put("time", System.currentTimeMillis());
    }

    /**
     * Reads up to 10 messages from Bob's room.
     */
    private List<ChatMessage> stored() {
        return ChatManager.getInstance(ApplicationConfig.context).getChatList(bobRoom, 10, 0L);
    }

    @Test
    public void textIsStoredOnceCountedNoticedAndHeard() throws Exception {
        MessageListenerProvider.addMessageHandler(handler);
        bobSends(message(1, "hi Ann", "m1"));
        // The same id "m1" is sent twice, so the wait below for exactly two stored messages shows
        // the repeat was dropped.
        bobSends(message(1, "hi Ann", "m1"));
        bobSends(message(1, "still there?", "m2"));
        Await.until(() -> stored().size() == 2 && heard.size() == 2);
        // Direction 0 marks a received message; handlers hear only the two distinct messages, in
        // order.
        assertEquals("[0:hi Ann, 0:still there?]", heard.toString());
        // Both the chat store and the UnReadMsg singleton count 2, not 3, because the duplicate is
        // not counted.
        assertEquals(2, ChatManager.getInstance(ApplicationConfig.context).getUnreadNumber("1002", "single"));
        assertEquals(2, Singlton.getInstance(UnReadMsg.class).getUnReadMsg4Type(ReceiveMessageTask.UNREAD_CHAT, "1002"));
        NotificationManager notices = (NotificationManager) ApplicationConfig.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one notification exists, showing the latest text, so a later message updates the
        // peer's notification instead of adding a new one.
        assertEquals(1, Shadows.shadowOf(notices).getAllNotifications().size());
        assertEquals("still there?", Shadows.shadowOf(Shadows.shadowOf(notices).getAllNotifications().get(0)).getContentText());
    }

    @Test
    public void voicesAreFetchedAndPlayedInOrderWhileTheChatIsOpen() throws Exception {
        // Every clip reports a 500 ms duration to the shadow player, which sets how long the first
        // voice plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Marks the chat with "1002" as open, which is what makes incoming voices play at once and
        // be flagged read.
        NoticeMessageHandler.getInstall(ApplicationConfig.context).setAliveChat("1002");
        File files = new File(web.server.dir, "files");
        Files.write(new File(files, "v1").toPath(), "first".getBytes("UTF-8"));
        Files.write(new File(files, "v2").toPath(), "second".getBytes("UTF-8"));
        // Type 2 messages carry a url from which the voice file is fetched; the text holds the
        // length label.
        bobSends(message(2, "1.0''", "v1").put("url", web.server.address() + "/files/v1"));
        bobSends(message(2, "2.0''", "v2").put("url", web.server.address() + "/files/v2"));
        // Waits until both voices are stored and both have a local path, which means both
        // downloads finished.
        Await.until(() -> stored().size() == 2 && stored().get(0).getPath() != null && stored().get(1).getPath() != null);
        // The stored order is not relied on, so the "v1" message is picked by its id.
        ChatMessage first = "v1".equals(stored().get(1).getMessageId()) ? stored().get(1) : stored().get(0);
        // The local file holds the served bytes, so the download wrote the real content.
        assertEquals("first", new String(Files.readAllBytes(new File(first.getPath()).toPath()), "UTF-8"));
        assertEquals(ChatMessage.FLAG.read.name(), first.getFlag());
        // One plays, then, when it is through, the other.
        AutoVoiceHandler voice = AutoVoiceHandler.getInstall(ApplicationConfig.context);
        // Waits for one voice playing with the other still queued.
        Await.until(() -> voice.mPlayer.isPlaying() && voice.voiceList.size() == 1);
        DataSource playing = Shadows.shadowOf(voice.mPlayer).getDataSource();
        // Moving the main looper 600 ms ahead passes the 500 ms clip, so the player completes and
        // takes the next voice.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Await.until(() -> voice.voiceList.isEmpty() && voice.mPlayer.isPlaying());
        // The player's data source has changed, so the second voice is now playing rather than the
        // first one repeated.
        assertTrue(!playing.equals(Shadows.shadowOf(voice.mPlayer).getDataSource()));
        assertTrue(stored().get(0).getHasPlayed() && stored().get(1).getHasPlayed());
    }
}
