/*
 * Supplies one ImageView per page for a dot indicator, swapping in the drawable of the active
 * position; setItemIsActive redraws the whole list.
 */
package com.renvenix.x431pro.activity.diagnose.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvenix.padII.R;

/** The page indicator: one dot a page, the dot of the active page highlighted. */
public class ImagePageAdapter extends BaseAdapter {
    private final Context mContext;
    private final int count;
    private int itemIsActive = 0;

    public ImagePageAdapter(Context context, int count) {
        mContext = context;
        this.count = count;
    }

    public void setItemIsActive(int position) {
        itemIsActive = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an ImageView. With count 3 and itemIsActive 1
        // the middle dot gets the pressed image; an active position of count or more highlights
        // none.
        ImageView dot = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        dot.setImageResource(position == itemIsActive ? R.drawable.btn_selectpage_press : R.drawable.btn_selectpage_normal);
        return dot;
    }
}
