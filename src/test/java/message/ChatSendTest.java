/*
 * Checks the send side of chat: SendMessageTask sends text, file, image, location, video and face
 * messages to the peer "1002" or the group "77", and the peer reads each one with bobReceives.
 * Files are uploaded to the web server rule, and the sent JSON carries its URLs. A handler
 * registered through listen() records every status change as room and status, and the SendTask
 * callback counts successes and failures in atomic counters read by Await.until. The @After step
 * removes the handler, so tests that never call listen() leave none behind.
 */
package message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvenix.padII.Await;
import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.im.handler.MessageDealHandlerCustom;
import com.renvenix.im.manager.ChatManager;
import com.renvenix.im.provider.MessageListenerProvider;
import com.renvenix.im.task.SendMessageTask;

import android.graphics.Bitmap;
import android.os.Looper;

import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import message.business.MessageParameters;
import message.model.ChatMessage;
import message.model.ChatRoom;
import message.task.SendTask;
import message.xmpp.XConnection;
import standin.web.WebServerRule;

/** Job 2: sending to a friend and to a group; the bubble goes init, then done or failed. */
@RunWith(RobolectricTestRunner.class)
public class ChatSendTest extends ChatTestBase {
    @Rule
    public WebServerRule web = new WebServerRule();
    /**
     * A Vector, because handler callbacks add from the main looper while the test thread compares
     * the list.
     */
    private final List<String> statuses = new Vector<String>();
    /**
     * Atomic, since send callbacks can run on threads other than the test thread.
     */
    private final AtomicInteger succeeded = new AtomicInteger();
    private final AtomicInteger failed = new AtomicInteger();
    private final SendTask.Callback callback = new SendTask.Callback() {
        @Override
        public void sendSuccessfully() {
            succeeded.incrementAndGet();
        }

        @Override
        public void sendFailed() {
            failed.incrementAndGet();
        }
    };

    private MessageDealHandlerCustom handler;

    @org.junit.After
    public void stopListening() {
        MessageListenerProvider.removeMessageHandler(handler);
    }

    /**
     * Records room and status both when a message is first added and when it is updated, so each
     * send shows as init followed by done or failed.
     */
    private void listen() {
        MessageListenerProvider.addMessageHandler(handler = new MessageDealHandlerCustom(Looper.getMainLooper()) {
            @Override
            public void notifyMessageAdd(ChatMessage message, int direction) {
                statuses.add(message.getRoomId() + ":" + message.getStatus());
            }

            @Override
            public void notifyMessageUpdate(ChatMessage message) {
                statuses.add(message.getRoomId() + ":" + message.getStatus());
            }

            @Override
            public void onHistoryListRefresh(int is_get) {
            }
        });
    }

