/*
 * Receives logout results from the SDK and only logs them; on failure the message and trace are
 * dropped and no state changes.
 */
package app.sdk.callback;

import com.example.quick_lib.util.SDKManager;
import com.quicksdk.notifier.LogoutNotifier;

public class LogoutCallback implements LogoutNotifier {
    public final SDKManager sdkManager;

    public LogoutCallback(SDKManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    @Override
    public void onSuccess() {
        sdkManager.logger.info("注销成功....");
    }

    @Override
    public void onFailed(String message, String trace) {
        sdkManager.logger.info("注销失败，不做处理....");
    }
}
