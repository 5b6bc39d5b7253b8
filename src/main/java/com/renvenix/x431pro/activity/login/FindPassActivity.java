/*
 * Lets a user enter a username and send it to the server through UserAction.verifyReqSendCode.
 * onClick checks the input, stores it in username, shows a loading dialog and calls request with
 * REQ_FINDPASS_CODE. doInBackground reads that field to build the call, so the field must be set
 * before request runs. onSuccess and onFailure both dismiss the dialog, so every show is matched
 * by a dismiss.
 */
package com.renvenix.x431pro.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseActivity;
import com.renvenix.x431pro.module.base.CommonResponse;
import com.renvenix.x431pro.module.user.action.UserAction;
import com.renvenix.x431pro.widget.dialog.LoadDialog;

public class FindPassActivity extends BaseActivity implements View.OnClickListener {
    private UserAction action;
    /**
     * Request id shared by request, doInBackground and the result callbacks; all three switch on
     * it to route this flow.
     */
    private final int REQ_FINDPASS_CODE = 0xca;

    private Button btn_findpass;
    private EditText edit_username;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_findpass);
        action = new UserAction(mContext);
        initViews();
    }

    private void initViews() {
        btn_right.setVisibility(View.GONE);
        edit_username = (EditText) findViewById(R.id.edit_username);
        btn_findpass = (Button) findViewById(R.id.btn_findpass);
        btn_findpass.setOnClickListener(this);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        switch (requestCode) {
            case REQ_FINDPASS_CODE:
                // Passes the language from LangManager and the fixed third argument "0"; the
                // returned object is what onSuccess later casts to CommonResponse.
                return action.verifyReqSendCode(username,
                        LangManager.getLanguage(), "0");
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case REQ_FINDPASS_CODE:
                LoadDialog.dismiss(mContext);
                // A null result or a non-success code only closes the dialog; neither case shows a
                // message.
                if (result != null) {
                    CommonResponse res = (CommonResponse) result;
                    if (isSuccess(res.getCode())) {
                        NToast.shortToast(mContext, "success");
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Base handling runs first, then the dialog opened in onClick is closed.
        super.onFailure(requestCode, state, result);
        switch (requestCode) {
            case REQ_FINDPASS_CODE:
                LoadDialog.dismiss(mContext);
                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_findpass:
                username = edit_username.getText().toString();
                // Empty input shows a prompt and returns before the dialog or the request, so
                // nothing needs dismissing.
                if (TextUtils.isEmpty(username)) {
                    NToast.shortToast(mContext, R.string.find_password_prompt_input);
                    return;
                }
                LoadDialog.show(mContext);
                request(REQ_FINDPASS_CODE);
                break;
        }
    }
}
