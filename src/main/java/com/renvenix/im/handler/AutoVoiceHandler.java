/*
 * Queues voice chat messages and plays them one at a time on one shared MediaPlayer. addVoice
 * appends a message and posts AUTO_VOICE. handleMessage starts the head clip only when the player
 * is idle. After that, the completion listener starts each next clip until the queue is empty.
 * Each clip that starts is marked played, saved through ChatManager, removed from the queue, and
 * reported to the optional GoloHandler as message 10000. stopVoice empties the queue and halts the
 * current clip.
 */
package com.renvenix.im.handler;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.renvenix.im.manager.ChatManager;

import java.io.IOException;
import java.util.ArrayList;

import message.model.ChatMessage;

public class AutoVoiceHandler extends Handler{

	private static final int AUTO_VOICE = 0x66;
	
	public static boolean isAutoPlay = false;
	
	private static AutoVoiceHandler install = null;
	
	public MediaPlayer mPlayer = new MediaPlayer();
	
	public ArrayList<ChatMessage> voiceList = new ArrayList<ChatMessage>();
	
	private Context mContext;
	
	/**
	 * Only the Context passed on the first call is kept; the Context in any later call is ignored.
	 */
	public static AutoVoiceHandler getInstall(Context c){
		synchronized (AutoVoiceHandler.class) {
			if(install == null){
				install = new AutoVoiceHandler(c);
			}
			return install;
		}
	}
	
	
	
	/**
	 * The no-argument Handler constructor binds to the calling thread's Looper, so queued triggers
	 * are handled on that thread.
	 */
	public AutoVoiceHandler(Context mContext) {
		super();
		this.mContext = mContext;
	}



	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case AUTO_VOICE:
			// While a clip plays, the completion listener drains the queue, so this trigger is
			// ignored; so is one that stopVoice emptied the queue for.
			if(!mPlayer.isPlaying() && voiceList.size() > 0){
				startPlayVoice();
			}
			break;
		default:
			super.handleMessage(msg);
			break;
		}
	}
	
	/**
	 * Each add posts its own trigger. If two clips are added before the handler runs, the first
	 * trigger starts clip one and the second is skipped because the player is busy.
	 */
	public void addVoice(ChatMessage chatMessage){
		voiceList.add(chatMessage);
		this.obtainMessage(AUTO_VOICE).sendToTarget();
	}
	
	/**
	 * The head clip is marked played, saved and removed only after start succeeds; on IOException
	 * it is dropped from the queue and the next clip is tried.
	 */
	private void startPlayVoice(){
		try {
			mPlayer.reset();
			mPlayer.setDataSource(voiceList.get(0).getPath());
			mPlayer.setOnCompletionListener(playListener);
			mPlayer.prepare();
			mPlayer.start();
			voiceList.get(0).setHasPlayed(true);
			ChatManager.getInstance(mContext).updateDB(voiceList.get(0));
			voiceList.remove(0);
			if(goloHandler != null){
				goloHandler.obtainMessage(10000).sendToTarget();
			}
		} catch (IOException e) {
			e.printStackTrace();
			voiceList.remove(0);
			this.obtainMessage(AUTO_VOICE).sendToTarget();
		}
	}
	
	/**
	 * On IOException the head clip is dropped and AUTO_VOICE is posted, so handleMessage tries the
	 * next clip.
	 */
	private MediaPlayer.OnCompletionListener playListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			if(voiceList.size()>0){
				try {
					mPlayer.reset();
					mPlayer.setDataSource(voiceList.get(0).getPath());
					mPlayer.setOnCompletionListener(playListener);
					mPlayer.prepare();
					mPlayer.start();
					voiceList.get(0).setHasPlayed(true);
					ChatManager.getInstance(mContext).updateDB(voiceList.get(0));
					voiceList.remove(0);
					if(goloHandler != null){
						goloHandler.obtainMessage(10000).sendToTarget();
					}
				} catch (IOException e) {
					e.printStackTrace();
					voiceList.remove(0);
					obtainMessage(AUTO_VOICE).sendToTarget();
				}
			}
		}};
		
		
	public void stopVoice(){
		voiceList.clear();
		if(mPlayer.isPlaying()){
			mPlayer.stop();
		}
	}
    
	/**
	 * Stays null until setGoloHandler is called; until then no playback notifications are sent.
	 */
	private GoloHandler goloHandler = null;
	/***设置处理handler*/
	public void setGoloHandler(GoloHandler goloHandler){
		this.goloHandler = goloHandler;
	}	
	  
}
