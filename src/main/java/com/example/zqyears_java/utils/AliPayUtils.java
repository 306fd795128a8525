/*
 * Runs an Alipay payment for one product. requestAL signs the token parameters plus productId and
 * asks HomeApi for a prepay order. On success it stores the order number, then hands the returned
 * order string to PayTask on a new thread. The outcome is posted on EventBus as a WXPayEvents, the
 * same event type used for the other payment path.
 */
package com.example.zqyears_java.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.example.zqyears_java.manager.PSEquipmentInfoManager;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.wxapi.WXPayEvents;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.SortedMap;

/**
 * 支付宝支付：按商品下单，用支付宝 SDK 的 PayTask 在子线程支付，结果以 WXPayEvents 发出
 */
public class AliPayUtils {

    public static void requestAL(Activity activity, String productId) {
        SortedMap<String, String> params = PSEquipmentInfoManager.getTokenParams(activity);
        params.put("productId", productId);
        // The sign is added last, computed from the map that already holds the token parameters
        // and productId.
        params.put("sign", SignUtils.getRequestSign(params));
        NetUtil.getHomeApi().getAliPrepayId(NetUtil.getJsonRequestBody(GsonUtils.toJson(params)))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    // A non-200 code or a missing result shows the server message and stops; in
                    // that case, and on a network error, no payment event is posted.
                    if (bean.code != 200 || bean.result == null) {
                        UIUtils.showToast(bean.message);
                        return;
                    }
                    // 待确认的订单, 支付成功后页面据此查询支付状态
                    RXSPTool.putString(activity, "orderId", bean.result.outTradeNo);
                    RXSPTool.putString(activity, "outTradeNo", bean.result.outTradeNo);
                    // payV2 blocks until the payment screen returns, so it cannot run on the UI
                    // thread; the event is posted back on the UI thread.
                    new Thread(() -> {
                        Map<String, String> result = new PayTask(activity).payV2(bean.result.content, true);
                        String status = result == null ? null : result.get("resultStatus");
                        // Status "9000" maps to SUCCESS and "6001" to CANCEL; any other status, a
                        // null status or a null map maps to FAIL.
                        int code = "9000".equals(status) ? WXPayEvents.SUCCESS
                                : "6001".equals(status) ? WXPayEvents.CANCEL : WXPayEvents.FAIL;
                        activity.runOnUiThread(() -> EventBus.getDefault().post(new WXPayEvents(code)));
                    }).start();
                }, throwable -> {
                    Loger.e("AliPayUtils", throwable.getMessage());
                    UIUtils.showToast("网络异常，请稍后重试");
                });
    }
}
