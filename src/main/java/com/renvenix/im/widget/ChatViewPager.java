/*
 * A plain ViewPager subclass that adds no behavior; both constructors pass through, the second for
 * inflation from layout XML.
 */
package com.renvenix.im.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The pages of the chat's face and "more" grids. */
public class ChatViewPager extends ViewPager {

    public ChatViewPager(Context context) {
        super(context);
    }

    public ChatViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
