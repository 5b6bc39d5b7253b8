/*
 * Hosts a tabbed page in one container: three tab bars switch between a warning page, a history
 * page and a message page, and a fourth index shows a web report page that only showSubFragment
 * opens. Taps go from onClick to selectLinear, which marks the active bar, records tabShow and
 * calls showGoloFragment. showGoloFragment hides the existing pages and drops any report page in
 * one transaction, then adds or shows the chosen page. Messages from the host's surface-change
 * callback and from the login observer pass through mHandler to refresh the message counter and
 * the conflict notice. The page registers as listener and observer while its view exists and
 * unregisters both in onDestroyView, where it also removes its child pages.
 */
package com.renvenix.x431pro.activity.golo;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.framework.utils.NToast;
import com.renvenix.im.ProMessageFragment;
import com.renvenix.im.observer.GoloOBManager;
import com.renvenix.im.observer.LoginStatusObserver;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.listenter.OnParentListener;
import com.renvenix.x431pro.activity.golo.listenter.OnSurfaceChangeListenter;
import com.renvenix.x431pro.activity.golo.listenter.onGoloDataListenter;
import com.renvenix.x431pro.activity.golo.others.GoloTools;
import com.renvenix.x431pro.activity.golo.tab.GoloHistoryFragment;
import com.renvenix.x431pro.activity.golo.tab.WarnTipFragment;
import com.renvenix.x431pro.activity.golo.tab.WebHistoryReportFragment;
import com.renvenix.x431pro.activity.login.LoginFunction;
import com.renvenix.x431pro.module.golo.model.ReportHistoryInfo;
import com.renvenix.x431pro.widget.dialog.LoginDialog;

import java.util.List;

import message.model.ChatRoom;

/**
 * The surface-change methods let the host forward messages to this page, and the OnParentListener
 * methods (showSubFragment and the history list accessors) let other code switch tabs and share
 * the history list.
 */
@SuppressLint("HandlerLeak")
public class TabSubjectFragment extends BaseGoloFragment implements View.OnClickListener, OnSurfaceChangeListenter, OnParentListener {

    // 顶部警告布局
    private WarnTipFragment remindFragment = null;
    // 消息
    private ProMessageFragment messageFragment = null;
    // 游龙门户WebView界面
    private WebHistoryReportFragment webReportFragment = null;
    // 历史
    private GoloHistoryFragment historyFragment = null;
    /**
     * This one arguments instance is handed to the warning, history and message pages, and the
     * message page's extra keys are written into it too.
     */
    private Bundle bundle = null;
    // 更新顶部动态数据接口
    private onGoloDataListenter dataCallback = null;
    // 初始化时，默认显示
    private int tabShow = 0;

    // 开启远程控制
    private boolean isLaunchRemote = false;

    /**
     * Only stored and returned for other pages through setHistortList and getHistoryList; nothing
     * here reads it otherwise.
     */
    private List<ReportHistoryInfo> list = null;
    private LinearLayout linearTip;// 选项卡顶端显示
    private LinearLayout linearRemote; // 远程诊断
    private LinearLayout linearMessage; // 消息
    private TextView tvTip;
    /**
     * reportUrl and backflag come from showSubFragment for index 3 and go to the report page under
     * "urlkey" and "flag".
     */
    private String reportUrl = null;
    private int backflag = -1;
    // 群组名称
    private String chatName = null;
    private TextView conflict_hit;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs on a fresh start and when restored from saved state alike: the views, the
        // title and the login observer belong to this view's lifetime.
        bundle = getArguments();
        // getInt returns 0 when "tabshow" is absent, so the warning tab opens by default. When
        // arguments are given, they are expected to carry a ChatRoom under "ChatRoom".
        if (bundle != null) {
            tabShow = bundle.getInt("tabshow");
            ChatRoom group = (ChatRoom) bundle.get("ChatRoom");
            chatName = group.getName();
        }
        initView();
        if (!TextUtils.isEmpty(chatName)) {
            setTitle(chatName);
        }
        // Tab pages restored from saved state are taken off: selectLinear builds the tab anew.
        for (Fragment page; (page = fragmentManager.findFragmentById(R.id.golo_fragment_container)) != null; ) {
            fragmentManager.beginTransaction().remove(page).commit();
            fragmentManager.executePendingTransactions();
        }
        // This must come after initView, because selectLinear marks the tab bars that initView
        // looks up.
        selectLinear(tabShow);

