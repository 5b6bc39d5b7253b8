/*
 * Decides which configuration-service URL, language code and country this device should use,
 * downloads the configuration list when needed, stores it, and reports a numeric result code.
 * doInBackground picks the URL in one of three ways: from an IP-based region lookup through
 * initConfigInfo, from a fixed overseas setting, or from a test server. Each of these also sets
 * the static ApplicationConfig.cur_path. It compares the new URL with the one implied by the
 * stored "current_country" and, when they differ, clears the login preferences and broadcasts
 * "logout" before requesting the list. onPostExecute then dismisses the load dialog, shows a toast
 * for the no-network code and asks for the zip code if a login token remains.
 */
package com.renvenix.x431pro.common;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.im.db.IMInterfaceDao;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.login.LoginFunction;
import com.renvenix.x431pro.module.config.ConfigDBManager;
import com.renvenix.x431pro.module.config.action.ConfigAction;
import com.renvenix.x431pro.module.config.model.ConfigLoadInfo;
import com.renvenix.x431pro.module.config.model.ConfigRespose;
import com.renvenix.x431pro.module.config.model.ConfigUrl;
import com.renvenix.x431pro.module.config.model.GetIpAreaResponse;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.utils.file.FileUtils;
import com.renvenix.x431pro.widget.dialog.LoadDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置文件下发处理
 *
 */
public class ConfigAsyncTask extends AsyncTask<Object, Integer, Object> {
    private Context mContext = null;
    private static final String TAG = "ConfigAsyncTask";

