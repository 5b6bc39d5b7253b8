/*
 * onCreate fills the fields from what LoginFunction.saveLogin stores, namely the last name and the
 * saved name list. It gives the login button to a LoginFunction subclass, whose onSuccess runs the
 * shared handling first. Only on a successful LoginResponse does it then open MainActivity and
 * finish this screen.
 */
package com.renvenix.x431pro.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.LoginBaseActivity;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.module.user.model.LoginResponse;
import com.renvenix.x431pro.widget.DropdownEditText;
import com.renvenix.x431pro.widget.dialog.LoginDialog;

import java.util.ArrayList;

/**
 * The login screen of an existing customer (the first-run guide opens it): the login dialog's
 * fields on a screen of their own; a login opens the main menu. Its links open registration and
 * the password finder.
 */
public class LoginActivity extends LoginBaseActivity implements View.OnClickListener {
    private DropdownEditText edit_username;
    private EditText edit_password;
    private LoginFunction loginFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login);
        PreferencesManager preferManager = PreferencesManager.getInstance(this);
        edit_username = (DropdownEditText) findViewById(R.id.edit_username);
        edit_password = (EditText) findViewById(R.id.edit_password);
        // login_username is the name of the last good login.
        edit_username.setText(preferManager.get("login_username"));
        // The drop-down gets the password field so that choosing a saved name can fill it.
        edit_username.setPasswordText(edit_password);
        try {
            String names = preferManager.get("username_list");
            if (!TextUtils.isEmpty(names)) {
                // username_list is the serialized list that saveLogin keeps; a decode error is
                // only printed and leaves the drop-down without names.
                edit_username.setList((ArrayList<String>) LoginDialog.String2StringList(names));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_regist).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
        loginFunction = new LoginFunction(this) {
            @Override
            public void onSuccess(int requestCode, Object result) {
                // super.onSuccess saves the login before this screen is left, so MainActivity
                // starts with the new settings.
                super.onSuccess(requestCode, result);
                // Zip code results are not LoginResponse and fail the instanceof test; a failed
                // login keeps this screen open with the prompt from super.
                if (result instanceof LoginResponse && isSuccess(((LoginResponse) result).getCode())) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing removes the login screen, so going back from the main menu does
                    // not return here.
                    finish();
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Empty fields are caught inside login, which shows a toast and sends nothing.
                loginFunction.login(edit_username.getText().toString(), edit_password.getText().toString());
                break;
            case R.id.tv_regist:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, FindPassActivity.class));
                break;
            default:
                break;
        }
    }
}
