/*
 * login checks the fields, stores them and starts REQ_LOGIN_CODE. doInBackground turns each
 * request code into a UserAction call, and onSuccess or onFailure handles the result under the
 * same code. RequestZipcode chains a get and, when the account has no zip code, an input dialog
 * that sends a set. Logout undoes what saveLogin wrote, ends the chat login and broadcasts
 * "logout". Subclasses that override onSuccess must call super so the login is saved.
 */
package com.renvenix.x431pro.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.im.manager.UserInfoManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.module.base.CommonResponse;
import com.renvenix.x431pro.module.user.action.UserAction;
import com.renvenix.x431pro.module.user.model.LoginResponse;
import com.renvenix.x431pro.module.user.model.User;
import com.renvenix.x431pro.module.user.model.ZipcodeResponse;
import com.renvenix.x431pro.widget.dialog.InputDialog;
import com.renvenix.x431pro.widget.dialog.LoadDialog;
import com.renvenix.x431pro.widget.dialog.LoginDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import message.business.MessageLoginManager;

/**
 * Logs the user in and out, and asks for the logged-in user's zip code. A good login is kept by
 * UserInfoManager (the user stays logged in across a restart) and in the settings (login_state,
 * token, user_id, the User, the saved names and passwords of the login dialog); the "login"
 * broadcast then closes the login dialog. Callers override onSuccess to go on after a login.
 */
public class LoginFunction extends NetworkBase {
    /**
     * The three request codes are what connects request, doInBackground and onSuccess or
     * onFailure, so each must stay distinct.
     */
    private final int REQ_LOGIN_CODE = 2201;
    private final int REQ_GET_ZIPCODE_CODE = 2202;
    private final int REQ_SET_ZIPCODE_CODE = 2203;
    /**
     * Server codes of a failed login, each mapped to its own prompt in loginFailPrompt; any other
     * code gets the general prompt.
     */
    private final int LOGIN_FAIL_NO_USER = 100001;
    private final int LOGIN_FAIL_WRONG_PASSWORD = 100002;
    private final int LOGIN_FAIL_40000 = 40000;
    private final int LOGIN_FAIL_40001 = 40001;

    private UserAction action;
    private PreferencesManager preferManager;
    /**
     * The inputs are kept in fields because doInBackground reads them later; a second login
     * started before the first finishes replaces them.
     */
    private String username;
    private String password;
    private String zipcode;

    public LoginFunction(Context context) {
        super(context);
        action = new UserAction(context);
        preferManager = PreferencesManager.getInstance(context);
    }

    public LoginDialog showLoginDialog() {
        LoginDialog dialog = new LoginDialog(mContext) {
            @Override
            public void loginListenter(String username, String password) {
                // The dialog's button goes through login, so it gets the same checks and handling.
                login(username, password);
            }
        };
        dialog.show();
        return dialog;
    }

    public void login(String username, String password) {
        // Empty fields stop here with a toast, before any field, dialog or request is touched.
        if (TextUtils.isEmpty(username)) {
            NToast.shortToast(mContext, R.string.login_input_username);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            NToast.shortToast(mContext, R.string.login_input_password);
            return;
        }
        this.username = username;
        this.password = password;
        // The load dialog is dismissed again in onSuccess or onFailure of REQ_LOGIN_CODE,
        // whichever comes.
        LoadDialog.show(mContext, R.string.loading_login);
        request(REQ_LOGIN_CODE);
    }

    /** Asks for the logged-in user's zip code; where the account has none, the user gives it. */
    public void RequestZipcode() {
        request(REQ_GET_ZIPCODE_CODE);
    }

