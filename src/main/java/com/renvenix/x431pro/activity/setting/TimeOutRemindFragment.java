/*
 * Shows a single checkbox that turns the "expired_remind" preference on or off, treating it as on
 * when nothing is stored yet. Once the activity exists, the stored value is loaded into the
 * checkbox. Each toggle then writes the new value back and switches the label between the on and
 * off texts.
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

public class TimeOutRemindFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener{
	private CheckBox btn_timeout_remind;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after the layout has been inflated, so the checkbox can be found.
		initViews();
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false leaves attaching the view to the fragment machinery.
		return inflater.inflate(R.layout.setting_timeout_remind_fragment, container,
				false);
	}
	
	private void initViews() {
		setTitle(R.string.setting_timeout_remind_txt);
		setLeftImage(mContext.getResources().getDrawable(R.drawable.select_btn_menu_two));
		btn_timeout_remind = (CheckBox) getActivity().findViewById(R.id.btn_timeout_remind);
		// The listener is set before the initial setChecked, so a state change there rewrites the
		// same stored value.
		btn_timeout_remind.setOnCheckedChangeListener(this);
		boolean remind = PreferencesManager.getInstance(mContext).get("expired_remind", true);
		if (remind) {
			btn_timeout_remind.setChecked(true);
			btn_timeout_remind.setText(mContext.getResources().getString(R.string.setting_reminder_on));
		}else {
			btn_timeout_remind.setChecked(false);
			btn_timeout_remind.setText(mContext.getResources().getString(R.string.setting_reminder_off));
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The switch on view id lets only this checkbox change the preference.
		switch (buttonView.getId()) {
		case R.id.btn_timeout_remind:
			if (isChecked) {
				PreferencesManager.getInstance(mContext).put("expired_remind", true);
				btn_timeout_remind.setText(mContext.getResources().getString(R.string.setting_reminder_on));
			}else {
				PreferencesManager.getInstance(mContext).put("expired_remind", false);
				btn_timeout_remind.setText(mContext.getResources().getString(R.string.setting_reminder_off));
			}
			break;

		default:
			break;
		}
	}
}
