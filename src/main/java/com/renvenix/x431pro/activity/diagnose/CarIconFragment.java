/*
 * Shows the installed diagnostic car software as icon grids, one ViewPager page per area (USA,
 * Europe, Asia, China, reset, heavy-duty, history), with a row of radio buttons kept in step with
 * the pages. Car lists come from CarIconUtils by serial number, either loaded directly on the
 * calling thread or through request, doInBackground and onSuccess after a database update.
 * refreshMainView then rebuilds the page list from the areas Tools allows and restores the page
 * kept in the static lastPosition. Choosing a page or button writes "serialNo" and
 * "is_select_heavyduty_area" to PreferencesManager, so the active serial follows the selected
 * area. Tapping an icon opens SelectSoftVersionFragment or, once a trial has expired, hands over
 * to RTUHelper.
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
 * One instance handles clicks, long clicks, focus, page changes and radio checks for every grid
 * and button, so each handler tells its sources apart by view id or page index.
 */
public class CarIconFragment extends BaseFragment implements
        AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener, View.OnClickListener,
        ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener {
    private final static String tag = CarIconFragment.class.getSimpleName();
    /**
     * Request codes passed to request(); doInBackground and onSuccess switch on them. The GET code
     * only reads the lists again, while the Update code also initialises and updates the icon
     * database first.
     */
    private final int REQ_GETCARICON_CODE = 10010;
    private final int REQ_UpdateCARICON_CODE = 10011;
    private RadioButton chinaRadioButton;
    private RadioButton usaRadioButton;
    private RadioButton euroRadioButton;
    private RadioButton asiaRadioButton;
    private RadioButton resetRadioButton;
    private RadioButton heavydutyRbtn;
    private RadioButton historyRadioButton;
    private ViewPager viewPager;
    private ViewPagerAdapter mAdapter;

    /**
     * Each page view is inflated from the same grid layout and is also the GridView itself, cast
     * in initViews.
     */
    private View chinaView, asiaView, euroView, usaView, resetView;
    private View heavydutyView;
    private View historyView;

    private GridView chinaGridView;
    private GridView asiaGridView;
    private GridView euroGridView;
    private GridView usaGridView;
    private GridView resetGridView;
    private GridView heavydutyGridView;
    private GridView historyGridView;

    private CarIconAdapter chinaAdapter;
    private CarIconAdapter asiaAdapter;
    private CarIconAdapter euroAdapter;
    private CarIconAdapter usaAdapter;
    private CarIconAdapter resetAdapter;
    private CarIconAdapter heavydutyAdapter;
    private CarIconAdapter historyAdapter;

    /**
     * The same list object is handed to mAdapter, and refreshMainView clears and refills it in
     * place. The index of each entry is the page index that onClick and setCheckedArea map to
     * buttons, so the order here and in those switches must agree.
     */
    private ArrayList<View> pageViews;

    private String currentSerial;
    private RTUHelper mRTUHelper = null;
    private BaseDialog updateRemindDialog = null;

    /**
     * Filled on the request path by doInBackground or directly by getAllAreasCarList, then pushed
     * into the adapters by refreshMainView. On the request path resetList is refilled only when
     * Tools.isShowReset is true; otherwise it keeps its previous value.
     */
    private List<CarIcon> chinaList;
    private List<CarIcon> asiaList;
    private List<CarIcon> euroList;
    private List<CarIcon> usaList;
    private List<CarIcon> resetList;
    private List<CarIcon> heavydutyList;

    private String carSerialNo; // serial number used for car areas
    private String heavydutySerialNo; // serial number used for the heavy-duty area

    /**
     * Read once in onActivityCreated. isEnableHistory decides whether the history page and button
     * appear, and isEnableVinscan decides whether the VIN scan entry is visible.
     */
    private boolean isEnableHistory;
    private boolean isEnableVinscan;

    /**
     * Set from the preference inside doInBackground. When true, "serialNo" is rewritten with the
     * heavy-duty serial before the lists are rebuilt.
     */
    boolean isSelectHeavydutyArea = false;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The trial reminders run only for the USA build; other builds make the RTUHelper when the
        // trial gate needs it.
        if (Tools.isUSAProject()) {
            initRTUHelper();
            mRTUHelper.readTryData();
            mRTUHelper.tryFlagRemind();
        }
        // The serials must be read before initViews, because initViews may load the lists
        // synchronously using carSerialNo and heavydutySerialNo.
        currentSerial = PreferencesManager.getInstance(mContext)
                .get("serialNo");
        carSerialNo = PreferencesManager.getInstance(mContext).get(
                "carSerialNo");
        heavydutySerialNo = PreferencesManager.getInstance(mContext).get(
                "heavydutySerialNo");
        NLog.d(tag, "carSerialNo=" + carSerialNo + ",heavydutySerialNo="
                + heavydutySerialNo + ",currentSerial=" + currentSerial);
        isEnableHistory = PreferencesManager.getInstance(mContext).get(
                "enable_history_diagnose", false);
        isEnableVinscan = PreferencesManager.getInstance(mContext).get("enable_vinscan", false);
        // The receiver is registered only if initViews returns normally. An exception from either
        // call is printed and goes no further.
        try {
            initViews();
            registerBroadcastReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Consume touches so they do not reach the views underneath
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Runs after the consuming touch listener is attached, so the base class sees a view that
        // already swallows every touch.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the container layout is inflated here. initViews looks the buttons and pager up
        // through getActivity().findViewById, meaning in the activity's whole view hierarchy.
        return inflater.inflate(R.layout.diagnose_fragment, container, false);
    }

    /**
     * Reloads the car lists when the installed software has been updated.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter holds only this action, so the check guards the reload against any other
            // intent delivered to the receiver.
            if (intent.getAction().equals("softs_updated")) {
                // Uses the Update code so the database is refreshed as well; onSuccess dismisses
                // the loading dialog shown next.
                request(REQ_UpdateCARICON_CODE, false);
                LoadDialog.show(mContext,
                        getString(R.string.caricon_loading));
            }
        };
    };

    /**
     * Registered on mContext and paired with the unregisterReceiver call in onDestroy, so the
     * receiver stays active while the fragment exists, not just while it is visible.
     */
    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("softs_updated");
        mContext.registerReceiver(mReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Nothing is refreshed unless the diagnose tab is the one currently selected in
        // MainActivity.
        if (MainActivity.getCurrentCheckID() == R.id.btn_diagnose) {
            if (viewPager != null) {
                // Page 0 gets touch mode 1 and any other page gets 2, the same rule onPageSelected
                // uses, so the mode matches the page shown on return.
                int position = viewPager.getCurrentItem();
                if (position == 0) {
                    ((DiagnoseActivity)mContext).getSlidingMenu().setTouchModeAbove(1);
                } else {
                    ((DiagnoseActivity)mContext).getSlidingMenu().setTouchModeAbove(2);
                }
            }
            // The serials are read again because they live in preferences that may have changed
            // while the fragment was hidden; the reload below uses the new values.
            currentSerial = PreferencesManager.getInstance(mContext).get("serialNo");
            carSerialNo = PreferencesManager.getInstance(mContext).get("carSerialNo");
            heavydutySerialNo = PreferencesManager.getInstance(mContext).get("heavydutySerialNo");
            // "need_refresh" defaults to true and is cleared before the request. Because initViews
            // already clears it, the first onResume after creation normally takes the cheaper else
            // branch.
            boolean isNeedRefresh = PreferencesManager.getInstance(mContext).get("need_refresh", true);
            NLog.d(tag, "onResume carSerialNo=" + carSerialNo + ",heavydutySerialNo="
                    + heavydutySerialNo + ",currentSerial=" + currentSerial + ",isNeedRefresh=" + isNeedRefresh);
            if (isNeedRefresh) {
                PreferencesManager.getInstance(mContext).put(
                        "need_refresh", false);
                request(REQ_UpdateCARICON_CODE, false);
                LoadDialog.show(mContext, getString(R.string.caricon_loading));
            } else {
                // Reloads from the database on the calling thread without the update step, then
                // rebuilds the pages.
                getAllAreasCarList();
                refreshMainView();
            }
            // Only the USA build reads the trial data here.
            if (Tools.isUSAProject()) {
                mRTUHelper.readTryData();
            }
        }



    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call made on the same context in registerBroadcastReceiver.
        mContext.unregisterReceiver(mReceiver);
    }

    /**
     * Called from onActivityCreated and again from onConfigurationChanged. Each call looks the
     * buttons up again, inflates new pages, creates new adapters, attaches listeners and reloads
     * the lists.
     */
    private  void initViews()
    {
        chinaRadioButton = (RadioButton) getActivity().findViewById(
                R.id.btn_china);
        usaRadioButton = (RadioButton) getActivity().findViewById(
                R.id.btn_america);
        euroRadioButton = (RadioButton) getActivity()
                .findViewById(R.id.btn_europe);
        asiaRadioButton = (RadioButton) getActivity().findViewById(
                R.id.btn_asia);
        resetRadioButton = (RadioButton) getActivity().findViewById(
                R.id.btn_reset);
        heavydutyRbtn = (RadioButton) getActivity().findViewById(
                R.id.btn_heavyduty);
        historyRadioButton = (RadioButton) getActivity().findViewById(
                R.id.btn_History);

        // Clicks on the VIN scan entry go to onClick like the area buttons.
        textVinScan.setOnClickListener(this);

        // Together with onFocusChange, a button that gains focus in touch mode performs a click,
        // so focus changes made by setCheckedArea can also run onClick.
        chinaRadioButton.setOnFocusChangeListener(this);
        usaRadioButton.setOnFocusChangeListener(this);
        euroRadioButton.setOnFocusChangeListener(this);
        asiaRadioButton.setOnFocusChangeListener(this);
        resetRadioButton.setOnFocusChangeListener(this);
        heavydutyRbtn.setOnFocusChangeListener(this);
        historyRadioButton.setOnFocusChangeListener(this);

        chinaRadioButton.setOnClickListener(this);
        usaRadioButton.setOnClickListener(this);
        euroRadioButton.setOnClickListener(this);
        asiaRadioButton.setOnClickListener(this);
        resetRadioButton.setOnClickListener(this);
        heavydutyRbtn.setOnClickListener(this);
        historyRadioButton.setOnClickListener(this);

        tv_title.setVisibility(View.GONE);
        radioGroup_head.setVisibility(View.VISIBLE);
        if (isEnableVinscan)
            textVinScan.setVisibility(View.VISIBLE);
        else
            textVinScan.setVisibility(View.GONE);
        radioGroup_head.setOnCheckedChangeListener(this);
        // The pager is looked up in the activity's view hierarchy, not in this fragment's view.
        viewPager = (ViewPager) getActivity().findViewById(R.id.viewPager);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The list starts empty, so the pager has no pages until refreshMainView adds them.
        pageViews = new ArrayList<>();
        chinaView = inflater.inflate(R.layout.item_grid_diagnose_viewpage, null);
        asiaView = inflater.inflate(R.layout.item_grid_diagnose_viewpage, null);
        euroView = inflater.inflate(R.layout.item_grid_diagnose_viewpage, null);
        usaView = inflater.inflate(R.layout.item_grid_diagnose_viewpage, null);

        resetView = inflater.inflate(R.layout.item_grid_diagnose_viewpage, null);

        heavydutyView = inflater.inflate(R.layout.item_grid_diagnose_viewpage, null);

        historyView = inflater.inflate(R.layout.item_grid_diagnose_viewpage, null);

        // The adapter keeps this list reference, so later changes to pageViews reach the pager
        // once notifyDataSetChanged or setAdapter is called.
        mAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(this);

        historyAdapter = new CarIconAdapter(mContext);
        // The root of item_grid_diagnose_viewpage must be a GridView, otherwise this cast throws.
        historyGridView = (GridView) historyView;
        historyGridView.setAdapter(showAsAnimator(historyGridView, historyAdapter));
        historyGridView.setOnItemClickListener(this);
        historyGridView.setOnItemLongClickListener(this);

        resetAdapter = new CarIconAdapter(mContext);
        resetGridView = (GridView) resetView;
        resetGridView.setAdapter(showAsAnimator(resetGridView, resetAdapter));
        resetGridView.setOnItemClickListener(this);
        resetGridView.setOnItemLongClickListener(this);

        heavydutyAdapter = new CarIconAdapter(mContext);
        heavydutyGridView = (GridView) heavydutyView;
        heavydutyGridView.setAdapter(showAsAnimator(heavydutyGridView, heavydutyAdapter));
        heavydutyGridView.setOnItemClickListener(this);
        heavydutyGridView.setOnItemLongClickListener(this);

        chinaAdapter = new CarIconAdapter(mContext);
        chinaGridView = (GridView) chinaView;
        chinaGridView.setAdapter(showAsAnimator(chinaGridView, chinaAdapter));
        chinaGridView.setOnItemClickListener(this);
        chinaGridView.setOnItemLongClickListener(this);

        asiaAdapter = new CarIconAdapter(mContext);
        asiaGridView = (GridView) asiaView;
        asiaGridView.setAdapter(showAsAnimator(asiaGridView, asiaAdapter));
        asiaGridView.setOnItemClickListener(this);
        asiaGridView.setOnItemLongClickListener(this);

        euroAdapter = new CarIconAdapter(mContext);
        euroGridView = (GridView) euroView;
        euroGridView.setAdapter(showAsAnimator(euroGridView, euroAdapter));
        euroGridView.setOnItemClickListener(this);
        euroGridView.setOnItemLongClickListener(this);

        usaAdapter = new CarIconAdapter(mContext);
        usaGridView = (GridView) usaView;
        usaGridView.setAdapter(showAsAnimator(usaGridView, usaAdapter));
        usaGridView.setOnItemClickListener(this);
        usaGridView.setOnItemLongClickListener(this);

        // Same refresh rule as in onResume. On first run the Update request runs in the
        // background; otherwise the lists load synchronously and the pages are rebuilt at once.
        boolean isNeedRefresh = PreferencesManager.getInstance(mContext).get("need_refresh", true);

        if (isNeedRefresh) {
            PreferencesManager.getInstance(mContext).put("need_refresh", false);
            request(REQ_UpdateCARICON_CODE, false);
            LoadDialog.show(mContext, getString(R.string.caricon_loading));
        } else {
            getAllAreasCarList();
            refreshMainView();
        }
        // Only builds the reminder dialog. onSuccess decides whether to show it after the next
        // load.
        initUpdateTip();
    }

    /**
     * Prepares the update reminder when the last update is at least 30 days old
     * and the user has not been reminded within the last 7 days.
     */
    private void initUpdateTip() {
        // 2592000000 ms is 30×24×3600×1000 and 604800000 ms is 7×24×3600×1000. For example, an
        // update 31 days ago with the last reminder 8 days ago passes both tests and the dialog is
        // built. An update_time of 0 means no update was recorded, so nothing is built.
        long currentTime = System.currentTimeMillis();
        long updateTime = PreferencesManager.getInstance(mContext).get("update_time", 0L);
        long remindTime = PreferencesManager.getInstance(mContext).get("remind_update_time", 0L);
        if (0 == updateTime || (currentTime - updateTime < 2592000000L) ||
                (currentTime - remindTime < 604800000L)) {
            return;
        }
        // When the method returns early, updateRemindDialog stays null and onSuccess then skips
        // the reminder.
        updateRemindDialog = new BaseDialog(mContext) {
            @Override
            public void doningAlphaClick(View v, int num) {
                // "Later" stores the current time, so the 7-day reminder window starts again from
                // this click.
                PreferencesManager.getInstance(getActivity()).put("remind_update_time", System.currentTimeMillis());
                super.doningAlphaClick(v, num);
            }

            @Override
            public void doningBetaClick(View v, int num) {
                // "Now" opens the upgrade screen only when mainActivity is set; the dialog is
                // still dismissed through super either way.
                if (null != mainActivity) {
                    mainActivity.showActivity(R.id.btn_upgrade);
                }
                super.doningBetaClick(v, num);
            }

            @Override
            public View createContentView() {
                return null;
            }
        };
        updateRemindDialog.setTitle(R.string.remind_update_title);
        updateRemindDialog.setMessage(R.string.remind_update_message);
        updateRemindDialog.setAlphaOnClickListener(R.string.remind_update_button_later, true, null);
        updateRemindDialog.setBetaOnClickListener(R.string.remind_update_button_now, true, null);
    }

    /**
     * Only pages currently in pageViews are changed; pages left out by refreshMainView keep their
     * old column count. Every entry must be a GridView for the cast.
     */
    public void setGridviewsColumns(int numColumns) {
        for (View v : pageViews) {
            GridView view = (GridView)v;
            view.setNumColumns(numColumns);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        Object result = null;
        switch (requestCode) {
            case REQ_GETCARICON_CODE:
                try {
                    getAllAreasCarList();
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                }
                break;
            case REQ_UpdateCARICON_CODE:
                try {
                    CarIconUtils carIconUtil = new CarIconUtils(mContext);
                    // The icon table is initialised first, when needed, so the update and the list
                    // reads below have data to work on.
                    if (carIconUtil.isNeedInit()) {
                        carIconUtil.initCarIcon();
                    }

                    carSerialNo = PreferencesManager.getInstance(mContext).get("carSerialNo");
                    heavydutySerialNo = PreferencesManager.getInstance(mContext)
                            .get("heavydutySerialNo");
                    NLog.d(tag, "carSerialNo=" + carSerialNo + ",heavydutySerialNo=" + heavydutySerialNo);

                    // Reads the area choice saved by onClick or setCheckedArea. When heavy-duty is
                    // selected, "serialNo" is set to the heavy-duty serial that was just read.
                    isSelectHeavydutyArea = PreferencesManager.getInstance(mContext)
                            .get("is_select_heavyduty_area", false);
                    NLog.d("wzx", "CarIconFragment.mReceiver heavydutySerialNo = " + heavydutySerialNo);
                    if (isSelectHeavydutyArea) {
                        PreferencesManager.getInstance(mContext).put("serialNo", heavydutySerialNo);
                    }
                    // The database is updated for both serials before any area list is read, so
                    // the lists reflect the update.
                    carIconUtil.updateCarAndHeavyduty(carSerialNo, heavydutySerialNo);

                    chinaList = carIconUtil.getAreaCarList(CarIconUtils.CHINA, carSerialNo);
                    asiaList = carIconUtil.getAreaCarList(CarIconUtils.ASIA, carSerialNo);
                    euroList = carIconUtil.getAreaCarList(CarIconUtils.EUROPE, carSerialNo);
                    usaList = carIconUtil.getAreaCarList(CarIconUtils.USA, carSerialNo);
                    heavydutyList = carIconUtil.getAreaCarList(CarIconUtils.HEAVYDUTY, heavydutySerialNo);
                    // Unlike getAllAreasCarList, which always loads the reset list, this path
                    // loads it only when the reset area is shown.
                    if (Tools.isShowReset(mContext)) {
                        resetList = carIconUtil.getAreaCarList(CarIconUtils.RESET, carSerialNo);
                    }

                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                }
                break;
            default:
                // Codes other than the two above are passed to the base class.
                result = super.doInBackground(requestCode);
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case REQ_GETCARICON_CODE:
            case REQ_UpdateCARICON_CODE:
                refreshMainView();
                LoadDialog.dismiss(getActivity());
                if (!isVisible() || updateRemindDialog == null) {
                    break;
                }
                long currentTime = System.currentTimeMillis();
                long updateTime = PreferencesManager.getInstance(
                        mContext).get("update_time", 0L);
                long remindTime = PreferencesManager.getInstance(
                        mContext).get("remind_update_time", 0L);
                if (0 != updateTime &&
                        (currentTime - updateTime >= 2592000000L) &&
                        (currentTime - remindTime >= 604800000L)) {
                    updateRemindDialog.show();
                }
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
            int index = viewPager.getCurrentItem();

            switch (v.getId()) {

                case R.id.vinscan_list:
                    Intent intent = new Intent(mContext, VINSelectDialogActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    break;

                case R.id.btn_america:
                    PreferencesManager.getInstance(mContext).put("serialNo", carSerialNo);

                    PreferencesManager.getInstance(mContext).put(
                            "is_select_heavyduty_area", false);

                    if (index != 0) {
                        viewPager.setCurrentItem(0);
                        // lastPosition is updated so refreshMainView restores this page after a
                        // reload.
                        lastPosition = 0;
                    }
                    break;

                case R.id.btn_europe:
                    PreferencesManager.getInstance(mContext).put("serialNo", carSerialNo);

                    PreferencesManager.getInstance(mContext).put(
                            "is_select_heavyduty_area", false);
                    if (index != 1) {
                        viewPager.setCurrentItem(1);
                        lastPosition = 1;
                    }
                    break;

                case R.id.btn_asia:
                    PreferencesManager.getInstance(mContext).put("serialNo", carSerialNo);

                    PreferencesManager.getInstance(mContext).put(
                            "is_select_heavyduty_area", false);
                    if (index != 2) {
                        viewPager.setCurrentItem(2);
                        lastPosition = 2;
                    }
                    break;

                case R.id.btn_china:
                    PreferencesManager.getInstance(mContext).put("serialNo", carSerialNo);

                    PreferencesManager.getInstance(mContext).put(
                            "is_select_heavyduty_area", false);
                    if (index != 3) {
                        viewPager.setCurrentItem(3);
                        lastPosition = 3;
                    }
                    break;

                case R.id.btn_reset:
                    PreferencesManager.getInstance(mContext).put("serialNo",carSerialNo);

                    PreferencesManager.getInstance(mContext).put( "is_select_heavyduty_area", false);
                    if (index != 4) {
                        viewPager.setCurrentItem(4);
                        lastPosition = 4;
                    }
                    break;
                case R.id.btn_heavyduty:
                    // The heavy-duty page index depends on which other areas are shown
                    PreferencesManager.getInstance(mContext).put("serialNo",heavydutySerialNo);
                    PreferencesManager.getInstance(mContext).put("is_select_heavyduty_area", true);
                    // With car areas and reset shown, heavy-duty follows four car pages and reset,
                    // giving 5. Without reset it is 4. When car areas are hidden it is the only
                    // page, 0.
                    if (Tools.isShowCarArea(mContext) && Tools.isShowReset(mContext)) {
                        if (index != 5) {
                            viewPager.setCurrentItem(5);
                            lastPosition = 5;
                        }
                    } else if (Tools.isShowCarArea(mContext) && !Tools.isShowReset(mContext)) {
                        if (index != 4) {
                            viewPager.setCurrentItem(4);
                            lastPosition = 4;
                        }
                    } else if (!Tools.isShowCarArea(mContext)) {
                        if (index != 0) {
                            viewPager.setCurrentItem(0);
                            lastPosition = 0;
                        }
                    }
                    break;

                case R.id.btn_History:
                    // History does not move the pager. It replaces this fragment with
                    // HistoryFragment and hides the VIN scan entry.
                    textVinScan.setVisibility(View.GONE);
                    PreferencesManager.getInstance(mContext).put("serialNo",carSerialNo);
                    replaceFragment(HistoryFragment.class.getName(), 0, false);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            // Any exception in the click handling is logged under this local tag and not rethrown.
            String tag = "Sanda";
            NLog.e(tag, "Error[CarIcon]:" + e.toString());
        }

    }

    /**
     * Static, so the selected page is shared by all instances and outlives a recreated fragment
     * within the process. refreshMainView resets it to 0 when it is past the last area page.
     */
    private static int lastPosition = 0;

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        if ((DiagnoseActivity)mContext != null) {
            if (position == 0) {
                ((DiagnoseActivity)mContext).getSlidingMenu().setTouchModeAbove(1);
            } else {
                ((DiagnoseActivity) mContext).getSlidingMenu().setTouchModeAbove(2);
            }
        }
        setCheckedArea(position);
    }

    /**
     * Maps a page index to its button for the current layout. With car and heavy-duty areas shown:
     * 0 USA, 1 Europe, 2 Asia, 3 China, 4 reset or heavy-duty, 5 heavy-duty or history, 6 history.
     * Reaching the history page opens HistoryFragment and moves the pager back one page. For
     * example, without reset, history is page 5 and the pager returns to 4, heavy-duty, which
     * fires onPageSelected again for that page. History cases leave lastPosition unchanged.
     */
    private void setCheckedArea(int position) {
        if (Tools.isShowCarArea(mContext) && Tools.isShowHeavyduty(mContext)) {
            switch (position) {
                case 0:
                    radioGroup_head.check(R.id.btn_america);
                    usaRadioButton.requestFocus();
                    usaRadioButton.requestFocusFromTouch();

                    PreferencesManager.getInstance(mContext).put("serialNo",carSerialNo);
                    PreferencesManager.getInstance(mContext).put("is_select_heavyduty_area", false);
                    lastPosition = 0;
                    break;
                case 1:
                    radioGroup_head.check(R.id.btn_europe);
                    euroRadioButton.requestFocus();
                    euroRadioButton.requestFocusFromTouch();
                    PreferencesManager.getInstance(mContext).put("serialNo", carSerialNo);
                    PreferencesManager.getInstance(mContext).put("is_select_heavyduty_area", false);
                    lastPosition = 1;
                    break;
                case 2:
                    radioGroup_head.check(R.id.btn_asia);
                    asiaRadioButton.requestFocus();
                    asiaRadioButton.requestFocusFromTouch();
                    PreferencesManager.getInstance(mContext).put("serialNo", carSerialNo);
                    PreferencesManager.getInstance(mContext).put("is_select_heavyduty_area", false);
                    lastPosition = 2;
                    break;
                case 3:
                    radioGroup_head.check(R.id.btn_china);
                    chinaRadioButton.requestFocus();
                    chinaRadioButton.requestFocusFromTouch();
                    PreferencesManager.getInstance(mContext).put("serialNo", carSerialNo);
                    PreferencesManager.getInstance(mContext).put("is_select_heavyduty_area", false);
                    lastPosition = 3;
                    break;
                case 4:
                    if (Tools.isShowReset(mContext)) {
                        radioGroup_head.check(R.id.btn_reset);
                        resetRadioButton.requestFocus();
                        resetRadioButton.requestFocusFromTouch();
                        PreferencesManager.getInstance(mContext).put("serialNo", carSerialNo);
                        PreferencesManager.getInstance(mContext).put("is_select_heavyduty_area", false);
                    } else {
                        radioGroup_head.check(R.id.btn_heavyduty);
                        heavydutyRbtn.requestFocus();
                        heavydutyRbtn.requestFocusFromTouch();
                        PreferencesManager.getInstance(mContext).put("serialNo", heavydutySerialNo);
                        PreferencesManager.getInstance(mContext).put(
                                "is_select_heavyduty_area", true);
                    }
                    lastPosition = 4;
                    break;
                case 5:
                    if (Tools.isShowReset(mContext)) {
                        radioGroup_head.check(R.id.btn_heavyduty);
                        heavydutyRbtn.requestFocus();
                        heavydutyRbtn.requestFocusFromTouch();

                        PreferencesManager.getInstance(mContext).put("serialNo",heavydutySerialNo);
                        PreferencesManager.getInstance(mContext).put("is_select_heavyduty_area", true);
                        lastPosition = 5;
                    } else {
                        radioGroup_head.check(R.id.btn_History);
                        PreferencesManager.getInstance(mContext).put("serialNo",carSerialNo);
                        historyRadioButton.requestFocus();
                        historyRadioButton.requestFocusFromTouch();
                        textVinScan.setVisibility(View.GONE);
                        replaceFragment(HistoryFragment.class.getName(), 0, false);
                        viewPager.setCurrentItem(4);
                    }
                    break;
                case 6:
                    radioGroup_head.check(R.id.btn_History);
                    PreferencesManager.getInstance(mContext).put("serialNo",carSerialNo);
                    historyRadioButton.requestFocus();
                    historyRadioButton.requestFocusFromTouch();
                    textVinScan.setVisibility(View.GONE);
                    replaceFragment(HistoryFragment.class.getName(), 0, false);
                    viewPager.setCurrentItem(5);
                    break;
                default:
                    break;
            }
        } else if (!Tools.isShowCarArea(mContext) && Tools.isShowHeavyduty(mContext)) {
            switch (position) {
                case 0:
                    radioGroup_head.check(R.id.btn_heavyduty);
                    heavydutyRbtn.requestFocus();
                    heavydutyRbtn.requestFocusFromTouch();

                    PreferencesManager.getInstance(mContext).put("serialNo",heavydutySerialNo);
                    PreferencesManager.getInstance(mContext).put("is_select_heavyduty_area", true);
                    lastPosition = 0;
                    break;
                case 1:
                    radioGroup_head.check(R.id.btn_History);
                    PreferencesManager.getInstance(mContext).put("serialNo",carSerialNo);
                    historyRadioButton.requestFocus();
                    historyRadioButton.requestFocusFromTouch();
                    textVinScan.setVisibility(View.GONE);
                    replaceFragment(HistoryFragment.class.getName(), 0, false);
                    viewPager.setCurrentItem(0);
                    break;
            }
        } else if (Tools.isShowCarArea(mContext) && !Tools.isShowHeavyduty(mContext)) {
            switch (position) {
                case 0:
                    radioGroup_head.check(R.id.btn_america);
                    usaRadioButton.requestFocus();
                    usaRadioButton.requestFocusFromTouch();

                    PreferencesManager.getInstance(mContext).put("serialNo",carSerialNo);
                    lastPosition = 0;
                    break;
                case 1:
                    radioGroup_head.check(R.id.btn_europe);
                    euroRadioButton.requestFocus();
                    euroRadioButton.requestFocusFromTouch();
                    PreferencesManager.getInstance(mContext).put("serialNo",carSerialNo);
                    lastPosition = 1;
                    break;
                case 2:
                    radioGroup_head.check(R.id.btn_asia);
                    asiaRadioButton.requestFocus();
                    asiaRadioButton.requestFocusFromTouch();
                    PreferencesManager.getInstance(mContext).put("serialNo",carSerialNo);
                    lastPosition = 2;
                    break;
                case 3:
                    radioGroup_head.check(R.id.btn_china);
                    chinaRadioButton.requestFocus();
                    chinaRadioButton.requestFocusFromTouch();
                    PreferencesManager.getInstance(mContext).put("serialNo",carSerialNo);
                    lastPosition = 3;
                    break;
                case 4:
                    if (Tools.isShowReset(mContext)) {
                        radioGroup_head.check(R.id.btn_reset);
                        resetRadioButton.requestFocus();
                        resetRadioButton.requestFocusFromTouch();
                        PreferencesManager.getInstance(mContext).put("serialNo",carSerialNo);
                        lastPosition = 4;
                    } else {
                        radioGroup_head.check(R.id.btn_History);
                        PreferencesManager.getInstance(mContext).put("serialNo",carSerialNo);
                        historyRadioButton.requestFocus();
                        historyRadioButton.requestFocusFromTouch();
                        textVinScan.setVisibility(View.GONE);
                        replaceFragment(HistoryFragment.class.getName(), 0, false);
                        viewPager.setCurrentItem(3);
                    }
                    break;
                case 5:
                    radioGroup_head.check(R.id.btn_History);
                    PreferencesManager.getInstance(mContext).put("serialNo",carSerialNo);
                    historyRadioButton.requestFocus();
                    historyRadioButton.requestFocusFromTouch();
                    textVinScan.setVisibility(View.GONE);
                    replaceFragment(HistoryFragment.class.getName(), 0, false);
                    viewPager.setCurrentItem(4);
                    break;
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The input type is set to "0" on every icon tap, before the trial check.
        DiagnoseConstants.DIAG_INPUT_TYPE = "0";
        // In China, decrement the sort order of the clicked car so it moves forward in the list
        if (LangManager.getCountry().equalsIgnoreCase("CN")) {
            // In the CN locale, every icon with the same software package id gets its order fields
            // lowered by one and saved, so a frequently used car sorts earlier.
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
        // Trial period of four weeks has expired
        if (PreferencesManager.getInstance(mContext).get("tryFlag", false)
                && !Constants.FactoryPattern
                && PreferencesManager.getInstance(mContext).get("tryFlagStartTime", 0l) != 0
                && (PreferencesManager.getInstance(mContext).get("tryFlagStartTime", 0l)
                + 4l * 7l * 24l * 60l * 60l * 1000l) < System.currentTimeMillis()) {
            // The multiplication uses long literals because 2419200000 ms (four weeks) exceeds
            // Integer.MAX_VALUE, 2147483647. The helper is created lazily here because
            // onActivityCreated creates it only for the USA build.
            if (mRTUHelper == null) {
                initRTUHelper();
            }
            mRTUHelper.remindToRegisterOver();
        } else {
            // The path is cleared before a new diagnosis starts. In factory mode only the
            // restricted launcher is used.
            DiagnoseConstants.DIAGNOSE_CURRENT_PATH = "";
            if (Constants.FactoryPattern)
                clickToDiagFactoryPattern(parent, position);
            else
                clickToDiag(parent, position);
        }
    }

    /**
     * Turns a numeric order string into the next lower value. For example, "12" gives "11", while
     * an empty or null value gives "9999". A non-numeric value such as "abc" also gives "9999",
     * because the parse exception leaves the default in place.
     */
    private String updateOrder(String sName) {
        String order = "9999";
        if (TextUtils.isEmpty(sName)) {
            order = "9999";
        } else {
            try {
                order = String.valueOf(Integer.valueOf(sName) - 1);
            } catch (NumberFormatException ne) {
            }
        }
        return order;
    }

    /**
     * A tap does nothing beyond a toast unless the software is downloaded. Otherwise the car's
     * details go in the bundle, SelectSoftVersionFragment replaces the container, and the header
     * switches from the area buttons to the title. onDestroyView reverses that header state.
     */
    private void clickToDiag(AdapterView<?> parent, int position) {
        CarIcon carIcon = (CarIcon) parent.getItemAtPosition(position);
        if (carIcon.getIsDownload()) {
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
        } else {
            NToast.shortToast(mContext, carIcon.getName()+ mContext.getString(R.string.software_not_download));
        }
    }

    private void clickToDiagFactoryPattern(AdapterView<?> parent, int position) {
        // In factory mode only the demo and EOBD2 software may be started
        CarIcon carIcon = (CarIcon) parent.getItemAtPosition(position);
        if (carIcon.getIsDownload()) {
            // The comparison ignores case, so package ids such as "DEMO" or "EOBD2" also pass.
            if (carIcon.getSoftPackageId().equalsIgnoreCase("demo")
                    || carIcon.getSoftPackageId().equalsIgnoreCase("eobd2")) {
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
            } else {
                NToast.longToast(mContext, getResources().getString(R.string.factory_restrict));
            }
        } else {
            NToast.shortToast(mContext,carIcon.getName()+ mContext.getString(R.string.software_not_download));
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        CarIcon carIcon = (CarIcon) parent.getItemAtPosition(position);
         String str = LangManager.getLanguage();
        if (str.equalsIgnoreCase("zh") == false) {
            NToast.shortToast(mContext, carIcon.getName(),
                    Gravity.CENTER);
        } else {
            NToast.shortToast(mContext, carIcon.getZhShowName(mContext),
                    Gravity.CENTER);
        }

        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tv_title.setVisibility(View.VISIBLE);
        radioGroup_head.setVisibility(View.GONE);
        LoadDialog.dismiss(mContext);
    }

    /**
     * Returns the given adapter unchanged, so each grid uses its CarIconAdapter directly.
     */
    public BaseAdapter showAsAnimator(GridView gridView, BaseAdapter mAdapter) {
        return mAdapter;
    }

    /**
     * Init remote try use helper
     */
    private void initRTUHelper() {
        // The helper's finishActivity closes the host activity.
        mRTUHelper = new RTUHelper(mContext) {
            @Override
            public void finishActivity() {
                getActivity().finish();
            }
        };
    }
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only a gain of focus while in touch mode is turned into a click; focus changes from keys
        // or trackball do not trigger one.
        if(hasFocus&& view.isInTouchMode()){
            view.performClick();
        }
    }

    /**
     * Runs on the caller's thread, the main thread when called from initViews or onResume. It
     * reads every area list, including reset, without updating the database.
     */
    private void getAllAreasCarList(){
        CarIconUtils carIconUtil = new CarIconUtils(mContext);
        chinaList = carIconUtil.getAreaCarList(CarIconUtils.CHINA, carSerialNo);
        asiaList = carIconUtil.getAreaCarList(CarIconUtils.ASIA, carSerialNo);
        euroList = carIconUtil.getAreaCarList(CarIconUtils.EUROPE, carSerialNo);
        usaList = carIconUtil.getAreaCarList(CarIconUtils.USA, carSerialNo);
        heavydutyList = carIconUtil.getAreaCarList( CarIconUtils.HEAVYDUTY, heavydutySerialNo);
        resetList = carIconUtil.getAreaCarList(CarIconUtils.RESET, carSerialNo);
    }

    /**
     * Page order is USA, Europe, Asia, China, then reset if shown, heavy-duty if shown, and
     * history if enabled. With car areas, heavy-duty and reset, the area pages are 0 to 5, so a
     * lastPosition above 5 resets to 0; without reset heavy-duty is page 4 and the limit is 4.
     */
    private void refreshMainView(){
        if (Tools.isShowCarArea(mContext) && Tools.isShowHeavyduty(mContext)) {
            pageViews.clear();
            pageViews.add(usaView);
            pageViews.add(euroView);
            pageViews.add(asiaView);
            pageViews.add(chinaView);

            if (Tools.isShowReset(mContext)) {
                pageViews.add(resetView);
                resetRadioButton.setVisibility(View.VISIBLE);
                if (lastPosition > 5) {
                    lastPosition = 0;
                }
            } else {
                resetRadioButton.setVisibility(View.GONE);
                if (lastPosition > 4) {
                    lastPosition = 0;
                }
            }
            pageViews.add(heavydutyView);

            chinaRadioButton.setVisibility(View.VISIBLE);
            asiaRadioButton.setVisibility(View.VISIBLE);
            euroRadioButton.setVisibility(View.VISIBLE);
            usaRadioButton.setVisibility(View.VISIBLE);
            heavydutyRbtn.setVisibility(View.VISIBLE);

        } else if (Tools.isShowCarArea(mContext) && !Tools.isShowHeavyduty(mContext)) {
            pageViews.clear();
            pageViews.add(usaView);
            pageViews.add(euroView);
            pageViews.add(asiaView);
            pageViews.add(chinaView);

            if (Tools.isShowReset(mContext)) {
                pageViews.add(resetView);
                resetRadioButton.setVisibility(View.VISIBLE);
                if (lastPosition > 4) {
                    lastPosition = 0;
                }
            } else {
                resetRadioButton.setVisibility(View.GONE);
                if (lastPosition > 3) {
                    lastPosition = 0;
                }
            }
            chinaRadioButton.setVisibility(View.VISIBLE);
            asiaRadioButton.setVisibility(View.VISIBLE);
            euroRadioButton.setVisibility(View.VISIBLE);
            usaRadioButton.setVisibility(View.VISIBLE);
            heavydutyRbtn.setVisibility(View.GONE);
        } else if (!Tools.isShowCarArea(mContext)) {
            // Only the heavy-duty area is shown
            pageViews.clear();
            pageViews.add(heavydutyView);

            chinaRadioButton.setVisibility(View.GONE);
            asiaRadioButton.setVisibility(View.GONE);
            euroRadioButton.setVisibility(View.GONE);
            usaRadioButton.setVisibility(View.GONE);
            resetRadioButton.setVisibility(View.GONE);
            heavydutyRbtn.setVisibility(View.VISIBLE);
            lastPosition = 0;
        }

        // History is always appended last, so its index is the page count minus one in every
        // layout.
        if (isEnableHistory) {
            pageViews.add(historyView);
            historyRadioButton.setVisibility(View.VISIBLE);
        } else {
            historyRadioButton.setVisibility(View.GONE);
        }

        // Every adapter gets its list, even for pages not in pageViews, so the lists are ready if
        // the layout changes later.
        asiaAdapter.setList(asiaList);
        asiaAdapter.notifyDataSetChanged();
        chinaAdapter.setList(chinaList);
        chinaAdapter.notifyDataSetChanged();
        euroAdapter.setList(euroList);
        euroAdapter.notifyDataSetChanged();
        usaAdapter.setList(usaList);
        usaAdapter.notifyDataSetChanged();
        heavydutyAdapter.setList(heavydutyList);
        heavydutyAdapter.notifyDataSetChanged();
        resetAdapter.setList(resetList);
        resetAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();

        // Setting the adapter again makes the pager rebuild its pages from the changed list.
        // setCheckedArea runs before setCurrentItem so buttons and preferences match the restored
        // page even when the item does not change and no onPageSelected fires.
        viewPager.setAdapter(mAdapter);
        setCheckedArea(lastPosition);
        viewPager.setCurrentItem(lastPosition);
    }
}