    public void Logout() {
        // The chat session ends first, then the token, then the settings.
        new MessageLoginManager().logout(mContext);
        Singlton.getInstance(UserInfoManager.class).cleanToken();
        preferManager.put("login_state", "0");
        preferManager.put("if_auto_login", "0");
        preferManager.put("token", "");
        preferManager.put("user_id", "");
        // login_username, username_list and the per-name password entries are not cleared, so the
        // next login still offers them.
        preferManager.put("login_password", "");
        preferManager.put(User.class.getName(), "");
        preferManager.put("USER_PUBLIC_ID", "");
        preferManager.put("USER_PUBLIC_NAME", "");
        // Blank binding and attention marks make GoloTools.isNeedUpdate reload both golo lists for
        // the next account.
        preferManager.put("CURRENT_PUBLIC_BIND", "");
        preferManager.put("CURRENT_PUBLIC_ATTENTION", "");
        // "logout" is one of the actions GoloIntentFilter listens for.
        mContext.sendBroadcast(new Intent("logout"));
        NToast.shortToast(mContext, R.string.logout_ok);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // Each code maps to one UserAction call; an unknown code is left to NetworkBase.
        switch (requestCode) {
            case REQ_LOGIN_CODE:
                return action.login(username, password);
            case REQ_GET_ZIPCODE_CODE:
                return action.getZipcode();
            case REQ_SET_ZIPCODE_CODE:
                return action.setZipcode(zipcode);
            default:
                return super.doInBackground(requestCode);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case REQ_LOGIN_CODE:
                // The load dialog closes before the code is checked, so it closes for good and bad
                // logins alike.
                LoadDialog.dismiss(mContext);
                LoginResponse response = (LoginResponse) result;
                if (isSuccess(response.getCode())) {
                    // The login is saved before the "login" broadcast, so receivers already find
                    // the new token and user id.
                    saveLogin(response);
                    NToast.shortToast(mContext, R.string.login_succeed);
                    mContext.sendBroadcast(new Intent("login"));
                } else {
                    loginFailPrompt(response.getCode());
                }
                break;
            case REQ_GET_ZIPCODE_CODE:
                ZipcodeResponse zip = (ZipcodeResponse) result;
                // The input dialog appears only on a successful answer with an empty zip code; a
                // failed lookup stays silent.
                if (isSuccess(zip.getCode()) && TextUtils.isEmpty(zip.getZipcode())) {
                    showZipcodeDialog();
                }
                break;
            case REQ_SET_ZIPCODE_CODE:
                if (!isSuccess(((CommonResponse) result).getCode())) {
                    NToast.shortToast(mContext, R.string.zipcode_submit_failed);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Only the login request has a load dialog to close; a failed zip code lookup shows
        // nothing, and a failed submit shows a toast.
        super.onFailure(requestCode, state, result);
        if (requestCode == REQ_LOGIN_CODE) {
            LoadDialog.dismiss(mContext);
        } else if (requestCode == REQ_SET_ZIPCODE_CODE) {
            NToast.shortToast(mContext, R.string.zipcode_submit_failed);
        }
    }

    private void loginFailPrompt(int code) {
        switch (code) {
            case LOGIN_FAIL_NO_USER:
                NToast.shortToast(mContext, R.string.login_fail_prompt_100001);
                break;
            case LOGIN_FAIL_WRONG_PASSWORD:
                NToast.shortToast(mContext, R.string.login_fail_prompt_100002);
                break;
            case LOGIN_FAIL_40000:
                NToast.shortToast(mContext, R.string.login_fail_prompt_40000);
                break;
            case LOGIN_FAIL_40001:
                NToast.shortToast(mContext, R.string.login_fail_prompt_40001);
                break;
            default:
                NToast.shortToast(mContext, R.string.login_fail);
                break;
        }
    }

    private void saveLogin(LoginResponse response) {
        UserInfoManager userInfoManager = Singlton.getInstance(UserInfoManager.class);
        // A login over a session the server ended (-300) or another user's: that one ends first.
        if (userInfoManager.getUserInfo() != null) {
            new MessageLoginManager().logout(mContext);
            userInfoManager.cleanToken();
        }
        try {
            // A bad JSON body is only printed; the settings below are written anyway, so the login
            // still counts.
            userInfoManager.setLoginUserInfo(new JSONObject(response.getJson()).getJSONObject("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // login_state and if_auto_login are set to "1" here, and Logout resets them to "0".
        preferManager.put("login_state", "1");
        preferManager.put("if_auto_login", "1");
        preferManager.put("token", response.getToken());
        preferManager.put("user_id", response.getUser().getUser_id());
        preferManager.put(response.getUser());
        preferManager.put("login_username", username);
        preferManager.put("login_password", password);
        // The login dialog's drop-down offers the saved names and fills in a name's password.
        preferManager.put(username, password);
        try {
            String saved = preferManager.get("username_list");
            // A name already in the list is not added again; an error while decoding or encoding
            // is printed and the stored list stays as it was.
            List<String> names = TextUtils.isEmpty(saved) ? new ArrayList<String>() : LoginDialog.String2StringList(saved);
            if (!names.contains(username)) {
                names.add(username);
                preferManager.put("username_list", LoginDialog.StringList2String(names));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showZipcodeDialog() {
        new InputDialog(mContext) {
            @Override
            public void yesOnClick(String text) {
                // A blank or all-space entry shows a toast and sends nothing.
                if (TextUtils.isEmpty(text.trim())) {
                    NToast.shortToast(mContext, R.string.zipcode_miss);
                    return;
                }
                // zipcode must be set before request, since doInBackground reads it for
                // REQ_SET_ZIPCODE_CODE.
                zipcode = text.trim();
                request(REQ_SET_ZIPCODE_CODE);
            }

            // Cancelling sends nothing, so a later RequestZipcode asks again while the account
            // still has no zip code.
            @Override
            public void noOnClick(String text) {
            }
        }.showDialog(mContext, R.string.dialog_title_default, R.string.zipcode_miss, false);
    }
}
