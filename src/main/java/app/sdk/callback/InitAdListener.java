/*
 * Handles the ad library's init result: a failure is only logged, while success logs and hands
 * control back to SDKManager.onAdInitSuccess with the stored manager.
 */
package app.sdk.callback;

import com.example.quick_lib.util.SDKManager;
import com.lantarel.reslibrary.base.listener.ADListener;

public class InitAdListener implements ADListener {
    public final SDKManager sdkManager;

    public InitAdListener(SDKManager sdkManager){
        this.sdkManager = sdkManager;
    }

    @Override
    public void Failed(String message) {
        // The failure message is neither logged nor passed on.
        sdkManager.logger.info("GLink init fail");
    }

    @Override
    public void Success() {
        sdkManager.logger.info("GLink init success");
        SDKManager.onAdInitSuccess(sdkManager);
    }
}
