/*
 * Swaps a fresh fragment of one class into the data-stream container each time its bottom-bar tab
 * is chosen, and removes that fragment when the tab is left. Selection first runs an optional
 * action, then instantiates the fragment with the stored arguments. It then gives selector
 * fragments the shared selection recorder and links key-down fragments both ways with a partner
 * set beforehand. mFragment holds only the latest instance, which is the one unselection removes.
 */
package com.renvenix.x431pro.activity.diagnose.listenter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.datastream.BottomActionBar;
import com.renvenix.x431pro.activity.diagnose.datastream.ICallKeyDownFragment;
import com.renvenix.x431pro.activity.diagnose.datastream.IDataStreamSelectionRecorder;
import com.renvenix.x431pro.activity.diagnose.datastream.IDataStreamSelector;

public class TabListener<T extends Fragment> implements BottomActionBar.TabListener {

    private final Activity mActivity;
    private Fragment mFragment;
    private final Class<T> mClass;
    private final Bundle mArgs;
    /**
     * Optional; runs at the start of every selection, before the new fragment exists.
     */
    private Runnable mPostAction;
    private IDataStreamSelectionRecorder mRecorder = null;//数据流选择记录器

    /**
     * Partner linked to each new key-down fragment; it must be set before selection to take
     * effect.
     */
    private ICallKeyDownFragment mCallKeyDownFragment = null;

    public TabListener(Activity activity, Class<T> _class, Bundle args, Runnable postAction, IDataStreamSelectionRecorder recorder) {
        mActivity = activity;
        mClass = _class;
        mArgs = args;
        mPostAction = postAction;
        mRecorder = recorder;
    }

    public TabListener(Activity activity, Class<T> _class, Runnable postAction, IDataStreamSelectionRecorder recorder) {
        // Passes null arguments, so fragments are instantiated without a Bundle.
        this(activity, _class, null, postAction, recorder);
    }

    public void setCallKeyDownFragment(ICallKeyDownFragment f) {
        mCallKeyDownFragment = f;
    }

    @Override
    public void onTabSelected(BottomActionBar.Tab tab, FragmentTransaction ft) {
        if (mPostAction != null) {
            mPostAction.run();
        }
        mFragment = Fragment.instantiate(mActivity, mClass.getName(), mArgs);
        ft.replace(R.id.datastream_container, mFragment);
        if (mFragment instanceof IDataStreamSelector)
            ((IDataStreamSelector) mFragment).setRecorder(mRecorder);

        if (mFragment instanceof ICallKeyDownFragment) {
            if (mCallKeyDownFragment != null) {
                mCallKeyDownFragment.setFragment((ICallKeyDownFragment) mFragment);
                ((ICallKeyDownFragment) mFragment).setFragment(mCallKeyDownFragment);
            }
        }
    }

    @Override
    public void onTabUnselected(BottomActionBar.Tab tab, FragmentTransaction ft) {
        // Null only before the first selection, so nothing is removed then.
        if (mFragment != null)
            ft.remove(mFragment);
    }

    @Override
    public void onTabReselected(BottomActionBar.Tab tab, FragmentTransaction ft) {
        // Reselecting removes the current fragment and swaps in a fresh instance.
        onTabUnselected(tab, ft);
        onTabSelected(tab, ft);
    }
}
