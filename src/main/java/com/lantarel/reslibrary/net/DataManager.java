/*
 * A lazily created singleton holding the Application that NetUtils.open reads the package name
 * from.
 */
package com.lantarel.reslibrary.net;

import android.app.Application;

/**
 * Keeps the application, whose package name every request to the ad server carries.
 */
public class DataManager {
    public static DataManager instance;
    /**
     * Null until init; open dereferences it, so a request made before init fails inside the
     * caller's try.
     */
    public Application application;

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }
}
