/*
 * Decorates an optional InterstitialListener with reporting. Close, click, show and ready are
 * forwarded and then reported under the INTERSTITIAL type. onFail is only forwarded.
 */
package com.lantarel.reslibrary.base.listener;

import com.lantarel.reslibrary.entity.ADType;
import com.lantarel.reslibrary.entity.Action;
import com.lantarel.reslibrary.manager.DisptchManager;
import com.lantarel.reslibrary.net.NetUtils;

public class InterstitialCallBack implements InterstitialListener{
	
	/**
	 * Null is allowed; the null checks let the reports go out even with no app listener.
	 */
	public InterstitialListener listener=null;
	
	public InterstitialCallBack(InterstitialListener interstitialListener)
	{
		this.listener=interstitialListener;
	}

	/**
     * 广告被关闭，点击X关闭广告
     */
	@Override
	public void onClose() {
		if (listener!=null) {
			listener.onClose();
		}
		// Reported after the listener returns; an exception from the listener would skip this
		// report.
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.INTERSTITIAL, Action.CLOSE);
	}

	/**
     * 广告出错
     */
	@Override
	public void onFail(String errCode, String errMessage) {
		// Errors are passed on but not reported.
		if (listener!=null) {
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
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.INTERSTITIAL, Action.CLICK);
	}

	/**
     * 广告展示
     */
	@Override
	public void onShow() {
		if (listener!=null) {
			listener.onShow();
		}
		// Uses Action.SHOWED, the same action the banner and video callbacks send for a show.
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.INTERSTITIAL, Action.SHOWED);
	}

	/**
     * 插屏广告准备好了
     */
	@Override
	public void onReady() {
		if (listener!=null) {
			listener.onReady();
		}
		// The channel code becomes a string by concatenation, so a code of 12 is sent as "12".
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.INTERSTITIAL, Action.READY);
	}

}
