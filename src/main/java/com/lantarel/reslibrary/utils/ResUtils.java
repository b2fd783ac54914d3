/*
 * initMSA fills oaid with the device's ANDROID_ID, which NetUtils.open then sends as device on
 * every request; requests made earlier carry the initial value.
 */
package com.lantarel.reslibrary.utils;

import android.app.Application;
import android.provider.Settings;

public class ResUtils {
    /**
     * 设备标识，随每次上报发送。MSA 的 OAID SDK 不可用，取 ANDROID_ID。
     */
    public static String oaid = "";

    public static void initMSA(Application application) {
        oaid = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
