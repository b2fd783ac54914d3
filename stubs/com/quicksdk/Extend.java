/* Stand-in for the QuickSDK game SDK (sign-in, pay, exit), which is not rebuilt here: only what the app calls. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public class Extend {
    public static final String TAG = "QuickSDK";
    public static Extend instance;

    public static Extend getInstance() {
        if (instance == null) {
            instance = new Extend();
        }
        return instance;
    }

    public void callPlugin(Activity activity, int funcType, String... params) {
        Log.i(TAG, "callPlugin " + funcType + " " + Arrays.toString(params));
    }

    /**
     * Answers from the params it is given: none (or a null one) fails; 105 gets a JSONObject, any
     * other function the params as text.
     */
    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... params) {
        if (params.length == 0 || params[0] == null) {
            callBack.onFailed("function " + funcType + ": no params");
            return;
        }
        String text = params.length == 1 ? String.valueOf(params[0]) : Arrays.toString(params);
        if (funcType != 105) {
            callBack.onSuccess(text);
            return;
        }
        try {
            callBack.onSuccess(new JSONObject().put("params", text));
        } catch (JSONException e) {
            callBack.onFailed(e.getMessage());
        }
    }
}
