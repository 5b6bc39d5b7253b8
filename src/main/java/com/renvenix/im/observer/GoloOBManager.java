/*
 * An eager singleton that holds two observer lists, one for golo events and one for login state.
 * Adding and removing lock the instance. Each notify method copies its list under that lock and
 * calls the observers outside it, on the caller's thread, so an observer may register or
 * unregister from inside its callback.
 */
package com.renvenix.im.observer;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Keeps the golo observers and tells them of unread totals and of the chat login. */
public class GoloOBManager {
    /**
     * Created when the class loads, so getInstance needs no lock.
     */
    private static final GoloOBManager instance = new GoloOBManager();
    private final List<GoloObServer> goloObservers = new ArrayList<GoloObServer>();
    private final List<LoginStatusObserver> loginObservers = new ArrayList<LoginStatusObserver>();

    public static GoloOBManager getInstance() {
        return instance;
    }

    /** Each observer once: a page coming back from the back stack registers again. */
    public synchronized void addObserver(GoloObServer observer) {
        // contains uses equals, so an observer equal to one already held is not added.
        if (!goloObservers.contains(observer)) {
            goloObservers.add(observer);
        }
    }

    public synchronized void deleteObserver(GoloObServer observer) {
        goloObservers.remove(observer);
    }

    public synchronized void addObserver(LoginStatusObserver observer) {
        if (!loginObservers.contains(observer)) {
            loginObservers.add(observer);
        }
    }

    public synchronized void deleteObserver(LoginStatusObserver observer) {
        loginObservers.remove(observer);
    }

    public void notifyTipNum(int count) {
        for (GoloObServer observer : copy(goloObservers)) {
            observer.notifyUnReadTip(count);
        }
    }

    /** A push of an order or a binding (acttype, diag_uid, diag_id, status). */
    public void notifyRemoteOrder(JSONObject values) {
        for (GoloObServer observer : copy(goloObservers)) {
            observer.remoteOrder(values);
        }
    }

    /** A friend request (or its answer) arrived. */
    public void notifyNewFriend() {
        for (GoloObServer observer : copy(goloObservers)) {
            observer.newFriend();
        }
    }

    public void notifyLoginChange(int statues) {
        for (LoginStatusObserver observer : copy(loginObservers)) {
            observer.loginChange(statues);
        }
    }

    /**
     * The synchronized copy gives a snapshot; iterating the live list while a callback removes
     * itself would throw ConcurrentModificationException.
     */
    private synchronized <T> List<T> copy(List<T> list) {
        return new ArrayList<T>(list);
    }
}
