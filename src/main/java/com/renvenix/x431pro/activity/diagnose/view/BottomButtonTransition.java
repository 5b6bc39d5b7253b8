/*
 * Builds a new LayoutTransition and gives each of its four types back the animator it already
 * holds. The constants 0 to 3 are CHANGE_APPEARING, CHANGE_DISAPPEARING, APPEARING and
 * DISAPPEARING.
 */
package com.renvenix.x431pro.activity.diagnose.view;

import android.animation.LayoutTransition;

public class BottomButtonTransition {

    public static LayoutTransition getLayoutTransition(Object functionObj) {
        LayoutTransition mTransition = new LayoutTransition();

        // Reapply the default animators of each transition type
        mTransition.setAnimator(2, mTransition.getAnimator(2));
        mTransition.setAnimator(0, mTransition.getAnimator(0));
        mTransition.setAnimator(3, mTransition.getAnimator(3));
        mTransition.setAnimator(1, mTransition.getAnimator(1));
        return mTransition;
    }

}
