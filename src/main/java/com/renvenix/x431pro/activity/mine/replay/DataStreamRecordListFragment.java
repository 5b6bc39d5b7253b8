/*
 * onActivityCreated takes the record files from DataStreamRecord.list() and shows their names in a
 * plain ListView. mRecords keeps the files in the same order as the names, so a tapped position
 * picks its file. A tap replaces the fragment container with DataStreamReplayFragment and passes
 * it the file's path.
 */
package com.renvenix.x431pro.activity.mine.replay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.activity.diagnose.datastream.DataStreamRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The data stream records the diagnosis wrote, newest first; a tap plays one back. */
public class DataStreamRecordListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	private ListView mListView;
	private List<File> mRecords;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mListView = new ListView(getActivity());
		return mListView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle(R.string.datastream_replay_menu);
		mRecords = DataStreamRecord.list();
		List<String> names = new ArrayList<String>();
		for (File record : mRecords) {
			// Cuts DataStreamRecord.SUFFIX off the end, so for the name abc followed by the suffix
			// the list shows abc.
			names.add(record.getName().substring(0, record.getName().length() - DataStreamRecord.SUFFIX.length()));
		}
		mListView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.item_list_menu, R.id.title, names));
		mListView.setOnItemClickListener(this);
		// An empty list still gets its adapter; the toast only tells the user there is nothing to
		// play.
		if (mRecords.isEmpty()) {
			NToast.shortToast(getActivity(), R.string.toast_replay_datastream_check);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DataStreamReplayFragment replay = new DataStreamReplayFragment();
		Bundle args = new Bundle();
		args.putString(DataStreamReplayFragment.KEY_RECORD, mRecords.get(position).getPath());
		replay.setArguments(args);
		// Added to the back stack, so Back returns to this list.
		getFragmentManager().beginTransaction().replace(R.id.layout_fragment_contanier, replay).addToBackStack(null).commit();
	}
}
