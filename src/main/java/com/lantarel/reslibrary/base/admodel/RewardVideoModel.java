/*
 * Holds the activity and position id for a rewarded video. init passes them to the shared default
 * manager. load, show, readiness and the listener then go to the manager without them, so those
 * calls depend on the manager's own video state.
 */
package com.lantarel.reslibrary.base.admodel;

import android.app.Activity;

import com.lantarel.reslibrary.base.ADView;
import com.lantarel.reslibrary.base.listener.RewardVideoListener;
import com.lantarel.reslibrary.manager.DisptchManager;

public class RewardVideoModel implements ADView {

	public Activity activity;
	public String mposId;

	public RewardVideoModel(Activity activity, String posId) {
		this.activity = activity;
		this.mposId = posId;
	}

	/**
	 * 销毁
	 */
	@Override
	public void destroy() {

	}
	
	/**
	 * 初始化
	 * */
	@Override
	public void init() {
		// The only place the activity and mposId reach the manager; load and show below send no
		// id.
		DisptchManager.getInstance().defaultADManager.initVideo(activity,mposId);
		
	}
	
	/*
	 * 是否就绪
	 * */
	public boolean isReady() {
		return DisptchManager.getInstance().defaultADManager.isVideoReady;
	}
	
	/**
	 * 预加载
	 */
	@Override
	public void load() {
		DisptchManager.getInstance().defaultADManager.loadRewardedVideoAd();
	}

	/**
	 * 展示
	 */
	@Override
	public void show() {
		DisptchManager.getInstance().defaultADManager.showRewardVideoAD();
	}

	/**
	 * 设置广告的监听器
	 * 
	 * @param rewardVideoListener
	 */
	public void setRewardVideoListener(RewardVideoListener rewardVideoListener) {
		// The listener goes to the manager's video slot and is not stored in this model.
		DisptchManager.getInstance().defaultADManager.setVideoListener(rewardVideoListener);
	}

}
