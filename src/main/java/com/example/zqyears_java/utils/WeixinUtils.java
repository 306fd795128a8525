/*
 * Connects the app to WeChat for image sharing, video sharing and payment. Payment builds a
 * parameter map from PSEquipmentInfoManager, signs it with SignUtils, posts it to get prepay data,
 * saves the order identifiers in RXSPTool and hands a PayReq to InitUtil.wxBuyApi on the main
 * thread. Sharing goes through the IWXAPI passed in, through InitUtil.wxApi, or through a system
 * ACTION_SEND intent aimed at a WeChat component, and each failure the code detects shows a toast.
 */
package com.example.zqyears_java.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.example.zqyears_java.R;

import com.example.zqyears_java.apps.InitUtil;
import com.example.zqyears_java.manager.PSEquipmentInfoManager;
import com.example.zqyears_java.network.NetUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.util.SortedMap;

/**
 * 微信支付与分享
 */
public class WeixinUtils {

    /**
     * Thumbnail edge in pixels; the thumbnail is scaled to this square whatever the picture's
     * aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 分享图片，scene 为 0 时发给好友，1 时发到朋友圈。未安装微信时提示并返回
     */
    public static void sharePicture(IWXAPI api, Bitmap bitmap, int scene) {
        // This check comes first, so when WeChat is missing that toast wins over the null-bitmap
        // one.
        if (!api.isWXAppInstalled()) {
            UIUtils.showToast("您还未安装微信客户端");
            return;
        }
        if (bitmap == null) {
            UIUtils.showToast("分享失败");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // true turns on filtering while scaling down, giving a smoother thumbnail.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp makes each transaction string differ between sends, and the
        // prefix marks the kind of message.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 0 goes to the timeline, not only 1.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 按商品下单并拉起微信支付；结果由 wxapi.WXPayEntryActivity 以 WXPayEvents 发出
     */
    public static void requestWX(Activity activity, String productId) {
        // productId is added before pay signs the map, so it is covered by the signature; the map
        // must be sorted because SignUtils relies on key order.
        SortedMap<String, String> params = PSEquipmentInfoManager.getTokenParams(activity);
        params.put("productId", productId);
        pay(activity, params);
    }

    /**
     * 按金额（分）和商品描述下单并拉起微信支付
     */
    public static void wxPay(Activity activity, int totalFee, String body) {
        SortedMap<String, String> params = PSEquipmentInfoManager.getTokenParams(activity);
        // totalFee goes out as a decimal string in fen: 990 stands for 9.90 yuan.
        params.put("totalFee", String.valueOf(totalFee));
        params.put("body", body);
        pay(activity, params);
    }

    private static void pay(Activity activity, SortedMap<String, String> params) {
        // The sign has to be computed after every other entry is in the map; an entry put
        // afterwards would be sent but not signed.
        params.put("sign", SignUtils.getRequestSign(params));
        // The signed map itself is serialized as the JSON request body.
        NetUtil.getHomeApi().getWeChatPrepayId(NetUtil.getJsonRequestBody(GsonUtils.toJson(params)))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    // A non-200 code or a missing result shows the server's message and stops
                    // before any order id is saved.
                    if (bean.code != 200 || bean.result == null) {
                        UIUtils.showToast(bean.message);
                        return;
                    }
                    // 待确认的订单, 支付成功后页面据此查询支付状态
                    RXSPTool.putString(activity, "orderId", bean.result.prepayid);
                    RXSPTool.putString(activity, "outTradeNo", bean.result.outTradeNo);
                    // Every PayReq field is copied unchanged from the server result, including its
                    // sign; nothing is signed on the device for this step.
                    PayReq req = new PayReq();
                    req.appId = bean.result.appid;
                    req.partnerId = bean.result.partnerid;
                    req.prepayId = bean.result.prepayid;
                    req.packageValue = bean.result.packageDes;
                    req.nonceStr = bean.result.noncestr;
                    req.timeStamp = bean.result.timestamp;
                    req.sign = bean.result.sign;
                    // 未安装微信时 sendReq 返回 false
                    if (!InitUtil.wxBuyApi.sendReq(req)) {
                        UIUtils.showToast("您还未安装微信客户端");
                    }
                }, throwable -> {
                    // Network and parsing errors end here, with a generic toast for the user and
                    // the message in the log.
                    Loger.e("WeixinUtils", throwable.getMessage());
                    UIUtils.showToast("网络异常，请稍后重试");
                });
    }

    /**
     * 用系统分享把视频发给微信好友（className 为微信的分享页）；没有微信时提示
     */
    public static void initShareVideoIntent(Activity activity, String videoPath, String className) {
        // The authority must match a FileProvider declared under this package name plus
        // ".fileProvider", or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", new File(videoPath));
        // setComponent sends the intent straight to WeChat with no chooser, and the read grant
        // lets WeChat open the content URI.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setComponent(new ComponentName("com.tencent.mm", className))
                .setType("video/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtils.showToast("您还未安装微信客户端");
        }
    }

    /**
     * 把已上传视频的链接分享到朋友圈；链接为空时提示
     */
    public static void ShareVideoFriend(Activity activity, String videoUrl) {
        // WXVideoObject carries only a link, so the video must already be reachable at videoUrl.
        if (videoUrl == null || videoUrl.isEmpty()) {
            UIUtils.showToast("分享失败");
            return;
        }
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        WXMediaMessage msg = new WXMediaMessage(video);
        // The app's name becomes the title of the shared message.
        msg.title = activity.getString(R.string.app_name);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "video" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // A false result from sendReq is taken as WeChat being absent.
        if (!InitUtil.wxApi.sendReq(req)) {
            UIUtils.showToast("您还未安装微信客户端");
        }
    }
}
