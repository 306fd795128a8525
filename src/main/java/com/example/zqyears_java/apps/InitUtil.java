/*
 * Runs the app's SDK setup and two startup server requests. initApp returns at once unless the
 * stored "isStart" flag is true. Otherwise it registers the two WeChat API handles, starts the ad,
 * analytics and share SDKs, sends the account-visibility request, gives secondary processes their
 * own WebView data directory, and makes sure a "UserOnly" id is stored. Both requests build a
 * parameter map, sign it with SignUtils, post it as JSON through NetUtil's home API on RxUtils'
 * scheduler, and write the answer into preferences or into AdManager.
 */
package com.example.zqyears_java.apps;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.example.zqyears_java.chuanshanjia.TTAdManagerHolder;
import com.example.zqyears_java.manager.AdManager;
import com.example.zqyears_java.manager.PSEquipmentInfoManager;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.DeviceInfoUtils;
import com.example.zqyears_java.utils.GetEquipmentInfoBean;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;
import com.example.zqyears_java.utils.SignUtils;
import com.example.zqyears_java.utils.UIUtils;
import com.facebook.stetho.Stetho;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InitUtil {

    /**
     * Both handles use the same app id and stay null until initWxApi or initWxBuyApi runs.
     */
    public static IWXAPI wxApi;//判断是否安装微信
    public static IWXAPI wxBuyApi;//微信购买
    private static final String TAG = "InitUtil";

    public static void initApp(Context context) {
        //判断是否是首次开启
        boolean isStart = RXSPTool.getBoolean(context, "isStart");
        // A false flag returns before any SDK starts, so nothing below runs until initApp is
        // called again with the flag set.
        if (!isStart) {
            return;
        }
        // Uses the application context saved by MyApp.onCreate, not the context passed in, so
        // MyApp must have been created first.
        initWxApi(MyApp.getContext());
        initWxBuyApi(MyApp.getContext());
        //初始化穿山甲相关sdk
        TTAdManagerHolder.init(context);
        // The request is asynchronous, so "isShowAccount" is not stored yet when initApp returns.
        requestIsShowAccount(context);
        //初始化友盟相关sdk
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "_default_",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        //抖音sdk初始化
        DouYinOpenApiFactory.init(new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"));
        // System.loadLibrary throws UnsatisfiedLinkError if the native library is missing, and
        // that would stop the rest of initApp.
        System.loadLibrary("msaoaidsec");

        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "_default_");

        //Android 9 及以上, 非默认进程的WebView数据目录都加上后缀
        String processName = getProcessName(context);
        // Every process whose name is not the package name gets a suffix. From Android 9, two
        // processes of one app cannot share a WebView data directory.
        if (!UIUtils.getPackageName().equals(processName)) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // This method exists only from API 28 and must run before the process creates its
                // first WebView.
                WebView.setDataDirectorySuffix(processName);
            }
        }
        Stetho.initializeWithDefaults(context);

        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(context);
        // ImageLoader must be initialised before any display call on its instance.
        ImageLoader.getInstance().init(configuration);

        //火山统计
        initHuoShanStatistics(context);
        String userOnly = RXSPTool.getString(context, "UserOnly");
        // A null or empty value is replaced by the device id, and an existing value is never
        // overwritten, so the id stays the same across launches.
        if (userOnly == null || userOnly.length() <= 0) {
            RXSPTool.putString(context, "UserOnly", DeviceInfoUtils.getDeviceId(context));
        }
    }

    /**
     * 判断联网账号是否显示
     */
    private static void requestIsShowAccount(Context context) {
        // getParams is the input to the signature and getHashMap is the body that is sent. Without
        // a bean, no request is made.
        GetEquipmentInfoBean infoBean = PSEquipmentInfoManager.getEquipmentInfo(context, "getIsShowAccountData");
        if (infoBean == null) {
            return;
        }
        String token = PSUserManager.getToken(context);
        // With no token, the literal "login" goes into both maps, so the signature still covers a
        // token field.
        if (token == null || token.length() == 0) {
            infoBean.getParams().put("token", "login");
            infoBean.getHashMap().put("token", "login");
        } else {
            infoBean.getParams().put("token", token);
            infoBean.getHashMap().put("token", token);
        }
        // The signature is computed only over getParams, after the token is in place. It is then
        // added to the body map alone, so sign never becomes part of its own input.
        String sign = SignUtils.getRequestSign(infoBean.getParams());
        infoBean.getHashMap().put("sign", sign);
        String json = GsonUtils.toJson(infoBean.getHashMap());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        NetUtil.getHomeApi().getCurrencyData(body)
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    // Only code 200 stores anything. Concatenating with "" saves a null str1 as
                    // the text "null". A failure only logs and leaves any earlier value in place.
                    if (bean.code == 200) {
                        RXSPTool.putString(context, "isShowAccount", bean.result.str1 + "");
                    }
                }, throwable -> Loger.e("TAG", throwable.getMessage()));
    }

    /**
     * 火山统计
     */
    public static void initHuoShanStatistics(Context context) {
        // The channel comes from DeviceInfoUtils' "appChannel" entry and the unique user id from
        // the stored "UserOnly" value.
        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", DeviceInfoUtils.getDeviceInfo().get("appChannel"));

        config.setUserUniqueId(RXSPTool.getString(context, "UserOnly"));
        config.setUriConfig(0);

        config.setAutoTrackEnabled(true);

        config.setLogEnable(false);

        // 对加密数据进行压缩
        AppLog.setEncryptAndCompress(true);
        AppLog.init(context, config);
    }

    /**
     * Only fetches the ad video cache setting.
     */
    public static void requestData(Context context) {
        requestAdVideoCacheConfig(context);
    }

    /**
     * 获取服务器对广告的配置
     */
    private static void requestAdVideoCacheConfig(Context context){
        // Reads the raw "token" preference instead of asking PSUserManager. With no token, nothing
        // is sent and AdManager.isAdVideoNeedCache keeps its earlier value.
        String token = RXSPTool.getString(context,"token");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        HashMap<String, String> deviceInfo = DeviceInfoUtils.getDeviceInfo();
        // A TreeMap keeps the keys sorted as appKey, bundleId, code, timestamp, token, which gives
        // SignUtils a fixed order. sign is added after signing.
        SortedMap<String, String> dataMap = new TreeMap<>();
        dataMap.put("appKey", "picPlatform");
        dataMap.put("bundleId", deviceInfo.get("bundleId"));
        dataMap.put("code", "s29");
        dataMap.put("timestamp", deviceInfo.get("timestamp"));
        dataMap.put("token", token);
        String sign = SignUtils.getRequestSign(dataMap);
        dataMap.put("sign", sign);
        String json = GsonUtils.toJson(dataMap);
        NetUtil.getHomeApi().getCommonPheromone(NetUtil.getJsonRequestBody(json))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean ->{
                    Loger.e(TAG,"bean.code : "+bean.code);
                    // Only code 200 with a result updates the flag. A num1 of 1 turns pre-caching
                    // on, and any other value, such as 0, turns it off. Errors are only logged.
                    if (bean.code == 200 && null != bean.result) {
                        Loger.e(TAG,"ean.result.num1 : "+bean.result.num1);
                        //广告视频提前缓存 0  - 关  1 - 开
                        AdManager.isAdVideoNeedCache = bean.result.num1 == 1;
                    }
                },throwable -> {
                    Loger.e(TAG,throwable.getMessage());
                });
    }

    /**
     * 初始化购买微信
     */
    public static void initWxBuyApi(Context context) {
        String appId = "YOUR_WX_APP_ID"; // 填应用AppId
        // This purchase handle is built and registered with the same app id as wxApi.
        wxBuyApi = WXAPIFactory.createWXAPI(context, appId, false);
        wxBuyApi.registerApp(appId);
    }

    /**
     * 初始化微信
     */
    public static void initWxApi(Context context) {
        String appId = "YOUR_WX_APP_ID"; // 填应用AppId
        wxApi = WXAPIFactory.createWXAPI(context, appId, false);
        // 将该app注册到微信
        wxApi.registerApp(appId);
    }

    /**
     * Matches Process.myPid() against the running app processes. Returns null for a null context
     * or when no entry matches.
     */
    public static String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }
}
