/*
 * saveParams stores the server's parameter JSON as text under key params in the private prefs
 * ad_params, replacing the old value; apply writes it to disk in the background.
 */
package com.lantarel.reslibrary.utils;

import android.content.Context;

import org.json.JSONObject;

public class ParamsUtils {
    public static final String PREFS_NAME = "ad_params";

    /**
     * 保存服务器下发的广告参数
     */
    public static void saveParams(Context context, JSONObject params) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("params", params.toString()).apply();
    }
}
