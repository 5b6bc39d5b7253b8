/*
 * Callbacks a caller hands to AsyncTaskManager.request; one listener can serve several request
 * codes, which the argument tells apart.
 */
package com.renvenix.framework.network.async;

import com.renvenix.framework.network.http.HttpException;

/**
 * A screen's side of AsyncTaskManager: doInBackground runs off the UI thread, then onSuccess or
 * onFailure runs on it, each with the request code that started the work.
 */
public interface OnDataListener {

    Object doInBackground(int requestCode) throws HttpException;

    void onSuccess(int requestCode, Object result);

    /**
     * result is the exception that ended the work, or null when the network check failed.
     */
    void onFailure(int requestCode, int state, Object result);
}
