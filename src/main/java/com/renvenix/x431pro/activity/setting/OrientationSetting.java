/*
 * Lets the user pick landscape (0), portrait (1) or free (2) screen orientation and apply it. The
 * saved "Orientation" preference, defaulting to 2, seeds both the current and the original choice.
 * Each radio click updates currentType and posts message 0, so the handler enables Apply only when
 * the choice differs from the stored one. Apply asks for confirmation, and its yes branch passes
 * currentType to ApplicationTheme.reloadOrientation.
 */
package com.renvenix.x431pro.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.common.ApplicationTheme;
import com.renvenix.x431pro.widget.dialog.SelectMessageDialog;

/**
 * 屏幕显示方向设置
 */
public class OrientationSetting extends BaseFragment implements View.OnClickListener {

	private RadioButton setting_Horizontal, setting_Vertical, setting_Freedom;
	private Button btnApply;

	// 0 横向, 1 纵向, 2 自由
	private int currentType = 2;
	/**
	 * Set only in initViews, so switching back to the stored choice disables Apply again.
	 */
	private int oldType = 2;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initViews finds its views through getActivity(), so it runs after the layout from
		// onCreateFragmentView exists.
		initViews();
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.setting_orientation_set, container,
				false);
	}

	private void initViews() {
		setTitle(R.string.setting_orientation_txt);
		setLeftImage(mContext.getResources().getDrawable(
				R.drawable.select_btn_menu_two));

		setting_Horizontal = (RadioButton) getActivity().findViewById(
				R.id.btn_setting_horizontal);
		setting_Horizontal.setOnClickListener(this);
		setting_Vertical = (RadioButton) getActivity().findViewById(
				R.id.btn_setting_vertical);
		setting_Vertical.setOnClickListener(this);

		setting_Freedom = (RadioButton) getActivity().findViewById(
				R.id.btn_setting_freedom);
		setting_Freedom.setOnClickListener(this);
		btnApply = (Button) getActivity().findViewById(R.id.btn_apply);
		btnApply.setOnClickListener(this);
		currentType = PreferencesManager.getInstance(getActivity()).get(
				"Orientation", 2);
		// Making both fields equal means the first handler message disables Apply; for example, a
		// stored 1 gives currentType 1 and oldType 1.
		oldType = currentType;
		if (currentType == 0) {// 横向
			setting_Freedom.setChecked(false);
			setting_Horizontal.setChecked(true);
			setting_Vertical.setChecked(false);
		} else if (currentType == 1) {// 纵向
			setting_Horizontal.setChecked(false);
			setting_Vertical.setChecked(true);
			setting_Freedom.setChecked(false);
		} else {// 自由
			setting_Horizontal.setChecked(false);
			setting_Vertical.setChecked(false);
			setting_Freedom.setChecked(true);
		}
		mHandler.obtainMessage(0).sendToTarget();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_setting_freedom:
			// Each case sets all three checks explicitly, so exactly one button shows as selected.
			setting_Horizontal.setChecked(false);
			setting_Vertical.setChecked(false);
			setting_Freedom.setChecked(true);
			currentType = 2;
			mHandler.obtainMessage(0).sendToTarget();
			break;
		case R.id.btn_setting_horizontal:
			setting_Horizontal.setChecked(true);
			setting_Vertical.setChecked(false);
			setting_Freedom.setChecked(false);
			currentType = 0;
			mHandler.obtainMessage(0).sendToTarget();
			break;
		case R.id.btn_setting_vertical:
			setting_Horizontal.setChecked(false);
			setting_Vertical.setChecked(true);
			setting_Freedom.setChecked(false);
			currentType = 1;
			mHandler.obtainMessage(0).sendToTarget();
			break;
		case R.id.btn_apply:
			// currentType is read when yes is pressed. No does nothing, so the preference and the
			// Apply state stay unchanged.
			SelectMessageDialog dialog = new SelectMessageDialog() {
				@Override
				public void yesOnClickListener() {
					// 横竖屏切换都需要重启 当前主页Activity
					ApplicationTheme.reloadOrientation(OrientationSetting.this.getActivity(),
							OrientationSetting.this.currentType);
				}

				@Override
				public void noOnClickListener() {
				}
			};
			dialog.showDialog(getActivity(), R.string.dialog_title_default,
					R.string.setting_restart_orientation, false);
			break;
		default:
			break;
		}
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// With a stored 2, tapping horizontal gives 0 ≠ 2 and enables Apply; tapping free
				// gives 2 = 2 and disables it.
				if (currentType == oldType) {
					btnApply.setEnabled(false);
				} else {
					btnApply.setEnabled(true);
				}
				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}
	};

}
