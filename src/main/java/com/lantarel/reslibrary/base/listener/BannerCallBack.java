/*
 * Wraps an optional BannerListener. For each event it first forwards to that listener, then
 * reports the event for the BANNER type with the manager's context, app id and channel code.
 * Failures are forwarded but not reported.
 */
package com.lantarel.reslibrary.base.listener;

import com.lantarel.reslibrary.entity.ADType;
import com.lantarel.reslibrary.entity.Action;
import com.lantarel.reslibrary.manager.DisptchManager;
import com.lantarel.reslibrary.net.NetUtils;

/**
 * 广告的回调
 * */
public class BannerCallBack implements BannerListener{
	/**
	 * May be null; every method checks before forwarding, so the report is still sent with no
	 * listener set.
	 */
	public BannerListener listener=null;
	public BannerCallBack(BannerListener bannerListener) 
	{
		this.listener=bannerListener;
	}
	
	/**
     * 广告被关闭,点击(X)关闭广告
     */
	@Override
	public void onClose() {
		if (listener!=null) {
			listener.onClose();
		}
		// The empty-string concatenation turns the channel code into text; a code of 7 becomes
		// "7". The report runs after the listener, so an exception thrown by the listener skips
		// it.
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.BANNER, Action.CLOSE);
	}

	/**
     * 广告出错
     */
	@Override
	public void onFail(String errCode, String errMessage) {
		if (listener!=null) {
			// Only forwarded; no report is sent for a failure.
			listener.onFail(errCode, errMessage);
		}
		
	}

	/**
     * 点击广告
     */
	@Override
	public void onClicked() {
		if (listener!=null) {
			listener.onClicked();
		}
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.BANNER, Action.CLICK);
	}

	/**
     * 广告展示
     */
	@Override
	public void onShow() {
		if (listener!=null) {
			listener.onShow();
		}
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.BANNER, Action.SHOWED);
	}

	/**
     * banner广告准备好了
     */
	@Override
	public void onReady() {
		if (listener!=null) {
			listener.onReady();
		}
		// READY is reported on every call, with no guard against repeats.
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.BANNER, Action.READY);
	}
	
	
	

}
