/*
 * Exercises the chat store for one room. logIn stores a login profile so the store works for that
 * user, and chats() fetches the store bound to the application context on each use. The test fills
 * 25 unread messages, reads them in pages, counts and clears unread marks, switches user to see
 * separate history, and clears the room. The After step drops the token, so the next test starts
 * logged out.
 */
package com.renvenix.im.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.tools.Singlton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import message.business.MessageParameters;
import message.model.ChatMessage;
import message.model.ChatRoom;

/** Job 4: history paged newest first, unread counts, mark read, clear; each user has their own. */
@RunWith(RobolectricTestRunner.class)
public class ChatManagerTest {
    /**
     * Room 1002 of type single; the counts below look it up by the same id and type name.
     */
    private final ChatRoom bob = new ChatRoom("1002", "Bob", MessageParameters.Type.single);

    private void logIn(String userId) throws Exception {
        Singlton.getInstance(UserInfoManager.class).setLoginUserInfo(new JSONObject().put("token", "t" + userId)
                .put("user", new JSONObject().put("user_id", userId))
                .put("xmpp", new JSONObject().put("domain", "localhost").put("ip", "127.0.0.1").put("port", 5222)));
    }

    private ChatManager chats() {
        return ChatManager.getInstance(ApplicationConfig.context);
    }

    @After
    public void logOut() {
        Singlton.getInstance(UserInfoManager.class).cleanToken();
    }

    @Test
    public void pagesCountsMarksClearsPerUser() throws Exception {
        logIn("1001");
        // Times run from 1000 to 1024, so m24 is the newest.
        for (int i = 0; i < 25; i++) {
            ChatMessage message = bob.createMessage(1);
            message.setText("m" + i);
            message.setTime(1000 + i);
            message.setSpeakerId("1002");
            message.setStatus(ChatMessage.STATUS.done.name());
            message.setFlag(ChatMessage.FLAG.unread.name());
            chats().insertDB(message);
        }
        List<ChatMessage> page = chats().getChatList(bob, 10, 0L);
        assertEquals("m24", page.get(0).getText());
        assertEquals("m15", page.get(9).getText());
        // Paging passes the id of the last row read: page one is m24 to m15, page two starts at
        // m14, and after m5 only m4 to m0, five rows, remain.
        page = chats().getChatList(bob, 10, page.get(9).getId());
        assertEquals("m14", page.get(0).getText());
        assertEquals(5, chats().getChatList(bob, 10, page.get(9).getId()).size());
        assertEquals(25, chats().getUnreadNumber("1002", "single"));
        assertEquals("m24", chats().getLastMessage("1002", "single").getText());

        chats().markAsRead("1002", "single");
        assertEquals(0, chats().getAllUnreadCount());

        // The token is dropped before the next login so the store opens for the other user.
        Singlton.getInstance(UserInfoManager.class).cleanToken();
        logIn("1003");
        // User 1003 sees none of 1001's messages; back as 1001 all 25 are still there, read with a
        // page size of 30.
        assertTrue(chats().getChatList(bob, 10, 0L).isEmpty());
        Singlton.getInstance(UserInfoManager.class).cleanToken();
        logIn("1001");
        assertEquals(25, chats().getChatList(bob, 30, 0L).size());

        chats().clearMessageByRoom("1002", "single");
        assertTrue(chats().getChatList(bob, 10, 0L).isEmpty());
    }
}
