/*
 * Shows three pull-to-refresh lists in a three-page ViewPager with tab headers: remote orders on
 * page 0, bound customers on page 1 and friends on page 2. Each load runs as a numbered request in
 * doInBackground, goes through GoloDBManager, and its result is stored in the shared running info
 * from getCallBack(). updateListView then repaints the header counts, unread badges and adapters
 * from that stored data. Push events from GoloOBManager and database callbacks from dbObserver
 * start more requests or refresh a list from the database. AsyLock entries, set when a load starts
 * and released in onSuccess or onFailure, stop the same load from running twice and hold back
 * database-driven refreshes while a table is being rewritten; observers are registered in
 * initializeControl and removed in removeListeners.
 */
package com.renvenix.x431pro.activity.golo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.im.db.GoloDBManager;
import com.renvenix.im.observer.DBObserver;
import com.renvenix.im.observer.GoloOBManager;
import com.renvenix.im.observer.GoloObServer;
import com.renvenix.im.observer.LoginStatusObserver;
import com.renvenix.im.provider.UserInfoCache;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseActivity;
import com.renvenix.x431pro.activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.x431pro.activity.golo.adapter.BindListAdapter;
import com.renvenix.x431pro.activity.golo.adapter.FriendsListAdapter;
import com.renvenix.x431pro.activity.golo.adapter.OrderListAdapter;
import com.renvenix.x431pro.activity.golo.function.UserDetailFragment;
import com.renvenix.x431pro.activity.golo.listenter.BindOnItemClick;
import com.renvenix.x431pro.activity.golo.listenter.FriendsOnItemClickListener;
import com.renvenix.x431pro.activity.golo.listenter.IntentChangeSubject;
import com.renvenix.x431pro.activity.golo.listenter.OnFaceTouchListener;
import com.renvenix.x431pro.activity.golo.listenter.OnSurfaceChangeListenter;
import com.renvenix.x431pro.activity.golo.listenter.OrderOnItemClickListenter;
import com.renvenix.x431pro.activity.golo.others.AsyLock;
import com.renvenix.x431pro.activity.golo.others.GoloTools;
import com.renvenix.x431pro.activity.golo.others.RemoteDiagCMDListener;
import com.renvenix.x431pro.activity.login.LoginFunction;
import com.renvenix.x431pro.module.golo.action.FriendAction;
import com.renvenix.x431pro.module.golo.model.CustomerInfo;
import com.renvenix.x431pro.module.golo.model.FriendInfo;
import com.renvenix.x431pro.module.golo.model.FriendListResponse;
import com.renvenix.x431pro.module.golo.model.GoloBindInfo;
import com.renvenix.x431pro.module.golo.model.GoloBindInfoResponse;
import com.renvenix.x431pro.module.golo.model.GoloRemoteOrderInfo;
import com.renvenix.x431pro.module.golo.model.GoloRemoteOrderResponse;
import com.renvenix.x431pro.module.golo.model.PidBytData;
import com.renvenix.x431pro.module.golo.model.PidBytResponse;
import com.renvenix.x431pro.module.golo.model.TimeComparator;
import com.renvenix.x431pro.module.golo.model.VerificationInfo;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.widget.badgeview.TipView;
import com.renvenix.x431pro.widget.button.MequeeTextView;
import com.renvenix.x431pro.widget.dialog.LoadDialog;
import com.renvenix.x431pro.widget.dialog.LoginDialog;
import com.renvenix.x431pro.widget.pulltorefresh.PullToRefreshListView;
import com.renvenix.x431pro.widget.sortlistview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pro模式下的互联功能
 *
 */
@SuppressLint("HandlerLeak")
public class ProGoloFragment extends BaseGoloFragment implements View.OnClickListener, OnSurfaceChangeListenter {

    public static final String TAG = "ProGoloFragment";

    /**
     * Page 0 of the pager. One OrderOnItemClickListenter handles its item clicks, pull-to-refresh
     * and long clicks.
     */
    public PullToRefreshListView orderListView;

    /**
     * Page 1 of the pager, filled from the bind list in the running info; the letter sidebar can
     * jump within it.
     */
    public PullToRefreshListView bindListView;

    /**
     * Page 2 of the pager, filled from the friend list in the running info; the letter sidebar can
     * jump within it.
     */
    public PullToRefreshListView friendsListView;

    private Context mContext;

    /**
     * Static, so it is shared by every instance. setNeedUpdate sets it, and onResume reads it once
     * and clears it before rebuilding the bind and friend lists.
     */
    private static boolean isNeedUpdate = false;

    /**
     * Static one-shot flag. onResume clears it and then starts a network friend reload (40021).
     */
    private static boolean isNeedUpdateFriend = false;
    
    // 搜索好友按钮
    public ImageView searchView;

    /**
     * Codes handled by mHandler. They must stay distinct from MSG_UPDATE_LIST, which is 0.
     */
    private final int MSG_UPDATA_CONFLICT_STATUS = 10;

    private final int MSG_GET_DATA_PUBID_FAIL = 11;

    private final int MSG_GET_DATA_FAIL = 12;

    /**
     * Tab headers for orders, bind and friends. selectLinear sets their activated state so that
     * only the selected one is marked.
     */
    private LinearLayout linearBind, linearAttention, linearOrder;

    /**
     * Header titles. updateListView and setBadgeView write text of the form "title(online/total)"
     * into them, and each one carries a TipView badge.
     */
    private MequeeTextView tvBind, tvAttention, tvButtonOrder;

    /**
     * Conflict hint whose visibility follows GoloTools.isConflict. It is checked again whenever
     * the login state changes to 0 or 2.
     */
    private TextView conflict_hit;

    private LoginDialog mLoginDialog = null;

    /**
     * Read from the "Customer_type" argument: "bunding_new" opens the bind page and "remote_req"
     * opens the order page; other values leave the page unchanged.
     */
    private String customer_type;

    /**
     * initViews rebuilds this list with three inflated pages. The index of each page equals the
     * list type that selectLinear stores.
     */
    private ArrayList<View> pageViews = new ArrayList<View>();

