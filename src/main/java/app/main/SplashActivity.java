/*
 * Splash screen that starts GameActivity when the SDK splash ends and finishes itself, so Back
 * does not return here.
 */
package app.main;

import android.content.Intent;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, GameActivity.class));
        finish();
    }

    /**
     * 闪屏界面的背景色
     */
    @Override
    public int getBackgroundColor() {
        return 0;
    }
}
