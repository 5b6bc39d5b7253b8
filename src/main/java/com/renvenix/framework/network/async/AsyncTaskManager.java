/*
 * Runs each request's doInBackground on a cached thread pool and posts the outcome to the main
 * thread, where onSuccess or onFailure is called. Every started request is kept as a Task under
 * its request code in running, guarded by a lock on that map. The main-thread step delivers only
 * if it can still remove its own Task, so cancelRequest, which drops the Tasks and interrupts
 * their futures, keeps any later result from reaching the listener.
 */
package com.renvenix.framework.network.async;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.renvenix.framework.network.http.HttpException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs a request code's work off the UI thread and hands the result back on it. Failure states:
 * -400 no network (checked first when asked), -200 (or the HttpException's own state) for a failed
 * call, -999 for any other error.
 */
public class AsyncTaskManager {

    public static final int STATE_NETWORK_UNAVAILABLE = -400;
    public static final int STATE_ERROR = -999;

    /**
     * Made by the first getInstance call and kept for the process; contexts passed to later calls
     * are ignored.
     */
    private static AsyncTaskManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Request code to its started but not yet delivered Tasks; several requests may share a code,
     * and each is delivered or cancelled on its own.
     */
    private final Map<Integer, List<Task>> running = new HashMap<Integer, List<Task>>();

    /**
     * One request's identity, so the delivery step removes exactly its own entry; future lets
     * cancelRequest interrupt the worker.
     */
    private static class Task {
        Future<?> future;
    }

    private AsyncTaskManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AsyncTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new AsyncTaskManager(context);
        }
        return instance;
    }

    public void request(int requestCode, OnDataListener listener) {
        request(requestCode, false, listener);
    }

    public void request(final int requestCode, boolean isCheckNetwork, final OnDataListener listener) {
        // The failure is reported at once on the calling thread, and nothing is queued or
        // registered.
        if (isCheckNetwork && !isNetworkAvailable()) {
            listener.onFailure(requestCode, STATE_NETWORK_UNAVAILABLE, null);
            return;
        }
        final Task task = new Task();
        // The lock is held across submit, so the Task is listed and its future set before the
        // delivery step, which takes the same lock, can look for it.
        synchronized (running) {
            List<Task> tasks = running.get(requestCode);
            if (tasks == null) {
                tasks = new ArrayList<Task>();
                running.put(requestCode, tasks);
            }
            tasks.add(task);
            task.future = executor.submit(new Runnable() {
                @Override
                public void run() {
                    Object result;
                    // 0 marks success; any other value is a failure state passed to onFailure with
                    // the thrown exception as the result.
                    int state = 0;
                    try {
                        result = listener.doInBackground(requestCode);
                    } catch (HttpException e) {
                        result = e;
                        state = e.getState();
                    } catch (Exception e) {
                        result = e;
                        state = STATE_ERROR;
                    }
                    final Object answer = result;
                    final int failure = state;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (running) {
                                List<Task> tasks = running.get(requestCode);
                                // Missing when cancelRequest removed the list or this Task; the
                                // result is then dropped and neither callback runs.
                                if (tasks == null || !tasks.remove(task)) {
                                    return; // cancelled
                                }
                            }
                            if (failure == 0) {
                                listener.onSuccess(requestCode, answer);
                            } else {
                                listener.onFailure(requestCode, failure, answer);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Interrupts every request with this code; requests that already finished in the background
     * still have their posted delivery dropped, because their Tasks are no longer listed.
     */
    public void cancelRequest(int requestCode) {
        synchronized (running) {
            List<Task> tasks = running.remove(requestCode);
            if (tasks != null) {
                for (Task task : tasks) {
                    task.future.cancel(true);
                }
            }
        }
    }

    public void cancelRequest() {
        synchronized (running) {
            // Iterates over a copy of the keys, because each cancelRequest(int) call removes its
            // key from running during the loop; the lock is simply re-entered there.
            for (Integer requestCode : new ArrayList<Integer>(running.keySet())) {
                cancelRequest(requestCode);
            }
        }
    }

    /**
     * Counts a missing ConnectivityManager as no network; otherwise true only when the active
     * network reports that it is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
