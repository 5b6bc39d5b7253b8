/*
 * Feeds a grid or gallery of active-test buttons. The constructor takes the button list, and
 * getView inflates one bold title cell per BasicButtonBean, reusing cells through a ViewHolder
 * kept in the view's tag. updateList swaps in a new list only when its length or any title
 * differs, so repeated updates with the same buttons cause no redraw.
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

/**
 * 主动测试
 */
public class ActiveTestButtonGridViewAdapter extends BaseAdapter {

    ArrayList<BasicButtonBean> activeTestButton = null;
    private LayoutInflater inflater;
    ViewHolder viewHolder = null;

    class ViewHolder {
        TextView title;
    }

    public ActiveTestButtonGridViewAdapter(Context mContext, ArrayList<BasicButtonBean> list) {
        activeTestButton = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty grid.
        return activeTestButton == null ? 0 : activeTestButton.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the BasicButtonBean at that position.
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
            // Fake bold is set once, when the cell is made, and stays on the view when it is
            // reused.
            viewHolder.title.getPaint().setFakeBoldText(true);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(activeTestButton.get(position).getTitle());
        // Inflating with a null parent leaves the view without layout params, so each cell is
        // given wrap-content Gallery params here on every bind.
        convertView.setLayoutParams(new Gallery.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        return convertView;
    }

    public void updateList(ArrayList<BasicButtonBean> list) {
        // Lists of equal length are compared title by title, and the first mismatch replaces the
        // list and redraws. So [Start, Stop] followed by [Start, Stop] changes nothing, while
        // [Start, Stop] followed by [Start, Exit] redraws. The current list is read before
        // anything else, so it must be non-null here.
        if (activeTestButton.size() == list.size()) {
            for (int i = 0; i < activeTestButton.size(); i++) {
                if (!activeTestButton.get(i).getTitle().equals(list.get(i).getTitle())) {
                    activeTestButton = list;
                    notifyDataSetChanged();
                    return;
                }
            }
        } else {
            activeTestButton = list;
            notifyDataSetChanged();
        }
    }
}
