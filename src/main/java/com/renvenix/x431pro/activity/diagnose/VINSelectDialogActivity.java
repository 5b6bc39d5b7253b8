/*
 * Takes a VIN from the text field, or with the scan button from the vehicle, and turns it into the
 * software package to diagnose. Both paths need the folder of the newest installed EOBD2 version
 * and end in startDiagnose, which broadcasts the package's details and closes the activity. A
 * typed VIN is checked for length and characters before the library is loaded and asked to search.
 * A scanned VIN comes with its package from readVin on a worker thread, and the result is handled
 * back on the UI thread.
 */
package com.renvenix.x431pro.activity.diagnose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mibevik.expedition.ndk.VINDynamicDepot;
import com.renvenix.diagnosemodule.DiagnoseBusiness;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.physics.serialport.SerialPortManager;
import com.renvenix.x431pro.utils.PathUtils;
import com.renvenix.x431pro.utils.db.CarIcon;
import com.renvenix.x431pro.utils.icon.CarIconUtils;

import java.util.Locale;

/**
 * VIN scan from the car-icon grid: the VIN is typed in (17 characters, no I, O or Q) or read from
 * the vehicle over the connector; the VIN library (the newest installed EOBD2 software) names the
 * vehicle software that fits it, whose diagnosis then starts as a tap on its make would.
 */
public class VINSelectDialogActivity extends Activity implements View.OnClickListener {
    private static final String VIN_LIBRARY = "EOBD2";
    private EditText editVin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vinscan_main);
        setTitle(R.string.vinscanTitle);
        editVin = (EditText) findViewById(R.id.edit_vin);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_scan).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final String lib = getVinLibraryPath();
        if (v.getId() == R.id.btn_scan) {
            // blocks while the library talks to the car: off the UI thread
            final Context app = getApplicationContext();
            SerialPortManager manager = SerialPortManager.getInstance(app);
            manager.initSerialPortManager(app);
            // The port is set up and connected here, on the UI thread, before the worker starts;
            // driviceConnStatus records whether connect returned ret_open.
            DiagnoseConstants.driviceConnStatus = manager.connect(app) == manager.ret_open;
            new Thread() {
                @Override
                public void run() {
                    // Without a library folder the read is skipped and found stays null, which
                    // shows the failure toast. Otherwise found[0] is the VIN put in the field and
                    // found[1] is the package passed to startDiagnose.
                    final String[] found = lib == null ? null : DiagnoseBusiness.getInstance(app).readVin(lib);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (found == null) {
                                NToast.shortToast(VINSelectDialogActivity.this, R.string.vin_faild);
                            } else {
                                editVin.setText(found[0]);
                                startDiagnose(found[1]);
                            }
                        }
                    });
                }
            }.start();
            return;
        }
        // Typed input is trimmed and upper-cased with a fixed locale, so lower-case input can
        // still pass the character check.
        String vin = editVin.getText().toString().trim().toUpperCase(Locale.US);
        if (vin.length() != 17) {
            NToast.shortToast(this, R.string.vin_length_fail);
        } else if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
            NToast.shortToast(this, R.string.vin_format_fail);
        } else if (lib == null || !DiagnoseBusiness.getInstance(this).LoadDynLib(lib)) {
            NToast.shortToast(this, R.string.vin_faild);
        } else {
            DiagnoseConstants.VIN_CODE = vin;
            startDiagnose(new VINDynamicDepot().AutoSearchVehByVIN(vin, 0));
        }
    }

    /** The newest installed version folder of the VIN library for the connector, null without one. */
    private String getVinLibraryPath() {
        String serialNo = PreferencesManager.getInstance(this).get("serialNo");
        CarIcon carIcon = new CarIconUtils(this).getDownloadedCarIcon(serialNo, VIN_LIBRARY);
        if (carIcon == null) {
            return null;
        }
        String newest = null;
        for (String version : TextUtils.split(carIcon.getVersionlist(), ",")) {
            // Versions are compared by the number after their first character: of "V9.80" and
            // "V10.20" the second wins, since 10.2 is more than 9.8.
            if (newest == null || Double.parseDouble(version.substring(1)) > Double.parseDouble(newest.substring(1))) {
                newest = version;
            }
        }
        return new PathUtils(this).getVersionPath(serialNo, VIN_LIBRARY, newest);
    }

    /** The diagnosis of the installed software softPackageId of the connector, as its make's tap starts it. */
    private void startDiagnose(String softPackageId) {
        String serialNo = PreferencesManager.getInstance(this).get("serialNo");
        CarIcon carIcon = new CarIconUtils(this).getDownloadedCarIcon(serialNo, softPackageId);
        if (carIcon != null) {
            // The extras carry the same names SelectSoftVersionFragment reads as arguments,
            // without carname_zh; finish closes this activity once the broadcast is sent.
            Intent intent = new Intent("startDiagnoseWithoutSelectVersion");
            intent.putExtra("versionlist", carIcon.getVersionlist());
            intent.putExtra("carname", carIcon.getName());
            intent.putExtra("softpackageid", carIcon.getSoftPackageId());
            intent.putExtra("areaId", carIcon.getAreaId());
            sendBroadcast(intent);
            finish();
            return;
        }
        NToast.shortToast(this, R.string.vin_cararray_null);
    }
}