    /**
     * Letter index for the bind and friend lists. onPageSelected hides it on the order page.
     */
    private SideBar sidebarBind = null;

    private ViewPager viewPager = null;

    /**
     * Its arg1 carries the UI_SHOW_* flags that are passed on to updateListView.
     */
    private static final int MSG_UPDATE_LIST = 0;

    private ViewPagerAdapter mAdapter = null;

    private OrderListAdapter orderAdapter = null;

    private BindListAdapter bindAdapter = null;

    private FriendsListAdapter friendsListAdapter = null;

    // 侧边栏触摸时显示当前字母
    private TextView tvSidebar = null;

    /**
     * Turns push callbacks from GoloOBManager either into lock-guarded reload requests or into
     * direct database edits for a single record.
     */
    private GoloObServer goloObServer = new GoloObServer() {
        
        @Override
        public void remoteOrder(JSONObject values) {
            if (values == null) { // 无推送内容，重新获取订单列表
                requestCodeWithLock(40010);
            } else {
                try {
                    // Pushes that carry "acttype" are bind changes. diag_uid is stored in the
                    // running info first, because request 40005 reads it from there to fetch that
                    // one customer.
                    if (values.has("acttype")) {
                        String diag_uid = values.getString("diag_uid");
                        getCallBack().getGoloRunningInfo().setDiag_uid(diag_uid);
                        int acttype = values.getInt("acttype");
                        if (acttype == 0) {
                            // 0表示客户删除，删除本地匹配diag_uid的绑定记录
                            GoloDBManager.getInstance(mContext).deleteBindInfo(diag_uid);
                        } else if (acttype == 1) {
                            // 1表示客户删除后重新绑定。
                            request(40005);
                        } else {// 其他情况重新获取绑定列表
                            requestCodeWithLock(40002);
                        }
                    } else if (values.has("diag_id")) {// 处理订单status以及订单信息
                        if (values.has("status")) {// status为订单状态，需要与本地订单列表关联更新状态
                            int status = values.getInt("status");
                            String diagid = values.getString("diag_id");
                            // Looks up the pushed diag_id in the in-memory order list. Only a
                            // known order is edited in place; an unknown one triggers a full order
                            // reload.
                            GoloRemoteOrderInfo info = GoloTools.getOrderByID(diagid,
                                    getCallBack().getGoloRunningInfo().getOrderList());

                            if (info != null) {
                                // status为2时删除本地订单
                                if (status == 2) {
                                    GoloDBManager.getInstance(getActivity()).deleteOrderInfo(info);
                                } else {
                                    // The order model keeps its status as a string, so the int
                                    // from the push is turned into text before the database
                                    // update.
                                    info.setStatus(status + "");
                                    GoloDBManager.getInstance(getActivity()).updataOrderInfo(info);
                                }
                            } else {// 本地无此订单，更新本地订单列表
                                requestCodeWithLock(40010);
                            }
                        } else {// 订单信息，diag_id非空，status空，补充订单信息
                            // Both ids are stored in the running info before the order list is
                            // reloaded.
                            getCallBack().getGoloRunningInfo().setDiag_uid(values.getString("diag_uid"));
                            getCallBack().getGoloRunningInfo().setDiag_id(values.getString("diag_id"));
                            requestCodeWithLock(40010);
                        }
                    } else {// 无关键字，更新订单列表
                        requestCodeWithLock(40010);
                    }
                } catch (Exception e) {// Exception,更新订单列表
                    // A missing key or a wrong value type in the push ends up here, and the order
                    // list is still reloaded in full.
                    Log.e("Sanda", "remoteOrder e:" + e.getMessage());
                    requestCodeWithLock(40010);
                }
            }
        }

        @Override
        public void bindDev(JSONObject values) {
        }

        @Override
        public void attentionChange(JSONObject values) {
            // diag_uid相关关注状态更新
            try {
                // With "acttype" 1 the request is 40013, and any other case uses 40003. Neither
                // code is handled in this class's doInBackground, so both reach the base class
                // through its default branch.
                if (values.has("acttype")) {
                    getCallBack().getGoloRunningInfo().setDiag_uid(values.getString("diag_uid"));
                    if (values.getInt("acttype") == 1)
                        requestCodeWithLock(40013);
                    else
                        requestCodeWithLock(40003);
                } else
                    requestCodeWithLock(40003);
            } catch (JSONException e) {
                e.printStackTrace();
                requestCodeWithLock(40003);
            }
        }

        @Override
        public void newFriend() {
            // Copies the latest verification message and the unread verification count into the
            // friend row whose user ID is "friend_verification". It then asks dbObserver to reload
            // the friend list. Nothing happens if either the message or that row is missing.
            String userid = PreferencesManager.getInstance(mContext).get("user_id");
            VerificationInfo info = GoloDBManager.getInstance(mContext).getLastVerificationInfo(userid);
            // 更新对应的友苑列表
            FriendInfo friendinfo = friendsListAdapter.getItemByUserID("friend_verification");
            if (info != null) {
                if (friendinfo != null) {
                    friendinfo.setSignature(info.getContent());
                    friendinfo.setNoRead(GoloDBManager.getInstance(getActivity()).getUnreadVerificationCount(0, userid));
                    GoloDBManager.getInstance(mContext).updateFriendInfo(friendinfo);
                    dbObserver.refresh(8);
                }
            }
        }

        @Override
        public void notifyUnReadTip(int count) {
        }
    };

