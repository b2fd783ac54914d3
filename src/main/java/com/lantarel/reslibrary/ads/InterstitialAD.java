/*
 * Thin front for an interstitial ad: each call is passed to an InterstitialModel, which forwards
 * it to the shared default ad manager. The activity and position id reach the manager only through
 * init, because load and show carry no id.
 */
package com.lantarel.reslibrary.ads;

import android.app.Activity;

import com.lantarel.reslibrary.base.admodel.InterstitialModel;
import com.lantarel.reslibrary.base.listener.InterstitialListener;
import com.lantarel.reslibrary.manager.DisptchManager;

public class InterstitialAD {
	
	public InterstitialModel interstitialModel=null;	
	/**
	 * The model keeps the same id and is the one that sends it on in init; this field is only a
	 * second reference to it.
	 */
	public String mPosId;
	
	public InterstitialAD(Activity activity,String posId) {
		interstitialModel=new InterstitialModel(activity,posId);
		this.mPosId=posId;
	}
	/*
     * 销毁的
     * */
	public void destroy()
	{
		interstitialModel.destroy();
	}
	/*
	 * 初始化
	 * */
	public void init()
	{
		interstitialModel.init();
	}
	/*
	 * 是否就绪
	 * */
	public boolean isReady()
	{
		// Same manager-wide flag that InterstitialModel.isReady returns, read here directly.
		return DisptchManager.getInstance().defaultADManager.isInterstitialReady;
	}
	/*
	 * 加载
	 * */
	public void load()
	{
		interstitialModel.load();
	}
	/*
	 * 展示
	 * */
	public void show()
	{
		interstitialModel.show();
	}
	/*
     * 监听
     * */
	public void setInterstitialListener(InterstitialListener interListener)
	{
		interstitialModel.setInterstitialListener(interListener);
	}

}
