/*
 * Keeps the remote-diagnosis status and the select-back flag in static fields guarded by
 * class-level synchronization, so every caller in the process sees one shared value. init and
 * updateStatue both simply overwrite the status, and isReciveStop tests it for 3.
 */
package com.renvenix.x431pro.common;

import android.content.Context;

/**
 * State of the remote-diagnosis session that chat starts: the request it answers and its status
 * (0 none, 1 starting, 2 running, 3 the other side asked to stop and the stop is not through yet,
 * 4 ended).
 */
public class RemoteDiagObserve {
    private static int statue = 0;
    /**
     * This stays 0 until setSelectBack is called; getSelectBack returns the last value set.
     */
    private static int selectBack;

    /** Starts watching the request requestId (from GoloDBManager.getRequestID) in status statue. */
    public static synchronized void init(Context context, String requestId, int statue, boolean accepted) {
        RemoteDiagObserve.statue = statue;
    }

    public static synchronized void updateStatue(int statue) {
        RemoteDiagObserve.statue = statue;
    }

    /** True while a stop the other side sent is not through: no new session starts then. */
    public static synchronized boolean isReciveStop() {
        return statue == 3;
    }

    /** 1: the other side invited this one to a remote diagnosis (nothing here reads it). */
    public static synchronized void setLauchRemote(int lauch) {
    }

    /** 1: the user came back from choosing the software for a remote diagnosis. */
    public static synchronized void setSelectBack(int back) {
        selectBack = back;
    }

    public static synchronized int getSelectBack() {
        return selectBack;
    }
}
