/*
 * Robolectric tests of the game activity: the splash hand-off, SDK start with or without the
 * phone-state permission, both buttons of the refusal dialog, and each Unity entry point. A shared
 * LogCapture records what the SDK callbacks log, so most checks compare log.messages with an
 * expected list in order. startGame builds a ready GameActivity, optionally with the permission
 * granted in advance. unity() reads the replies logged under tag Unity in the form
 * object.method(param).
 */
package app.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.callback.GameBaseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    AppTestSupport.LogCapture log;

    @Before
    public void setUp() {
        log = new AppTestSupport.LogCapture();
        // Clears log lines from earlier tests, so unity() and the QuickSDK tag list start empty.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        log.close();
    }

    GameActivity startGame(boolean granted) {
        // Granting before the build makes initActivity take the direct init branch; without it,
        // the activity asks for the permission and nothing is initialized yet.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Set after setup because nothing calls SDKManager.init here, and the replies in unity()
        // are prefixed with this name.
        game.sdkManager.unityConfig.unityObject = "Obj";
        return game;
    }

    List<String> unity() {
        return Arrays.asList(ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).toArray(String[]::new));
    }

    AlertDialog refuse(GameActivity game) {
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Before the answer the SDK must not have started, so no callback has logged yet.
        assertTrue(log.messages.isEmpty());
        game.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs the tasks the click posted to the main thread before the test checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchGoesFromSplashToGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(splash.isFinishing());
        // The splash hands off after two seconds of looper time and is not finishing before that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameStartInitsSdkWithConfig() {
        GameActivity game = startGame(true);
        assertEquals("0a1b2c3d4e5f60718293a4b5c6d7e8f9", game.getProductCode());
        assertEquals("game-product-key", game.getProductKey());
        // Exactly one message: the init callback fired once and nothing else logged.
        assertEquals(Arrays.asList("初始化成功...."), log.messages);
        // The default configuration is portrait, so isLancScape is false and QuickSDK received
        // false.
        assertFalse(QuickSDK.getInstance().isLandScape);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeFlagFollowsConfiguration() {
        GameActivity game = startGame(true);
        assertTrue(game.isLancScape);
        assertTrue(QuickSDK.getInstance().isLandScape);
    }

    @Test
    public void grantedRequestInitsSdk() {
        GameActivity game = startGame(false);
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        game.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("初始化成功...."), log.messages);
    }

    @Test
    public void refusedThenCancelToastsAndInitsSdk() {
        GameActivity game = startGame(false);
        click(refuse(game), AlertDialog.BUTTON_NEGATIVE);
        // Cancel shows a toast and still starts the SDK, so a refusal does not block the game.
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("初始化成功...."), log.messages);
    }

    @Test
    public void refusedThenSettingsOpensAppDetailsAndInitsSdk() {
        GameActivity game = startGame(false);
        click(refuse(game), AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        // Settings opens the app details screen for a result with request code 999, and the SDK
        // starts as well.
        assertEquals(999, started.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        assertEquals("package:app.main", started.intent.getData().toString());
        assertEquals(Arrays.asList("初始化成功...."), log.messages);
    }

    @Test
    public void pluginCall109CarriesFourStrings() {
        startGame(true).callPlugin("a", "b", "c", "d");
        // callPlugin only posts work, so the looper is idled before reading the QuickSDK line,
        // which lists the four strings in order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("callPlugin 109 [a, b, c, d]", ShadowLog.getLogsForTag("QuickSDK").get(0).msg);
    }

    @Test
    public void goodsInfoReachesUnity() {
        GameActivity game = startGame(true);
        game.getGoodsInfo(3, "sku1,sku2");
        assertEquals("sku1,sku2", GameBaseActivity.goodsInfos);
        game.getGoodsInfo(3, null);
        // A call with null params is answered with onFail naming function 3, after the earlier
        // success.
        assertEquals(Arrays.asList("Obj.onSuccess(sku1,sku2)", "Obj.onFail(function 3: no params)"), unity());
    }

    @Test
    public void realNameIsTaggedWith105() {
        GameActivity game = startGame(true);
        game.callRealName("id-1");
        game.callRealName(null);
        // Success echoes the params with FunctionType 105; null gets onFail with the same number
        // and a message.
        assertEquals(Arrays.asList("Obj.onSuccess({\"params\":\"id-1\",\"FunctionType\":105})",
                "Obj.onFail({\"FunctionType\":105,\"msg\":\"function 105: no params\"})"), unity());
    }

    @Test
    public void exitGameEndsTheProcessWithZero() {
        GameActivity game = startGame(true);
        // exitStatus traps the exit, so the test JVM survives to check status 0 and that the
        // activity is finishing.
        assertEquals(0, AppTestSupport.exitStatus(game::exitGame));
        assertTrue(game.isFinishing());
        assertEquals("退出成功，游戏在此做自身的退出逻辑处理", log.messages.get(log.messages.size() - 1));
    }

    @Test
    public void sdkOutcomesReachTheCallbacksLog() {
        startGame(true);
        QuickSDK sdk = QuickSDK.getInstance();
        // Drives the registered notifiers directly; each outcome logs one line, in call order,
        // after the init line.
        sdk.loginNotifier.onSuccess(new UserInfo());
        sdk.loginNotifier.onFailed("bad", "t1");
        sdk.logoutNotifier.onSuccess();
        sdk.payNotifier.onSuccess("o1", "c1", "");
        sdk.payNotifier.onCancel("c1");
        sdk.switchAccountNotifier.onCancel();
        sdk.exitNotifier.onFailed("no", "");
        assertEquals(Arrays.asList("初始化成功....", "登录成功...", "登录失败... message:bad  trace:t1", "注销成功....",
                "支付成功...", "支付取消...", "切换账号取消...", "退出失败，不做处理"), log.messages);
    }
}
