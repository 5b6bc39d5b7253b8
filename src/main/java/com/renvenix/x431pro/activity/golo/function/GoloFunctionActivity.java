/*
 * Chooses its screen from the intent action: either a video player, or a fragment container filled
 * with the page for that action. Pages enter through addFragmentStack, which replaces the
 * container's content and pushes to the back stack only when asked. For remote software selection,
 * the activity watches the back stack; when it empties, it returns the remote diagnosis bundle
 * from goloInfo if the selection flag is 1, then finishes. Fragments share goloInfo through its
 * getter and setter.
 */
package com.renvenix.x431pro.activity.golo.function;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseActivity;
import com.renvenix.x431pro.activity.golo.listenter.OnGoloKeyDownListener;
import com.renvenix.x431pro.activity.golo.listenter.OnSurfaceChangeListenter;
import com.renvenix.x431pro.activity.golo.listenter.onGoloDataListenter;
import com.renvenix.x431pro.common.RemoteDiagObserve;
import com.renvenix.x431pro.module.golo.GoloRunningInfo;
import com.renvenix.x431pro.module.golo.action.GoloAction;

import message.model.MessageObj;

/**
 * The golo functions that open in their own screen. ACTION_VIDEO_PLAY plays the video of a chat
 * message (extra "BUNDLE" holds "MEDIA", a MessageObj): its local file, or else its address.
 * ACTION_APPRAISE shows the review of the order of extra "id" (AppraiseFragment).
 * ACTION_REPORT_FILE picks a report file (ReportFileFragment; the result's extra "file" is its
 * path). ACTION_SELECT_REMOTE_SOFT picks the vehicle software of a remote diagnosis
 * (SelectRemoteDiagSoftFragment): once one is chosen the result's extras are its bundle
 * (softpackageid, carname, carname_zh, versionlist, areaId).
 */
public class GoloFunctionActivity extends BaseActivity implements onGoloDataListenter {
    public static final String ACTION_APPRAISE = "ACTION_APPRAISE";
    public static final String ACTION_REPORT_FILE = "ACTION_REPORT_FILE";
    public static final String ACTION_SELECT_REMOTE_SOFT = "ACTION_SELECT_REMOTE_SOFT";

    private GoloRunningInfo goloInfo = new GoloRunningInfo();
    private OnSurfaceChangeListenter surfaceChangeListenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        if ("ACTION_VIDEO_PLAY".equals(action)) {
            setContentView(R.layout.aamsg_im_message_video);
            // Neither the bundle nor the parcelable is checked, so the intent must carry both.
            MessageObj media = getIntent().getBundleExtra("BUNDLE").getParcelable("MEDIA");
            VideoView video = (VideoView) findViewById(R.id.im_message_video);
            video.setMediaController(new MediaController(this));
            // A non-empty local path is used first; otherwise the message's uri string is parsed.
            if (!TextUtils.isEmpty(media.getFilePath())) {
                video.setVideoPath(media.getFilePath());
            } else {
                video.setVideoURI(Uri.parse(media.getUri()));
            }
            video.start();
        } else if (savedInstanceState == null) {
            setContentView(R.layout.layout_common_fragment);
            if (ACTION_APPRAISE.equals(action)) {
                AppraiseFragment appraise = new AppraiseFragment();
                Bundle bundle = new Bundle();
                bundle.putString(AppraiseFragment.BUNDLEKEY_ID, getIntent().getStringExtra("id"));
                appraise.setBundle(bundle);
                // false keeps the review page as the stack's base, with no back-stack entry.
                addFragmentStack(appraise, AppraiseFragment.class.getName(), false);
            } else if (ACTION_REPORT_FILE.equals(action)) {
                addFragmentStack(new ReportFileFragment(), ReportFileFragment.class.getName(), false);
            } else if (ACTION_SELECT_REMOTE_SOFT.equals(action)) {
                // The flag is cleared before the picker opens, so a value left by an earlier pick
                // cannot produce a result.
                RemoteDiagObserve.setSelectBack(0);
                // The choice pops it from the stack: then the chosen software goes back.
                getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        // Back also pops the picker, and unless the flag was set to 1 the activity
                        // then finishes with no result.
                        if (getFragmentManager().getBackStackEntryCount() == 0) {
                            if (RemoteDiagObserve.getSelectBack() == 1) {
                                // The extras come from goloInfo as it is at this moment, which
                                // fragments can replace through setGoloRunningInfo.
                                setResult(RESULT_OK, new Intent().putExtras(goloInfo.getRemoteDiagBundle()));
                            }
                            finish();
                        }
                    }
                });
                // Unlike the other pages, this one is pushed with a back-stack entry, so popping
                // it fires the listener above.
                addFragmentStack(new SelectRemoteDiagSoftFragment(), SelectRemoteDiagSoftFragment.class.getName(), true);
            }
        }
    }

    @Override
    public void addFragmentStack(Fragment fragment, String tag, boolean replace) {
        android.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Replace rather than add, so the container holds one page at a time.
        ft.replace(R.id.layout_fragment_contanier, fragment);
        if (replace) {
            ft.addToBackStack(tag);
        }
        // Allowing state loss means a commit made after the state is saved does not throw, but
        // such a change can be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public OnSurfaceChangeListenter getSurfaceChangeListenter() {
        return surfaceChangeListenter;
    }

    @Override
    public void setOnSurfaceChangeListenter(OnSurfaceChangeListenter listener) {
        surfaceChangeListenter = listener;
    }

    @Override
    public void setGoloRunningInfo(GoloRunningInfo info) {
        goloInfo = info;
    }

    @Override
    public GoloRunningInfo getGoloRunningInfo() {
        return goloInfo;
    }

    @Override
    public GoloAction getAction() {
        // Makes a new action object on every call; nothing is cached.
        return new GoloAction(this);
    }

    @Override
    public void setOnGoloKeyDownListener(OnGoloKeyDownListener keyDown) {
    }
}
