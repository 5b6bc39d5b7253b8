/*
 * Hosts the Golo screens as fragments swapped into one container, starting with ProGoloFragment on
 * a fresh launch. Fragments register themselves as listeners through the InfaceFragmentParent
 * setters, and the activity forwards key events, activity results and new intents to them. A
 * shared GoloAction and GoloRunningInfo are created lazily and handed to any fragment that asks. A
 * broadcast receiver is registered in onCreate and unregistered in onDestroy. It opens chat,
 * sub-list or verification fragments, or clears state on logout.
 */
package com.renvenix.x431pro.activity.golo;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.renvenix.im.ProMessageFragment;
import com.renvenix.im.handler.NoticeMessageHandler;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseActivity;
import com.renvenix.x431pro.activity.golo.listenter.InfaceFragmentParent;
import com.renvenix.x431pro.activity.golo.listenter.IntentChangeSubject;
import com.renvenix.x431pro.activity.golo.listenter.OnActivityResultListenter;
import com.renvenix.x431pro.activity.golo.listenter.OnGoloKeyDownListener;
import com.renvenix.x431pro.activity.golo.listenter.OnSurfaceChangeListenter;
import com.renvenix.x431pro.activity.golo.listenter.onGoloDataListenter;
import com.renvenix.x431pro.activity.golo.others.GoloIntentFilter;
import com.renvenix.x431pro.common.CommonTools;
import com.renvenix.x431pro.module.golo.GoloRunningInfo;
import com.renvenix.x431pro.module.golo.action.GoloAction;

import message.model.ChatRoom;

/**
 * Golo 界面管理类，Golo的主界面入口
 *
 */
