/*
 * Drives the settings pages inside MainActivity, reached through the main menu's settings button,
 * and idles the main looper after each step so fragment changes and posted work have run before
 * the checks. The helpers click an entry and idle, pop the fragment back stack to go back, and
 * confirm the newest dialog through its button1. Each choice is checked twice: in what is stored
 * or restarted, and in what a reopened page shows. The orientation and theme tests take the
 * restart intent and build a fresh MainActivity from it.
 */
package com.renvenix.x431pro.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.app.AlertDialog;
import android.app.Fragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ListView;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.utils.PathUtils;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.utils.icon.CarIconUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The settings pages as the main menu's "Settings" opens them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private MainActivity main;

	@Before
	public void openSettings() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_setting).performClick();
		idle();
	}

	private void open(int entry) {
		// A click alone only queues the fragment transaction. The idle runs it, so the next
		// findViewById sees the new page.
		main.findViewById(entry).performClick();
		idle();
	}

	/** Back as Activity.onBackPressed does it (Robolectric's shadow only finishes). */
	private void back() {
		// popBackStackImmediate runs the pop at once, so no idle is needed after it.
		main.getFragmentManager().popBackStackImmediate();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void pressYes() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// button1 is the confirming button of the dialogs in every test here. The idle lets the
		// work posted by the confirmation run.
		dialog.findViewById(R.id.button1).performClick();
		idle();
	}

	private String title() {
		return ((TextView) main.findViewById(R.id.tv_title)).getText().toString();
	}

	private boolean checked(int id) {
		return ((CompoundButton) main.findViewById(id)).isChecked();
	}

	@Test
	public void unitChoiceIsStoredAndReadBack() {
		open(R.id.btn_apply_setting);
		assertEquals("Units", title());
		// Metric is selected when no unit has been stored.
		assertTrue(checked(R.id.btn_setting_metric));
		open(R.id.btn_setting_imperial);
		// The imperial choice is stored as 1; ToolsTest shows that nothing stored reads as 0.
		assertEquals(1, Tools.getApplicationMeasuresion(main));
		back();
		open(R.id.btn_apply_setting);
		// The page is rebuilt after back(), so the checked button here comes from the stored value
		// and not from the old view.
		assertTrue(checked(R.id.btn_setting_imperial));
		assertFalse(checked(R.id.btn_setting_metric));
	}

	@Test
	public void theMenuAnswersWhenChosenAgainAfterAnotherEntry() {
		// Help replaces the settings menu, so settings is chosen again before its entry, and the
		// units page must still open.
		open(R.id.btn_help); // its own screen; back from it the menu is as it was
		open(R.id.btn_setting);
		open(R.id.btn_apply_setting);
		assertEquals("Units", title());
	}

	@Test
	public void orientationAppliesAfterConfirmationAndRestarts() {
		open(R.id.btn_orientation_setting);
		assertEquals("Screen orientation", title());
		assertTrue(checked(R.id.btn_setting_freedom));
		// Apply stays disabled while the current choice, free rotation, is selected, and becomes
		// enabled once another choice is made.
		assertFalse(main.findViewById(R.id.btn_apply).isEnabled());
		open(R.id.btn_setting_vertical);
		assertTrue(main.findViewById(R.id.btn_apply).isEnabled());
		open(R.id.btn_apply);
		pressYes();

		// Confirming finishes this activity and starts a new MainActivity instead of rotating in
		// place.
		assertTrue(main.isFinishing());
		Intent restart = shadowOf(main).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		Activity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
		// The new activity asks for portrait from its start, so the choice survives the restart.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, again.getRequestedOrientation());
	}

	@Test
	public void themeChoiceRestartsInItsColours() {
		open(R.id.btn_theme_setting);
		// Red rose is preselected. Choosing blue violet asks for confirmation before the restart.
		assertTrue(checked(R.id.btn_theme_redrose));
		open(R.id.btn_theme_blueviolet);
		pressYes();
		Intent restart = shadowOf(main).getNextStartedActivity();
		Activity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
		int head = ((ColorDrawable) again.findViewById(R.id.layout_head).getBackground()).getColor();
		// The header background of the restarted activity is a plain colour equal to
		// R.color.blue_violet.
		assertEquals(again.getResources().getColor(R.color.blue_violet), head);
	}

	@Test
	public void identifixTipsAndExpiryReminderSwitchOff() {
		open(R.id.btn_identifix_setting);
		assertTrue(checked(R.id.btn_identifix_switch));
		open(R.id.btn_identifix_switch);
		// The tips switch is stored as a string, and off is "0".
		assertEquals("0", PreferencesManager.getInstance(main).get("show_identifix_tips", "1"));
		back();

		open(R.id.btn_timeout_remind_setting);
		CheckBox remind = (CheckBox) main.findViewById(R.id.btn_timeout_remind);
		// The checkbox label follows its state, and the state is stored as a boolean under
		// expired_remind.
		assertEquals("Reminder on", remind.getText().toString());
		remind.performClick();
		assertEquals("Reminder off", remind.getText().toString());
		assertFalse(PreferencesManager.getInstance(main).get("expired_remind", true));
		back();
		open(R.id.btn_timeout_remind_setting);
		// Reopening the page reads the stored false, so the box starts unchecked.
		assertFalse(checked(R.id.btn_timeout_remind));
	}

	@Test
	public void aboutShowsNameVersionAndStatement() {
		// The product type is stored before the page opens, and the header text is derived from
		// it.
		PreferencesManager.getInstance(main).put("productType", "Maximus2");
		open(R.id.btn_about);
		// The header joins the display name of the stored product type with the installed version,
		// V1.0.
		assertEquals("Maximus 2.0 V1.0", ((TextView) main.findViewById(R.id.tv_set_about_headtext)).getText().toString());
		open(R.id.rl_about_version);
		Dialog version = ShadowDialog.getLatestDialog();
		assertEquals("The installed version is V1.0",
				((TextView) version.findViewById(R.id.dialog_message)).getText().toString());
		// The version dialog is dismissed so that the statement dialog is the latest one read
		// below.
		version.dismiss();
		open(R.id.rl_about_statment);
		String statement = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
		assertTrue(statement, statement.startsWith(main.getString(R.string.app_name) + " is a tool"));
	}

	@Test
	public void clearingAVersionAsksThenRemovesItsFolderAndRecord() throws Exception {
		String serial = "986100000001";
		PreferencesManager.getInstance(main).put("serialNo", serial);
		PathUtils paths = new PathUtils(main);
		// Compared as text, V9.50 would sort above both V10 versions, because '9' comes after '1'.
		// The newest-first order checked below therefore shows that versions are compared as
		// numbers.
		for (String version : new String[] { "V9.50", "V10.10", "V10.00" }) {
			File dir = new File(paths.getVersionPath(serial, "DEMO", version));
			dir.mkdirs();
			FileOutputStream ini = new FileOutputStream(new File(dir, "INI_EN"));
			// Each INI_EN holds a title line and a description, encoded in GB2312.
			ini.write(("DEMO " + version + "\nThe demo software").getBytes("GB2312"));
			ini.close();
		}
		CarIconUtils cars = new CarIconUtils(main);

		open(R.id.btn_onekey_clear); // the make grid, which reads the software in, was never opened
		AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 is taken as DEMO, the only package installed for this serial. The page fills its
		// title later, so the test waits for it.
		shadowOf(pick).clickOnItem(0);
		idle();
		ListView list = (ListView) main.findViewById(R.id.lv_carver);
		TextView iniTitle = (TextView) main.findViewById(R.id.tv_ini_title);
		// The title matches the first line written into the INI_EN of V10.10, the newest version.
		Await.until(() -> "DEMO V10.10".equals(iniTitle.getText().toString()));
		assertEquals("DEMO V10.10", iniTitle.getText().toString());
		assertEquals(3, list.getAdapter().getCount());
		View newest = list.getAdapter().getView(0, null, list);
		assertEquals("V10.10", ((TextView) newest.findViewById(R.id.tv_carver)).getText().toString());
		// The newest row's delete button is invisible, so the deletion below uses row 1.
		assertEquals(View.INVISIBLE, newest.findViewById(R.id.btn_del).getVisibility());

		// Row 1 is V10.00, the second newest after numeric sorting.
		list.getAdapter().getView(1, null, list).findViewById(R.id.btn_del).performClick();
		assertEquals("Delete the software [DEMO - V10.00]?",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
		pressYes();
		// Only the chosen folder is removed; V9.50 stays.
		assertFalse(new File(paths.getVersionPath(serial, "DEMO", "V10.00")).exists());
		assertTrue(new File(paths.getVersionPath(serial, "DEMO", "V9.50")).exists());
		// The make's record now lists two versions, so the page updates the database as well as
		// the folder.
		assertEquals(2, cars.getMatchedVersionListByLanguage(serial, "DEMO").size());
		// The list shrinks at once, without reopening the page.
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void aVehicleWithoutVersionsShowsAnEmptyList() {
		// The fragment is created directly with the three arguments it reads, for a serial number
		// that has no installed versions.
		Bundle args = new Bundle();
		args.putString("carname", "DEMO");
		args.putString("softpackageid", "DEMO");
		args.putString("serialNo", "986100000002");
		main.getFragmentManager().beginTransaction().replace(R.id.layout_fragment_contanier,
				Fragment.instantiate(main, ClearDiagSingleCarVersionFragment.class.getName(), args)).commit();
		idle();
		// With no version folders the list still has an adapter, and that adapter holds no rows.
		assertEquals(0, ((ListView) main.findViewById(R.id.lv_carver)).getAdapter().getCount());
	}
}
