/*
 * Wraps an AsyncTaskManager so that a subclass only overrides doInBackground and onSuccess. The
 * constructor stores the context and gets the manager, and request hands the code together with
 * this listener to it. The defaults return null and do nothing, while onFailure turns a few
 * network states into toasts and isSuccess treats reply code 0 as success.
 */
package com.renvenix.x431pro.activity.login;

import android.content.Context;

import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;

/**
 * 联网基体
 */
public class NetworkBase implements OnDataListener {

    private final String tag = NetworkBase.class.getSimpleName();

    protected Context mContext;
    private AsyncTaskManager mAsyncTaskManager;

    public NetworkBase(Context context) {
        mContext = context;
        mAsyncTaskManager = AsyncTaskManager.getInstance(mContext);
    }

    public void request(int requsetCode) {
        // The same request code is what doInBackground and the callbacks receive, so subclasses
        // switch on it.
        mAsyncTaskManager.request(requsetCode, this);
    }

    public void cancelRequest(int requsetCode) {
        mAsyncTaskManager.cancelRequest(requsetCode);
    }

    public void cancelRequest() {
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
        // Only states -400, -200 and -999 show a message, and the last two show the same one; any
        // other state is silent.
        switch (state) {
            case -400: // network is unavilable
                NToast.shortToast(mContext, R.string.common_network_unavailable);
                break;
            case -200:
                NToast.shortToast(mContext, R.string.common_network_error);
                break;
            case -999:
                NToast.shortToast(mContext, R.string.common_network_error);
                break;
            default:
                break;
        }
    }

    /**
     * 返回码为 0 表示成功
     */
    public boolean isSuccess(int code) {
        return code == 0;
    }
}