        // The matching deleteObserver call is in onDestroyView, so the observer lives exactly as
        // long as this view.
        GoloOBManager.getInstance().addObserver(loginStatusObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This registers again on resume because the host keeps a single listener, which another
        // page may have taken while this one was in the background.
        getCallBack().setOnSurfaceChangeListenter(this);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.person_bind_fragment, container, false);
    }

    /**
     * what 0 carries unread and total message counts in arg1 and arg2; what 1 re-checks the
     * conflict notice. The isAdded check drops messages that arrive after detach, when getString
     * would throw.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isAdded()) return;
            switch (msg.what) {
                case 0:
                    // 未读消息个数
                    int unread_msg_count = msg.arg1;
                    // 全部消息个数
                    int total_msg_count = msg.arg2;
                    // For example, arg1 = 3 and arg2 = 10 show the tip text followed by "(3/10)".
                    // A total of 0 shows "(0/0)" whatever arg1 holds.
                    if (total_msg_count > 0) {
                        tvTip.setText(getString(R.string.tip_txt) + "(" + unread_msg_count + "/" + total_msg_count + ")");
                    } else {
                        tvTip.setText(getString(R.string.tip_txt) + "(0/0)");
                    }
                    break;
                case 1:
                    conflict_hit.setVisibility(GoloTools.isConflict(mContext) ? View.VISIBLE : View.GONE);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * The views are found through the activity's window, so they must exist by the time
     * onActivityCreated runs.
     */
    private void initView() {
        tvTip = (TextView) getActivity().findViewById(R.id.golo_title_tip);

        linearTip = (LinearLayout) getActivity().findViewById(R.id.linear_tip);
        linearRemote = (LinearLayout) getActivity().findViewById(R.id.linear_remote);
        linearMessage = (LinearLayout) getActivity().findViewById(R.id.linear_message);

        linearTip.setOnClickListener(this);
        linearRemote.setOnClickListener(this);
        linearMessage.setOnClickListener(this);

        getCallBack().setOnSurfaceChangeListenter(this);

        conflict_hit = (TextView) getActivity().findViewById(R.id.confict_hit);
        conflict_hit.setVisibility(GoloTools.isConflict(mContext) ? View.VISIBLE : View.GONE);
    }

    /**
     * An index outside 0 to 3 only hides the current pages and commits. Pages 0 to 2 are created
     * once and then only hidden or shown, which keeps their state between tab switches.
     */
    public void showGoloFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction, index);
        switch (index) {
            case 0:
                if (remindFragment == null) {
                    remindFragment = new WarnTipFragment();
                    remindFragment.setArguments(bundle);
                    transaction.add(R.id.golo_fragment_container, remindFragment);
                } else {
                    transaction.show(remindFragment);
                }
                tabShow = index;
                break;
            case 1:
                if (historyFragment == null) {
                    historyFragment = new GoloHistoryFragment();
                    historyFragment.setArguments(bundle);
                    transaction.add(R.id.golo_fragment_container, historyFragment);
                } else {
                    transaction.show(historyFragment);
                }
                break;
            case 2:
                if (messageFragment == null) {
                    messageFragment = new ProMessageFragment();
                    // These extras go into the shared bundle before the new message page gets it,
                    // and the flag is cleared because the new page receives it through its
                    // arguments.
                    bundle.putBoolean("LaunchRemote", isLaunchRemote);
                    bundle.putInt("launch_model", 1);
                    bundle.putInt("roles", 32);
                    messageFragment.setArguments(bundle);
                    transaction.add(R.id.golo_fragment_container, messageFragment);
                    isLaunchRemote = false;
                } else {
                    transaction.show(messageFragment);
                    // A message page that already exists gets the remote request through
                    // requestControl instead.
                    if (isLaunchRemote) {
                        messageFragment.requestControl();
                        isLaunchRemote = false;
                    }
                }
                break;
            case 3:
                if (webReportFragment != null) {
                    transaction.remove(webReportFragment);
                    webReportFragment = null;
                }
                // A new report page is built every time with the stored url and flag, so no
                // earlier report stays on screen.
                webReportFragment = new WebHistoryReportFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("urlkey", reportUrl);
                bundle2.putInt("flag", backflag);
                webReportFragment.setBundle(bundle2);
                transaction.add(R.id.golo_fragment_container, webReportFragment);
                break;
        }

        transaction.commit();
    }

    /**
     * The report page is removed rather than hidden, so leaving it discards it, and returning to
     * it means building it anew.
     */
    private void hideFragment(FragmentTransaction transaction, int index) {
        if (remindFragment != null) {
            transaction.hide(remindFragment);
        }
        if (historyFragment != null) {
            transaction.hide(historyFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (webReportFragment != null) {
            transaction.remove(webReportFragment);
            webReportFragment = null;
        }

    }

    /**
     * Position 3, the report page, leaves all three bars unmarked.
     */
    private void selectLinear(int position) {
        linearTip.setActivated(position == 0);
        linearRemote.setActivated(position == 1);
        linearMessage.setActivated(position == 2);

        tabShow = position;
        showGoloFragment(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_tip:
                selectLinear(0);
                break;
            case R.id.linear_remote:
                selectLinear(1);
                break;

            case R.id.linear_message:
                selectLinear(2);
                break;
            default:
                break;
        }

        // 关闭软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The page that replaced this one may have registered itself already.
        if (getCallBack().getSurfaceChangeListenter() == this) {
            getCallBack().setOnSurfaceChangeListenter(null);
        }
        GoloOBManager.getInstance().deleteObserver(loginStatusObserver);
        removeAllFragment();

    }

    @Override
    public String getSurfaceType() {
        return TabSubjectFragment.class.getName();
    }

    @Override
    public void updateSurfaceChangeHandler(Message msg) {
        // The host's Message is handed to mHandler, so its what value picks the case there.
        mHandler.sendMessage(msg);
    }

    /**
     * Nothing is removed while the activity is finishing. Any exception from the transaction is
     * logged and swallowed, so teardown carries on.
     */
    private void removeAllFragment() {
        try {
            if (getActivity().isFinishing()) {
                Log.e("Sanda", "Activity is Finishing!");
                return;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (remindFragment != null) {
                transaction.remove(remindFragment);
                remindFragment = null;
            }
            if (historyFragment != null) {
                transaction.remove(historyFragment);
                historyFragment = null;
            }
            if (messageFragment != null) {
                transaction.remove(messageFragment);
                messageFragment = null;
            }
            transaction.commit();
        } catch (Exception e) {
            Log.e("Sanda", "removeAllFragment Error:" + e.toString());
        }

    }

    @Override
    public void requestCodeWithLock(int requestCode) {
    }

    @Override
    public void showSubFragment(int index, int requstCode, Object obj, int isHistory) {
        // A request code of -100 is ignored. Every other call recomputes isLaunchRemote: for
        // example, showSubFragment(2, 0, null, 0) sets it to true and opens the message tab, while
        // any other index clears it.
        if (requstCode != -100) {
            // 远程尝试接通，打开会话
            isLaunchRemote = (index == 2 && requstCode == 0);
            if (index == 3) {
                reportUrl = (String) obj;
                backflag = isHistory;
                // An empty url shows a toast and leaves the current tab unchanged.
                if (TextUtils.isEmpty(reportUrl)) {// 读取数据失败
                    Context ctx = getActivity();
                    NToast.shortToast(ctx, R.string.get_data_fail);

                } else {
                    selectLinear(index);
                }
            } else {
                selectLinear(index);
            }
        }
    }

    @Override
    public void setHistortList(List<ReportHistoryInfo> list) {
        this.list = list;
    }

    @Override
    public List<ReportHistoryInfo> getHistoryList() {
        return this.list;
    }

    private LoginDialog mLoginDialog = null;
    // 游龙登录状态监听
    private LoginStatusObserver loginStatusObserver = new LoginStatusObserver() {

        @Override
        public void loginChange(int statues) {

            // Status 2 queues a conflict refresh through the handler and opens a login dialog
            // unless one is already showing. Status 0 updates the notice directly. Other values do
            // nothing.
            if (statues == 2) {
                mHandler.obtainMessage(1).sendToTarget();
                if (mLoginDialog != null && mLoginDialog.isShowing()) {// 登录框已显示，则返回
                } else {
                    LoginFunction mLoginFunction = new LoginFunction(getActivity()) {
                        @Override
                        public void onSuccess(int PCode, Object object) {
                            super.onSuccess(PCode, object);
                        }
                    };
                    // The dialog is kept in a field so that repeated notifications do not stack
                    // further dialogs.
                    mLoginDialog = mLoginFunction.showLoginDialog();
                }

            } else if (statues == 0) {
                try {
                    conflict_hit.setVisibility(GoloTools.isConflict(mContext) ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    Log.e("Sanda", "TabSubject e:" + e.getMessage());
                    // If the direct update fails, the same refresh is retried through the handler,
                    // where the isAdded check applies.
                    mHandler.obtainMessage(1).sendToTarget();
                    e.printStackTrace();

                }

            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This rebuilds the stored tab. For index 3, a new report page is created from the last
        // reportUrl and backflag.
        selectLinear(tabShow);
    }

    @Override
    public void clearData() {
    }
}