    // 登入登出处理
    private LoginStatusObserver loginStatusObserver = new LoginStatusObserver() {
        // Login states 0 and 2 both re-check the conflict hint, and other states are ignored. The
        // check is posted through mHandler, which drops it if the fragment is no longer added.
        @Override
        public void loginChange(int state) {
            if (state == 0) {
                mHandler.sendEmptyMessage(MSG_UPDATA_CONFLICT_STATUS);
            } else if (state == 2) {
                mHandler.sendEmptyMessage(MSG_UPDATA_CONFLICT_STATUS);
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // Must run before initViews, because it creates mRemoteDiagnoseHandleListener, which
        // initViews passes to the order click listener. In the reverse order that listener would
        // receive null.
        initializeControl();

        // Views are set up every time. The first data loads run only on a fresh start, not when
        // state is being restored.
        initViews();
        if (savedInstanceState == null) {

            // Only lists that are still null in the shared running info are loaded, so lists
            // already fetched for this session are reused.
            if (getCallBack().getGoloRunningInfo().getOrderList() == null) {
                request(40010);
            }

            if (getCallBack().getGoloRunningInfo().getFriendList() == null) {
                // When GoloTools.isNeedUpdate says so, the friend list comes from the network
                // (40021); otherwise it is read from the database (40020). The bind list below
                // follows the same pattern with 40002 and 40008.
                if (GoloTools.isNeedUpdate(3, getActivity())) {
                    request(40021);
                } else {
                    request(40020);
                }
            }

            if (getCallBack().getGoloRunningInfo().getBindInfoList() == null) {
                if (GoloTools.isNeedUpdate(1, getActivity())) {
                    request(40002);
                } else {
                    request(40008);
                }
            }

            // Arguments can open the fragment on the bind page or the order page, in the same way
            // as intentChangeObserver does for later intents.
            Bundle bundle = getArguments();
            if (bundle != null) {
                customer_type = bundle.getString("Customer_type");
                if ("bunding_new".equalsIgnoreCase(customer_type)) {
                    selectLinear(1);
                } else if ("remote_req".equalsIgnoreCase(customer_type)) {
                    selectLinear(0);
                }
            }
            // Puts the saved public account ID and name into UserInfoCache, with an empty middle
            // field.
            String id = PreferencesManager.getInstance(mContext).get("USER_PUBLIC_ID");
            String name = PreferencesManager.getInstance(mContext).get("USER_PUBLIC_NAME");
            UserInfoCache.getInstall(mContext, false).putInfo(id, "", name);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume, because onDestroyView may have cleared the
        // registration.
        getCallBack().setOnSurfaceChangeListenter(this);
        // 15 is binary 1111, so 15 & 1, 15 & 2 and 15 & 8 are all non-zero. This repaints orders,
        // bind and friends; bit 4 is not tested by updateListView.
        updateListView(15);
        // List type 0 (orders) uses sliding-menu touch mode 1 and the other pages use 2, matching
        // onPageSelected.
        if (getCallBack().getGoloRunningInfo().getListType() == 0) {
            ((BaseActivity) getActivity()).getSlidingMenu().setTouchModeAbove(1);
        } else {
            ((BaseActivity) getActivity()).getSlidingMenu().setTouchModeAbove(2);
        }
        if (isNeedUpdate) {
            isNeedUpdate = false;
            // Request 40018 only runs when a serial number was recorded through setSerial_NO.
            if (!TextUtils.isEmpty(getSerial_NO())) {
                request(40018);
            }
            if (dbObserver != null) {
                dbObserver.reshAllList();
            }
        }
        // 需要强制选中某个页面时，跳到该页面
        if (getCallBack().getGoloRunningInfo().getMustSelect() != -1) {
            selectLinear(getCallBack().getGoloRunningInfo().getMustSelect());
            getCallBack().getGoloRunningInfo().setMustSelect(-1);
        }
        if (viewPager != null) {
            viewPager.requestFocus();
        }
        if (isNeedUpdateFriend) {
            isNeedUpdateFriend = false;
            request(40021);
        }

    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // Each case returns the object that onSuccess casts under the same request code.
        // Lock-taking cases add their AsyLock entries first, and any code not listed here goes to
        // the base class.
        switch (requestCode) {
        case 40002: {
            // Locking 40008 as well makes dbObserver.refresh(2) skip reading the bind table while
            // it is being cleared and refilled. onSuccess and onFailure release both locks.
            AsyLock.putAsyLock(requestCode);
            AsyLock.putAsyLock(40008);
            if (getPublicIdIfNeeded()) {
                GoloBindInfoResponse res = getCallBack().getAction().getGoloBindInfo(
                        getCallBack().getGoloRunningInfo().getGoloPubID(), true);
                return getBindList(res);
            } else {
                // Without a public ID the result is an empty list rather than null, so onSuccess
                // stores an empty bind list.
                return new ArrayList<GoloBindInfo>();
            }
        }
        case 40005: {
            // Fetches only the customer whose diag_uid was stored by the push handler. Rows get
            // their thumb as face when the face is empty or "NULL", and are marked as new
            // customers before being inserted. The request takes no lock and returns null, and its
            // onSuccess case does nothing.
            GoloBindInfoResponse res = getCallBack().getAction().getSingleGoloBindInfo(
                    getCallBack().getGoloRunningInfo().getDiag_uid());
            if (res != null) {
                List<GoloBindInfo> bindList = res.getData();
                if (bindList != null && bindList.size() > 0) {
                    GoloBindInfo.filledData(bindList);
                    for (GoloBindInfo info : bindList) {
                        if (TextUtils.isEmpty(info.getFace()) || info.getFace().equalsIgnoreCase("NULL")) {
                            info.setFace(info.getThumb());
                        }
                        info.setIsNewCustomer(true);
                    }
                    GoloDBManager.getInstance(getActivity()).insertBindList(bindList);
                    if (goloObServer != null) {
                        dbObserver.refresh(2);
                    }
                }
            }
            return null;
        }
        case 40008: {
            // Reads the bind table only. If the list is empty, onSuccess escalates to the network
            // reload 40002.
            AsyLock.putAsyLock(requestCode);
            ArrayList<GoloBindInfo> bindlist = (ArrayList<GoloBindInfo>) GoloDBManager.getInstance(getActivity())
                    .getBindList();
            return bindlist;
        }
        case 40010: {
            AsyLock.putAsyLock(requestCode);
            // Orders come from two sources, each tagged, sorted by TimeComparator, marked for read
            // state, and then written into its own slice of the order table. With no public ID the
            // "public" slice is replaced by an empty list. When the public call returns null, that
            // slice is left as it was.
            List<GoloRemoteOrderInfo> remoteResult;
            if (!getPublicIdIfNeeded()) {
                remoteResult = new ArrayList<GoloRemoteOrderInfo>();
            } else {
                GoloRemoteOrderResponse pubRes = getCallBack().getAction().getRemoteOrderList(
                        getCallBack().getGoloRunningInfo().getGoloPubID());
                remoteResult = pubRes == null ? null : pubRes.getData();
            }
            if (remoteResult != null) {
                GoloTools.fillDiagType(remoteResult, "public");
                GoloRemoteOrderInfo.filledData(remoteResult);
                Collections.sort(remoteResult, new TimeComparator());
                GoloTools.setRemoteIsRead(remoteResult, getActivity());
                GoloDBManager.getInstance(getActivity()).replaceOrderList("public", remoteResult);
            }
            GoloRemoteOrderResponse req = getCallBack().getAction().getRemoteOrderTechList(
                    PreferencesManager.getInstance(getActivity()).get("user_id"));
            // The technician slice is replaced only when the response code is 0.
            if (req != null && req.getCode() == 0) {
                List<GoloRemoteOrderInfo> orderList = req.getData();
                GoloTools.fillDiagType(orderList, "tech");
                GoloRemoteOrderInfo.filledData(orderList);
                Collections.sort(orderList, new TimeComparator());
                GoloTools.setRemoteIsRead(orderList, getActivity());
                GoloDBManager.getInstance(getActivity()).replaceOrderList("tech", orderList);
            }
            // The merged table is returned even when both network calls failed, so the list shows
            // whatever rows are already stored.
            return GoloDBManager.getInstance(getActivity()).getOrderList();
        }
        case 40018: {
            // Applies the counter and serial that setSerial_NO accumulated, then resets both;
            // passing null sets diagUid_tipNum back to 0.
            GoloDBManager.getInstance(mContext).updateBindInfoTip(diagUid_tipNum, serial_no);
            setSerial_NO(null);
            return null;
        }
        case 40020: {
            AsyLock.putAsyLock(requestCode);
            List<FriendInfo> friendList = GoloDBManager.getInstance(getActivity()).getFriendList();
            // 本地列表为空或只有两条默认条目时，从网络更新
            if (friendList == null || friendList.size() <= 2) {
                request(40021);
            }
            return friendList;
        }
        case 40021: {
            // Locking 40020 as well makes dbObserver.refresh(8) skip reading the friend table
            // while it is being replaced.
            AsyLock.putAsyLock(requestCode);
            AsyLock.putAsyLock(40020);
            FriendAction action = new FriendAction(getActivity());
            FriendListResponse result = action.getFriendList();
            if (result != null) {
                List<FriendInfo> friendList = result.getData();
                if (friendList == null) {
                    friendList = new ArrayList<FriendInfo>();
                }
                // The two fixed rows are appended to every fetched list before filledData, so the
                // table always ends with them after a successful fetch.
                friendList.add(GoloTools.getCarTeamFriendInfo(getActivity()));
                friendList.add(GoloTools.getVerificationInfo(getActivity()));
                GoloTools.filledData(friendList);
                GoloDBManager.getInstance(getActivity()).replaceAndUpdateFriend(8, friendList,
                        getActivity());
                // Records which user the stored friend table belongs to.
                PreferencesManager.getInstance(getActivity()).put("CURRENT_PUBLIC_ATTENTION",
                        PreferencesManager.getInstance(getActivity()).get("user_id", ""));
                return GoloDBManager.getInstance(getActivity()).getFriendList();
            } else {
                // When there is no response, null is returned and onSuccess stores a null friend
                // list.
                return null;
            }
        }
        default: {
            return super.doInBackground(requestCode);
        }
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {

        case 40002: {
            // Releases the locks taken in doInBackground before the shared state is updated, so
            // later refreshes and requests are allowed again.
            AsyLock.removeAsyLock(requestCode);
            if (requestCode == 40002) {
                AsyLock.removeAsyLock(40008);
            }
            ArrayList<GoloBindInfo> infoList = (ArrayList<GoloBindInfo>) result;
            // A null result (no response) keeps the previous bind list, but the view is still
            // repainted and the current public ID is still saved.
            if (infoList != null) {
                getCallBack().getGoloRunningInfo().setBindInfoList(infoList);
            }
            bindListView.onRefreshComplete();
            updateListView(UI_SHOW_BIND);
            PreferencesManager.getInstance(mContext).put("CURRENT_PUBLIC_BIND",
                    getCallBack().getGoloRunningInfo().getGoloPubID());
            UserInfoCache.getInstall(getActivity(), false).loadList(2);
            break;
        }
        case 40005: {

            break;
        }

        case 40010: {
            AsyLock.removeAsyLock(requestCode);
            // Only shows a toast when the public ID is empty, "null" or "0", or when the result is
            // null. The list is stored and repainted in either case.
            checkRightResult(result);
            ArrayList<GoloRemoteOrderInfo> remoteUsersDate = (ArrayList<GoloRemoteOrderInfo>) result;
            getCallBack().getGoloRunningInfo().setOrderList(remoteUsersDate);
            orderListView.onRefreshComplete();
            updateListView(UI_SHOW_ORDER);
            break;
        }
        case 40006: {
            break;
        }
        case 40008: {
            AsyLock.removeAsyLock(requestCode);
            ArrayList<GoloBindInfo> infoList = (ArrayList<GoloBindInfo>) result;
            // An empty or missing local bind table falls back to the lock-guarded network reload.
            if (infoList != null && infoList.size() > 0) {
                getCallBack().getGoloRunningInfo().setBindInfoList(infoList);
                bindListView.onRefreshComplete();
                updateListView(UI_SHOW_BIND);
            } else {
                requestCodeWithLock(40002);
            }
            PreferencesManager.getInstance(mContext).put("CURRENT_PUBLIC_BIND",
                    getCallBack().getGoloRunningInfo().getGoloPubID());
            break;
        }

        case 40020:
        case 40021: {
            // Both friend loads share this handling. 40021 also releases the 40020 lock that it
            // took.
            AsyLock.removeAsyLock(requestCode);
            if (requestCode == 40021) {
                AsyLock.removeAsyLock(40020);
            }
            friendsListView.onRefreshComplete();
            List<FriendInfo> lists = (List<FriendInfo>) result;
            getCallBack().getGoloRunningInfo().setFriendList(lists);
            friendsListAdapter.refresh(lists);

            updateListView(UI_SHOW_FRIEND);
            UserInfoCache.getInstall(getActivity(), false).loadList(8);
            break;
        }
        default: {
            super.onSuccess(requestCode, result);
            break;
        }

        }
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object result) {
        // Releases the same locks that onSuccess would release, so a failed load does not block
        // later requests.
        super.onFailure(requestCode, errorCode, result);
        AsyLock.removeAsyLock(requestCode);
        if (requestCode == 40002) {
            AsyLock.removeAsyLock(40008);
        }
        if (requestCode == 40021) {
            AsyLock.removeAsyLock(40020);
        }
        // For error code -300 a login dialog is opened, unless one is already showing. A
        // successful login reloads bind, friends and orders through lock-guarded requests.
        if (-300 == errorCode) {
            if (mLoginDialog == null || !mLoginDialog.isShowing()) {
                mLoginDialog = new LoginFunction(getActivity()) {
                    @Override
                    public void onSuccess(int requestCode, Object result) {
                        super.onSuccess(requestCode, result);
                        ProGoloFragment.this.requestCodeWithLock(40002);
                        ProGoloFragment.this.requestCodeWithLock(40021);
                        ProGoloFragment.this.requestCodeWithLock(40010);
                    }
                }.showLoginDialog();
            }
        }
        switch (requestCode) {
        // The list whose reload failed stops its pull-to-refresh spinner.
        case 40010: {
            orderListView.onRefreshComplete();
            break;
        }
        case 40002: {
            bindListView.onRefreshComplete();
            break;
        }
        case 40021: {
            friendsListView.onRefreshComplete();
            break;
        }
        default: {

            break;
        }
        }
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout without attaching it; the parent adds it.
        return inflater.inflate(R.layout.golo_fragment_new, container, false);
    }

    @SuppressLint("InflateParams")
    private void initViews() {

        setTitle(R.string.tab_menu_golo);

        tvBind = (MequeeTextView) getActivity().findViewById(R.id.golo_title_bind);
        tvAttention = (MequeeTextView) getActivity().findViewById(R.id.golo_title_attention);
        tvButtonOrder = (MequeeTextView) getActivity().findViewById(R.id.golo_title_order);

        // Each badge is anchored to a header title so that it can show that list's unread count.
        badgeBind = new TipView(getActivity(), tvBind);
        badgeAttention = new TipView(getActivity(), tvAttention);
        badgeOrder = new TipView(getActivity(), tvButtonOrder);

        linearBind = (LinearLayout) getActivity().findViewById(R.id.linear_bind);
        linearAttention = (LinearLayout) getActivity().findViewById(R.id.linear_attention);
        linearOrder = (LinearLayout) getActivity().findViewById(R.id.linear_order);

        linearAttention.setOnClickListener(this);
        linearBind.setOnClickListener(this);
        linearOrder.setOnClickListener(this);

        // viewPager is still null here, so selectLinear only updates the headers and the stored
        // list type. The pager is later set to page 1.
        selectLinear(getCallBack().getGoloRunningInfo().getListType());

        getCallBack().setOnSurfaceChangeListenter(this);

        conflict_hit = (TextView) getActivity().findViewById(R.id.confict_hit);
        conflict_hit.setVisibility(GoloTools.isConflict(mContext) ? View.VISIBLE : View.GONE);

        viewPager = (ViewPager) getActivity().findViewById(R.id.golo_viewPager);

        /**
         * 以下三个listView分别对应三个订单 绑定和关注
         */
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The same page layout is inflated three times, and each copy is used as a
        // PullToRefreshListView below.
        pageViews = new ArrayList<View>();

        pageViews.add(inflater.inflate(R.layout.item_golo_viewpage, null));
        pageViews.add(inflater.inflate(R.layout.item_golo_viewpage, null));
        pageViews.add(inflater.inflate(R.layout.item_golo_viewpage, null));

        mAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(new GoloPageChangeListener());

        // Adapters start without data and receive their lists in updateListView.
        orderAdapter = new OrderListAdapter(mContext, null, mHandler);
        orderAdapter.setOnFaceTouchListener(faceTouchListener);
        orderListView = (PullToRefreshListView) pageViews.get(0);
        orderListView.setAdapter(orderAdapter);
        // A single listener object serves click, pull-to-refresh and long-click for the order
        // list. The long-click hook is attached only if the inner ListView exists.
        OrderOnItemClickListenter listener_order = new OrderOnItemClickListenter(mContext, getCallBack(),
                orderAdapter, mRemoteDiagnoseHandleListener);
        orderListView.setOnItemClickListener(listener_order);
        orderListView.setOnRefreshListener(listener_order);
        ListView lv = orderListView.getRefreshableView();
        if (lv != null) {
            lv.setOnItemLongClickListener(listener_order);
        }

        bindAdapter = new BindListAdapter(mContext, null, mHandler);
        bindAdapter.setOnFaceTouchListener(faceTouchListener);
        bindListView = (PullToRefreshListView) pageViews.get(1);
        bindListView.setAdapter(bindAdapter);
        BindOnItemClick listener_bind = new BindOnItemClick(mContext, getCallBack(), bindAdapter);
        bindListView.setOnItemClickListener(listener_bind);
        bindListView.setOnRefreshListener(listener_bind);

        friendsListAdapter = new FriendsListAdapter(mContext, null, mHandler);
        friendsListAdapter.setOnFaceTouchListener(faceTouchListener);
        friendsListView = (PullToRefreshListView) pageViews.get(2);
        friendsListView.setAdapter(friendsListAdapter);
        FriendsOnItemClickListener listener_friend = new FriendsOnItemClickListener(mContext, getCallBack(),
                friendsListAdapter);
        friendsListView.setOnItemClickListener(listener_friend);
        friendsListView.setOnRefreshListener(listener_friend);
        ListView lvFriend = friendsListView.getRefreshableView();
        if (lvFriend != null) {
            lvFriend.setOnItemLongClickListener(listener_friend);
        }

        // 默认显示绑定列表
        viewPager.setCurrentItem(1);

        sidebarBind = (SideBar) getActivity().findViewById(R.id.sidebar_list);
        tvSidebar = (TextView) getActivity().findViewById(R.id.sidebar_show);
        sidebarBind.setTextView(tvSidebar);
        // s.charAt(0) is the touched letter. The jump happens in the bind list when the list type
        // is 1, in the friend list when it is 2, and on the order page touching does nothing; a
        // position of -1 means no entry starts with that letter.
        sidebarBind.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                if (getCallBack().getGoloRunningInfo().getListType() == 1) {
                    if (bindAdapter != null) {
                        int position = bindAdapter.getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            bindListView.setSelection(position);
                        }
                    }
                } else if (getCallBack().getGoloRunningInfo().getListType() == 2) {
                    if (friendsListAdapter != null) {
                        int position = friendsListAdapter.getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            friendsListView.setSelection(position);
                        }
                    }
                }
            }
        });

