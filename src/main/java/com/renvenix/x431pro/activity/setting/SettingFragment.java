/*
 * Builds the settings menu. onActivityCreated titles the screen and makes this fragment the click
 * listener of every entry in ENTRIES, and onClick maps each entry to the setting page that
 * replaceFragment opens. The software-clearing entry instead collects the downloaded vehicles for
 * the connector's serial number and offers them in a dialog. It then opens the clearing page for
 * the chosen vehicle on the back stack, passing its names, package id and serial number as
 * arguments.
 */
package com.renvenix.x431pro.activity.setting;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NToast;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.utils.db.CarIcon;
import com.renvenix.x431pro.utils.icon.CarIconUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings menu (main menu "Settings"): each entry opens its setting page in the fragment
 * container, and Back returns here. "Clear software versions" first asks which downloaded vehicle.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * A new entry needs both an id here and a case in onClick. An id listed here without a case is
	 * clickable but does nothing.
	 */
	private static final int[] ENTRIES = { R.id.btn_apply_setting, R.id.btn_orientation_setting,
			R.id.btn_theme_setting, R.id.btn_identifix_setting, R.id.btn_timeout_remind_setting,
			R.id.btn_onekey_clear, R.id.btn_about };

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.setting_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle(R.string.tab_menu_setting);
		for (int id : ENTRIES) {
			// The ids are looked up in the activity, not in this fragment's view, so each must
			// exist in the activity's current layout or findViewById returns null.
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
		case R.id.btn_onekey_clear:
			chooseCarToClear();
			break;
		case R.id.btn_about:
			replaceFragment(AboutFragment.class.getName());
			break;
		default:
			break;
		}
	}

	/** The downloaded vehicles of the connector (setting "serialNo"); the chosen one's versions open. */
	private void chooseCarToClear() {
		final String serialNo = PreferencesManager.getInstance(mContext).get("serialNo");
		final List<CarIcon> cars = new ArrayList<CarIcon>();
		// the installed software, read as the make grid reads it (which may not have been opened)
		CarIconUtils carIconUtils = new CarIconUtils(mContext);
		if (carIconUtils.isNeedInit()) {
			carIconUtils.initCarIcon();
		}
		carIconUtils.update(serialNo);
		for (CarIcon carIcon : carIconUtils.getAllCarList(serialNo)) {
			// Only vehicles whose software is downloaded can be cleared. The dialog's positions
			// match this list's indexes one to one.
			if (carIcon.getIsDownload()) {
				cars.add(carIcon);
			}
		}
		// With nothing downloaded, a toast replaces the dialog, so the dialog never opens empty.
		if (cars.isEmpty()) {
			NToast.shortToast(mContext, R.string.setting_clear_soft_empty);
			return;
		}
		// The Chinese display name is used when the language is "zh" in any letter case, and the
		// plain name otherwise.
		boolean zh = LangManager.getLanguage().equalsIgnoreCase("zh");
		String[] names = new String[cars.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = zh ? cars.get(i).getZhShowName(mContext) : cars.get(i).getName();
		}
		new AlertDialog.Builder(mContext).setTitle(R.string.setting_clear_soft_txt)
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the index of the tapped name, and names was built from cars in
						// the same order, so it picks the matching vehicle. cars and serialNo are
						// final so this listener can use them after chooseCarToClear has returned.
						CarIcon carIcon = cars.get(which);
						Bundle bundle = new Bundle();
						bundle.putString("carname", carIcon.getName());
						bundle.putString("carname_zh", carIcon.getZhShowName(mContext));
						bundle.putString("softpackageid", carIcon.getSoftPackageId());
						bundle.putString("serialNo", serialNo);
						Fragment fragment = Fragment.instantiate(mContext,
								ClearDiagSingleCarVersionFragment.class.getName(), bundle);
						FragmentTransaction transaction = getFragmentManager().beginTransaction();
						// This replaces the whole container and records the step on the back
						// stack, so Back returns to this menu.
						transaction.replace(R.id.layout_fragment_contanier, fragment);
						transaction.addToBackStack(null);
						transaction.commit();
					}
				}).show();
	}
}
