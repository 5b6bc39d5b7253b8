/*
 * Asks how the device reaches the Internet, with Wi-Fi, cable and skip buttons that report
 * CONFIRM_INTERNET_TYPE_WIFI, CONFIRM_INTERNET_TYPE_CABLE or CONFIRM_COMMON_SKIP to the host. It
 * reuses the base layout, replacing the default title with the registration guide title and
 * setting the question text.
 */
package com.renvenix.x431pro.module.rtu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.renvenix.padII.R;

/**
 * This fragment used to promote user choose Internet Access type:
 * Wi-Fi, Cable and Skip.
 */
public class InternetAccessSelectFragment extends BaseSelectFragment {

    // //////////////////////////////////////////////////////////////////////
    // Construction and Initialization
    // //////////////////////////////////////////////////////////////////////
    public static InternetAccessSelectFragment newInstance() {
        InternetAccessSelectFragment fragment = new InternetAccessSelectFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The super call binds the views first; setTitle afterward replaces the user_guide title
        // that init set.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.user_guide_register);
        setMessage(R.string.internet_access_ask);
        setAlphaOnClickListener(R.string.wifi, new OnClickListener() {

            @Override
            public void onClick(View v) {
                mListener.OnBaseSelectFragmentInteractiond(CONFIRM_INTERNET_TYPE_WIFI);
            }
        });
        setBetaOnClickListener(R.string.cable, new OnClickListener() {

            @Override
            public void onClick(View v) {
                mListener.OnBaseSelectFragmentInteractiond(CONFIRM_INTERNET_TYPE_CABLE);
            }
        });
        // All three buttons are wired here, so each is made visible and reports a code; skip uses
        // the shared skip code rather than an access-specific one.
        setGammaOnClickListener(R.string.skip, new OnClickListener() {

            @Override
            public void onClick(View v) {
                mListener.OnBaseSelectFragmentInteractiond(CONFIRM_COMMON_SKIP);
            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
