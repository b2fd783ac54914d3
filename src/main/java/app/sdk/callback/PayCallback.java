/*
 * Receives payment outcomes from the SDK and logs a fixed line for each; none of the order ids,
 * extras, messages or traces are logged, stored or acted on.
 */
package app.sdk.callback;

import com.example.quick_lib.util.SDKManager;
import com.quicksdk.notifier.PayNotifier;

public class PayCallback implements PayNotifier {
    public final SDKManager sdkManager;

    public PayCallback(SDKManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    @Override
    public void onSuccess(String orderId, String cpOrderId, String extras)
    {
        sdkManager.logger.info("支付成功...");
    }

    @Override
    public void onFailed(String cpOrderId, String message, String trace)
    {
        sdkManager.logger.info("支付失败...");
    }

    @Override
    public void onCancel(String cpOrderId)
    {
        sdkManager.logger.info("支付取消...");
    }
}
