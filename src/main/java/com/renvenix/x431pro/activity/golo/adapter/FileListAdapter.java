/*
 * Adapts a list of file entries to two-line rows, with the name above the formatted modification
 * time; refresh swaps the list and redraws.
 */
package com.renvenix.x431pro.activity.golo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.x431pro.module.golo.FileInfo;
import com.renvenix.x431pro.utils.Tools;

import java.util.List;

/** The rows of the report file picker: a file or folder's name, and a file's time. */
public class FileListAdapter extends BaseAdapter {
	private final Context context;
	private List<FileInfo> list;

	public FileListAdapter(Context context, List<FileInfo> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Keeps the caller's list reference rather than a copy.
	 */
	public void refresh(List<FileInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so refresh(null) shows no rows.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		// An entry whose modified time is 0 or less shows an empty second line; otherwise the time
		// is shown as year-month-day hours:minutes.
		FileInfo info = list.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(info.getName());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(
				info.getLastModified() > 0 ? Tools.getDate(info.getLastModified(), "yyyy-MM-dd HH:mm") : "");
		return convertView;
	}
}
