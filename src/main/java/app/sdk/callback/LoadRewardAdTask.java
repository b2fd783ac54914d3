/*
 * Runnable that starts loading the manager's reward video ad and then logs; rewardVideoAd must be
 * non-null, since it is dereferenced without a check.
 */
package app.sdk.callback;

import com.example.quick_lib.util.SDKManager;

public class LoadRewardAdTask implements Runnable
{
    public final SDKManager sdkManager;

    public LoadRewardAdTask(SDKManager sdkManager)
    {
        this.sdkManager = sdkManager;
    }

    @Override
    public void run()
    {
        sdkManager.rewardVideoAd.load();
        sdkManager.logger.info("加载激励视频广告.....");
    }
}
