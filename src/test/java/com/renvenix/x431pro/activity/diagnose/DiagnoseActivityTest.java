/*
 * Tests diagnosis from the main menu against a simulated car, and provides the helpers
 * DataStreamTest reuses. Setup attaches a Car to the serial connector, stores the serial, and
 * copies the DEMO library into the V10.00 path. It then starts MainActivity and DiagnoseActivity
 * from the intent MainActivity starts, and broadcasts the start so the software shows its first
 * menu. Tests move by tapping rows and waiting, through Await.until, for the page in
 * layout_fragment_contanier to change. Teardown exits running software and detaches the connector.
 * Car answers each request from its fields, which tests read or change to steer what the software
 * shows.
 */
package com.renvenix.x431pro.activity.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnosemodule.DiagnoseBusiness;
import com.renvenix.diagnosemodule.utils.CopyFile;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.activity.diagnose.fragment.ActiveTestFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.FaultCodeFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.MenuFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.SpeciaFunctionFragment;
import com.renvenix.x431pro.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.x431pro.module.report.ReportProduceTool;
import com.renvenix.x431pro.utils.PathUtils;
import com.renvenix.x431pro.utils.conversion.MeasureConversion;
import com.renvenix.x431pro.widget.button.IconRadioButton;
import com.renvenix.x431pro.widget.dialog.PrinterFailrueDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.ConnectorStandIn;

