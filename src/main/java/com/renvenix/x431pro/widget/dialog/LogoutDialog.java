/*
 * Asks the user to confirm logging out, and on confirm runs the logout through a new LoginFunction
 * built from the stored context; declining does nothing.
 */
package com.renvenix.x431pro.widget.dialog;

import android.content.Context;

import com.renvenix.x431pro.activity.login.LoginFunction;

/**
 * 退出登录确认对话框
 */
public class LogoutDialog extends SelectMessageDialog {
    Context mContext;

    public LogoutDialog(Context context) {
        super();
        mContext = context;
    }

    @Override
    public void yesOnClickListener() {
        LoginFunction lf = new LoginFunction(mContext);
        lf.Logout();

    }

    @Override
    public void noOnClickListener() {

    }


}
