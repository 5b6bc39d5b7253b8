/*
 * A plain Dialog on the given context; the class adds no content or behaviour of its own.
 */
package com.renvenix.wifiprinter;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog for the printer's Wi-Fi password; the print screen only holds a field of this type.
 */
public class MyWifiDialog extends Dialog {
    public MyWifiDialog(Context context) {
        super(context);
    }
}
