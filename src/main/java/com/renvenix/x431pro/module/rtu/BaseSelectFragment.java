/*
 * Provides a reusable guide screen with a title, an info icon, a message or custom content area,
 * and up to three buttons, which subclasses fill in and wire to result codes. onAttach stores the
 * host activity as the listener, and onCreateView inflates the layout, binds the views through
 * init, then shows either a subclass-supplied content view or the message panel. Subclasses must
 * call super.onCreateView before any setter, because every setter writes to views that init binds.
 * Button taps go through this class's onClick, which forwards to whichever callback the matching
 * setter stored, and choices reach the host as CONFIRM_ codes.
 */
package com.renvenix.x431pro.module.rtu;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.padII.R;

public abstract class BaseSelectFragment extends Fragment implements OnClickListener{

    /**
     * Result codes passed to the host through OnBaseSelectFragmentInteractiond; each subclass
     * button reports one of them.
     */
    public static final int CONFIRM_INTERNET_ACCESS_YES = 1;
    public static final int CONFIRM_INTERNET_ACCESS_NO = 2;
    public static final int CONFIRM_INTERNET_TYPE_WIFI = 3;
    public static final int CONFIRM_INTERNET_TYPE_CABLE = 4;
    public static final int CONFIRM_TRIAL_YES = 5;
    public static final int CONFIRM_TRIAL_NO = 6;
    public static final int CONFIRM_FACTORY_PATTERN = 7;
    public static final int CONFIRM_NEW_CUSTOMER = 8;
    public static final int CONFIRM_EXISTING_CUSTOMER = 9;
    public static final int CONFIRM_COMMON_SKIP = 10;
    public static final int CONFIRM_START_TRIAL = 11;
    protected Context mContext;
    /**
     * Set in onAttach and cleared in onDetach, so it is only valid while the fragment is attached.
     */
    protected OnBaseSelectFragmentInteractionListener mListener;
    private TextView tvTitle;
    private ImageView mInfoIndicator;
    private FrameLayout mContentCustom;
    private TextView mContentMessage;
    private View mMessagePanle;
    private View mBottomButtonLayout;
    private Button btnAlpha, btnBeta, btnGamma;
    private OnClickListener mAlphaClickListener;
    private OnClickListener mBetaClickListener;
    private OnClickListener mGammaClickListener;

    /**
     * Time of the last counted tap on the info icon; zero means no tap sequence is in progress.
     */
    private long mInfoClickTime;
    private int mInfoClickCount;
    /**
     * Button identifiers used by setButtonBackground and passed to the doning...Click hooks.
     */
    public static final int BUTTON_ALPHA = 1;
    public static final int BUTTON_BETA = 2;
    public static final int BUTTON_GAMMA = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resetting here starts each new fragment instance with no partial tap sequence.
        mInfoClickTime = 0;
        mInfoClickCount = 0;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mContext = activity;
            // The host activity must implement OnBaseSelectFragmentInteractionListener; otherwise
            // the cast fails and a ClassCastException with a descriptive message is thrown,
            // stopping attachment.
            mListener = (OnBaseSelectFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnInternetAccessSelectedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_rtu_base_select_fragment, container, false);
        init(view);

