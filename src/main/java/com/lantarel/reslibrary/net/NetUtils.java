/*
 * Talks to the ad server with GET requests built by open, which put the package name, the device
 * id and the caller's pairs in the query. init and report only queue work on a single background
 * thread, so they return at once and requests run one after another in submit order. init hands
 * the response body or an error to its RequestCallBack on that worker thread; report only logs
 * failures.
 */
package com.lantarel.reslibrary.net;

import android.content.Context;

import com.lantarel.reslibrary.base.listener.RequestCallBack;
import com.lantarel.reslibrary.entity.ADType;
import com.lantarel.reslibrary.entity.Action;
import com.lantarel.reslibrary.utils.ADLog;
import com.lantarel.reslibrary.utils.AppConfig;
import com.lantarel.reslibrary.utils.ResUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests to the ad server at the config's ad_server_url, made off the main thread, one at a time.
 */
public class NetUtils {
    /**
     * A single worker, so requests never overlap and init's callbacks run on it rather than on the
     * UI thread; callers must switch threads before touching views.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Two-letter country codes compared with the default locale's country, so the answer follows
     * the device's region setting, not where the device is.
     */
    public static final List<String> EU_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK",
            "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO",
            "SK", "SI", "ES", "SE");

    /**
     * 获取广告参数: Success(body), or Failed(code, msg) on an error status or an I/O error.
     */
    public static void init(Context context, final String appId, final String channelCode, final RequestCallBack callBack) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = open("init", "appId", appId, "channel", channelCode);
                    // getResponseCode sends the request. Only 200 counts as success, so a 204 or a
                    // 404 goes to Failed with the status as text, such as "404", and the error
                    // body.
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        callBack.Failed("" + code, read(connection.getErrorStream()));
                        return;
                    }
                    callBack.Success(read(connection.getInputStream()));
                } catch (Exception e) {
                    // Anything thrown here becomes Failed with code "-1" and the exception text,
                    // including a missing server URL or a null application in open.
                    callBack.Failed("-1", e.toString());
                }
            }
        });
    }

    /**
     * 上报广告事件
     */
    public static void report(Context context, final String appId, final String channelCode, final ADType adType, final Action action) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The response body is never read; failures reach only the error log.
                    int code = open("report", "appId", appId, "channel", channelCode,
                            "type", adType.name(), "action", action.name()).getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        ADLog.log_E("report " + adType + " " + action + " code: " + code);
                    }
                } catch (Exception e) {
                    ADLog.log_E("report Exception: " + e.toString());
                }
            }
        });
    }

    public static boolean isEUUser() {
        return EU_COUNTRIES.contains(Locale.getDefault().getCountry());
    }

    /**
     * GETs path with the given name/value pairs, plus the app's package name and the device id.
     */
    public static HttpURLConnection open(String path, String... pairs) throws IOException {
        // The path is appended straight after the base with nothing in between, so ad_server_url
        // must end with '/', and a missing key makes the StringBuilder throw. For example, report
        // with appId a1 builds
        // <base>report?package=<pkg>&device=<id>&appId=a1&channel=c1&type=VIDEO&action=SHOW.
        StringBuilder url = new StringBuilder(AppConfig.getInstance().getConfigValue("ad_server_url")).append(path)
                .append("?package=").append(encode(DataManager.getInstance().application.getPackageName()))
                .append("&device=").append(encode(ResUtils.oaid));
        // The pairs are read two at a time, name then value, and only the values are encoded; an
        // odd count sends pairs[i + 1] past the end.
        for (int i = 0; i < pairs.length; i += 2) {
            url.append('&').append(pairs[i]).append('=').append(encode(pairs[i + 1]));
        }
        return (HttpURLConnection) new URL(url.toString()).openConnection();
    }

    public static String encode(String value) throws IOException {
        // String.valueOf turns null into the text "null", and form encoding turns a space into
        // '+'.
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    public static String read(InputStream in) throws IOException {
        // getErrorStream can give null when the server sent no body, and then the message is
        // empty.
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // All bytes are collected before decoding, so a UTF-8 char split across two buffer
            // reads still decodes correctly.
            return out.toString("UTF-8");
        }
    }
}
