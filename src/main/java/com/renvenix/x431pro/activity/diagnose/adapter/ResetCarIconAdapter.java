/*
 * Lists menu entries as single text rows showing each title in upper case under the default
 * locale. The list comes from setList, which does not notify, so the caller refreshes the view
 * after changing it; a null list shows no rows.
 */
package com.renvenix.x431pro.activity.diagnose.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.padII.R;

import java.util.List;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class ResetCarIconAdapter extends BaseAdapter {
    private static final String tag = ResetCarIconAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * One holder field is shared by all rows and overwritten on every getView call; it only points
     * at the row currently being bound.
     */
    private ViewHolder holder;
    private LayoutInflater mInflater;
    private List<BasicMenuBean> list;

    public ResetCarIconAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public List<BasicMenuBean> getList() {
        return list;
    }

    public void setList(List<BasicMenuBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A list not yet set reports zero rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BasicMenuBean basicMenuBean = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.diagnose_reset_caricon_item, parent, false);
            holder.car_name = (TextView) convertView.findViewById(R.id.car_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When the lookup fails, the stack trace is printed and a recycled row keeps its previous
        // text.
        try {
            basicMenuBean = (BasicMenuBean) list.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (basicMenuBean != null) {
            holder.car_name.setText(basicMenuBean.getTitle().toUpperCase(Locale.getDefault()));
        }
        return convertView;
    }

    class ViewHolder {
        TextView car_name;
    }

}
