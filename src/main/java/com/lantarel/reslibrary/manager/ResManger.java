/*
 * Base channel class in which each ad operation has a default that logs. The load and show steps
 * also report events through NetUtils, using the app id, channel code and context held by the
 * DisptchManager singleton. Banner setup picks or builds the container view, and onDestroy clears
 * the three ready flags. The undefined channel's Manager calls super for splash and banner setup
 * to keep this behaviour.
 */
package com.lantarel.reslibrary.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lantarel.reslibrary.base.listener.ADListener;
import com.lantarel.reslibrary.base.listener.BannerListener;
import com.lantarel.reslibrary.base.listener.InterstitialListener;
import com.lantarel.reslibrary.base.listener.RewardVideoListener;
import com.lantarel.reslibrary.base.listener.SplashListener;
import com.lantarel.reslibrary.entity.ADInfo;
import com.lantarel.reslibrary.entity.ADType;
import com.lantarel.reslibrary.entity.Action;
import com.lantarel.reslibrary.net.NetUtils;
import com.lantarel.reslibrary.utils.ADLog;

public class ResManger {
    /**
     * Separate from each subclass's own static instance field; getInstance here builds a plain
     * ResManger, not a channel subclass.
     */
    public static ResManger instance;
    public FrameLayout bannerViewGroup;
    /**
     * Cleared by onDestroy; nothing in this class sets these flags to true.
     */
    public boolean isInterstitialReady;
    public boolean isBannerReady;
    public boolean isVideoReady;

    public static ResManger getInstance() {
        if (instance == null) {
            instance = new ResManger();
        }
        return instance;
    }

    public void init(Context context, ADListener listener) {
        ADLog.log_D("ResManger init");
    }

    public void getSplash(Activity context, ADInfo adInfo, String outCode, SplashListener callBack) {
        ADLog.log_D("ResManger getSplash");
        // Uses the activity passed in. The other reports use DisptchManager.mContext, which is
        // null until DisptchManager.init has run.
        NetUtils.report(context, DisptchManager.getInstance().mAppId, DisptchManager.getInstance().mChannelCode + "", ADType.SPLASH, Action.LOAD);
    }

    public void initApplication(Application application) {
        ADLog.log_D("ResManger initApplication");
    }

    public void initBanner(Context context, ADInfo adInfo, String outCode) {
        // A caller-supplied adView is used as it is; otherwise a new container is built.
        if (adInfo != null && adInfo.adView != null) {
            bannerViewGroup = adInfo.adView;
        } else {
            bannerViewGroup = new FrameLayout(context);
            // Full width, content height, pinned to the top; these params take effect only if the
            // view is added to a RelativeLayout.
            RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            bannerViewGroup.setLayoutParams(bannerLayoutParams);
        }
        ADLog.log_D("ResManger initBanner");
    }


    public void setBannerListener(BannerListener listener) {
        ADLog.log_D("ResManger setBannerListener");
    }

    public void loadBanner() {
        // Load and show events are reported together, one after the other, on each call.
        NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, DisptchManager.getInstance().mChannelCode + "", ADType.BANNER, Action.LOAD);
        NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, DisptchManager.getInstance().mChannelCode, ADType.BANNER, Action.SHOW);
        ADLog.log_D("ResManger loadBanner");
    }

    public void initInstitial(Context context, String outCode) {
        ADLog.log_D("ResManger initInstitial");
    }

    public void setInterstitialListener(InterstitialListener listener) {
        ADLog.log_D("ResManger setInterstitialListener");
    }

    public void loadInterstitial() {
        ADLog.log_D("ResManger loadInterstitial");
        NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, DisptchManager.getInstance().mChannelCode, ADType.INTERSTITIAL, Action.LOAD);
    }

    public void showInterstitialAD() {
        NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, DisptchManager.getInstance().mChannelCode, ADType.INTERSTITIAL, Action.SHOW);
        ADLog.log_D("ResManger showInterstitialAD");
    }

    public void initVideo(Context context, String outCode) {
        ADLog.log_D("ResManger initVideo");
    }

    public void setVideoListener(RewardVideoListener listener) {
        ADLog.log_D("ResManger setVideoListener");
    }

    public void loadRewardedVideoAd() {
        ADLog.log_D("ResManger loadRewardedVideoAd");
        NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, DisptchManager.getInstance().mChannelCode, ADType.VIDEO, Action.LOAD);
    }

    public void showRewardVideoAD() {
        NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, DisptchManager.getInstance().mChannelCode + "", ADType.VIDEO, Action.SHOW);
        ADLog.log_D("ResManger showRewardVideoAD");
    }

    /**
     * Resets readiness, so no ad counts as ready after this until something sets the flags again.
     */
    public void onDestroy(Activity context) {
        ADLog.log_D("ResManger onDestroy");
        isVideoReady = false;
        isInterstitialReady = false;
        isBannerReady = false;
    }

    public void onPause(Activity context) {
        ADLog.log_D("ResManger onPause");
    }

    public void onResume(Activity context) {
        ADLog.log_D("ResManger onResume");
    }
}
