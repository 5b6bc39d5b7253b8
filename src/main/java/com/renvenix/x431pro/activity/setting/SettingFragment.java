package com.renvenix.x431pro.activity.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;

/**
 * The settings menu (main menu "Settings"): each entry opens its setting page in the fragment
 * container, and Back returns here.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {

	private static final int[] ENTRIES = { R.id.btn_apply_setting, R.id.btn_orientation_setting,
			R.id.btn_theme_setting, R.id.btn_identifix_setting, R.id.btn_timeout_remind_setting,
			R.id.btn_about };

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.setting_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle(R.string.tab_menu_setting);
		for (int id : ENTRIES) {
			getActivity().findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_apply_setting:
			replaceFragment(ApplySettingFragment.class.getName());
			break;
		case R.id.btn_orientation_setting:
			replaceFragment(OrientationSetting.class.getName());
			break;
		case R.id.btn_theme_setting:
			replaceFragment(ThemeSettingFragment.class.getName());
			break;
		case R.id.btn_identifix_setting:
			replaceFragment(IdentifixSettingsFragment.class.getName());
			break;
		case R.id.btn_timeout_remind_setting:
			replaceFragment(TimeOutRemindFragment.class.getName());
			break;
		case R.id.btn_about:
			replaceFragment(AboutFragment.class.getName());
			break;
		default:
			break;
		}
	}
}
