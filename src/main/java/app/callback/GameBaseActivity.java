/*
 * Starts a Unity game activity: on create it builds the SDKManager, records the orientation, then
 * initializes QuickSDK at once when READ_PHONE_STATE is held, or asks for it and initializes from
 * the permission result. initSdk registers one notifier per SDK event, each wrapping the same
 * sdkManager, before the SDK's init, so sdkManager must exist first. Unity calls in through
 * callPlugin, getGoodsInfo and callRealName, and replies go back through sendToUnity to the object
 * named in sdkManager.unityConfig. onDestroy hands teardown to sdkManager before the activity
 * itself is destroyed.
 */
package app.callback;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.example.quick_lib.util.SDKManager;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;

import app.sdk.callback.ExitCallback;
import app.sdk.callback.LoginCallback;
import app.sdk.callback.LogoutCallback;
import app.sdk.callback.PayCallback;
import app.sdk.callback.SdkInitCallback;
import app.sdk.callback.SwitchAccountCallback;

/**
 * 游戏主活动的基类: 权限, QuickSDK 初始化, 以及 Unity 调用的接口
 */
public abstract class GameBaseActivity extends Activity {
    public static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Static, so one value is shared by every instance of the activity and survives its
     * recreation; GameActivityTest shows it holding the params of the latest getGoodsInfo call.
     */
    public static String goodsInfos;
    /**
     * True when the configuration at create time is landscape; initSdk hands it to QuickSDK, so it
     * must be set before that call, and later rotations do not change it.
     */
    public boolean isLancScape;
    /**
     * Created in initActivity and used by every notifier, the Unity name lookup and onDestroy; it
     * is null before onCreate runs.
     */
    public SDKManager sdkManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(savedInstanceState);
    }

    public void initActivity(Bundle bundle) {
        // Order matters: sdkManager and isLancScape are both read inside initSdk, so they are set
        // before either branch can reach it.
        sdkManager = new SDKManager(this);
        isLancScape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // When the permission is already held the SDK starts now; otherwise it starts from
        // onRequestPermissionsResult once the user answers.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            initSdk(this);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 初始化sdk
     */
    public static void initSdk(GameBaseActivity host) {
        // Each factory reads host.sdkManager, so all six notifiers share one manager and its
        // logger.
        QuickSDK.getInstance().setInitNotifier(GameBaseActivity.initNotifier(host)).setLoginNotifier(GameBaseActivity.loginNotifier(host))
                .setLogoutNotifier(GameBaseActivity.logoutNotifier(host)).setPayNotifier(GameBaseActivity.payNotifier(host))
                .setExitNotifier(GameBaseActivity.exitNotifier(host)).setIsLandScape(host.isLancScape)
                .setSwitchAccountNotifier(GameBaseActivity.switchAccountNotifier(host));
        // Notifiers are registered first so that init results go to this host.
        Sdk.getInstance().init(host, host.getProductCode(), host.getProductKey());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request comes back with an empty grantResults array, which is treated as
        // a refusal. Only the first entry is read because one permission was asked for.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initSdk(this);
        } else {
            // Not cancelable, so back or an outside tap cannot close it; the user must pick
            // settings or cancel, and their listeners take it from there.
            new AlertDialog.Builder(this).setTitle("权限申请").setMessage("游戏需要读取手机状态权限，请在应用信息中授权")
                    .setPositiveButton("去设置", new SettingsClickListener(this))
                    .setNegativeButton("取消", new DeniedClickListener(this))
                    .setCancelable(false)
                    .show();
        }
    }

    public abstract String getProductCode();

    public abstract String getProductKey();

    /**
     * Static and taking the host, so initSdk can wire any game activity; each call builds a new
     * wrapper around host.sdkManager.
     */
    public static InitNotifier initNotifier(GameBaseActivity host) {
        return new SdkInitCallback(host.sdkManager);
    }

    public static LoginNotifier loginNotifier(GameBaseActivity host) {
        return new LoginCallback(host.sdkManager);
    }

    public static LogoutNotifier logoutNotifier(GameBaseActivity host) {
        return new LogoutCallback(host.sdkManager);
    }

    public static PayNotifier payNotifier(GameBaseActivity host) {
        return new PayCallback(host.sdkManager);
    }

    public static ExitNotifier exitNotifier(GameBaseActivity host) {
        return new ExitCallback(host.sdkManager);
    }

    public static SwitchAccountNotifier switchAccountNotifier(GameBaseActivity host) {
        return new SwitchAccountCallback(host.sdkManager);
    }

    public static String getUnityObjectName(GameBaseActivity host) {
        // Null until SDKManager.init sets unityConfig, so sendToUnity has no target object before
        // that; the tests set the field directly.
        return host.sdkManager.unityConfig.unityObject;
    }

    public void sendToUnity(String method, String param) {
        UnityPlayer.UnitySendMessage(getUnityObjectName(this), method, param);
    }

    /**
     * Unity: 调用插件 109
     */
    public void callPlugin(String firstArg, String secondArg, String thirdArg, String fourthArg) {
        // Posted to the UI thread, so the plugin call always runs there; from the UI thread itself
        // it runs at once.
        runOnUiThread(new PluginCallRunnable(this, firstArg, secondArg, thirdArg, fourthArg));
    }

    /**
     * Unity: 获取商品信息
     */
    public void getGoodsInfo(int funcType, String params) {
        // funcType is passed through unchanged; GameActivityTest shows a null params answered to
        // Unity with onFail naming that function number.
        Extend.getInstance().callFunctionWithParamsCallBack(this, funcType, new UnityGoodsCallback(this), params);
    }

    /**
     * Unity: 实名认证 (105)
     */
    public void callRealName(String params) {
        // Same path as getGoodsInfo, with the function fixed at 105; the reply reaches Unity as
        // JSON carrying FunctionType 105.
        Extend.getInstance().callFunctionWithParamsCallBack(this, 105, new UnityJsonCallback(this), params);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy; because onDestroy is on the UI thread, the posted cleanup
        // runs at once, while the activity is still alive.
        sdkManager.onDestroy();
        super.onDestroy();
    }
}
