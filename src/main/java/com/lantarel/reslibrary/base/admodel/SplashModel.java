/*
 * Prepares the view a splash ad is drawn into, then asks the shared default manager for the
 * splash. There are three cases: the info brings a view, the info has no view and gets a
 * full-screen frame, or the info is null and only an error is logged. The manager is called in all
 * three cases.
 */
package com.lantarel.reslibrary.base.admodel;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lantarel.reslibrary.base.listener.SplashListener;
import com.lantarel.reslibrary.entity.ADInfo;
import com.lantarel.reslibrary.manager.DisptchManager;
import com.lantarel.reslibrary.utils.ADLog;

public class SplashModel{
	
	public Activity activity;
	public String posId;
	public View splashView;// 开屏
    public ADInfo splashADInfo;// 开屏广告
	public SplashModel (Activity activity,String posId) 
	{
		this.activity=activity;
		this.posId=posId;
	}
	
	/*
	 * 获取开屏广告
	 * */
	public void getSplashAD(Activity activity, ADInfo splashInfo,SplashListener splashListener)
	{	
		// Only this branch fills splashView and splashADInfo; the other two leave them as they
		// were.
		if (splashInfo != null && splashInfo.adView != null) {
			splashView=splashInfo.adView;
			splashADInfo=splashInfo;
		}else if (splashInfo != null && splashInfo.adView==null) {
			// The new frame is stored on the caller's splashInfo object itself, so the manager and
			// the caller both see it through splashInfo.adView.
			splashInfo.adView=new FrameLayout(activity);
			// MATCH_PARENT in both dimensions makes the frame fill its parent.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			splashInfo.adView.setLayoutParams(layoutParams);
		}
		else {
			ADLog.log_E("Splash View is null");
		}
		// Runs even when splashInfo is null, after only the log line.
		DisptchManager.getInstance().defaultADManager.getSplash(activity, splashInfo,posId,splashListener);
	}
	
	
}
