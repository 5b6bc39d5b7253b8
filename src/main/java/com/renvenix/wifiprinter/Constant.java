/*
 * Static state of the printer screens; WifiPrinterActivity builds contextThemeWrapper from TYPE in
 * its onCreate.
 */
package com.renvenix.wifiprinter;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

/**
 * The printer screens' shared settings: the colour style (0 red, 1 blue, 2 blue-violet, 3 green),
 * the themed context the screens inflate their views with, and their toast.
 */
public class Constant {
    /**
     * Any value other than 1, 2 or 3 gives the red style.
     */
    public static int TYPE = 0;
    public static ContextThemeWrapper contextThemeWrapper;

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
