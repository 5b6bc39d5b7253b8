/*
 * Binds to a remote ILaunchAidlService by intent action and keeps the bound interface for callers.
 * bindService resolves the action to a concrete service, asks the application context to bind, and
 * records whether the request was accepted. The shared ServiceConnection fills or clears the
 * interface as the service connects or drops, and unbindService releases it. getAidlService stays
 * null until the connection callback has run, even after bindService returns true.
 */
package com.renvenix.rpcutils.aidlClient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.util.Log;

import com.renvenix.rpcutils.aidlService.ILaunchAidlService;

public class AidlClient{
    /**
     * Set true when a bind request is accepted and again on connect, false on a failed request,
     * disconnect or unbind; setBinging lets callers overwrite it.
     */
    private boolean mbinging = false;
    private String TAG = "AidlClient";

    private ILaunchAidlService myService = null;
    private Context mContext;
    public AidlClient(Context context) {
        super();
        mContext = context;
    }
    public boolean getBinging() {
        return mbinging;
    }

    public void setBinging(boolean bSucc) {
        mbinging = bSucc;
    }
    public boolean bindService(String strServiceName){
        if(mContext == null){
            mbinging = false;
        	Log.i(TAG, "bindService Service = " + strServiceName +" is " +
        			mbinging);
        }else{
           // The name is an intent action. It is resolved to the service that answers it, as
           // Android refuses implicit service intents; no such service means no binding.
           Intent intent = new Intent(strServiceName);
           ResolveInfo info = mContext.getPackageManager().resolveService(intent, 0);
           if (info != null) {
               intent.setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
           }
           // Binding through the application context ties the connection to the application rather
           // than to the caller, and unbindService uses the same context to release it.
           mbinging = info != null && mContext.getApplicationContext().bindService(
                intent,
                    serviceConnection, Context.BIND_AUTO_CREATE);
           Log.i(TAG, "bindService Service = " + strServiceName +" is " +
        		   mbinging);
        }
        return mbinging;
    }
    /**
     * Replaces the stored context for this and every later bind or unbind call.
     */
    public boolean bindService(Context context, String strServiceName) {
        mContext = context;
        return bindService(strServiceName);
    }

    public ILaunchAidlService getAidlService() {
        return myService;
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            myService = null;
            mbinging = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myService = ILaunchAidlService.Stub.asInterface(service);
            mbinging = true;
            Log.i(TAG, "onServiceConnected sucess!");
        }
    };
    public void unbindService(){
        // Must follow a bindService call on this client's connection; unbinding a connection that
        // was never bound makes Android throw an IllegalArgumentException.
        mContext.getApplicationContext().unbindService(serviceConnection);
        myService = null;
        mbinging = false;
    }
}
