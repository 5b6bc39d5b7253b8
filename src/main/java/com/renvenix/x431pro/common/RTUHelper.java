/*
 * Checks the trial state of an unregistered connector, then warns or closes the screen.
 * readTryData must run first: it loads the flag and start time from preferences and clears the
 * saved flag once the connector is registered. tryFlagRemind then compares the start time with the
 * clock. Every refusal goes through showAndFinish, a non-cancelable dialog whose confirm button
 * calls the subclass's finishActivity.
 */
package com.renvenix.x431pro.common;

import android.content.Context;
import android.view.View;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.module.rtu.RegisterAndLoadInfomation;
import com.renvenix.x431pro.widget.dialog.MessageDialog;

/**
 * The trial ("remote try use") of a connector that is not registered: started from the user
 * guide's trial choice ("tryFlag", "tryFlagStartTime"), it lasts four weeks. The screen that uses
 * it closes through finishActivity when the trial is over or the clock was set back.
 */
public abstract class RTUHelper {
    /**
     * This is 28 days in milliseconds, 2,419,200,000, which exceeds the int maximum; the long
     * literals keep the multiplication from overflowing.
     */
    public static final long TRY_PERIOD = 4L * 7L * 24L * 60L * 60L * 1000L;
    private static final long DAY = 24L * 60L * 60L * 1000L;

    private Context mContext;
    private boolean tryFlag;
    private long tryFlagStartTime;

    public RTUHelper(Context context) {
        mContext = context;
    }

    /** Reads the trial; a connector registered since then ends it. */
    public void readTryData() {
        PreferencesManager pm = PreferencesManager.getInstance(mContext);
        tryFlag = pm.get("tryFlag", false);
        tryFlagStartTime = pm.get("tryFlagStartTime", 0L);
        if (tryFlag && new RegisterAndLoadInfomation(mContext, pm.get("serialNo", "")).isRegisted()) {
            tryFlag = false;
            pm.put("tryFlag", false);
        }
    }

    /**
     * In the trial, tells the days left. A start after now means the clock was set back: that is
     * refused and the screen closes; an ended trial asks to register.
     */
    public void tryFlagRemind() {
        // No trial, or a start time of 0 (the read default when nothing was stored), means there
        // is nothing to check.
        if (!tryFlag || tryFlagStartTime == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        if (tryFlagStartTime > now) {
            showAndFinish(R.string.tryflag_illegal_operation);
        } else if (tryFlagStartTime + TRY_PERIOD < now) {
            remindToRegisterOver();
        } else {
            // This rounds the remaining time up to whole days. With one hour left, (3,600,000 +
            // 86,400,000 - 1) / 86,400,000 = 1, so the last day shows as 1 rather than 0.
            long days = (tryFlagStartTime + TRY_PERIOD - now + DAY - 1) / DAY;
            NToast.longToast(mContext, mContext.getString(R.string.tryflag_remind, days));
        }
    }

    /** The trial is over: asks to register the connector, then the screen closes. */
    public void remindToRegisterOver() {
        showAndFinish(R.string.tryflag_register_over);
    }

    private void showAndFinish(int message) {
        MessageDialog dialog = new MessageDialog(mContext);
        dialog.setTitle(R.string.tryflag_dialog_title);
        dialog.setMessage(message);
        // The dialog is not cancelable, so its confirm button, and with it finishActivity, is the
        // only way out.
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        dialog.show();
    }

    public abstract void finishActivity();
}
