/*
 * Interstitial lifecycle events, plus an error code and message on failure.
 */
package com.lantarel.reslibrary.base.listener;

public interface InterstitialListener {
	void onReady();

	void onShow();

	void onClicked();

	void onClose();

	void onFail(String errCode, String errMessage);
}
