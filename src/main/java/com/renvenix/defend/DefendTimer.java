/*
 * Timer that owns one DefendTask, built from a context, action and package name plus an optional
 * model, and runs it repeatedly; call schedule() to start it and cancelTimer() to stop both the
 * timer and the task.
 */
package com.renvenix.defend;

import android.content.Context;

public class DefendTimer extends java.util.Timer {

    private DefendTask defendTask = null;

    public DefendTimer(Context context, String action,
                       String packname) {
        defendTask = new DefendTask(context, action,
                packname);
    }

    public DefendTimer(Context context, String action,
                       String packname, int model) {
        defendTask = new DefendTask(context, action,
                packname, model);
    }

    /**
     * 启动守护引擎
     */
    public void schedule() {
        // First run after 2000 ms, then every 10000 ms.
        if (defendTask != null)
            this.schedule(defendTask, 2000, 10000);
    }

    /**
     * 取消引擎
     */
    public void cancelTimer() {
        try {
            this.cancel();
            // The task is cancelled and set to null, so a later schedule() call does nothing.
            if (defendTask != null) {
                defendTask.cancel();
                defendTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
