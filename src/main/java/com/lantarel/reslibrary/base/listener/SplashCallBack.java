/*
 * Decorates an optional SplashListener. Ready, show, click and close are forwarded and then
 * reported under the SPLASH type. Failure and timeout are forwarded only, with no report.
 */
package com.lantarel.reslibrary.base.listener;

import com.lantarel.reslibrary.entity.ADType;
import com.lantarel.reslibrary.entity.Action;
import com.lantarel.reslibrary.manager.DisptchManager;
import com.lantarel.reslibrary.net.NetUtils;

public class SplashCallBack implements SplashListener {
	/**
	 * Null is allowed; each method checks it before forwarding.
	 */
	public SplashListener listener = null;

	public SplashCallBack(SplashListener splashListener) {
		this.listener = splashListener;
	}

	/**
	 * 回调信息
	 */
	@Override
	public void onReady() {
		if (listener != null) {
			listener.onReady();
		}
		// READY is reported here; onShow reports READY again.
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.SPLASH, Action.READY);
	}

	/**
	 * 开屏广告展示
	 */
	@Override
	public void onShow() {
		if (listener != null) {
			listener.onShow();
		}
		// A show sends two reports in this order, READY and then Action.SHOW. So a ready followed
		// by a show yields two READY reports.
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.SPLASH, Action.READY);
		// Uses Action.SHOW, not the SHOWED action that the other ad types send.
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.SPLASH, Action.SHOW);
	}

	/**
	 * 点击开屏广告
	 */
	@Override
	public void onClicked() {
		if (listener != null) {
			listener.onClicked();
		}
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.SPLASH, Action.CLICK);
	}

	@Override
	public void onClose() {
		if (listener != null) {
			listener.onClose();
		}
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.SPLASH, Action.CLOSE);
	}

	@Override
	public void onFail(String errCode, String errMessage) {
		// Failures are passed on with no report.
		if (listener != null) {
			listener.onFail(errCode, errMessage);
		}
	}

	/**
	 * 开屏广告加载超时的回调 会回调此函数
	 */
	@Override
	public void onTimeOut() {
		// A load timeout goes to the listener only; nothing is reported.
		if (listener != null) {
			listener.onTimeOut();
		}
	}

}
