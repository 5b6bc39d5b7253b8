/*
 * A waiting dialog whose content area, when tapped, runs the subclass's dialogOnClickListener and
 * then closes the dialog. The first constructor takes cancelability as a flag; the second is
 * always cancelable and reports cancellation to the given listener. Both set the same layout and
 * message and make the window background fully transparent.
 */
package com.renvenix.x431pro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.padII.R;
import com.renvenix.x431pro.utils.StringUtils;

public abstract class DemoLoadDialog extends Dialog implements View.OnClickListener {
    public DemoLoadDialog(Context ctx, boolean canNotCancel, String tipMsg) {
        super(ctx);
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.layout_dialog_demo_wait);
        // canNotCancel is inverted here, so true means the back key does not close the dialog.
        setCancelable(!canNotCancel);
        TextView tv = (TextView) findViewById(android.R.id.message);
        LinearLayout dialog_ll = (LinearLayout) findViewById(R.id.dialog_ll);
		dialog_ll.setOnClickListener(this);
        if (!StringUtils.isEmpty(tipMsg)) {
            tv.setText(tipMsg);
        }

        Window window = getWindow();
        // Alpha 0 hides the window's own background so only the layout's drawing is seen.
        window.getDecorView().getBackground().setAlpha(0);
    }


    /**
     * 创建可以取消的  LoadDialog
     *
     * @param ctx
     * @param tipMsg
     * @param listener
     */
    public DemoLoadDialog(Context ctx, String tipMsg, DialogInterface.OnCancelListener listener) {
        super(ctx);
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.layout_dialog_demo_wait);
        setCancelable(true);
        TextView tv = (TextView) findViewById(android.R.id.message);
        LinearLayout dialog_ll = (LinearLayout) findViewById(R.id.dialog_ll);
		dialog_ll.setOnClickListener(this);
        if (!StringUtils.isEmpty(tipMsg)) {
            tv.setText(tipMsg);
        }
        setOnCancelListener(listener);
        Window window = getWindow();
        window.getDecorView().getBackground().setAlpha(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Touches outside the dialog do not cancel it, even when the back key can.
        setCanceledOnTouchOutside(false);
    }

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.dialog_ll:
				// The callback runs before dismiss, while the dialog is still showing.
				dialogOnClickListener();
				dismiss();
				break;
			
			default:
				break;
		}
	}
	
	public abstract void dialogOnClickListener();

}
