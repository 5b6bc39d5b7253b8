/*
 * Keeps one process-wide, thread-safe set of chat handlers. Adding a handler twice keeps a single
 * entry, as decided by its equals.
 */
package com.renvenix.im.provider;

import com.renvenix.im.handler.MessageDealHandlerCustom;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/** The chat screens that want to hear of messages sent and received (their handlers). */
public class MessageListenerProvider {
    private static final CopyOnWriteArrayList<MessageDealHandlerCustom> handlers =
            new CopyOnWriteArrayList<MessageDealHandlerCustom>();

    public static ArrayList<MessageDealHandlerCustom> getMessageHandlers() {
        // Readers get a copy, so a handler may register or leave while a message is being handed
        // round, and the loop never sees that change.
        return new ArrayList<MessageDealHandlerCustom>(handlers);
    }

    public static void addMessageHandler(MessageDealHandlerCustom handler) {
        handlers.addIfAbsent(handler);
    }

    public static void removeMessageHandler(MessageDealHandlerCustom handler) {
        handlers.remove(handler);
    }
}
