/*
 * Passes SDK goods-query results to Unity: on success the first argument, cast to String, is
 * stored in the shared static GameBaseActivity.goodsInfos and sent to the Unity object; on failure
 * it goes through host.sendToUnity.
 */
package app.callback;

import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.unity3d.player.UnityPlayer;

public class UnityGoodsCallback implements BaseCallBack {
    public final GameBaseActivity host;

    public UnityGoodsCallback(GameBaseActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object... args) {
        GameBaseActivity.goodsInfos=null;
        GameBaseActivity.goodsInfos = new String((String) args[0]);
        Log.e("unity.support", "goods info前:" + GameBaseActivity.goodsInfos);
        UnityPlayer.UnitySendMessage(GameBaseActivity.getUnityObjectName(host), "onSuccess", GameBaseActivity.goodsInfos);
    }

    @Override
    public void onFailed(Object... args) {
        String reParam = (String) args[0];
        // Concatenating with "" turns a null message into the text "null".
        host.sendToUnity("onFail", reParam + "");
    }
}
