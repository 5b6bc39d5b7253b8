/*
 * Shows vehicle makes as grid cells and answers the drag grid's callbacks for hiding the dragged
 * cell, moving items, and adding or removing favourites. getView picks between a logo layout and a
 * name-only layout by the app's language and country. The logo comes from a drawable resource
 * named by the icon field or, when that field is empty, from an ICONCN.PNG file in the make's
 * vehicle folder, loaded through Universal Image Loader. Favourite changes are written straight to
 * the CarIcon table through the DAO, while reordering only changes the in-memory list.
 */
package com.renvenix.x431pro.activity.diagnose.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.utils.db.CarIcon;
import com.renvenix.x431pro.utils.db.base.DBManager;
import com.renvenix.x431pro.utils.icon.CarIconUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;
import java.util.Locale;

/**
 * Car Icon Adapter
 */
@SuppressLint("DefaultLocale")
public class CarIconAdapter extends BaseAdapter implements DragGridBaseAdapter {
    private final static String tag = CarIconAdapter.class.getSimpleName();
    private List<CarIcon> list;                    //Car icons to show
    private LayoutInflater mInflater;            // Inflater for the item layout
    private Context mContext;
    private ViewHolder holder;
    private DisplayImageOptions options;        //Loading pictures Option
    /**
     * -1 matches no position, so every cell is visible until setHideItem is called.
     */
    private int hidePosition = -1;              // the item being dragged, left blank

    public List<CarIcon> getList() {
        return list;
    }

    public void setList(List<CarIcon> list) {
        this.list = list;
    }


    public CarIconAdapter(Context context) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // File logos are drawn with rounded corners of radius 100 and cached both in memory and on
        // disc.
        options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(100))
                .cacheInMemory(true).cacheOnDisc(true)
                .build();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes a non-null list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.diagnose_caricon_item, parent, false);
            holder.car_logo = (ImageView) convertView.findViewById(R.id.car_logo);
            holder.car_name_zh = (TextView) convertView.findViewById(R.id.car_name_zh);
            holder.car_name = (TextView) convertView.findViewById(R.id.car_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarIcon bean = list.get(position);
        // Visibility is reset on every bind, so a reused cell that was hidden for a drag shows
        // again at other positions.
        convertView.setVisibility(position == hidePosition ? View.INVISIBLE : View.VISIBLE);
        holder.car_name.setText(bean.getName().toUpperCase(Locale.getDefault()));
        holder.car_name_zh.setText(bean.getZhShowName(mContext));
        // Only the zh language shows the logo and localized name. Every other language shows just
        // the upper-cased name.
        if (LangManager.getLanguage().equalsIgnoreCase("zh")) {
            holder.car_name.setVisibility(View.GONE);
            holder.car_logo.setVisibility(View.VISIBLE);
            holder.car_name_zh.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.getIcon())) {
                // Outside CN, a heavy-duty make with no icon falls back to the name-only layout,
                // but its file logo is still loaded into the hidden image view below.
                if (!LangManager.getCountry().equalsIgnoreCase("CN")) {
                    if (bean.getAreaId().equals(CarIconUtils.HEAVYDUTY)) {
                        holder.car_name.setVisibility(View.VISIBLE);
                        holder.car_logo.setVisibility(View.GONE);
                        holder.car_name_zh.setVisibility(View.GONE);
                    }
                }
                String uri = "file://" + bean.getVehiclePath() + "/ICONCN.PNG";
                NLog.d(tag, "uri=" + uri);
                try {
                    ImageLoader.getInstance().displayImage(uri,
                            holder.car_logo, options);
                } catch (Exception e) {
                    NLog.e(e);
                }
            } else {
                // The icon field is the name of a drawable resource, looked up in this app's own
                // package.
                int logoId = mContext.getResources().getIdentifier(bean.getIcon(), "drawable", mContext.getPackageName());
                holder.car_logo.setImageResource(logoId);
            }
        } else {
            holder.car_name.setVisibility(View.VISIBLE);
            holder.car_logo.setVisibility(View.GONE);
            holder.car_name_zh.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void refresh(List<CarIcon> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** Makes the make a favourite (Matco's drag onto the header). */
    @Override
    public void addFavoritesItem(int position) {
        // Only the stored record changes. The list itself stays the same and no redraw is
        // requested.
        CarIcon bean = list.get(position);
        bean.setIsFavorites(true);
        DBManager.getInstance(mContext).getDaoSession().getCarIconDao().update(bean);
    }

    /** Takes the make off the favourites and out of this list. */
    @Override
    public void deleteFavoritesItem(int position) {
        // position must be valid for the current list. The item leaves the list first, then its
        // cleared flag is saved through the DAO.
        CarIcon bean = list.remove(position);
        bean.setIsFavorites(false);
        DBManager.getInstance(mContext).getDaoSession().getCarIconDao().update(bean);
        notifyDataSetChanged();
    }

    @Override
    public void reorderItems(int oldPosition, int newPostion) {
        // Removal happens first, so newPostion indexes the shortened list. With [A, B, C],
        // reorderItems(0, 2) removes A to give [B, C], then inserts it at 2 to give [B, C, A].
        list.add(newPostion, list.remove(oldPosition));
        notifyDataSetChanged();
    }

    @Override
    public void setHideItem(int hidePosition) {
        this.hidePosition = hidePosition;
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView car_logo;
        TextView car_name_zh;
        TextView car_name;
    }
}
