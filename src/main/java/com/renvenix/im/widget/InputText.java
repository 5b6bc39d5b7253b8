/*
 * An EditText subclass that adds no behavior; its two constructors pass through, the attribute one
 * serving layout inflation.
 */
package com.renvenix.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The chat's text input, where faces show as their pictures. */
public class InputText extends EditText {

    public InputText(Context context) {
        super(context);
    }

    public InputText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
