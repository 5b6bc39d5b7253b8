/*
 * Replays recorded frames through the same DataStreamManager state the live stream uses. showFrame
 * rebuilds that state from scratch for one frame and notifies the pages; play runs mNextFrame on
 * the main thread, which shows the next frame and posts itself again every FRAME_INTERVAL ms until
 * the last.
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

import android.os.Handler;
import android.os.Looper;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431pro.module.diagnose.GraphConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The data stream of a record played back: the frames of the record are handed to the replay
 * pages one after another (play, every FRAME_INTERVAL ms until the last) or one at a time
 * (showFrame), each with the values before it as a live stream would have them.
 */
public abstract class ReplayDataStreamManager extends DataStreamManager {
	public static final int FRAME_INTERVAL = 500;
	private static ReplayDataStreamManager sInstance;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private List<ArrayList<BasicDataStreamBean>> mFrames = new ArrayList<ArrayList<BasicDataStreamBean>>();
	/**
	 * -1 means nothing is shown; play then starts at frame 0.
	 */
	private int mFrameIndex = -1;
	private boolean mPlaying;
	private final Runnable mNextFrame = new Runnable() {
		@Override
		public void run() {
			int next = mFrameIndex + 1;
			// playing stops with the last frame, which the pages then show
			mPlaying = next + 1 < mFrames.size();
			showFrame(next);
			if (mPlaying) {
				mHandler.postDelayed(this, FRAME_INTERVAL);
			}
		}
	};

	public ReplayDataStreamManager(List<ArrayList<BasicDataStreamBean>> dataStream, long times) {
		super(dataStream, times);
	}

	public static synchronized ReplayDataStreamManager getInstance() {
		if (sInstance == null) {
			sInstance = new X431ReplayDataStreamManager(new ArrayList<ArrayList<BasicDataStreamBean>>(), 0);
		}
		return sInstance;
	}

	/** Takes the frames of a record and stops where it was; nothing is shown until a frame is. */
	public void setRecord(List<ArrayList<BasicDataStreamBean>> frames) {
		pause();
		reset();
		mFrames = frames;
		mFrameIndex = -1;
	}

	public int getFrameCount() {
		return mFrames.size();
	}

	/** The frame shown, -1 before the first. */
	public int getFrameIndex() {
		return mFrameIndex;
	}

	/** Shows frame index with the values of the frames before it. */
	public void showFrame(int index) {
		synchronized (this) {
			reset();
			// Only the newest getMaxGraphFPSNum() frames feed each history: if it gives 50, frame
			// 60 uses frames 11 to 60.
			int first = Math.max(0, index - GraphConfiguration.getMaxGraphFPSNum() + 1);
			for (int i = 0; i < mFrames.get(index).size(); i++) {
				ArrayList<BasicDataStreamBean> values = new ArrayList<BasicDataStreamBean>();
				for (int f = first; f <= index; f++) {
					// A frame shorter than the shown one leaves that item's value out instead of
					// failing.
					if (i < mFrames.get(f).size()) {
						values.add(mFrames.get(f).get(i));
					}
				}
				mDataStream.add(values);
			}
			mLatestData = mFrames.get(index);
			mTimes = index + 1;
			mFrameIndex = index;
		}
		// Called outside the lock, so observers run without holding it.
		notifyDataStreamChanged();
	}

	/** Plays from the frame after the one shown (from the first after the last). */
	public void play() {
		if (mFrames.isEmpty()) {
			return;
		}
		// At the end, play starts over from frame 0.
		if (mFrameIndex + 1 >= mFrames.size()) {
			mFrameIndex = -1;
		}
		mPlaying = true;
		// Drops a pending step so two chains never run at once.
		mHandler.removeCallbacks(mNextFrame);
		mNextFrame.run();
	}

	public void pause() {
		mPlaying = false;
		mHandler.removeCallbacks(mNextFrame);
	}

	public boolean isPlaying() {
		return mPlaying;
	}
}
