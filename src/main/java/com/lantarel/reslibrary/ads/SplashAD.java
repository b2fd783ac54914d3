package com.lantarel.reslibrary.ads;

import android.app.Activity;

import com.lantarel.reslibrary.base.admodel.SplashModel;
import com.lantarel.reslibrary.base.listener.SplashListener;
import com.lantarel.reslibrary.entity.ADInfo;
import com.lantarel.reslibrary.manager.DisptchManager;

public class SplashAD {
	public SplashModel splashModel=null;
	public String posId;
	public SplashAD(Activity activity,String posId) {
		splashModel=new SplashModel(activity, posId);
		this.posId=posId;
	}
	
	public void getSplashAD(Activity activity,ADInfo splashInfo,SplashListener splashListener)
	{
		// This goes to the manager directly. splashModel's fields stay unset, and splashInfo gets no
		// fallback view.
		DisptchManager.getInstance().defaultADManager.getSplash(activity, splashInfo,posId, splashListener);
	}

}
