/*
 * Fetches ad settings from the server and caches them: the ad switch and per-feature counts go
 * into RXSPTool storage, and the invite flag into a static field. getAdConfigAndUserCount chains
 * two requests: the ad config first, then getAdUseCount, whether the first succeeded or failed.
 * The listener fires once at the end of that chain. It never fires if the first request's
 * parameters are unavailable. isShowAd and the stored counters are read later from the same keys.
 */
package com.example.zqyears_java.manager;

import android.app.Activity;
import android.content.Context;

import com.example.zqyears_java.model.bean.AdUseCountBean;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.GetEquipmentInfoBean;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;

/**
 * 广告配置和广告使用次数
 */
public class AdManager {
    private static final String TAG = "AdManager";

    //广告视频是否提前缓存, 由 InitUtil 按服务器配置写入
    public static boolean isAdVideoNeedCache;
    //是否显示邀请入口, 广告配置的 izInvite 为 "1"
    public static boolean isShowInvitation;

    //是否开着广告：服务器广告配置的 advertFlag 为 1
    public static boolean isShowAd(Context context) {
        // Returns true only when the stored value is exactly 1.
        return RXSPTool.getInt(context, "advertFlag") == 1;
    }

    /**
     * Called once the second request of the chain has finished, whether it succeeded or failed.
     */
    public interface OnAdConfigListener {
        void onAdConfig();
    }

    /**
     * 先取广告配置, 再取广告使用次数, 两者都结束后回调 listener (可为 null).
     * 取不到请求参数时什么也不做.
     */
    public static void getAdConfigAndUserCount(Activity activity, OnAdConfigListener listener) {
        GetEquipmentInfoBean infoBean = PSEquipmentInfoManager.getEquipmentInfo(activity, "getAdConfig");
        if (infoBean == null) {
            return;
        }
        // 回调里只用 application context, 不持有 activity
        Context context = activity.getApplicationContext();
        String json = GsonUtils.toJson(infoBean.getHashMap());
        NetUtil.getHomeApi().getAdConfig(NetUtil.getJsonRequestBody(json))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    // code is checked for null first, so the numeric comparison never runs on a
                    // missing code.
                    if (bean.code != null && bean.code == 200 && bean.result != null) {
                        // A null advertFlag leaves the previously stored value unchanged.
                        if (bean.result.advertFlag != null) {
                            RXSPTool.putInt(context, "advertFlag", bean.result.advertFlag);
                        }
                        // A null izInvite gives false. On a failed response this line is skipped
                        // and the flag keeps its old value.
                        isShowInvitation = "1".equals(bean.result.izInvite);
                    } else {
                        Loger.e(TAG, "getAdConfig code : " + bean.code + ", message : " + bean.message);
                    }
                    // The count request runs after both the success and failure paths, so the
                    // listener is always reached.
                    getAdUseCount(context, listener);
                }, throwable -> {
                    Loger.e(TAG, throwable.getMessage());
                    // A network error still moves on to the count request.
                    getAdUseCount(context, listener);
                });
    }

    //广告使用次数, 按 featureCode 存 adHandleNum_ / adLimitNum_
    private static void getAdUseCount(Context context, OnAdConfigListener listener) {
        GetEquipmentInfoBean infoBean = PSEquipmentInfoManager.getEquipmentInfo(context, "getAdUseCount");
        if (infoBean == null) {
            // Without request parameters, the listener is still called, so the chain always ends
            // with a callback.
            onAdConfig(listener);
            return;
        }
        String json = GsonUtils.toJson(infoBean.getHashMap());
        NetUtil.getHomeApi().getAdUseCount(NetUtil.getJsonRequestBody(json))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    if (bean.code != null && bean.code == 200 && bean.result != null) {
                        // Each item with a featureCode gets its own key. A featureCode of 5 is
                        // stored under adHandleNum_5 and adLimitNum_5.
                        for (AdUseCountBean.Result item : bean.result) {
                            // Items with no feature code are skipped, because they would give a
                            // key ending in "null".
                            if (item == null || item.featureCode == null) {
                                continue;
                            }
                            // 次数是包装类型, 缺失时不写
                            if (item.handleNum != null) {
                                RXSPTool.putInt(context, "adHandleNum_" + item.featureCode, item.handleNum);
                            }
                            if (item.limitNum != null) {
                                RXSPTool.putInt(context, "adLimitNum_" + item.featureCode, item.limitNum);
                            }
                        }
                    } else {
                        Loger.e(TAG, "getAdUseCount code : " + bean.code + ", message : " + bean.message);
                    }
                    // Called after success and after a non-200 response alike.
                    onAdConfig(listener);
                }, throwable -> {
                    Loger.e(TAG, throwable.getMessage());
                    // Called on a network error too, so the caller is never left waiting.
                    onAdConfig(listener);
                });
    }

    private static void onAdConfig(OnAdConfigListener listener) {
        // The listener is optional, so null is checked before calling it.
        if (listener != null) {
            listener.onAdConfig();
        }
    }

    //记录用户同意看广告激活该功能
    public static void setProcessActive(Activity activity, int type, boolean active) {
        // One boolean is kept per type. A type of 2 is stored under processActive_2.
        RXSPTool.putBoolean(activity, "processActive_" + type, active);
    }
}
