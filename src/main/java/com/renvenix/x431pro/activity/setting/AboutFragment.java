/*
 * Shows an About settings screen. initViews fills the header with the stored product type or the
 * app name, followed by the installed version name. It also wires two rows that open message
 * dialogs: one with the version and one with a statement text. initPopupWindow separately builds
 * an AlertDialog that holds the statement layout from reputDialogView, sized to a share of the
 * screen. initViews stores the version name and statement strings in fields that the click and
 * dialog code read later, so it must run before them.
 */
package com.renvenix.x431pro.activity.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.widget.dialog.MessageDialog;

public class AboutFragment extends BaseFragment implements View.OnClickListener {

	private RelativeLayout about_versionInfo, about_statment;
	private TextView about_headtext;
	private PackageInfo info;
	private String verLocal;
	private String strContent;
	public AlertDialog reputPopupWindow;
	private RelativeLayout reput_lay;
	private Button reput_btn;
	private TextView reput_text;
	private String strAppName;
	int typeint;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up through the activity, so initViews runs here, once the fragment's
		// layout is attached, rather than in onCreateFragmentView.
		initViews();
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.setting_about_info, container, false);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		setTitle(R.string.setting_about_txt);
		setLeftImage(mContext.getResources().getDrawable(R.drawable.select_btn_menu_two));
		about_versionInfo = (RelativeLayout) getActivity().findViewById(
				R.id.rl_about_version);
		about_versionInfo.setOnClickListener(this);
		about_statment = (RelativeLayout) getActivity().findViewById(
				R.id.rl_about_statment);
		about_statment.setOnClickListener(this);
		about_headtext = (TextView) getActivity().findViewById(
				R.id.tv_set_about_headtext);
		strAppName = getResources().getString(R.string.app_name);
		strContent = getResources().getString(R.string.statement_content_txt);
		// If the package lookup fails, verLocal stays null, and the header and version dialog show
		// "Vnull" through string concatenation.
		try {
			// packagemanager可以根据包名（即应用程序包名）来获取对应应用程序详情，而返回一个packageinfo类型的对象
			PackageManager pcm = getActivity().getPackageManager();
			String packageName = getActivity().getPackageName();
			info = pcm.getPackageInfo(packageName, 0);
			verLocal = info.versionName;// 获取版本名称

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// A stored product type takes precedence over the app name in the header; for example
		// "Maximus2" is shown as "Maximus 2.0 V" followed by the version name.
		String productType = PreferencesManager.getInstance(mContext).get("productType");
		
		if(!productType.isEmpty()){
				
			if ("Maximus2".equals(productType)) {
				productType = "Maximus 2.0";
			}
			about_headtext.setText(productType+ " V" + verLocal);
		}else {
			about_headtext.setText(strAppName + " V" + verLocal);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_about_version:
			MessageDialog verDialog = new MessageDialog(getActivity());
			verDialog.setTitle(R.string.version_imformation);
			verDialog.setMessage(getActivity().getResources()
					.getString(R.string.now_ver_is)
					+ " V" + verLocal);
			verDialog.setAlphaOnClickListener(android.R.string.ok, true, null);
			verDialog.setTitleGravity(Gravity.CENTER);
			verDialog.show();
			break;
		case R.id.rl_about_statment:
			// The strings are read again on each click, and strContent is used as a format pattern
			// with the app name as its argument.
			strAppName = getResources().getString(R.string.app_name);
			strContent = getResources().getString(
					R.string.statement_content_txt);
			MessageDialog rl_about_statment = new MessageDialog(getActivity());
			rl_about_statment.setTitle(R.string.statement_title_txt);
			rl_about_statment.setMessage(String.format(strContent,strAppName));
			rl_about_statment.setAlphaOnClickListener(R.string.statement_btn_txt, true, null);
			rl_about_statment.setTitleGravity(Gravity.CENTER);
			rl_about_statment.show();
			break;
		}
	}

	public void initPopupWindow() {

		reputPopupWindow = new AlertDialog.Builder(getActivity()).create();
		// Touching outside does not close the dialog; only the back key handler below or the
		// statement button dismiss it.
		reputPopupWindow.setCanceledOnTouchOutside(false);

		reputPopupWindow.setView(reputDialogView());
		reputPopupWindow.show();

		reputPopupWindow.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Returning true consumes the back key so the event goes no further; other keys
				// fall through with false.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					reputPopupWindow.dismiss();
					return true;
				}
				return false;
			}
		});
		// 得到当前显示设备的宽度，单位是像素
		int width = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		int height = getActivity().getWindowManager().getDefaultDisplay()
				.getHeight();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Portrait takes 75% of the width and two thirds of the height, and landscape the reverse.
		// A 800x1280 screen gives 600x853, and a 1280x800 screen gives 853x600, with the casts
		// truncating.
		if (width < height) {
			params.width = (int) (width * 0.75);
			params.height = (int) (height * (2.0 / 3));
		} else {
			params.width = (int) (width * (2.0 / 3));
			params.height = (int) (height * 0.75);
		}
		// The content is set again after show(), this time with the computed size applied through
		// params.
		reputPopupWindow.setContentView(reputDialogView(), params);

	}

	/**
	 * Inflates a fresh statement layout on each call and keeps its views in the fields. It fills
	 * the text with the formatted statement, and the button dismisses reputPopupWindow, so that
	 * field must already be assigned when the button is clicked.
	 */
	private View reputDialogView() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		reput_lay = (RelativeLayout) inflater.inflate(
				R.layout.setting_statement_pop, null);
		reput_btn = (Button) reput_lay.findViewById(R.id.btn_statement);
		reput_text = (TextView) reput_lay
				.findViewById(R.id.tv_statement_content);
		reput_text.setText(String.format(strContent,strAppName));
		reput_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				reputPopupWindow.dismiss();
			}
		});
		return reput_lay;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
