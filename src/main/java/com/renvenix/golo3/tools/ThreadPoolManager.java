/*
 * getInstance keeps one manager per name in a static map; each wraps a single-thread executor
 * whose thread carries that name, and startTaskThread queues onto it.
 */
package com.renvenix.golo3.tools;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Background threads by name: each name gets one worker thread, so the tasks of one caller (e.g.
 * the messages it sends) run one after another, in the order they were started.
 */
public class ThreadPoolManager {

    /**
     * Managers are never removed, so each name's thread stays for the life of the process.
     */
    private static final Map<String, ThreadPoolManager> managers = new HashMap<String, ThreadPoolManager>();

    private final ExecutorService executor;

    private ThreadPoolManager(final String name) {
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, name);
                // Daemon threads do not keep the JVM from ending.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /**
     * Synchronized so one name never gets two executors, which would break the one-after-another
     * order.
     */
    public static synchronized ThreadPoolManager getInstance(String name) {
        ThreadPoolManager manager = managers.get(name);
        if (manager == null) {
            manager = new ThreadPoolManager(name);
            managers.put(name, manager);
        }
        return manager;
    }

    public void startTaskThread(Runnable task) {
        executor.execute(task);
    }
}
