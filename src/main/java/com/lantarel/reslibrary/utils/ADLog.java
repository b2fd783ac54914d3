/*
 * log_D writes under tag ResAD only while Constant.isDebug is set; log_E always writes.
 */
package com.lantarel.reslibrary.utils;

import android.util.Log;

import com.lantarel.reslibrary.constant.Constant;

public class ADLog {
    public static final String TAG = "ResAD";

    public static void log_D(String msg) {
        if (Constant.isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void log_E(String msg) {
        Log.e(TAG, msg);
    }
}
