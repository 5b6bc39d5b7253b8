/*
 * onClick checks the verify code and both password fields, then starts request(REQ_RESET_CODE).
 * doInBackground sends the user name or mail, the trimmed code and the new password, and onSuccess
 * reads the CommonResponse code. Only a success code clears the stored login password, sends the
 * broadcast and closes the screen. Any other outcome keeps the screen open, so the user can
 * correct the input and send again.
 */
package com.renvenix.x431pro.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseActivity;
import com.renvenix.x431pro.module.base.CommonResponse;
import com.renvenix.x431pro.module.user.action.UserAction;
import com.renvenix.x431pro.widget.dialog.LoadDialog;

/**
 * Sets a new password for the account (extra username_or_mail) with the verify code that was
 * mailed to it. Afterwards the saved password is cleared and RESET_PASSWORD clears it in the login
 * dialog too.
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private final int REQ_RESET_CODE = 2205;
    /**
     * Result code compared in onSuccess to show the wrong-code message rather than the general
     * failure text.
     */
    private final int REQ_ERROR_WRONG_CODE = 110004;

    private UserAction action;
    private String username_or_mail;
    private EditText edit_verify_code;
    private EditText edit_password;
    private EditText edit_confirm_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_reset_password);
        setHeadVisibility(View.GONE);
        action = new UserAction(this);
        // Read once; getStringExtra gives null when the starter didn't set this extra.
        username_or_mail = getIntent().getStringExtra("username_or_mail");
        edit_verify_code = (EditText) findViewById(R.id.edit_verify_dcode);
        edit_password = (EditText) findViewById(R.id.edit_password);
        edit_confirm_password = (EditText) findViewById(R.id.edit_confirm_password);
        findViewById(R.id.btn_submit_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String password = edit_password.getText().toString();
        // The code is trimmed both for this check and when sent; the passwords are never trimmed.
        if (TextUtils.isEmpty(edit_verify_code.getText().toString().trim())) {
            NToast.shortToast(this, R.string.connector_fill_in_vercode);
        } else if (TextUtils.isEmpty(password)) {
            NToast.shortToast(this, R.string.mine_newpwd_null);
        } else if (TextUtils.isEmpty(edit_confirm_password.getText().toString())) {
            NToast.shortToast(this, R.string.mine_confirmpwd_null);
        } else if (!password.equals(edit_confirm_password.getText().toString())) {
            NToast.shortToast(this, R.string.mine_pwd_wrong);
        } else {
            LoadDialog.show(this);
            request(REQ_RESET_CODE);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        if (requestCode == REQ_RESET_CODE) {
            // The fields are read here, when the request runs, not when the button was pressed.
            return action.resetPassword(username_or_mail, edit_verify_code.getText().toString().trim(),
                    edit_password.getText().toString());
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode != REQ_RESET_CODE) {
            return;
        }
        // Dismissed only for this request code; onFailure dismisses it when a request fails.
        LoadDialog.dismiss(this);
        int code = ((CommonResponse) result).getCode();
        if (isSuccess(code)) {
            NToast.shortToast(this, R.string.mine_modipass_success);
            // Empties the saved login password under key login_password, so the old one isn't
            // offered again.
            PreferencesManager.getInstance(this).put("login_password", "");
            // The broadcast goes out only after the preference is cleared, and then the screen
            // closes.
            sendBroadcast(new Intent("RESET_PASSWORD"));
            finish();
        } else if (code == REQ_ERROR_WRONG_CODE) {
            NToast.shortToast(this, R.string.mine_bind_verification_code_erroe);
        } else {
            NToast.shortToast(this, R.string.mine_modipass_failure);
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        LoadDialog.dismiss(this);
    }
}
