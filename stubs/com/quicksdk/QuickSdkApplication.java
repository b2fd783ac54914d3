/* Stand-in for the QuickSDK game SDK (sign-in, pay, exit), which is not rebuilt here: only what the app calls. */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        com.lantarel.reslibrary.utils.AppConfig.getInstance().init(this);
    }
}
