/* Stand-in for the QuickSDK game SDK (sign-in, pay, exit), which is not rebuilt here: only what the app calls. */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String orderId, String cpOrderId, String extras);

    void onFailed(String cpOrderId, String message, String trace);

    void onCancel(String cpOrderId);
}
