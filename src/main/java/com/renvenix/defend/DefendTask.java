/*
 * Runs as a TimerTask that keeps another package's service going: each run first asks
 * ActivityManager whether any service of that package is running. Only if none is does it send an
 * explicit intent for the action to the package, either as startService or as a broadcast,
 * depending on the model chosen at construction.
 */
package com.renvenix.defend;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.TimerTask;

/**
 * The guard's task: on each run it looks whether a service of the guarded package is running and,
 * if none is, starts it again through the action (model MODEL_SERVICE), or sends the action to the
 * package as a broadcast (MODEL_BROADCAST).
 */
public class DefendTask extends TimerTask {
    public static final int MODEL_SERVICE = 0;
    public static final int MODEL_BROADCAST = 1;

    private Context context;
    private String action;
    private String packname;
    private int model;

    public DefendTask(Context context, String action, String packname) {
        this(context, action, packname, MODEL_SERVICE);
    }

    public DefendTask(Context context, String action, String packname, int model) {
        // The application context is kept so the timer does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.action = action;
        this.packname = packname;
        this.model = model;
    }

    @Override
    public void run() {
        if (isRunning()) {
            return;
        }
        Intent intent = new Intent(action);
        // Limits the intent to the guarded package, so no other app's service or receiver gets it.
        intent.setPackage(packname);
        try {
            if (model == MODEL_BROADCAST) {
                context.sendBroadcast(intent);
            } else {
                context.startService(intent);
            }
        } catch (RuntimeException e) {
            // Android may refuse to start a service while the app is in the background; the next
            // run tries again.
            e.printStackTrace();
        }
    }

    private boolean isRunning() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 1000 running services, and any service of the package counts, not only
        // the one the action names.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(1000);
        for (ActivityManager.RunningServiceInfo info : services) {
            if (packname.equals(info.service.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
