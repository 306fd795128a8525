/*
 * Fires app-wide requests that no screen waits on. Each method builds a signed body with
 * PSEquipmentInfoManager.getEquipmentInfo and sends it through the home API on RxUtils'
 * schedulers. On code 200 it either caches the result in a static Constant field or hands it to a
 * listener. Failures are only logged, so earlier cached values stay in place.
 */
package com.example.zqyears_java.manager;

import com.example.zqyears_java.apps.MyApp;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.model.bean.RefundConfigBean;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.GetEquipmentInfoBean;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RxUtils;

/**
 * 不依附页面的公共请求
 */
public class RequestManager {
    private static final String TAG = "RequestManager";

    //会员商品列表, 成功后缓存到 Constant.meList
    public static void getSubscriptionContentData() {
        GetEquipmentInfoBean infoBean = PSEquipmentInfoManager.getEquipmentInfo(MyApp.getContext(), "getSubscriptionContentData");
        // getEquipmentInfo returns null only for a name its switch doesn't list. This name is
        // listed, so the early return is a guard rather than a normal path.
        if (infoBean == null) {
            return;
        }
        String json = GsonUtils.toJson(infoBean.getHashMap());
        NetUtil.getHomeApi().getMemberInfoList(NetUtil.getJsonRequestBody(json))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        // Replaces the whole cached value. Readers of Constant.meList see the new
                        // list only after this callback has run.
                        Constant.meList = bean;
                    } else {
                        Loger.e(TAG, "getMemberInfoList code : " + bean.code + ", message : " + bean.message);
                    }
                }, throwable -> Loger.e(TAG, throwable.getMessage()));
    }

    //处理页的权益商品列表, 成功后缓存到 Constant.treatmentList
    public static void getEquityMemberData() {
        GetEquipmentInfoBean infoBean = PSEquipmentInfoManager.getEquipmentInfo(MyApp.getContext(), "getSubscriptionContentData");
        if (infoBean == null) {
            return;
        }
        String json = GsonUtils.toJson(infoBean.getHashMap());
        NetUtil.getHomeApi().getEquityMemberData(NetUtil.getJsonRequestBody(json))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        // Only a code 200 response replaces the cached value; any other code
                        // leaves the old one in place.
                        Constant.treatmentList = bean;
                    } else {
                        Loger.e(TAG, "getEquityMemberData code : " + bean.code + ", message : " + bean.message);
                    }
                }, throwable -> Loger.e(TAG, throwable.getMessage()));
    }

    /**
     * Called only for a successful response that has a result. On failure nothing is called, so
     * callers must not wait for it.
     */
    public interface OnRefundConfigListener {
        void onRefundConfig(RefundConfigBean bean);
    }

    //退款配置, 成功时回调
    public static void getRefundConfig(OnRefundConfigListener listener) {
        GetEquipmentInfoBean infoBean = PSEquipmentInfoManager.getEquipmentInfo(MyApp.getContext(), "getRefundConfig");
        if (infoBean == null) {
            return;
        }
        String json = GsonUtils.toJson(infoBean.getHashMap());
        NetUtil.getHomeApi().getRefundConfig(NetUtil.getJsonRequestBody(json))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    if (bean.code == 200 && bean.result != null) {
                        listener.onRefundConfig(bean);
                    } else {
                        Loger.e(TAG, "getRefundConfig code : " + bean.code + ", message : " + bean.message);
                    }
                }, throwable -> Loger.e(TAG, throwable.getMessage()));
    }
}
