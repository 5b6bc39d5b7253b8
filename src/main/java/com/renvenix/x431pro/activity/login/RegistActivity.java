/*
 * Validates the form on the UI thread, copies user name and password into fields, and starts
 * request(REQ_REGIST_CODE). doInBackground then sends the registration with those fields plus the
 * mail address, and onSuccess or onFailure closes the load dialog. A successful registration
 * stores the pair in RegisterInfoRecord, then logs in through LoginFunction with the same fields.
 * Only a successful LoginResponse moves on, passing both values as extras and finishing this
 * screen.
 */
package com.renvenix.x431pro.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.LoginBaseActivity;
import com.renvenix.x431pro.module.base.CommonResponse;
import com.renvenix.x431pro.module.user.action.UserAction;
import com.renvenix.x431pro.module.user.model.LoginResponse;
import com.renvenix.x431pro.widget.dialog.LoadDialog;

/**
 * Registers a new account (user name, password twice, mail address for a lost password), logs it
 * in, and goes on to activate the connector with it (ActivateJointActivity).
 */
public class RegistActivity extends LoginBaseActivity implements View.OnClickListener {
    /**
     * Request code shared by onClick, doInBackground and onSuccess; results for any other code go
     * to the base class or are ignored.
     */
    private final int REQ_REGIST_CODE = 2204;
    /**
     * Server result code compared with response.getCode(), so that case shows its own message
     * instead of the server's text.
     */
    private final int REQ_ERROR_REGISTERED = 110001;

    private UserAction action;
    private EditText edit_username;
    private EditText edit_password;
    private EditText edit_confirm_password;
    private EditText edit_email;
    /**
     * Set in onClick and read later by doInBackground and onSuccess, so they hold what was typed
     * when the button was pressed.
     */
    private String username;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_regist);
        action = new UserAction(this);
        edit_username = (EditText) findViewById(R.id.edit_username);
        edit_password = (EditText) findViewById(R.id.edit_password);
        edit_confirm_password = (EditText) findViewById(R.id.edit_confirm_password);
        edit_email = (EditText) findViewById(R.id.edit_email);
        findViewById(R.id.btn_regist).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the user name is trimmed; passwords are compared and sent exactly as typed, so a
        // trailing space counts.
        username = edit_username.getText().toString().trim();
        password = edit_password.getText().toString();
        String confirm = edit_confirm_password.getText().toString();
        if (TextUtils.isEmpty(username)) {
            NToast.shortToast(this, R.string.login_input_username);
        } else if (TextUtils.isEmpty(password)) {
            NToast.shortToast(this, R.string.login_input_password);
        } else if (TextUtils.isEmpty(confirm)) {
            NToast.shortToast(this, R.string.mine_confirmpwd_null);
        } else if (!password.equals(confirm)) {
            NToast.shortToast(this, R.string.mine_pwd_wrong);
        } else {
            // The dialog is closed again in onSuccess or onFailure for this request.
            LoadDialog.show(this);
            request(REQ_REGIST_CODE);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        if (requestCode == REQ_REGIST_CODE) {
            // The mail address is not checked; it is read from its field at this point and
            // trimmed, and an empty one is sent as an empty string.
            return action.register(username, password, edit_email.getText().toString().trim());
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode != REQ_REGIST_CODE) {
            return;
        }
        LoadDialog.dismiss(this);
        CommonResponse response = (CommonResponse) result;
        // On success the pair is saved before logging in, so it is recorded even if the login then
        // fails.
        if (isSuccess(response.getCode())) {
            new RegisterInfoRecord().save(username, password);
            new LoginFunction(this) {
                @Override
                public void onSuccess(int requestCode, Object result) {
                    // The next screen opens only when the result is a LoginResponse with a success
                    // code.
                    super.onSuccess(requestCode, result);
                    if (result instanceof LoginResponse && isSuccess(((LoginResponse) result).getCode())) {
                        Intent intent = new Intent(RegistActivity.this, ActivateJointActivity.class);
                        intent.putExtra("UserName", username);
                        intent.putExtra("PassWord", password);
                        startActivity(intent);
                        finish();
                    }
                }
            }.login(username, password);
        } else if (response.getCode() == REQ_ERROR_REGISTERED) {
            NToast.shortToast(this, R.string.get_identify_code_fail_prompt_110001);
        } else {
            NToast.shortToast(this, String.valueOf(response.getMessage()));
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        LoadDialog.dismiss(this);
    }
}
