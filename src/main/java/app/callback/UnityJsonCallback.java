/*
 * Sends SDK results to Unity as JSON tagged with FunctionType 105: success adds the tag to the
 * SDK's JSONObject, and failure wraps the message string in a new object. Both go through
 * host.sendToUnity.
 */
package app.callback;

import android.util.Log;

import com.quicksdk.BaseCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityJsonCallback implements BaseCallBack {
    public final GameBaseActivity host;

    public UnityJsonCallback(GameBaseActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object... args) {
        Log.d("unity.support", "CallrealName:callFunctionWithParamsCallBack:"
                + args[0].toString());
        JSONObject params = (JSONObject) args[0];
        try {
            // put changes the SDK's own object in place before it is serialised.
            params.put("FunctionType", 105);
            host.sendToUnity("onSuccess", params.toString() + "");
        } catch (JSONException e) {
            // If put throws, only a log line is written and Unity receives nothing.
            Log.e("unity.support", e.getMessage());
        }

    }

    @Override
    public void onFailed(Object... args) {
        String msg = (String) args[0];
        JSONObject reParam = new JSONObject();
        try {
            reParam.put("FunctionType", 105);
            reParam.put("msg", msg);
            host.sendToUnity("onFail", reParam.toString());
        } catch (JSONException e) {
            Log.e("unity.support", e.getMessage());
        }
    }
}
