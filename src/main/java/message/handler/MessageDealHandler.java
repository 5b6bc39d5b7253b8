/*
 * Wraps chat events as Message objects so that notify calls from any thread run onMessageAdd or
 * onMessageUpdate on the handler's looper. handleMessage then always passes the message to
 * CustomDealMessage, including for the two built-in codes, so subclass codes must avoid 1 and 2.
 */
package message.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import message.model.ChatMessage;

/**
 * Hands message events to a screen on its looper: a message added (arg1: 1 sent, 0 received) or
 * updated (its status changed). Subclasses add their own codes through CustomDealMessage.
 */
public abstract class MessageDealHandler extends Handler {
    public static final int ON_MESSAGE_ADD = 1;
    public static final int ON_MESSAGE_UPDATE = 2;

    public MessageDealHandler(Looper looper) {
        super(looper);
    }

    public abstract void onMessageAdd(ChatMessage message, int message_direction);

    public abstract void onMessageUpdate(ChatMessage message);

    public void CustomDealMessage(Message msg) {
    }

    public void notifyMessageAdd(ChatMessage message, int message_direction) {
        // The direction rides in arg1 and the ChatMessage in obj; handleMessage reads them back
        // from the same slots.
        sendMessage(ON_MESSAGE_ADD, message_direction, 0, message);
    }

    public void notifyMessageUpdate(ChatMessage message) {
        sendMessage(ON_MESSAGE_UPDATE, 0, 0, message);
    }

    public void sendMessage(int what, int arg1, int arg2, Object obj) {
        // obtainMessage takes a pooled Message, and sendToTarget queues it on this handler.
        obtainMessage(what, arg1, arg2, obj).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case ON_MESSAGE_ADD:
            onMessageAdd((ChatMessage) msg.obj, msg.arg1);
            break;
        case ON_MESSAGE_UPDATE:
            onMessageUpdate((ChatMessage) msg.obj);
            break;
        default:
            break;
        }
        CustomDealMessage(msg);
    }
}
