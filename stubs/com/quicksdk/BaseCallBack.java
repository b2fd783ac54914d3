/* Stand-in for the QuickSDK game SDK (sign-in, pay, exit), which is not rebuilt here: only what the app calls. */
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
