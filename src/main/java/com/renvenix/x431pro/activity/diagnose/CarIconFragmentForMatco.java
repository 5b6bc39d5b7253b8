/*
 * Runs the diagnosis home screen: a pager of vehicle icon grids with an all page, an optional
 * reset page, a favorites page and an optional history entry, all fed from the car icon database.
 * Lists are loaded by getAllAreasCarList, either inline or inside doInBackground after an icon
 * init/update, and refreshMainView pushes them to the grids, rebuilds the page set and restores
 * lastPosition. Header buttons, page swipes and focus changes all go through onClick and
 * setCheckedArea, so the checked button and the page stay in step. Broadcasts from drag grids and
 * software updates trigger reloads and a favorites counter badge. Tapping an icon broadcasts a
 * diagnosis start unless a trial or factory rule blocks it.
 */
package com.renvenix.x431pro.activity.diagnose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.activity.diagnose.adapter.CarIconAdapter;
import com.renvenix.x431pro.activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.x431pro.activity.history.HistoryFragment;
import com.renvenix.x431pro.common.Constants;
import com.renvenix.x431pro.common.RTUHelper;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.utils.db.CarIcon;
import com.renvenix.x431pro.utils.db.base.DBManager;
import com.renvenix.x431pro.utils.icon.CarIconUtils;
import com.renvenix.x431pro.widget.DragGridView;
import com.renvenix.x431pro.widget.MyViewPager;
import com.renvenix.x431pro.widget.dialog.BaseDialog;
import com.renvenix.x431pro.widget.dialog.LoadDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊断首页
 */
