/*
 * Exercises DisptchManager and ResADManager under Robolectric. It covers how the app id, channel
 * code and channel Manager are picked from config and caller values, and how init fetches params
 * from the local AdServer and saves them. It also checks how banner, interstitial and splash ads
 * pass events to listeners and reports to the server, plus the lifecycle, debug and EU checks.
 * Listener callbacks are recorded in events in order. setUp and tearDown reset every static that a
 * test changes: both singletons, Constant.isDebug, the report queue and the default Locale.
 */
package com.lantarel.reslibrary.manager;

import android.app.Activity;
import android.app.Application;

import com.lantarel.reslibrary.ads.BannerAD;
import com.lantarel.reslibrary.ads.InterstitialAD;
import com.lantarel.reslibrary.ads.SplashAD;
import com.lantarel.reslibrary.base.listener.ADListener;
import com.lantarel.reslibrary.base.listener.BannerListener;
import com.lantarel.reslibrary.base.listener.InterstitialListener;
import com.lantarel.reslibrary.base.listener.SplashListener;
import com.lantarel.reslibrary.channel.stub.Manager;
import com.lantarel.reslibrary.constant.Constant;
import com.lantarel.reslibrary.net.NetUtils;
import com.lantarel.reslibrary.utils.AppConfig;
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
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import adserver.AdServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResADManagerTest {
    /**
     * The product_code value that the config rules accept; a value such as "short" turns into app
     * id "0" instead.
     */
    static final String APP_ID = "0a1b2c3d4e5f60718293a4b5c6d7e8f9";
    static AdServer adServer;
    Application app;
    Activity activity;
    final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void startAdServer() throws Exception {
        // Same port as SDKManagerTest: each class starts and stops its own server, so the two
        // cannot run at once.
        adServer = new AdServer(18731);
    }

    @AfterClass
    public static void stopAdServer() {
        adServer.server.stop(0);
    }

    @Before
    public void setUp() {
        DisptchManager.instance = null;
        Manager.instance = null;
        // Reset so a debug flag set by another test does not change what gets logged.
        Constant.isDebug = false;
        ShadowLog.clear();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        NetUtils.executor.submit(() -> null).get();
        adServer.reports.clear();
        // Undoes lifecycleDebugEuAndChannelCode's Locale change even when that test fails partway.
        Locale.setDefault(Locale.US);
    }

    /** initApplication with the config's other keys as given (null removes one). */
    DisptchManager initWith(String productCode, String channelCode, String channelName, String appId, String callerChannel) {
        AppConfig.getInstance().init(app);
        String[][] values = {{"product_code", productCode}, {"AD_CHANNEL_CODE", channelCode}, {"ad_channel_name", channelName}};
        for (String[] value : values) {
            if (value[1] == null) {
                AppConfig.getInstance().configs.remove(value[0]);
            } else {
                AppConfig.getInstance().configs.setProperty(value[0], value[1]);
            }
        }
        DisptchManager.getInstance().initApplication(app, appId, callerChannel);
        return DisptchManager.getInstance();
    }

    String ids(DisptchManager dispatch) {
        return dispatch.mAppId + "/" + dispatch.mChannelCode;
    }

    List<String> reports(int count) throws InterruptedException {
        List<String> got = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String line = adServer.reports.poll(5, TimeUnit.SECONDS);
            // Cuts AdServer's appId and channel prefix so that only type and action are compared.
            // A timeout adds null, so a missing report fails the list comparison rather than
            // throwing.
            got.add(line == null ? null : line.substring(line.indexOf("type=")));
        }
        return got;
    }

    String savedParams() {
        // null when nothing was saved, which tells a skipped or refused fetch apart from a saved
        // one.
        return app.getSharedPreferences(ParamsUtils.PREFS_NAME, 0).getString("params", null);
    }

    ADListener initListener() {
        return new ADListener() {
            @Override
            public void Success() {
                events.add("init success");
            }

            @Override
            public void Failed(String message) {
                events.add("init failed");
            }
        };
    }

    @Test
    public void appIdAndChannelFollowTheConfigRules() {
        // Valid config values win, so APP_ID and 1001 give APP_ID/1001. A product code "0" with
        // channel "0" or "" falls back to the caller's "cp" and 7. "short" becomes app id "0" but
        // keeps 1001. A missing AD_CHANNEL_CODE gives "0" with the caller's 7, even with a valid
        // product code.
        assertEquals(APP_ID + "/1001", ids(initWith(APP_ID, "1001", "stub", "cp", "7")));
        assertEquals("cp/7", ids(initWith("0", "0", "stub", "cp", "7")));
        assertEquals("cp/7", ids(initWith("0", "", "stub", "cp", "7")));
        assertEquals("0/1001", ids(initWith("short", "1001", "stub", "cp", "7")));
        assertEquals("0/7", ids(initWith(APP_ID, null, "stub", "cp", "7")));
    }

    @Test
    public void channelManagerIsChosenByName() {
        // The name "stub" picks the Manager in channel.stub; an empty name, "0" or an unknown one
        // picks the Manager in channel.undefined.
        assertTrue(initWith(APP_ID, "1001", "stub", null, "0").defaultADManager instanceof Manager);
        assertTrue(initWith(APP_ID, "1001", "", null, "0").defaultADManager
                instanceof com.lantarel.reslibrary.channel.undefined.Manager);
        assertTrue(initWith(APP_ID, "1001", "0", null, "0").defaultADManager
                instanceof com.lantarel.reslibrary.channel.undefined.Manager);
        assertTrue(initWith(APP_ID, "1001", "nosuch", null, "0").defaultADManager
                instanceof com.lantarel.reslibrary.channel.undefined.Manager);
    }

    @Test
    public void initFetchesAndSavesParams() throws Exception {
        ResADManager.initApplication(app, "cp");
        ResADManager.init(activity, initListener());
        // Success is expected before init returns, while the params fetch runs in the background.
        assertEquals(Arrays.asList("init success"), events);
        // Polls for up to 50 × 100 ms = 5 s for params written by the background fetch.
        for (int i = 0; i < 50 && savedParams() == null; i++) {
            Thread.sleep(100);
        }
        assertTrue(savedParams(), savedParams().contains("\"appId\":\"" + APP_ID + "\""));
    }

    @Test
    public void initWithChannelZeroSkipsTheServer() throws Exception {
        // Both config values are "0", so the caller's "cp" and channel "0" apply, and with channel
        // 0 no params request is expected.
        initWith("0", "0", "stub", "cp", "0");
        ResADManager.init(activity, initListener());
        assertEquals(Arrays.asList("init success"), events);
        NetUtils.executor.submit(() -> null).get();
        assertNull(savedParams());
    }

    @Test
    public void initThatTheServerRefusesSavesNothing() throws Exception {
        // "short" gives app id "0", which AdServer.init answers with 404; that code is what the
        // log line must start with.
        initWith("short", "1001", "stub", null, "0");
        ResADManager.init(activity, initListener());
        NetUtils.executor.submit(() -> null).get();
        assertNull(savedParams());
        assertTrue(ShadowLog.getLogsForTag("ResAD").stream().anyMatch(l -> l.msg.startsWith("code: 404")));
    }

    @Test
    public void adsWorkThroughTheirWrappersAndAreReported() throws Exception {
        ResADManager.initApplication(app, "cp");
        ResADManager.init(activity, initListener());
        // Drops one report, if any arrives within 5 seconds, so the queue starts with the banner's
        // reports.
        adServer.reports.poll(5, TimeUnit.SECONDS);

        BannerAD banner = new BannerAD(activity, null, "banner_1");
        banner.setBannerListener(new BannerListener() {
            public void onReady() { events.add("banner ready"); }
            public void onShow() { events.add("banner show"); }
            public void onClicked() { events.add("banner click"); }
            public void onClose() { events.add("banner close"); }
            public void onFail(String code, String message) { events.add("banner fail " + code); }
        });
        banner.load();
        assertTrue(banner.isReady());
        Manager.getInstance().bannerCallBack.onClicked();
        Manager.getInstance().bannerCallBack.onFail("1", "x");
        // SHOW is reported between LOAD and READY. The fail call gives the listener an event but
        // no report, since the next five reports read must be the interstitial's.
        assertEquals(Arrays.asList("type=BANNER action=LOAD", "type=BANNER action=SHOW", "type=BANNER action=READY",
                "type=BANNER action=CLICK"), reports(4));

        InterstitialAD interstitial = new InterstitialAD(activity, "inter_1");
        interstitial.setInterstitialListener(new InterstitialListener() {
            public void onReady() { events.add("inter ready"); }
            public void onShow() { events.add("inter show"); }
            public void onClicked() { events.add("inter click"); }
            public void onClose() { events.add("inter close"); }
            public void onFail(String code, String message) { events.add("inter fail"); }
        });
        interstitial.init();
        interstitial.load();
        assertTrue(interstitial.isReady());
        interstitial.show();
        assertFalse(interstitial.isReady());
        assertEquals(Arrays.asList("type=INTERSTITIAL action=LOAD", "type=INTERSTITIAL action=READY",
                "type=INTERSTITIAL action=SHOW", "type=INTERSTITIAL action=SHOWED", "type=INTERSTITIAL action=CLOSE"), reports(5));

        // The channel Manager's getSplash calls onShow and onClose at once, while the server also
        // receives LOAD and READY.
        new SplashAD(activity, "splash_1").getSplashAD(activity, null, new SplashListener() {
            public void onReady() { events.add("splash ready"); }
            public void onShow() { events.add("splash show"); }
            public void onClicked() { events.add("splash click"); }
            public void onClose() { events.add("splash close"); }
            public void onFail(String code, String message) { events.add("splash fail"); }
            public void onTimeOut() { events.add("splash timeout"); }
        });
        assertEquals(Arrays.asList("type=SPLASH action=LOAD", "type=SPLASH action=READY", "type=SPLASH action=SHOW",
                "type=SPLASH action=CLOSE"), reports(4));
        // There is no "banner show" event although SHOW was reported, and no "splash ready" event
        // although READY was.
        assertEquals(Arrays.asList("init success", "banner ready", "banner click", "banner fail 1", "inter ready",
                "inter show", "inter close", "splash show", "splash close"), events);
    }

    @Test
    public void lifecycleDebugEuAndChannelCode() {
        ResADManager.setDebug(true);
        initWith(APP_ID, "1001", "stub", null, "0");
        Manager.getInstance().isVideoReady = true;
        ResADManager.onResume(activity);
        ResADManager.onPause(activity);
        ResADManager.onDestory(activity);
        // onDestory is expected to clear the video ready flag set just above.
        assertFalse(Manager.getInstance().isVideoReady);
        ResADManager.setDebug(false);
        ResADManager.onResume(activity);
        List<String> logged = new ArrayList<>();
        ShadowLog.getLogsForTag("ResAD").forEach(l -> logged.add(l.msg));
        assertTrue(logged.containsAll(Arrays.asList("ResManger onResume", "ResManger onPause", "ResManger onDestroy")));
        // After setDebug(false) the second onResume logs nothing, so the message appears only
        // once.
        assertEquals(1, logged.stream().filter("ResManger onResume"::equals).count());

        // 1001 is the AD_CHANNEL_CODE that initWith set above.
        assertEquals(1001, new ResADManager().getADChannelCode());
        new ResADManager().isEuropeanUnionUser(activity, result -> events.add("eu " + result));
        // The callback is expected to run before isEuropeanUnionUser returns, giving false under
        // the default Locale at that point.
        assertEquals(Arrays.asList("eu false"), events);
        Locale.setDefault(Locale.GERMANY);
        // NetUtils.isEUUser is expected to follow the default Locale: Germany counts, the US does
        // not.
        assertTrue(NetUtils.isEUUser());
        Locale.setDefault(Locale.US);
        assertFalse(NetUtils.isEUUser());
    }
}
