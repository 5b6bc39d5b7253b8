/*
 * Backs a grid of face pictures. The constructor picks one list from FaceProvider by Type and by
 * the begin and end range, and getView draws each map entry, storing its "name" as the view tag. A
 * click reads that tag back and posts a message to the GoloHandler. The message code and payload
 * depend on the Type and on whether the tag is "del" or "add".
 */
package com.renvenix.im.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.golo3.afinal.FinalBitmap;
import com.renvenix.im.handler.GoloHandler;
import com.renvenix.padII.R;

import java.util.ArrayList;
import java.util.Map;

import message.provider.FaceProvider;

public class FaceAdapter extends BaseAdapter {

	/**
	 * Type decides which provider list is used, which layout is inflated, how the image loads and
	 * which message a click sends.
	 */
	public enum Type{yellow,rabbit,goose,gay,custom,car};
	private Context context;
	/**
	 * Each map has a "name" entry, which becomes the view tag, and a "value" entry. The value is a
	 * resource id for yellow, goose, gay and car, and a picture address string for custom and
	 * rabbit.
	 */
	private ArrayList<Map<String, Object>> faceList;
	FinalBitmap bitmapUtils ;
	/**
	 * Filled only for Type.gay and read only in that case; it is indexed in step with faceList.
	 */
	private ArrayList<String> textList;
	private Type type ;
	private GoloHandler handler;

	
	/**
	 * begin and end go straight to the provider, which alone decides what the range covers.
	 */
	public FaceAdapter(Context context, GoloHandler handler , Type type, int begin,int end) {
		this.handler = handler;
		this.context = context;
		this.type = type;
		if (type == Type.yellow) {
			faceList = FaceProvider.getFaceList(begin, end);
		}else if (type == Type.goose) {
			faceList = FaceProvider.getGooseList(begin, end);
		}else if (type == Type.gay) {
			faceList = FaceProvider.getGayList(begin, end);
			textList = FaceProvider.getGayTextList(begin, end);
		}else if (type == Type.car) {
			faceList = FaceProvider.getCarList(begin, end);
		}else {
			faceList = FaceProvider.getCustomList(begin, end);
		}
		bitmapUtils = new FinalBitmap(context);
	}

	@Override
	public int getCount() {
		return faceList.size();
	}

	@Override
	public Map<String, Object> getItem(int position) {
		return faceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			if (type == Type.yellow) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.aamsg_grid_view_item_face,null);
			}else
				convertView = LayoutInflater.from(context).inflate(
					R.layout.aamsg_grid_view_item_rabbit, null);
		}
		// The tag carries the item's name so the click listener can tell the "del" and "add"
		// entries apart from the view alone.
		convertView.setTag(faceList.get(position).get("name"));
		
		TextView textview = (TextView) convertView.findViewById(R.id.face_name);
		// The gay text is set but kept INVISIBLE, so it still takes up its space. Yellow leaves
		// the label as the layout has it, and every other type removes it.
		if (type == Type.gay) {
			textview.setVisibility(View.INVISIBLE);
			textview.setText(textList.get(position));
		} else if (type != Type.yellow) {
			textview.setVisibility(View.GONE);
		}

		ImageView image = (ImageView) convertView
				.findViewById(R.id.face_image);
		if (type==Type.gay) {
			image.setContentDescription(context.getString(R.string.description_face_image_gay));
		}
		// Rabbit faces come from the custom list too: their values are picture addresses.
		if (type == Type.custom || type == Type.rabbit) {
			// The "add" entry shows a fixed drawable instead of loading its value as an address.
			if ("add".equals(convertView.getTag())) {
				image.setImageResource(R.drawable.custom_face_more);
			}else
				bitmapUtils.display(image,  (String) faceList.get(position).get("value"));
		} else {
			// From API 15 the resource is loaded for a set density: 120 for yellow and 160 for
			// goose, gay and car.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				int denstity = 160;// DisplayMetrics.DENSITY_DEFAULT
				if (type == Type.yellow) {
					denstity = 120;
				}
				Drawable drawable  = context.getResources().getDrawableForDensity((Integer) faceList.get(position).get("value"), denstity);
				image.setImageDrawable(drawable);
			}else
				image.setImageResource((Integer) faceList.get(position).get("value"));
		}

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "del" posts 100001 with no payload, and "add" posts nothing at all.
				if ("del".equals(v.getTag())) {
					handler.obtainMessage(100001, null).sendToTarget();
				}else if (!"add".equals(v.getTag())) {
					String name =null;
					// Only non-custom names go through FaceProvider.toRegexString. The custom name
					// set here is never sent, because the custom branch posts the item's "value"
					// instead.
					if (type == Type.custom) {
						name = (String) v.getTag();
					}else
						name = FaceProvider.toRegexString((String) v.getTag());
					
					// Yellow posts 100000 with the converted name, custom posts 100014 with the
					// value, and goose, gay, car and rabbit post 100012 with the converted name.
					if (type==Type.yellow) {
						handler.obtainMessage(100000,name).sendToTarget();
					}else if (type == Type.custom) {
						Log.e("Type.custom", "Type.custom");
						handler.obtainMessage(100014,faceList.get(position).get("value") ).sendToTarget();
					}else
						handler.obtainMessage(100012,name).sendToTarget();

				}
			}
		});
		return convertView;
	}

}
