/* Stand-in for an ad network's channel (ad_channel_name "stub"), which is not rebuilt here: every ad
 * loads and shows at once, and its events go through the library's CallBack wrappers. */
package com.lantarel.reslibrary.channel.stub;

import android.app.Activity;
import android.content.Context;

import com.lantarel.reslibrary.base.listener.ADListener;
import com.lantarel.reslibrary.base.listener.BannerCallBack;
import com.lantarel.reslibrary.base.listener.BannerListener;
import com.lantarel.reslibrary.base.listener.InterstitialCallBack;
import com.lantarel.reslibrary.base.listener.InterstitialListener;
import com.lantarel.reslibrary.base.listener.RewardVideoCallBack;
import com.lantarel.reslibrary.base.listener.RewardVideoListener;
import com.lantarel.reslibrary.base.listener.SplashCallBack;
import com.lantarel.reslibrary.base.listener.SplashListener;
import com.lantarel.reslibrary.entity.ADInfo;
import com.lantarel.reslibrary.manager.ResManger;

public class Manager extends ResManger {
    public static Manager instance;
    public BannerCallBack bannerCallBack = new BannerCallBack(null);
    public InterstitialCallBack interstitialCallBack = new InterstitialCallBack(null);
    public RewardVideoCallBack videoCallBack = new RewardVideoCallBack(null);

    public static Manager getInstance() {
        if (instance == null) {
            instance = new Manager();
        }
        return instance;
    }

    @Override
    public void init(Context context, ADListener listener) {
        super.init(context, listener);
        listener.Success();
    }

    @Override
    public void getSplash(Activity context, ADInfo adInfo, String outCode, SplashListener listener) {
        super.getSplash(context, adInfo, outCode, listener);
        SplashCallBack callBack = new SplashCallBack(listener);
        callBack.onShow();
        callBack.onClose();
    }

    @Override
    public void setBannerListener(BannerListener listener) {
        super.setBannerListener(listener);
        bannerCallBack = new BannerCallBack(listener);
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        isBannerReady = true;
        bannerCallBack.onReady();
    }

    @Override
    public void setInterstitialListener(InterstitialListener listener) {
        super.setInterstitialListener(listener);
        interstitialCallBack = new InterstitialCallBack(listener);
    }

    @Override
    public void loadInterstitial() {
        super.loadInterstitial();
        isInterstitialReady = true;
        interstitialCallBack.onReady();
    }

    @Override
    public void showInterstitialAD() {
        super.showInterstitialAD();
        interstitialCallBack.onShow();
        interstitialCallBack.onClose();
        isInterstitialReady = false;
    }

    @Override
    public void setVideoListener(RewardVideoListener listener) {
        super.setVideoListener(listener);
        videoCallBack = new RewardVideoCallBack(listener);
    }

    @Override
    public void loadRewardedVideoAd() {
        super.loadRewardedVideoAd();
        isVideoReady = true;
        videoCallBack.onReady();
    }

    @Override
    public void showRewardVideoAD() {
        super.showRewardVideoAD();
        videoCallBack.onShow();
        videoCallBack.onReward();
        videoCallBack.onClose();
        isVideoReady = false;
    }
}
