/*
 * Listeners live in one list of entries, each holding the codes it wants; addListener and
 * removeListener change the list under the object's lock, and fireEvent delivers on the caller's
 * thread in registration order.
 */
package com.renvenix.golo3.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the golo modules' observables (UserInfoManager, MessageEventCodeManager, …): listeners
 * register for event codes and fireEvent hands them the code and its arguments.
 */
public class PropertyObservable {

    public interface PropertyListener {
        void onMessageReceive(PropertyObservable sender, int event, Object[] args);
    }

    private static class Entry {
        final PropertyListener listener;
        final int[] events;

        Entry(PropertyListener listener, int[] events) {
            this.listener = listener;
            this.events = events;
        }

        boolean wants(int event) {
            if (events == null || events.length == 0) {
                return true;
            }
            for (int e : events) {
                if (e == event) {
                    return true;
                }
            }
            return false;
        }
    }

    private final List<Entry> listeners = new ArrayList<Entry>();

    /** Registers a listener for the given codes, or for every code when none is given. */
    public synchronized void addListener(PropertyListener listener, int... events) {
        // Removing first makes a second add replace the listener's codes rather than register it
        // twice.
        removeListener(listener);
        listeners.add(new Entry(listener, events));
    }

    public synchronized void removeListener(PropertyListener listener) {
        // Walks backwards so removing at i does not shift an unchecked entry into i; entries match
        // by identity, not equals.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).listener == listener) {
                listeners.remove(i);
            }
        }
    }

    public void fireEvent(int event) {
        fireEvent(event, null);
    }

    public void fireEvent(int event, Object[] args) {
        List<Entry> copy;
        synchronized (this) {
            // The list is copied under the lock and listeners are called outside it, so a listener
            // may add or remove listeners during delivery; one removed mid-delivery can still get
            // that event.
            copy = new ArrayList<Entry>(listeners);
        }
        for (Entry entry : copy) {
            if (entry.wants(event)) {
                entry.listener.onMessageReceive(this, event, args);
            }
        }
    }
}
