/*
 * Shows the fixed mode list from SelectProvider in a grid, with one image and label per entry. A
 * click posts an empty message to the GoloHandler carrying that entry's WHAT code.
 */
package com.renvenix.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.im.handler.GoloHandler;
import com.renvenix.padII.R;

import java.util.ArrayList;
import java.util.Map;

public class SelectAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Map<String, Integer>> data;
	private GoloHandler handler;
	
	
	/**
	 * id and type are unused, so every instance shows the same SelectProvider list.
	 */
	public SelectAdapter(Context context , GoloHandler handler , String id, int type) {
		this.handler = handler;
		this.context = context;
		data = SelectProvider.getModeList();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Map<String, Integer> getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.aamsg_grid_view_item_select, null);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.mode_select_image);
		TextView name = (TextView) convertView.findViewById(R.id.mode_select_name);

		// The IMAGE and NAME entries are resource ids, so they go to setImageResource and to the
		// setText(int) overload.
		image.setImageResource(getItem(position).get(SelectProvider.IMAGE));
		name.setText(getItem(position).get(SelectProvider.NAME));
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The code is read at click time using the position captured at bind. A recycled
				// view gets a new listener on each bind, so the position matches the row currently
				// shown.
				int what = getItem(position).get(SelectProvider.WHAT);
				handler.obtainMessage(what).sendToTarget();
			}
		});
		
		return convertView;
	}

}
