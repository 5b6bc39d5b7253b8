/*
 * Shows a loading dialog through static methods that keep at most one instance in a shared static
 * field. Each show variant does nothing for a null context and clears the field for a finishing
 * Activity. Otherwise it builds and shows a new dialog only when none is showing. dismiss closes
 * the stored dialog and clears the field, or just clears it when the context or the dialog's own
 * Activity is finishing.
 */
package com.renvenix.x431pro.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.renvenix.padII.R;
import com.renvenix.x431pro.utils.StringUtils;

public class LoadDialog extends Dialog {
    /**
     * Shared by every static show and dismiss call, so one dismiss closes whatever the last
     * successful show opened.
     */
    private static LoadDialog loadDialog;

    public LoadDialog(Context ctx, boolean canNotCancel, String tipMsg) {
        super(ctx);
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.layout_dialog_loading);
        // true makes the dialog ignore the back key.
        setCancelable(!canNotCancel);
        TextView tv = (TextView) findViewById(android.R.id.message);
        if (!StringUtils.isEmpty(tipMsg)) {
            tv.setText(tipMsg);
        }

        Window window = getWindow();
        // Alpha 0 makes the window background transparent so only the layout shows.
        window.getDecorView().getBackground().setAlpha(0);
    }


    /**
     * 创建可以取消的  LoadDialog
     *
     * @param ctx
     * @param tipMsg
     * @param listener
     */
    public LoadDialog(Context ctx, String tipMsg, DialogInterface.OnCancelListener listener) {
        super(ctx);
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.layout_dialog_loading);
        setCancelable(true);
        TextView tv = (TextView) findViewById(android.R.id.message);
        if (!StringUtils.isEmpty(tipMsg)) {
            tv.setText(tipMsg);
        }
        setOnCancelListener(listener);
        Window window = getWindow();
        window.getDecorView().getBackground().setAlpha(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(false);
    }

    /**
     * show loadDialog
     *
     * @param mContext
     */
    public static void show(Context mContext) {
        show(mContext, null, false);
    }

    /**
     * use loadDialog show msg
     *
     * @param msg
     */
    public static void show(Context mContext, String msg) {
        show(mContext, msg, false);
    }


    /**
     * get message from string.xml
     *
     * @param msgId
     */
    public static void show(Context mContext, int msgId) {
        String msg;
        // An unknown id throws from getString here, and nothing in this method catches it.
        msg = mContext.getResources().getString(msgId);
        show(mContext, msg, false);
    }

    /**
     * show loadDialog, optionally not cancelable
     *
     * @param mContext
     * @param msg
     * @param canntCalcel
     */
    public static void show(Context mContext, String msg, boolean canntCalcel) {
        if (mContext != null) {
            if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                // Nothing is shown for a finishing Activity, and any earlier dialog reference is
                // dropped.
                loadDialog = null;
                return;
            }
            // Example: show(ctx, "A") then show(ctx, "B") while the first is still visible leaves
            // "A" on screen; the second call is dropped, along with its cancel flag or listener.
            if (loadDialog == null || !loadDialog.isShowing()) {
                loadDialog = new LoadDialog(mContext, canntCalcel, msg);
                loadDialog.show();
            }
        }
    }

    /**
     * Creates can be cancelled by show LoadDialog
     *
     * @param mContext
     * @param msg
     * @param listener
     */
    public static void show(Context mContext, String msg, DialogInterface.OnCancelListener listener) {
        if (mContext != null) {
            if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                loadDialog = null;
                return;
            }
            if (loadDialog == null || !loadDialog.isShowing()) {
                loadDialog = new LoadDialog(mContext, msg, listener);
                loadDialog.show();
            }
        }
    }

    /**
     * dismiss loadDialog
     */
    public static void dismiss(Context mContext) {
        try {
            // A null context only forgets the stored dialog without dismissing it, so it may stay
            // on screen.
            if (mContext == null) {
                loadDialog = null;
                return;

            }
            if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                loadDialog = null;
                return;
            }

            if (loadDialog != null && loadDialog.isShowing()) {

                // The dialog's own context is checked as well, since it need not be the Activity
                // passed in.
                Context loadDialogContext = loadDialog.getContext();
                if (loadDialogContext != null && loadDialogContext instanceof Activity) {
                    if (((Activity) loadDialogContext).isFinishing()) {
                        loadDialog = null;
                        return;
                    }
                }
                loadDialog.dismiss();
                loadDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while dismissing still clears the field, so the next show creates a
            // fresh dialog.
            loadDialog = null;
        }

    }

}
