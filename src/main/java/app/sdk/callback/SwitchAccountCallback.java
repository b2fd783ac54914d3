/*
 * Receives account switch outcomes from the SDK and only logs them; the new account's UserInfo on
 * success is neither stored nor passed on, and failure details are dropped.
 */
package app.sdk.callback;

import com.example.quick_lib.util.SDKManager;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class SwitchAccountCallback implements SwitchAccountNotifier {
    public final SDKManager sdkManager;

    public SwitchAccountCallback(SDKManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        sdkManager.logger.info("切换账号成功的回调，返回新账号的userInfo....");
    }

    @Override
    public void onFailed(String message, String trace) {
        sdkManager.logger.info("切换账号失败...");
    }

    @Override
    public void onCancel()
    {
        sdkManager.logger.info("切换账号取消...");
    }
}
