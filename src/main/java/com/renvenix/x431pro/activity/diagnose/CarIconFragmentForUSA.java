/*
 * Shows the installed vehicle software icons in a five-page swipeable grid: an all page first,
 * then pages for the America, Europe, Asia and reset areas, each a GridView with its own
 * CarIconAdapter and list. The lists come from the local database directly through
 * getAllAreasCarList, or from a background update request when the "need_refresh" preference is
 * set or the stored serial number has changed. In that case onSuccess hands the lists to the
 * adapters through refreshMainView. The header radio buttons, the pager's page callback and the
 * static lastPosition are kept in step, so the chosen area is restored when the fragment resumes.
 * Tapping an icon opens SelectSoftVersionFragment, unless the trial or factory-mode checks show a
 * reminder or a restriction toast instead.
 */
package com.renvenix.x431pro.activity.diagnose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.activity.diagnose.adapter.CarIconAdapter;
import com.renvenix.x431pro.activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.x431pro.activity.history.HistoryFragment;
import com.renvenix.x431pro.common.Constants;
import com.renvenix.x431pro.common.RTUHelper;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.utils.db.CarIcon;
import com.renvenix.x431pro.utils.db.base.DBManager;
import com.renvenix.x431pro.utils.icon.CarIconUtils;
import com.renvenix.x431pro.widget.dialog.BaseDialog;
import com.renvenix.x431pro.widget.dialog.LoadDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for pager swipes, header clicks, focus and grid taps. Buttons,
 * grids, adapters and lists line up by page index: 0 all, 1 America, 2 Europe, 3 Asia, 4 reset.
 */
public class CarIconFragmentForUSA extends BaseFragment implements  AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener,View.OnClickListener,ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener ,View.OnFocusChangeListener{

	private RadioButton allRadioButton ,usaRadioButton ,euroRadioButton ,asiaRadioButton ,resetRadioButton;
	private GridView allGridView ,usaGridView,euroGridView,asiaGridView ,resetGridView;

	private CarIconAdapter allAdapter ,asiaAdapter ,euroAdapter ,usaAdapter ,resetAdapter;
	/**
	 * Filled by getAllAreasCarList on the main thread or by doInBackground; refreshMainView passes
	 * each one to its adapter, so they must be loaded before it runs.
	 */
	private List<CarIcon> allList,asiaList ,euroList,usaList,resetList;
	
