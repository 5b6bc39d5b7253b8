/*
 * Shows a static help screen about getting a joint verification code. onCreate inflates its layout
 * and hides the header, and pressing back finishes the activity at once and consumes the event.
 */
package com.renvenix.x431pro.activity.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseActivity;

/**
 * 如何获取联合验证码提示页
 */
public class HowToGetJointVerifyCodeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_how_to_get_joint_verify_code);
		setHeadVisibility(View.GONE);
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
