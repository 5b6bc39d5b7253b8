/*
 * Lets the user choose metric or imperial units with two radio buttons. initViews checks the
 * button that matches the current value from Tools. onClick checks the tapped button, unchecks the
 * other and stores 0 or 1 under the "Measuresion" preference.
 */
package com.renvenix.x431pro.activity.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.utils.Tools;

public class ApplySettingFragment extends BaseFragment implements View.OnClickListener {

	private RadioButton setting_gongzhi, setting_yingzhi;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.setting_apply_set, container, false);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		setTitle(R.string.setting_diagnose_unit_txt);
		setLeftImage(mContext.getResources().getDrawable(R.drawable.select_btn_menu_two));
		setting_gongzhi = (RadioButton) getActivity().findViewById(
				R.id.btn_setting_metric);
		setting_gongzhi.setOnClickListener(this);
		setting_yingzhi = (RadioButton) getActivity().findViewById(
				R.id.btn_setting_imperial);
		setting_yingzhi.setOnClickListener(this);
		// 0 = metric, 1 = imperial
		int MeasuresionTag = Tools.getApplicationMeasuresion(getActivity());
		// Any value other than 0 or 1 leaves both buttons in their layout's default checked state.
		if (MeasuresionTag == 0) {
			setting_gongzhi.setChecked(true);
			setting_yingzhi.setChecked(false);
		} else if (MeasuresionTag == 1) {
			setting_gongzhi.setChecked(false);
			setting_yingzhi.setChecked(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_setting_metric:
			// Each click sets both buttons so the pair never shows two checks, then saves the
			// choice at once with no confirmation step.
			setting_gongzhi.setChecked(true);
			setting_yingzhi.setChecked(false);
			PreferencesManager.getInstance(getActivity()).put("Measuresion",0);
			break;
		case R.id.btn_setting_imperial:
			setting_gongzhi.setChecked(false);
			setting_yingzhi.setChecked(true);
			PreferencesManager.getInstance(getActivity()).put("Measuresion",1);
			break;
		}
	}
}
