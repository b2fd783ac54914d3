/*
 * Drives SDKManager inside a Robolectric GameActivity against a local AdServer, checking ad init,
 * reward delivery to Unity, failure and teardown paths, and the exit dialog. The server starts
 * once for the class. Before each test the DisptchManager and channel Manager singletons are
 * cleared, then the activity is built and its sdkManager initialised. Results come from three
 * places: the server's report queue, the log under tag "Unity", and the messages that
 * AppTestSupport.LogCapture collects.
 */
package com.example.quick_lib.util;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;

import com.lantarel.reslibrary.channel.stub.Manager;
import com.lantarel.reslibrary.manager.DisptchManager;
import com.lantarel.reslibrary.net.NetUtils;
import com.lantarel.reslibrary.utils.ParamsUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import adserver.AdServer;
import app.main.AppTestSupport;
import app.main.GameActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {
    static AdServer adServer;
    AppTestSupport.LogCapture log;
    ActivityController<GameActivity> controller;
    SDKManager sdk;

    @BeforeClass
    public static void startAdServer() throws Exception {
        adServer = new AdServer(18731);
    }

    @AfterClass
    public static void stopAdServer() {
        adServer.server.stop(0);
    }

    @Before
    public void setUp() throws Exception {
        // Cleared first, so getInstance returns instances created during this test's setup rather
        // than ones left by an earlier test.
        DisptchManager.instance = null;
        Manager.instance = null;
        ShadowLog.clear();
        log = new AppTestSupport.LogCapture();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        sdk = controller.get().sdkManager;
        // Obj and onReward come back as the target of the reward call in the Unity log,
        // "Obj.onReward(...)".
        sdk.init("Obj", "onReward");
        // Runs the work that init posted to the main thread before any test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        log.close();
        // Waits on an empty task on NetUtils.executor before clearing the reports, so reports from
        // tasks queued ahead of it do not reach the next test.
        NetUtils.executor.submit(() -> null).get();
        adServer.reports.clear();
    }

    String nextReport() throws InterruptedException {
        // Reports come from background network work, so this waits up to 5 seconds and gives null
        // on timeout.
        return adServer.reports.poll(5, TimeUnit.SECONDS);
    }

    String unity() {
        return ShadowLog.getLogsForTag("Unity").isEmpty() ? null : ShadowLog.getLogsForTag("Unity").get(0).msg;
    }

    @Test
    public void unityInitSetsUpAdsAndLoadsTheVideo() throws Exception {
        assertEquals("GLink init success", log.messages.get(1));
        assertTrue(DisptchManager.getInstance().defaultADManager instanceof Manager);
        assertTrue(sdk.rewardVideoAd.isReady());
        // The reports are expected in this order: LOAD before READY.
        assertEquals("report appId=0a1b2c3d4e5f60718293a4b5c6d7e8f9 channel=1001 type=VIDEO action=LOAD", nextReport());
        assertEquals("report appId=0a1b2c3d4e5f60718293a4b5c6d7e8f9 channel=1001 type=VIDEO action=READY", nextReport());
        // The saved params echo the query the client sent, which AdServer.init returns as the
        // params object.
        String params = RuntimeEnvironment.getApplication().getSharedPreferences(ParamsUtils.PREFS_NAME, 0).getString("params", "");
        assertTrue(params, params.contains("\"appId\":\"0a1b2c3d4e5f60718293a4b5c6d7e8f9\""));
        assertTrue(params, params.contains("\"channel\":\"1001\""));
    }

    @Test
    public void rewardVideoSendsTheRewardToUnity() throws Exception {
        sdk.showRewardVideo("r1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Obj.onReward({\"id\":\"r1\",\"result\":1})", unity());
        assertNull(sdk.videoMessage);
        // The channel Manager clears its ready flag at the end of showRewardVideoAD, after onShow,
        // onReward and onClose.
        assertFalse(sdk.rewardVideoAd.isReady());

        // not ready any more: it is loaded again before it shows
        ShadowLog.clear();
        sdk.showRewardVideo("r2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Obj.onReward({\"id\":\"r2\",\"result\":1})", unity());
        assertTrue(log.messages.contains("加载激励视频广告....."));
    }

    @Test
    public void rewardWithoutPendingMessageSendsNothing() {
        // Calls the reward callback directly with no showRewardVideo before it, so no videoMessage
        // is pending.
        Manager.getInstance().videoCallBack.onReward();
        assertNull(unity());
        assertTrue(log.messages.contains("完整播放，videoMessage为null不给予奖励"));
    }

    @Test
    public void failFinishesTheRewardAd() {
        sdk.videoMessage = new SDKManager.VideoMessage();
        Manager.getInstance().videoCallBack.onFail("3", "no fill");
        assertNull(sdk.videoMessage);
        assertTrue(log.messages.contains("ads onFail... code:3 msg:no fill"));
    }

    @Test
    public void destroyCleansUpTheAds() {
        sdk.videoMessage = new SDKManager.VideoMessage();
        controller.pause().stop().destroy();
        assertNull(sdk.videoMessage);
        assertFalse(Manager.getInstance().isVideoReady);
    }

    @Test
    public void exitDialogEndsTheProcessWithZero() {
        sdk.exit();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Expects exit status 0 once the positive button's click has been handled on the main
        // looper.
        assertEquals(0, AppTestSupport.exitStatus(() -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }));
    }
}
