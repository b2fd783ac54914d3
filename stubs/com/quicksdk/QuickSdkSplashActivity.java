/* Stand-in for the QuickSDK game SDK (sign-in, pay, exit), which is not rebuilt here: only what the app calls. */
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Shows a plain view in getBackgroundColor(), then calls onSplashStop() after SPLASH_MILLIS.
 */
public abstract class QuickSdkSplashActivity extends Activity {
    public static final long SPLASH_MILLIS = 1000;

    public abstract void onSplashStop();

    public abstract int getBackgroundColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onSplashStop();
            }
        }, SPLASH_MILLIS);
    }
}
