/*
 * Lists the installed versions of one vehicle's diagnostic software and lets the user read each
 * version's INI description or delete a version. Bundle arguments supply the car name, package id
 * and serial number. initView loads the matching versions from CarIconUtils into verlist and the
 * adapter. A background request then fills each entry's INI title and text from files, and
 * mHandler copies the selected entry's text into the two text views. Item clicks change the
 * selection, and the adapter calls delSoftByPosition to remove a version's directory, its record
 * and its list entry.
 */
package com.renvenix.x431pro.activity.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.activity.diagnose.adapter.SelectCarVerAdapter;
import com.renvenix.x431pro.activity.diagnose.listenter.OnDelectDataListenter;
import com.renvenix.x431pro.module.diagnose.model.CarVersionInfo;
import com.renvenix.x431pro.utils.PathUtils;
import com.renvenix.x431pro.utils.StringUtils;
import com.renvenix.x431pro.utils.conversion.LanChaset;
import com.renvenix.x431pro.utils.db.CarVersion;
import com.renvenix.x431pro.utils.file.FileUtils;
import com.renvenix.x431pro.utils.icon.CarIconUtils;
import com.renvenix.x431pro.widget.dialog.SelectMessageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClearDiagSingleCarVersionFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, OnDelectDataListenter {
	private String doubleClickFlag = "";
	private CarIconUtils carIconUtils;
	private SelectCarVerAdapter mAdapter;
	private ListView mListView;
	private ArrayList<CarVersionInfo> verlist;
	private String carName;
	private PathUtils pathUtils;
	private String packageid, serialNo;
	private Context context;
	private TextView tvINIText, tvINITitle;
	private final int REQUEST_INITEXT = 10007;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// A Chinese language setting picks the "carname_zh" argument and any other picks
			// "carname". setBundle repeats the same reading, so either path sets the fields.
			if (LangManager.getLanguage().equalsIgnoreCase("zh")) {
				carName = bundle.getString("carname_zh");
			} else {
				carName = bundle.getString("carname");
			}
			packageid = bundle.getString("softpackageid");
			serialNo = bundle.getString("serialNo");
		}
	}

	@Override
	public void setBundle(Bundle bundle) {
		super.setBundle(bundle);
		if (bundle != null) {
			if (LangManager.getLanguage().equalsIgnoreCase("zh")) {
				carName = bundle.getString("carname_zh");
			} else {
				carName = bundle.getString("carname");
			}
			packageid = bundle.getString("softpackageid");
			serialNo = bundle.getString("serialNo");
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		pathUtils = new PathUtils(context);
		carIconUtils = new CarIconUtils(context);
		initView();
		// The INI files are read in the REQUEST_INITEXT request handled by doInBackground. The
		// message posted right after fills the views with whatever the entries already hold.
		request(REQUEST_INITEXT, false);
		mHandler.obtainMessage(1).sendToTarget();
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_select_carver, container,
				false);
	}
	
	private long firstClickTime = 0;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A click on the already selected version within 2000 ms of the last one is ignored. After
		// that window it only clears the flag and restarts the timer, so the next click selects it
		// again. A click on a different version selects it and shows its INI text.
		if(verlist!= null && verlist.size()>0){			
			if(doubleClickFlag.equals(verlist.get(position).getVersion())){
				long secondClickTime = System.currentTimeMillis();
				// ignore repeated clicks on the same item within 2 seconds
				if (secondClickTime - firstClickTime < 2000) {				
					return ;
				}else{
					doubleClickFlag = "";
					firstClickTime = secondClickTime;
				}
			}else{
				firstClickTime = System.currentTimeMillis();
				doubleClickFlag = verlist.get(position).getVersion();
				mAdapter.setItemIsActive(position);
				mHandler.obtainMessage(1).sendToTarget();	
			}
		}
	}

	private void initView() {
		List<CarVersion> versionSet = carIconUtils
				.getMatchedVersionListByLanguage(serialNo, packageid);
		verlist = getVerList(versionSet);
		mListView = (ListView) getActivity().findViewById(R.id.lv_carver);
		mAdapter = new SelectCarVerAdapter(getActivity(), verlist, carName,this);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		tvINIText = (TextView) getActivity().findViewById(R.id.tv_ini_text);
		tvINITitle = (TextView) getActivity().findViewById(R.id.tv_ini_title);
		tvINIText.setMovementMethod(new ScrollingMovementMethod());
		getActivity().findViewById(R.id.linear_button_bottom).setVisibility(View.GONE);
		getActivity().findViewById(R.id.layout_ini).setVisibility(View.GONE);
	}

	private ArrayList<CarVersionInfo> getVerList(List<CarVersion> versionSet) {
		ArrayList<CarVersionInfo> infoList = null;
		if (versionSet != null && !versionSet.isEmpty()) {
			infoList = new ArrayList<CarVersionInfo>();
			CarVersionInfo info = null;

			for (CarVersion bean : versionSet) {
				if (StringUtils.isEmpty(bean.getSoftPackageId())) {
					continue;
				}
				info = new CarVersionInfo();
				info.setVersion(bean.getVersionNo());
				info.setLanguage(bean.getLanguageList());
				infoList.add(info);
			}
		}

		return infoList;
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The selection is -1 when there is no version to show.
			int index = mAdapter.getItemSelect();
			if (verlist != null && index >= 0 && verlist.size() > index) {
				mAdapter.updateList(verlist);
				tvINITitle.setText(verlist.get(index).getIniTitle());
				tvINIText.setText(verlist.get(index).getIniText());
			}
		};
	};

	@Override
	public void delSoftByPosition(final int position) {
		// The dialog names the entry as "[car name - version]" inside the localized question.
		String noticeStr = String.format(getString(R.string.dialog_content_delthissoftfile), "[" + carName + " - " + verlist.get(position).getVersion() + "]");
		new SelectMessageDialog() {
			@Override
			public void yesOnClickListener() {
				String filePath = pathUtils.getVersionPath(serialNo, packageid,
						verlist.get(position).getVersion());
				// Deletion removes the version's directory, then its stored record, then the list
				// entry, and finally selects the first row and refreshes the text views.
				FileUtils.deleteDirectory(filePath);
				carIconUtils.removeTheCarVersion(serialNo, packageid, verlist
						.get(position).getVersion());
				verlist.remove(position);
				mAdapter.updateList(verlist);
				mAdapter.setItemIsActive(0);
				mHandler.obtainMessage(1).sendToTarget();
			}

			@Override
			public void noOnClickListener() {
			}			
		}.showDialog(getActivity(), getString(R.string.dialog_title_default), noticeStr, false);
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		Object result;
		switch (requestCode) {
		case REQUEST_INITEXT:
			// With no versions there is nothing to read, and returning false stops onSuccess from
			// posting a refresh.
			if (verlist == null) {
				return false;
			} else {
				getINIText();
			}
			result = true;
			break;
		default:
			result = super.doInBackground(requestCode);
			break;
		}
		return result;
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		switch (requestCode) {
		case REQUEST_INITEXT:
			if ((Boolean) result) {
				mHandler.obtainMessage(0).sendToTarget();
			}
			break;
		default:
			super.onSuccess(requestCode, result);
			break;
		}
		
	}

	private void getINIText() {
		// The file name uses the device country in upper case. For example, a US locale reads
		// "INI_US" with the charset LanChaset gives for that code. If that file is absent it falls
		// back to "INI_EN" read as GB2312, and if that is absent too, to a single space.
		String lan = Locale.getDefault().getCountry()
				.toUpperCase(Locale.getDefault());
		for (int i = 0; i < verlist.size(); i++) {
			String filePath = pathUtils.getVersionPath(serialNo, packageid,
					verlist.get(i).getVersion());
			String file = filePath + File.separator + "INI_" + lan;
			String iniStr;
			if (FileUtils.isFileExits((file))) {
				iniStr = FileUtils.readFileAddNewLine(file,
						LanChaset.getChaset(lan));
			} else {
				file = filePath + File.separator + "INI_EN";
				if (FileUtils.isFileExits(file)) {
					iniStr = FileUtils.readFileAddNewLine(file, "GB2312");
				} else {
					iniStr = " ";
				}
			}
			String[] items = iniStr.split("\n");
			// When the text has a line break, the first line becomes the title and every
			// occurrence of that line in the text is replaced by four spaces: "Title\nNotes" gives
			// the title "Title" and the text "    \nNotes". Otherwise the title is a space and the
			// whole string is the text.
			if (items.length > 1) {
				verlist.get(i).setIniTitle(items[0]);
				verlist.get(i).setIniText(iniStr.replace(items[0], "    "));
			} else {
				verlist.get(i).setIniTitle(" ");
				verlist.get(i).setIniText(iniStr);
			}
		}
	}
}
