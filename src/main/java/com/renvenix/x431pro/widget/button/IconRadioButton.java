package com.renvenix.x431pro.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A checkable icon button (icon above text, no radio circle). Like a RadioButton, a press checks
 * it and only code unchecks it.
 */
public class IconRadioButton extends RadioButton {

	public IconRadioButton(Context context) {
		super(context);
		setButtonDrawable(null);
	}

	public IconRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setButtonDrawable(null);
	}
}
