/*
 * Keeps unread counters in a map from kind to a map from id to count, guarded by this object's
 * lock. Add and clear update the map under the lock, then report the new count through fireEvent
 * outside it.
 */
package message.business;

import com.renvenix.golo3.tools.PropertyObservable;

import java.util.HashMap;
import java.util.Map;

/**
 * Unread counts of the logged-in user by kind (153: chat, keyed by room id). Each change fires the
 * kind as event code with {id, count}; other codes (147: lane track) pass through fireEvent.
 */
public class UnReadMsg extends PropertyObservable {

    private final Map<Integer, Map<String, Integer>> counts = new HashMap<Integer, Map<String, Integer>>();

    /** Starts the counts of a newly logged-in user. */
    public synchronized void init() {
        counts.clear();
    }

    public void addUnReadMsg4Type(int type, String id) {
        int count;
        synchronized (this) {
            // The read and the write happen in one locked block, so two concurrent adds starting
            // from 2 end at 4, not 3.
            count = getUnReadMsg4Type(type, id) + 1;
            kind(type).put(id, count);
        }
        fireEvent(type, new Object[] { id, count });
    }

    public void clearUnReadMsg4Type(int type, String id) {
        synchronized (this) {
            kind(type).remove(id);
        }
        fireEvent(type, new Object[] { id, 0 });
    }

    public synchronized int getUnReadMsg4Type(int type, String id) {
        Integer count = kind(type).get(id);
        return count == null ? 0 : count;
    }

    /**
     * Creates the inner map on first use, so even a read adds an empty entry; callers must hold
     * the lock because this changes counts.
     */
    private Map<String, Integer> kind(int type) {
        Map<String, Integer> kind = counts.get(type);
        if (kind == null) {
            kind = new HashMap<String, Integer>();
            counts.put(type, kind);
        }
        return kind;
    }
}
