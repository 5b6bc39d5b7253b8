/*
 * Collects stateless helpers used across the app: registering receivers, reading login state,
 * checking connectivity, opening a browser activity, seeding browser bookmarks, showing a tip
 * dialog, building a download log record and appending text to a file. The methods share no
 * fields. The only shared state is the preferences store and the static version type on the
 * application class, which initAppVersionName sets from the package name. Bookmark seeding runs in
 * two steps: addBookMarks scans a cursor of existing bookmarks and calls addBookmark only for URLs
 * not yet present in it.
 */
package com.renvenix.x431pro.common;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Browser;
import android.view.Gravity;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NToast;
import com.renvenix.im.GoloApplication;
import com.renvenix.log.DevRecordLog;
import com.renvenix.padII.R;
import com.renvenix.x431pro.module.upgrade.model.DownloadLog;
import com.renvenix.x431pro.widget.dialog.TipDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 公用方法类
 *
 */
public class CommonTools {

    /** Registers a receiver of this program's own broadcasts, which other apps cannot send to it. */
    public static void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // On API 33 and later the flag keeps the receiver unexported. Older releases lack this
        // overload, so the two-argument form is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 判断用户是否已经登录
     *
     * @param mContext 上下文环境
     * @return
     */
    public static boolean isLogin(Context mContext) {
        // Login is stored as the string "1". A missing key reads as "0", so a fresh install counts
        // as logged out.
        return PreferencesManager.getInstance(mContext).get(
                "login_state", "0").equals(
                "1");
    }

    /**
     * 判断用户是否已经登录,如果未登录，提示登录
     *
     * @param mContext
     * @return
     */
    public static boolean isLoginWithTip(Context mContext) {
        boolean mIsLogin = PreferencesManager.getInstance(mContext).get(
                "login_state", "0").equals(
                "1");
        // Uses the same check as isLogin, but a logged-out state also shows a short toast before
        // returning false.
        if (!mIsLogin) {
            NToast.shortToast(mContext, R.string.login_tip);
            return false;
        }
        return true;
    }

