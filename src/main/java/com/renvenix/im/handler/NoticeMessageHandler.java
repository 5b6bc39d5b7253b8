/*
 * Shows and cancels system notices for incoming chat messages through one shared instance.
 * setAliveChat records which room is on screen and clears that room's notice. notice checks that
 * room before it builds a notice, and getLastText supplies the body text, which other screens can
 * also use.
 */
package com.renvenix.im.handler;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvenix.im.manager.GoloNotication;
import com.renvenix.im.provider.UserInfoCache;
import com.renvenix.padII.R;

import message.business.MessageParameters;
import message.model.ChatMessage;
import message.model.ChatRoom;

/**
 * System notices of received messages: one per conversation (its id is the room id), none while
 * that conversation is open on screen. Tapping a notice broadcasts "ShowMessageFragment" with
 * the ChatRoom, which opens the chat.
 */
public class NoticeMessageHandler {
    /**
     * Shared instance; it is replaced when a caller's application context differs from the one it
     * holds.
     */
    private static NoticeMessageHandler install;
    private final Context context;
    private final GoloNotication notication;
    private String aliveChat;

    private NoticeMessageHandler(Context context) {
        // Keeps the application context when there is one, so a passed Activity is not held by the
        // shared instance.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        notication = new GoloNotication(this.context);
    }

    /**
     * Synchronized so that two threads cannot both build an instance at once.
     */
    public static synchronized NoticeMessageHandler getInstall(Context context) {
        if (install == null || install.context != context.getApplicationContext()) {
            install = new NoticeMessageHandler(context);
        }
        return install;
    }

    /** The conversation on screen (null: none); its notice goes away. */
    public synchronized void setAliveChat(String roomId) {
        aliveChat = roomId;
        // A null room id only clears the field; no notice is cancelled.
        if (roomId != null) {
            notication.cancel(roomId);
        }
    }

    public synchronized boolean isChatAlive(String roomId) {
        return roomId != null && roomId.equals(aliveChat);
    }

    public void cancleNotication(String tipId) {
        notication.cancel(tipId);
    }

    /** Shows the notice of a received message unless its conversation is open. */
    public void notice(ChatMessage message) {
        if (isChatAlive(message.getRoomId())) {
            return;
        }
        // Name fallback: the cached user name, then the message's nick name, then the bare room
        // id; empty strings count as missing.
        String name = UserInfoCache.getInstall(context, true).getName(message.getRoomId());
        if (TextUtils.isEmpty(name)) {
            name = TextUtils.isEmpty(message.getNickName()) ? message.getRoomId() : message.getNickName();
        }
        ChatRoom room = new ChatRoom(message.getRoomId(), name,
                MessageParameters.Type.valueOf(message.getRoomType()));
        Intent intent = new Intent("ShowMessageFragment");
        // An explicit package keeps the broadcast inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("ChatRoom", room);
        // A request code from the room id's hash keeps each room's pending intent separate.
        // FLAG_UPDATE_CURRENT puts the newest ChatRoom into an existing intent, and FLAG_IMMUTABLE
        // is required from Android 12 on.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, message.getRoomId().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notication.notify(message.getRoomId(), name, getLastText(context, message), pIntent);
    }

    /** What a list row or notice shows of a message: its text, or the kind of media in brackets. */
    public static String getLastText(Context context, ChatMessage message) {
        // Types 2, 3, 4, 6 and 7 show the label from their string resource; every other type shows
        // the message text, with null turned into an empty string.
        switch (message.getType()) {
        case 2:
            return context.getString(R.string.msg_last_voice);
        case 3:
            return context.getString(R.string.msg_last_picture);
        case 4:
            return context.getString(R.string.msg_last_location);
        case 6:
            return context.getString(R.string.msg_last_file);
        case 7:
            return context.getString(R.string.msg_last_video);
        default:
            return message.getText() == null ? "" : message.getText();
        }
    }
}
