/*
 * Process-wide dispatcher that chooses the ad channel and forwards calls to it. initApplication
 * must run first: it works out the app id and channel code from AppConfig and the caller's values,
 * loads the channel's ResManger by reflection into defaultADManager, and initialises DataManager.
 * init then stores the context, fetches remote params through NetUtils, saves them and starts the
 * channel. ResManger reads mAppId, mChannelCode and mContext from this singleton when it reports
 * events.
 */
package com.lantarel.reslibrary.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lantarel.reslibrary.base.listener.ADListener;
import com.lantarel.reslibrary.base.listener.RequestCallBack;
import com.lantarel.reslibrary.channel.undefined.Manager;
import com.lantarel.reslibrary.net.DataManager;
import com.lantarel.reslibrary.net.NetUtils;
import com.lantarel.reslibrary.utils.ADLog;
import com.lantarel.reslibrary.utils.AppConfig;
import com.lantarel.reslibrary.utils.ParamsUtils;
import com.lantarel.reslibrary.utils.ResUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class DisptchManager {
    public Context mContext;
    public static DisptchManager instance;
    /**
     * Replaced with a new empty list each time the params fetch succeeds.
     */
    public ArrayList<String> adSources;
    public boolean isGetParamsSuccess = false;
    public HashMap<Integer,JSONObject> channelParams;
    public String mAppId;
    public String mChannelCode = "";
    public ResManger defaultADManager;

    /**
     * Config values are used when they are usable; otherwise the caller's values are used. Any
     * exception, such as AD_CHANNEL_CODE being null, sets the app id to "0" and takes the caller's
     * channel code.
     */
    private void checkAdCode(String appId, String channelCode) {
        try {
            String xmlAppId = AppConfig.getInstance().getConfigValue("product_code");
            String xmlChannelCode = AppConfig.getInstance().getConfigValue("AD_CHANNEL_CODE");
            ADLog.log_D("GlinkAPPId   cpappid: " + appId + "   xmlappId" + xmlAppId);
            // A product_code of exactly 32 characters that is not "0" is used only when
            // AD_CHANNEL_CODE is also non-empty.
            if (!"0".equals(xmlAppId) && null != xmlAppId && xmlAppId.length() == 32 && !xmlChannelCode.isEmpty()) {
                mAppId = xmlAppId;
            } else if ("0".equals(xmlAppId) && null != appId) {
                mAppId = appId;
            } else {
                ADLog.log_E("GlinkAPPId erro");
                mAppId = "0";
            }
            // Example: with channelCode "0" from ResADManager and AD_CHANNEL_CODE "12",
            // mChannelCode becomes "12"; with AD_CHANNEL_CODE "0" it stays "0".
            if (xmlChannelCode.isEmpty() || xmlChannelCode.equals("0")) {
                mChannelCode = channelCode;
            } else {
                mChannelCode = xmlChannelCode;
            }
        } catch (Exception e) {
            mAppId = "0";
            mChannelCode = channelCode;
            ADLog.log_E("GlinkAPPId Exception\uff1a " + e.toString());
        }
    }

    public static DisptchManager getInstance() {
        if (instance == null) {
            instance = new DisptchManager();
        }
        return instance;

    }

    public void initApplication(final Application application, String appId, String channelCode) {
        ADLog.log_D("initApplication");
        ResUtils.initMSA(application);
        // Must run before getADManger and the channel's initApplication, which read the resolved
        // ids through the shared instance.
        checkAdCode(appId, channelCode);
        defaultADManager = getADManger();
        DataManager.getInstance().init(application);
        initAdApplication(application);
    }

    public void initAdApplication(Application application) {
        defaultADManager.initApplication(application);
    }

    public void init(final Context context, final ADListener listener) {
        mContext = context;
        // Returning here also skips the params fetch and defaultADManager.init, so no channel is
        // started in this case.
        if (mChannelCode.equals("0")) {//渠道码为0时直接回调成功
            listener.Success();
            return;
        }
        // The callback only saves params and logs failures; the listener is not told of either
        // outcome from here.
        NetUtils.init(context, mAppId, mChannelCode, new RequestCallBack() {
            @Override
            public void Success(String data) {
                try {
                    JSONObject dataObj = new JSONObject(data);
                    adSources = new ArrayList<>();
                    // getJSONObject throws when "params" is missing or is not an object. That
                    // lands in the catch, so nothing is saved.
                    JSONObject params = dataObj.getJSONObject("params");
                    if (null != params) {
                        ADLog.log_D("params:" + params.toString());
                        ParamsUtils.saveParams(context, params);
                    }

                } catch (Exception e) {
                    ADLog.log_E("DisptchManager init  Exception: " + e.toString());
                }
            }

            @Override
            public void Failed(String code,String msg) {
                ADLog.log_E("code: " + code+ "  msg: " + msg);
            }
        });
        // Runs as soon as NetUtils.init returns, whether or not its callback has run yet.
        defaultADManager.init(context, listener);


    }

    /**
     * ad_channel_name "foo" loads com.lantarel.reslibrary.channel.foo.Manager; the class needs a
     * public static no-arg getInstance. Any reflection failure falls back to the undefined channel.
     */
    public static ResManger getADManger() {
        // If the config lookup throws, ad_name is not set, the built class name can't be loaded,
        // and the catch below returns the fallback.
        String ad_name = "";
        try {
            String tmpName = AppConfig.getInstance().getConfigValue("ad_channel_name");
            if (!TextUtils.isEmpty(tmpName) && !tmpName.equals("0")) {
                ad_name = tmpName.trim();
            } else {
                ad_name = "undefined";
            }
        } catch (Exception e) {
        }
        String className = "com.lantarel.reslibrary.channel." + ad_name + ".Manager";
        Class managerCls;
        try {
            managerCls = Class.forName(className);
            Method method = managerCls.getMethod("getInstance");
            // getInstance is static, so invoke ignores the object passed to it. The cast throws if
            // the class doesn't extend ResManger, which also leads to the fallback.
            return (ResManger) method.invoke(managerCls);
        } catch (Exception e) {
            e.printStackTrace();
            ADLog.log_E("getADManger ex: " + e.toString());
            return Manager.getInstance();
        }

    }

    /**
     * Each lifecycle call goes straight to the channel, which initApplication must already have
     * set.
     */
    public void onResume(Activity activity) {
        defaultADManager.onResume(activity);
    }


    public void onPause(Activity activity) {
        defaultADManager.onPause(activity);
    }


    public void onDestroy(Activity activity) {
        defaultADManager.onDestroy(activity);
    }




    public void toNextChannel() {

    }
}
