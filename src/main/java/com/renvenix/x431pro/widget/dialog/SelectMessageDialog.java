/*
 * Builds and shows a new two-button MessageDialog on each call. The confirm click goes to
 * yesOnClickListener and the cancel click to noOnClickListener, which the subclass implements. The
 * class is not a dialog itself and holds no state, so one instance can show several dialogs. The
 * string showDialog sets button background 2 before adding the buttons, the int showDialog sets
 * none, and both showDifDialog forms set it after the buttons.
 */
package com.renvenix.x431pro.widget.dialog;

import android.content.Context;
import android.view.View;

import com.renvenix.padII.R;

public abstract class SelectMessageDialog {

	public void showDialog(Context mContext, String title, String message,
			boolean cancelable) {
		MessageDialog messageDialog = new MessageDialog(mContext, title,
				message, cancelable);

		// The background is set before the buttons here, whereas the showDifDialog forms set it
		// after.
		messageDialog.setButtonBackground(2);
		messageDialog.setAlphaOnClickListener(R.string.btn_confirm, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						yesOnClickListener();
					}
				});
		messageDialog.setBetaOnClickListener(R.string.btn_canlce, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						noOnClickListener();
					}
				});
		messageDialog.show();
	}

	public void showDialog(Context mContext, int title, int message,
			boolean cancelable) {
		// Unlike the string form, this form sets no button background.
		MessageDialog messageDialog = new MessageDialog(mContext, title,
				message, cancelable);

		messageDialog.setAlphaOnClickListener(R.string.btn_confirm, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						yesOnClickListener();
					}
				});
		messageDialog.setBetaOnClickListener(R.string.btn_canlce, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						noOnClickListener();
					}
				});
		messageDialog.show();
	}

	public void showDialog(Context mContext, int title, int message, int icon,
			boolean cancelable) {
		// The icon argument is ignored; the call behaves exactly like the four-argument int form.
		showDialog(mContext, title, message, cancelable);
	}

	public void showDifDialog(Context mContext, int title, int message,
			boolean cancelable) {
		MessageDialog messageDialog = new MessageDialog(mContext, title,
				message, cancelable);

		messageDialog.setAlphaOnClickListener(R.string.btn_confirm, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						yesOnClickListener();
					}
				});
		messageDialog.setBetaOnClickListener(R.string.btn_canlce, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						noOnClickListener();
					}
				});

		messageDialog.setButtonBackground(2);
		messageDialog.show();
	}

	public void showDifDialog(Context mContext, String title, String message,
			boolean cancelable) {
		MessageDialog messageDialog = new MessageDialog(mContext, title,
				message, cancelable);

		messageDialog.setAlphaOnClickListener(R.string.btn_confirm, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						yesOnClickListener();
					}
				});
		messageDialog.setBetaOnClickListener(R.string.btn_canlce, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						noOnClickListener();
					}
				});
		messageDialog.setButtonBackground(2);
		messageDialog.show();
	}

	public abstract void yesOnClickListener();

	public abstract void noOnClickListener();
}
