/*
 * Runs a two-step guide inside one activity. onCreate shows the internet choice; each fragment
 * reports the user's pick through OnBaseSelectFragmentInteractiond, which either swaps in the
 * customer choice or ends the guide through finishGuide. Preferences hold isFirstRun,
 * NoDeviceWithIsFirstRun and, for the trial, tryFlag with its start time.
 */
package com.renvenix.x431pro.module.rtu;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;

/**
 * The first-run user guide: how the tablet reaches the internet (Wi-Fi, cable or skip), then
 * whether the user is a new or an existing customer, or starts the four-week trial (RTUHelper).
 * Leaving the guide ends the first run ("isFirstRun" false).
 */
public class RTUSelectActivity extends Activity implements BaseSelectFragment.OnBaseSelectFragmentInteractionListener {
    /**
     * The login and register screens are named by class text rather than class reference, so
     * finishGuide must check that each one resolves before starting it.
     */
    static final String LOGIN = "com.renvenix.x431pro.activity.login.LoginActivity";
    static final String REGIST = "com.renvenix.x431pro.activity.login.RegistActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is a bare FrameLayout made in code and given the id that show puts each
        // fragment into.
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.layout_fragment_contanier);
        setContentView(container);
        PreferencesManager pm = PreferencesManager.getInstance(this);
        // isFirstRun is set true every time the guide opens, so leaving before finishGuide keeps
        // the first run pending.
        pm.put("isFirstRun", true);
        // Without a connector there is nothing to try.
        pm.put("NoDeviceWithIsFirstRun", TextUtils.isEmpty(pm.get("serialNo", "")));
        // This runs only on a fresh start; after a recreate the fragment manager restores the
        // shown fragment, and adding it again would send the user back to the first step.
        if (savedInstanceState == null) {
            show(InternetAccessSelectFragment.newInstance());
        }
    }

    private void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.layout_fragment_contanier, fragment).commit();
    }

    @Override
    public void OnBaseSelectFragmentInteractiond(int result) {
        PreferencesManager pm = PreferencesManager.getInstance(this);
        switch (result) {
            case BaseSelectFragment.CONFIRM_INTERNET_TYPE_WIFI:
                // The Wi-Fi settings open on top, and the customer choice is already showing when
                // the user comes back.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                show(CustomerSelectFragment.newInstance());
                break;
            case BaseSelectFragment.CONFIRM_INTERNET_TYPE_CABLE:
            case BaseSelectFragment.CONFIRM_COMMON_SKIP:
                show(CustomerSelectFragment.newInstance());
                break;
            case BaseSelectFragment.CONFIRM_START_TRIAL:
                // The trial start is saved as milliseconds since the epoch.
                pm.put("tryFlag", true);
                pm.put("tryFlagStartTime", System.currentTimeMillis());
                finishGuide(new Intent(this, MainActivity.class));
                break;
            case BaseSelectFragment.CONFIRM_NEW_CUSTOMER:
                finishGuide(new Intent().setComponent(new ComponentName(this, REGIST)));
                break;
            case BaseSelectFragment.CONFIRM_EXISTING_CUSTOMER:
                finishGuide(new Intent().setComponent(new ComponentName(this, LOGIN)));
                break;
            default:
                break;
        }
    }

    /** Ends the first run and opens the next screen, the main menu where that one is missing. */
    private void finishGuide(Intent next) {
        PreferencesManager.getInstance(this).put("isFirstRun", false);
        // resolveActivity returns null when no activity matches the intent, so a build without
        // that login or register screen goes to the main menu instead of failing.
        if (getPackageManager().resolveActivity(next, 0) == null) {
            next = new Intent(this, MainActivity.class);
        }
        startActivity(next);
        // finish removes the guide, so Back from the next screen does not return to it.
        finish();
    }
}
