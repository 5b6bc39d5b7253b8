/*
 * The main menu screen and a hub for broadcasts. The menu is a RadioGroup: checking an entry, by
 * tap or by showActivity, runs that area's action. Entries that open a screen or dialog are
 * unchecked again so they can be chosen once more, while page entries stay checked. Static fields
 * share state with other screens: the current item, the remote and diagnosis flags, the last
 * remote session and the running main screen. Receivers registered in onCreate live until
 * onDestroy; the chat receiver runs only while the screen is in front.
 */
package com.renvenix.x431pro.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renvenix.defend.DefendTimer;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.im.ProMessageFragment;
import com.renvenix.remotediag.RemoteDiagMessageHandler;
import com.renvenix.padII.R;
import com.renvenix.rpcutils.aidlClient.AidlClient;
import com.renvenix.rpcutils.aidlService.ILaunchAidlService;
import com.renvenix.wifiprinter.WifiPrinterActivity;
import com.renvenix.x431pro.activity.bluetooth.BluetoothActivity;
import com.renvenix.x431pro.activity.help.HelpActivity;
import com.renvenix.x431pro.activity.login.ActivateJointActivity;
import com.renvenix.x431pro.activity.login.LoginFunction;
import com.renvenix.x431pro.activity.mine.DownloadBinActivity;
import com.renvenix.x431pro.activity.mine.replay.DataStreamRecordListFragment;
import com.renvenix.x431pro.activity.setting.SettingFragment;
import com.renvenix.x431pro.common.CommonTools;
import com.renvenix.x431pro.common.ConfigAsyncTask;
import com.renvenix.x431pro.activity.diagnose.DiagnoseActivity;
import com.renvenix.x431pro.activity.golo.GoloActivity;
import com.renvenix.x431pro.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.x431pro.module.rtu.RTUSelectActivity;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.widget.dialog.LogoutDialog;

