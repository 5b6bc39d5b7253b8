/*
 * Renders each row as a horizontal set of text cells, one per bean. Each cell's width is the scale
 * percentage for its column applied to the screen width, with 1 px gray dividers between cells.
 * Cells are rebuilt on every bind. An optional translation map replaces titles, and itemIsActive
 * highlights one row, with −1 meaning none.
 */
package com.renvenix.x431pro.activity.diagnose.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.padII.R;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;

import java.util.ArrayList;

/**
 * 本Adapter用于特殊功能列表，各列之间以分隔线隔开
 *
 */
public class SpeciaFunctionListViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<ArrayList<BasicSpeciaFunctionBean>> list;
    private int itemIsActive = -1;
    ViewHolder viewHolder = null;
    private Context mContext;
    /**
     * Percent width for each column index; it needs at least as many entries as the longest row
     * has cells.
     */
    int[] scale;
    int mScreenWidth;
    private SerializableMap translationMap;

    public SpeciaFunctionListViewAdapter(ArrayList<ArrayList<BasicSpeciaFunctionBean>> list, Context context, int[] scale, int screenWidth) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        mContext = context;
        this.scale = scale;
        mScreenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listview_speciafunction, null);
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.item_specia_layout);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still holds the previous position's cells, so they are cleared before the
        // new ones are added.
        viewHolder.layout.removeAllViews();
        ArrayList<BasicSpeciaFunctionBean> mData = list.get(position);
        for (int i = 0; i < mData.size(); i++) {
            TextView tv = new TextView(mContext);
            // A missing or empty translation falls back to the raw title.
            if (translationMap != null && translationMap.getMap() != null) {
                String tranTitle = (String) translationMap.getMap().get(mData.get(i).getTitle());
                if (!TextUtils.isEmpty(tranTitle)) {
                    tv.setText(tranTitle);
                } else {
                    tv.setText(mData.get(i).getTitle());
                }
            } else {
                tv.setText(mData.get(i).getTitle());
            }
           
            // For example, a scale of 25 on a 1280 px screen gives 0.25 × 1280 = 320 px, and the
            // cast drops any fraction.
            float s = (float) scale[i] / 100;
            float fWidth = s * mScreenWidth;
            int iWidth = (int) fWidth;
            tv.setTextAppearance(mContext,
                    R.style.ListViewStyle_Item_TextView_speciafunction);
            LinearLayout.LayoutParams viewWH = new LinearLayout.LayoutParams(iWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 15 above and 15 below each cell.
            viewWH.setMargins(0, 15, 0, 15);
            tv.setLayoutParams(viewWH);
            viewHolder.layout.addView(tv);
            // Dividers go only between cells, never after the last, and are 1 px wide and full
            // height.
            if (i < mData.size() - 1) {
                View view = new View(mContext);
                view.setBackgroundColor(0xffe6e6e6);
                view.setLayoutParams(new LinearLayout.LayoutParams(1,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                viewHolder.layout.addView(view);
            }
        }
        // 对被选择项进行照明激活操作
        if (itemIsActive == position)
            convertView.setActivated(true);
        else
            convertView.setActivated(false);

        return convertView;
    }

    class ViewHolder {
        String id;
        LinearLayout layout;
    }

    /**
     * Replaces rows and column widths together, so the widths match the new columns.
     */
    public void updateList(ArrayList<ArrayList<BasicSpeciaFunctionBean>> list, int[] scale) {
        this.list = list;
        this.scale = scale;
        notifyDataSetChanged();
    }

    // 判断哪个item应该被激活
    public void setItemIsActive(int position) {

        this.itemIsActive = position;
        notifyDataSetChanged();
    }

    public int getItemSelect() {

        return itemIsActive;
    }

    public SerializableMap getTranslationMap() {
        return translationMap;
    }

    /**
     * Does not refresh; the new map applies at each row's next bind.
     */
    public void setTranslationMap(SerializableMap translationMap) {
        this.translationMap = translationMap;
    }
}
