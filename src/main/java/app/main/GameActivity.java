/*
 * Main game activity: initActivity stores this instance in the activity field, the product code
 * and key come from AppConfig's product_code and product_key entries, and exitGame runs the back
 * action before the SDK exit.
 */
package app.main;

import app.callback.GameBaseActivity;

import android.app.Activity;
import android.os.Bundle;

import com.quicksdk.Sdk;
import com.quicksdk.utility.AppConfig;

public class GameActivity extends GameBaseActivity {

    public Activity activity;
    @Override
    public void initActivity(Bundle bundle) {
        super.initActivity(bundle);

        // 关联游戏主活动
        activity = this;
    }

    // 设置productcode
    @Override
    public String getProductCode() {
        return AppConfig.getInstance().getConfigValue("product_code");
    }

    // 设置productkey
    @Override
    public String getProductKey() {
        return AppConfig.getInstance().getConfigValue("product_key");
    }

    public void exitGame(){
        super.onBackPressed();
        // Uses the field set in initActivity, so exitGame passes null if initActivity has not run
        // yet.
        Sdk.getInstance().exit(activity);
    }
}
