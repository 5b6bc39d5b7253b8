/*
 * Turns remote-diagnosis status codes, posted as Message.what, into on-screen feedback. Codes
 * 0x00–0x0B show a wait spinner, a failure or stop dialog, or a toast, and the MSG_* codes close
 * dialogs, arm timers or ask to exit. Decisions that need the caller go through the abstract
 * handlerStatue, which receives one of the MSG_* constants. A blocking dialog clears isCanleable
 * until its button is pressed, so dimissAllDialog ignores close requests in the meantime. Each
 * wait spinner starts a single java.util.Timer whose task posts a retry message back to this
 * handler, so the dialog work runs on the handler's thread rather than the timer thread, and
 * starting any timer cancels the previous one.
 */
package com.renvenix.x431pro.activity.diagnose.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.widget.dialog.LoadDialog;
import com.renvenix.x431pro.widget.dialog.MessageDialog;
import com.renvenix.x431pro.widget.dialog.WaitDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 上位机远程诊断
 * 
 */
public abstract class RemoteDiagHandler extends Handler {

	/** 上位机连接web失败 **/
	public static final int MSG_ExitFailConnect = 100;
	/** 上位机连接vci自动启动默认diagnose **/
	public static final int MSG_LaunchDiagnose = 101;
	/**
	 * Shows a confirmation dialog; confirming reports MSG_ExitRemoteDiag through handlerStatue.
	 */
	public static final int MSG_ExitTip = 102;
	/** 关闭远程诊断客户端和上位机 **/
	public static final int MSG_ExitRemoteDiag = 103;
	/** MSG_SendStart replay to client **/
	public static final int MSG_SendStart = 104;
	/** 关闭远程诊断提示框 **/
	public static final int MSG_CLOSE_DIALOG = 105;
	/** 接听发起时超时等待框 **/
	public static final int MSG_WAIT_DIALOG = 106;
	/** 正常超时等待弹出框 **/
	public static final int MSG_RETRY_DIALOG = 107;
	/** 远程诊断超过最大次数 **/
	public static final int MSG_OVERRECORD = 108;
	/**
	 * Reported through handlerStatue when the user picks exit in the retry dialog.
	 */
	public static final int MSG_StopSocket = 109;
	/** 通知上位机超时提示 **/
	public static final int MSG_RETRY_DIALOG_TIP = 110;
	/** 超时后退出远程诊断 **/
	public static final int MSG_RETRY_DIALOG_EXIT = 111;
	/**
	 * Only one message dialog and one wait spinner are tracked; showing a new one replaces the
	 * reference.
	 */
	private MessageDialog mDialog = null;
	private WaitDialog waitDialog = null;
	private int statues = 0;
	private Context mContext;
	/**
	 * False while a failure, stop or exit dialog waits for its button; while false,
	 * dimissAllDialog does nothing, and that includes not stopping the timer.
	 */
	private boolean isCanleable = true;
	/**
	 * The single pending timeout; every timerAction* call and timerStop cancel the current one
	 * first, so at most one retry message is scheduled.
	 */
	private Timer timer = null;
	private TimerTask timerTask = null;

	public RemoteDiagHandler(Context context) {

		mContext = context;
	}

	/**
	 * Receives MSG_SendStart, MSG_LaunchDiagnose, MSG_ExitFailConnect, MSG_ExitRemoteDiag or
	 * MSG_StopSocket when the session should move on or end.
	 */
	public abstract void handlerStatue(int staues);

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x00:
			waitProgressDialog(R.string.dialog_remotediag_handler_00);
			break;
		case 0x01:
			showFailDialog(R.string.dialog_remotediag_handler_01);
			break;
		case 0x02:
			waitProgressDialog(R.string.dialog_remotediag_handler_02);
			break;
		case 0x03:
			showFailDialog(R.string.dialog_remotediag_handler_03);
			break;
		// Shows a spinner, which also arms its 60-second timeout, and reports MSG_SendStart to the
		// subclass.
		case 0x04:// Accept ok...Sending now
			waitProgressDialog(R.string.dialog_remotediag_handler_04);
			handlerStatue(MSG_SendStart);
			break;
		case 0x05:
			showFailDialog(R.string.dialog_remotediag_handler_05);
			break;
		case 0x06:// OK,ClientServer connected
			waitProgressDialog(R.string.dialog_remotediag_handler_06);
			handlerStatue(MSG_LaunchDiagnose);
			break;
		case 0x07:
			showFailDialog(R.string.dialog_remotediag_handler_07);
			break;
		case 0x08:// Server Diagnose done Ready to receive data from client
			showStopDialog(R.string.dialog_remotediag_handler_08);
			break;
		case 0x09:// Have stoped ,still sending data to client
			showStopDialog(R.string.dialog_remotediag_handler_09);
			break;
		case 0x0A:
			showFailDialog(R.string.dialog_remotediag_handler_0A);
			break;
		case 0x0B:
			// Only a toast here; current dialogs and the timer stay as they are.
			NToast.shortToast(mContext,
					R.string.dialog_remotediag_handler_0B);
			break;

		case MSG_CLOSE_DIALOG:// 关闭诊断提示对话框
			dimissAllDialog();
			break;
		case MSG_ExitTip:
			showExitDiag(R.string.dialog_remotediag_handler_MSG_ExitTip);
			break;
		// Arms the 90-second timer with no dialog; when it fires, MSG_RETRY_DIALOG_TIP shows the
		// retry dialog.
		case MSG_OVERRECORD:
			timerActionTip(mContext);
			break;
		case MSG_WAIT_DIALOG:
			waitProgressDialog(R.string.remotediag_wait_for_other);
			break;
		case MSG_RETRY_DIALOG_TIP:
			showRetryDialog(false);
			break;
		case MSG_RETRY_DIALOG:
			showRetryDialog(true);
			break;
		// Posted by timerActionExit after 10 seconds; the subclass decides how to exit.
		case MSG_RETRY_DIALOG_EXIT:
			handlerStatue(MSG_ExitRemoteDiag);
			break;