        // The hook result chooses which area is shown: non-null hides the message panel and adds
        // the view to the custom frame, while null hides the custom frame and leaves the message
        // panel for setMessage.
        View contentView = createContentView();
        if (contentView != null) {
            mMessagePanle.setVisibility(View.GONE);
            setContentView(contentView);
        } else {
            mContentCustom.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * The default returns null, so subclasses that do not override it get the text message layout.
     */
    public  View createContentView() {
        return null;
    }

    private void init(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        mInfoIndicator = (ImageView) view.findViewById(R.id.linear_contentIconIndicator);
        mInfoIndicator.setVisibility(View.VISIBLE);
        // Five taps within 1.5 seconds of each other trigger the factory pattern
        mInfoIndicator.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first tap starts the sequence with count 1. A later tap more than 1500 ms
                // after the previous one resets both fields to zero without counting itself, so
                // the next tap starts a fresh sequence. Example: taps at 0, 400, 900, 1300 and
                // 1700 ms each fall within 1500 ms of the one before, so the fifth reaches count 5
                // and fires; a gap of 1600 ms anywhere drops the run.
                if (mInfoClickTime == 0) {
                    mInfoClickTime = System.currentTimeMillis();
                    mInfoClickCount++;
                } else {
                    if (System.currentTimeMillis() - mInfoClickTime > 1500) {
                        mInfoClickTime = 0;
                        mInfoClickCount = 0;
                    } else {
                        mInfoClickTime = System.currentTimeMillis();
                        mInfoClickCount++;
                        if (mInfoClickCount == 5) {
                            mListener.OnBaseSelectFragmentInteractiond(CONFIRM_FACTORY_PATTERN);
                            // Clearing after firing means a sixth quick tap starts a new sequence
                            // rather than firing again.
                            mInfoClickTime = 0;
                            mInfoClickCount = 0;
                        }
                    }
                }
            }
        });
        mContentCustom = (FrameLayout) view.findViewById(R.id.fl_content);
        mContentMessage = (TextView) view.findViewById(R.id.dialog_message);
        mMessagePanle = view.findViewById(R.id.linear_contentPanel);
        btnAlpha = (Button) view.findViewById(R.id.button1);
        btnBeta = (Button) view.findViewById(R.id.button2);
        btnGamma = (Button) view.findViewById(R.id.button3);
        btnAlpha.setOnClickListener(this);
        btnBeta.setOnClickListener(this);
        btnGamma.setOnClickListener(this);
        mBottomButtonLayout = view.findViewById(R.id.linearlayout_bottom_btn);

        // These are defaults that subclasses may override after super.onCreateView returns; the
        // second and third buttons get the grey background, while the first keeps its layout
        // style.
        setTitle(R.string.user_guide);
        setButtonBackground(BUTTON_BETA);
        setButtonBackground(BUTTON_GAMMA);
    }

    /**
     * An empty string resource leaves the current title in place.
     */
    protected void setTitle(int titleResId) {
        String title = getResources().getString(titleResId);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * The content fills the frame; addView appends, so calling this twice stacks both views in the
     * frame.
     */
    protected void setContentView(View view) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        mContentCustom.addView(view);
    }

    protected void setBottomLayoutGone(){
        mBottomButtonLayout.setVisibility(View.GONE);
    }
    protected void setMessage(int messageResId) {
        mContentMessage.setText(messageResId);
    }

    protected void setMessage(String message) {
        mContentMessage.setText(message);
    }

    /**
     * The resource text is parsed as HTML, so tags in the string render as formatting.
     */
    protected void setDialogHtmlMessage(int messageResId) {
        String resText = getResources().getString(messageResId);
        mContentMessage.setText(Html.fromHtml(resText));
    }

    /**
     * Shows the button, sets its label and stores the callback; the button's own click listener
     * stays this fragment, which forwards through onClick.
     */
    protected void setAlphaOnClickListener(int textId, OnClickListener mClickListener) {
        btnAlpha.setText(textId);
        btnAlpha.setVisibility(View.VISIBLE);
        mAlphaClickListener = mClickListener;
    }

    protected void setBetaOnClickListener(int textId, OnClickListener mClickListener) {
        btnBeta.setText(textId);
        btnBeta.setVisibility(View.VISIBLE);
        mBetaClickListener = mClickListener;
    }

    protected void setGammaOnClickListener(int textId, OnClickListener mClickListener) {
        btnGamma.setText(textId);
        btnGamma.setVisibility(View.VISIBLE);
        mGammaClickListener = mClickListener;
    }

    /**
     * Routes each of the three buttons by view id to its doning...Click hook, which subclasses may
     * override; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.button1:
                doningAlphaClick(v, BUTTON_ALPHA);
                break;
            case R.id.button2:
                doningBetaClick(v, BUTTON_BETA);
                break;
            case R.id.button3:
                doningGammaClick(v, BUTTON_GAMMA);
                break;
        }

    }

    /**
     * A null listener means no setter configured this button, so the tap does nothing.
     */
    protected void doningAlphaClick(View v, int num) {
        if (mAlphaClickListener != null) {
            mAlphaClickListener.onClick(v);
        }
    }

    protected void doningBetaClick(View v, int num) {
        if (mBetaClickListener != null) {
            mBetaClickListener.onClick(v);
        }
    }

    protected void doningGammaClick(View v, int num) {
        if (mGammaClickListener != null) {
            mGammaClickListener.onClick(v);
        }
    }
    /**
     * Values other than the three BUTTON_ constants change nothing.
     */
    protected void setButtonBackground(int num){
        if (num==BUTTON_ALPHA){
            btnAlpha.setBackgroundResource(R.drawable.select_btn_dialog_grey);
        }else if (num==BUTTON_BETA){
            btnBeta.setBackgroundResource(R.drawable.select_btn_dialog_grey);
        }else if (num==BUTTON_GAMMA){
            btnGamma.setBackgroundResource(R.drawable.select_btn_dialog_grey);
        }
    }

    /**
     * Implemented by the host activity to receive one CONFIRM_ code per user choice.
     */
    public interface OnBaseSelectFragmentInteractionListener {
        void OnBaseSelectFragmentInteractiond(int result);
    }

}
