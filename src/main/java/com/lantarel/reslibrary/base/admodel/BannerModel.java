/*
 * The constructor keeps the activity, takes the host view from the ad info when one is present,
 * and registers the banner with the shared default manager at once. Later calls to load and to set
 * the listener go to that same manager.
 */
package com.lantarel.reslibrary.base.admodel;

import android.app.Activity;
import android.view.ViewGroup;

import com.lantarel.reslibrary.base.ADView;
import com.lantarel.reslibrary.base.listener.BannerListener;
import com.lantarel.reslibrary.entity.ADInfo;
import com.lantarel.reslibrary.manager.DisptchManager;
import com.lantarel.reslibrary.utils.ADLog;

public class BannerModel implements ADView {

	public ViewGroup bannerView;
	public Activity activity;

	public BannerModel(Activity activity, ADInfo adInfo, String posId) {
		this.activity = activity;
		// A missing info object or view is only logged. bannerView stays null, and initBanner
		// below is still called with the same adInfo, even when it is null.
		if (adInfo != null && adInfo.adView != null) {
			bannerView = adInfo.adView;
		} else {
			ADLog.log_E("Banner View is null");
		}
		DisptchManager.getInstance().defaultADManager.initBanner(activity, adInfo, posId);
	}

	/*
	 * 设置广告监听器
	 * 
	 * @param bannerListener
	 */
	public void setBannerListener(BannerListener bannerListener) {
		// The listener is handed to the manager and not kept here.
		DisptchManager.getInstance().defaultADManager.setBannerListener(bannerListener);
	}	

	/*
	 * 加载
	 */
	@Override
	public void load() {
		DisptchManager.getInstance().defaultADManager.loadBanner();
	}

	@Override
	public void init() {

	}

	@Override
	public void show() {

	}

	/*
	 * 获取广告源
	 * 
	 * @return 返回广告源
	 */
	public String getSource() {
		return "";
	}


	@Override
	public void destroy() {

	}

}
