/*
 * Receives login outcomes from the SDK and only logs them; the UserInfo delivered on success is
 * not stored or used.
 */
package app.sdk.callback;

import com.example.quick_lib.util.SDKManager;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class LoginCallback implements LoginNotifier {
    public final SDKManager sdkManager;

    public LoginCallback(SDKManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        sdkManager.logger.info("登录成功...");
    }

    @Override
    public void onFailed(String message, String trace)
    {
        // Only the failure path puts the SDK's message and trace into the log.
        sdkManager.logger.info("登录失败... message:" + message + "  trace:" + trace);
    }

    @Override
    public void onCancel()
    {
        sdkManager.logger.info("登录取消...");
    }
}
