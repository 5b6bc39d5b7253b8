/*
 * Collects frames of item values into per-item histories and pushes snapshots of them to
 * registered observers. addDataStream and reset change the shared state under the instance lock.
 * Notification copies that state under the lock and calls the observers outside it, and
 * innerNotifyDataStreamChanged does the delivery for the subclass.
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431pro.module.diagnose.GraphConfiguration;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the data stream of the running diagnosis: per item its latest values (at most
 * GraphConfiguration.getMaxGraphFPSNum(), oldest first) and the count of frames received, and
 * tells the registered pages of each new frame (notifyDataStreamChanged, on the thread the
 * subclass chooses). A frame with another number of items starts the stream anew.
 */
public abstract class DataStreamManager implements DataStreamPageObserver {
	private static DataStreamManager sInstance;
	private final List<DataStreamObserver> mObservers = new ArrayList<DataStreamObserver>();
	protected final List<ArrayList<BasicDataStreamBean>> mDataStream;
	protected long mTimes;
	protected List<BasicDataStreamBean> mLatestData;
	/** The translations of the items' titles; the vehicle software gives none. */
	private SerializableMap mTranslationMap = new SerializableMap();

	public DataStreamManager(List<ArrayList<BasicDataStreamBean>> dataStream, long times) {
		mDataStream = dataStream;
		mTimes = times;
	}

	public static synchronized DataStreamManager getInstance() {
		if (sInstance == null) {
			// The one instance is the X431DataStreamManager made on the first call, starting empty
			// with no frames counted.
			sInstance = new X431DataStreamManager(new ArrayList<ArrayList<BasicDataStreamBean>>(), 0);
		}
		return sInstance;
	}

	/** A page registered gets the stream received so far at once (on the notifying thread). */
	public void registerObserver(DataStreamObserver observer) {
		synchronized (mObservers) {
			if (!mObservers.contains(observer)) {
				mObservers.add(observer);
			}
		}
		if (mLatestData != null) {
			// Every registered page is notified again, not only the one added, and only once a
			// frame has arrived.
			notifyDataStreamChanged();
		}
	}

	public void unregisterObserver(DataStreamObserver observer) {
		synchronized (mObservers) {
			mObservers.remove(observer);
		}
	}

	/** Forgets the values received; the next frame starts the graphs again. */
	public synchronized void reset() {
		mDataStream.clear();
		mTimes = 0;
		mLatestData = null;
	}

	/** A new frame of the vehicle software: one bean per item, in the items' order. */
	public void addDataStream(List<BasicDataStreamBean> frame) {
		synchronized (this) {
			// A changed item count clears the histories and the frame count: 10 items arriving
			// after 12 start ten empty lists at times 0.
			if (frame.size() != mDataStream.size()) {
				reset();
				for (int i = 0; i < frame.size(); i++) {
					mDataStream.add(new ArrayList<BasicDataStreamBean>());
				}
			}
			int max = GraphConfiguration.getMaxGraphFPSNum();
			for (int i = 0; i < frame.size(); i++) {
				ArrayList<BasicDataStreamBean> values = mDataStream.get(i);
				values.add(frame.get(i));
				// With a cap of 100, an item's 101st value drops its oldest, so each list ends
				// with this frame's bean.
				while (values.size() > max) {
					values.remove(0);
				}
			}
			mLatestData = frame;
			mTimes++;
		}
		// Observers run without the manager's lock held.
		notifyDataStreamChanged();
	}

	public void setTranslationMap(SerializableMap translationMap) {
		mTranslationMap = translationMap;
	}

	abstract void notifyDataStreamChanged();

	/** Hands the stream to every registered page. */
	void innerNotifyDataStreamChanged() {
		List<DataStreamObserver> observers;
		synchronized (mObservers) {
			// Copies of the observer list and of each item's list let pages unregister, or new
			// frames arrive, while pages read. The beans and the latest frame themselves are not
			// copied.
			observers = new ArrayList<DataStreamObserver>(mObservers);
		}
		List<ArrayList<BasicDataStreamBean>> datas;
		List<BasicDataStreamBean> latest;
		long times;
		synchronized (this) {
			datas = new ArrayList<ArrayList<BasicDataStreamBean>>(mDataStream.size());
			for (ArrayList<BasicDataStreamBean> values : mDataStream) {
				datas.add(new ArrayList<BasicDataStreamBean>(values));
			}
			latest = mLatestData;
			times = mTimes;
		}
		for (DataStreamObserver observer : observers) {
			observer.updateDataStream(times, datas, latest, mTranslationMap);
		}
	}

	// Every page gets every item and keeps its own range and index.
	@Override
	public void CurrentPageShowDataRange(int startIndex, int endIndex) {
	}

	@Override
	public void onDataStreamPageChanged(int newPageIndex) {
	}
}
