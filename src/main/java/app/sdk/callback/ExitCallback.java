/*
 * Receives the result of an SDK exit request: a failure is only logged, while success logs and
 * then ends the process.
 */
package app.sdk.callback;

import com.example.quick_lib.util.SDKManager;
import com.quicksdk.notifier.ExitNotifier;

public class ExitCallback implements ExitNotifier {
    public final SDKManager sdkManager;

    public ExitCallback(SDKManager sdkManager)
    {
        this.sdkManager = sdkManager;
    }

    @Override
    public void onFailed(String message, String trace)
    {
        sdkManager.logger.info("退出失败，不做处理");
    }

    @Override
    public void onSuccess()
    {
        sdkManager.logger.info("退出成功，游戏在此做自身的退出逻辑处理");
        // Terminates the JVM with status 0, so nothing after this call runs.
        System.exit(0);
    }
}
