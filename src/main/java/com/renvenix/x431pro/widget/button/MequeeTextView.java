package com.renvenix.x431pro.widget.button;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** A one-line TextView whose text scrolls as a marquee without needing the focus. */
public class MequeeTextView extends TextView {

	public MequeeTextView(Context context) {
		super(context);
		init();
	}

	public MequeeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MequeeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setMarqueeRepeatLimit(-1);
	}

	@Override
	public boolean isFocused() {
		// The marquee runs only in a focused view, so this one always says it is.
		return true;
	}
}