	private ViewPager viewPager; 
    private ArrayList<View> pageViews;
    private ViewPagerAdapter mAdapter;
    private final int REQ_GETCARICON_CODE = 10010;
    /**
     * Request code for the full refresh. It may initialise the icon table, applies the update for
     * the current serial and reloads all five lists off the main thread.
     */
    private final int REQ_UpdateCARICON_CODE = 10011;
	/**
	 * Static, so the chosen page outlives this fragment instance. onClick and onPageSelected write
	 * it, and onResume restores it.
	 */
	private static int lastPosition = 0;
	private RTUHelper mRTUHelper = null;
    private BaseDialog updateRemindDialog = null;
    /**
     * Serial number the lists were last loaded for; onResume compares it with the stored value to
     * decide whether to reload.
     */
    private String currentSerial;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Only the USA build reads trial data and shows the trial reminder here. mRTUHelper stays
		// null otherwise, which is why onItemClick creates it on demand.
		if (Tools.isUSAProject()) {
			initRTUHelper();
			mRTUHelper.readTryData();
			mRTUHelper.tryFlagRemind();
		
		}
		currentSerial = PreferencesManager.getInstance(getActivity()).get("serialNo");
		// initViews runs before registration, so if it throws, the receiver is never registered;
		// onDestroy catches the resulting unregister exception.
		try {
			initViews();
			registerBroadcastReceiver();
		}catch (Exception e){
			e.printStackTrace();
		}
        
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Returning true consumes touches that reach the root view, so they do not pass to
		// whatever lies beneath it in the container.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				return true;
			}
		});
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.diagnose_fragment, container, false);
	}
	
	
	/**
	 * A "softs_updated" broadcast starts the same full refresh as a changed serial, but without
	 * the loading dialog.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("softs_updated")) {
				request(REQ_UpdateCARICON_CODE,false);
			} 
		}
	};
	
	private void registerBroadcastReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("softs_updated");
		getActivity().registerReceiver(mReceiver, filter);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Nothing is done unless the diagnose tab is the one checked in MainActivity.
		if(MainActivity.getCurrentCheckID() == R.id.btn_diagnose){				
			if(viewPager!=null){
				// Setting the adapter and then restoring lastPosition returns the pager to the
				// last chosen area, for example page 2 for Europe. The position is read back from
				// the pager, so the touch mode matches the page it actually shows.
				viewPager.setAdapter(mAdapter);
				viewPager.setCurrentItem(lastPosition);
				int position = viewPager.getCurrentItem();
				// 第一页允许全屏滑出侧边菜单，其他页禁止
				if(position == 0 ){
					((DiagnoseActivity)getActivity()).getSlidingMenu().setTouchModeAbove(1);
				}else{
					((DiagnoseActivity)getActivity()).getSlidingMenu().setTouchModeAbove(2);
				}
			}
			String nowSerinal =  (String) PreferencesManager.getInstance(getActivity()).get("serialNo");
			boolean isNeedRefresh = PreferencesManager.getInstance(getActivity()).get("need_refresh" ,true);
			// Reloads when the flag is set or the serial changed, e.g. "A" stored at creation and
			// "B" now. The flag is cleared first so the next resume takes the cheap path;
			// onSuccess dismisses the loading dialog.
			if(isNeedRefresh || !currentSerial.equals(nowSerinal)){					
				PreferencesManager.getInstance(getActivity()).put("need_refresh", false);
				// Updated before the request so that later resumes compare against the new serial.
				currentSerial = PreferencesManager.getInstance(getActivity()).get("serialNo");
				request(REQ_UpdateCARICON_CODE,false);
				LoadDialog.show(getActivity(), getString(R.string.caricon_loading));
			}else{
				// Otherwise the lists are read from the database on the main thread and shown at
				// once.
				getAllAreasCarList();
				refreshMainView();					 			
			}
			if (Tools.isUSAProject()) {
				// mRTUHelper exists here because onActivityCreated created it under the same
				// condition.
				mRTUHelper.readTryData();
			}
		}	
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Wrapped because unregisterReceiver throws when the receiver was never registered, as
			// happens when initViews failed during creation.
			getActivity().unregisterReceiver(mReceiver);
		} catch (Exception e) {
			NLog.e("Sanda","Error:"+e.toString());
		}
	}
	
	/**
	 * Binds the header buttons and the five pages, then either starts a full refresh or loads from
	 * the database. It is also rerun from onConfigurationChanged, which builds fresh page views
	 * and adapters each time.
	 */
	private void initViews(){
		NLog.d("yhx", "initView enter.");
		allRadioButton = (RadioButton) getActivity().findViewById(R.id.btn_all);
        usaRadioButton = (RadioButton) getActivity().findViewById(R.id.btn_america);
        euroRadioButton = (RadioButton) getActivity().findViewById(R.id.btn_europe);
        asiaRadioButton = (RadioButton) getActivity().findViewById(R.id.btn_asia);
        resetRadioButton = (RadioButton) getActivity().findViewById(R.id.btn_reset);
		if(!Tools.isShowReset(mContext)){
    		resetRadioButton.setVisibility(View.GONE);
    	}else{
    		resetRadioButton.setVisibility(View.VISIBLE);
    	}
		// Focus gained in touch mode is turned into a click by onFocusChange, so all five buttons
		// switch pages through onClick.
		allRadioButton.setOnFocusChangeListener(this);
		usaRadioButton.setOnFocusChangeListener(this);
		euroRadioButton.setOnFocusChangeListener(this);
		asiaRadioButton.setOnFocusChangeListener(this);
		resetRadioButton.setOnFocusChangeListener(this);
        allRadioButton.setOnClickListener(this);
        usaRadioButton.setOnClickListener(this);
        euroRadioButton.setOnClickListener(this);
        asiaRadioButton.setOnClickListener(this);
        resetRadioButton.setOnClickListener(this);
        textVinScan.setOnClickListener(this);
        getActivity().findViewById(R.id.btn_History).setOnClickListener(this);

		tv_title.setVisibility(View.GONE);
		radioGroup_head.setVisibility(View.VISIBLE);
        radioGroup_head.setOnCheckedChangeListener(this);
        
        viewPager = (ViewPager) getActivity().findViewById(R.id.viewPager);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // All five pages are inflated from one layout whose root is a GridView. The index in
        // pageViews is the page number that onClick and setRadioChecked use.
        pageViews = new ArrayList<View>();
        pageViews.add(inflater.inflate(R.layout.item_grid_diagnose_viewpage, null));
        pageViews.add(inflater.inflate(R.layout.item_grid_diagnose_viewpage, null));
        pageViews.add(inflater.inflate(R.layout.item_grid_diagnose_viewpage, null));
        pageViews.add(inflater.inflate(R.layout.item_grid_diagnose_viewpage, null));
        pageViews.add(inflater.inflate(R.layout.item_grid_diagnose_viewpage, null));
        
        mAdapter = new ViewPagerAdapter (pageViews);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(this);
        // Checking btn_all reaches onCheckedChanged, which does nothing. Page switching is driven
        // only by onClick and onPageSelected.
        radioGroup_head.check(R.id.btn_all);
        
        resetAdapter = new CarIconAdapter(mContext);
        resetGridView = (GridView) pageViews.get(4);
        // showAsAnimator returns the adapter unchanged, so each grid gets its plain
        // CarIconAdapter.
        resetGridView.setAdapter(this.showAsAnimator(resetGridView,resetAdapter));
        resetGridView.setOnItemClickListener(this);
        resetGridView.setOnItemLongClickListener(this);
		
		asiaAdapter = new CarIconAdapter(mContext);
	    asiaGridView = (GridView) pageViews.get(3);
	    asiaGridView.setAdapter(this.showAsAnimator(asiaGridView,asiaAdapter));
	    asiaGridView.setOnItemClickListener(this);
	    asiaGridView.setOnItemLongClickListener(this);
	    
	    euroAdapter = new CarIconAdapter(mContext);
	    euroGridView = (GridView) pageViews.get(2);
	    euroGridView.setAdapter(this.showAsAnimator(euroGridView,euroAdapter));
	    euroGridView.setOnItemClickListener(this);
	    euroGridView.setOnItemLongClickListener(this);
	    
	    usaAdapter = new CarIconAdapter(mContext);
		usaGridView = (GridView) pageViews.get(1);
		usaGridView.setAdapter(this.showAsAnimator(usaGridView,usaAdapter));
		usaGridView.setOnItemClickListener(this);
		usaGridView.setOnItemLongClickListener(this);
		
		allAdapter = new CarIconAdapter(mContext);
		allGridView = (GridView) pageViews.get(0);
	    allGridView.setAdapter(this.showAsAnimator(allGridView,allAdapter));
	    allGridView.setOnItemClickListener(this);
	    allGridView.setOnItemLongClickListener(this);
	    // Same refresh choice as in onResume, but without the serial comparison, because
	    // currentSerial was just read.
	    boolean isNeedRefresh = PreferencesManager.getInstance(getActivity()).get("need_refresh" ,true);
	    if(isNeedRefresh){
			PreferencesManager.getInstance(getActivity()).put("need_refresh", false);
        	request(REQ_UpdateCARICON_CODE,false);
			LoadDialog.show(getActivity(), getString(R.string.caricon_loading));
        }else{
        	getAllAreasCarList();
			refreshMainView();
        }
	    // The reminder dialog is only built here; onSuccess decides whether to show it.
	    initUpdateTip();
	}

	private void initUpdateTip() {
		// Example: last updated 31 days ago and last reminded 8 days ago passes; reminded 6 days
		// ago fails. An update_time that was never stored reads as 0 and skips the reminder.
		long currentTime = System.currentTimeMillis();
		long updateTime = PreferencesManager.getInstance(mContext).get("update_time", 0L);
		long remindTime = PreferencesManager.getInstance(mContext).get("remind_update_time", 0L);
		// 距上次升级满30天且距上次提醒满7天时提示升级
		if (0 != updateTime && (currentTime - updateTime >= 2592000000L)
				&& (currentTime - remindTime >= 7 * 24 * 60 * 60 * 1000)) {
			updateRemindDialog = new BaseDialog(mContext) {
                @Override
                public View createContentView() {
                    return null;
                }
                // Only the "later" button records the reminder time, restarting the 7-day wait.
                // The "now" button opens the upgrade screen and leaves the stored reminder time as
                // it was.
                @Override
                public void doningAlphaClick(View button,int dialogPosition) {
                    PreferencesManager.getInstance(CarIconFragmentForUSA.this.getActivity()).put("remind_update_time", System.currentTimeMillis());
                    super.doningAlphaClick(button,dialogPosition);
                }
                @Override
                public void doningBetaClick(View button,int dialogPosition) {
                	if(mainActivity!=null){
                		mainActivity.showActivity(R.id.btn_upgrade);
                	}
                    super.doningBetaClick(button,dialogPosition);
                }
            };
			updateRemindDialog.setTitle(R.string.remind_update_title);
			updateRemindDialog.setMessage(R.string.remind_update_message);
			updateRemindDialog.setAlphaOnClickListener(R.string.remind_update_button_later, true, null);
			updateRemindDialog.setBetaOnClickListener(R.string.remind_update_button_now, true, null);
		}
	}
     
    // 设置各分区展示车标的列数
	public void setGridviewsColumns(int num) {
		// Every page view is a GridView, so the cast holds for all five, including a hidden reset
		// page.
		for (View v : pageViews) {
			GridView gv = (GridView) v;
			gv.setNumColumns(num);
		}
	}
	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		// Starts as false, so a branch that throws returns false; onSuccess in this class ignores
		// the result.
		Object object = false;
		switch (requestCode) {
		case REQ_GETCARICON_CODE:
			try {
				getAllAreasCarList();
				object = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case REQ_UpdateCARICON_CODE:
			try {
				CarIconUtils carIconUtils = new CarIconUtils(mContext);
				// The icon table is initialised only when CarIconUtils reports it needs it. The
				// update for the current serial comes before the five lists are read back.
				if (carIconUtils.isNeedInit()) {
					carIconUtils.initCarIcon();
				}
				// Re-read here because the serial may have changed between queuing the request and
				// running it.
				currentSerial = PreferencesManager.getInstance(mContext).get("serialNo");
				carIconUtils.update(currentSerial);
				allList = carIconUtils.getAllCarList(currentSerial);
				asiaList = carIconUtils.getAreaCarList(CarIconUtils.ASIA,currentSerial);
				euroList = carIconUtils.getAreaCarList(CarIconUtils.EUROPE,currentSerial);
				usaList = carIconUtils.getAreaCarList(CarIconUtils.USA,currentSerial);
				resetList = carIconUtils.getAreaCarList(CarIconUtils.RESET,currentSerial);
				object = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			// Other request codes go to BaseFragment's handling.
			object = super.doInBackground(requestCode);
			break;
		}
		return object;
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		switch (requestCode) {
		case REQ_GETCARICON_CODE:
		case REQ_UpdateCARICON_CODE:
			// Both codes refresh the grids from whatever lists doInBackground left in the fields.
			refreshMainView();
			LoadDialog.dismiss(getActivity());
			// Shown only while the fragment is visible. The 30-day and 7-day test is repeated with
			// the current time because the dialog was built earlier, in initViews.
			if (isVisible() && updateRemindDialog != null) {
				long currentTime = System.currentTimeMillis();
				long updateTime = PreferencesManager.getInstance(mContext).get("update_time", 0L);
				long remindTime = PreferencesManager.getInstance(mContext).get("remind_update_time", 0L);
				if (0 != updateTime && (currentTime - updateTime >= 2592000000L)
						&& (currentTime - remindTime >= 7 * 24 * 60 * 60 * 1000)) {
					updateRemindDialog.show();
				}
			}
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
	public void onClick(View v) {
		try {
			// The current page is read first, so clicking the area already shown does nothing.
			// Each branch also stores lastPosition for onResume.
			int index = viewPager.getCurrentItem();
			switch(v.getId()){
			// Opens VIN selection as a separate activity with FLAG_ACTIVITY_CLEAR_TOP.
			case R.id.vinscan_list:
				Intent intent = new Intent(mContext, VINSelectDialogActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
			case R.id.btn_america:
				if(index !=1 ){
					viewPager.setCurrentItem(1);
					lastPosition = 1;
				}
				break;
			case R.id.btn_europe:
				if(index!=2){
					viewPager.setCurrentItem(2);
					lastPosition = 2;
				}
				break;
			case R.id.btn_asia:
				if(index!=3){
					viewPager.setCurrentItem(3);
					lastPosition = 3;
				}
				break;
			case R.id.btn_reset:
				if(index!=4){
					viewPager.setCurrentItem(4);
					lastPosition = 4;
				}
				break;
			case R.id.btn_History:
				// Hides the VIN button before swapping in HistoryFragment.
				textVinScan.setVisibility(View.GONE);
				replaceFragment(HistoryFragment.class.getName(), 0, false);
				break;
			case R.id.btn_all:
				if(index!=0){
					viewPager.setCurrentItem(0);
					lastPosition = 0;
				}
				break;
			default:
				break;
			}
		}catch (Exception e){
			  NLog.e("Sanda","Error[CarIcon]:"+e.toString());	
		}
	}
	
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Same touch-mode rule as in onResume, applied on every swipe and on every setCurrentItem
		// that changes the page.
		if(position == 0 ){
			((DiagnoseActivity)getActivity()).getSlidingMenu().setTouchModeAbove(1);
		}else{
			((DiagnoseActivity)getActivity()).getSlidingMenu().setTouchModeAbove(2);
		}
		// Keeps lastPosition in step with swipes as well as with button clicks.
		lastPosition = viewPager.getCurrentItem();
		setRadioChecked(position);
	}

	
	/**
	 * 根据页面位置选中头部对应的RadioButton
	 */
	private void setRadioChecked(int position) {
		
		// Example: swiping to page 4 while reset is hidden checks Asia and jumps back to page 3
		// without animation. That jump calls onPageSelected(3), which sets lastPosition to 3.
		switch (position) {
		case 0:
			radioGroup_head.check(R.id.btn_all);
			break;
		case 1:
			radioGroup_head.check(R.id.btn_america);
			break;
		case 2:
			radioGroup_head.check(R.id.btn_europe);
			break;
		case 3:
			radioGroup_head.check(R.id.btn_asia);
			break;
		case 4:
			// Reset区域可能不显示，需要做相应的判断
			if(Tools.isShowReset(mContext)){
				radioGroup_head.check(R.id.btn_reset);
			}else{
				radioGroup_head.check(R.id.btn_asia);
				viewPager.setCurrentItem(3,false);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 用于标记是手动还是扫描点的升级
		DiagnoseConstants.DIAG_INPUT_TYPE = "0";

		// 修改该软件每条记录中的sname和sname_zh
		if (LangManager.getCountry().equalsIgnoreCase("CN")) {
			// In the CN locale, every stored record of the tapped software package has sname and
			// sname_zh lowered by one through updateOrder and written back before diagnosis, e.g.
			// "5" becomes "4".
			CarIcon carIcon = (CarIcon) parent.getItemAtPosition(position);
			CarIconUtils carIconUtils = new CarIconUtils(mContext);
			List<CarIcon> carIconList = carIconUtils
					.getCarIconListBySoftId(carIcon.getSoftPackageId());
			if (carIconList != null && !carIconList.isEmpty()) {
				for (CarIcon entity : carIconList) {
					entity.setSname(updateOrder(entity.getSname()));
					entity.setSname_zh(updateOrder(entity.getSname_zh()));
					DBManager.getInstance(mContext).getDaoSession()
							.getCarIconDao().update(entity);
				}
			}
		}

		// Trial gate: tryFlag on, factory mode off, a stored start time, and more than 2419200000
		// ms passed since it. When all hold, the tap only shows the register reminder and no
		// diagnosis starts.
		if (PreferencesManager.getInstance(mContext).get("tryFlag", false)
				&& !Constants.FactoryPattern
				&& PreferencesManager.getInstance(mContext).get("tryFlagStartTime", 0L) != 0L
				&& PreferencesManager.getInstance(mContext).get("tryFlagStartTime", 0L)
						+ 2419200000L < System
							.currentTimeMillis()) {
			// 注册到期提醒
			if (mRTUHelper == null) {
				// mRTUHelper is null on non-USA builds, so it is created here on first need.
				initRTUHelper();
			}
			mRTUHelper.remindToRegisterOver();
		} else {
			// 如果在出厂模式下，则过滤掉车标
			if (Constants.FactoryPattern){
				clickToDiagFactoryPattern(parent, position);
			}	
			else
				clickToDiag(parent, position);
		}
	}
	
	/**
	 * Examples: "5" gives "4", "0" gives "-1", and an empty or null value or "abc" gives "9999".
	 * "-2147483648" wraps to "2147483647" because the subtraction is done in int.
	 */
	private String updateOrder(String sName){
		if(TextUtils.isEmpty(sName)){
			return "9999";
		}else{
			try {
				return String.valueOf(Integer.valueOf(sName) - 1);
			} catch (NumberFormatException e) {
				return "9999";
			}
		}
	}

	private void clickToDiag(AdapterView<?> parent, int position){
		// Only downloaded packages open the version picker, with the bundle keys below as its
		// arguments. Once it replaces this fragment, the header radio group is swapped for the
		// title.
		CarIcon carIcon = (CarIcon) parent.getItemAtPosition(position);
			if(carIcon.getIsDownload()){
				Bundle bundle = new Bundle();
				bundle.putString("versionlist", carIcon.getVersionlist());
				bundle.putString("carname", carIcon.getName());
				bundle.putString("carname_zh", carIcon.getZhShowName(mContext));
				bundle.putString("softpackageid", carIcon.getSoftPackageId());
				bundle.putString("areaId", carIcon.getAreaId());
				SelectSoftVersionFragment selectSoftVerSionFragment = new SelectSoftVersionFragment();
				selectSoftVerSionFragment.setArguments(bundle);
				getFragmentManager().beginTransaction().replace(R.id.layout_fragment_contanier, selectSoftVerSionFragment).commit();
				
				tv_title.setVisibility(View.VISIBLE);
				radioGroup_head.setVisibility(View.GONE);
			}else{
				// 尚未下载
				NToast.shortToast(getActivity(),carIcon.getName() + mContext.getString(R.string.software_not_download));
			}

	}
	
	// 出厂模式车标诊断，仅允许demo和eobd2
	private void clickToDiagFactoryPattern(AdapterView<?> parent, int position) {
		// Download state is checked before the package id, so a missing package shows the
		// not-downloaded toast rather than the factory restriction. The id comparison ignores
		// case.
		CarIcon carIcon = (CarIcon) parent.getItemAtPosition(position);
		if (carIcon.getIsDownload()) {
			if (carIcon.getSoftPackageId().equalsIgnoreCase("demo")
					|| carIcon.getSoftPackageId().equalsIgnoreCase("eobd2")) {
				Bundle bundle = new Bundle();
				bundle.putString("versionlist", carIcon.getVersionlist());
				bundle.putString("carname", carIcon.getName());
				bundle.putString("carname_zh",
						carIcon.getZhShowName(mContext));
				bundle.putString("softpackageid", carIcon.getSoftPackageId());
				bundle.putString("areaId", carIcon.getAreaId());
				SelectSoftVersionFragment selectSoftVerSionFragment = new SelectSoftVersionFragment();
				selectSoftVerSionFragment.setArguments(bundle);
				getFragmentManager().beginTransaction()
						.replace(R.id.layout_fragment_contanier,
								selectSoftVerSionFragment).commit();
				tv_title.setVisibility(View.VISIBLE);
				radioGroup_head.setVisibility(View.GONE);
			} else {
				NToast.longToast(getActivity(), getResources().getString(
						R.string.factory_restrict));
			}
		} else {
			// 尚未下载
			NToast.shortToast(getActivity(), carIcon.getName()
					+ mContext.getString(R.string.software_not_download));
		}
	}
	

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Shows the Chinese name when the UI language is zh, otherwise the plain name. Returning
		// true consumes the long press, so no item click follows.
		CarIcon carIcon = (CarIcon) parent.getItemAtPosition(position);
		NToast.shortToast(
				getActivity(),
				LangManager.getLanguage().equalsIgnoreCase("zh") ? carIcon
						.getZhShowName(mContext) : carIcon.getName(),
						Gravity.CENTER);
		return true;
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int checkid) {
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rebuilds the pages, adapters and listeners and reloads the lists for the new
		// configuration.
		initViews();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes the header state set by initViews and closes any loading dialog left open by a
		// pending refresh.
		tv_title.setVisibility(View.VISIBLE);
		radioGroup_head.setVisibility(View.GONE);
		LoadDialog.dismiss(mContext);
	}
	
	/**
	 * Returns the adapter as given; every grid in initViews is bound through this hook.
	 */
	public BaseAdapter showAsAnimator(GridView gridView,BaseAdapter madapter){
       return madapter;
	} 

	/**
	 * Made for the USA project's reminders, and by the trial gate where it is still missing.
	 */
	private void initRTUHelper() {
		// finishActivity is overridden to close the host activity.
		mRTUHelper = new RTUHelper(getActivity()) {
			@Override
			public void finishActivity() {
				CarIconFragmentForUSA.this.getActivity().finish();
			}
		};
	}

	@Override
	public void onFocusChange(View arg0, boolean arg1) {
		// Focus becomes a click only in touch mode, so focus moves made outside touch mode do not
		// switch pages.
		if (arg1 && arg0.isInTouchMode()) {
			arg0.performClick();
		}
	}
	
	private void getAllAreasCarList()
	{
		// Reads the five lists synchronously for currentSerial; callers follow it with
		// refreshMainView to show them.
		CarIconUtils carIconUtils = new CarIconUtils(mContext);
		allList = carIconUtils.getAllCarList(currentSerial);
		asiaList = carIconUtils.getAreaCarList(CarIconUtils.ASIA,currentSerial);
		euroList = carIconUtils.getAreaCarList(CarIconUtils.EUROPE,currentSerial);
		usaList = carIconUtils.getAreaCarList(CarIconUtils.USA,currentSerial);
		resetList = carIconUtils.getAreaCarList(CarIconUtils.RESET,currentSerial);
	}
	
	/**
	 * Reset visibility is re-read on every refresh, then each list goes to its own adapter,
	 * followed by notifyDataSetChanged so the grid redraws.
	 */
	private void refreshMainView()
	{
		if(Tools.isShowReset(mContext)){
			resetRadioButton.setVisibility(View.VISIBLE);
		}else{
			resetRadioButton.setVisibility(View.GONE);
		}
		
		allAdapter.setList(allList);
		allAdapter.notifyDataSetChanged();
		
		asiaAdapter.setList(asiaList);
		asiaAdapter.notifyDataSetChanged();
		
		euroAdapter.setList(euroList);
		euroAdapter.notifyDataSetChanged();
		
		usaAdapter.setList(usaList);
		usaAdapter.notifyDataSetChanged();
		
		resetAdapter.setList(resetList);
		resetAdapter.notifyDataSetChanged();
	}
}
