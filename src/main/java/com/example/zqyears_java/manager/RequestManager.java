package com.example.zqyears_java.manager;

import com.example.zqyears_java.apps.MyApp;
import com.example.zqyears_java.constans.Constant;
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
        if (infoBean == null) {
            return;
        }
        String json = GsonUtils.toJson(infoBean.getHashMap());
        NetUtil.getHomeApi().getMemberInfoList(NetUtil.getJsonRequestBody(json))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    if (bean.code == 200) {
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
                        Constant.treatmentList = bean;
                    } else {
                        Loger.e(TAG, "getEquityMemberData code : " + bean.code + ", message : " + bean.message);
                    }
                }, throwable -> Loger.e(TAG, throwable.getMessage()));
    }
}
