/*
 * A dialog with one text field, optionally prefilled, whose confirm and cancel buttons hand the
 * current text to the subclass's yesOnClick or noOnClick. The layout is inflated in the base
 * constructor and handed to the base class through createContentView.
 */
package com.renvenix.x431pro.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.renvenix.padII.R;

public abstract class InputDialog extends BaseDialog {
	private EditText etInput;
	private View contentView = null;
	
	public InputDialog(Context context) {
		super(context);
		contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_input, null);
		etInput = (EditText) contentView.findViewById(R.id.et_input);
	}
	
	/**
	 * A non-empty name prefills the field with the cursor after its last character; a null or
	 * empty name leaves the field blank.
	 */
	public InputDialog(Context context,String title,String name) {
		this(context);
		try {
			if (!TextUtils.isEmpty(name)) {
				etInput.setText(name);
				etInput.setSelection(name.length());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTitle(title);
	}
	@Override
	public View createContentView() {
		return contentView;
	}
	
	public void showDialog(Context mContext, String title, String message,boolean cancelable){
		// The message stands as the field's hint. Both buttons read the text at the moment of the
		// click.
		setTitle(title);
		etInput.setHint(message);
		setCancelable(cancelable);
		setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				yesOnClick(etInput.getText().toString());
			}
		});
		setBetaOnClickListener(R.string.btn_canlce, true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noOnClick(etInput.getText().toString());
			}
		});
		this.show();	
	}
	/**
	 * Both ids are resolved to strings through the given context before the string version runs.
	 */
	public void showDialog(Context mContext, int title, int message,boolean cancelable){
		showDialog(mContext, mContext.getString(title), mContext.getString(message), cancelable);
	}
	
	public abstract void yesOnClick(String postStrEditText);

	public abstract void noOnClick(String postStrEditText);
}
