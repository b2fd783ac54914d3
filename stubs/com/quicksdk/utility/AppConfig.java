/* Stand-in for the QuickSDK game SDK (sign-in, pay, exit), which is not rebuilt here: only what the app calls. */
package com.quicksdk.utility;

/**
 * The app's config.xml, as the ad library has loaded it.
 */
public class AppConfig {
    public static AppConfig instance;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String getConfigValue(String key) {
        return com.lantarel.reslibrary.utils.AppConfig.getInstance().getConfigValue(key);
    }
}
