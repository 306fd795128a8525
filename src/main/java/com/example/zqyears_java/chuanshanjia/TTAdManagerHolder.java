/*
 * Initialises the ad SDK with the application context and then starts it, logging whether the
 * start worked. The init method is synchronized and guarded by a static flag, so any number of
 * calls from any threads result in a single initialisation per process.
 */
package com.example.zqyears_java.chuanshanjia;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.example.zqyears_java.R;
import com.example.zqyears_java.utils.Loger;

/**
 * 穿山甲 SDK 初始化入口。Initialises the ad SDK once per process; later calls do nothing, so
 * InitUtil.initApp may run more than once.
 */
public class TTAdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";

    /**
     * Set before the SDK calls, so even if TTAdSdk.init throws, later calls return at once and
     * never retry.
     */
    private static boolean sInit;

    /*初始化穿山甲sdk*/
    public static synchronized void init(Context context) {
        if (sInit) {
            return;
        }
        sInit = true;
        // The application context is used so the SDK never keeps an Activity alive.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TTAdSdk.init(appContext, buildConfig(appContext));
        //启动sdk，结果只记录日志
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Loger.e(TAG, "TTAdSdk start success, ready = " + TTAdSdk.isSdkReady());
            }

            @Override
            public void fail(int code, String msg) {
                Loger.e(TAG, "TTAdSdk start fail, code = " + code + " msg = " + msg);
            }
        });
    }

    private static TTAdConfig buildConfig(Context context) {
        // Mediation on and debug off; the app name comes from the app_name string resource of the
        // given context.
        return new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID") //穿山甲应用id
                .appName(context.getString(R.string.app_name))
                .useMediation(true) //开启聚合功能
                .debug(false)
                .build();
    }
}
