/*
 * Shows a list of remote diagnosis orders, binding each GoloRemoteOrderInfo into a recycled row
 * view. getView inflates item_list_order once for each new row, caches its child views in a
 * ViewHold tag, and passes the row to displayRemoteOrderInfo. That method fills in the name, date
 * header, signature, order type, avatar, online status, vehicle label or logo, time, unread mark
 * and expanded block. The constructor configures the shared ImageLoader singleton and the avatar
 * display options before any row is drawn. Callers swap data with refresh and receive avatar taps
 * through the listener set with setOnFaceTouchListener.
 */
package com.renvenix.x431pro.activity.golo.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.listenter.OnFaceTouchListener;
import com.renvenix.x431pro.module.golo.model.GoloRemoteOrderInfo;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.widget.button.MequeeTextView;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class OrderListAdapter extends BaseAdapter
{
    /**
     * Rows in display order; may be null, which getCount reports as zero rows. refresh replaces
     * this reference rather than copying the list.
     */
    private List<GoloRemoteOrderInfo> mDatas;
    private Context mContext;
    private ImageLoader imageLoader;

    /**
     * Receives avatar taps; while it is null, taps do nothing.
     */
    private OnFaceTouchListener listener = null;

    private Handler mHandler;

    public OrderListAdapter(Context ctx, List<GoloRemoteOrderInfo> list, Handler handler)
    {
        mHandler = handler;
        mContext = ctx;
        mDatas = list;
        // The configuration goes into the process-wide ImageLoader singleton, so these settings
        // apply to every image that loader handles, not only this list's.
        imageLoader = ImageLoader.getInstance();
        setImageConfig();
        initOptions();
    }

    /**
     * Uses two loader threads at one step below normal priority (5 − 1 = 4) and an LRU memory
     * cache capped at 2 × 1024 × 1024 = 2,097,152 bytes.
     */
    private void setImageConfig()
    {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(mContext);
        builder.threadPoolSize(2);
        builder.threadPriority(Thread.NORM_PRIORITY - 1);
        builder.memoryCache(new LruMemoryCache(2 * 1024 * 1024));
        imageLoader.init(builder.build());
    }

    private DisplayImageOptions options;

    /**
     * Avatar options: the default logo shows while loading, for an empty URI and on failure.
     * Bitmaps are cached in memory and on disk, EXIF orientation is honoured, and corners are
     * rounded with radius 5.
     */
    private void initOptions()
    {
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_golo_logo_default)
                .showImageForEmptyUri(R.drawable.ic_golo_logo_default).showImageOnFail(R.drawable.ic_golo_logo_default)
                .cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(5)).build();
    }

    public int getCount()
    {
        return null == mDatas ? 0 : mDatas.size();
    }

    public Object getItem(int position)
    {
        // Unlike getCount, this assumes mDatas is non-null and the position is in range; List.get
        // throws otherwise.
        return mDatas.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Declares the view types counted by getViewTypeCount; getItemViewType maps rows to the remote
     * ordinal, 0.
     */
    private static enum ItemType
    {
        remote, remote_title, repair, repair_title;
    }

    @Override
    public int getItemViewType(int position)
    {
        int type;
        Object object = mDatas.get(position);
        // Given the list type, any non-null element is a GoloRemoteOrderInfo and yields 0. A null
        // element falls back to BaseAdapter's default, which is also 0.
        if (object instanceof GoloRemoteOrderInfo)
        {
            type = ItemType.remote.ordinal();
        } else
        {
            type = super.getItemViewType(position);
        }
        return type;
    }

    @Override
    public int getViewTypeCount()
    {
        // Returns 4, the number of ItemType constants, so the list keeps a recycle pool for each
        // declared type.
        return ItemType.values().length;
    }

    /**
     * Swaps in the new list by reference and redraws; passing null empties the list view.
     */
    public void refresh(List<GoloRemoteOrderInfo> list)
    {
        mDatas = list;
        notifyDataSetChanged();
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHold vh = null;
        Object ob = mDatas.get(position);

        // New rows inflate the layout and look up each child once; the ViewHold stored as the tag
        // lets later binds skip the findViewById calls.
        if (convertView == null)
        {
                vh = new ViewHold();

                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_order, null);
                
                vh.parent = (View) convertView.findViewById(R.id.client_parent);
                vh.userName = (TextView) convertView.findViewById(R.id.client_username);
                vh.signature = (TextView) convertView.findViewById(R.id.tv_signature);
                vh.userImage = (ImageView) convertView.findViewById(R.id.client_userimage);
                vh.msgTime = (TextView) convertView.findViewById(R.id.last_msg_time);
                vh.tipNew = (TextView) convertView.findViewById(R.id.new_msg);
                vh.status = (ImageView) convertView.findViewById(R.id.online_status);
                vh.carName = (TextView) convertView.findViewById(R.id.car_name);
                vh.carIcon = (ImageView) convertView.findViewById(R.id.car_icon);
                vh.description = (MequeeTextView) convertView.findViewById(R.id.description);
                vh.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
                vh.orderType = (TextView) convertView.findViewById(R.id.order_type);
                convertView.setTag(vh);
        } else
        {
                vh = (ViewHold) convertView.getTag();
                // On reuse, the name and signature widths are capped again at the
                // golo_item_sigature_len dimension, truncated from float pixels to int.
                vh.userName.setMaxWidth((int) mContext.getResources().getDimension(R.dimen.golo_item_sigature_len));
                vh.signature.setMaxWidth((int) mContext.getResources().getDimension(R.dimen.golo_item_sigature_len));
        }

        if (ob instanceof GoloRemoteOrderInfo)
        {
            displayRemoteOrderInfo(convertView, vh, position);

        } 

        return convertView;

    }

    /**
     * Fills one row from mDatas.get(pos). It takes the position rather than just the model because
     * the date header depends on the row above.
     */
    private void displayRemoteOrderInfo(View view, ViewHold sh, final int pos)
    {
        final GoloRemoteOrderInfo model = mDatas.get(pos);


            // The display name falls back from nick name to user name to user ID, taking the first
            // one Tools.isNotNull accepts; the user ID is used without that check.
            String nick_name = "";
            if (Tools.isNotNull(model.getNick_name()))
            {
                nick_name = model.getNick_name();
            } else
            {
                nick_name = model.getUser_name();
            }
            if (Tools.isNotNull(nick_name))
            {
                sh.userName.setText(nick_name);
            } else
            {
                sh.userName.setText(model.getUser_id());
            }

            // 时间头显示
            String dateText = Tools.getDate(model.getCreated() * 1000, "MM-dd");
            // The MM-dd header shows on the first row and wherever a row's date differs from the
            // row above. created is in seconds, hence the ×1000 to milliseconds. Example: rows
            // created on 03-05, 03-05 and 03-06 show headers at positions 0 and 2 only.
            boolean flag = true;
            if (pos > 0)
            {
                String preDate = Tools.getDate(mDatas.get(pos - 1).getCreated() * 1000, "MM-dd");
                flag = !dateText.equals(preDate);
            }
            setVisibility(sh.tvLetter, flag);
            sh.tvLetter.setText(Tools.getDate(model.getCreated() * 1000, "MM-dd"));

            String temp;
                temp = model.getSignature();
            // A missing signature is made INVISIBLE rather than GONE, so its space stays and the
            // row layout does not shift.
            if (Tools.isNotNull(temp))
            {
                sh.signature.setText(temp);
                sh.signature.setVisibility(View.VISIBLE);
            } else
            {
                sh.signature.setText("");
                sh.signature.setVisibility(View.INVISIBLE);
            }
            temp = model.getDescription();
            if (Tools.isNotNull(temp))
            {
                sh.description.setText(temp);
                sh.description.setVisibility(View.VISIBLE);
            } else
            {
                sh.description.setText("");
            }
        // Diag type "public" (any case) labels the row with golo_bind_title, and every other value
        // shows friends. The same comparison gates the vehicle display and the isPublic argument
        // of the avatar callback.
        if (model.getDiagType().equalsIgnoreCase("public")){
            sh.orderType.setText(R.string.golo_bind_title);
        } else {
            sh.orderType.setText(R.string.friends);
        }
            String imageUrl;

                imageUrl = model.getFace_thumb();
            imageLoader.displayImage(imageUrl, sh.userImage, options, null);
            String status = model.getOnline_status();

            // Online status codes: "1" online, "2" busy, "3" and any other value offline.
            if (status.equals("1"))
            {
                sh.status.setImageResource(R.drawable.technician_online);
            } else if (status.equals("2"))
            {
                sh.status.setImageResource(R.drawable.technician_busy);
            } else if (status.equals("3"))
            {
                sh.status.setImageResource(R.drawable.technician_offline);
            } else
            {
                sh.status.setImageResource(R.drawable.technician_offline);
            }



            String auto_code;
            String auto_logos_url;

            // A missing code or logo URL becomes "". The logo loader treats that as an empty URI
            // and shows ic_golo_logo_unknow.
            if (Tools.isNotNull(model.getAuto_code()))
            {
                auto_code = model.getAuto_code();
                
            } else
            {
                auto_code = "";
            }

            if (Tools.isNotNull(model.getAuto_logos()))
            {

                auto_logos_url = model.getAuto_logos();
            } else
            {

                auto_logos_url = "";
            }
            // For public orders, the saved current_country decides the vehicle display: "CN" or
            // "ZH" (any case) shows the brand logo image, and any other country shows auto_code as
            // text. Non-public orders hide both.
            String countryID = PreferencesManager.getInstance(mContext).get("current_country", "");
            if(model.getDiagType().equalsIgnoreCase("public")){
                boolean isShowLogo;
                if (countryID.equalsIgnoreCase("CN") || countryID.equalsIgnoreCase("ZH"))
                {
                    isShowLogo = true;
                } else
                {
                    isShowLogo = false;
                }


                if (isShowLogo)
                {
                    // The name is made INVISIBLE with blank text rather than GONE, so it still
                    // reserves its space beside the logo.
                    sh.carName.setVisibility(View.INVISIBLE);
                    sh.carName.setText(" ");
                    sh.carIcon.setVisibility(View.VISIBLE);
                    // Logo options are built on each bind with square corners (radius 0), one
                    // placeholder for loading and empty URIs, and another for failure.
                    DisplayImageOptions optionsCaricon = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(0))
                            .showImageOnFail(R.drawable.ic_golo_logo_fail)
                            .showImageOnLoading(R.drawable.ic_golo_logo_unknow)
                            .showImageForEmptyUri(R.drawable.ic_golo_logo_unknow)
                            .cacheInMemory(true)
                            .cacheOnDisc(true).build();
                    ImageLoader.getInstance().displayImage(auto_logos_url, sh.carIcon, optionsCaricon);
                } else
                {
                    sh.carName.setVisibility(View.VISIBLE);
                    sh.carIcon.setVisibility(View.GONE);
                    sh.carName.setText(auto_code);
                }
            } else {
                sh.carName.setVisibility(View.INVISIBLE);

                sh.carIcon.setVisibility(View.GONE);
            }


        // A new click listener is set on each bind and captures this row's model, so a recycled
        // avatar reports the row it now shows.
        sh.userImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {

                    // Passes the fixed code "32", the user ID, whether the order is public, and
                    // the serial number.
                    listener.onTouchListener("32", model.getUser_id(),model.getDiagType().equalsIgnoreCase("public") ,model.getSerial_no());
                }
            }
        });
            // The full MM-dd HH:mm timestamp is written only when a creation time exists, again
            // converting seconds to milliseconds.
            Long time = model.getCreated();
            if (time != null)
            {
                sh.msgTime.setText(Tools.getDate(time * 1000, "MM-dd HH:mm"));
            }
            // The new-message badge shows for unread orders and is GONE for read ones.
            if (model.getIsRead())
            {
                sh.tipNew.setVisibility(View.GONE);
            } else
            {
                sh.tipNew.setVisibility(View.VISIBLE);
            }


        // isExtend decides whether the client_parent block is shown; when false it is GONE and
        // collapses out of the row.
        if (model.isExtend())
        {
            sh.parent.setVisibility(View.VISIBLE);
        } else
        {
            sh.parent.setVisibility(View.GONE);
        }

    }

    /**
     * Holds a row's child views, kept as the convertView tag so recycled rows skip the lookups.
     */
    class ViewHold
    {
        ImageView userImage, status, carIcon;
        TextView userName, msgTime, tipNew, carName, tvLetter, orderType, signature;
        private View parent;
        MequeeTextView description;
    }

    class TitleViewHold
    {
        TextView title;
    }

    /**
     * Null-tolerant toggle: true makes the view VISIBLE, and false makes it GONE so it takes no
     * space.
     */
    private void setVisibility(View view, boolean flag)
    {
        if (view != null)
        {
            view.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Replaces any previous listener; null turns avatar taps into no-ops.
     */
    public void setOnFaceTouchListener(OnFaceTouchListener listener)
    {
        this.listener = listener;
    }

}