    /**
     * 检测网络状态
     *
     * @param context 上下文环境
     * @return true：网络可用；false：网络不可用
     */
    public static boolean isNetConnected(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false. A network that is still connecting already counts as connected.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    public static void startIdentifix(Context mContext) {
        // Every installed package name is copied into a list, so the browser choice below can test
        // membership with contains.
        List<PackageInfo> packages = mContext.getPackageManager()
                .getInstalledPackages(0);
        List<String> packageName = new ArrayList<String>();
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            packageName.add(packageInfo.packageName);
        }
        Uri uri = Uri.parse("http://www.identifix.com");
        Intent intent = new Intent();
        // Prefers one browser package and falls back to the other. When neither is installed, a
        // toast is shown and no activity starts. startBrowser checks the same two packages in the
        // opposite order.
        if (packageName.contains("com.android.chrome")) {
            intent.setData(uri);
            intent.setClassName("com.android.chrome",
                    "com.google.android.apps.chrome.Main");
        } else if (packageName.contains("com.android.browser")) {
            intent.setData(uri);
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.browser",
                    "com.android.browser.BrowserActivity");
        } else {
            NToast.shortToast(mContext, R.string.identifix_no_browser);
            return;
        }
        mContext.startActivity(intent);
    }

    /**
     * Sets the static version type from the package name. Each group of names maps to 0, 1, 2 or
     * 3, while a null or unlisted name leaves the current value untouched.
     */
    public static void initAppVersionName(String packageName) {

        try {
            if (packageName != null) {
                if ("com.renvenix.padII".equals(packageName)
                        || "com.renvenix.maximus"
                        .equals(packageName)
                        || "com.renvenix.MaxGo"
                        .equals(packageName)) {
                    GoloApplication.APP_VERSION_TYPE = 0;
                } else if ("com.renvenix.x431.pro3".equals(packageName)
                        || "com.mibevik.expedition.pro"
                        .equals(packageName)) {
                    GoloApplication.APP_VERSION_TYPE = 1;
                } else if ("com.renvenix.ScanPad071".equals(packageName)
                        || "com.renvenix.ScanPad101".equals(packageName)) {
                    GoloApplication.APP_VERSION_TYPE = 2;
                } else if ("com.renvenix.X431V".equals(packageName)
                        || "com.renvenix.X431VI".equals(packageName)) {
                    GoloApplication.APP_VERSION_TYPE = 3;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动浏览器
     *
     * @param mContext
     */
    public static void startBrowser(Context mContext) {
        List<PackageInfo> packages = mContext.getPackageManager()
                .getInstalledPackages(0);
        List<String> packageName = new ArrayList<String>();
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            packageName.add(packageInfo.packageName);
        }

        Intent intent = new Intent();
        // Opens the browser's main screen with no URL or action set, trying the packages in the
        // reverse order of startIdentifix.
        if (packageName.contains("com.android.browser")) {
            intent.setClassName("com.android.browser",
                    "com.android.browser.BrowserActivity");
        } else if (packageName.contains("com.android.chrome")) {
            intent.setClassName("com.android.chrome",
                    "com.google.android.apps.chrome.Main");
        } else {
            NToast.shortToast(mContext, R.string.identifix_no_browser);
            return;
        }
        mContext.startActivity(intent);
    }

    /**
     * Inserts one bookmark row whose thumbnail is the drawable named "web_" plus the index,
     * encoded as PNG bytes. For index 2, the lookup asks R.drawable for a field named web_2 and
     * reads its int resource id by reflection.
     */
    private static void addBookmark(Context mContext, String title,
                                    String url, int index) {
        ContentValues inputValue = new ContentValues();
        inputValue.put("bookmark", 1);
        inputValue.put("title", title);
        inputValue.put("url", url);
        String resName = "web_" + index;
        Drawable d = null;
        int id = 0;
        try {
            Field field = R.drawable.class.getField(resName);
            // The field is static, so the instance passed to getInt is ignored.
            id = field.getInt(new R.drawable());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        d = mContext.getResources().getDrawable(id);
        // The cast requires the resource to be a bitmap image; any other drawable type raises
        // ClassCastException here.
        BitmapDrawable bd = (BitmapDrawable) d;
        Bitmap bm = bd.getBitmap();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the bytes written.
        bm.compress(Bitmap.CompressFormat.PNG, 100, os);
        inputValue.put("thumbnail", os.toByteArray());
        ContentResolver cr = mContext.getContentResolver();
        cr.insert(Browser.BOOKMARKS_URI, inputValue);
    }

    /**
     * The url and title arrays are paired by position, so they must hold the same number of
     * entries in the same order. A URL's index gives its title, and the same index gives its
     * drawable suffix.
     */
    public static void addBookMarks(Context mContext, Cursor result) {
        int urlColumn = result.getColumnIndex("url");
        String[] urlItems = mContext.getResources().getStringArray(
                R.array.url_list);
        String[] titleItems = mContext.getResources().getStringArray(
                R.array.url_title);

        final ArrayList<String> urlList = new ArrayList<String>();
        ArrayList<String> titleList = new ArrayList<String>();
        for (String url : urlItems) {
            urlList.add(url);
        }
        for (String title : titleItems) {
            titleList.add(title);
        }

        // Each URL triggers a full pass over the cursor, so the cost grows with the number of URLs
        // times the number of existing rows. If a URL appears twice in the array, indexOf returns
        // its first position both times.
        for (String url : urlList) {
            if (ifAdd(result, urlColumn, url)) {
                addBookmark(mContext, titleList.get(urlList.indexOf(url)), url,
                        urlList.indexOf(url));
            }
        }
    }

    private static boolean ifAdd(Cursor result, int urlColumn, String url) {
        // Walks the cursor from the first row and returns false on the first exact, case-sensitive
        // URL match. An empty cursor means the URL is added.
        if (result.moveToFirst()) {
            do {
                if (result.getString(urlColumn).equals(url)) {
                    return false;
                }
            } while (result.moveToNext());
        }
        return true;
    }

    /**
     * 打开Identifix对话框
     *
     * @param mContext
     */
    public static void showIdentifixDialog(final Context mContext) {
        // The anonymous subclass reacts only to choice 1. It stores "1" or "0" in the tips
        // preference according to the check flag, then opens the web page; other choice values do
        // nothing here.
        TipDialog tipDialog = new TipDialog(mContext,
                R.string.tab_menu_Identifix, R.string.identifix_dialog_tips) {

            @Override
            public void doingFinish(int witch, boolean isHooking) {
                if (witch == 1) {
                    if (isHooking) {
                        PreferencesManager.getInstance(mContext).put(
                                "show_identifix_tips", "1");
                    } else {
                        PreferencesManager.getInstance(mContext).put(
                                "show_identifix_tips", "0");
                    }
                    startIdentifix(mContext);
                }
            }
        };
        tipDialog.setAlphaOnClickListener(R.string.btn_confirm, true, null);
        tipDialog.setTextGravity(Gravity.LEFT);
        tipDialog.show();
    }

    /**
     * Copies the arguments into a new DownloadLog, converting the three int values with
     * String.valueOf; for example, a size of 2048 is stored as "2048". Nothing is sent or saved
     * here.
     */
    public static DownloadLog GenerateDownloadDog(int totalSize,
                                                  int downloadDuration, String downloadId, int downloadState,
                                                  String currentConfigArea, String currentNetworkSpeed) {
        DownloadLog downloadLog = new DownloadLog();
        downloadLog.setCurrentConfigArea(currentConfigArea);
        downloadLog.setCurrentNetworkSpeed(currentNetworkSpeed);
        downloadLog.setDownloadDuration(String.valueOf(downloadDuration));
        downloadLog.setDownloadedSize(String.valueOf(totalSize));
        downloadLog.setDownloadId(downloadId);
        downloadLog.setState(String.valueOf(downloadState));

        return downloadLog;
    }

    /**
     * 功能:把内容追加写入到文件
     *
     * @param filePath
     * @param content
     */
    public static void writeLog(String filePath, String content) {
        // Opens the file in append mode on each call, so repeated calls add to its end. A missing
        // parent directory makes createNewFile throw; the exception is caught, printed and
        // forwarded to the dev log.
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter fw = new FileWriter(file, true);
            fw.append(content);
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
            DevRecordLog.getInstall().popLog("writeFile() e:" + e.getMessage());
        }
    }
}
