/*
 * Lifecycle callbacks add each activity when it is created and drop it when it is destroyed.
 * finishAllActivity finishes every activity still listed and empties the list.
 */
package com.renvenix.framework.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the program's open activities, so that a theme or orientation change can close them all
 * before the program starts again. register() hooks it to the application's activity lifecycle.
 */
public class ActivityPageManager implements Application.ActivityLifecycleCallbacks {

    private static ActivityPageManager instance;
    private final List<Activity> activities = new ArrayList<Activity>();

    public static synchronized ActivityPageManager getInstance() {
        if (instance == null) {
            instance = new ActivityPageManager();
        }
        return instance;
    }

    /**
     * Call this once: each registration delivers every callback again, so an activity would be
     * listed twice.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void finishAllActivity() {
        // Iterates a copy, so the list may change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        // The list is cleared at once; the later onActivityDestroyed calls then find nothing to
        // remove.
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The other lifecycle events need no tracking.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