        // The search icon belongs to the activity. It is shown here and hidden again in
        // onDestroyView, and tapping it pushes a SearchFriendFragment onto the stack.
        searchView = (ImageView) getActivity().findViewById(R.id.search_new);
        searchView.setVisibility(View.VISIBLE);
        // 添加好友
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SearchFriendFragment addUserFragment = new SearchFriendFragment();
                getCallBack().addFragmentStack(addUserFragment, SearchFriendFragment.class.getName(), true);
            }
        });
    }

    /**
     * Messages that arrive after the fragment is detached are dropped, so late network or database
     * callbacks do not touch views that are gone.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
            case MSG_UPDATA_CONFLICT_STATUS:
                if (getActivity() != null && !getActivity().isFinishing()) {
                    conflict_hit.setVisibility(GoloTools.isConflict(mContext) ? View.VISIBLE : View.GONE);
                }
                break;
            case MSG_GET_DATA_PUBID_FAIL: // 公共id无效
                LoadDialog.dismiss(getActivity());
                NToast.shortToast(mContext, R.string.customer_viplist_not_found);
                break;
            case MSG_GET_DATA_FAIL: // 获取数据失败
                LoadDialog.dismiss(getActivity());
                NToast.shortToast(mContext, R.string.get_data_fail);
                break;
            case MSG_UPDATE_LIST:
                // arg1 holds the UI_SHOW_* bits set by dbObserver.refresh.
                updateListView(msg.arg1);
                break;
            default:
                super.handleMessage(msg);
            }
        };
    };

    /**
     * Reacts to new intents published by IntentChangeSubject, switching pages with the same
     * "Customer_type" rules as the fragment arguments.
     */
    private Observer intentChangeObserver = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            if (data != null) {
                String type = ((Intent) data).getStringExtra("Customer_type");
                if ("bunding_new".equalsIgnoreCase(type)) {
                    selectLinear(1);
                } else if ("remote_req".equalsIgnoreCase(type)) {
                    selectLinear(0);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes every registration made in initializeControl. Without this, the singleton
        // subjects would keep calling into a destroyed fragment.
        removeListeners();
    }

    public void initializeControl() {
        // All of these are registrations with shared singletons, and removeListeners must undo
        // each one.
        GoloDBManager.getInstance(getActivity()).setObserver(getActivity(), dbObserver);
        IntentChangeSubject.getInstance().addObserver(intentChangeObserver);
        GoloOBManager.getInstance().addObserver(goloObServer);
        GoloOBManager.getInstance().addObserver(loginStatusObserver);
        setRemoteDiagnoseListener();
    }

    public void removeListeners() {
        GoloDBManager.getInstance(getActivity()).deleteObserver(mContext);
        IntentChangeSubject.getInstance().deleteObserver(intentChangeObserver);
        GoloOBManager.getInstance().deleteObserver(goloObServer);
        GoloOBManager.getInstance().deleteObserver(loginStatusObserver);
    }

    @Override
    public void onClick(View view) {
        // Each tab header selects its page. Index 0 is orders, 1 is bind and 2 is friends.
        switch (view.getId()) {
        case R.id.linear_order:
            selectLinear(0);
            viewPager.setCurrentItem(0);
            break;
        case R.id.linear_bind:
            selectLinear(1);
            viewPager.setCurrentItem(1);
            break;
        case R.id.linear_attention:
            selectLinear(2);
            viewPager.setCurrentItem(2);
            break;
        }
    }

    private void selectLinear(int select) {
        // A call made before initViews hits null headers. The exception is caught and only logged,
        // so no list type is stored in that case.
        try {
            linearOrder.setActivated(select == 0);
            linearBind.setActivated(select == 1);
            linearAttention.setActivated(select == 2);
            getCallBack().getGoloRunningInfo().setListType(select);
            if (viewPager != null) {
                viewPager.setCurrentItem(select);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求数据，该请求已加锁时不重复请求
     *
     * @param request
     *            请求码
     */
    @Override
    public void requestCodeWithLock(int request) {
        // A load that is already running for this code is skipped and only logged.
        if (AsyLock.isLocked(request)) {
            NLog.e("SandaAsyLock", "AsyLock.isLocked Code=" + request);
            return;
        }
        request(request);
    }

    /**
     * 初始化公共id
     *
     * @throws HttpException
     */
    public synchronized boolean getPublicIdIfNeeded() throws HttpException {
        // Returns true right away when a public ID is already cached. Otherwise it fetches one by
        // user ID and fails without storing anything if there is no response, no data, or an empty
        // or "null" ID. Example: pub_id "123" with pub_name "null" stores the name "123". The
        // method is synchronized, so only one thread at a time runs the check and fetch.
        if (!Tools.isNotNull(getCallBack().getGoloRunningInfo().getGoloPubID())) {
            String user_id = PreferencesManager.getInstance(mContext).get("user_id");
            PidBytResponse result = getCallBack().getAction().pidByt(user_id);
            if (result == null) {
                return false;
            }
            PidBytData data = result.getData();
            if (data == null) {
                return false;
            }
            String pub_id = result.getData().getPub_id();
            String pub_name = result.getData().getPub_name();
            if (TextUtils.isEmpty(pub_name) || "null".equalsIgnoreCase(pub_name)) {
                pub_name = pub_id;
            }
            if (TextUtils.isEmpty(pub_id) || "null".equalsIgnoreCase(pub_id)) {
                return false;
            }
            getCallBack().getGoloRunningInfo().setGoloPubID(pub_id);
            getCallBack().getGoloRunningInfo().setGoloPubName(pub_name);
            PreferencesManager.getInstance(mContext).put("USER_PUBLIC_ID", pub_id);
            PreferencesManager.getInstance(mContext).put("USER_PUBLIC_NAME", pub_name);
            return true;
        }
        return true;
    }

    /**
     * 分析返回的结果是否正确 1、公共id是否为空 2、返回的数据是否为空
     *
     * @param result
     *            返回的数据结果
     * @return 公共id有效且数据非空时返回true
     */
    private boolean checkRightResult(Object result) {
        // Reports failures only through handler messages. A bad public ID takes priority over a
        // null result.
        String pubID = getCallBack().getGoloRunningInfo().getGoloPubID();
        if (TextUtils.isEmpty(pubID) || "null".equalsIgnoreCase(pubID) || "0".equals(pubID)) {
            mHandler.sendEmptyMessage(MSG_GET_DATA_PUBID_FAIL);
        } else {
            if (result == null) {
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * A null response returns null, so onSuccess keeps the previous list. Otherwise table 2 is
     * cleared and refilled with the filtered list, and the list is read back from the database, so
     * callers get the stored rows rather than the raw response.
     */
    private List<GoloBindInfo> getBindList(GoloBindInfoResponse res) {
        if (res == null) {
            return null;
        } else {
            List<GoloBindInfo> bindList = res.getData();
            if (bindList != null) {
                GoloBindInfo.filledData(bindList);
            }
            GoloDBManager.getInstance(getActivity()).deleteTableList(2);
            GoloDBManager.getInstance(getActivity()).insertBindList(GoloTools.filterBindList(bindList));
            // 刷新绑定列表
            GoloDBManager.getInstance(getActivity()).updateBindList(mContext);
            bindList = GoloDBManager.getInstance(getActivity()).getBindList();
            return bindList;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the activity-level search icon that initViews made visible.
        searchView.setVisibility(View.GONE);
        // The page that replaced this one may have registered itself already.
        if (getCallBack().getSurfaceChangeListenter() == this) {
            getCallBack().setOnSurfaceChangeListenter(null);
        }
    }

    @Override
    public void showSubFragment(int type, int position, Object result, int currentIndex) {
        selectLinear(type);
    }

    @Override
    public void updateSurfaceChangeHandler(Message msg) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Applies the stored tab selection again after a configuration change.
        super.onConfigurationChanged(newConfig);
        selectLinear(getCallBack().getGoloRunningInfo().getListType());
    }

    @Override
    public String getSurfaceType() {
        return ProGoloFragment.class.getName();
    }

    /**
     * Pending serial number and a counter of how many times it was set since the last reset.
     * Example: setSerial_NO("A") then setSerial_NO("B") gives tipNum 2 and serial "B", and request
     * 40018 then passes (2, "B") and resets both.
     */
    private static String serial_no = "";
    public static int diagUid_tipNum = 0;

    private TipView badgeAttention;
    private TipView badgeBind;
    private TipView badgeOrder;

    /**
     * Writes "title(online/total)" into the header, shows the unread count on the badge and
     * returns that count. A null list shows "(0/0)" and 0.
     */
    private int setBadgeView(List<? extends CustomerInfo> customerList, MequeeTextView textView, TipView tipView, String title) {
        int unreadCount = 0;
        if (customerList == null) {
            textView.setText(title + "(0/0)");
            tipView.show(unreadCount);
        } else {
            textView.setText(title + "(" + GoloTools.getOnlineNumber(customerList) + "/"
                    + customerList.size() + ")");
            unreadCount = GoloTools.getAllUnreadCount(customerList);
            tipView.show(unreadCount);
        }
        return unreadCount;
    }

    public static String getSerial_NO() {
        return serial_no;
    }

    /**
     * A non-null value increments the counter, and null resets it to 0. The serial is stored in
     * both cases.
     */
    public static void setSerial_NO(String sn) {
        if (sn != null) {
            diagUid_tipNum++;
        } else {
            diagUid_tipNum = 0;
        }
        serial_no = sn;
    }

    /**
     * Repaints all three lists from the running info. Any exception, for example when views are
     * not built yet, is only logged.
     */
    @Override
    public void clearData() {
        try {
            updateListView(15);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isNeedUpdate() {
        return isNeedUpdate;
    }

    /**
     * Read and cleared in onResume, so setting it takes effect on the next resume.
     */
    public static void setNeedUpdate(boolean needUpdate) {
        isNeedUpdate = needUpdate;
    }

    /**
     * Keeps the headers, the stored list type, the sliding-menu touch mode and the sidebar in step
     * with the page the user swiped to.
     */
    public class GoloPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int index, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {
            selectLinear(index);
            if (index == 0) {
                ((BaseActivity) getActivity()).getSlidingMenu().setTouchModeAbove(1);
                if (sidebarBind != null) {
                    sidebarBind.setVisibility(View.GONE);
                }
            } else {
                ((BaseActivity) getActivity()).getSlidingMenu().setTouchModeAbove(2);
                if (sidebarBind != null) {
                    sidebarBind.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Tapping an avatar opens UserDetailFragment with the target ID, roles, bind flag and serial.
     * The verification row and the ID "666666" are ignored.
     */
    private OnFaceTouchListener faceTouchListener = new OnFaceTouchListener() {

        @Override
        public void onTouchListener(String roles, String targetID, boolean isBind, String serialNum) {
            if (targetID.equalsIgnoreCase("friend_verification")) {
                return;
            }
            if (targetID.equalsIgnoreCase("666666")) {
                return;            
            }
            UserDetailFragment userDetail = new UserDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("target_id", targetID);
            bundle.putString("roles", roles);
            bundle.putBoolean("isbind", isBind);
            bundle.putString("serialnum", serialNum);
            userDetail.setArguments(bundle);
            getCallBack().addFragmentStack(userDetail, UserDetailFragment.class.getName(), true);

        }

    };

    public static boolean isNeedUpdateFriend() {
        return isNeedUpdateFriend;
    }

    /**
     * Read and cleared in onResume, which then starts a network friend reload.
     */
    public static void setNeedUpdateFriend(boolean isNeedUpdateFriend) {
        ProGoloFragment.isNeedUpdateFriend = isNeedUpdateFriend;
    }

    // 刷新UI的标志位：订单、绑定、友苑
    private static final int UI_SHOW_ORDER = 1;// 订单
    /**
     * The flag values are separate bits so they can be combined. For example 1 | 2 = 3 repaints
     * orders and bind in one call.
     */
    private static final int UI_SHOW_BIND = 2;// 绑定
    private static final int UI_SHOW_FRIEND = 8;// 友苑
    /**
     * Last unread count of each list. The total sent at the end of updateListView also includes
     * the cached counts of lists that were not repainted in that call.
     */
    int unread_order;
    int uread_bind;
    int uread_attention;

    /**
     * Each flag bit repaints one list from the running info. Afterwards the sum of all three
     * unread counts is sent to GoloOBManager. Example: updateListView(2) recomputes uread_bind and
     * sends unread_order + uread_bind + uread_attention using the older order and friend values.
     */
    public void updateListView(int showUIFlag) {
        if ((showUIFlag & UI_SHOW_ORDER) == UI_SHOW_ORDER) {
            List<GoloRemoteOrderInfo> orderList = getCallBack().getGoloRunningInfo().getOrderList();
            if (orderList == null) {
                // A null order list shows "(0/0)" and counts no unread orders.
                tvButtonOrder.setText(getString(R.string.remot_ordered_txt) + "(0/0)");
                unread_order = 0;
            } else {
                tvButtonOrder.setText(getString(R.string.remot_ordered_txt) + "("
                        + GoloTools.getOrderListOnlineNum(orderList) + "/" + orderList.size() + ")");
                unread_order = GoloTools.getRemoteUnreadCount(orderList);
            }
            badgeOrder.show(unread_order);
            orderAdapter.refresh(orderList);
        }
        if ((showUIFlag & UI_SHOW_BIND) == UI_SHOW_BIND) {
            List<GoloBindInfo> bindList = getCallBack().getGoloRunningInfo().getBindInfoList();
            uread_bind = setBadgeView(bindList, tvBind, badgeBind, getString(R.string.bind_customer_txt));
            bindAdapter.refresh(bindList);
        }
        if ((showUIFlag & UI_SHOW_FRIEND) == UI_SHOW_FRIEND) {
            List<FriendInfo> attentionList = getCallBack().getGoloRunningInfo().getFriendList();
            uread_attention = GoloTools.getFriendUnreadCount(attentionList);
            badgeAttention.show(uread_attention);
            friendsListAdapter.refresh(attentionList);
        }
        GoloOBManager.getInstance().notifyTipNum(unread_order + uread_bind + uread_attention);
    }

    /**
     * change and reshAllList both ask the database to update the bind and friend lists. refresh
     * copies one table into the running info and posts a repaint through mHandler. Types 1, 2 and
     * 8 match the UI_SHOW_* flags.
     */
    private DBObserver dbObserver = new DBObserver() {
        @Override
        public void change() {
            GoloDBManager.getInstance(getActivity()).updateBindList(mContext);
            GoloDBManager.getInstance(getActivity()).updateFriendList(mContext);
        }

        @Override
        public void reshAllList() {
            GoloDBManager.getInstance(getActivity()).updateBindList(mContext);
            GoloDBManager.getInstance(getActivity()).updateFriendList(mContext);
        }

        @Override
        public void refresh(int listtype) {
            switch (listtype) {
            case 1:
                getCallBack().getGoloRunningInfo().setOrderList(
                        GoloDBManager.getInstance(getActivity()).getOrderList());
                mHandler.obtainMessage(MSG_UPDATE_LIST, UI_SHOW_ORDER, 0).sendToTarget();
                break;
            case 2:
                // Skipped while 40002 or 40008 holds the 40008 lock. Success of that load repaints
                // the bind list itself.
                if (!AsyLock.isLocked(40008)) {
                    getCallBack().getGoloRunningInfo().setBindInfoList(
                            (ArrayList<GoloBindInfo>) GoloDBManager.getInstance(getActivity()).getBindList());
                    mHandler.obtainMessage(MSG_UPDATE_LIST, UI_SHOW_BIND, 0).sendToTarget();
                }
                break;
            case 8:
                // Skipped while 40020 or 40021 holds the 40020 lock. That load's onSuccess
                // repaints the friend list.
                if (!AsyLock.isLocked(40020)) {
                    getCallBack().getGoloRunningInfo().setFriendList(
                            GoloDBManager.getInstance(getActivity()).getFriendList());
                    mHandler.obtainMessage(MSG_UPDATE_LIST, UI_SHOW_FRIEND, 0).sendToTarget();
                }
                break;
            }
        }
    };

    /**
     * A single-thread executor, so tasks submitted to it run one at a time in submission order. It
     * is handed to the remote diagnosis listener.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private RemoteDiagCMDListener mRemoteDiagnoseHandleListener = null;

    /**
     * The public ID is read from the running info on each call, so an ID fetched later by
     * getPublicIdIfNeeded is seen without rebuilding the listener.
     */
    private void setRemoteDiagnoseListener() {
        mRemoteDiagnoseHandleListener = new RemoteDiagCMDListener(getActivity(), getCallBack().getAction(),
                mExecutorService) {
            public String getPubID() {
                return ProGoloFragment.this.getCallBack().getGoloRunningInfo().getGoloPubID();
            }
        };
    }
}