		default:
			break;
		}
	}

	/**
	 * Both buttons unlock isCanleable, but only confirm ends the session.
	 */
	private void showExitDiag(int resId) {
		dimissAllDialog();
		isCanleable = false;
		mDialog = new MessageDialog(mContext,
				R.string.dialog_remotediag_handler_title, resId, false);
		mDialog.setAlphaOnClickListener(R.string.btn_confirm, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						isCanleable = true;
						handlerStatue(MSG_ExitRemoteDiag);
					}
				});
		mDialog.setBetaOnClickListener(R.string.btn_canlce, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// staying in the remote diagnosis lets later status dialogs close this one
						isCanleable = true;
					}
				});
		mDialog.show();
	}

	/**
	 * Blocks other dismissals until confirm is pressed, then reports MSG_ExitFailConnect.
	 */
	private void showFailDialog(int resId) {
		dimissAllDialog();
		isCanleable = false;
		mDialog = new MessageDialog(mContext,
				R.string.dialog_remotediag_handler_title, resId, false);
		mDialog.setAlphaOnClickListener(R.string.btn_confirm, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						isCanleable = true;
						handlerStatue(MSG_ExitFailConnect);
					}
				});
		mDialog.show();
	}

	/**
	 * Same flow as showFailDialog, used for the server-stopped codes 0x08 and 0x09.
	 */
	private void showStopDialog(int resId) {
		dimissAllDialog();
		isCanleable = false;
		mDialog = new MessageDialog(mContext,
				R.string.dialog_remotediag_handler_title, resId, false);
		mDialog.setAlphaOnClickListener(R.string.btn_confirm, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						isCanleable = true;
						handlerStatue(MSG_ExitFailConnect);
					}
				});
		mDialog.show();
	}

	/**
	 * Unlike the failure dialogs, this leaves isCanleable as it is, so MSG_CLOSE_DIALOG can still
	 * remove it. With isWait true, wait again reopens the spinner and its 60-second timer. With
	 * false, it only rearms the 90-second tip timer, which brings this dialog back.
	 */
	private void showRetryDialog(final boolean isWait) {
		dimissAllDialog();
		mDialog = new MessageDialog(mContext,
				R.string.dialog_remotediag_handler_title,
				R.string.dialog_long_time_wait_error, false);
		mDialog.setAlphaOnClickListener(R.string.btn_exit, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						handlerStatue(MSG_StopSocket);// 通知退出上位机发起的等待
					}
				});
		mDialog.setBetaOnClickListener(R.string.btn_wait_argin, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						NLog.e("Sanda", "------->isWait=" + isWait);
						if (isWait) {
							waitProgressDialog(R.string.remotediag_wait_for_other);
						} else {
							timerActionTip(mContext);
						}
					}
				});
		mDialog.show();
	}

	/**
	 * 移除所有的对话框
	 */
	public void dimissAllDialog() {
		// Skipped entirely while a blocking dialog is shown, so a later MSG_CLOSE_DIALOG cannot
		// hide a failure the user has not acknowledged.
		if (isCanleable) {
			LoadDialog.dismiss(mContext);

			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
				mDialog = null;
			}
			if (waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
				waitDialog = null;
			}
			// Dropping the dialogs also cancels any pending timeout so it cannot reopen a dialog.
			timerStop();

		}

	}

	/**
	 * 居中显示耗时操作的圆形框
	 * 
	 */
	private void waitProgressDialog(int resId) {
		// Replaces any visible spinner regardless of isCanleable. The spinner ignores the back key
		// and outside touches, so only this handler removes it.
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
			waitDialog = null;
		}
		waitDialog = new WaitDialog(mContext, false,
				R.string.dialog_title_default, resId);
		waitDialog.setCanceledOnTouchOutside(false);
		waitDialog.setCancelable(false);
		waitDialog.show();
		// Every spinner arms a 60-second timeout; if nothing dismisses it first, MSG_RETRY_DIALOG
		// opens the retry dialog.
		timerAction((mContext));
	}

	public int getStatues() {
		return statues;
	}

	public void setStatues(int statues) {
		this.statues = statues;
	}

	public void timerStop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	public void timerAction(final Context context) {
		timerStop();
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				// Runs on the timer thread; posting the message moves the work to this handler's
				// looper thread.
				sendEmptyMessage(MSG_RETRY_DIALOG);
			}
		};
		// 1000 * 60 ms = 60 seconds, run once.
		timer.schedule(timerTask, 1000 * 60);
	}

	public void timerActionTip(final Context context) {
		timerStop();
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				sendEmptyMessage(MSG_RETRY_DIALOG_TIP);
			}
		};
		// 1000 * 90 ms = 90 seconds, run once.
		timer.schedule(timerTask, 1000 * 90);
	}

	public void timerActionExit(final Context context) {
		timerStop();
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				sendEmptyMessage(MSG_RETRY_DIALOG_EXIT);
			}
		};
		// 1000 * 10 ms = 10 seconds, then MSG_RETRY_DIALOG_EXIT.
		timer.schedule(timerTask, 1000 * 10);
	}

}
