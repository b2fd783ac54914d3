/*
 * Front for a rewarded video ad: every method passes to a RewardVideoModel, whose calls go to the
 * shared default ad manager. Only init hands the activity and position id over; load and show send
 * nothing of their own.
 */
package com.lantarel.reslibrary.ads;

import android.app.Activity;

import com.lantarel.reslibrary.base.admodel.RewardVideoModel;
import com.lantarel.reslibrary.base.listener.RewardVideoListener;
import com.lantarel.reslibrary.manager.DisptchManager;

public class RewardRewardVideoAD {

	public RewardVideoModel rewardVideoModel = null;

	public RewardRewardVideoAD(Activity activity, String posId) {
		rewardVideoModel = new RewardVideoModel(activity, posId);
	}

	/*
	 * 销毁
	 */
	public void destroy() {
		rewardVideoModel.destroy();
	}
	
	/*
	 * 初始化
	 * */
	public void init()
	{
		rewardVideoModel.init();
	}

	/*
	 * 是否就绪
	 */
	public boolean isReady() {
		// Reads the manager-wide video flag directly instead of asking the model, which gives the
		// same value as RewardVideoModel.isReady.
		return DisptchManager.getInstance().defaultADManager.isVideoReady;
	}

	/*
	 * 加载
	 */
	public void load() {
		rewardVideoModel.load();
	}

	/*
	 * 展示
	 */
	public void show() {
		rewardVideoModel.show();
	}

	/*
	 * 监听
	 */
	public void setRewardVideoListener(RewardVideoListener rewardListener) {
		rewardVideoModel.setRewardVideoListener(rewardListener);
	}
}