/**
 * Diagnosis from the main menu's diagnose entry with the car grid's tap on DEMO: the DEMO vehicle
 * software is installed and a simulated car answers behind the connector stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseActivityTest {
	/**
	 * Stored as both serialNo and carSerialNo; assertDiagnosisEnded checks that DEVICE_SERIALNO
	 * still holds it after the end.
	 */
	protected static final String SERIAL = "982690001100";
	protected final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The connector calls answer() on this object, so changes to rpm show in later frames, and
	 * answers change fan, coolant and engineCodes.
	 */
	protected final Car car = new Car();
	/**
	 * Set in setup; every helper finds views and pages through it.
	 */
	protected DiagnoseActivity diagnose;
	private ConnectorStandIn connector;

	@Before
	public void startDiagnosisFromTheMainMenu() throws Exception {
		// Attached before the start so the software finds a connector when it launches.
		connector = ConnectorStandIn.attachSerial("/dev/ttyMT0", car);
		PreferencesManager.getInstance(app).put("serialNo", SERIAL);
		PreferencesManager.getInstance(app).put("carSerialNo", SERIAL); // the car grid's serial
		// Only V10.00 gets the library; launching V11.00 later finds nothing installed.
		CopyFile.copyFile("target/native/libDEMO.so",
				new PathUtils(app).getVersionPath(SERIAL, "DEMO", "V10.00") + "/libDEMO.so");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.showActivity(R.id.btn_diagnose);
		// The intent that MainActivity started builds the DiagnoseActivity under test.
		diagnose = Robolectric.buildActivity(DiagnoseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// the car grid's tap on a make, with the versions installed
		app.sendBroadcast(new Intent(DiagnoseActivity.ACTION_START_WITHOUT_SELECT_VERSION).putExtra("softpackageid", "DEMO")
				.putExtra("carname", "Demo").putExtra("versionlist", "V9.00,V10.00"));
		// Setup ends only once the first menu is on screen.
		await(MenuFragment.class);
	}

	@After
	public void leaveDiagnosis() throws Exception {
		// Tests that already ended the diagnosis skip the exit; the connector is detached either
		// way.
		if (DiagnoseBusiness.getInstance(app).isRunning()) {
			diagnose.exitDiagnoseRunning(0);
			Await.until(new Callable<Boolean>() {
				public Boolean call() {
					return !DiagnoseBusiness.getInstance(app).isRunning();
				}
			});
		}
		connector.detach();
	}

	@Test
	public void theFrameShowsTheTitlesPrintsAndLeavesOnBack() throws Exception {
		assertEquals("DEMO", text(diagnose, R.id.tv_title));
		assertEquals("DEMO", text(diagnose, R.id.tv_head_title));
		// On the first menu the help button is disabled.
		assertFalse(diagnose.findViewById(R.id.btn_help).isEnabled()); // a menu has no help
		// no printer is on the network: the print fails with the printer dialog and the button is released
		IconRadioButton print = (IconRadioButton) diagnose.findViewById(R.id.btn_print);
		print.setChecked(true);
		Await.until(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof PrinterFailrueDialog;
			}
		});
		// Once the printer dialog shows, the print button is no longer checked.
		assertFalse(print.isChecked());
		// Back on the first menu leaves the vehicle software, which ends the diagnosis
		pressBack();
		assertDiagnosisEnded();
	}

	@Test
	public void menusListTheSystemsThatAnswerAndHomeLeaves() throws Exception {
		ListView systems = (ListView) page().getView().findViewById(R.id.lv_menu);
		// Two systems answer, and row 1 is ABS.
		assertEquals(2, systems.getCount());
		assertEquals("ABS", row(systems, 1, R.id.title));
		MenuFragment engine = tap(R.id.lv_menu, "Engine", MenuFragment.class);
		assertEquals("Engine", text(diagnose, R.id.tv_title));
		assertEquals(5, ((ListView) engine.getView().findViewById(R.id.lv_menu)).getCount());
		pressBack();
		// Back brings up a new MenuFragment, so the wait passes engine as the page to leave
		// behind.
		awaitNew(MenuFragment.class, engine);
		assertEquals("DEMO", text(diagnose, R.id.tv_title));
		diagnose.findViewById(R.id.btn_home).performClick();
		assertDiagnosisEnded();
	}

	@Test
	public void faultCodesAreReadTranslatedAndCleared() throws Exception {
		tap(R.id.lv_menu, "Engine", MenuFragment.class);
		FaultCodeFragment codes = tap(R.id.lv_menu, "Read fault code", FaultCodeFragment.class);
		ListView list = (ListView) codes.getView().findViewById(R.id.lv_faultcode);
		assertEquals(2, list.getCount());
		assertEquals("P0133", row(list, 0, R.id.title));
		assertEquals("O2 sensor circuit slow response (bank 1 sensor 1)", row(list, 0, R.id.value));
		assertEquals("Current", row(list, 0, R.id.statue));
		assertEquals("Engine", row(list, 0, R.id.sys));
		assertEquals("History", row(list, 1, R.id.statue));
		// The report tool holds the codes that were read, starting with the first code and its
		// text.
		assertTrue(ReportProduceTool.getInstall().getFaultCodeString().startsWith("P0133 O2 sensor"));
		// the chosen code's text in the translate page, at the address of the setting
		PreferencesManager.getInstance(app).put(TranslationFragment.TRANSLATION_ADDRESS_KEY, "http://localhost:8123/translate");
		// Selects row 1, the second code, whose text goes to the translate page.
		list.performItemClick(null, 1, 1);
		codes.getView().findViewById(R.id.btn_translation).performClick();
		TranslationFragment translation = await(TranslationFragment.class);
		// The code's text is percent-encoded: "/" becomes %2F and spaces become %20.
		assertEquals("http://localhost:8123/translate?text=Random%2Fmultiple%20cylinder%20misfire%20detected&langpair=auto|en&hl=en"
				+ "&newwindow=1&ie=UTF-8&oe=UTF-8", shadowOf((WebView) translation.getView()).getLastLoadedUrl());
		pressBack();
		codes = await(FaultCodeFragment.class);
		pressBack();
		MenuFragment menu = await(MenuFragment.class);
		// clearing asks first; the codes are gone afterwards
		tapRow(R.id.lv_menu, "Clear fault code");
		// Clearing first asks for confirmation, then reports success, and both dialogs are
		// confirmed with button1.
		awaitDialog("Clear all fault codes of this system?").findViewById(R.id.button1).performClick();
		awaitDialog("Fault codes cleared.").findViewById(R.id.button1).performClick();
		// Clearing returns to a new instance of the menu.
		awaitNew(MenuFragment.class, menu);
		tapRow(R.id.lv_menu, "Read fault code");
		// The car now holds no engine codes, so reading ends in this dialog.
		awaitDialog("No fault code is stored.");
	}

	@Test
	public void activeTestCommandsTheFanAndShowsItsValuesInTheUnitSetting() throws Exception {
		// Imperial is set before the test opens, so the first values are already in °F.
		PreferencesManager.getInstance(app).put("Measuresion", MeasureConversion.IMPERIAL);
		tap(R.id.lv_menu, "Engine", MenuFragment.class);
		tap(R.id.lv_menu, "Actuation test", MenuFragment.class);
		ActiveTestFragment test = tap(R.id.lv_menu, "Cooling fan", ActiveTestFragment.class);
		final ListView values = (ListView) test.getView().findViewById(R.id.lv_activetest);
		assertEquals("OFF", row(values, 0, R.id.value));
		// 52 × 9 / 5 + 32 = 125.6.
		assertEquals("125.6", row(values, 2, R.id.value)); // 52 °C
		assertEquals("°F", row(values, 2, R.id.unit));
		values.performItemClick(null, 1, 1);
		// A clicked value row is shown activated.
		assertTrue(values.getAdapter().getView(1, null, values).isActivated());
		Gallery buttons = (Gallery) test.getView().findViewById(R.id.gallery_activetest);
		assertEquals("ON", row(buttons, 0, R.id.tv_title));
		// The ON button turns the car's fan on, which also sets the coolant to 92.
		buttons.performItemClick(null, 0, 0);
		Await.until(new Callable<Boolean>() {
			public Boolean call() {
				return "ON".equals(row(values, 0, R.id.value));
			}
		});
		assertTrue(car.fan);
		assertEquals("5.2", row(values, 1, R.id.value));
		// 92 × 9 / 5 + 32 = 197.6.
		assertEquals("197.6", row(values, 2, R.id.value)); // 92 °C
		assertEquals(test, page()); // the same page, updated
	}

	@Test
	public void specialFunctionRunsTheAdaptationStepByStep() throws Exception {
		tap(R.id.lv_menu, "Engine", MenuFragment.class);
		final SpeciaFunctionFragment function = tap(R.id.lv_menu, "Special function", SpeciaFunctionFragment.class);
		LinearLayout head = (LinearLayout) function.getView().findViewById(R.id.layout_speciafunction_title);
		assertEquals("Status", ((TextView) head.getChildAt(1)).getText().toString());
		final ListView rows = (ListView) function.getView().findViewById(R.id.lv_speciafunction);
		// cells() joins columns 0 and 2 with two spaces; every step starts as Waiting.
		assertEquals("Ignition on  Waiting", cells(rows, 0));
		((Gallery) function.getView().findViewById(R.id.gallery_speciafunction)).performItemClick(null, 0, 0);
		// Running the function updates the rows in place; the wait ends when the first row is no
		// longer Waiting.
		Await.until(new Callable<Boolean>() {
			public Boolean call() {
				return !cells(rows, 0).endsWith("Waiting");
			}
		});
		// the cold engine refuses the learning step
		assertEquals("Throttle closed  OK", cells(rows, 1));
		// Coolant is still 52 here, below the 80 the car needs for step 3, so step 3 fails with
		// the code shown.
		assertEquals("Learning  Failed (22)", cells(rows, 2));
		assertEquals("Saved  Skipped", cells(rows, 3));
	}

	@Test
	public void remoteDiagnosisAsksBeforeLeaving() throws Exception {
		MenuFragment engine = tap(R.id.lv_menu, "Engine", MenuFragment.class);
		// Marks the run as remote, which makes Back ask before leaving.
		diagnose.getDiagnoseRunningInfo().setDiagnoseStatue(DiagnoseRunningInfo.DIAGNOSE_REMOTE);
		// Back goes to the software (it shows the first menu again) and asks whether to leave
		pressBack();
		Dialog ask = awaitDialog(app.getString(R.string.dialog_remotediag_handler_MSG_ExitTip));
		awaitNew(MenuFragment.class, engine);
		// button2 cancels, and the diagnosis keeps running.
		ask.findViewById(R.id.button2).performClick(); // cancel: stay
		pressBack();
		// button1 confirms leaving.
		awaitDialog(app.getString(R.string.dialog_remotediag_handler_MSG_ExitTip)).findViewById(R.id.button1).performClick();
		await(RemoteReportFragment.class); // the report of the remote diagnosis follows
		assertFalse(DiagnoseBusiness.getInstance(app).isRunning());
	}

	@Test
	public void aMissingVersionOrConnectorEndsTheStartWithItsMessage() throws Exception {
		// Back on the first menu ends the diagnosis, so launchDiagnose starts a new run.
		pressBack();
		assertDiagnosisEnded();
		// V11.00 was never installed, so the launch ends with the message that no software is
		// downloaded.
		diagnose.launchDiagnose("DEMO", "V11.00"); // as the version picker does
		Await.until(new Callable<Boolean>() {
			public Boolean call() {
				return "DEMO has no software downloaded".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// With the connector gone, even the installed V10.00 ends with the no-connector message.
		connector.detach();
		diagnose.launchDiagnose("DEMO", "V10.00");
		Await.until(new Callable<Boolean>() {
			public Boolean call() {
				return app.getString(R.string.txt_no_connector).equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertDiagnosisEnded();
	}

	private static String cells(ListView rows, int position) {
		LinearLayout row = (LinearLayout) rows.getAdapter().getView(position, null, rows).findViewById(R.id.item_specia_layout);
		// Joins the texts of children 0 and 2; child 1 is skipped.
		return ((TextView) row.getChildAt(0)).getText() + "  " + ((TextView) row.getChildAt(2)).getText();
	}

	/** Waits (running the main looper) for the page on screen to be a pageClass; gives it. */
	protected <T extends Fragment> T await(Class<T> pageClass) throws Exception {
		return awaitNew(pageClass, null);
	}

	/** Waits for a page of pageClass other than old. */
	@SuppressWarnings("unchecked")
	protected <T extends Fragment> T awaitNew(final Class<T> pageClass, final Fragment old) throws Exception {
		Await.until(new Callable<Boolean>() {
			public Boolean call() {
				Fragment page = page();
				// The page must differ from old, so a tap that leads to the same class waits for
				// the new instance; a resumed page with a view is ready for clicks and reads.
				return page != old && pageClass.isInstance(page) && page.isResumed() && page.getView() != null;
			}
		});
		// page() is read again after the wait; the cast is not checked.
		return (T) page();
	}

	/** Waits for a new dialog with that message; gives it. */
	protected Dialog awaitDialog(final String message) throws Exception {
		Await.until(new Callable<Boolean>() {
			public Boolean call() {
				// Only the latest dialog counts, so an older dialog with the same message does not
				// end the wait.
				Dialog d = ShadowDialog.getLatestDialog();
				return d != null && d.isShowing() && message.equals(text(d, R.id.dialog_message));
			}
		});
		return ShadowDialog.getLatestDialog();
	}

	protected Fragment page() {
		// Every page of the diagnosis is swapped in and out of this one container.
		return diagnose.getFragmentManager().findFragmentById(R.id.layout_fragment_contanier);
	}

	/** Taps the row of a page's list whose text holds title, then waits for the next page. */
	protected <T extends Fragment> T tap(int listId, String title, Class<T> next) throws Exception {
		// Read before the tap, so awaitNew can tell the next page from the current one.
		Fragment old = page();
		tapRow(listId, title);
		return awaitNew(next, old);
	}

	protected void tapRow(int listId, String title) {
		ListView list = (ListView) page().getView().findViewById(listId);
		for (int i = 0; i < list.getCount(); i++) {
			// Matches on the adapter item's string form containing title; the first match wins, so
			// titles must not be contained in an earlier row.
			if (String.valueOf(list.getItemAtPosition(i)).contains(title)) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		// Fails when no row matches.
		throw new AssertionError(title + " not listed");
	}

	protected String row(AdapterView<?> list, int position, int textId) {
		// Builds a new row view for position, so the text comes from the adapter's current data.
		return text(list.getAdapter().getView(position, null, list), textId);
	}

	protected static String text(Object holder, int id) {
		// Looks up id in a Dialog, an Activity or a View; any other holder fails with a
		// ClassCastException.
		android.view.View view = holder instanceof Dialog ? ((Dialog) holder).findViewById(id)
				: holder instanceof android.app.Activity ? ((android.app.Activity) holder).findViewById(id)
				: ((android.view.View) holder).findViewById(id);
		return ((TextView) view).getText().toString();
	}

	/** The head's back button. */
	protected void pressBack() {
		// Back goes through the head's button, not the system back key.
		diagnose.findViewById(R.id.btn_left).performClick();
	}

	protected void assertDiagnosisEnded() throws Exception {
		Await.until(new Callable<Boolean>() {
			public Boolean call() {
				// The end is complete only when the car grid is back and the software has stopped.
				return page() instanceof CarIconFragment && !DiagnoseBusiness.getInstance(app).isRunning();
			}
		});
		// Ending clears the connection flag and removes the libs directory, but keeps the serial
		// and the loaded library's name.
		assertFalse(DiagnoseConstants.driviceConnStatus);
		assertFalse(new java.io.File(app.getApplicationInfo().dataDir + "/libs/renvenix").exists());
		assertEquals(SERIAL, DiagnoseConstants.DEVICE_SERIALNO);
		assertTrue(DiagnoseConstants.LOAD_SO_LIST.contains("libDEMO.so"));
	}

	/**
	 * The car behind the connector: an engine (10) and ABS (28) answer; the engine keeps fault
	 * codes P0133 (current) and P0300, a cooling fan and a coolant temperature.
	 */
	protected static class Car implements ConnectorStandIn.Responder {
		/**
		 * Replaced by an empty array when a clear request arrives, so later code reads for the
		 * engine carry no data bytes.
		 */
		byte[] engineCodes = { 0x01, 0x33, 0x01, 0x03, 0x00, 0x00 };
		boolean fan = false;
		/**
		 * Set to 92 when the fan is turned on, and left unchanged when it is turned off.
		 */
		int coolant = 52;
		/**
		 * Read on every request; DataStreamTest changes it during a recording.
		 */
		int rpm = 750;

		public synchronized byte[] answer(byte[] r) {
			// r[0] picks the request type and r[1] the ECU. Any ECU other than 0x10 and 0x28 gets
			// a fixed three-byte reply that repeats r[0].
			int ecu = r[1] & 0xff;
			if (ecu != 0x10 && ecu != 0x28) {
				return new byte[] { 0x7f, r[0], 0x11 };
			}
			switch (r[0]) {
			case 0x03:
				return reply(r, ecu == 0x10 ? engineCodes : new byte[] { 0x40, 0x35, 0x01 });
			case 0x04:
				engineCodes = new byte[0];
				return reply(r);
			case 0x01:
				// For 0x0c the reply holds rpm × 4 as a high and a low byte: 750 × 4 = 3000 gives
				// 11 and (byte) 3000 = 0xB8. Any other item gives coolant + 40, so 52 becomes 92.
				return r[2] == 0x0c ? reply(r, r[2], (byte) (rpm * 4 >> 8), (byte) (rpm * 4)) : reply(r, r[2], (byte) (coolant + 40), (byte) 0);
			case 0x22:
				// Sends fan state 1 or 0, then 52 or 0, then coolant + 40.
				return reply(r, r[2], (byte) (fan ? 1 : 0), (byte) (fan ? 52 : 0), (byte) (coolant + 40));
			case 0x2f:
				// The fan goes on only when r[3] is 1, and any other value turns it off.
				fan = r[3] == 1;
				coolant = fan ? 92 : coolant;
				return reply(r, r[2], r[3]);
			case 0x31:
				// learning (step 3) needs a warm engine
				return reply(r, r[2], (byte) (r[2] == 3 && coolant < 80 ? 0x22 : 0));
			default:
				return reply(r);
			}
		}

		/**
		 * Copies the request's first byte plus 0x40, so 0x01 becomes 0x41, then echoes the ECU,
		 * then appends the data bytes.
		 */
		private static byte[] reply(byte[] request, byte... data) {
			byte[] out = new byte[2 + data.length];
			out[0] = (byte) (request[0] + 0x40);
			out[1] = request[1];
			System.arraycopy(data, 0, out, 2, data.length);
			return out;
		}
	}
}