@SuppressLint("HandlerLeak")
public class GoloActivity extends BaseActivity implements onGoloDataListenter,
        InfaceFragmentParent {

    /**
     * Both are created on first use by getAction and getGoloRunningInfo; the logout broadcast
     * drops goloInfo so the next call builds a fresh one.
     */
    private GoloAction goloAction = null;
    private GoloRunningInfo goloInfo = null;
    /**
     * Each slot holds one listener set by a hosted fragment; a new registration replaces the
     * previous one, and any slot may be null.
     */
    private OnSurfaceChangeListenter onSurfaceChangeListenter = null;
    private OnGoloKeyDownListener onGoloKeyDownListener = null;
    private OnActivityResultListenter onActivityResultListenter = null;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A registered result listener may consume the key event first; returning true skips
        // normal dispatch, including onKeyDown.
        if (onActivityResultListenter != null) {
            if (onActivityResultListenter
                    .dispatchFragmentKeyEvent(event)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_fragment);
        registerBroadcastReceiver();
        // On recreation the FragmentManager restores the existing fragments, so the start fragment
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            Intent intent = getIntent();
            String type = null;
            if (intent != null) {
                try {
                    type = intent.getStringExtra("Customer_type");
                } catch (NullPointerException e) {
                }
            }
            // The Customer_type extra is passed on as it is and is null when the intent lacks it.
            bundle.putString("Customer_type", type);
            addFragment(ProGoloFragment.class.getName(), bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBroadcastReceiver in onCreate.
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard only when a view has focus, since the window token comes from
        // that view.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the running activity go to the IntentChangeSubject observers
        // instead of being handled here.
        IntentChangeSubject.getInstance().notifyObservers(intent);
    }

    @Override
    public GoloAction getAction() {
        if (goloAction == null)
            goloAction = new GoloAction(this);
        return goloAction;
    }

    @Override
    public GoloRunningInfo getGoloRunningInfo() {
        if (goloInfo == null)
            goloInfo = new GoloRunningInfo();
        return goloInfo;
    }

    @Override
    public void setGoloRunningInfo(GoloRunningInfo info) {
        goloInfo = info;
    }


    @Override
    public void setOnSurfaceChangeListenter(OnSurfaceChangeListenter listenter) {
        this.onSurfaceChangeListenter = listenter;
    }

    @Override
    public OnSurfaceChangeListenter getSurfaceChangeListenter() {
        return onSurfaceChangeListenter;
    }

    @Override
    public void setOnGoloKeyDownListener(OnGoloKeyDownListener listener) {
        onGoloKeyDownListener = listener;
    }

    /**
     * Replaces whatever fragment is in the container. Back navigation can return to the replaced
     * fragment only when isSurface is true. commitAllowingStateLoss lets this run from the
     * broadcast receiver after the state is saved, where commit would throw.
     */
    @Override
    public void addFragmentStack(Fragment newFragment, String name, boolean isSurface) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.layout_fragment_contanier, newFragment);
        if (isSurface) {
            ft.addToBackStack(name);
        }
        ft.commitAllowingStateLoss();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("Sanda", "action=" + action);
            // Opens the chat for the ChatRoom extra unless NoticeMessageHandler reports that chat
            // as already alive, so a second copy is not stacked.
            if (action.equalsIgnoreCase("ShowMessageFragment")) {
                Bundle bundle = new Bundle();
                ChatRoom room = (ChatRoom) intent.getExtras().get("ChatRoom");
                if (!NoticeMessageHandler.getInstall(mContext).isChatAlive(
                        room.getId())) {
                    bundle.putParcelable("ChatRoom", room);
                    bundle.putInt("launch_model", 0);
                    ProMessageFragment fragment = new ProMessageFragment();
                    fragment.setArguments(bundle);
                    addFragmentStack(fragment,
                            ProMessageFragment.class.getName(), true);
                }
            } else if (action.equalsIgnoreCase("showSubFragment")) {
                // subtype defaults to 1 when absent.
                int listType = intent.getExtras().getInt("subtype", 1);
                // If the Golo main fragment is the current surface, it switches its own sub-list.
                if (onSurfaceChangeListenter != null
                        && onSurfaceChangeListenter.getSurfaceType()
                        .equalsIgnoreCase(ProGoloFragment.class.getName())) {
                    onSurfaceChangeListenter.showSubFragment(listType, -100, null, -1);
                } else {
                    try {
                        int backCount = getFragmentManager().getBackStackEntryCount();
                        // Otherwise the choice is stored in the shared running info and the back
                        // stack is popped. Values above 2 fall back to 1, so subtype 5 stores 1
                        // and subtype 0 stores 0.
                        if (backCount > 0) {
                            Log.e("Sanda", "showSubFragment setListType");
                            getGoloRunningInfo().setListType(listType <= 2 ? listType : 1);
                            getGoloRunningInfo().setMustSelect(listType <= 2 ? listType : 1);
                            getFragmentManager().popBackStack();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Sanda", "showSubFragment=" + e.getMessage());
                        // If that fails, a new ProGoloFragment replaces the container without a
                        // back-stack entry; subtype 0 maps to remote_req and any other value to
                        // bunding_new.
                        Bundle bc = new Bundle();
                        bc.putString("Customer_type",
                                listType == 0 ? "remote_req" : "bunding_new");
                        ProGoloFragment pgf = new ProGoloFragment();
                        pgf.setArguments(bc);
                        addFragmentStack(pgf, ProGoloFragment.class.getName(), false);
                    }
                }
            } else if (action.equalsIgnoreCase("logout")) {
                // On logout the running info is forgotten so later calls start fresh, and the
                // current surface is told to clear its data and stop its polling requests.
                goloInfo = null;
                if (onSurfaceChangeListenter != null) {
                    onSurfaceChangeListenter.clearData();
                    onSurfaceChangeListenter.requestCodeWithLock(40002);// 停止好友列表轮询列表信息
                    onSurfaceChangeListenter
                            .requestCodeWithLock(40021);// 停止添加好友请求轮询
                    onSurfaceChangeListenter
                            .requestCodeWithLock(40010);// 停止获取群组列表轮询
                    Log.i("Sanda", "onSurfaceChangeListenter != null");
                } else {
                    Log.i("Sanda", "onSurfaceChangeListenter == null");
                }
            } else if (action.equalsIgnoreCase("friend_verification")) {
                // Pushes the verification screen with a back-stack entry.
                VerificationFragment friend = new VerificationFragment();
                addFragmentStack(friend, VerificationFragment.class.getName(), true);
            }
        }
    };

    private void registerBroadcastReceiver() {
        IntentFilter myIntentFilter = new GoloIntentFilter();
        CommonTools.registerAppReceiver(this, mReceiver, myIntentFilter); // 注册广播
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A registered Golo key listener gets the key first; true means it consumed the key and
        // the default handling, such as back, is skipped.
        if (onGoloKeyDownListener != null) {
            if (onGoloKeyDownListener.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setOnFragmentResultListenter(OnActivityResultListenter l) {
        onActivityResultListenter = l;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When a fragment has registered for results, it gets them in place of the activity's
        // default handling.
        if (onActivityResultListenter != null) {
            onActivityResultListenter.onFragmentResult(requestCode, resultCode,
                    data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void removeListener(long keyCode) {
        // Clears the result listener only if its key code matches, so a fragment removing itself
        // cannot unregister a listener that another fragment set later.
        if (onActivityResultListenter != null) {
            if (onActivityResultListenter.getKeyCode() == keyCode) {
                onActivityResultListenter = null;
            }
        }
    }

}
