/*
 * Reward video events, with onReward reported apart from onClose.
 */
package com.lantarel.reslibrary.base.listener;

public interface RewardVideoListener {
	void onReady();

	void onShow();

	void onClicked();

	void onReward();

	void onClose();

	void onFail(String errCode, String errMsg);
}