    @Test
    public void textAndFileToAFriendPictureToAGroup() throws Exception {
        listen();
        web.config();
        // Bob joins the group "77" so that he receives the group picture below.
        MultiUserChat group = MultiUserChatManager.getInstanceFor(bob).getMultiUserChat("77@grouptalk.localhost");
        // createOrJoin returns true only when it created the room; a new multi-user room stays
        // locked until a configuration form is submitted, so the empty submit form opens it.
        if (group.createOrJoin("1002", null, new DiscussionHistory(), 5000)) {
            group.sendConfigurationForm(new org.jivesoftware.smackx.xdata.Form(org.jivesoftware.smackx.xdata.packet.DataForm.Type.submit));
        }
        SendMessageTask task = new SendMessageTask();
        task.sendTextMessage(Arrays.asList("1002"), "hello", callback);
        JSONObject text = bobReceives();
        // Type 1 is a text message.
        assertEquals(1, text.getInt("type"));
        assertEquals("hello", text.getString("text"));

        File report = new File(ApplicationConfig.context.getFilesDir(), "report.pdf");
        FileOutputStream out = new FileOutputStream(report);
        out.write("%PDF-1.4 report".getBytes("UTF-8"));
        out.close();
        task.sendFileMessage(Arrays.asList("1002"), report.getPath(), callback);
        JSONObject file = bobReceives();
        // Type 6 is a file message; it carries the file name and the URL of the upload.
        assertEquals(6, file.getInt("type"));
        assertEquals("report.pdf", file.getString("name"));
        HttpURLConnection fetch = (HttpURLConnection) new URL(file.getString("url")).openConnection();
        assertEquals(200, fetch.getResponseCode());
        // Fetching the URL returns the same length as the local file, which shows the upload held
        // the whole file.
        assertEquals(report.length(), fetch.getContentLength());

        File picture = new File(ApplicationConfig.context.getFilesDir(), "car.png");
        out = new FileOutputStream(picture);
        // Writes a real 40 by 30 PNG, so image handling gets a decodable picture.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        task.sendImageMessage(Arrays.asList("77"), picture.getPath(), callback, MessageParameters.Type.group);
        JSONObject image = bobReceives();
        // Type 3 is an image, and its URL points at the web server rule.
        assertEquals(3, image.getInt("type"));
        assertTrue(image.getString("url").startsWith(web.server.address()));

        // Waits for all three callbacks, since a success can come after the peer has already read
        // the message.
        Await.until(() -> succeeded.get() == 3);
        // Each message reaches done before the next appears, and the group message is recorded
        // under room "77".
        assertEquals(Arrays.asList("1002:init", "1002:done", "1002:init", "1002:done", "77:init", "77:done"), statuses);
        List<ChatMessage> stored = ChatManager.getInstance(ApplicationConfig.context)
                .getChatList(new ChatRoom("1002", "Bob", MessageParameters.Type.single), 10, 0L);
        // The group picture is not in Bob's single room, so only the text and the file are stored
        // there.
        assertEquals(2, stored.size());
        assertEquals(ChatMessage.STATUS.done.name(), stored.get(0).getStatus());
        // Index 0 is the file, the later of the two, and its stored path is the local file that
        // was sent.
        assertEquals(report.getPath(), stored.get(0).getPath());
    }

    @Test
    public void locationVideoAndPictureFace() throws Exception {
        web.config();
        // Every clip reports a 3000 ms duration, which the video message gives in seconds as
        // video_time 3.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        SendMessageTask task = new SendMessageTask();
        // Latitude is passed before longitude, so the sent longitude is "114.1".
        task.sendLocationMessage(Arrays.asList("1002"), "22.5", "114.1", "Workshop", callback);
        JSONObject place = bobReceives();
        assertEquals(4, place.getInt("type"));
        assertEquals("114.1", place.getString("longitude"));

        File clip = new File(ApplicationConfig.context.getFilesDir(), "clip.mp4");
        FileOutputStream out = new FileOutputStream(clip);
        // 2048 zero bytes are enough for a size check, and they come back as video_size 2048.
        out.write(new byte[2048]);
        out.close();
        task.sendVideoMessage(Arrays.asList("1002"), clip.getPath(), callback);
        JSONObject video = bobReceives();
        assertEquals(7, video.getInt("type"));
        assertEquals(3, video.getInt("video_time"));
        assertEquals(2048, video.getLong("video_size"));
        // The video thumbnail is uploaded to the web server rule as well.
        assertTrue(video.getString("thumb").startsWith(web.server.address()));

        // A face sent through the chat layout adapter goes out as its own message with the face
        // code "[@103]".
        new com.renvenix.im.adapter.LayoutAdapter(ApplicationConfig.context,
                new ChatRoom("1002", "Bob", MessageParameters.Type.single), null).chatInertPicFace("[@103]");
        JSONObject face = bobReceives();
        assertEquals("[@103]", face.getString("face"));
        // Two successes, location and video; the face is sent without this callback, so it is not
        // counted.
        Await.until(() -> succeeded.get() == 2);
    }

    @Test
    public void offlineSendFailsAfterOneRetry() throws Exception {
        listen();
        // With the link down, the send cannot go through.
        XConnection.getInstance().disConnect();
        long start = System.currentTimeMillis();
        new SendMessageTask().sendTextMessage(Arrays.asList("1002"), "anyone?", callback);
        Await.until(() -> failed.get() == 1 && statuses.size() == 2);
        // At least 5 s pass before the failure is reported, so the send is retried before it gives
        // up.
        assertTrue(System.currentTimeMillis() - start >= 5000);
        // The bubble goes straight from init to failed, with no done in between.
        assertEquals(Arrays.asList("1002:init", "1002:failed"), statuses);
        assertEquals(0, succeeded.get());
    }
}
