/*
 * Shows a settings screen with one checkbox that mirrors and edits the stored
 * "show_identifix_tips" preference. Once the activity exists, initViews reads the preference,
 * which defaults to "1", to set the box, and each toggle writes "1" or "0" back.
 */
package com.renvenix.x431pro.activity.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;

/**
 * Identifix 提示设置界面
 */
public class IdentifixSettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

	private CheckBox btnIdentifixSwitch;

	private void initViews() {
		setTitle(R.string.settings_identifix_prompt);
		setLeftImage(mContext.getResources().getDrawable(R.drawable.select_btn_menu_two));
		// The checkbox is looked up through the activity, so this must run after the inflated
		// layout is attached, which is why initViews is called from onActivityCreated.
		btnIdentifixSwitch = (CheckBox) getActivity().findViewById(R.id.btn_identifix_switch);
		// The listener is registered before setChecked, so setting the box below can fire
		// onCheckedChanged and store the value just read.
		btnIdentifixSwitch.setOnCheckedChangeListener(this);
		String status=PreferencesManager.getInstance(mContext).get("show_identifix_tips", "1");
		// Any stored value other than "1", not only "0", leaves the box unchecked.
		if(status.equals("1")){
			btnIdentifixSwitch.setChecked(true);
		}else{
			btnIdentifixSwitch.setChecked(false);
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.setting_identifix_fragment, container, false);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the Identifix switch's id is handled; any other id does nothing.
		switch (buttonView.getId()) {
		case R.id.btn_identifix_switch:
			if(isChecked){
				PreferencesManager.getInstance(mContext).put("show_identifix_tips", "1");
			}else{
				PreferencesManager.getInstance(mContext).put("show_identifix_tips", "0");
			}
			break;
		default:
			break;
		}
	}

}
