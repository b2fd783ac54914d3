/*
 * A lazily created singleton wrapping the Properties loaded from the config.xml asset; NetUtils
 * reads ad_server_url from it.
 */
package com.lantarel.reslibrary.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * assets/config.xml (java.util.Properties XML) 中的配置
 */
public class AppConfig {
    public static AppConfig instance;
    public Properties configs = new Properties();

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void init(Context context) {
        try (InputStream in = context.getAssets().open("config.xml")) {
            // On failure the error is only logged and earlier values stay; a second init adds or
            // overwrites keys rather than clearing them.
            configs.loadFromXML(in);
        } catch (Exception e) {
            ADLog.log_E("AppConfig init Exception: " + e.toString());
        }
    }

    public String getConfigValue(String key) {
        // Null for an absent key, or for any key before init.
        return configs.getProperty(key);
    }
}
