package com.renvenix.x431pro.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvenix.padII.R;

/**
 * A tip with a "show this tip again" box. A button press reports which button (BUTTON_ALPHA,
 * BUTTON_BETA or BUTTON_GAMMA) and whether the box is ticked.
 */
public abstract class TipDialog extends BaseDialog {
	private final View contentView;
	private final TextView tvMessage;
	private final CheckBox cbTip;

	public TipDialog(Context context, int title, int message) {
		super(context);
		setTitle(title);
		contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_tip, null);
		tvMessage = (TextView) contentView.findViewById(R.id.tv_message);
		tvMessage.setText(message);
		cbTip = (CheckBox) contentView.findViewById(R.id.cb_tip);
	}

	@Override
	public View createContentView() {
		return contentView;
	}

	public void setTextGravity(int gravity) {
		tvMessage.setGravity(gravity);
	}

	@Override
	public void doningAlphaClick(View v, int num) {
		doingFinish(num, cbTip.isChecked());
		super.doningAlphaClick(v, num);
	}

	@Override
	public void doningBetaClick(View v, int num) {
		doingFinish(num, cbTip.isChecked());
		super.doningBetaClick(v, num);
	}

	@Override
	public void doningGammaClick(View v, int num) {
		doingFinish(num, cbTip.isChecked());
		super.doningGammaClick(v, num);
	}

	public abstract void doingFinish(int which, boolean isHooking);
}
