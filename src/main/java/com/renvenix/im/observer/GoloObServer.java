/*
 * Callbacks for golo pushes, each given the push's JSON object, plus newFriend with nothing and
 * the unread total as a count.
 */
package com.renvenix.im.observer;

import org.json.JSONObject;

/** Told of golo pushes (orders, bindings, follows, friend requests) and of the unread total. */
public interface GoloObServer {
    void remoteOrder(JSONObject values);

    void bindDev(JSONObject values);

    void attentionChange(JSONObject values);

    void newFriend();

    void notifyUnReadTip(int count);
}
