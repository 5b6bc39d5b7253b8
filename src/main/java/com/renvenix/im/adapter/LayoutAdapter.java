/*
 * Runs the chat screen's input and media work: it fills emoji and option pagers, edits the text
 * field, records push-to-talk voice clips and sends them, plays voice clips through one shared
 * MediaPlayer, opens video and profile views, and starts remote diagnosis by broadcast. Recording
 * is driven by recordVoice on touch events. A press shows the record dialog and starts
 * RecorderHelper plus a one-second Timer; a release or recordTimeOut stops and sends the clip; an
 * upward slide cancels it. The isRecordCancel and isRecording flags keep these paths from acting
 * twice. Playback keeps the current message in lastPlay, and list refreshes are asked for by
 * posting 10000 to the handler given at construction.
 */
package com.renvenix.im.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvenix.diagnosemodule.wiget.NToast;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.im.handler.GoloHandler;
import com.renvenix.im.manager.ChatManager;
import com.renvenix.im.manager.IMRemoteDiagManager;
import com.renvenix.im.manager.RecorderHelper;
import com.renvenix.im.task.SendMessageTask;
import com.renvenix.im.widget.ChatListView;
import com.renvenix.im.widget.ChatViewPager;
import com.renvenix.im.widget.InputText;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.function.GoloFunctionActivity;
import com.renvenix.x431pro.common.RemoteDiagObserve;
import com.renvenix.x431pro.module.golo.model.TargetDetailInfo;
import com.renvenix.x431pro.utils.file.FileUtils;
import com.renvenix.x431pro.widget.dialog.LoadDialog;
import com.renvenix.x431pro.widget.dialog.MessageDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import message.model.ChatMessage;
import message.model.ChatRoom;
import message.model.MessageObj;
import message.provider.FaceProvider;
import message.task.SendTask;

public class LayoutAdapter {

	// 以下为录音需要变量
	private PowerManager.WakeLock mWakeLock;
	private View cancleBg;
	private TextView cancleText;
	/**
	 * y holds the latest touch position during a move and startY the position at press; when
	 * startY minus y is more than 30 the recording is cancelled.
	 */
	private int y = 0;
	private int startY = 0;
	/**
	 * Counted up once a second on the Timer thread from the press; it is reset to 0 on each new
	 * press.
	 */
	private int second;
	private boolean isRecordCancel = false;// 取消录音，true为取消，不取消false
	private ImageView mikeView;
	private Dialog recordDialog;
	/**
	 * Static, so every instance shares it. It gates the mic-level polling and the slide-to-cancel
	 * check.
	 */
	private static boolean isRecording = false;
	private Context mContext;
	private ChatRoom chatRoom;
	private Handler handler;
	private Timer timer;
	/**
	 * Timestamps of press and release; a gap under 1500 ms makes the clip too short to send.
	 */
	private long startTime, endTime;
	/**
	 * Divisor applied to the recorder's max amplitude before the decibel step in updateMicStatus;
	 * SPACE is the delay in ms between polls.
	 */
	private int BASE = 600;
	private int SPACE = 300;// 间隔取样时间

	/**
	 * Posted again by updateMicStatus on each run, so polling continues until isRecording turns
	 * false.
	 */
	private Runnable mUpdateMicStatusTimer = new Runnable() {
		public void run() {
			updateMicStatus();
		}
	};
	// 录音结束

	private RecorderHelper mRecorder = new RecorderHelper();

	/**
	 * The handler receives the refresh and timeout messages this class posts; chatRoom supplies
	 * the room id and creates outgoing messages.
	 */
	public LayoutAdapter(Context context, ChatRoom chatRoom, Handler handler) {
		this.mContext = context;
		this.chatRoom = chatRoom;
		this.handler = handler;
	}

