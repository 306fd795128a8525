/*
 * Handles payment status checks and stores failed purchases locally. refreshState waits five
 * seconds, builds a signed parameter map, posts it to the pay-status API and reports the reply
 * through OnSuccessListener: the bean when the code is 200, null otherwise. Failed checks count up
 * in the shared preference buyRequestCount, which every order shares and only a 200 reply resets
 * to 0; once the limit is reached, a failure event is sent and further failures no longer reach
 * the listener. addBuyFail writes a BuyRequest row through the greenDAO session.
 */
package com.example.zqyears_java.view.activity.request;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.greendao.bean.BuyRequest;
import com.example.zqyears_java.greendao.util.DaoManager;
import com.example.zqyears_java.model.bean.PayStatusBean;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.DeviceInfoUtils;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;
import com.example.zqyears_java.utils.SignUtils;

import java.util.HashMap;
import java.util.SortedMap;
import java.util.TreeMap;

public class BuyYesRequest {

    public interface OnSuccessListener {
        void onSuccess(PayStatusBean bean);
    }
    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, usually the main thread; the check itself runs five seconds later on that
     * thread.
     */
    public static void refreshState( Activity context,String outTradeNo, OnSuccessListener onSuccessListener) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, String> deviceInfo = DeviceInfoUtils.getDeviceInfo();
                    String token = RXSPTool.getString(context, "token");
                    // A TreeMap keeps the keys in sorted order for the signature computed over
                    // them; sign is added only after it is computed, so it is not part of its own
                    // input.
                    SortedMap<String, String> hashMap = new TreeMap<>();
                    hashMap.put("appKey", "picPlatform");
                    hashMap.put("bundleId", deviceInfo.get("bundleId"));
                    hashMap.put("token", token);
                    hashMap.put("outTradeNo", outTradeNo);
                    hashMap.put("timestamp", deviceInfo.get("timestamp"));
                    hashMap.put("type",String.valueOf(RXSPTool.getInt(context,"PayStatusType")));
                    String requestSign = SignUtils.getRequestSign(hashMap);
                    hashMap.put("sign", requestSign);
                    // Each check keeps its own request, which its failure event reports.
                    String json = GsonUtils.toJson(hashMap);
                    NetUtil.getHomeApi().getPayStatus(NetUtil.getJsonRequestBody(json))
                            .compose(RxUtils.rxScheduler())
                            .subscribe(bean -> {
                                // Only a non-null reply with code 200 counts as success; a null
                                // bean or any other code goes to the retry counting below.
                                if (bean != null && bean.code == 200) {
                                    RXSPTool.putInt(context,"buyRequestCount",0);
                                    if (onSuccessListener != null){
                                        onSuccessListener.onSuccess(bean);
                                    }
                                }else {
                                    // The counter allows six null callbacks: failures seen at
                                    // counts 0 to 4 raise it to 1 to 5, and the failure seen at 5
                                    // raises it to 6, calls back with null and sends
                                    // payment_result_fail_information with the request JSON and
                                    // the reply message. From count 6 onward a failure does
                                    // nothing and the listener is not called, until a 200 reply
                                    // resets the count.
                                    int i = RXSPTool.getInt(context, "buyRequestCount");
                                    if (i<=5){
                                        RXSPTool.putInt(context,"buyRequestCount",i+1);
                                        if (onSuccessListener != null){
                                            onSuccessListener.onSuccess(null);
                                        }
                                        if (i==5){
                                            Bundle defaultParams = HuoShanEvent.getDefaultParams(context);
                                            defaultParams.putString("PayRequestInformation",json);
                                            if (bean != null){
                                                defaultParams.putString("PayFailInformation",bean.message);
                                            }else {
                                                defaultParams.putString("PayFailInformation","请求返回信息为null");
                                            }
                                            HuoShanEvent.sendEvent("payment_result_fail_information",defaultParams);
                                        }
                                    }
                                }
                            }, e -> {
                                Loger.e("TAG",e.getMessage());
                                // A network error counts against the same shared counter as a
                                // non-200 reply, with the exception message reported as the
                                // failure detail.
                                int i = RXSPTool.getInt(context, "buyRequestCount");
                                if (i<=5){
                                    RXSPTool.putInt(context,"buyRequestCount",i+1);
                                    if (onSuccessListener != null){
                                        onSuccessListener.onSuccess(null);
                                    }
                                    if (i==5){
                                        Bundle defaultParams = HuoShanEvent.getDefaultParams(context);
                                        defaultParams.putString("PayRequestInformation",json);
                                        defaultParams.putString("PayFailInformation",e.getMessage());
                                        HuoShanEvent.sendEvent("payment_result_fail_information",defaultParams);
                                    }
                                }

                            });
                }
            }, 5000);


    }


    /**
     * Passes empty price and dayCount, so the stored row leaves both unset.
     */
    public static void addBuyFail(String token, String productId, String outTradeNo, String wechatOpenid, Long userId) {
        addBuyFail(token,productId,outTradeNo,wechatOpenid,userId,"","");
    }

    public  static void addBuyFail(String token, String productId, String outTradeNo, String wechatOpenid, Long userId,String price,String dayCount){
        HashMap<String, String> deviceInfo = DeviceInfoUtils.getDeviceInfo();
        BuyRequest buyRequest=new BuyRequest();
        buyRequest.setUserId(userId);
        buyRequest.setToken(token);
        buyRequest.setTimestamp(deviceInfo.get("timestamp"));
        buyRequest.setProductId(productId);
        buyRequest.setOutTradeNo(outTradeNo);
        buyRequest.setOpenId(wechatOpenid);
        // Price and dayCount are stored only as a pair; if either is null or empty, neither is
        // set.
        if (price!=null&&price.length()>0&&dayCount!=null&&dayCount.length()>0){
            buyRequest.setPrice(price);
            buyRequest.setDayCount(dayCount);
        }
        buyRequest.setBundleId(deviceInfo.get("bundleId"));
        buyRequest.setAppKey("picPlatform");
        // The row is inserted on the calling thread; its timestamp and bundleId come from
        // DeviceInfoUtils at the moment of the call.
        DaoManager.getInstance().getDaoSession().getBuyRequestDao().insert(buyRequest);
    }

}
