/*
 * Hosts the printer test page and carries out what the page asks for through broadcasts. onCreate
 * sets the themed context before the page is added. It also registers the receiver, which lives
 * until onDestroy. The receiver either stores the printer's address or acts on the page's step.
 */
package com.renvenix.wifiprinter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ContextThemeWrapper;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.x431pro.common.CommonTools;
import com.renvenix.x431pro.common.Constants;

/**
 * The printer screen: the print test page (PrintTest) in the colour style of Constant.TYPE. It
 * answers the page's broadcasts: "WifiprinterStep" with step 4 opens the Wi-Fi settings to join
 * the printer's network and step 1 checks again; "WifiprinterIP" keeps the printer found as the
 * printer that diagnosis prints go to (Constants.printerIp).
 */
public class WifiPrinterActivity extends Activity {

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The address broadcast also marks the printer as set up. It returns before step is
            // read.
            if ("WifiprinterIP".equals(intent.getAction())) {
                PreferencesManager.getInstance(context).put(Constants.printerIp, intent.getStringExtra("strIP"));
                PreferencesManager.getInstance(context).put(Constants.IS_SHOW_PRINTER_SET, true);
                return;
            }
            // Steps other than 4 and 1, and a missing step (0), do nothing.
            int step = intent.getIntExtra("step", 0);
            if (step == 4) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            } else if (step == 1) {
                showPrintTest();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_print_setting);
        // Made before the page is added, as the page inflates its views with it.
        Constant.contextThemeWrapper = new ContextThemeWrapper(this, style(Constant.TYPE));
        IntentFilter filter = new IntentFilter("WifiprinterStep");
        filter.addAction("WifiprinterIP");
        CommonTools.registerAppReceiver(this, receiver, filter);
        // On recreation the restored page stays; adding a new one would replace it and lose its
        // state.
        if (savedInstanceState == null) {
            showPrintTest();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void showPrintTest() {
        // replace, so a step 1 check swaps the page for a new one instead of stacking a second.
        getFragmentManager().beginTransaction()
                .replace(R.id.layout_fragment_contanier, new PrintTest()).commit();
    }

    private static int style(int type) {
        switch (type) {
            case 1:
                return R.style.Printer_Blue;
            case 2:
                return R.style.Printer_BlueViolet;
            case 3:
                return R.style.Printer_Green;
            default:
                return R.style.Printer_Red;
        }
    }
}