    /**
     * The context is used for every preferences, database, broadcast, toast and dialog call.
     */
    public ConfigAsyncTask(Context mContext, Handler mHandler) {
        super();
        this.mContext = mContext;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Result codes: -400 means no network, -999 means a missing URL, a failed request, a
        // failed save or an HttpException, and 200 means success. The value is returned boxed, and
        // onPostExecute reads it back through String.valueOf.
        int resultCode = 0;
        ConfigLoadInfo configInfo = new ConfigLoadInfo();
        try {
            // 0、先判断网络是否可用
            if (!CommonTools.isNetConnected(mContext)) {
                // Returns before any URL is chosen or any preference is touched, so a device that
                // is offline keeps its stored login and region.
                resultCode = -400;
                return resultCode;
            }
            NLog.i(TAG, " 检测到网络 发送配置下发请求 ");
            // 1、确定下发路径
            ConfigAction configAction = new ConfigAction(mContext);
            // A device that never stored "isRelease" is treated as a release build.
            boolean isRelease = PreferencesManager.getInstance(mContext).get(
                    "isRelease", true);
            if (isRelease) { // 正式环境
                // On the IP path, each failure (empty IP, IP that fails the check, missing or
                // non-zero area response) falls back to "US", which gives the overseas URL and
                // language "2".
                boolean usedIP = Tools.isGetConfigByIP();
                if (usedIP) {
                    NLog.i(TAG, "---->通过接卸IP来获取配置下发");
                    String ipAddress = configAction.getIp();
                    if (ipAddress != null && !ipAddress.equals("")) {
                        if (Tools.checkIpSuccess(ipAddress)) {
                            NLog.d(TAG, "---->ip解析成功");
                            // 判断响应ip的地区码
                            GetIpAreaResponse response = configAction
                                    .getIpArea(ipAddress);
                            if (response == null
                                    || response.getCode() != 0) {
                                NLog.e(TAG, "---->地区解析失败");
                                configInfo = initConfigInfo("US");
                            } else {
                                String country_id = response.getData()
                                        .getCountry_id();
                                NLog.d(TAG, "---->地区解析成功：" + country_id);
                                // Only a country id equal to "CN", in any case, selects the
                                // domestic URL inside initConfigInfo. For example, "cn" gives
                                // domestic, while "DE" gives overseas.
                                configInfo = initConfigInfo(country_id);
                            }
                        } else {
                            NLog.e(TAG, "---->ip解析失败");
                            configInfo = initConfigInfo("US");
                        }
                    } else {
                        NLog.e(TAG, "---->ip解析失败");
                        configInfo = initConfigInfo("US");
                    }
                } else { // 赋值
                    NLog.d(TAG, "---->直接下发配置");
                    // initConfigInfo is not called on this branch, so cur_path has to be set here
                    // alongside the config URL.
                    configInfo
                            .setConfigurl("http://config-overseas.example/?action=config_service.urls");
                    ApplicationConfig.cur_path = "http://config-overseas.example/?action=config_service.urls";
                    configInfo
                            .setConfiglan("2");
                    configInfo
                            .setCountry_id("US");
                }
            } else { // 测试环境，国内
                // The test branch always reports country "CN" with language "1", but it uses the
                // staging URL, so it never matches the URL derived from a stored country below.
                configInfo.setConfigurl("http://config-staging.example:8008/dev/?action=config_service.urls");
                ApplicationConfig.cur_path = "http://config-staging.example:8008/dev/?action=config_service.urls";
                configInfo.setConfiglan("1");
                configInfo
                        .setCountry_id("CN");
                NLog.w(TAG, "---->测试环境：国内");
            }

            // A missing URL ends the task with -999 before any login state is cleared.
            if (TextUtils.isEmpty(configInfo.getConfigurl())) {
                resultCode = -999;
                return resultCode;
            }

            // 2、是否需要更新
            // 检查本地数据库是否存在配置项
            boolean isUpdate = ConfigDBManager.getInstance(mContext)
                    .isUpdateConfig();
            // 与当前配置项不同，需要更新
            String current_country = PreferencesManager.getInstance(mContext)
                    .get("current_country", "");
            boolean isChange = false;

            // No stored country, as on the first run or before any successful save, always counts
            // as a change.
            if (TextUtils.isEmpty(current_country)) {
                isChange = true;
            } else {
                // The stored country is mapped back to the URL it would have produced, and that
                // URL is compared, not the country itself. For example, stored "US" and new "DE"
                // both map to the overseas URL, so this is no change, while stored "US" and new
                // "CN" is a change.
                String current_path = "";
                // 设置当前区域的配置下发路径
                if ("CN"
                        .equalsIgnoreCase(current_country)) {
                    current_path = "http://config-domestic.example/?action=config_service.urls";
                } else {
                    current_path = "http://config-overseas.example/?action=config_service.urls";
                }
                // 对比上次下发的路径与这次下发的路径是否一致
                if (!configInfo.getConfigurl().equalsIgnoreCase(current_path)) {
                    isChange = true;
                } else {
                    isChange = false;
                }
            }

            // 如果地区变化导致下发路径不同，当前状态切换为未登录状态。
            if (isChange) {
                // A region change ends the session: the login flags, token and public-account
                // values are cleared so that the old region's credentials are not reused.
                PreferencesManager.getInstance(mContext).put(
                        "login_state", "0");
                PreferencesManager.getInstance(mContext).put(
                        "if_auto_login", "0");
                PreferencesManager.getInstance(mContext).put(
                        "token", "");
                PreferencesManager.getInstance(mContext).put(
                        "USER_PUBLIC_ID", "");
                PreferencesManager.getInstance(mContext).put(
                        "USER_PUBLIC_NAME", "");
                PreferencesManager.getInstance(mContext).put(
                        "CURRENT_PUBLIC_BIND", "");
                PreferencesManager.getInstance(mContext).put(
                        "CURRENT_PUBLIC_ATTENTION", "");
                // 发送广播，告诉首页，当前状态已退出
                Intent intent = new Intent("logout");
                // The broadcast is sent from the background thread, so receivers learn of the
                // logout before the configuration is downloaded.
                mContext.sendBroadcast(intent);
            }
            Log.d(TAG,
                    "loading ["
                            + isUpdate
                            + "|"
                            + isChange
                            + "]"
                            + configInfo.getConfiglan()
                            + "["
                            + current_country
                            + "|"
                            + configInfo.getCountry_id()
                            + "]");

            isUpdate = true;
            if (!isUpdate && !isChange) { // 取消默认下发，直接从服务器下发.
                FileUtils.copyAssetsFile(mContext); // 没有配置数据也要加载asset 资源
                resultCode = 200;
                return resultCode;
            } else {
                // 下载配置表
                String no = "0";
                // Version "0" is sent after a region change so the server returns the full list
                // for the new region. Otherwise the stored "config_no" is sent, and it also
                // defaults to "0".
                if (isChange) {
                    // 变化的地区或地区文字
                    no = "0";
                } else {
                    no = PreferencesManager.getInstance(mContext).get(
                            "config_no", "0");
                }
                NLog.d(TAG, "---->当前配置版本号=" + no);
                // 下载
                ConfigRespose response = configAction.getConfigService(
                        configInfo.getConfigurl(), no,
                        configInfo.getConfiglan());
                if (response != null
                        && response.getCode() == 0) {
                    // A successful response with no data means the server has nothing newer.
                    // Assets are still copied and the result is 200.
                    if (response.getData() == null) {
                        NLog.e(TAG, "---->当前配置无需更新");
                        // 当前的本地配置无需更新
                        FileUtils.copyAssetsFile(mContext);
                        resultCode = 200;
                        return resultCode;
                    }
                    // 需要更新
                    // 保存
                    List<ConfigUrl> list = response.getData().getUrls();
                    // The returned flag decides whether the country and version are recorded. If
                    // the save fails, the result is -999.
                    boolean flag = ConfigDBManager.getInstance(mContext)
                            .saveConfig(list);
                    if (flag) {
                        // The region and version are kept once the list is saved, so a failed save asks again.
                        PreferencesManager.getInstance(mContext).put(
                                "current_country",
                                configInfo.getCountry_id());
                        // The same version string is stored as "config_no" and passed to the IM
                        // table, so both are keyed to one configuration version.
                        String _no = response.getData().getVersion();
                        PreferencesManager.getInstance(mContext).put(
                                "config_no", _no);
                        Log.d(TAG, "---->update url");
                        // 保存im的接口地址
                        try {
                            // The IM interface URLs are stored as key/value JSON objects together
                            // with a timestamp, the country and the version.
                            IMInterfaceDao dao = new IMInterfaceDao();
                            dao.getProConfigUrls(getInterfaceUrlList(list),
                                    System.currentTimeMillis(),
                                    configInfo.getCountry_id(),
                                    response.getData().getVersion());
                        } catch (Exception e) {
                            // A failure to store the IM URLs is only logged. The configuration has
                            // already been saved, so the result is still 200.
                            Log.e("Jordan", "IM INTERFACEDATA:" + e.toString());
                            e.printStackTrace();
                        }

                        FileUtils.copyAssetsFile(mContext);// 更新成功，同时更新asset资源
                        resultCode = 200;
                    } else {
                        resultCode = -999;
                    }
                } else {
                    // Reached when the response is null or carries a non-zero code. The stored
                    // version and country stay unchanged, so the next run asks again.
                    resultCode = -999;
                }
            }
        } catch (HttpException e) {
            // Only HttpException is turned into -999. Any other exception leaves doInBackground
            // uncaught.
            resultCode = -999;
        }
        return resultCode;
    }

