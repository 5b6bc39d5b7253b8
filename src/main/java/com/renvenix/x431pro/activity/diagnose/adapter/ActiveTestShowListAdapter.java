/*
 * Shows the data rows of an active test as a list with title, value and unit, and every list
 * handed in is first run through MeasureConversion with the app's measure setting. A title is
 * replaced by its translation when translationMap holds a non-empty entry for it. One row at a
 * time can be marked active through setCheck or setItemIsActive, and getView shows that row with
 * setActivated. Separately, a per-row selection flag list is built once in the constructor,
 * changed by the select-all, page-select and invert calls, and read back as a count or as a string
 * of 1s and 0s.
 */
package com.renvenix.x431pro.activity.diagnose.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.padII.R;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.utils.conversion.MeasureConversion;

import java.util.ArrayList;
import java.util.List;

/**
 * 主动测试数据
 */
public class ActiveTestShowListAdapter extends BaseAdapter {
    /**
     * Selection flags are kept apart from mlist; initCheckBox fills one per row when the adapter is
     * made. While this list is empty, every selection method does nothing and getMaskString
     * returns "".
     */
    private List<Boolean> mIsSelect = new ArrayList<Boolean>(); // 初始化
    private LayoutInflater inflater;
    private String mCurrentActiveType = "";
    /**
     * Index of the row drawn as activated. -1 matches no position, so no row is activated until
     * setCheck or setItemIsActive sets it.
     */
    private int itemIsActive = -1;
    private List<BasicDataStreamBean> mlist;
    private Context mContext;
    private SerializableMap translationMap = null;

    public void setTranslationMap(SerializableMap translationMap) {
        this.translationMap = translationMap;
    }

    class ViewHolder {
        CheckBox checkBox;
        TextView title;
        TextView value;
        TextView unit;
        String id;
    }

    ViewHolder viewHolder = null;

    public ActiveTestShowListAdapter(String type, ArrayList<BasicDataStreamBean> list, Context context) {
        super();
        this.inflater = LayoutInflater.from(context);
        mCurrentActiveType = type;
        mContext = context;
        // The adapter keeps and shows the converted list, not the caller's list.
        mlist = MeasureConversion.convertMeasure(Tools.getApplicationMeasuresion(mContext), list);
        initCheckBox(mlist);
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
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
            convertView = inflater.inflate(R.layout.item_list_activetest, null);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_list_select);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.value = (TextView) convertView.findViewById(R.id.value);
            viewHolder.unit = (TextView) convertView.findViewById(R.id.unit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String title = mlist.get(position).getTitle();
        // The title falls back to the raw text when no map is set, when its inner map is null, or
        // when the entry is null or empty.
        if (translationMap != null && translationMap.getMap() != null) {
            String str = (String) translationMap.getMap().get(title);
            if (!TextUtils.isEmpty(str)) {
                viewHolder.title.setText(str);
            } else {
                viewHolder.title.setText(title);
            }
        } else {
            viewHolder.title.setText(title);
        }

        viewHolder.id = mlist.get(position).getId();
        viewHolder.value.setText(mlist.get(position).getValue());
        viewHolder.unit.setText(mlist.get(position).getUnit());
        if (!mlist.get(position).getUnit().equals("")) {
            if (mCurrentActiveType.equals("610")) {
            } else {
            }
        }
        // Activated state is set both ways on every bind, because a reused view would otherwise
        // keep the state of the row it last showed.
        if (itemIsActive == position) {
            convertView.setActivated(true);
        } else {
            convertView.setActivated(false);
        }
        return convertView;
    }

    public void updateList(List<BasicDataStreamBean> list) {
        // Only the row data is replaced. The selection flags keep the size set at construction, so
        // getMaskString and getselectNum still cover that many rows.
        mlist = MeasureConversion.convertMeasure(Tools.getApplicationMeasuresion(mContext), list);
        notifyDataSetChanged();
    }

    private void initCheckBox(List<BasicDataStreamBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // One false flag is added per row. A null or empty list leaves mIsSelect empty.
                mIsSelect.add(false);
            }
        }
    }

    /**
     * which must be a valid index into mlist, or get throws. A row without a title is not marked.
     */
    public void setCheck(int which) {
        if (!mlist.get(which).getTitle().equals("")) {
            itemIsActive = which;
            notifyDataSetChanged();
        }
    }

    /**
     * 判断指定的哪一项 已被选中
     *
     * @param position
     * @return
     */
    private boolean isSelectItem(int position) {

        if (mIsSelect != null && mIsSelect.size() > 0) {
            // position must be below the flag count, or get throws.
            return mIsSelect.get(position);
        } else {
            return false;
        }

    }

    /**
     * 全选或全取消
     *
     * @param isItemChecked 全选或全取消
     */
    public void setAllItemChecked(boolean isItemChecked) {

        if (mIsSelect != null && mIsSelect.size() > 0) {
            for (int i = 0; i < mIsSelect.size(); i++) {
                mIsSelect.set(i, isItemChecked);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * 选中指定的项
     *
     * @param firstItem 指定位的第一项
     * @param lastItem  指定位的最后一项
     */
    public void selectPageItem(int firstItem, int lastItem) {

        if (mIsSelect != null && mIsSelect.size() > 0) {
            // Flags from firstItem through lastItem inclusive are set, clipped to the flag count:
            // with 10 flags, selectPageItem(8, 12) sets flags 8 and 9. Flags outside the range
            // keep their value and are not cleared.
            for (int i = firstItem; i < mIsSelect.size(); i++) {
                if (i > lastItem)
                    break;
                mIsSelect.set(i, true);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * 反选
     */
    public void antiSelectItem() {

        if (mIsSelect != null && mIsSelect.size() > 0) {
            for (int i = 0; i < mIsSelect.size(); i++) {
                mIsSelect.set(i, !mIsSelect.get(i));
            }
            notifyDataSetChanged();
        }

    }

    public String getMaskString() {

        StringBuilder str = new StringBuilder();
        // One character is added per flag in row order, so flags [true, false, true] give "101".
        for (int i = 0; i < mIsSelect.size(); i++) {
            str.append(isSelectItem(i) ? "1" : "0");
        }
        return str.toString();
    }

    /**
     * 获取选中的条目数
     */
    public int getselectNum() {
        int selectNum = 0;
        // Counts the true flags, so [true, false, true] gives 2.
        for (int i = 0; i < mIsSelect.size(); i++) {
            if (isSelectItem(i)) {
                selectNum++;
            }
        }
        return selectNum;
    }

    public void setItemIsActive(int itemIsActive) {
        this.itemIsActive = itemIsActive;
        notifyDataSetChanged();
    }

    /**
     * 重新刷新列表
     */
    public void reUpdateList() {
        try {
            // Converts the current rows again with the present measure setting. If conversion
            // throws, mlist is never assigned and keeps its old rows, and the error is only
            // logged.
            mlist = MeasureConversion.convertMeasure(Tools.getApplicationMeasuresion(mContext), mlist);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Sanda", "reUpdateList:" + e.getMessage());
        }
    }

}
