package com.renvenix.x431pro.activity.golo.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.padII.R;
import com.renvenix.x431pro.module.golo.model.GoloRemoteOrderInfo;
import com.renvenix.x431pro.module.golo.model.MessageTipInfo;
import com.renvenix.x431pro.utils.Tools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class MessageTipListAdapter extends BaseAdapter {

    private List<MessageTipInfo> list = null;

    private Context mContext;
    private DisplayImageOptions options;

    /**
     * A null list is replaced with an empty one so refreshOrder can append. Otherwise the caller's
     * list object is kept as is, and later appends change that same list.
     */
    public MessageTipListAdapter(Context context, List<MessageTipInfo> datas, Handler mHandler) {
        this.mContext = context;
        if (datas == null) {
            list = new ArrayList<MessageTipInfo>();
        } else {
            list = datas;
        }
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_golo_logo_default)
                .showImageForEmptyUri(R.drawable.ic_golo_logo_default)
                .showImageOnFail(R.drawable.ic_golo_logo_default)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(5))
                .build();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHold viewHold;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_golo_list_messagtip, null);
            viewHold = new ViewHold();
            viewHold.tipName = (TextView) convertView.findViewById(R.id.tip_name);
            viewHold.faceImag = (ImageView) convertView
                    .findViewById(R.id.img_tip);
            viewHold.tvDate = (TextView) convertView.findViewById(R.id.tv_created);
            viewHold.description = (TextView) convertView.findViewById(R.id.tv_description);
            viewHold.tvTipNew = (TextView) convertView.findViewById(R.id.img_tip_new);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        String imageUrl = list.get(position).getThumb();
        // Empty or failed thumbnail URLs show the default logo configured in options.
        ImageLoader.getInstance().displayImage(imageUrl, viewHold.faceImag, options, null);

        viewHold.tipName.setText(list.get(position).getName());
        viewHold.tvDate.setText(list.get(position).getTime());
        viewHold.description.setText(list.get(position).getDescription());
        // Unread items show the new marker. Read items remove it from the layout with GONE.
        viewHold.tvTipNew.setVisibility(list.get(position).isRead() ? View.GONE : View.VISIBLE);

        return convertView;
    }

    class ViewHold {

        TextView tipName;        //标题
        TextView tvDate;         // 时间
        TextView tvTipNew;       //new标  未读的显示
        TextView description;     //简介
        ImageView faceImag;             //图标
    }

    public void refresh(List<MessageTipInfo> datas) {
        // Unlike the constructor, this keeps a null argument, and getCount then reports zero rows.
        list = datas;
        notifyDataSetChanged();
    }

    /**
     * Converts orders into tip items and appends them after the current entries without replacing
     * them. Null input leaves the list unchanged and sends no change notification.
     */
    public void refreshOrder(List<GoloRemoteOrderInfo> datas) {
        if(datas!=null){
            for(GoloRemoteOrderInfo info :datas){
                MessageTipInfo  temp=new MessageTipInfo();
                temp.setName(info.getNick_name());
                // created is multiplied by 1000 before formatting, e.g. 1500 becomes 1500000.
                temp.setTime(Tools.getDate(info.getCreated()*1000,"MM-dd HH:mm"));
                temp.setThumb(info.getFace_thumb());
                temp.setDescription(info.getDescription());
                temp.setRead(info.getIsRead());
                list.add(temp);
            }
            notifyDataSetChanged();
        }
    }

}
