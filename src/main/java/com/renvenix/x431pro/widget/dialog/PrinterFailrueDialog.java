/*
 * Print-failure notice with an HTML message and two buttons. One button broadcasts
 * "show_PrintSetting" to this app's own package, so a receiver there can react to the request for
 * print settings; the other button's listener is empty.
 */
package com.renvenix.x431pro.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renvenix.padII.R;

public class PrinterFailrueDialog extends BaseDialog {

	Context mcontext;

	public PrinterFailrueDialog(Context context) {
		super(context);
		// Kept so the button listener can send the broadcast after the constructor has returned.
		mcontext = context;
		setTitle(R.string.print_failure_dialog_title);
		setDialogHtmlMessage(R.string.print_failure_dialog_content);
		setAlphaOnClickListener(R.string.print_launch_set_onestep_setbutton,
				true, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intentShowSetting = new Intent(
								"show_PrintSetting");
						// Addressed to this app: Android passes no implicit broadcast to a manifest receiver.
						intentShowSetting.setPackage(mcontext.getPackageName());
						mcontext.sendBroadcast(intentShowSetting);

					}
				});
		setGammaOnClickListener(R.string.reset_password_button_confirm, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				});
	}

	@Override
	public View createContentView() {
		return null;
	}

}
