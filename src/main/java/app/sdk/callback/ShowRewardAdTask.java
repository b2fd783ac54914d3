/*
 * Runnable that shows the manager's reward video ad, first starting a load when the ad reports it
 * is not ready.
 */
package app.sdk.callback;

import com.example.quick_lib.util.SDKManager;

public class ShowRewardAdTask implements Runnable
{
    public final SDKManager sdkManager;

    public ShowRewardAdTask(SDKManager sdkManager)
    {
        this.sdkManager = sdkManager;
    }

    @Override
    public void run()
    {
        if (!sdkManager.rewardVideoAd.isReady())
        {
            sdkManager.logger.info("加载激励视频广告.....");
            sdkManager.rewardVideoAd.load();
        }
        if(sdkManager.rewardVideoAd != null) {
            // show is called whether or not the load started above has finished.
            sdkManager.rewardVideoAd.show();
            sdkManager.logger.info("调用激励视频广告.....");
        }
    }
}
