/*
 * Static entry point for host apps. initApplication loads AppConfig and sets up DisptchManager,
 * init starts the ad channel, and the lifecycle calls forward to the channel that DisptchManager
 * chose.
 */
package com.lantarel.reslibrary.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lantarel.reslibrary.base.listener.ADListener;
import com.lantarel.reslibrary.base.listener.IsEuUserCallback;
import com.lantarel.reslibrary.constant.Constant;
import com.lantarel.reslibrary.net.NetUtils;
import com.lantarel.reslibrary.utils.ADLog;
import com.lantarel.reslibrary.utils.AppConfig;

public class ResADManager {

    public static void init(Context context, ADListener listener) {
        DisptchManager.getInstance().init(context, listener);
    }

    public int getADChannelCode(){
        // Throws NumberFormatException if AD_CHANNEL_CODE is not an integer string.
        return Integer.valueOf(AppConfig.getInstance().getConfigValue("AD_CHANNEL_CODE"));
    }

    //调度广告
    public static void initApplication(final Application application, String appKey) {
        // AppConfig must be loaded before DisptchManager reads product_code, AD_CHANNEL_CODE and
        // ad_channel_name from it.
        AppConfig.getInstance().init(application);
        // Passing "0" as the channel code means the channel comes from AD_CHANNEL_CODE. If that
        // value is empty or "0", DisptchManager.init later reports success without starting any
        // channel.
        DisptchManager.getInstance().initApplication(application, appKey, "0");
        ADLog.log_D("IsDebug: " + Constant.isDebug);
    }

    @Deprecated
    public static void init(Context context, String appKey) {

    }


    public static void onDestory(Activity activity) {
        DisptchManager.getInstance().onDestroy(activity);
    }

    public static void onResume(Activity activity) {
        DisptchManager.getInstance().onResume(activity);
    }

    public static void onPause(Activity activity) {
        DisptchManager.getInstance().onPause(activity);
    }

    public void isEuropeanUnionUser(Context context, IsEuUserCallback callback) {
        NetUtils.isEUUser();
        // Reports false no matter what NetUtils.isEUUser does.
        callback.result(false);
    }

    public static void setDebug(boolean isDebug) {
        Constant.isDebug = isDebug;
    }

}
