/*
 * Wraps a BannerModel for one activity and position id. Constructing it already registers the
 * banner with the shared default ad manager, so load and setBannerListener can be called right
 * away with no init step.
 */
package com.lantarel.reslibrary.ads;

import android.app.Activity;

import com.lantarel.reslibrary.base.admodel.BannerModel;
import com.lantarel.reslibrary.base.listener.BannerListener;
import com.lantarel.reslibrary.entity.ADInfo;
import com.lantarel.reslibrary.manager.DisptchManager;
import com.lantarel.reslibrary.utils.ADLog;

public class BannerAD {
	
	public BannerModel bannerModel=null;
	
	public BannerAD(Activity activity,ADInfo adInfo,String posId) {
		bannerModel=new BannerModel(activity, adInfo,posId);
		ADLog.log_D("new BannerAD");
	}
	
	/*
     * 销毁的
     * */
	public void destroy()
	{
		bannerModel.destroy();
	}

	/*
	 * 是否就绪
	 * */
	public boolean isReady()
	{
		// Reads a flag on the shared default manager, so the answer reflects the manager's banner
		// state rather than anything held by this instance.
		return DisptchManager.getInstance().defaultADManager.isBannerReady;
	}
	/*
	 * 加载
	 * */
	public void load()
	{
		bannerModel.load();
	}
	/*
     * 监听
     * */
	public void setBannerListener(BannerListener listener)
	{
		bannerModel.setBannerListener(listener);
	}
}
