/*
 * Supplies bold text buttons, one per bean title, for a Gallery, with each view wrapping its
 * content. updateList replaces the list and refreshes only when the size differs or a title at the
 * same index differs, so repeated identical lists do not rebuild the views.
 */
package com.renvenix.x431pro.activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.padII.R;

import java.util.ArrayList;

public class SpeciaFunctionButtonAdapter extends BaseAdapter {
    ArrayList<BasicButtonBean> activeTestButton = null;
    ViewHolder viewHolder = null;
    private LayoutInflater inflater;

    public SpeciaFunctionButtonAdapter(Context mContext, ArrayList<BasicButtonBean> activeTestButton) {
        this.activeTestButton = activeTestButton;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return activeTestButton == null ? 0 : activeTestButton.size();
    }

    /**
     * Returns the position itself, not the bean, so callers look the bean up by index.
     */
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

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_button_activetest, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.title.getPaint().setFakeBoldText(true);// 设置粗体显示
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(activeTestButton.get(position).getTitle());
        // Every bound view gets Gallery layout params that wrap its content, whether or not it was
        // recycled.
        Gallery.LayoutParams layoutParams = new Gallery.LayoutParams(
                Gallery.LayoutParams.WRAP_CONTENT,
                Gallery.LayoutParams.WRAP_CONTENT);
        convertView.setLayoutParams(layoutParams);
        return convertView;
    }

    class ViewHolder {
        TextView title;
    }

    /**
     * Requires the current list to be non-null. If the sizes match and every title matches
     * pairwise, the old list is kept and any other changed fields in the new beans are ignored.
     * For example, three beans with the same three titles cause no refresh.
     */
    public void updateList(ArrayList<BasicButtonBean> activeTestButton) {
        if (this.activeTestButton.size() == activeTestButton.size()) {
            for (int i = 0; i < this.activeTestButton.size(); i++) {
                if (!this.activeTestButton.get(i).getTitle()
                        .equals(activeTestButton.get(i).getTitle())) {
                    this.activeTestButton = activeTestButton;
                    notifyDataSetChanged();
                    return;
                }

            }

        } else {
            this.activeTestButton = activeTestButton;
            notifyDataSetChanged();
        }

    }
}
