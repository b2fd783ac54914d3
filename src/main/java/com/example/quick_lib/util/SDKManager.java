/*
 * A per-activity bridge for rewarded video ads, plus the logger that the QuickSDK callbacks write
 * to. init records the Unity object and method that receive ad results, then posts a reinit task.
 * The static reinit starts the ad library, and on success onAdInitSuccess builds the reward video,
 * attaches its listener and posts a load. showRewardVideo holds the pending VideoMessage until
 * finishRewardAd clears it. The static helpers take the manager as an argument, so the task and
 * listener classes can drive it.
 */
package com.example.quick_lib.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.lantarel.reslibrary.ads.RewardRewardVideoAD;
import com.lantarel.reslibrary.manager.ResADManager;
import com.quicksdk.utility.AppConfig;

import java.util.logging.Logger;

import app.sdk.callback.CleanupTask;
import app.sdk.callback.ExitClickListener;
import app.sdk.callback.InitAdListener;
import app.sdk.callback.LoadRewardAdTask;
import app.sdk.callback.ReinitTask;
import app.sdk.callback.RewardAdListener;
import app.sdk.callback.ShowRewardAdTask;

/**
 * Unity 调用的 SDK 桥: QuickSDK 事件日志, 以及激励视频广告。每个游戏活动一个。
 */
public class SDKManager {
    public final Activity activity;
    /**
     * Named after this class, so every instance shares one java.util.logging logger; the test
     * LogCapture attaches to the same name.
     */
    public final Logger logger = Logger.getLogger(SDKManager.class.getName());
    public RewardRewardVideoAD rewardVideoAd;
    public VideoMessage videoMessage;
    public final UnityConfig unityConfig = new UnityConfig();

    /**
     * 发给 Unity 的激励结果
     */
    public static class VideoMessage {
        public String id;
        public int result;
    }

    /**
     * 接收激励结果的 Unity 对象与方法
     */
    public static class UnityConfig {
        public String unityObject;
        public String unityMethodName;
    }

    public SDKManager(Activity activity) {
        this.activity = activity;
    }

    public void init(String unityObject, String unityMethodName) {
        unityConfig.unityObject = unityObject;
        unityConfig.unityMethodName = unityMethodName;
        activity.runOnUiThread(new ReinitTask(this));
    }

    public void showRewardVideo(String id) {
        // A new call replaces any message still pending and drops its id; result keeps its default
        // of 0 here.
        videoMessage = new VideoMessage();
        videoMessage.id = id;
        activity.runOnUiThread(new ShowRewardAdTask(this));
    }

    public void exit() {
        new AlertDialog.Builder(activity).setTitle("退出游戏").setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", new ExitClickListener(this))
                .setNegativeButton("取消", null)
                .show();
    }

    public void onDestroy() {
        activity.runOnUiThread(new CleanupTask(this));
    }

    public static void reinit(SDKManager m) {
        // This AppConfig is QuickSDK's, not the ad library's class of the same name; both
        // product_code and video_pos_id are read from it.
        ResADManager.initApplication(m.activity.getApplication(), AppConfig.getInstance().getConfigValue("product_code"));
        ResADManager.init(m.activity, new InitAdListener(m));
    }

    public static void onAdInitSuccess(SDKManager m) {
        m.rewardVideoAd = new RewardRewardVideoAD(m.activity, AppConfig.getInstance().getConfigValue("video_pos_id"));
        m.rewardVideoAd.setRewardVideoListener(new RewardAdListener(m));
        m.rewardVideoAd.init();
        m.activity.runOnUiThread(new LoadRewardAdTask(m));
    }

    public static void finishRewardAd(SDKManager m) {
        m.videoMessage = null;
    }

    public static void cleanup(SDKManager m) {
        // Only a video that was built, which needs a successful ad init, is destroyed, and only
        // then is the library's activity state released.
        if (m.rewardVideoAd != null) {
            m.rewardVideoAd.destroy();
            ResADManager.onDestory(m.activity);
        }
    }
}