/**
 * The program's start: the main menu from which each area opens. The menu item that is checked
 * is kept statically, because the diagnose pages ask whether theirs is the current one.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Keeps the last item chosen, even after clearCheck unchecks it; before any choice it is the
     * diagnosis item.
     */
    private static int currentCheckID = R.id.btn_diagnose;
    /**
     * This class only ever sets it to true, when chat starts a remote diagnosis.
     */
    private static boolean remoteFlag = false;
    /**
     * Read and written in this class only through its accessors.
     */
    private static boolean diagFlag = false;
    /** The main screen while it runs, for the pages of the screens opened from it. */
    private static MainActivity mainScreen;

    private RadioGroup mainMenu;
    private AidlClient guardedServiceClient;
    private DefendTimer guardedServiceGuard;
    private RadioButton loginEntry;
    /** The login entry reads "Log out" while a user is logged in. */
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showLoginState();
        }
    };

    public static int getCurrentCheckID() {
        return currentCheckID;
    }

    public static boolean isRemoteFlag() {
        return remoteFlag;
    }

    public static void setRemoteFlag(boolean flag) {
        remoteFlag = flag;
    }

    public static MainActivity getMainScreen() {
        return mainScreen;
    }

    public static boolean isDiagFlag() {
        return diagFlag;
    }

    public static void setDiagFlag(boolean flag) {
        diagFlag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set here and cleared in onDestroy, but only if no newer main screen has taken its place.
        mainScreen = this;
        // The main screen is where Back and Home lead: its head has neither.
        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        mainMenu = (RadioGroup) findViewById(R.id.main_menu);
        mainMenu.setOnCheckedChangeListener(this);
        // Remote-diagnosis requests that arrive in chat are answered over this screen.
        RemoteDiagMessageHandler.getInstance().initActivity(this);
        // Registered for the screen's whole life, so a remote diagnosis can start while another
        // screen is in front.
        CommonTools.registerAppReceiver(this, remoteDiagReceiver, new IntentFilter("show_remotediag"));
        loginEntry = (RadioButton) findViewById(R.id.btn_mine);
        // Shown at once, and again on each login or logout broadcast.
        showLoginState();
        IntentFilter loginFilter = new IntentFilter("login");
        loginFilter.addAction("logout");
        CommonTools.registerAppReceiver(this, loginReceiver, loginFilter);
        // The addresses of the web services, downloaded at each start.
        new ConfigAsyncTask(this, null).execute();
        // The tablet's guarded service, where it has one: the client binds to it and the guard
        // timer starts it again whenever it stops.
        String action = ILaunchAidlService.class.getName();
        // The interface's class name is the action. resolveService gives null where no installed
        // service handles it, and then nothing is bound and no guard runs.
        ResolveInfo guardedService = getPackageManager().resolveService(new Intent(action), 0);
        if (guardedService != null) {
            guardedServiceClient = new AidlClient(this);
            guardedServiceClient.bindService(action);
            guardedServiceGuard = new DefendTimer(this, action, guardedService.serviceInfo.packageName);
            guardedServiceGuard.schedule();
        }
        // The USA edition's first run opens the user guide (internet access, customer, trial).
        if (Tools.isUSAProject() && PreferencesManager.getInstance(this).get("isFirstRun", true)) {
            // This screen stays open under the guide.
            startActivity(new Intent(this, RTUSelectActivity.class));
        } else if (Intent.ACTION_MAIN.equals(getIntent().getAction())
                && PreferencesManager.getInstance(this).get("isFirstRun", true)) {
            // Any other edition, started from the launcher the first time, shows the guide pages
            // first; their skip button comes back here.
            startActivity(new Intent(this, GuideActivity.class));
            // The main screen closes; onDestroy still unregisters the receivers registered above.
            finish();
        }
    }

    /** A chat notice tapped ("ShowMessageFragment") opens that chat here while this screen is in front. */
    private final BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("ChatRoom", intent.getParcelableExtra("ChatRoom"));
            bundle.putInt("launch_model", 0);
            // Added to the back stack so Back returns to the page before the chat.
            // commitAllowingStateLoss does not throw when the state was already saved, where
            // commit would.
            getFragmentManager().beginTransaction().replace(R.id.layout_fragment_contanier,
                    Fragment.instantiate(MainActivity.this, ProMessageFragment.class.getName(), bundle))
                    .addToBackStack(ProMessageFragment.class.getName()).commitAllowingStateLoss();
        }
    };

    /**
     * A remote diagnosis agreed in chat ("show_remotediag") opens the diagnosis area in remote
     * mode, with the session's data.
     */
    private final BroadcastReceiver remoteDiagReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            RemoteDiagRunningInfo info = new RemoteDiagRunningInfo();
            info.setOtherUseID(extras.getString("userId"));
            info.setOtherUseName(extras.getString("userName"));
            info.setUserNickName(extras.getString("NickName"));
            info.setRemoteSerialNum(extras.getString("serialNum"));
            // pubId arrives as a long and is stored as text.
            info.setOtherPublicID(String.valueOf(extras.getLong("pubId")));
            info.setOtherPublicName(extras.getString("pubName"));
            info.setRequest_id(extras.getString("request_id"));
            info.setCarName(extras.getString("carName"));
            info.setGoloLat(extras.getString("lat"));
            info.setGoloLon(extras.getString("lon"));
            remoteDiagInfo = info;
            // The whole extras are kept only when they name a vehicle software; the next diagnosis
            // start passes them on and drops them.
            remoteSoft = extras.containsKey("softpackageid") ? extras : null;
            setRemoteFlag(true);
            // Opens the diagnosis area as a menu choice would, which also marks it as current.
            showActivity(R.id.btn_diagnose);
        }
    };
    /**
     * Static and overwritten by each new session; nothing in this class clears it.
     */
    private static RemoteDiagRunningInfo remoteDiagInfo;
    /** The vehicle software chosen for the remote diagnosis (GoloFunctionActivity), or null. */
    private Bundle remoteSoft;

    /** The remote diagnosis that chat agreed last (null: none). */
    public static RemoteDiagRunningInfo getRemoteDiagInfo() {
        return remoteDiagInfo;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and unregistered on each pause, so registrations never pile
        // up.
        CommonTools.registerAppReceiver(this, chatReceiver, new IntentFilter("ShowMessageFragment"));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(chatReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(remoteDiagReceiver);
        unregisterReceiver(loginReceiver);
        // If a newer main screen registered itself meanwhile, it is left in place.
        if (mainScreen == this) {
            mainScreen = null;
        }
        if (guardedServiceClient != null) {
            // Unbinds only while bound. The timer exists whenever the client does, so it is always
            // cancelled.
            if (guardedServiceClient.getBinging()) {
                guardedServiceClient.unbindService();
            }
            guardedServiceGuard.cancelTimer();
        }
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // -1 comes when the group is cleared, and then there is nothing to open.
        if (checkedId != -1) {
            showActivity(checkedId);
        }
    }

    /** Opens the area of the menu item menuId and marks it as the current one. */
    public void showActivity(int menuId) {
        // Set even when the entry then only opens a dialog or screen.
        currentCheckID = menuId;
        // Called from code with nothing checked, setChecked fires onCheckedChanged, which calls
        // showActivity with the same id. In that inner call the ids match and the action runs, and
        // this outer call returns without running it twice.
        if (mainMenu.getCheckedRadioButtonId() != menuId) {
            // Checked as a tap does it (RadioGroup.check would report the old and the new entry, the new twice).
            ((RadioButton) mainMenu.findViewById(menuId)).setChecked(true);
            return;
        }
        if (menuId == R.id.btn_wifiprint_setting) {
            startActivity(new Intent(this, WifiPrinterActivity.class));
            // The entry is unchecked while the printer screen opens, so choosing it again fires
            // the listener.
            clearCheck();
        } else if (menuId == R.id.btn_check_bluetooth) {
            startActivity(new Intent(this, BluetoothActivity.class));
            clearCheck();
        } else if (menuId == R.id.btn_setting) {
            // No clearCheck: the entry stays checked while its page is shown.
            showPage(SettingFragment.class.getName());
        } else if (menuId == R.id.btn_help) {
            startActivity(new Intent(this, HelpActivity.class));
            clearCheck();
        } else if (menuId == R.id.btn_mine) {
            if (CommonTools.isLogin(this)) {
                // A logged-in user is asked to log out; anyone else gets the login dialog.
                new LogoutDialog(this).showDialog(this, R.string.logout, R.string.iflogout, true);
            } else {
                new LoginFunction(this).showLoginDialog();
            }
            clearCheck();
        } else if (menuId == R.id.btn_connector_activate) {
            PreferencesManager preferManager = PreferencesManager.getInstance(this);
            // The stored login name and password go to the activation screen.
            startActivity(new Intent(this, ActivateJointActivity.class)
                    .putExtra("UserName", preferManager.get("login_username"))
                    .putExtra("PassWord", preferManager.get("login_password")));
            clearCheck();
        } else if (menuId == R.id.btn_golo) {
            startActivity(new Intent(this, GoloActivity.class));
            clearCheck();
        } else if (menuId == R.id.btn_diagnose) {
            Intent diagnose = new Intent(this, DiagnoseActivity.class);
            if (remoteSoft != null) {
                // the software chosen for the remote diagnosis runs at once
                diagnose.putExtras(remoteSoft);
                // Used once: a later diagnosis start from the menu runs without them.
                remoteSoft = null;
            }
            startActivity(diagnose);
            clearCheck();
        } else if (menuId == R.id.btn_upgrade) {
            // Chosen from a page over the main screen (the diagnose grid's update reminder, "Now"):
            // the program has no upgrade area (the menu hides this entry), so the main menu comes
            // back to the front, the pages over it closed.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            clearCheck();
        } else if (menuId == R.id.btn_datastream_replay) {
            showPage(DataStreamRecordListFragment.class.getName());
        } else if (menuId == R.id.btn_firmware_fix) {
            startActivity(new Intent(this, DownloadBinActivity.class));
            clearCheck();
        }
    }

    /**
     * Shows the page in the fragment container, in place of any page left open there. That page
     * has left before the new one is added, as the new page looks its views up in the whole screen.
     */
    private void showPage(String page) {
        FragmentManager fragments = getFragmentManager();
        // Empties the back stack, for example a chat page opened by the chat receiver.
        fragments.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment shown = fragments.findFragmentById(R.id.layout_fragment_contanier);
        if (shown != null) {
            // commitNow removes the page synchronously, before the add below is queued.
            fragments.beginTransaction().remove(shown).commitNow();
        }
        fragments.beginTransaction().add(R.id.layout_fragment_contanier, Fragment.instantiate(this, page)).commit();
    }

    /** After a dialog or screen over the menu: no entry is checked, so that one can be chosen again. */
    private void clearCheck() {
        // With no listener, clearing reports nothing, so no area opens.
        mainMenu.setOnCheckedChangeListener(null);
        mainMenu.clearCheck();
        mainMenu.setOnCheckedChangeListener(this);
    }

    private void showLoginState() {
        // Only the text changes; tapping the entry decides between login and logout in
        // showActivity.
        loginEntry.setText(CommonTools.isLogin(this) ? R.string.logout_button : R.string.login_button);
    }
}
