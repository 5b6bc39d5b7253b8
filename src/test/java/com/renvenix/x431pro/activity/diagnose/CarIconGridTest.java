/*
 * Drives the diagnose tab's make grid. Before each test, CarIconUtilsTest.install puts software in
 * place under one serial, which is stored as both serialNo and carSerialNo. openGrid starts
 * MainActivity, replays its started intent into DiagnoseActivity, and waits until the grid shows
 * DEMO as downloaded. gridOf, find, position and tap then locate makes by package id among the
 * GridView pages the pager holds. Tests that start a diagnosis attach a ConnectorStandIn on
 * /dev/ttyMT0, copy target/native/libDEMO.so into a version folder, and wait for the menu page.
 * They always end the diagnosis and detach the connector in finally.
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
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnosemodule.DiagnoseBusiness;
import com.renvenix.diagnosemodule.utils.CopyFile;
import com.renvenix.diagnosemodule.utils.DiagnoseLogUtil;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.activity.diagnose.fragment.MenuFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.ResetCarIconMenuFragment;
import com.renvenix.x431pro.activity.history.HistoryFragment;
import com.renvenix.x431pro.common.Constants;
import com.renvenix.x431pro.utils.PathUtils;
import com.renvenix.x431pro.utils.db.CarIcon;
import com.renvenix.x431pro.utils.icon.CarIconUtils;
import com.renvenix.x431pro.utils.icon.CarIconUtilsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import standin.ConnectorStandIn;

/**
 * Choosing a vehicle from the main menu's diagnose tab: the make grid of the connector's installed
 * software (DEMO; BENZ in Europe; OILRESET on the Reset page), its version picker, reminders and
 * gates, and the USA and Matco layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class CarIconGridTest {
    /**
     * The serial under which every package is installed and looked up; PathUtils takes it as its
     * first argument.
     */
    static final String SERIAL = "982690001100";
    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000, used to set update and trial times
     * in the past.
     */
    static final long DAY = 24L * 3600 * 1000;
    final Application app = RuntimeEnvironment.getApplication();
    final PreferencesManager settings = PreferencesManager.getInstance(app);
    MainActivity main;
    /**
     * Kept so that a test can pause, stop and destroy the first activity before it opens a second
     * one.
     */
    ActivityController<DiagnoseActivity> controller;
    DiagnoseActivity diagnose;

    @Before
    public void installSoftware() throws Exception {
        settings.put("serialNo", SERIAL);
        settings.put("carSerialNo", SERIAL);
        settings.put("need_refresh", true);
        CarIconUtilsTest.install(app, SERIAL, "DEMO", null, "V10.00");
        CarIconUtilsTest.install(app, SERIAL, "BENZ", "EUROPE", "V30.00");
        CarIconUtilsTest.install(app, SERIAL, "OILRESET", "RESET", "V1.00");
    }

    /** The diagnose tab of the main menu, until its grid shows the installed DEMO. */
    void openGrid() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showActivity(R.id.btn_diagnose);
        controller = Robolectric.buildActivity(DiagnoseActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        diagnose = controller.get();
        awaitDemo();
    }

    /** Until the grid shows the installed DEMO. */
    void awaitDemo() throws Exception {
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                // While DEMO is not shown, the wait presses an area button: btn_all where it is
                // visible, otherwise btn_china. The next check then looks again.
                if (find("DEMO") == null) {
                    area(diagnose.findViewById(R.id.btn_all).getVisibility() == View.VISIBLE ? R.id.btn_all : R.id.btn_china);
                }
                // Passes only when DEMO is found and flagged as downloaded, so a grid that lists
                // DEMO as not downloaded keeps the wait going.
                return find("DEMO") != null && find("DEMO").getIsDownload();
            }
        });
    }

    /** The grid (of the pages the pager holds) listing the make pkg, or null. */
    GridView gridOf(String pkg) {
        ViewGroup pager = (ViewGroup) diagnose.findViewById(R.id.viewPager);
        // pager can be null before the layout exists. Only the children the pager currently holds
        // are searched, so a make on a page not yet created is not found.
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            GridView grid = (GridView) pager.getChildAt(i);
            if (position(grid, pkg) >= 0) {
                return grid;
            }
        }
        return null;
    }

    CarIcon find(String pkg) {
        GridView grid = gridOf(pkg);
        // Returns null when no held page lists pkg.
        return grid == null ? null : (CarIcon) grid.getItemAtPosition(position(grid, pkg));
    }

    /**
     * Linear scan that returns the first index whose CarIcon package id equals pkg, or -1 when
     * there is none.
     */
    static int position(GridView grid, String pkg) {
        for (int j = 0; j < grid.getCount(); j++) {
            if (((CarIcon) grid.getItemAtPosition(j)).getSoftPackageId().equals(pkg)) {
                return j;
            }
        }
        return -1;
    }

    void area(int button) {
        diagnose.findViewById(button).performClick();
        // Idling runs the work the click posted, so the grid shows the new area before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(String pkg) {
        GridView grid = gridOf(pkg);
        // The view argument is null, so the grid's click handling gets only the position.
        grid.performItemClick(null, position(grid, pkg), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Leaves the running diagnosis, until the software has stopped. */
    void endDiagnosis() throws Exception {
        // exitDiagnoseRunning(0) starts the exit. The wait below covers the software stopping,
        // which happens afterwards.
        diagnose.exitDiagnoseRunning(0);
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return !DiagnoseBusiness.getInstance(app).isRunning();
            }
        });
    }

    Fragment page() {
        // The fragment in layout_fragment_contanier tells which page is showing.
        return diagnose.getFragmentManager().findFragmentById(R.id.layout_fragment_contanier);
    }

    @Test
    public void picksAMakeAndRefreshesWhenSoftwareIsUpdated() throws Exception {
        openGrid();
        area(R.id.btn_china);
        tap("ALTO");
        // ALTO is listed but not installed, so a tap only shows a toast of its package id joined
        // with software_not_download.
        assertEquals("ALTO" + app.getString(R.string.software_not_download), ShadowToast.getTextOfLatestToast());
        GridView grid = gridOf("DEMO");
        // A long press on DEMO shows a toast of its package id.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position(grid, "DEMO"), 0);
        assertEquals("DEMO", ShadowToast.getTextOfLatestToast());
        // new software: the grid reloads (with its loading dialog) and knows the new version
        CarIconUtilsTest.install(app, SERIAL, "DEMO", null, "V10.20");
        // V10.20 is installed before softs_updated is sent, so the reload triggered by that
        // broadcast sees both versions.
        app.sendBroadcast(new Intent("softs_updated"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.caricon_loading),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                // The grid keeps the versions as one comma-joined string, oldest first, while the
                // picker below lists V10.20 at index 0.
                return "V10.00,V10.20".equals(find("DEMO").getVersionlist());
            }
        });
        tap("DEMO");
        assertTrue(page() instanceof SelectSoftVersionFragment);
        ListView versions = (ListView) diagnose.findViewById(R.id.lv_carver);
        assertEquals(2, versions.getCount());
        assertEquals("V10.20", ((TextView) versions.getAdapter().getView(0, null, versions).findViewById(R.id.tv_carver)).getText());
        // Back on the version picker: the grid again
        diagnose.findViewById(R.id.btn_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(diagnose.isFinishing());
        assertTrue(page() instanceof CarIconFragment);
    }

    /** A VIN read from the car, then one typed in: the VIN library names DEMO, whose diagnosis starts. */
    @Test
    public void aVinScanGoesOnIntoTheDiagnosisOfTheMakeItNames() throws Exception {
        settings.put("enable_vinscan", true);
        final byte[] vin = "1FTFW1ET5DFC10312".getBytes();
        ConnectorStandIn connector = ConnectorStandIn.attachSerial("/dev/ttyMT0", new DiagnoseActivityTest.Car() {
            public synchronized byte[] answer(byte[] r) {
                // Requests whose first byte is not 0x09 fall through to DiagnoseActivityTest's Car
                // responder.
                if (r[0] != 0x09) {
                    return super.answer(r);
                }
                // The reply is four fixed bytes followed by the VIN. copyOf pads them to 4 + 17 =
                // 21 bytes, and arraycopy fills the VIN in from index 4.
                byte[] reply = java.util.Arrays.copyOf(new byte[] { 0x49, 0x10, 0x02, 0x01 }, 4 + vin.length);
                System.arraycopy(vin, 0, reply, 4, vin.length);
                return reply;
            }
        });
        PathUtils paths = new PathUtils(app);
        CopyFile.copyFile("target/native/libDEMO.so", paths.getVersionPath(SERIAL, "DEMO", "V10.00") + "/libDEMO.so");
        // The same native library is copied both as DEMO V10.00 and as the EOBD2 software, which
        // the VIN lookup uses.
        CopyFile.copyFile("target/native/libDEMO.so", paths.getVersionPath(SERIAL, "EOBD2", "V10.00") + "/libDEMO.so");
        try {
            openGrid();
            // The loop runs the VIN dialog twice: btn_scan reads the VIN from the car, and
            // btn_confirm uses the typed VIN. Each round must reach the menu page and then end the
            // diagnosis, so the next round starts with nothing running.
            for (int scan : new int[] { R.id.btn_scan, R.id.btn_confirm }) {
                diagnose.findViewById(R.id.vinscan_list).performClick();
                VINSelectDialogActivity dialog = Robolectric.buildActivity(VINSelectDialogActivity.class,
                        shadowOf(diagnose).getNextStartedActivity()).setup().get();
                ((EditText) dialog.findViewById(R.id.edit_vin)).setText("1G1JC5444R7252367");
                dialog.findViewById(scan).performClick();
                Await.until(new Callable<Boolean>() {
                    public Boolean call() {
                        // Both conditions are checked: a MenuFragment that has no view yet does
                        // not count as shown.
                        return page() instanceof MenuFragment && page().getView() != null;
                    }
                });
                endDiagnosis();
            }
        } finally {
            connector.detach();
        }
    }

    @Test
    public void startsTheDiagnosisOfTheChosenVersion() throws Exception {
        ConnectorStandIn connector = ConnectorStandIn.attachSerial("/dev/ttyMT0", new DiagnoseActivityTest.Car());
        CopyFile.copyFile("target/native/libDEMO.so", new PathUtils(app).getVersionPath(SERIAL, "DEMO", "V10.00") + "/libDEMO.so");
        try {
            openGrid();
            tap("DEMO");
            diagnose.findViewById(R.id.btn_confirm).performClick();
            Await.until(new Callable<Boolean>() {
                public Boolean call() {
                    return page() instanceof MenuFragment && page().getView() != null;
                }
            });
            // The last folder of the diagnose library path must be the chosen version, V10.00.
            assertEquals("V10.00", new File(com.renvenix.diagnosemodule.utils.DiagnoseConstants.DIAGNOSE_LIB_PATH).getName());
            endDiagnosis();
        } finally {
            connector.detach();
        }
    }

    /** The reset software of the Reset page: the makes whose service module answers, a tap on one. */
    @Test
    public void resetSoftwareAsksForTheMake() throws Exception {
        ConnectorStandIn connector = ConnectorStandIn.attachSerial("/dev/ttyMT0", new ConnectorStandIn.Responder() {
            public byte[] answer(byte[] r) {
                // Requests whose second byte is neither 0x61 nor 0x63 get 0x7f, the request's
                // first byte and 0x11. Only requests with those two second bytes receive an
                // answer.
                if (r[1] != 0x61 && r[1] != 0x63) {
                    return new byte[] { 0x7f, r[0], 0x11 };
                }
                // 22 F0: 1500 km to the oil service
                return r[0] == 0x22 ? new byte[] { 0x62, r[1], r[2], 0x05, (byte) 0xdc } : new byte[] { (byte) (r[0] + 0x40), r[1] };
            }
        });
        CopyFile.copyFile("target/native/libDEMO.so", new PathUtils(app).getVersionPath(SERIAL, "OILRESET", "V1.00") + "/libDEMO.so");
        try {
            openGrid();
            area(R.id.btn_reset);
            tap("OILRESET");
            diagnose.findViewById(R.id.btn_confirm).performClick();
            Await.until(new Callable<Boolean>() {
                public Boolean call() {
                    return page() instanceof ResetCarIconMenuFragment && page().getView() != null;
                }
            });
            GridView makes = (GridView) page().getView().findViewById(R.id.gridview);
            // The reset menu must list two makes, and the second one, at index 1, is tapped.
            assertEquals(2, makes.getCount());
            assertEquals("FORD", ((TextView) makes.getAdapter().getView(1, null, makes).findViewById(R.id.car_name)).getText());
            makes.performItemClick(null, 1, 1);
            Await.until(new Callable<Boolean>() {
                public Boolean call() {
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    return dialog != null && dialog.isShowing() && ((TextView) dialog.findViewById(R.id.dialog_message)).getText()
                            .toString().startsWith("Oil service due in 1500 km.");
                }
            });
            endDiagnosis();
        } finally {
            connector.detach();
        }
    }

    @Test
    public void remindsToUpdateAndKeepsTheTrialAndFactoryGates() throws Exception {
        // The last update was 31 days ago and no reminder has been given yet, so the update
        // reminder is due.
        settings.put("update_time", System.currentTimeMillis() - 31 * DAY);
        settings.put("remind_update_time", 0L);
        openGrid();
        // shown after a load that ends while the grid is on screen
        app.sendBroadcast(new Intent("softs_updated"));
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialog_message) != null
                        && app.getString(R.string.remind_update_message)
                        .equals(((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        // Pressing button2 on the reminder must leave btn_upgrade as MainActivity's static current
        // check ID.
        assertEquals(R.id.btn_upgrade, MainActivity.getCurrentCheckID());
        // no upgrade area: the main menu comes back to the front
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // an expired trial keeps every make closed
        settings.put("tryFlag", true);
        // A trial that started 29 days ago counts as expired, so tapping DEMO shows
        // tryflag_register_over and opens no version picker.
        settings.put("tryFlagStartTime", System.currentTimeMillis() - 29 * DAY);
        tap("DEMO");
        assertEquals(app.getString(R.string.tryflag_register_over),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        assertFalse(page() instanceof SelectSoftVersionFragment);
        // factory mode (set by the test: nothing in the program sets it) opens only the demo and
        // EOBD2 software
        settings.put("tryFlag", false);
        // FactoryPattern is a static field, so it keeps this value beyond this test unless
        // something resets it.
        Constants.FactoryPattern = true;
        area(R.id.btn_europe);
        tap("BENZ");
        // In factory mode the European make is refused with factory_restrict, while DEMO still
        // opens its version picker.
        assertEquals(app.getString(R.string.factory_restrict), ShadowToast.getTextOfLatestToast());
        tap("DEMO");
        assertTrue(page() instanceof SelectSoftVersionFragment);
    }

    @Test
    public void resetMakesVinScanAndHistory() throws Exception {
        settings.put("enable_vinscan", true);
        settings.put("enable_history_diagnose", true);
        // An empty file in the logs folder, named after the serial and DEMO and ending in
        // LOG_SUFFIX, is the one history entry expected below.
        File log = new File(PathUtils.getLogsPath(), SERIAL + "_DEMO_20260101120000" + DiagnoseLogUtil.LOG_SUFFIX);
        log.getParentFile().mkdirs();
        log.createNewFile();
        // the VIN library: the EOBD2 software
        CopyFile.copyFile("target/native/libDEMO.so", new PathUtils(app).getVersionPath(SERIAL, "EOBD2", "V10.00") + "/libDEMO.so");
        openGrid();
        area(R.id.btn_reset);
        // OILRESET in the Reset area must count as downloaded.
        assertTrue(find("OILRESET").getIsDownload());
        diagnose.findViewById(R.id.vinscan_list).performClick();
        Intent vin = shadowOf(diagnose).getNextStartedActivity();
        VINSelectDialogActivity dialog = Robolectric.buildActivity(VINSelectDialogActivity.class, vin).setup().get();
        ((EditText) dialog.findViewById(R.id.edit_vin)).setText("WDB1234");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // A seven-character VIN is refused with vin_length_fail; the 17-character VIN that follows
        // is accepted.
        assertEquals(app.getString(R.string.vin_length_fail), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edit_vin)).setText("WDB12345678901234");
        dialog.findViewById(R.id.btn_confirm).performClick();
        java.util.List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The accepted VIN must end in a broadcast whose softpackageid extra names the European
        // make.
        assertEquals("BENZ", sent.get(sent.size() - 1).getStringExtra("softpackageid"));
        diagnose.findViewById(R.id.btn_History).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page() instanceof HistoryFragment);
        GridView history = (GridView) page().getView().findViewById(R.id.gridview);
        assertEquals(1, history.getCount());
        assertEquals("DEMO", ((TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.tv_carname)).getText());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseNamesFileLogosAndMostUsedFirst() throws Exception {
        // ICONCN.PNG from the test resources is copied into the European make's vehicle folder, so
        // that make can show a logo from its folder.
        CopyFile.copyFile(new File(getClass().getResource("/vehicle/ICONCN.PNG").toURI()).getPath(),
                new PathUtils(app).getVehiclesPath(SERIAL) + "/BENZ/ICONCN.PNG");
        openGrid();
        area(R.id.btn_china);
        GridView china = gridOf("ALTO");
        View alto = china.getAdapter().getView(position(china, "ALTO"), null, china);
        assertEquals("江南奥托汽车", ((TextView) alto.findViewById(R.id.car_name_zh)).getText().toString());
        // a tap in China counts down the make's sort key: it comes first
        tap("ALTO");
        // getAreaCarList for CHINA must now return ALTO first.
        assertEquals("ALTO", new CarIconUtils(app).getAreaCarList(CarIconUtils.CHINA, SERIAL).get(0).getSoftPackageId());
        // a make the tables lack shows the logo of its folder
        area(R.id.btn_europe);
        final GridView europe = gridOf("BENZ");
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                // An item's child view is its position minus the first visible position. The wait
                // lasts until the logo, which is set later, is present.
                View benz = europe.getChildAt(position(europe, "BENZ") - europe.getFirstVisiblePosition());
                return ((ImageView) benz.findViewById(R.id.car_logo)).getDrawable() != null;
            }
        });
    }

    @Test
    public void usaAndMatcoLayouts() throws Exception {
        settings.put("usa_project", true);
        openGrid();
        assertEquals(View.VISIBLE, diagnose.findViewById(R.id.btn_all).getVisibility());
        assertEquals(View.GONE, diagnose.findViewById(R.id.btn_china).getVisibility());
        area(R.id.btn_all);
        // In the USA layout all makes share one grid, so both lookups return the same GridView.
        assertTrue(gridOf("BENZ") == gridOf("DEMO"));
        // The first activity is torn down before the flags change and openGrid runs a second time.
        controller.pause().stop().destroy();

        settings.put("usa_project", false);
        // With this second project flag the favourites button must be visible.
        settings.put("matco_project", true);
        openGrid();
        assertEquals(View.VISIBLE, diagnose.findViewById(R.id.btn_favorites).getVisibility());
        // drag DEMO from All onto the head: it becomes a favourite, counted on the green badge
        GridView all = gridOf("DEMO");
        View item = all.getChildAt(position(all, "DEMO") - all.getFirstVisiblePosition());
        int[] at = new int[2];
        item.getLocationInWindow(at);
        int[] head = new int[2];
        View group = diagnose.findViewById(R.id.radiogroup_head);
        group.getLocationInWindow(head);
        long now = SystemClock.uptimeMillis();
        int[] grid = new int[2];
        all.getLocationInWindow(grid);
        // Touch coordinates are made relative to the grid: the item's or the head's window
        // position minus the grid's, plus 2 pixels so they land inside. Down on the item, a long
        // press, then up over the head group make up the drag.
        all.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] - grid[0] + 2, at[1] - grid[1] + 2, 0));
        all.getOnItemLongClickListener().onItemLongClick(all, item, position(all, "DEMO"), 0);
        all.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, head[0] - grid[0] + 2, head[1] - grid[1] + 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
        String badge = null;
        // The badge is in a view added to the window manager, so every added view is searched, and
        // the last pop_tv found is the one used.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(diagnose.getWindowManager())).getViews()) {
            badge = window.findViewById(R.id.pop_tv) == null ? badge : ((TextView) window.findViewById(R.id.pop_tv)).getText().toString();
        }
        assertEquals("1", badge);
        area(R.id.btn_favorites);
        // The favourites page must show a grid holding exactly one make, DEMO, at index 0.
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                ViewGroup pager = (ViewGroup) diagnose.findViewById(R.id.viewPager);
                for (int i = 0; i < pager.getChildCount(); i++) {
                    GridView grid = (GridView) pager.getChildAt(i);
                    if (grid.getCount() == 1 && position(grid, "DEMO") == 0) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
