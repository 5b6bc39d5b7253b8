/*
 * A dialog base with a fixed layout holding a title, a message panel, a custom content frame and
 * three buttons, all wired in the constructor. When the dialog is created, the subclass's content
 * view either replaces the message panel inside the frame or, when it is null, the frame is hidden
 * and the message is shown. Each button setter makes its button visible and stores a listener and
 * a dismiss flag. A click is routed by view id to that listener, and the dialog then closes if the
 * flag allows it.
 */
package com.renvenix.x431pro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvenix.padII.R;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {
	/**
	 * Identifiers passed to the click handlers and accepted by setButtonBackground.
	 */
	public static final int BUTTON_ALPHA = 1;
	public static final int BUTTON_BETA = 2;
	public static final int BUTTON_GAMMA = 3;
	/**
	 * Per-button flags: when true, the dialog dismisses after that button's listener runs. Each
	 * defaults to true.
	 */
	private boolean isAlphaAutoDismiss = true;
	private boolean isBetaAutoDismiss = true;
	private boolean isGammaAutoDismiss = true;
	
	private Button btnAlpha;
	private Button btnBeta;
	private Button btnGamma;
	private FrameLayout mContentCustom;
	private TextView mContentMessage;
	private View mMessagePanle;
	private TextView tvTitle;
	public BaseDialog(Context context) {
		super(context);
		init();
	}

	/**
	 * Called once from onCreate: return a view to show in place of the message panel, or null to
	 * keep the title and message layout.
	 */
	public abstract View createContentView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = createContentView();
		if(contentView != null){
			mMessagePanle.setVisibility(View.GONE);
			// This is the overridden setContentView, so the view is added into the content frame
			// rather than replacing the whole dialog layout.
			setContentView(contentView);
		}else{
			mContentCustom.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs from the constructor, so every view field is set before a subclass constructor calls
	 * the setters.
	 */
	private void init() {
		// The theme is applied to the context before the layout is inflated, so the inflated views
		// use it.
		getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
		// Calls super because this class's own setContentView adds to the frame, which does not
		// exist until this layout is inflated.
		super.setContentView(R.layout.layout_dialog_base);
		tvTitle = (TextView)findViewById(R.id.tv_title);
		mContentCustom = (FrameLayout)findViewById(R.id.fl_content);
		mContentMessage = (TextView)findViewById(R.id.dialog_message);
		mMessagePanle = findViewById(R.id.linear_contentPanel);
		btnAlpha = (Button)findViewById(R.id.button1);
		btnBeta = (Button)findViewById(R.id.button2);
		btnGamma = (Button)findViewById(R.id.button3);
		btnAlpha.setOnClickListener(this);
		btnBeta.setOnClickListener(this);
		btnGamma.setOnClickListener(this);
		 
		Window window = getWindow();
		// Makes the window's decor background fully transparent, so only the layout's own
		// background is visible.
		window.getDecorView().getBackground().setAlpha(0);
	}
	
	/********************* OVERRIDE METHODS *********************/

	public void setTitle(String title) {
		// A null or empty title leaves the current title unchanged.
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}
	}
	
	@Override
	public void setTitle(int resId) {
		setTitle(getContext().getResources().getString(resId));
	}
	@Override
	public void setContentView(View view) {
		// Each call adds another child that fills the frame; earlier views are not removed.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(lp);
		mContentCustom.addView(view);
	}
	
	public void setBottomLayoutGone(){
		View linearLayout_bottom_btn = (View)findViewById(R.id.linearlayout_bottom_btn);
		linearLayout_bottom_btn.setVisibility(View.GONE);
	}
	
	public void setMessage(int resId){
		mContentMessage.setText(resId);
	}
	
	public void setMessage(String resText){
		mContentMessage.setText(resText);
	}
	
	public void setIconIndicator(int resId) {
		ImageView iconIndicatorView = (ImageView) this
				.findViewById(R.id.linear_contentIconIndicator);
		if (iconIndicatorView != null) {
			iconIndicatorView.setVisibility(View.VISIBLE);
			iconIndicatorView.setImageResource(resId);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconIndicatorView
					.getLayoutParams();
			layoutParams.gravity = Gravity.CENTER;
			iconIndicatorView.setLayoutParams(layoutParams);
			// This relies on the message TextView's parent being a ScrollView inside a
			// LinearLayout; any other arrangement throws ClassCastException.
			ScrollView messageParent = (ScrollView) findViewById(R.id.dialog_message).getParent();
			LinearLayout.LayoutParams messageLayoutParams = (LinearLayout.LayoutParams) messageParent.getLayoutParams();
			messageLayoutParams.gravity = Gravity.CENTER;
			messageParent.setLayoutParams(messageLayoutParams);
		}
	}
	
	public void setDialogHtmlMessage(int resId) {
		this.setDialogHtmlMessage(getContext().getResources().getString(resId));
	}

	public void setDialogHtmlMessage(String resText) {
		mContentMessage.setText(Html.fromHtml(resText));
	}
	
	/**
	 * Shows the button and stores its listener. With isAutodimiss false, the dialog stays open
	 * after the click, so the listener must close it itself.
	 */
	public void setAlphaOnClickListener(String resText , boolean isAutodimiss , View.OnClickListener mClickListener){
		btnAlpha.setText(resText);
		btnAlpha.setVisibility(View.VISIBLE);
		isAlphaAutoDismiss = isAutodimiss;
		mAlphaClickListener = mClickListener;
	}
	
	public void setAlphaOnClickListener(int resInt , boolean isAutodimiss , View.OnClickListener mClickListener){
		btnAlpha.setText(resInt);
		btnAlpha.setVisibility(View.VISIBLE);
		isAlphaAutoDismiss = isAutodimiss;
		mAlphaClickListener = mClickListener;
	}
	
	public void setBetaOnClickListener(String resText , boolean isAutodimiss , View.OnClickListener mClickListener){
		btnBeta.setText(resText);
		isBetaAutoDismiss = isAutodimiss;
		btnBeta.setVisibility(View.VISIBLE);
		mBetaClickListener = mClickListener;
	}
	
	public void setBetaOnClickListener(int resInt , boolean isAutodimiss , View.OnClickListener mClickListener){
		btnBeta.setText(resInt);
		isBetaAutoDismiss = isAutodimiss;
		btnBeta.setVisibility(View.VISIBLE);
		mBetaClickListener = mClickListener;
	}
	
	public void setGammaOnClickListener(String resText ,  boolean isAutodimiss , View.OnClickListener mClickListener){
		btnGamma.setText(resText);
		isGammaAutoDismiss = isAutodimiss;
		btnGamma.setVisibility(View.VISIBLE);
		mGammaClickListener = mClickListener;
	}
	
	public void setGammaOnClickListener(int resInt , boolean isAutodimiss , View.OnClickListener mClickListener){
		btnGamma.setText(resInt);
		isGammaAutoDismiss = isAutodimiss;
		btnGamma.setVisibility(View.VISIBLE);
		mGammaClickListener = mClickListener;
	}
	
	/**
	 * These stay null until the matching setter runs; clicking a button with no listener still
	 * dismisses when its flag is true.
	 */
	private View.OnClickListener mAlphaClickListener;
	private View.OnClickListener mBetaClickListener;
	private View.OnClickListener mGammaClickListener;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Clicks from views with other ids are ignored.
		switch(id){
			case R.id.button1:
				doningAlphaClick(v , BUTTON_ALPHA);
				break;
			case R.id.button2:
				doningBetaClick(v , BUTTON_BETA);
				break;
			case R.id.button3:
				doningGammaClick(v , BUTTON_GAMMA);
				break;
		}
	}

	/**
	 * The listener runs before dismissal, so it can still read the dialog's views; num is not
	 * used.
	 */
	public void doningAlphaClick(View v , int num) {
		if(mAlphaClickListener != null){
			mAlphaClickListener.onClick(v);
		}
		if ( isAlphaAutoDismiss ) {
			dismiss();
		}
	}

	public void doningBetaClick(View v , int num) {
		if(mBetaClickListener != null){
			mBetaClickListener.onClick(v);
		}
		if ( isBetaAutoDismiss ) {
			dismiss();
		}
	}

	public void doningGammaClick(View v , int num) {
		if(mGammaClickListener != null){
			mGammaClickListener.onClick(v);
		}
		if ( isGammaAutoDismiss ) {
			dismiss();
		}
	}
	
	public void setTitleGravity(int gravity){
		// Vertical centring is always added, so only horizontal flags matter; for example,
		// Gravity.LEFT becomes LEFT|CENTER_VERTICAL.
		tvTitle.setGravity(gravity|Gravity.CENTER_VERTICAL);
	}
	
	/**
	 * Any value other than the three BUTTON_ constants changes nothing.
	 */
	public void setButtonBackground(int button){
		if(button == BUTTON_ALPHA){
			btnAlpha.setBackgroundResource(R.drawable.select_btn_dialog_grey);
		}else if(button == BUTTON_BETA){
			btnBeta.setBackgroundResource(R.drawable.select_btn_dialog_grey);
		}else if(button == BUTTON_GAMMA){
			btnGamma.setBackgroundResource(R.drawable.select_btn_dialog_grey);
		}
	}
}
