/*
 * Shows the three theme radio buttons with the current theme checked and applies a newly chosen
 * one. BUTTONS and THEMES are parallel arrays, so index i pairs a button with its theme. onClick
 * finds the tapped button's index and, only when its theme differs from the saved one, asks for
 * confirmation before ApplicationTheme.reloadTheme switches to it.
 */
package com.renvenix.x431pro.activity.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.common.ApplicationTheme;
import com.renvenix.x431pro.widget.dialog.SelectMessageDialog;

/**
 * Theme setting: red rose, blue violet or green grassland. Another theme than the current one is
 * applied after confirmation, and the program restarts in it.
 */
public class ThemeSettingFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * This must keep the same length and order as THEMES, because both loops index the two arrays
	 * together.
	 */
	private static final int[] BUTTONS = { R.id.btn_theme_redrose, R.id.btn_theme_blueviolet, R.id.btn_theme_greengrassland };
	private static final int[] THEMES = { ApplicationTheme.RedRose, ApplicationTheme.BlueViolet, ApplicationTheme.GreenGrassland };

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.setting_themes, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle(R.string.settings_theme);
		int current = ApplicationTheme.getApplicationThemeType(mContext);
		for (int i = 0; i < BUTTONS.length; i++) {
			RadioButton button = (RadioButton) getActivity().findViewById(BUTTONS[i]);
			button.setChecked(THEMES[i] == current);
			button.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < BUTTONS.length; i++) {
			final int type = THEMES[i];
			// Tapping the theme that is already active does nothing, so no dialog and no restart
			// follow.
			if (v.getId() == BUTTONS[i] && type != ApplicationTheme.getApplicationThemeType(mContext)) {
				new SelectMessageDialog() {
					@Override
					public void yesOnClickListener() {
						// type is final per loop pass, so the callback receives the theme of the
						// tapped button and not a later one.
						ApplicationTheme.reloadTheme(getActivity(), type);
					}

					@Override
					public void noOnClickListener() {
					}
				}.showDialog(getActivity(), R.string.dialog_title_default, R.string.settings_restart_app, false);
			}
		}
	}
}
