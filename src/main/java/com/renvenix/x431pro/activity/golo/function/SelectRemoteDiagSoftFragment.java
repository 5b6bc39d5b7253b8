/*
 * Lets the user choose a downloaded diagnostic software package for remote diagnosis from four
 * tabbed grids of car makes: China, Asia, Europe and USA. onActivityCreated reads the stored
 * serial number, builds the pages and starts a background request, then sends a
 * "show_golo_chatroom" broadcast and shows a prompt dialog. doInBackground fills the four list
 * fields off the UI thread, and onSuccess then hands them to the matching adapters, so those
 * fields are shared by the two steps. A click on a downloaded entry stores its details in the host
 * activity's running info and pops this fragment from the back stack.
 */
package com.renvenix.x431pro.activity.golo.function;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.activity.diagnose.adapter.CarIconAdapter;
import com.renvenix.x431pro.activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.x431pro.activity.golo.listenter.onGoloDataListenter;
import com.renvenix.x431pro.common.ApplicationTheme;
import com.renvenix.x431pro.common.RemoteDiagObserve;
import com.renvenix.x431pro.utils.db.CarIcon;
import com.renvenix.x431pro.utils.icon.CarIconUtils;
import com.renvenix.x431pro.widget.PagerSlidingTabStrip;
import com.renvenix.x431pro.widget.dialog.LoadDialog;
import com.renvenix.x431pro.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import message.model.ChatRoom;

/**
 * 远程诊断软件选择
 *
 */
public class SelectRemoteDiagSoftFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	/**
	 * Request code that only reads the area lists from the existing make table.
	 */
	private final int REQ_GETCARICON_CODE = 10010;
	/**
	 * Request code that first builds the make table if it is needed, then runs an update with the
	 * serial number before reading the lists.
	 */
	private final int REQ_UpdateCARICON_CODE = 10011;

	private GridView asiaGridView, chinaGridView, euroGridView, usaGridView;
	private List<CarIcon> asiaList, chinaList, euroList, usaList;

	private CarIconAdapter asiaAdapter, chinaAdapter, euroAdapter, usaAdapter;

	private ArrayList<View> pageViews;
	private ViewPager viewPager;
	private ViewPagerAdapter mAdapter;
	private PagerSlidingTabStrip tabs;
	private String currentSerial;
	private onGoloDataListenter dataCallback = null;
	ChatRoom chatRoom = null;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		currentSerial = PreferencesManager.getInstance(mContext).get("serialNo");
		initViews();
		Intent intent =new Intent("show_golo_chatroom");
		getActivity().sendBroadcast(intent);
			MessageDialog messageDialog = new MessageDialog(mContext);
		messageDialog.show(R.string.dialog_remotediag_handler_title, R.string.please_select_remotediag_soft);
	}


	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// consume touches so they do not reach views underneath
		view.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		super.onViewCreated(view, savedInstanceState);
	}



	@Override
	public View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.golo_fragment_caricon, container,
				false);
	}



	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement onGoloDataListenter; any other host fails here with
			// a ClassCastException naming it.
			dataCallback = (onGoloDataListenter) activity;
		} catch (Exception e) {
			throw new ClassCastException(activity.toString()
					+ " must implement onGoloDataListenter");
		}
	}

	public onGoloDataListenter getCallBack() {
		return dataCallback;
	}
	/**
	 * 初始化
	 */
	private void initViews() {
		setTitle(R.string.please_select_remotediag_soft);
		viewPager = (ViewPager) getActivity().findViewById(R.id.viewPager);
		
		pageViews = new ArrayList<View>();
		LayoutInflater li = getActivity().getLayoutInflater();
		pageViews.add(li.inflate(R.layout.item_grid_diagnose_viewpage, null));
		pageViews.add(li.inflate(R.layout.item_grid_diagnose_viewpage, null));
		pageViews.add(li.inflate(R.layout.item_grid_diagnose_viewpage, null));
		pageViews.add(li.inflate(R.layout.item_grid_diagnose_viewpage, null));

		chinaAdapter = new CarIconAdapter(mContext);
		// Page order is China, Asia, Europe, USA, and the tab titles passed to CarIconPageAdapter
		// below must keep the same order.
		chinaGridView = (GridView) (pageViews.get(0));
		chinaGridView.setAdapter(showAsAnimator(chinaGridView, chinaAdapter));
		chinaGridView.setOnItemClickListener(this);
		
		asiaAdapter = new CarIconAdapter(mContext);
		asiaGridView = (GridView) (pageViews.get(1));
		asiaGridView.setAdapter(showAsAnimator(asiaGridView, asiaAdapter));
		asiaGridView.setOnItemClickListener(this);

		euroAdapter = new CarIconAdapter(mContext);
		euroGridView = (GridView) (pageViews.get(2));
		euroGridView.setAdapter(showAsAnimator(euroGridView, euroAdapter));
		euroGridView.setOnItemClickListener(this);

		usaAdapter = new CarIconAdapter(mContext);
		usaGridView = (GridView) (pageViews.get(3));
		usaGridView.setAdapter(showAsAnimator(usaGridView, usaAdapter));
		usaGridView.setOnItemClickListener(this);

		// Titles are matched to pages by index: title 0 goes with page 0, which is the China grid.
		mAdapter = new CarIconPageAdapter(pageViews,
				getString(R.string.diagnose_china_title),
				getString(R.string.diagnose_asia_title),
				getString(R.string.diagnose_europe_title),
				getString(R.string.diagnose_america_title));
		viewPager.setAdapter(mAdapter);

		tabs = (PagerSlidingTabStrip) getActivity().findViewById(R.id.tabs);
		tabs.setShouldExpand(true);
		tabs.setViewPager(viewPager);
		tabs.setTextColorResource(ApplicationTheme.getMainThemeColor(getActivity()));
		tabs.setIndicatorColorResource(ApplicationTheme.getMainThemeColor(getActivity()));
		tabs.setTextSize(getResources().getInteger(R.integer.report_tip_title_textsize));
		// Starts loading the area lists (building the make table first where it is not built
		// yet); the results reach the grids in onSuccess.
		request(new CarIconUtils(mContext).isNeedInit() ? REQ_UpdateCARICON_CODE : REQ_GETCARICON_CODE, false);

	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		// Returns Boolean false when loading throws and true when it succeeds; any other code goes
		// to the base class.
		switch (requestCode) {
		case REQ_GETCARICON_CODE:
			try {
				getAllAreasCarList();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			return true;
		case REQ_UpdateCARICON_CODE:
			try {
				CarIconUtils carIconUtils = new CarIconUtils(mContext);
				if (carIconUtils.isNeedInit()) {
					carIconUtils.initCarIcon();
				}
				// Reads the serial number again so the update and the list queries use the value
				// stored now.
				currentSerial = PreferencesManager.getInstance(mContext).get("serialNo");
				carIconUtils.update(currentSerial);
				asiaList = carIconUtils.getAreaCarList(CarIconUtils.ASIA,
						currentSerial);
				chinaList = carIconUtils.getAreaCarList(CarIconUtils.CHINA,
						currentSerial);
				euroList = carIconUtils.getAreaCarList(CarIconUtils.EUROPE,
						currentSerial);
				usaList = carIconUtils.getAreaCarList(CarIconUtils.USA,
						currentSerial);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			return true;
		default:
			break;
		}
		return super.doInBackground(requestCode);
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		// Both request codes end the same way: the loading dialog is closed and each grid gets its
		// list from the fields filled in doInBackground.
		switch (requestCode) {
		case REQ_GETCARICON_CODE:
		case REQ_UpdateCARICON_CODE:
			LoadDialog.dismiss(getActivity());
			asiaAdapter.refresh(asiaList);
			chinaAdapter.refresh(chinaList);
			euroAdapter.refresh(euroList);
			usaAdapter.refresh(usaList);
			break;

		default:
			break;
		}
	}

	@Override
	public void onFailure(int requestCode, int state, Object result) {
		super.onFailure(requestCode, state, result);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// The item comes from the grid that was clicked, so one listener serves all four areas.
		CarIcon carIcon = (CarIcon) adapterView.getItemAtPosition(position);
		// Only packages already downloaded can be chosen; for any other entry a toast shows its
		// name followed by the not-downloaded message.
		if (carIcon.getIsDownload()) {
			//选中返回
			Bundle bundle = new Bundle();
			bundle.putString("versionlist", carIcon.getVersionlist());
			bundle.putString("carname", carIcon.getName());
			bundle.putString("carname_zh", carIcon.getZhShowName(mContext));
			bundle.putString("softpackageid", carIcon.getSoftPackageId());
			bundle.putString("areaId", carIcon.getAreaId());
			// Stores the bundle in the host's running info, then setSelectBack(1) signals that a
			// choice was made, and the back-stack pop returns to the previous screen.
			getCallBack().getGoloRunningInfo().setRemoteDiagBundle(bundle);
			RemoteDiagObserve.setSelectBack(1);
			getFragmentManager().popBackStack();
		} else {
			NToast.shortToast(getActivity(), carIcon.getName()
					+ mContext.getString(R.string.software_not_download));
		}
	}

	/**
	 * Returns the given adapter as it is; gridView is not used.
	 */
	public BaseAdapter showAsAnimator(GridView gridView, BaseAdapter mAdapter) {

		return mAdapter;
	}

	/**
	 * Uses currentSerial as it was read in onActivityCreated and does not read it again.
	 */
	private void getAllAreasCarList() {
		CarIconUtils carIconUtils = new CarIconUtils(mContext);
		asiaList = carIconUtils.getAreaCarList(CarIconUtils.ASIA, currentSerial);
		chinaList = carIconUtils
				.getAreaCarList(CarIconUtils.CHINA, currentSerial);
		euroList = carIconUtils.getAreaCarList(CarIconUtils.EUROPE,currentSerial);
		usaList = carIconUtils.getAreaCarList(CarIconUtils.USA, currentSerial);
	}

	/**
	 * Gives each page the title at its index; names defaults to an empty array, and a null varargs
	 * array keeps that default.
	 */
	public class CarIconPageAdapter extends ViewPagerAdapter {
		private String[] names = new String[] {};

		public CarIconPageAdapter(ArrayList<View> pageViews, String... names) {
			super(pageViews);
			if (names != null) {
				this.names = names;
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Any position past the supplied names gets "NULL TITLE"; with four names, position 4
			// would.
			return (position >= names.length) ? "NULL TITLE"
					: names[position];
		}
	}
}