    @Override
    protected void onPostExecute(Object result) {
        // The dialog is dismissed on every outcome, before the result is inspected.
        LoadDialog.dismiss(mContext);
        // Only -400 produces a message. Every other code, including -999, finishes silently.
        switch (Integer.parseInt(String.valueOf(result))) {
            case -400:
                NToast.shortToast(mContext, R.string.common_network_unavailable);
                break;
            default:
                break;
        }
        // The zip code is requested only after the first run and only while a token is stored. A
        // region change above has already cleared the token, so no request follows it.
        if (!PreferencesManager.getInstance(mContext).get(
                "isFirstRun", true)) {
            String strToken = PreferencesManager.getInstance(mContext).get(
                    "token", "");
            if (!TextUtils.isEmpty(strToken)) { // 已登录，更新邮编
                LoginFunction lf = new LoginFunction(mContext);
                lf.RequestZipcode();
            }
        }
    }

    /**
     * 获取对应的配置项 注意所有的配置方式都需要更新 ApplicationConfig.cur_path
     *
     * @param country_id
     * @return
     */
    private ConfigLoadInfo initConfigInfo(String country_id) {
        // Builds the load info for a release build from a country id and sets
        // ApplicationConfig.cur_path to the chosen URL. "CN" gives the domestic URL and language
        // "1", and any other id gives the overseas URL and language "2".
        ConfigLoadInfo info = new ConfigLoadInfo();
        info.setCountry_id(country_id);
        if ("CN"
                .equalsIgnoreCase(country_id)) {
            info.setConfigurl("http://config-domestic.example/?action=config_service.urls");
            ApplicationConfig.cur_path = "http://config-domestic.example/?action=config_service.urls";
            info.setConfiglan("1");
            NLog.d(TAG, "---->发布环境：国内");
        } else {
            info.setConfigurl("http://config-overseas.example/?action=config_service.urls");

            ApplicationConfig.cur_path = "http://config-overseas.example/?action=config_service.urls";
            info.setConfiglan("2");
            NLog.i(TAG, "---->发布环境：海外");
        }

        return info;
    }

    /**
     * Turns each ConfigUrl into a {"key", "value"} JSON object for the IM table. A null list gives
     * an empty list, and an entry whose put throws JSONException is skipped while the rest are
     * kept.
     */
    public List<JSONObject> getInterfaceUrlList(List<ConfigUrl> configUrlList) {
        List<JSONObject> jsonList = new ArrayList<JSONObject>();
        if (configUrlList != null) {
            for (ConfigUrl configUrl : configUrlList) {
                JSONObject json;
                try {
                    json = new JSONObject();
                    json.put("key", configUrl.getKey());
                    json.put("value", configUrl.getValue());
                    jsonList.add(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonList;
    }
}
