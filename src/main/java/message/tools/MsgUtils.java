/*
 * Collects static Android helpers used by the messaging code: stream copying, media scanning,
 * screen measurements, a reusable toast, checks of which activity or service is running, and
 * building the login sign. The toast helpers share one Handler on the main looper, one Toast and
 * one hide task. Because showToast removes any pending hide before scheduling a new one, repeated
 * calls retext and extend a single toast rather than stacking new toasts. Each front-stage check
 * calls getRunningTasks(2) and compares the class name of the first task's top activity, and in
 * some checks the second task's too, with fixed or supplied names.
 */
package message.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.tools.SignatureTool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MsgUtils {

	/**
	 * Bound to the main looper so the hide task runs on the UI thread, whatever thread calls
	 * showToast.
	 */
	private static Handler mhandler = new Handler(ApplicationConfig.context.getMainLooper());
	private static Toast mToast;
	// 隐藏 TOAST 弹出框的任务
	private static Runnable hideToastTask = new Runnable() {

		@Override
		public void run() {
			// Only posted by showToast after mToast has been set, so it is not null when this
			// runs.
			mToast.cancel();
		}
	};

	/**
	 * 复制流的工具,完成后关闭两个流
	 * 
	 * @param in
	 *            输入流
	 * @param out
	 *            输出流
	 */
	public static void CopyStream(InputStream in, OutputStream out) {
		try {
			// Copies in 1 KB chunks until read returns -1; an exception partway through is only
			// logged, and whatever was already written stays in the output.
			byte[] buffer = new byte[1024];
			int buflen = -1;
			while ((buflen = in.read(buffer)) != -1) {
				out.write(buffer, 0, buflen);
			}
		} catch (Exception e) {
			Log.e("exception", "exception is : " + e.getMessage());
		} finally {
			try {
				// Both streams are closed even when the copy fails, so callers must not use them
				// afterwards.
				in.close();
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/*
	 * 下载图片保存到本地时调用Android的扫描系统，更新图库
	 */
	public static void scanPhotos(String filePath, Context context) {
		// The broadcast asks the media scanner to index this file so it shows up in the gallery.
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		// 下载保存到本地的图片filepath为绝对路径
		Uri uri = Uri.fromFile(new File(filePath));
		intent.setData(uri);
		context.sendBroadcast(intent);
	}

	/**
	 * 获取屏幕高度减去状态栏高度,仅用于非沉浸式布局的高度的获取
	 * 
	 * @param context
	 *            Activity上下文对象
	 */
	public static int getScreenHeight(Activity context) {
		// 获取当前窗口对象
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Rect rect = new Rect();
		// 获取屏幕显示的区域,包括标题栏,但不包括状态栏
		context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		// 状态栏的高度
		int statusBarHeight = rect.top;
		// Display height minus the top of the visible frame, e.g. a 1920 display with the frame
		// starting at 72 gives 1848.
		return wm.getDefaultDisplay().getHeight() - statusBarHeight;
	}

	/**
	 * 获取屏幕的宽度
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getWidth();
	}

	/**
	 * 
	 * @Title: showToast
	 * @Description: 系统 TOAST 显示工具,如果正在显示TOAST,新的TOAST文字将覆盖旧的,继续显示
	 * @param duration 显示的时长,单位毫秒
	 */
	@SuppressLint("ShowToast")
	public static void showToast(Context context, String text, int duration) {
		// Removing the pending hide first makes the new duration count from this call.
		mhandler.removeCallbacks(hideToastTask);
		if (mToast != null) {
			mToast.setText(text);
		} else {
			// LENGTH_LONG only sets the toast's own limit; the hide task posted below cancels it
			// after duration milliseconds.
			mToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
		}
		mhandler.postDelayed(hideToastTask, duration);
		mToast.show();
	}

	/**
	 * 
	 * @Title: isMessageFrontStage
	 * @Description: 通过对比当前活动名,判断消息界面是否位于前台
	 */
	public static boolean isMessageFrontStage(Context context) {
		boolean isFontDesk = false;
		// Index 0 is the most recent task, and get(0) requires at least one task in the result.
		ComponentName cn = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(2)
				.get(0).topActivity;
		if (cn != null && "com.renvenix.golo3.message.view.MessageActivity".equals(cn.getClassName())) {
			isFontDesk = true;
		}
		return isFontDesk;
	}
	
	/**
	 * 
	 * @Title: isPublicFrontStage
	 * @Description: 通过对比当前活动名,判断公众号主页是否位于前台
	 */
	public static boolean isPublicFrontStage(Context context) {
		boolean isFontDesk = false;
		ComponentName cn = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(2)
				.get(0).topActivity;
		if (cn != null && "com.renvenix.newgolo.activity.PublicHomePageActivityNew".equals(cn.getClassName())) {
			isFontDesk = true;
		}
		return isFontDesk;
	}

	/**
	 * 
	 * @Title: isTrackModeFrontStage
	 * @Description: 通过对比前两个任务的活动名,判断轨迹界面是否位于前台
	 */
	public static boolean isTrackModeFrontStage(Context context) {
		boolean isFontDesk = false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(2);
		ComponentName cn = tasks.get(0).topActivity;
		// The second task is only checked when two tasks are returned.
		ComponentName cn2 = tasks.size() > 1 ? tasks.get(1).topActivity : null;

		// True when either share-track activity is on top of the first task.
		if (cn != null && ("com.renvenix.golo3.map.activity.ShareTrackActivity".equals(cn.getClassName())
				|| "com.renvenix.golo3.map.activity.CarGroupShareTrackActivity".equals(cn.getClassName()))) {
			isFontDesk = true;
		}
		// Also true when one of these activities tops the second task, just behind the foreground.
		if (cn2 != null && ("com.renvenix.golo3.map.activity.ShareTrackActivity".equals(cn2.getClassName())
				|| "com.renvenix.golo3.map.activity.CarGroupShareTrackActivity".equals(cn2.getClassName()))) {
			isFontDesk = true;
		}
		return isFontDesk;
	}

	/**
	 * 
	 * @Title: isLittleHelperFrontStage
	 * @Description: 判断当前小助手界面是否位于前台
	 */
	public static boolean isLittleHelperFrontStage(Context context) {
		boolean isLittleHelperFrontStage = false;
		ComponentName cn = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(2)
				.get(0).topActivity;
		if (cn != null && "com.renvenix.golo3.message.view.LittleHelpActivity".equals(cn.getClassName())) {
			isLittleHelperFrontStage = true;
		}
		return isLittleHelperFrontStage;
	}

	/**
	 * 
	 * @Title: isAutoVoice
	 * @Description: 根据传入的VOICE 集合,判断任务队列前两层的活动是否在集合中
	 */
	public static boolean isAutoVoice(List<String> voiceList, Context context) {
		boolean isFontDesk = false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(2);
		ComponentName cn = tasks.get(0).topActivity;
		ComponentName cn2 = tasks.size() > 1 ? tasks.get(1).topActivity : null;

		if (cn != null) {
			// The loop keeps going after a match; any match against either task's top activity
			// makes the result true.
			for (String voice : voiceList) {
				if (voice.equals(cn.getClassName())) {
					isFontDesk = true;
				}
			}
		}
		if (cn2 != null) {
			for (String voice : voiceList) {
				if (voice.equals(cn2.getClassName())) {
					isFontDesk = true;
				}
			}
		}
		return isFontDesk;
	}

	/**
	 * 
	 * @Title: isServiceRunning
	 * @Description: 根据服务真实类名判断服务是否启动
	 */
	public static boolean isServiceRunning(Context mContext, String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		// Up to 1000 running services are listed; the loop runs from the last to the first and
		// stops at the first exact class-name match.
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(1000);
		if (!(serviceList.size() > 0)) {
			return false;
		}
		for (int i = serviceList.size() - 1; i >= 0; i--) {
			if (serviceList.get(i).service.getClassName().equals(className) == true) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}
	
	/**
	 * 
	 * @Title: getLoginSign
	 * @Description: 根据用户ID和token生成MD5登录签名,失败时返回null
	 */
	public static String getLoginSign(String user_id, String token){
		String	sign = null;
		try {
			// The sign input is the fixed app_id prefix, the user ID, then the token with no
			// separator, e.g. user "42" and token "abc" give "app_id=app1&user_id=42abc" before
			// hashing.
			String	data = "app_id=app1&user_id=" + user_id + token;
			sign = SignatureTool.signByMD5(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sign;
	}
}
