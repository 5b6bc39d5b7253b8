/*
 * Starts the printer screen for every broadcast it receives, without checking the action.
 */
package com.renvenix.wifiprinter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the printer screen on "show_PrintSetting", which the print failure dialog's setup button
 * sends.
 */
public class PrintSettingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver's context is not an activity, so the screen needs a new task to start in.
        context.startActivity(new Intent(context, WifiPrinterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
