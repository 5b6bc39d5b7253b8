package com.renvenix.x431pro.activity.diagnose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mibevik.expedition.ndk.VINDynamicDepot;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.utils.db.CarIcon;
import com.renvenix.x431pro.utils.icon.CarIconUtils;

import java.util.Locale;

/**
 * VIN scan from the car-icon grid: a VIN typed in (17 characters, no I, O or Q) becomes the VIN
 * of the diagnosis, and the vehicle software the VIN library finds for it is started as a tap on
 * its make would (without the library loaded, the VIN is only kept).
 */
public class VINSelectDialogActivity extends Activity implements View.OnClickListener {
    private EditText editVin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vinscan_main);
        setTitle(R.string.vinscanTitle);
        editVin = (EditText) findViewById(R.id.edit_vin);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String vin = editVin.getText().toString().trim().toUpperCase(Locale.US);
        if (vin.length() != 17) {
            NToast.shortToast(this, R.string.vin_length_fail);
            return;
        }
        if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
            NToast.shortToast(this, R.string.vin_format_fail);
            return;
        }
        DiagnoseConstants.VIN_CODE = vin;
        String soft;
        try {
            soft = new VINDynamicDepot().AutoSearchVehByVIN(vin, 0);
        } catch (UnsatisfiedLinkError e) {
            NToast.shortToast(this, R.string.vin_faild);
            finish();
            return;
        }
        String serialNo = PreferencesManager.getInstance(this).get("serialNo");
        if (!TextUtils.isEmpty(soft)) {
            for (CarIcon carIcon : new CarIconUtils(this).getCarIconListBySoftId(soft)) {
                if (carIcon.getIsDownload() && TextUtils.equals(serialNo, carIcon.getSerialNo())) {
                    Intent intent = new Intent("startDiagnoseWithoutSelectVersion");
                    intent.putExtra("versionlist", carIcon.getVersionlist());
                    intent.putExtra("carname", carIcon.getName());
                    intent.putExtra("softpackageid", carIcon.getSoftPackageId());
                    intent.putExtra("areaId", carIcon.getAreaId());
                    sendBroadcast(intent);
                    finish();
                    return;
                }
            }
        }
        NToast.shortToast(this, R.string.vin_cararray_null);
    }
}