public class CarIconFragmentForMatco extends BaseFragment implements AdapterView.OnItemLongClickListener,
        AdapterView.OnItemClickListener, View.OnClickListener, ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener {
    /**
     * Log tag used by every NLog call in this class, including those inside the receiver and popup
     * helpers.
     */
    private static final String tag = CarIconFragmentForMatco.class.getSimpleName();
    /**
     * Static, so the last selected page index outlives this fragment instance and is restored by
     * refreshMainView on the next load; it is clamped there when the page count shrinks.
     */
    private static int lastPosition = 0;
    /**
     * Request code for reloading the icon lists from the database only, used after favorites are
     * added or removed.
     */
    private final int REQ_GETCARICON_CODE = 10010;

    /**
     * Request code for the heavier path that first initializes or updates the icon database for
     * the current serial and then reloads the lists.
     */
    private final int REQ_UpdateCARICON_CODE = 10011;
    private RadioButton allRadioButton, favoritesRadioButton, resetRadioButton, historyRadioButton;
    private GridView resetGridView, historyGridView;
    private DragGridView allGridView, favoritesGridView;
    private MyViewPager viewPager;
    private View allView, resetView, favoritesView, historyView;
    private ViewPagerAdapter mAdapter;
    private String currentSerial;
    private ArrayList<View> pageViews;
    private CarIconAdapter historyAdapter, allAdapter, resetAdapter, favoritesAdapter;
    private List<CarIcon> allList, favoritesList, resetList;
    private DragGridView allDragGridView;
    private DragGridView favoritesDragGridView;
    private RTUHelper mRTUHelper = null;
    private boolean isEnableHistory, isEnableVinscan;
    /**
     * Number of icons added to favorites since the favorites page was last opened; shown in the
     * popup badge and reset to 0 whenever that page is selected.
     */
    private int newAddedFavorites = 0;

    /**
     * The single badge popup; initPopupwindow dismisses the previous one before replacing it, so
     * at most one badge is shown.
     */
    private PopupWindow pw;
    /**
     * Set in onPause when the badge was visible, so mRunnable can show it again after onResume.
     */
    private boolean isShowPop = false;
    /**
     * Runs mRunnable 500 ms after onResume to restore the badge.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays null unless initUpdateTip found an update reminder due; onSuccess checks for null
     * before showing it.
     */
    private BaseDialog updateRemindDialog = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /*MATCO USA 增加到期提醒功能**/
        if (Tools.isUSAProject()) {
            initRTUHelper();
            mRTUHelper.readTryData();
            mRTUHelper.tryFlagRemind();
        }

        // These preferences must be read before initViews, because initViews uses isEnableVinscan
        // and the refresh it starts uses currentSerial and isEnableHistory.
        currentSerial = PreferencesManager.getInstance(mContext).get("serialNo");
        isEnableHistory = PreferencesManager.getInstance(mContext).get("enable_history_diagnose", false);
        isEnableVinscan = PreferencesManager.getInstance(mContext).get("enable_vinscan", false);

        // Any exception from view setup is printed and swallowed; since initViews runs first, a
        // failure there also skips registering the receiver.
        try {
            initViews();
            registerBroadcastReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only delegates to the base class; all view setup happens in onActivityCreated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views used later are looked up through getActivity().findViewById in initViews, not
        // through the view returned here.
        return inflater.inflate(R.layout.diagnose_fragment, container, false);
    }

    private void registerBroadcastReceiver() {
        // The four custom actions are handled by mReceiver; registration is on mContext and is
        // undone in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("softs_updated");
        filter.addAction("addedFavorites");
        filter.addAction("deletedFavorites");
        filter.addAction("stopDrag");
        mContext.registerReceiver(mReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same touch mode rule as onPageSelected: mode 1 on the first page, mode 2 on every other
        // page.
        int position = viewPager.getCurrentItem();
        if (position == 0) {
            ((DiagnoseActivity) mContext).getSlidingMenu().setTouchModeAbove(1);
        } else {
            ((DiagnoseActivity) mContext).getSlidingMenu().setTouchModeAbove(2);
        }

        // Re-read because the serial can change while the fragment is paused.
        currentSerial = PreferencesManager.getInstance(mContext).get("serialNo");
        // On first creation initViews has already cleared need_refresh, so this branch only runs a
        // full update when something else set the flag back to true; the loading dialog it shows
        // is dismissed in onSuccess.
        boolean isNeedRefresh = PreferencesManager.getInstance(mContext).get("need_refresh", true);
        if (isNeedRefresh) {
            PreferencesManager.getInstance(mContext).put("need_refresh", false);
            request(REQ_UpdateCARICON_CODE, false);
            LoadDialog.show(mContext, getString(R.string.caricon_loading));
        } else {
            getAllAreasCarList();
            refreshMainView();
        }

        if (Tools.isUSAProject()) {
            mRTUHelper.readTryData();
        }
        // Gives the layout time to settle before anchoring the badge to the favorites button.
        mHandler.postDelayed(mRunnable, 500);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(mReceiver);
    }

    /**
     * Also called from onConfigurationChanged, so it builds fresh page views and adapters each
     * time it runs rather than reusing the old ones.
     */
    private void initViews() {

        favoritesRadioButton = (RadioButton) getActivity().findViewById(R.id.btn_favorites);
        allRadioButton = (RadioButton) getActivity().findViewById(R.id.btn_all);
        resetRadioButton = (RadioButton) getActivity().findViewById(R.id.btn_reset);
        historyRadioButton = (RadioButton) getActivity().findViewById(R.id.btn_History);

        textVinScan.setOnClickListener(this);

        // Focus listeners feed onFocusChange, which turns a touch-mode focus into a click; this is
        // how the requestFocusFromTouch calls in setCheckedArea end up running onClick.
        allRadioButton.setOnFocusChangeListener(this);
        favoritesRadioButton.setOnFocusChangeListener(this);
        resetRadioButton.setOnFocusChangeListener(this);
        historyRadioButton.setOnFocusChangeListener(this);
        allRadioButton.setOnClickListener(this);
        favoritesRadioButton.setOnClickListener(this);
        resetRadioButton.setOnClickListener(this);
        historyRadioButton.setOnClickListener(this);
        // Hides the plain title and shows the radio header; onDestroyView reverses both.
        tv_title.setVisibility(View.GONE);
        radioGroup_head.setVisibility(View.VISIBLE);

        if (isEnableVinscan) {
            textVinScan.setVisibility(View.VISIBLE);
        } else {
            textVinScan.setVisibility(View.GONE);
        }
        radioGroup_head.setOnCheckedChangeListener(this);

        viewPager = (MyViewPager) getActivity().findViewById(R.id.viewPager);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        pageViews = new ArrayList<View>();

        // The same layout is inflated four times, once per page; its root is cast to a grid below,
        // so each page view is the grid itself.
        allView = inflater.inflate(R.layout.item_grid_diagnose_viewpage, null);
        allDragGridView = (DragGridView) allView.findViewById(R.id.gridview);
        // The header is given to the all grid with setAddDestination and to the favorites grid
        // with setDeleteDestination, so dragging onto it from those two pages leads to the
        // addedFavorites or deletedFavorites broadcasts handled below.
        allDragGridView.setAddDestination(radioGroup_head);

        favoritesView = inflater.inflate(R.layout.item_grid_diagnose_viewpage, null);
        favoritesDragGridView = (DragGridView) favoritesView.findViewById(R.id.gridview);
        favoritesDragGridView.setDeleteDestination(radioGroup_head);
        resetView = inflater.inflate(R.layout.item_grid_diagnose_viewpage, null);
        historyView = inflater.inflate(R.layout.item_grid_diagnose_viewpage, null);
        // pageViews is still empty here; refreshMainView fills it and notifies this adapter.
        mAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(this);

        historyAdapter = new CarIconAdapter(mContext);
        historyGridView = (GridView) historyView;
        historyGridView.setAdapter(showAsAnimator(historyGridView, historyAdapter));
        historyGridView.setOnItemClickListener(this);
        historyGridView.setOnItemLongClickListener(this);

        favoritesAdapter = new CarIconAdapter(mContext);
        favoritesGridView = (DragGridView) favoritesView;
        favoritesGridView.setAdapter(showAsAnimator(favoritesGridView, favoritesAdapter));
        favoritesGridView.setOnItemClickListener(this);
        favoritesGridView.setOnItemLongClickListener(this);
        resetAdapter = new CarIconAdapter(mContext);
        resetGridView = (DragGridView) resetView;
        resetGridView.setAdapter(showAsAnimator(resetGridView, resetAdapter));
        resetGridView.setOnItemClickListener(this);
        resetGridView.setOnItemLongClickListener(this);
        allAdapter = new CarIconAdapter(mContext);
        allGridView = (DragGridView) allView;
        allGridView.setAdapter(showAsAnimator(allGridView, allAdapter));
        allGridView.setOnItemClickListener(this);
        allGridView.setOnItemLongClickListener(this);

        // Same branch as in onResume: the flag is cleared before the request so a later onResume
        // takes the cheap path of reloading lists inline instead of updating again.
        boolean isNeedRefresh = PreferencesManager.getInstance(mContext).get("need_refresh", true);
        if (isNeedRefresh) {
            PreferencesManager.getInstance(mContext).put("need_refresh", false);
            request(REQ_UpdateCARICON_CODE, false);
            LoadDialog.show(mContext, getString(R.string.caricon_loading));
        } else {
            getAllAreasCarList();
            refreshMainView();
        }

        // Builds the update reminder only when it is due; it is shown later from onSuccess once
        // the lists are loaded.
        initUpdateTip();
    }

    /**
     * Only pages currently in pageViews are changed, so a hidden reset or history page keeps its
     * old column count; every entry is cast to GridView.
     */
    public void setGridviewsColumns(int numColumns) {
        for (View view : pageViews) {
            GridView gridView = (GridView) view;
            gridView.setNumColumns(numColumns);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        boolean flag;
        switch (requestCode) {
            case REQ_GETCARICON_CODE:
                try {
                    getAllAreasCarList();
                    flag = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    flag = false;
                }
                break;

            // Initializes the icon table when CarIconUtils reports it is needed, applies updates
            // for the current serial, then reloads the three lists so onSuccess can show them.
            case REQ_UpdateCARICON_CODE:
                try {
                    CarIconUtils utils = new CarIconUtils(mContext);
                    if (utils.isNeedInit()) {
                        utils.initCarIcon();
                    }
                    currentSerial = PreferencesManager.getInstance(mContext).get("serialNo");
                    utils.update(currentSerial);
                    getAllAreasCarList();
                    flag = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    flag = false;
                }
                break;


            default:
                // Any other request code is handled by the base class.
                return super.doInBackground(requestCode);
        }
        return flag;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // Both request codes end the same way: pages are rebuilt, the loading dialog is closed and
        // the update reminder may be shown.
        switch (requestCode) {
            case REQ_GETCARICON_CODE:
            case REQ_UpdateCARICON_CODE:
                refreshMainView();
                LoadDialog.dismiss(getActivity());

                if (isVisible() && updateRemindDialog != null) {
                    long currentTime = System.currentTimeMillis();
                    long updateTime = PreferencesManager.getInstance(mContext).get("update_time", 0l);
                    long remindTime = PreferencesManager.getInstance(mContext).get("remind_update_time", 0l);
                    // Shown only when an update time exists, at least 2,592,000,000 ms (30 days)
                    // have passed since it and at least 604,800,000 ms (7 days) since the last
                    // Later tap; for example an update 31 days ago with no earlier reminder shows
                    // it, while one 20 days ago does not.
                    if (0 != updateTime && (currentTime - updateTime) >= 2592000000L && (currentTime - remindTime) >= 604800000L) {
                        updateRemindDialog.show();
                    }
                }

                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Only delegates; the loading dialog shown for an update request is not dismissed here.
        super.onFailure(requestCode, state, result);
    }

    /**
     * 点击事件分发处
     */
    @Override
    public void onClick(View view) {
        try {
            // Button-to-page mapping depends on the reset page: with it, pages are all 0, reset 1,
            // favorites 2; without it, all 0, favorites 1.
            int index = viewPager.getCurrentItem();
            switch (view.getId()) {
                case R.id.vinscan_list:
                    // CLEAR_TOP brings an existing instance of the VIN activity to the top instead
                    // of stacking another one.
                    Intent intent = new Intent(mContext, VINSelectDialogActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                case R.id.btn_all:
                    if (index != 0) {
                        viewPager.setCurrentItem(0);
                        lastPosition = 0;

                    }
                    break;
                case R.id.btn_reset:
                    if (index != 1) {
                        viewPager.setCurrentItem(1);
                        lastPosition = 1;

                    }
                    break;
                case R.id.btn_favorites:
                    if (Tools.isShowReset(mContext)) {//显示复位
                        if (index != 2) {
                            viewPager.setCurrentItem(2);
                            lastPosition = 2;
                            // Opening favorites clears the new-favorites counter and hides its
                            // badge.
                            newAddedFavorites = 0;
                            if (pw != null && pw.isShowing()) {
                                pw.dismiss();
                            }
                        }
                    } else {
                        if (index != 1) {
                            viewPager.setCurrentItem(1);
                            lastPosition = 1;
                            newAddedFavorites = 0;
                            if (pw != null && pw.isShowing()) {
                                pw.dismiss();
                            }
                        }
                    }
                    break;
                // History has no page of its own here; it replaces this fragment with
                // HistoryFragment and hides the VIN entry.
                case R.id.btn_History:
                    textVinScan.setVisibility(View.GONE);
                    replaceFragment(HistoryFragment.class.getName(), 0, false);
                    break;
            }
        } catch (Exception e) {
            // Any exception during click handling is logged and swallowed.
            NLog.e("Sanda", "Error[CarIcon]:" + e.toString());
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * ViewPager的切卡事件监听处
     */
    @Override
    public void onPageSelected(int index) {
        // getActivity is null once the fragment is detached, so the sliding menu is only touched
        // while attached.
        if (((DiagnoseActivity) getActivity()) != null) {
            if (index == 0) {
                ((DiagnoseActivity) getActivity()).getSlidingMenu().setTouchModeAbove(1);
            } else {
                ((DiagnoseActivity) getActivity()).getSlidingMenu().setTouchModeAbove(2);
            }
        }
        // Keeps the header selection in step with a page reached by swiping.
        setCheckedArea(index);
    }

    /**
     * Maps a page index to its header button. Index 2 without a reset page and index 3 with one
     * are the history slot: history opens as a replacement fragment and the pager is moved back
     * one page, and lastPosition is left unchanged so the previous page is restored later.
     */
    private void setCheckedArea(int position) {
        switch (position) {
            case 0:
                radioGroup_head.check(R.id.btn_all);
                allRadioButton.requestFocus();
                allRadioButton.requestFocusFromTouch();
                lastPosition = 0;
                break;
            case 1:
                if (Tools.isShowReset(mContext)) {
                    radioGroup_head.check(R.id.btn_reset);
                    resetRadioButton.requestFocus();
                    resetRadioButton.requestFocusFromTouch();
                } else {
                    radioGroup_head.check(R.id.btn_favorites);
                    newAddedFavorites = 0;
                    if (pw != null && pw.isShowing()) {
                        pw.dismiss();
                    }
                    favoritesRadioButton.requestFocus();
                    favoritesRadioButton.requestFocusFromTouch();
                }
                // Set after both branches because index 1 is a real page whether it holds reset or
                // favorites.
                lastPosition = 1;
                break;
            case 2:
                if (Tools.isShowReset(mContext)) {
                    radioGroup_head.check(R.id.btn_favorites);
                    newAddedFavorites = 0;
                    if (pw != null && pw.isShowing()) {
                        pw.dismiss();
                    }
                    favoritesRadioButton.requestFocus();
                    favoritesRadioButton.requestFocusFromTouch();
                    lastPosition = 2;
                } else {
                    radioGroup_head.check(R.id.btn_History);
                    historyRadioButton.requestFocus();
                    historyRadioButton.requestFocusFromTouch();
                    textVinScan.setVisibility(View.GONE);
                    replaceFragment(HistoryFragment.class.getName(), 0, false);
                    viewPager.setCurrentItem(1);
                }
                break;
            case 3:
                radioGroup_head.check(R.id.btn_History);
                historyRadioButton.requestFocus();
                historyRadioButton.requestFocusFromTouch();
                textVinScan.setVisibility(View.GONE);
                replaceFragment(HistoryFragment.class.getName(), 0, false);
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * 点击列表项启动诊断
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DiagnoseConstants.DIAG_INPUT_TYPE = "0";//点击列表进入诊断
        // In the CN locale every icon record sharing the tapped package id has its sname and
        // sname_zh lowered by one through updateOrder and saved, so packages used often sort
        // earlier; for example "12" becomes "11".
        if (LangManager.getCountry().equalsIgnoreCase("CN")) {//中文环境下更新该软件包图标的排序值
            CarIcon carIcon = (CarIcon) parent.getItemAtPosition(position);
            List<CarIcon> carIconList = new CarIconUtils(mContext).getCarIconListBySoftId(carIcon.getSoftPackageId());
            if (carIconList != null && !carIconList.isEmpty()) {
                for (CarIcon entity : carIconList) {
                    entity.setSname(updateOrder(entity.getSname()));
                    entity.setSname_zh(updateOrder(entity.getSname_zh()));
                    DBManager.getInstance(mContext).getDaoSession().getCarIconDao().update(entity);
                }
            }
        }
        // Trial reminder: with tryFlag set, factory mode off, a recorded start time and more than
        // 2,419,200,000 ms (28 days) since that start, the user is reminded to register and no
        // diagnosis starts.
        if (PreferencesManager.getInstance(mContext).get("tryFlag", false) && !Constants.FactoryPattern && PreferencesManager.getInstance(mContext).get("tryFlagStartTime", 0L) != 0 && (PreferencesManager.getInstance(mContext).get("tryFlagStartTime", 0L) + 2419200000L < System.currentTimeMillis())) {//试用过期提醒
            if (mRTUHelper == null) {
                initRTUHelper();
            }
            mRTUHelper.remindToRegisterOver();
        } else {
            // Factory mode restricts diagnosis to the demo and eobd2 packages; otherwise any
            // downloaded package can start.
            if (Constants.FactoryPattern) {
                clickToDiagFactoryPattern(parent, position);
            } else {
                clickToDiag(parent, position);
            }
        }
    }

    /**
     * Returns the numeric name minus one as text, or "9999" when the name is empty or not an int;
     * for example "5" gives "4", "0" gives "-1" and "abc" gives "9999". "-2147483648" wraps to
     * "2147483647" because the subtraction is done in int.
     */
    private String updateOrder(String sName) {
        String sOrder = "9999";
        if (TextUtils.isEmpty(sName)) {
            return sOrder;
        } else {
            try {
                Integer integer = Integer.valueOf(sName) - 1;
                sOrder = String.valueOf(integer);
            } catch (NumberFormatException e) {
                // 非数字时保留默认排序值
            }
        }
        return sOrder;
    }

    // 点击进入诊断详细
    private void clickToDiag(AdapterView<?> parent, int position) {
        // A downloaded icon sends its version list, names, package id and area id in a
        // startDiagnoseWithoutSelectVersion broadcast; a missing package only shows a toast.
        CarIcon carIcon = (CarIcon) parent.getItemAtPosition(position);
        if (carIcon.getIsDownload()) {
            Bundle bundle = new Bundle();
            bundle.putString("versionlist", carIcon.getVersionlist());
            bundle.putString("carname", carIcon.getName());
            bundle.putString("carname_zh", carIcon.getZhShowName(mContext));
            bundle.putString("softpackageid", carIcon.getSoftPackageId());
            bundle.putString("areaId", carIcon.getAreaId());
            Intent intent = new Intent("startDiagnoseWithoutSelectVersion");
            intent.putExtras(bundle);
            getActivity().sendBroadcast(intent);
        } else {
            NToast.shortToast(getActivity(), carIcon.getName() + mContext.getString(R.string.software_not_download));
        }
    }

    // 点击进入诊断详细
    private void clickToDiagFactoryPattern(AdapterView<?> parent, int position) {
        CarIcon carIcon = (CarIcon) parent.getItemAtPosition(position);
        if (carIcon.getIsDownload()) {
            // Package ids are compared ignoring case, so "DEMO" or "EOBD2" also pass.
            if (carIcon.getSoftPackageId().equalsIgnoreCase("demo") || carIcon.getSoftPackageId().equalsIgnoreCase("eobd2")) {
                Bundle bundle = new Bundle();
                bundle.putString("versionlist", carIcon.getVersionlist());
                bundle.putString("carname", carIcon.getName());
                bundle.putString("carname_zh", carIcon.getZhShowName(mContext));
                bundle.putString("softpackageid", carIcon.getSoftPackageId());
                bundle.putString("areaId", carIcon.getAreaId());
                Intent intent = new Intent("startDiagnoseWithoutSelectVersion");
                intent.putExtras(bundle);
                getActivity().sendBroadcast(intent);
            } else {
                NToast.longToast(getActivity(), getResources().getString(R.string.factory_restrict));
            }
        } else {
            NToast.shortToast(getActivity(), carIcon.getName() + mContext.getString(R.string.software_not_download));
        }
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ((DiagnoseActivity) getActivity()).getSlidingMenu().setSlidingEnabled(false);
        // Disables the sliding menu and lets the pager scroll while an icon is dragged; the
        // stopDrag broadcast reverses both.
        viewPager.setScrollable(true);
        CarIcon carIcon = (CarIcon) parent.getItemAtPosition(position);
        NToast.shortToast(getActivity(), LangManager.getLanguage().equalsIgnoreCase("zh") ? carIcon.getZhShowName(mContext) : carIcon.getName(), Gravity.CENTER);

        allDragGridView.setViewPager(viewPager);
        favoritesDragGridView.setViewPager(viewPager);
        // Only the all page and the favorites page start a drag; a long press on the reset page
        // only shows the name toast. Returning true consumes the press so onItemClick does not
        // also fire.
        if (viewPager.getCurrentItem() == 0) {
            allDragGridView.setDragImage(0);
        } else if ((Tools.isShowReset(mContext) && viewPager.getCurrentItem() == 2) || (!Tools.isShowReset(mContext) && viewPager.getCurrentItem() == 1)) {
            favoritesDragGridView.setDragImage(1);
        }
        return true;
    }

    /**
     * Handles the actions registered in registerBroadcastReceiver; each reload goes through
     * request(), so lists are rebuilt in doInBackground and shown in onSuccess.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            NLog.d(tag, "action=" + action);
            if (action.equals("softs_updated")) {
                request(REQ_UpdateCARICON_CODE, false);
            } else if (action.equals("addedFavorites")) {
                newAddedFavorites++;
                NLog.d(tag, "newAddedFavorites=" + newAddedFavorites);
                // The local variable shadows the field, but initPopupwindow also stores the new
                // popup in the field, so both refer to the same window.
                PopupWindow pw = initPopupwindow(newAddedFavorites);
                // Anchors the badge near the right edge of the favorites button: x is width minus
                // 15, and y moves it up by the button height from the usual below-anchor spot.
                pw.showAsDropDown(favoritesRadioButton, favoritesRadioButton.getWidth() - 15, -favoritesRadioButton.getHeight());
                request(REQ_GETCARICON_CODE, false);
            } else if (action.equals("deletedFavorites")) {
                request(REQ_GETCARICON_CODE, false);
            } else if (action.equals("stopDrag")) {
                // Ends the drag mode entered in onItemLongClick.
                viewPager.setScrollable(false);
                ((DiagnoseActivity) getActivity()).getSlidingMenu().setSlidingEnabled(true);
            }
        }
    };


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the pages and adapters for the new configuration; the receiver is not
        // registered again here.
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the title and hides the header swapped by initViews, and closes a loading
        // dialog still open.
        tv_title.setVisibility(View.VISIBLE);
        radioGroup_head.setVisibility(View.GONE);
        LoadDialog.dismiss(mContext);
    }

    public BaseAdapter showAsAnimator(GridView gridView, BaseAdapter mAdapter) {
        // Returns the adapter it is given, so each grid gets the plain CarIconAdapter.
        return mAdapter;
    }

    /**
     * 初始化RTUHelper，需要结束时关闭当前页面
     */
    private void initRTUHelper() {
        // When the helper asks to finish, the host activity is closed.
        mRTUHelper = new RTUHelper(getActivity()) {

            @Override
            public void finishActivity() {
                CarIconFragmentForMatco.this.getActivity().finish();
            }

        };
    }

    /**
     * 目标view获得焦点时，模拟点击行为
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only in touch mode, so moving focus with keys does not switch pages.
        if (hasFocus && view.isInTouchMode()) {
            view.performClick();
        }
    }

    private PopupWindow initPopupwindow(int count) {
        NLog.d(tag, "count=" + count);
        // Dismisses an earlier badge first so repeated additions do not stack popups.
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
        View viewPop = getActivity().getLayoutInflater().inflate(R.layout.green_buttle, null);
        TextView tv = (TextView) viewPop.findViewById(R.id.pop_tv);
        // Shows the count as text; for example after three additions the badge reads "3".
        tv.setText(String.valueOf(count));
        pw = new PopupWindow(null, 50, 50);
        pw.setContentView(viewPop);
        // The 50 by 50 size from the constructor is replaced by 20 by 20 before the badge is
        // shown.
        pw.setWidth(20);
        pw.setHeight(20);
        return pw;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Popups are hidden while paused; the flag lets mRunnable show the badge again with the
        // same count.
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            isShowPop = true;
        } else {
            isShowPop = false;
        }


    }

    private Runnable mRunnable = new Runnable() {
        public void run() {
            // Builds a new badge because the old one was dismissed in onPause.
            if (isShowPop) {
                PopupWindow pw = initPopupwindow(newAddedFavorites);
                pw.showAsDropDown(favoritesRadioButton, favoritesRadioButton.getWidth() - 15, -favoritesRadioButton.getHeight());
            }
        }
    };

    /**
     * Fills allList, resetList and favoritesList for currentSerial; it runs on the background
     * thread in doInBackground and directly in the cheap refresh paths, and always before
     * refreshMainView reads the lists.
     */
    private void getAllAreasCarList() {
        CarIconUtils utils = new CarIconUtils(mContext);
        allList = utils.getAllCarList(currentSerial);
        // Duplicate vehicle series and models are merged before display.
        allList = Tools.mergedSomeVehicles(allList); // 获得全部车辆并合并重复车系车型
        resetList = utils.getAreaCarList(CarIconUtils.RESET, currentSerial);
        favoritesList = utils.getFavoritesCarList(currentSerial);
    }

    /**
     * 刷新主页面
     */
    private void refreshMainView() {
        // Page order is all, optional reset, favorites, optional history. lastPosition is clamped
        // to the pages that can be selected: with reset shown up to 2, without it up to 1; for
        // example 2 becomes 0 once reset is hidden.
        pageViews.clear();
        pageViews.add(allView);
        if (Tools.isShowReset(mContext)) {
            pageViews.add(resetView);
            resetRadioButton.setVisibility(View.VISIBLE);
            if (lastPosition > 2) {
                lastPosition = 0;
            }
        } else {
            resetRadioButton.setVisibility(View.GONE);
            if (lastPosition > 1) {
                lastPosition = 0;
            }
        }
        pageViews.add(favoritesView);
        if (isEnableHistory) {
            pageViews.add(historyView);
            historyRadioButton.setVisibility(View.VISIBLE);
        } else {
            historyRadioButton.setVisibility(View.GONE);
        }
        allAdapter.setList(allList);
        allAdapter.notifyDataSetChanged();
        // The reset adapter is filled even when its page is hidden, so it is ready if the reset
        // page comes back.
        resetAdapter.setList(resetList);
        resetAdapter.notifyDataSetChanged();
        favoritesAdapter.setList(favoritesList);
        favoritesAdapter.notifyDataSetChanged();

        mAdapter.notifyDataSetChanged();
        // Setting the adapter again makes the pager rebuild its pages from the changed pageViews
        // list.
        viewPager.setAdapter(mAdapter);
        NLog.d(tag, "lastPosition=" + lastPosition);
        // Header selection is set before the page so focus-driven clicks see the restored
        // lastPosition.
        setCheckedArea(lastPosition);
        viewPager.setCurrentItem(lastPosition);
    }

    private void initUpdateTip() {
        long currentTime = System.currentTimeMillis();
        long updateTime = PreferencesManager.getInstance(mContext).get("update_time", 0l);
        long remindTime = PreferencesManager.getInstance(mContext).get("remind_update_time", 0l);
        // Same due rule as in onSuccess: an update time exists, 30 days have passed since it and 7
        // since the last Later tap.
        if (0 != updateTime && (currentTime - updateTime) >= 2592000000L && (currentTime - remindTime) >= 604800000L) {
            updateRemindDialog = new BaseDialog(mContext) {

                @Override
                public View createContentView() {
                    return null;
                }

                @Override
                public void doningAlphaClick(View v, int id) {
                    // Later stores the current time as remind_update_time, which holds the
                    // reminder back for another 7 days.
                    PreferencesManager.getInstance(CarIconFragmentForMatco.this.getActivity()).put("remind_update_time", System.currentTimeMillis());
                    super.doningAlphaClick(v, id);
                }

                @Override
                public void doningBetaClick(View v, int id) {
                    // Now opens the upgrade screen through mainActivity when it is set, then runs
                    // the base click handling.
                    if (CarIconFragmentForMatco.this.mainActivity != null) {
                        CarIconFragmentForMatco.this.mainActivity.showActivity(R.id.btn_upgrade);
                    }
                    super.doningBetaClick(v, id);
                }
            };

            updateRemindDialog.setTitle(R.string.remind_update_title);
            updateRemindDialog.setMessage(R.string.remind_update_message);
            updateRemindDialog.setAlphaOnClickListener(R.string.remind_update_button_later, true, null);
            updateRemindDialog.setBetaOnClickListener(R.string.remind_update_button_now, true, null);
        }
    }
}
