package com.renvenix.im.observer;

import java.util.ArrayList;
import java.util.List;

/** Keeps the golo observers and tells them of unread totals and of the chat login. */
public class GoloOBManager {
    private static final GoloOBManager instance = new GoloOBManager();
    private final List<GoloObServer> goloObservers = new ArrayList<GoloObServer>();
    private final List<LoginStatusObserver> loginObservers = new ArrayList<LoginStatusObserver>();

    public static GoloOBManager getInstance() {
        return instance;
    }

    public synchronized void addObserver(GoloObServer observer) {
        goloObservers.add(observer);
    }

    public synchronized void deleteObserver(GoloObServer observer) {
        goloObservers.remove(observer);
    }

    public synchronized void addObserver(LoginStatusObserver observer) {
        loginObservers.add(observer);
    }

    public synchronized void deleteObserver(LoginStatusObserver observer) {
        loginObservers.remove(observer);
    }

    public void notifyTipNum(int count) {
        for (GoloObServer observer : copy(goloObservers)) {
            observer.notifyUnReadTip(count);
        }
    }

    public void notifyLoginChange(int statues) {
        for (LoginStatusObserver observer : copy(loginObservers)) {
            observer.loginChange(statues);
        }
    }

    private synchronized <T> List<T> copy(List<T> list) {
        return new ArrayList<T>(list);
    }
}
