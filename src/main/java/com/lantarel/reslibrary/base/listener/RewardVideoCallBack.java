/*
 * Decorates an optional RewardVideoListener with reporting. Ready, show, click, reward and close
 * are forwarded and then reported under the VIDEO type. onFail is forwarded only.
 */
package com.lantarel.reslibrary.base.listener;

import com.lantarel.reslibrary.entity.ADType;
import com.lantarel.reslibrary.entity.Action;
import com.lantarel.reslibrary.manager.DisptchManager;
import com.lantarel.reslibrary.net.NetUtils;

/**
 * 激励视频
 * */
public class RewardVideoCallBack implements RewardVideoListener {
	
	/**
	 * May be null; each method checks, so reporting does not depend on a listener being set.
	 */
	public RewardVideoListener listener = null;

	public RewardVideoCallBack(RewardVideoListener rewardListener) {
		this.listener = rewardListener;
	}

	/**
	 * 视频广告准备完成
	 */
	@Override
	public void onReady() {
		if (listener != null) {
			listener.onReady();
		}
		// The report runs after the listener; if the listener throws, no READY report is sent.
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.VIDEO, Action.READY);
	}

	/**
	 * 广告开始播放
	 */
	@Override
	public void onShow() {
		if (listener != null) {
			listener.onShow();
		}
		// Show is reported as Action.SHOWED.
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.VIDEO, Action.SHOWED);
	}

	/**
	 * 点击广告
	 */
	@Override
	public void onClicked() {
		if (listener != null) {
			listener.onClicked();
		}
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.VIDEO, Action.CLICK);
	}

	/**
	 * 广告完成
	 */
	@Override
	public void onReward() {
		if (listener != null) {
			listener.onReward();
		}
		// Only this callback reports Action.REWARD, after the app has been told of the reward.
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.VIDEO, Action.REWARD);
	}

	/**
	 * 广告被关闭
	 */
	@Override
	public void onClose() {
		if (listener != null) {
			listener.onClose();
		}
		// Close is reported even when no listener is set.
		NetUtils.report(DisptchManager.getInstance().mContext, DisptchManager.getInstance().mAppId, (""+DisptchManager.getInstance().mChannelCode), ADType.VIDEO, Action.CLOSE);
	}

	/**
	 * 广告出错
	 */
	@Override
	public void onFail(String errCode, String errMsg) {
		// Failures are forwarded without a report, unlike every other event here.
		if (listener != null) {
			listener.onFail(errCode, errMsg);
		}
	}

}
