/*
 * A non-cancelable dialog with a title and message plus one button per bean, appended to the base
 * bottom bar; a click reports the button's list index through the callback and closes the dialog.
 */
package com.renvenix.x431pro.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.listenter.IFragmentCallback;

import java.util.ArrayList;

public class CustomBtnDialog extends  BaseDialog {
	private LinearLayout layout;
	private IFragmentCallback mcallback = null;
	
	public CustomBtnDialog(Context context) {
		super(context);
	}
	
	public CustomBtnDialog(Context context, String title, String msg,ArrayList<BasicButtonBean> btnList) {
		super(context);
		setTitle(title);
		setMessage(msg);
		setCancelable(false);
		
		int icount = btnList.size();
		layout = (LinearLayout)findViewById(R.id.linearlayout_bottom_btn);
		for(int i=0;i<icount;i++){
			View v = LayoutInflater.from(context).inflate(R.layout.item_button_dialog_custom_btn, null);
			TextView button = (TextView)v.findViewById(R.id.tv_title);
			// The list index becomes the view id so the shared listener can recover it; for
			// example, the third button sends "2".
			button.setId(i);
			button.setSingleLine(true);
			button.setText(btnList.get(i).getTitle() + "");
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String cmd = view.getId()+"";
					if(mcallback != null)
						mcallback.SendFeedbackMessage("70", cmd, 3);
					CustomBtnDialog.this.dismiss();
				}
			});
			layout.addView(v);
		}
	}
	
	/**
	 * Must be set before a click for the index to be reported; otherwise a click only dismisses.
	 */
	public void setFragmentCallback(IFragmentCallback call) {
		mcallback = call;
	}

	@Override
	public View createContentView() {
		// Returning null keeps the message layout and hides the custom content frame.
		return null;
	}

}