	/**
	 * Shows the face bar and replaces the pager's adapter with freshly built emoji pages; the
	 * three other show*FaceGrid methods follow the same steps with a different page set.
	 */
	public void showFaceGrid(View faceBar, GoloHandler handler, ChatViewPager selectGrid) {
		faceBar.setVisibility(View.VISIBLE);
		final ArrayList<View> data = ChatPagerProvider.getFaceGridView(handler);
		ChatPagerAdapter adapter = new ChatPagerAdapter(data);
		selectGrid.setAdapter(adapter);
	}

	/**
	 * Unlike the face variants, this leaves the bar's visibility alone; the room id and type
	 * select which option pages are built.
	 */
	public void showSelectGrid(int type, ChatViewPager selectGrid,
			GoloHandler handler) {
		final ArrayList<View> data = ChatPagerProvider.getSelectGridView(mContext, handler, chatRoom.getId(), type);
		ChatPagerAdapter adapter = new ChatPagerAdapter(data);
		selectGrid.setAdapter(adapter);
	}

	public void hideKeyboard(InputMethodManager softKeyboard, InputText input) {
		softKeyboard.hideSoftInputFromWindow(input.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * msg.obj must hold a String code. It is turned into a spannable sized to the field's text
	 * size and inserted at the cursor. If conversion fails, the trace is printed and nothing is
	 * inserted.
	 */
	public void insertFace(Message msg, InputText input) {
		Editable editContent = input.getEditableText();
		if (editContent != null) {
			int pointer = input.getSelectionStart();
			String strContent = (String) msg.obj;
			try {
				SpannableStringBuilder newEditContent = FaceProvider
						.toSpannableString(mContext, strContent, input.getTextSize());
				editContent.insert(pointer, newEditContent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 显示键盘
	public void showKeyboard(InputMethodManager im, InputText input,
			ChatListView chatListView) {
		// Toggle means the keyboard is hidden if it is already shown, so the call does not always
		// open it.
		im.toggleSoftInputFromWindow(input.getWindowToken(),
				InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
		if (!input.hasFocus()) {
			input.requestFocus();
		}
		// Always-scroll keeps the list pinned to its last row while the keyboard resizes the
		// screen.
		chatListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
	}

	// 从输入框移出表情符
	public void delFace(InputText input) {
		Editable editContent = input.getEditableText();
		if (editContent != null) {
			// Face codes are six characters of the form [@ddd], so they are removed as a unit.
			// Example: for "hi[@012]" with the cursor at 8, the slice 2..8 matches and all six
			// characters go. Otherwise one character is deleted, and a cursor at 0 deletes
			// nothing.
			int pointer = input.getSelectionStart();
			if (pointer >= 1) {
				if (pointer >= 6) {
					String content = editContent.toString();
					String mString = content.substring((pointer - 6), pointer);
					String regString = "\\[@([0-9]{3})]";
					Pattern pattern = Pattern.compile(regString);
					Matcher matcher = pattern.matcher(mString);
					if (matcher.find()) {
						editContent.delete(pointer - 6, pointer);
						return;
					}
				}
				editContent.delete(pointer - 1, pointer);
			}
		}
	}

	public void showCarFaceGrid(View faceBar, GoloHandler handler, ChatViewPager selectGrid) {
		faceBar.setVisibility(View.VISIBLE);
		final ArrayList<View> data = ChatPagerProvider.getCarFaceGridView(handler);
		ChatPagerAdapter adapter = new ChatPagerAdapter(data);
		selectGrid.setAdapter(adapter);
	}

	public void showGooseFaceGrid(View faceBar, GoloHandler handler, ChatViewPager selectGrid) {
		faceBar.setVisibility(View.VISIBLE);
		final ArrayList<View> data = ChatPagerProvider
				.getGooseFaceGridView(handler);
		ChatPagerAdapter adapter = new ChatPagerAdapter(data);
		selectGrid.setAdapter(adapter);
	}

	public void showGayFaceGrid(View faceBar, GoloHandler handler, ChatViewPager selectGrid) {
		faceBar.setVisibility(View.VISIBLE);
		final ArrayList<View> data = ChatPagerProvider.getGayFaceGridView(handler);
		ChatPagerAdapter adapter = new ChatPagerAdapter(data);
		selectGrid.setAdapter(adapter);
	}

	private void updateMicStatus() {
		if (isRecording) {
			if (mikeView != null) {
				// Integer division. Example: amplitude 6000 gives ratio 10, db 20 and case 5,
				// which shows volume_6. Full scale 32767 gives ratio 54, db 34 and case 8. A ratio
				// of 0 or 1 leaves db at 0.
				int ratio = mRecorder.getMaxAmplitude() / BASE;
				int db = 0;// 分贝
				if (ratio > 1) {
					db = (int) (20 * Math.log10(ratio));
				}
				switch ((db / 4)) {
				case 0:
					mikeView.setImageResource(R.drawable.audio_recorder_volume_0);
					break;
				case 1:
					mikeView.setImageResource(R.drawable.audio_recorder_volume_2);
					break;
				case 2:
					mikeView.setImageResource(R.drawable.audio_recorder_volume_3);
					break;
				case 3:
					mikeView.setImageResource(R.drawable.audio_recorder_volume_4);
					break;
				case 4:
					mikeView.setImageResource(R.drawable.audio_recorder_volume_5);
					break;
				case 5:
					mikeView.setImageResource(R.drawable.audio_recorder_volume_6);
					break;
				case 6:
					mikeView.setImageResource(R.drawable.audio_recorder_volume_7);
					break;
				case 7:
					mikeView.setImageResource(R.drawable.audio_recorder_volume_8);
					break;
				case 8:
					mikeView.setImageResource(R.drawable.audio_recorder_volume_9);
					break;
				case 9:
					mikeView.setImageResource(R.drawable.audio_recorder_volume_9);
					break;
				default:
					mikeView.setImageResource(R.drawable.audio_recorder_volume_5);
					break;
				}
				// Re-posting happens only while recording and once the mike view exists, which
				// stops the loop after the dialog closes.
				handler.postDelayed(mUpdateMicStatusTimer, SPACE);
			}
		}
	}

	public void recordVoice(MotionEvent event, AnimationDrawable talkanimaition, ChatListView chatListView, View talkAnimImg) {
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			startY = (int) event.getY();
			try {
				// Order matters: the dialog call sets isRecording true, which updateMicStatus
				// checks before it starts polling.
				showDynamicRecordDialog(true, chatListView, talkAnimImg);
				mRecorder.startRecording(mContext);
				startTime = System.currentTimeMillis();
				updateMicStatus();
				second = 0;
				// From the 59th tick on, each tick posts 10013 with an 800 ms delay until the
				// timer is cancelled.
				TimerTask timerTask = new TimerTask() {
					@Override
					public void run() {
						second++;
						if (second >= 59) {
							handler.sendEmptyMessageDelayed(10013, 800);
						}
					}
				};
				timer = new Timer();
				// The first tick comes 1 s after the press and then one each second.
				timer.schedule(timerTask, 1000, 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// isRecordCancel is true after recordTimeOut has already sent the clip or a slide up
			// cancelled it. Skipping here avoids sending it again; the flag is reset below for the
			// next press.
			if (!isRecordCancel) {
				File file = null;
				try {
					showDynamicRecordDialog(false, chatListView, talkAnimImg);
					isRecording = false;
					file = mRecorder.stopRecording();
					endTime = System.currentTimeMillis();
					timer.cancel();
					// Example: a release 1200 ms after the press shows a toast and deletes the
					// file; a release at 2000 ms sends it as a type-2 message.
					if ((endTime - startTime) < 1500) {
						NToast.longToast(mContext,
								R.string.recordvoice_time_lower1);
						if (file.exists()) {
							file.delete();
						}
					} else {
						ChatMessage voiceMsg = chatRoom.createMessage(2);
						voiceMsg.setPath(file.getPath());
						// Marked as played so that playVoice does not write it to the database
						// again on its first play.
						voiceMsg.setHasPlayed(true);
						sendChatMessage(voiceMsg, chatListView);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Reset on every release, so the next press starts uncancelled whichever path ran.
			isRecordCancel = false;
			break;
		case MotionEvent.ACTION_MOVE:
			y = (int) event.getY();
			// 上滑超过阈值时取消录音并删除文件
			if (isRecording && (startY - y) > 30) {
				// Set before stopping, so the following ACTION_UP skips sending. Example: press at
				// y=200 and move to 165 gives 35 and cancels; moving downward never cancels.
				isRecordCancel = true;
				showDynamicRecordDialog(false, chatListView, talkAnimImg);
				isRecording = false;
				timer.cancel();
				File fileTemp = mRecorder.stopRecording();
				if (fileTemp.exists()) {
					fileTemp.delete();
				}
			}
			break;
		}
	}

	/**
	 * Stops and sends the clip without the 1500 ms length check. It sets isRecordCancel, so both
	 * the later release and any repeated call do nothing until ACTION_UP resets the flag.
	 */
	public void recordTimeOut(ChatListView chatListView, View talkAnimImg) {
		if (!isRecordCancel) {
			File file = null;
			try {
				file = mRecorder.stopRecording();
				NToast.longToast(mContext, R.string.recording_time_toolong);
				isRecordCancel = true;
				timer.cancel();
				isRecording = false;
				showDynamicRecordDialog(false, chatListView, talkAnimImg);
				ChatMessage voiceMsg = chatRoom.createMessage(2);
				voiceMsg.setPath(file.getPath());
				voiceMsg.setHasPlayed(true);
				forwardMessage(voiceMsg, chatListView);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pins the list to its bottom and hands the message to a new SendMessageTask; sendChatMessage
	 * below runs the same two steps.
	 */
	public void forwardMessage(ChatMessage message, ChatListView chatListView) {
		chatListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		SendMessageTask sendMessageTask = new SendMessageTask();
		sendMessageTask.resendMessage(message);
	}

	public void sendChatMessage(ChatMessage message, ChatListView chatListView) {
		chatListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		SendMessageTask sendMessageTask = new SendMessageTask();
		sendMessageTask.resendMessage(message);
	}

	/**
	 * With bit true, the dialog, its views, the wake lock and the recorder listener are built once
	 * while recordDialog is null, then the dialog is shown and isRecording is set. With bit false,
	 * all of that is torn down only if the dialog is showing; recordDialog is nulled, so the next
	 * press builds everything again.
	 */
	protected void showDynamicRecordDialog(boolean bit, ChatListView chatListView,
			View buttonPushToTalk) {
		if (buttonPushToTalk != null) {
			buttonPushToTalk.setActivated(bit);
		}
		if (bit) {
			if (recordDialog == null) {
				recordDialog = new Dialog(mContext, R.style.dialog_normal);
				recordDialog.getWindow().setType(2003);
				recordDialog.setCanceledOnTouchOutside(false);
				lrView = LayoutInflater.from(mContext).inflate(
						R.layout.aamsg_new_dialog_record, null);
				mikeView = (ImageView) lrView
						.findViewById(R.id.dialog_record_mike);
				cancleText = (TextView) lrView
						.findViewById(R.id.dialog_record_text);
				cancleBg = lrView.findViewById(R.id.dialog_record_cancle);
				mWakeLock = ((PowerManager) mContext
						.getSystemService(Context.POWER_SERVICE))
						.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
								"SoundRecorder");
				mRecorder.setOnStateChangedListener(new RecorderHelper.OnStateChangedListener() {
					@Override
					public void onStateChanged(int state) {
						// 录音中持有唤醒锁
						if (state == 1) {
							mWakeLock.acquire();
						} else if (mWakeLock.isHeld()) {
							mWakeLock.release();
						}
					}

					@Override
					public void onError(int error) {
					}

				});
				recordDialog.setContentView(lrView);
			}
			recordDialog.show();
			isRecording = true;
			chatListView.setRecording(true);
		} else {
			if (recordDialog != null && recordDialog.isShowing()) {
				recordDialog.dismiss();
				chatListView.setRecording(false);
				isRecording = false;
				recordDialog = null;
			}
		}
	}

	/**
	 * Remote-diagnosis timeout prompt; dimissDialog closes it and clears the reference.
	 */
	MessageDialog timeOutDialog = null;

	/**
	 * Copies the message's media fields into a MessageObj. Size is parsed only when present and
	 * not the literal text "null". The play activity is launched only if isCanPlay allows it, with
	 * the object under "MEDIA" inside the "BUNDLE" extra.
	 */
	public void showVideo(ChatMessage message) {
		Log.e("Tobin", "ShowVodeo");
		MessageObj mediaObj = new MessageObj();
		mediaObj.setFilePath(message.getPath());
		mediaObj.setId(message.getItemId());
		mediaObj.setUri(message.getURL());
		mediaObj.setThumb(message.getThumb());
		mediaObj.setThumbPath(message.getThumbPath());
		if (message.getVideoSize() != null
				&& !message.getVideoSize().equals("null")) {
			mediaObj.setSize(Integer.parseInt(message.getVideoSize()));
		}
		if (!isCanPlay(mediaObj)) {
			return;
		}
		Intent intent = new Intent(mContext, GoloFunctionActivity.class);
		intent.setAction("ACTION_VIDEO_PLAY");
		Bundle mediaBundle = new Bundle();
		mediaBundle.putParcelable("MEDIA", mediaObj);
		intent.putExtra("BUNDLE", mediaBundle);
		mContext.startActivity(intent);
	}

	public void showGoloDetail(TargetDetailInfo info,PopupWindow goloDetailPopwindow, ChatListView chatListView){
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View popview = inflater.inflate(R.layout.pop_layout_golodetail_message, null);
		ImageView detail_usericon = (ImageView) popview.findViewById(R.id.detail_usericon);
		TextView detail_username = (TextView) popview.findViewById(R.id.detail_username);
		TextView detail_nickname = (TextView) popview.findViewById(R.id.detail_nickname);
		TextView detail_notename = (TextView) popview.findViewById(R.id.detail_notename);
		TextView detail_signature = (TextView) popview.findViewById(R.id.detail_signature);
		TextView detail_carname = (TextView) popview.findViewById(R.id.detail_carname);
		TextView detail_sex = (TextView) popview.findViewById(R.id.detail_sex);
		TextView detail_mobile = (TextView) popview.findViewById(R.id.detail_mobile);
		TextView detail_regional = (TextView) popview.findViewById(R.id.detail_regional);
		TextView detail_email = (TextView) popview.findViewById(R.id.detail_email);

		// Country CN or ZH gets a full-width colon on each title label, any other country an ASCII
		// one. The layout is inflated fresh on every call, so colons do not pile up.
		String lan = LangManager.getCountry();
		String pointDouble;
		if (lan.equalsIgnoreCase("CN") || lan.equalsIgnoreCase("ZH")) {
			pointDouble = "：";
		} else {
			pointDouble = ":";
		}
		
		TextView title_sex = (TextView)popview.findViewById(R.id.title_sex);
		title_sex.setText(title_sex.getText() + pointDouble);
		
		TextView title_mobile = (TextView)popview.findViewById(R.id.title_mobile);
		title_mobile.setText(title_mobile.getText() + pointDouble);
		TextView title_regional = (TextView)popview.findViewById(R.id.title_regional);
		title_regional.setText(title_regional.getText() + pointDouble);
		TextView title_email = (TextView)popview.findViewById(R.id.title_email);
		title_email.setText(title_email.getText() + pointDouble);
		TextView title_username = (TextView)popview.findViewById(R.id.title_username);
		title_username.setText(title_username.getText() + pointDouble);
		TextView title_nickname = (TextView)popview.findViewById(R.id.title_nickname);
		title_nickname.setText(title_nickname.getText() + pointDouble);
		
		LinearLayout linear_signature = (LinearLayout)popview.findViewById(R.id.linear_signature);
		
		String tempUrl;
		// For this one user id, a fixed drawable URI is shown in place of face_large.
		if(info.getUser_id().equals("666666")){//增加系统照片处理
			tempUrl = "drawable://2130837931";
		}else{
			tempUrl = info.getFace_large();
		}

		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.displayer(new RoundedBitmapDisplayer(0))
		.showImageOnLoading(R.drawable.ic_golo_logo_default)
		.showImageForEmptyUri(R.drawable.ic_golo_logo_default)
		.showImageOnFail(R.drawable.ic_golo_logo_default).cacheInMemory(true)
		.cacheOnDisc(true).build();
		

		ImageLoader.getInstance().displayImage(tempUrl, detail_usericon,
				options);
		detail_username.setText(info.getUser_name());
		detail_nickname.setText(info.getNick_name());
		detail_notename.setText(info.getRename());
		
		String signature = info.getSignature();
		// An empty signature hides its whole row rather than showing a blank value.
		if(TextUtils.isEmpty(signature)){
			linear_signature.setVisibility(View.GONE);
		}else{
			detail_signature.setText(signature);
		}
		
		// Non-empty series names are joined with a trailing space each; for example, ["A", "",
		// "B"] becomes "A B ".
		List<String> listName = info.getCar_series_name();
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<listName.size();i++){
			if(!TextUtils.isEmpty(listName.get(i))){
				sb.append(listName.get(i));
				sb.append(" ");
			}
		}
		detail_carname.setText(sb.toString());
		String sex = info.getSex();
		// Only "1" shows male; any other value shows female.
		detail_sex.setText(sex.equals("1") ? mContext.getString(R.string.mine_tv_male) : mContext.getString(R.string.mine_tv_female));
		detail_mobile.setText(info.getMobile());
		StringBuilder builder = new StringBuilder();
		// Country, province and city are joined with spaces, and empty parts are skipped.
		builder.append(TextUtils.isEmpty(info.getCountry()) ? "" : info.getCountry() + " ");
		builder.append(TextUtils.isEmpty(info.getProvince()) ? "" : info.getProvince() + " ");
		builder.append(TextUtils.isEmpty(info.getCity()) ? "" : info.getCity());
		detail_regional.setText(builder.toString());
		detail_email.setText(TextUtils.isEmpty(info.getEmail()) ? "" : info.getEmail());
		
		PopupWindow popwindow = new PopupWindow(popview,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		popwindow.setFocusable(true);
		popwindow.setTouchable(true);
		// Outside-touchable with a non-null background lets a tap outside the popup dismiss it.
		popwindow.setOutsideTouchable(true);
		popwindow.setBackgroundDrawable(new ColorDrawable()); // 设置空的背景
		popwindow.update(); // 刷新状态
		popwindow.showAtLocation(chatListView, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Delegates to the static version with this instance's context and room.
	 */
	public void startRemoteDiag(String name, String snKey, String faceUrl,
			IMRemoteDiagManager imRemoteDiagManager, int indetify,
			Bundle softBundle, String carName) {
		startRemoteDiag(mContext, chatRoom, name, snKey, faceUrl,
				imRemoteDiagManager, indetify, softBundle, carName);
	}

	/**
	 * Does nothing but toast when RemoteDiagObserve reports a stop. Otherwise it sets status 1,
	 * packs room, peer and location data into a bundle and broadcasts "show_remotediag".
	 */
	public static void startRemoteDiag(Context mContext, ChatRoom chatRoom,
			String name, String snKey, String faceUrl,
			IMRemoteDiagManager imRemoteDiagManager, int indetify,
			Bundle softBundle, String carName) {
		Log.i("Tobin", "name=" + name + "  snkey=" + snKey + " indetify="
				+ indetify);
		if (RemoteDiagObserve.isReciveStop()) {
			NToast.shortToast(mContext, R.string.dialog_remotediag_handler_0B);
			return;
		}
		RemoteDiagObserve.updateStatue(1);
		Intent intent = new Intent("show_remotediag");
		Bundle remoteDiagBundle = new Bundle();
		remoteDiagBundle.putInt("identify", indetify);
		remoteDiagBundle.putString("userId", chatRoom.getId());
		remoteDiagBundle.putString("userName", chatRoom.getName());
		remoteDiagBundle.putString("NickName", name);
		remoteDiagBundle.putString("serialNum", snKey);
		remoteDiagBundle.putLong("pubId", chatRoom.getPublicGroupId());
		remoteDiagBundle
				.putString("pubName", chatRoom.getPublicGroupName());
		remoteDiagBundle.putString("request_id", chatRoom.getRequest_id());
		remoteDiagBundle.putString("otherFaceUrl", faceUrl);
		remoteDiagBundle.putString("carName", carName);

		remoteDiagBundle.putString("lat", imRemoteDiagManager.getLat());
		remoteDiagBundle.putString("lon", imRemoteDiagManager.getLon());

		if (softBundle != null) {
			// putAll runs last, so keys in softBundle replace any same-named key set above.
			remoteDiagBundle.putAll(softBundle);
		}
		// The location is read first and then cleared, so a later request gets whatever the
		// manager holds at that time.
		imRemoteDiagManager.clearLocation();
		intent.putExtras(remoteDiagBundle);
		mContext.sendBroadcast(intent);
	}

	/**
	 * The message now or last played. The completion listener and stopVoice clear its playing
	 * flag.
	 */
	private ChatMessage lastPlay;
	private MediaPlayer mPlayer;
	private View lrView = null;
	/**
	 * When true, playVoice routes audio to the voice-call stream.
	 */
	private boolean isEar = false;
	private MediaPlayer.OnCompletionListener playListener = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			lastPlay.setPlaying(false);
			handler.sendEmptyMessage(10000);
		}
	};

	/**
	 * Voice clips that failed and were spoken by the room itself are refused with a toast. Tapping
	 * the clip that is playing stops it, saves it and refreshes. Tapping another clip stops the
	 * current one and starts the new one. A clip with a null path becomes lastPlay but is not
	 * played.
	 */
	public void playVoice(ChatMessage playMessage) {
		if (playMessage.getStatus().equalsIgnoreCase(
				ChatMessage.STATUS.failed.name())
				&& playMessage.getSpeakerId().equalsIgnoreCase(
						playMessage.getRoomId())) {
			NToast.longToast(mContext, R.string.play_voice_failed);
			return;
		}
		try {
			if (lastPlay != null && lastPlay.isPlaying()) {
				lastPlay.setPlaying(false);
				mPlayer.stop();
				// Same id means the tap was a toggle-off, so no new playback starts.
				if (lastPlay.getId().equals(playMessage.getId())) {
					ChatManager.getInstance(mContext).updateDB(lastPlay);
					handler.sendEmptyMessage(10000);
					return;
				}
			}
			lastPlay = playMessage;
			if (lastPlay.getPath() != null) {
				if (!lastPlay.getHasPlayed()) {
					lastPlay.setHasPlayed(true);
					ChatManager.getInstance(mContext).updateDB(lastPlay);
				}
				lastPlay.setPlaying(true);
				if (mPlayer == null) {
					mPlayer = new MediaPlayer();
				} else if (mPlayer.isPlaying()) {
					mPlayer.stop();
				}

				// reset returns the reused player to the idle state, which setDataSource needs
				// whatever state the player was in.
				mPlayer.reset();
				mPlayer.setDataSource(lastPlay.getPath());
				if (isEar) {
					mPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
				}
				mPlayer.setOnCompletionListener(playListener);
				// prepare is synchronous, so start runs only after the file is loaded.
				mPlayer.prepare();
				mPlayer.start();
				handler.sendEmptyMessage(10000);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replays lastPlay on the music stream. It needs an earlier playVoice so that mPlayer and
	 * lastPlay are set.
	 */
	public void voiceRereadMusic() {
		try {
			mPlayer.reset();
			mPlayer.setDataSource(lastPlay.getPath());
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mPlayer.setOnCompletionListener(playListener);
			mPlayer.prepare();
			mPlayer.start();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Acts only while audio is actually playing; it clears the flag and asks the list to refresh.
	 */
	public void stopVoice() {
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.stop();
			lastPlay.setPlaying(false);
			handler.sendEmptyMessage(10000);
		}
	}

	/**
	 * Closes the given dialog if there is one, and also the timeout prompt if it is showing.
	 */
	public void dimissDialog(Dialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
		if (timeOutDialog != null && timeOutDialog.isShowing()) {
			timeOutDialog.dismiss();
			timeOutDialog = null;
		}
	}

	/**
	 * Sends the custom face only to this room's id; the success and failure callbacks do nothing.
	 */
	public void chatInertPicFace(String face) {
		try {
			List<String> userId = new ArrayList<String>();
			userId.add(chatRoom.getId());
			SendMessageTask task = new SendMessageTask();
			task.sendCustomEmojeMessage(userId, chatRoom.getType(), face,
					new SendTask.Callback() {
						@Override
						public void sendSuccessfully() {
						}

						@Override
						public void sendFailed() {
						}
					});
		} catch (Exception e) {

		}
	}

	/**
	 * Closes the loading dialog and earlier prompts first, so only this result message stays on
	 * screen.
	 */
	public void showDialogForRemoteDiag(MessageDialog okDialog, int string_id) {
		LoadDialog.dismiss(mContext);
		dimissDialog(okDialog);
		new MessageDialog(mContext).show(R.string.remote_dialog_title,
				string_id, R.string.btn_confirm);
	}

	public void showDialogForTimeout(final IMRemoteDiagManager imRemoteDiagManager,
			MessageDialog okDialog, final Handler mHandler,
			final ChatListView chatListView) {
		dimissDialog(okDialog);
		timeOutDialog = new MessageDialog(mContext,
				R.string.remote_dialog_title, R.string.tip_longtime_no_accept,
				false);
		// Exit sends a stop command to the room, sets remote status 4 and closes the loading
		// dialog.
		timeOutDialog.setAlphaOnClickListener(R.string.btn_exit, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						sendChatMessage(imRemoteDiagManager.createStopCMD(
								chatRoom,
								mContext.getString(R.string.canlce_remotediag)),
								chatListView);
						RemoteDiagObserve.updateStatue(4);
						LoadDialog.dismiss(mContext);
					}
				});

		timeOutDialog.setBetaOnClickListener(R.string.btn_wait_argin, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Waiting posts message 11 to the caller's handler after 2 * 60 * 1000 =
						// 120000 ms.
						mHandler.sendEmptyMessageDelayed(11,
								2 * 60 * 1000);
					}
				});
		timeOutDialog.show();
	}

	/**
	 * Blocks playback only when there is no local path, no path cached in the "mediaPath"
	 * preferences under the URI, and free SD bytes are at most the size. Example: a 50000000-byte
	 * video with 40000000 bytes free is refused. Any exception lets playback go ahead.
	 */
	private boolean isCanPlay(MessageObj mesObj) {
		try {
			if (mesObj.getFilePath() == null || mesObj.getFilePath().equals("")) {
				SharedPreferences sharedPreferences = mContext.getSharedPreferences("mediaPath", 0);
				String path = sharedPreferences.getString(mesObj.getUri(), null);
				if (path == null || "".equals(path)) {
					if (FileUtils.getSDFreeSize("B") <= mesObj.getSize()) {
						NToast.longToast(mContext, R.string.play_video_failed);
						return false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;

	}

}
