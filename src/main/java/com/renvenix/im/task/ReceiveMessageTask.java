/*
 * Overrides the hooks of the messaging library's ReceiveTask to store, update and announce a
 * received message. Storage goes through ChatManager, and the insert result is returned narrowed
 * to int. onReceiveMessageEnd then takes one of two branches, unread bookkeeping or voice
 * playback, and it offers every message to the remote-diagnosis handler.
 */
package com.renvenix.im.task;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.im.handler.AutoVoiceHandler;
import com.renvenix.im.handler.MessageDealHandlerCustom;
import com.renvenix.im.handler.NoticeMessageHandler;
import com.renvenix.im.manager.ChatManager;
import com.renvenix.im.provider.MessageListenerProvider;
import com.renvenix.remotediag.RemoteDiagMessageHandler;
import com.renvenix.x431pro.activity.golo.others.GoloTools;

import android.os.Handler;
import android.os.Looper;

import message.business.UnReadMsg;
import message.model.ChatMessage;
import message.task.ReceiveTask;

/**
 * A received message (receive task): stored with ChatManager (read at once when its chat is open;
 * a second copy is not stored), the chat screens told, the unread count raised, a system notice
 * shown, a voice played when its chat is open, a remote-diagnosis command handed on, and a golo
 * push (friend request, order, binding) handed to the golo lists.
 */
public class ReceiveMessageTask extends ReceiveTask {

    /** The kind of the chat unread counts (UnReadMsg). */
    public static final int UNREAD_CHAT = 153;

    public ReceiveMessageTask(ChatMessage message) {
        super(message);
    }

    @Override
    public int inertMsgToDb(ChatMessage message) {
        // A message for a chat that is open at this moment is stored as read, so
        // onReceiveMessageEnd neither counts it nor raises a notice for it.
        if (NoticeMessageHandler.getInstall(ApplicationConfig.context).isChatAlive(message.getRoomId())) {
            message.setFlag(ChatMessage.FLAG.read.name());
        }
        return (int) ChatManager.getInstance(ApplicationConfig.context).insertDB(message);
    }

    @Override
    public void updateMsgToDb(ChatMessage message) {
        ChatManager.getInstance(ApplicationConfig.context).updateDB(message);
    }

    @Override
    public void onReceiveMessageEnd(final ChatMessage message) {
        // Only unread messages raise the count for their room and get a notice; the voice branch
        // runs only for type 2 messages not flagged unread.
        if (ChatMessage.FLAG.unread.name().equals(message.getFlag())) {
            Singlton.getInstance(UnReadMsg.class).addUnReadMsg4Type(UNREAD_CHAT, message.getRoomId());
            NoticeMessageHandler.getInstall(ApplicationConfig.context).notice(message);
        } else if (message.getType() == 2) {
            // Voice playback is queued on the main thread instead of running on the caller's
            // thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AutoVoiceHandler.getInstall(ApplicationConfig.context).addVoice(message);
                }
            });
        }
        // Runs for every message, whichever branch above was taken.
        RemoteDiagMessageHandler.getInstance().dealMessage(message);
    }

    /** A golo push (friend request, order, binding) goes to the golo lists. */
    @Override
    public void dealCustomMessage() {
        GoloTools.dealPush(ApplicationConfig.context, getMessage());
    }

    @Override
    public void notifyMessageListener(ChatMessage message) {
        // Iterates a snapshot, so a screen that removes its handler during the callback does not
        // disturb the loop; the second argument is always 0 here.
        for (MessageDealHandlerCustom handler : MessageListenerProvider.getMessageHandlers()) {
            handler.notifyMessageAdd(message, 0);
        }
    }

    /** A message whose media could not be fetched is kept, marked failed. */
    @Override
    public void receiveMsgFailure(ChatMessage message) {
        // Only a message that was never stored (no id yet) is kept; a message already in the
        // database is left as it is.
        if (message.getId() == null) {
            message.setStatus(ChatMessage.STATUS.failed.name());
            try {
                // Failures of initMessageEnd are printed and swallowed, so this callback never
                // throws.
                initMessageEnd(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
