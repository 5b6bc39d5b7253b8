package com.renvenix.im.task;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Background thread that keeps only the most recently pushed task and runs it
 * on its next check, which comes roughly every WAIT_SECOND half-second waits.
 */
public class RunLastTask extends Thread {
    private BlockingQueue<Runnable> bqueue = new LinkedBlockingDeque<Runnable>();
    private static final long WAIT_SECOND = 4;
    private long delayTime = 0L;

    public RunLastTask() {
        start();
    }

    @Override
    public void run() {
        while (true) {
            try {
                if (delayTime <= 0) {
                    delayTime = WAIT_SECOND;
                    runTask();
                } else {
                    synchronized (this) {
                        this.wait(500L);
                    }
                    // With WAIT_SECOND at 4, checks come about every 4 × 500 ms = 2 seconds.
                    delayTime--;
                }
            } catch (InterruptedException e) {
                // An interrupt is only logged, and the loop keeps running.
                e.printStackTrace();
            }
        }
    }

    /** Replaces any pending task with the given one. */
    public void pushTask(Runnable task) {
        synchronized (this) {
            bqueue.clear();
            // Clearing and offering under one lock keeps at most one task pending.
            bqueue.offer(task);
        }
    }

    private void runTask() {
        synchronized (this) {
            Runnable poll = bqueue.poll();
            if (poll != null) {
                // The task runs while holding the lock, so pushTask blocks until it finishes.
                poll.run();
            }
        }

    }
}
