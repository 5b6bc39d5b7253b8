/*
 * A badge that starts hidden and shows a positive count as its text, hiding itself again for zero
 * or negative counts.
 */
package com.renvenix.x431pro.widget.badgeview;

import android.content.Context;
import android.view.View;

import com.renvenix.padII.R;

public class TipView extends BadgeView {

    public TipView(Context context, View view) {
        super(context, view);
        setBadgePosition(6);
        setBackgroundResource(R.drawable.bg_title_tip);
        setTextSize(getResources().getInteger(R.integer.golo_title_textsize));
        // Stays hidden until show(int) is called with a count above zero.
        hide();
    }
    public void show(int number){
        if(number > 0){
            setText(number+"");
            show();
        }else{
            hide();
        }
    }
}
