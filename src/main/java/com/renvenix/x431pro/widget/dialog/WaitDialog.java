package com.renvenix.x431pro.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renvenix.padII.R;

/**
 * A titled dialog with a spinner and a message and no buttons, for a wait that code ends with
 * dismiss().
 */
public class WaitDialog extends BaseDialog {
	private final View contentView;

	public WaitDialog(Context context, boolean canNotCancel, int title, int message) {
		super(context);
		setTitle(title);
		setCancelable(!canNotCancel);
		setBottomLayoutGone();
		contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_waiting, null);
		((TextView) contentView.findViewById(android.R.id.message)).setText(message);
	}

	@Override
	public View createContentView() {
		return contentView;
	}
}
