/*
 * Receives the SDK's initialization result and only logs it; the failure message and trace are
 * dropped, and no state is set either way.
 */
package app.sdk.callback;

import com.example.quick_lib.util.SDKManager;
import com.quicksdk.notifier.InitNotifier;

public class SdkInitCallback implements InitNotifier {
    public final SDKManager sdkManager;

    public SdkInitCallback(SDKManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    @Override
    public void onSuccess()
    {
        sdkManager.logger.info("初始化成功....");
    }

    @Override
    public void onFailed(String message, String trace)
    {
        sdkManager.logger.info("初始化失败....");
    }
}
