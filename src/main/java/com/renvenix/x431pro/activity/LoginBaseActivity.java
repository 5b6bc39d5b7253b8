/*
 * Base activity that sets screen orientation from saved preferences, lets the back key unwind the
 * fragment back stack first, and sends numbered background requests through a shared
 * AsyncTaskManager. Subclasses call request with a code and override doInBackground and onSuccess
 * for it, while onFailure supplies toasts for network failure states.
 */
package com.renvenix.x431pro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.common.ApplicationTheme;
import com.renvenix.x431pro.widget.slidingmenu.SlidingMenu;

public class LoginBaseActivity extends Activity implements OnDataListener{
    private final String tag = LoginBaseActivity.class.getSimpleName();
    protected SlidingMenu slidingMenu;
    protected Context mContext;
    private AsyncTaskManager mAsyncTaskManager;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        ApplicationTheme.loadDialogTheme(this);
        // Orientation follows the stored Orientation value only when is_screen_switch is on,
        // otherwise it is landscape; with the switch on, 0 gives landscape, 1 portrait, and
        // anything else, including the default 2 when unset, lets the sensor decide.
        if (PreferencesManager.getInstance(this).get("is_screen_switch", false)) {
            if (PreferencesManager.getInstance(this).get("Orientation",
                    2) == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (PreferencesManager.getInstance(this).get("Orientation",
                    2) == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        // request and both cancelRequest methods use this manager, so they depend on onCreate
        // having run.
        mAsyncTaskManager = AsyncTaskManager.getInstance(mContext);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // A back press with fragments on the back stack pops one entry and returns true, which
        // consumes the key so the activity stays open; otherwise default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    
    public void request(int requsetCode){
        // Passes this activity as the OnDataListener for the given code.
        mAsyncTaskManager.request(requsetCode, this);
    }
    
    public void cancelRequest(int requsetCode){
        mAsyncTaskManager.cancelRequest(requsetCode);
    }
    
    public void cancelRequest(){
        mAsyncTaskManager.cancelRequest();
    }
    
    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        return null;
    }
    
    @Override
    public void onSuccess(int requestCode, Object result) {
    }
    
    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // States -999 and -200 share the network-error toast and -400 shows network-unavailable;
        // any other state is ignored here.
        switch (state) {
            case -999:
            case -200:
                NToast.shortToast(mContext, R.string.common_network_error);
                break;
            case -400:
                NToast.shortToast(mContext, R.string.common_network_unavailable);
                break;
            default:
                break;
        }
    }

    public boolean isSuccess(int code) {
        // Only a code of zero counts as success.
        return code == 0;
    }
}
