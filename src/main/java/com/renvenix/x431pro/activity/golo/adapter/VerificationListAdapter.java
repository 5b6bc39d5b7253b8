/*
 * Lists verification requests newest first, each row showing the sender's name, the request text,
 * and agree/refuse controls whose look depends on the request type. The constructor and refresh
 * both sort the supplied list in place with SortRuleCollator, so the caller's list order changes.
 * getView recycles rows through a ViewHolder tag and forwards button taps to the
 * OnVerificationClickListener given at construction.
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
import com.renvenix.x431pro.module.golo.model.VerificationInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class VerificationListAdapter extends BaseAdapter
{
    /**
     * Sorted in place whenever it is assigned; null is allowed and counts as zero rows.
     */
    private List<VerificationInfo> list = null;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnVerificationClickListener listener = null;

    public VerificationListAdapter(Context context, List<VerificationInfo> list,
            OnVerificationClickListener listener)
    {
        this.list = list;
        if(list != null){
            // Collections.sort reorders the caller's own list, not a copy.
            Collections.sort(this.list, new SortRuleCollator());
        }
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount()
    {
        return null == list ? 0 : list.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns null for a missing list instead of throwing; an out-of-range position still
        // throws.
        return null == list ? null : list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;

        // Inflates and looks up children only for new rows; recycled rows reuse the tagged
        // ViewHolder.
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_list_verification, null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.agree = (TextView) convertView.findViewById(R.id.tv_agree);
            viewHolder.refuse = (TextView) convertView.findViewById(R.id.tv_refuse);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final VerificationInfo info = list.get(position);
        viewHolder.content.setText(info.getContent());
        String nick = info.getNick_name();
        // Falls back to the user ID when the nick name is null or empty.
        viewHolder.name.setText(TextUtils.isEmpty(nick) ? info.getUser_id() : nick);

        // The click handlers capture this row's info, so each tap reports the request currently
        // bound. With no listener, this bind sets no handlers.
        if (listener != null)
        {
            viewHolder.agree.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.agree(info);
                }
            });
            viewHolder.refuse.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.refuse(info);
                }
            });

        }
        // Type 0 (pending) shows both buttons, with agree as a clickable red button. Types 1 and 2
        // hide both buttons but keep their space. Any other type hides refuse and turns agree into
        // a grey, non-clickable status label: agreed for 3, refused for anything else, such as 4.
        if (info.getType() == 0){
            viewHolder.refuse.setVisibility(View.VISIBLE);
            viewHolder.agree.setVisibility(View.VISIBLE);
            viewHolder.agree.setClickable(true);
            viewHolder.agree.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.agree.setBackgroundResource(R.drawable.bg_tip_red);
            viewHolder.agree.setText(R.string.text_agree);
        } else if (info.getType() == 1 | info.getType() == 2) {
            viewHolder.refuse.setVisibility(View.INVISIBLE);
            viewHolder.agree.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.refuse.setVisibility(View.INVISIBLE);
            viewHolder.agree.setVisibility(View.VISIBLE);
            viewHolder.agree.setClickable(false);
            viewHolder.agree.setTextColor(mContext.getResources().getColor(R.color.grey_800));
            viewHolder.agree.setBackgroundResource(R.color.transparent);
            if (info.getType() == 3){
                viewHolder.agree.setText(R.string.text_agree_already);
            } else {
                viewHolder.agree.setText(R.string.text_refuse_already);
            }
        }
        return convertView;
    }

    class ViewHolder
    {
        TextView name, content, agree, refuse;
        ImageView icon;
    }

    /**
     * Swaps in the list, re-sorts it newest first and redraws.
     */
    public void refresh(List<VerificationInfo> list)
    {
        this.list = list;
        if(list != null){
            Collections.sort(this.list, new SortRuleCollator());
        }
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the two row buttons, each given the VerificationInfo of the tapped row.
     */
    public interface OnVerificationClickListener
    {
        void agree(VerificationInfo info);

        void refuse(VerificationInfo info);
    }
    // Newest first
    class SortRuleCollator implements Comparator<VerificationInfo> {

        @Override
        public int compare(VerificationInfo info1, VerificationInfo info2) {
            // Puts later times first: if info1 is earlier, it returns 1 and places info1 after
            // info2. Example: times 100 and 200 compare as 1, so the 200 entry sorts first. Equal
            // times return 0 and keep their relative order, since Collections.sort is stable.
            Date d1 = new Date(info1.getTime());
            Date d2 = new Date(info2.getTime());
            if (d1.equals(d2)) {
                return 0;
            }
            boolean b = d1.before(d2);
            return b?1:-1;
        }
    }

}
