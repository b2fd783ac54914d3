/*
 * Holds the activity and position id for one interstitial. init sends both to the shared default
 * manager. Readiness, load, show and the listener all use the manager with no id, so they act on
 * whatever state the manager set up at init.
 */
package com.lantarel.reslibrary.base.admodel;

import android.app.Activity;

import com.lantarel.reslibrary.base.ADView;
import com.lantarel.reslibrary.base.listener.InterstitialListener;
import com.lantarel.reslibrary.manager.DisptchManager;

public class InterstitialModel implements ADView {
	
	public String interPosId;
	public Activity activity;
	
	public InterstitialModel(Activity activity,String posId)
	{
		this.activity=activity;
		this.interPosId=posId;
	}
	
	/**
     * 设置广告监听器
     *
     * @param interstitialListener
     */
    public void setInterstitialListener(InterstitialListener interstitialListener)
    {
    	DisptchManager.getInstance().defaultADManager.setInterstitialListener(interstitialListener);
    }
    
    /*
	 * 是否就绪
	 * */
	public boolean isReady()
	{
		return DisptchManager.getInstance().defaultADManager.isInterstitialReady;
	}
	
	/*
     * 加载
     * */
    @Override
    public void load()
    {
    	DisptchManager.getInstance().defaultADManager.loadInterstitial();
    }
	
	@Override
	public void init() {
		// The only call that gives the manager the activity and interPosId. load and show pass no
		// id of their own.
		DisptchManager.getInstance().defaultADManager.initInstitial(activity, interPosId);
	}

	@Override
	public void show() {
		// Shows through the manager; readiness can be checked first with isReady, which reads the
		// manager's interstitial flag.
		DisptchManager.getInstance().defaultADManager.showInterstitialAD();
	}

	@Override
	public void destroy() {
		
	}

}
