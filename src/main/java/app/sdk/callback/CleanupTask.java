/*
 * Runnable that, when run, calls the static SDKManager.cleanup and then SDKManager.finishRewardAd
 * on the manager given at construction.
 */
package app.sdk.callback;

import com.example.quick_lib.util.SDKManager;

public class CleanupTask implements Runnable {
    public final SDKManager sdkManager;

    public CleanupTask(SDKManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    @Override
    public void run() {
        SDKManager.cleanup(sdkManager);
        SDKManager.finishRewardAd(sdkManager);
    }
}
