/*
 * Binds a list of diagnostic report history records to list rows, showing car model, plate number,
 * conclusion, formatted date and a report type label with an icon. getView reuses inflated rows
 * through a tagged holder and reads each record by position from the list, which refresh can
 * replace before the view is told to redraw. Report type strings are parsed to numbers and mapped
 * by two parallel switches, one to a label and one to a drawable, and both share the same fallback
 * for unknown or unparsable types.
 */
package com.renvenix.x431pro.activity.golo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.padII.R;
import com.renvenix.x431pro.module.golo.model.ReportHistoryInfo;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.utils.date.DateUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class GoloHistoryAdapter extends BaseAdapter {

    private List<ReportHistoryInfo> list = null;
    private LayoutInflater inflater = null;
    /**
     * Holder of the row most recently bound; it is reassigned on every getView call rather than
     * kept per row.
     */
    private ViewHold viewHold = null;
    private Context mContext;
    /**
     * Labels loaded once from a string array; getTypeName indexes it 0 through 3, so the array
     * needs at least four entries.
     */
    private String[] typeNames;

    private DisplayImageOptions options;

    public GoloHistoryAdapter(Context mContext, List<ReportHistoryInfo> datas) {
        this.list = datas;
        this.inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;

        options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(0))
                .showImageOnFail(R.drawable.ic_golo_logo_fail)
                .showImageOnLoading(R.drawable.ic_golo_logo_unknow)
                .showImageForEmptyUri(R.drawable.ic_golo_logo_unknow)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        typeNames = mContext.getResources().getStringArray(R.array.golo_History_typename_array);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across refresh.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its child views looked up once, then stored as the row's tag
        // so recycled rows skip findViewById.
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = inflater.inflate(R.layout.item_golo_report_history_list_new, null);
            viewHold.imagicon = (ImageView) convertView.findViewById(R.id.img_icon);
            viewHold.carNum = (TextView) convertView.findViewById(R.id.tv_car_num);
            viewHold.carName = (TextView) convertView.findViewById(R.id.tv_carname);
            viewHold.reportdate = (TextView) convertView.findViewById(R.id.tv_created);
            viewHold.description = (TextView) convertView.findViewById(R.id.tv_description);
            viewHold.reportName = (TextView) convertView.findViewById(R.id.tv_report_type_name);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        viewHold.carName.setText(list.get(position).getCar_type_name());
        viewHold.carNum.setText(list.get(position).getMine_car_plate_num());
        String conclusion = list.get(position).getConclusion();
        // An empty or null conclusion shows a placeholder string instead.
        viewHold.description.setText(TextUtils.isEmpty(conclusion) ? mContext.getString(R.string.report_null_conclusion) : conclusion);
        // Zero means not yet parsed: the examination time string is converted once and stored back
        // on the record, so later rebinds of the same item reuse the cached timestamp.
        if (list.get(position).getLongtime() == 0) {
            list.get(position).setLongtime(DateUtils.getTimestamp(list.get(position).getExamination_time()));
        }
        viewHold.reportdate.setText(Tools.getDate(list.get(position).getLongtime(),"yyyy-MM-dd  HH:mm"));
        String type = list.get(position).getType();
        viewHold.reportName.setText(getTypeName(type));
        viewHold.imagicon.setImageResource(getTypeIcon(type));

        return convertView;
    }

    /**
     * Replaces the backing list reference and triggers a redraw; the adapter keeps no copy of the
     * data.
     */
    public void refresh(List<ReportHistoryInfo> data) {
        list = data;
        notifyDataSetChanged();
    }

    /**
     * Maps the type string to a label, e.g. "2" gives typeNames[2] and "7" the rapid report
     * string, while "5", null or "abc" all fall back to typeNames[0] because the parse failure is
     * caught.
     */
    private String getTypeName(String typeStr) {
        String name;
        try {
            int type = Integer.parseInt(typeStr);
            switch (type) {
                case 1://手动
                    name = typeNames[1];
                    break;
                case 2://远程
                    name = typeNames[2];
                    break;
                case 3://一键
                    name = typeNames[3];
                    break;
                case 7:
                    name = mContext.getString(R.string.rapid_diag_report);
                    break;
                case 0:
                default:
                    name = typeNames[0];
                    break;
            }
        } catch (Exception e) {
            name = typeNames[0];
        }
        return name;
    }

    /**
     * Same mapping as getTypeName but to a drawable; any type outside 1, 2, 3 and 7, or any parse
     * failure, keeps the unknown logo set first.
     */
    public int getTypeIcon(String typeStr) {
        int icon = R.drawable.ic_golo_logo_unknow;
        try {
            int type = Integer.parseInt(typeStr);
            switch (type) {
                case 1://手动
                    icon = R.drawable.ic_history_self;
                    break;
                case 2://远程
                    icon = R.drawable.ic_history_remote;
                    break;
                case 3://一键
                    icon = R.drawable.ic_history_onekey;
                    break;
                case 7:
                    icon = R.drawable.ic_history_rapid;
                    break;
                case 0:
                default:
                    break;
            }
        } catch (Exception e) {
        }
        return icon;
    }

    /**
     * Caches the child views of one row layout.
     */
    class ViewHold {
        ImageView imagicon;
        TextView carName;   //车型名称
        TextView carNum;    //车牌号
        TextView description;     //简介
        TextView reportdate;   //时间
        TextView reportName;    //报告类型
    }

}
