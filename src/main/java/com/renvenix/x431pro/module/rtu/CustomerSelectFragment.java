/*
 * Asks the user whether they are a new or existing customer, reporting CONFIRM_NEW_CUSTOMER or
 * CONFIRM_EXISTING_CUSTOMER to the host through the base listener. A third start-trial button is
 * wired only when stored preferences mark a first run and the no-device flag is not set. The base
 * title and message panel are reused; only the message, button labels and callbacks are set here.
 */
package com.renvenix.x431pro.module.rtu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;

/**
 * This fragment used to promote user choose new customer or
 * existing customer.
 */
public class CustomerSelectFragment extends BaseSelectFragment {

    // //////////////////////////////////////////////////////////////////////
    // Construction and Initialization
    // //////////////////////////////////////////////////////////////////////

    public static CustomerSelectFragment newInstance() {
        // The fragment is created without an arguments bundle.
        CustomerSelectFragment fragment = new CustomerSelectFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call must run first: it inflates the layout and binds the views that
        // setMessage and the button setters write to.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setMessage(R.string.customer_exist_ask);
        setAlphaOnClickListener(R.string.new_customer, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnBaseSelectFragmentInteractiond(CONFIRM_NEW_CUSTOMER);
            }
        });
        setBetaOnClickListener(R.string.existing_customer, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnBaseSelectFragmentInteractiond(CONFIRM_EXISTING_CUSTOMER);
            }
        });
        // Both keys default to false, so with no stored values the trial button is not wired.
        // Example: isFirstRun true and NoDeviceWithIsFirstRun unset gives true and not false, so
        // the trial option is set up; if NoDeviceWithIsFirstRun is true it is not.
        boolean isFirstRun = PreferencesManager.getInstance(mContext).get("isFirstRun", false);
        if (isFirstRun && !PreferencesManager.getInstance(mContext).get("NoDeviceWithIsFirstRun", false)){
            setGammaOnClickListener(R.string.start_trial, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.OnBaseSelectFragmentInteractiond(CONFIRM_START_TRIAL);
                }
            });
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
