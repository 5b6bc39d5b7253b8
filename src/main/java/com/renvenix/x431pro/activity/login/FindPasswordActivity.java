/*
 * Starts a password reset. The user confirms a username or mail address, and the code asks the
 * server through UserAction.verifyReqSendCode. onClick stores the text in username_or_mail and
 * calls request with REQ_SEND_CODE, and doInBackground reads that field. onSuccess either opens
 * ResetPasswordActivity with the same value or turns the reply code into a toast through
 * GetIdentifyCodeFailPrompt. The loading dialog shown in onClick is dismissed in both onSuccess
 * and onFailure.
 */
package com.renvenix.x431pro.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseActivity;
import com.renvenix.x431pro.module.base.CommonResponse;
import com.renvenix.x431pro.module.user.action.UserAction;
import com.renvenix.x431pro.widget.dialog.LoadDialog;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request id routed through request, doInBackground and the callbacks; the remaining constants
	 * are reply codes compared in GetIdentifyCodeFailPrompt.
	 */
	private final int REQ_SEND_CODE = 0xca;
	private final int REQ_ERROR_ILLEGAL_PARAMETER = 1022;
	private final int REQ_ERROR_VOID_PARAMETER = 1023;
	private final int REQ_ERROR_NULL_PARAMETER = 10001;
	private final int REQ_SEND_CODE_ERROR_REGISTERED = 110001;
	private final int REQ_SEND_CODE_ERROR_UNREGISTERED = 110002;
	private final int REQ_SEND_CODE_ERROR_NO_MAIL = 30009;
	private final int REQ_SEND_CODE_ERROR_SEND_MAIL_FAILED = 110003;

	private UserAction action;
	private Button btn_findpass;
	private String username_or_mail;
	private EditText edit_usernameormail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_findpassword);
		action = new UserAction(this);
		// Expects the starting intent to carry extras; its "username" value pre-fills the input
		// field and becomes the initial username_or_mail.
		username_or_mail = this.getIntent().getExtras()
				.getString("username");
		initViews();
		setHeadVisibility(View.GONE);
	}

	private void initViews() {
		btn_right.setVisibility(View.GONE);
		edit_usernameormail = (EditText) findViewById(R.id.edit_usernameormail);
		edit_usernameormail.setText(username_or_mail);
		// Places the cursor after the pre-filled text.
		edit_usernameormail.setSelection(edit_usernameormail.getText().toString().length());
		btn_findpass = (Button) findViewById(R.id.btn_findpass);
		btn_findpass.setOnClickListener(this);

		edit_usernameormail.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
				// Action id 6 is turned into a button click, so the same validation and request
				// path runs; any other action returns false and gets default handling.
				if (arg1 == 6) {
					btn_findpass.performClick();
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Maps a reply code to a prompt. Only 10001, 110001, 30009 and 110002 have their own string,
	 * so codes such as 1022, 1023 or 110003 fall to the generic prompt.
	 */
	private void GetIdentifyCodeFailPrompt(int errorCode) {
		switch (errorCode) {
		case REQ_ERROR_NULL_PARAMETER:
			NToast.shortToast(FindPasswordActivity.this, R.string.get_identify_code_fail_prompt_10001);
			break;
		case REQ_SEND_CODE_ERROR_REGISTERED:
			NToast.shortToast(FindPasswordActivity.this, R.string.get_identify_code_fail_prompt_110001);
			break;
		case REQ_SEND_CODE_ERROR_NO_MAIL:
			NToast.shortToast(FindPasswordActivity.this, R.string.get_identify_code_fail_prompt_30009);
			break;
		case REQ_SEND_CODE_ERROR_UNREGISTERED:
			NToast.shortToast(FindPasswordActivity.this, R.string.get_identify_code_fail_prompt_110002);
			break;
		default:
			NToast.shortToast(FindPasswordActivity.this, R.string.get_identify_code_fail_prompt);
			break;
		}
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		switch (requestCode) {
		case REQ_SEND_CODE:
			// With a null action there is no break, so control leaves the switch and reaches the
			// base implementation.
			if (action != null) {
				return action.verifyReqSendCode(username_or_mail,
						LangManager.getLanguage(), "0");
			}
		}
		return super.doInBackground(requestCode);
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		switch (requestCode) {
		case REQ_SEND_CODE:
			LoadDialog.dismiss(this);
			if (result != null) {
				CommonResponse res = (CommonResponse) result;
				if (isSuccess(res.getCode())) {
					NToast.longToast(this, R.string.identify_send_to_email);
					Intent intent = new Intent(this, ResetPasswordActivity.class);
					intent.putExtra(
							"username_or_mail",
							username_or_mail);
					startActivity(intent);
					// Finishing removes this screen from the back stack, so leaving the reset
					// screen does not return here.
					this.finish();
				} else {
					GetIdentifyCodeFailPrompt(res.getCode());
				}
			}
			break;
		}
	}

	@Override
	public void onFailure(int requestCode, int state, Object result) {
		super.onFailure(requestCode, state, result);
		switch (requestCode) {
		case REQ_SEND_CODE:
			LoadDialog.dismiss(this);
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_findpass:
			// Rereads the field, replacing the value taken from the intent with whatever the user
			// typed.
			username_or_mail = edit_usernameormail.getText().toString();
			if (TextUtils.isEmpty(username_or_mail)) {
				NToast.shortToast(FindPasswordActivity.this, R.string.find_password_prompt_input);
				return;
			}

			LoadDialog.show(this, getString(R.string.refresh_txt), true);
			request(REQ_SEND_CODE);
			break;
		}
	}

	/**
	 * 处理点击返回键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
