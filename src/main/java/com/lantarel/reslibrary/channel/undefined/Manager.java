/*
 * Fallback ad channel that DisptchManager.getADManger returns when no channel is configured or the
 * configured channel class can't be loaded. Most ad calls here only log. Splash and banner setup
 * go through ResManger's base behaviour first. The splash call then closes at once, so the host
 * app isn't left waiting. Lifecycle calls pass to the base class so that its ready flags get
 * cleared.
 */
package com.lantarel.reslibrary.channel.undefined;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lantarel.reslibrary.base.listener.ADListener;
import com.lantarel.reslibrary.base.listener.BannerListener;
import com.lantarel.reslibrary.base.listener.InterstitialListener;
import com.lantarel.reslibrary.base.listener.RewardVideoListener;
import com.lantarel.reslibrary.base.listener.SplashListener;
import com.lantarel.reslibrary.entity.ADInfo;
import com.lantarel.reslibrary.manager.ResManger;
import com.lantarel.reslibrary.utils.ADLog;

public class Manager extends ResManger {
    public Context context;
    public static Manager instance;

    /**
     * Lazily creates one Manager and keeps it in this class's own static field, so it is a
     * different object from the one ResManger.getInstance builds.
     */
    public static Manager getInstance() {
        if (instance == null) {
            instance = new Manager();
        }
        return instance;
    }

    @Override
    public void init(Context context, ADListener listener) {
        // The listener is not called here; DisptchManager.init reports success itself only when
        // the channel code is "0".
        ADLog.log_D("default init");
    }

    @Override
    public void getSplash(Activity context, ADInfo adInfo, String outCode, SplashListener listener) {
        // The base call reports a splash LOAD event. Then onClose tells the caller that no splash
        // will show, so it can continue straight away.
        super.getSplash(context, adInfo, outCode, listener);
        ADLog.log_D("default getSplash");
        listener.onClose();
    }


    @Override
    public void initApplication(Application application) {
        super.initApplication(application);
    }

    @Override
    public void initBanner(Context context, ADInfo adInfo, String outCode) {
        // The base call sets bannerViewGroup, either to adInfo.adView or to a new top-aligned
        // FrameLayout, even though nothing is loaded into it here.
        super.initBanner(context, adInfo, outCode);
        ADLog.log_D("default initBanner");
    }

    @Override
    public void setBannerListener(BannerListener listener) {
        ADLog.log_D("default setBannerListener");
    }

    @Override
    public void loadBanner() {
        ADLog.log_D("default loadBanner");
    }

    @Override
    public void initInstitial(Context context, String outCode) {
        ADLog.log_D("default initInstitial");
    }

    @Override
    public void setInterstitialListener(InterstitialListener listener) {
        ADLog.log_D("default setInterstitialListener");
    }

    @Override
    public void loadInterstitial() {
        ADLog.log_D("default loadInterstitial");
    }

    @Override
    public void showInterstitialAD() {
        ADLog.log_D("default showInterstitialAD");
    }

    @Override
    public void initVideo(Context context, String outCode) {
        ADLog.log_D("default initVideo");
    }

    @Override
    public void setVideoListener(RewardVideoListener listener) {
        ADLog.log_D("default setVideoListener");
    }

    @Override
    public void loadRewardedVideoAd() {
        ADLog.log_D("default loadRewardedVideoAd");
    }

    @Override
    public void showRewardVideoAD() {
        ADLog.log_D("default showRewardVideoAD");
    }

    @Override
    public void onDestroy(Activity context) {
        // Passing to the base class clears its video, interstitial and banner ready flags.
        super.onDestroy(context);
    }

    @Override
    public void onPause(Activity context) {
        super.onPause(context);
    }

    @Override
    public void onResume(Activity context) {
        super.onResume(context);
    }
}
