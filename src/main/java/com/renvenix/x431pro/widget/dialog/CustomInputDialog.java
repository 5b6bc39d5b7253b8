/*
 * Shows a text field whose input can be forced to upper or lower case, held to an exact length,
 * and mirrored into a read-only field with a separator after every fixed group of characters. The
 * constructor inflates the layout, applies the length rule and installs one text watcher. The
 * watcher changes case while the text changes, then checks length and builds the grouped copy
 * afterwards. showDialog binds confirm and cancel, which pass the raw typed text, not the grouped
 * copy, to yesOnClick or noOnClick.
 */
package com.renvenix.x431pro.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.padII.R;

public abstract class CustomInputDialog extends BaseDialog {
	private EditText etInput;
	private EditText etShow;
	private TextView tv_msg;
	private View contentView = null;
	private Button btnAlpha; 
	/**
	 * Any value other than 0 both caps input through a length filter and keeps button1 disabled
	 * until the text is exactly that long.
	 */
	private int mctrlength = -1 ;//要求的输入长度，0为不限制
	private int  mchangeType = -1;//0无变化，1为大写， 2为小写， 默认无变化
	/**
	 * Group size for the mirrored display; 0 or less turns grouping off.
	 */
	private int maddSplitSum = -1; //添加split 的个数
	private String msplit = "";
	public CustomInputDialog(Context context,String title,String msg,int ctrlength , int changeType , int addSplitSum ,String split) {
		super(context);
		setTitle(title);
		setMessage(msg);
		setCancelable(false);
		mctrlength = ctrlength;
		mchangeType = changeType;
		maddSplitSum = addSplitSum;
		msplit = split;
		btnAlpha = (Button) this.findViewById(R.id.button1);
		contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_custom_input, null);//布局文件转为view
		etInput = (EditText) contentView.findViewById(R.id.et_input);
		etShow = (EditText)contentView.findViewById(R.id.et_input_show);
		tv_msg = (TextView)contentView.findViewById(R.id.tv_message);
		// With no key listener the mirror field cannot be typed into; it only shows what the
		// watcher writes.
		etShow.setKeyListener(null); 
		
		if (mctrlength == 0 ){
			btnAlpha.setEnabled(true);
			
		}else {
			etInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(mctrlength) });
			btnAlpha.setEnabled(false);
		}
		if (msg!=null && !msg.isEmpty()){
			tv_msg.setVisibility(View.VISIBLE);
			tv_msg.setText(msg);
		}
		
		etInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Editable editable = etInput.getText();
				String strEditText = editable.toString();
				if (mchangeType==1){
					 strEditText = editable.toString().toUpperCase();
				}else if (mchangeType==2){
					 strEditText = editable.toString().toLowerCase();
				}
				// Writing the converted text re-enters this watcher; on that pass the text already
				// matches, so this check ends the loop. The cursor is moved to the end because
				// setText resets it.
				if (!strEditText.equals(etInput.getText().toString())) {
					etInput.setText(strEditText);
					etInput.setSelection(strEditText.length());
				}
			}
			 
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				String strEditText = etInput.getText().toString();
				if(mctrlength!=0){
					if ( mctrlength == strEditText.length()) {
						btnAlpha.setEnabled(true);
					} else {
						btnAlpha.setEnabled(false);
					}
				}
				if (maddSplitSum > 0 ){
					if (strEditText.length() > maddSplitSum){
						StringBuilder ret = new StringBuilder();
						ret.append(strEditText.substring(0, maddSplitSum));
						int Etlength = strEditText.length();
						// Example with group size 4 and separator "-": "ABCDEFGHIJ" gives "ABCD",
						// then "-EFGH", then, since 12 is not below 11, the short tail "-IJ",
						// making "ABCD-EFGH-IJ". An 8-character text stops after "EFGH" with no
						// trailing separator.
						for (int i = maddSplitSum ; i < Etlength ; i+=maddSplitSum){
							ret.append(msplit);
							if (i+maddSplitSum < Etlength+1)
								ret.append(strEditText.substring(i, i+maddSplitSum));
							else
								ret.append(strEditText.substring(i,Etlength));
						}
						strEditText =ret.toString();
					}
					
				}
				etShow.setText(strEditText);
			}
		});
		
	}

	@Override
	public View createContentView() {
		return contentView;
	}
	
	/**
	 * A null or empty message leaves tv_msg as it was rather than hiding it.
	 */
	public void showDialog(Context mContext, String title, String message,boolean cancelable){
		setTitle(title);
		if (message!=null && !message.isEmpty()){
			tv_msg.setVisibility(View.VISIBLE);
			tv_msg.setText(message);
		}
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
	public void showDialog(Context mContext, int title, int message,boolean cancelable){
		showDialog(mContext, mContext.getString(title), mContext.getString(message), cancelable);
	}
	
	public abstract void yesOnClick(String postStrEditText);

	public abstract void noOnClick(String postStrEditText);
}
