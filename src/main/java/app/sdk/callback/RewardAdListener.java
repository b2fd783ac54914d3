/*
 * Reacts to reward video events: most events only log, an earned reward is sent to Unity, and
 * closing or failure both hand control to SDKManager.finishRewardAd.
 */
package app.sdk.callback;

import java.lang.reflect.Method;

import app.lib.core.MessageSerializer;

import com.example.quick_lib.util.SDKManager;
import com.lantarel.reslibrary.base.listener.RewardVideoListener;

public class RewardAdListener implements RewardVideoListener {
    public final SDKManager sdkManager;

    public RewardAdListener(SDKManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    @Override
    public void onReady() {
        sdkManager.logger.info("ads onReady...");
    }

    @Override
    public void onReward() {
        sdkManager.logger.info("ads onReward...");
        // A reward is granted only when a pending videoMessage is set on the manager; otherwise a
        // fully watched ad grants nothing.
        if (sdkManager.videoMessage != null) {
            sdkManager.logger.info("激励广告奖励达成，发放奖励");
            // result is set to 1 before serializing, so the text sent to Unity carries it.
            sdkManager.videoMessage.result = 1;
            String str = MessageSerializer.serialize(sdkManager.videoMessage);
            try {
                // Reflection avoids a compile-time dependency on UnityPlayer; any lookup or invoke
                // exception is swallowed, so a failed send leaves no log line.
                Class clazz = Class.forName("com.unity3d.player.UnityPlayer");
                Method invokeMethod = clazz.getDeclaredMethod("UnitySendMessage",new Class[]{String.class,String.class,String.class});
                // UnitySendMessage is static, so the Class passed as receiver is ignored; the
                // arguments are the configured target object, method name and the serialized
                // message.
                invokeMethod.invoke(clazz,sdkManager.unityConfig.unityObject, sdkManager.unityConfig.unityMethodName,str);
            }catch (Exception e){

            }

        }else {
            sdkManager.logger.info("完整播放，videoMessage为null不给予奖励");
        }
    }

    @Override
    public void onClose() {
        sdkManager.logger.info("ads onClose...");
        // Closing the ad runs the same finish step as a failure.
        SDKManager.finishRewardAd(sdkManager);
    }

    @Override
    public void onFail(String code, String msg) {
        sdkManager.logger.info("ads onFail... code:" + code + " msg:" + msg);
        SDKManager.finishRewardAd(sdkManager);
    }

    @Override
    public void onClicked() {
        sdkManager.logger.info("ads onClicked...");
    }

    @Override
    public void onShow() {
        sdkManager.logger.info("ads onShow...");
    }
}
