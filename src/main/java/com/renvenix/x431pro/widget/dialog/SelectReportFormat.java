/*
 * Asks the user to choose pdf or txt as the report format and passes the choice to the fragment
 * set through setFaultCodeFragment, by calling its onSelectReportFormatBack. The dialog's three
 * standard buttons are hidden, and the two format buttons in the inflated layout are handled by
 * onClick.
 */
package com.renvenix.x431pro.widget.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;

/**
 * 诊断报告生成格式选择对话框
 */
public class SelectReportFormat extends BaseDialog {
	private View mContentView = null;
	private Button btnpdf;
	private Button btntxt;
	private boolean bCanDismiss = false;

	private BaseFragment backFragment = null;

	private Context mcontext;

	public SelectReportFormat(Context context) {
		super(context);
		mcontext = context;
		setTitle(R.string.title_choice_report_format);
		mContentView = LayoutInflater.from(context).inflate(
				R.layout.select_report_format, null);

		// These ids are looked up on the dialog itself, not on mContentView, so they refer to
		// BaseDialog's own buttons.
		findViewById(R.id.button1).setVisibility(View.GONE);
		findViewById(R.id.button2).setVisibility(View.GONE);
		findViewById(R.id.button3).setVisibility(View.GONE);

		btnpdf = (Button) mContentView.findViewById(R.id.btnpdf);
		btntxt = (Button) mContentView.findViewById(R.id.btntxt);
		btnpdf.setOnClickListener(this);
		btntxt.setOnClickListener(this);
	}

	public BaseFragment getFaultCodeFragment() {
		return backFragment;
	}

	/**
	 * Stores the fragment that receives the chosen format; it must be set before a click can have
	 * any effect.
	 */
	public void setFaultCodeFragment(BaseFragment fromfrag) {
		this.backFragment = fromfrag;
	}

	@Override
	public View createContentView() {

		return mContentView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnpdf:
			// With no fragment set, the click does nothing and the dialog stays open. The fragment
			// is called before dismiss.
			if (backFragment != null) {
				backFragment.onSelectReportFormatBack("pdf");
				dismiss();
			}
			
			break;
		case R.id.btntxt:
			if (backFragment != null) {
				backFragment.onSelectReportFormatBack("txt");
				dismiss();
			}
			
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		bCanDismiss = true;
		return super.onKeyDown(keyCode, event);
	}

	
	
}
