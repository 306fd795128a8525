/*
 * Each of the four public methods builds a signed JSON request from device info and the saved
 * token, sends it through NetUtil's home API, and reports to an OnRequestListener. The steps
 * always run in the same order: collect the parameters in a TreeMap, compute the sign over that
 * map, add the sign, serialize to JSON and post it. Each returned Disposable belongs to the
 * caller, who disposes it to stop delivery. A listener hears onSuccess only for a non-null reply
 * with code 200; other replies reach neither callback, and stream errors go to onError.
 */
package com.example.zqyears_java.network;

import android.content.Context;

import com.example.zqyears_java.model.bean.DetainmentBean;
import com.example.zqyears_java.model.bean.PaymentListBean;
import com.example.zqyears_java.model.bean.QRCodeBean;
import com.example.zqyears_java.model.bean.UpdatePaymentBean;
import com.example.zqyears_java.utils.DeviceInfoUtils;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;
import com.example.zqyears_java.utils.SignUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BusinessUtils {

    /**
     * 获取支付列表
     */
    public static Disposable getPaymentList(Context mContext, final OnRequestListener listener) {
        //设备信息
        HashMap<String, String> headerMap = DeviceInfoUtils.getDeviceInfo();
        //1.存放参数的集合
        SortedMap<String, String> sortedMap = new TreeMap<>();
        // The TreeMap keeps keys in natural string order, so the map reaches SignUtils and Gson
        // with its keys in a fixed order whatever the insertion order.
        sortedMap.put("appKey", "picPlatform");
        sortedMap.put("bundleId", headerMap.get("bundleId"));
        sortedMap.put("timestamp", headerMap.get("timestamp"));
        sortedMap.put("appVersion", headerMap.get("appVersion"));
        // The token is read from stored preferences on every call, so a token saved after login is
        // used by the next request without any other change.
        String token = RXSPTool.getString(mContext, "token");
        sortedMap.put("token", token);

        //2.1 计算sign
        String sign = SignUtils.getRequestSign(sortedMap);
        // The sign is computed before it is added, so SignUtils sees every parameter except sign
        // itself. Adding sign earlier would change the input to the hash.
        sortedMap.put("sign", sign);
        //2.2 将sortedMap转换为json字符串
        String json = GsonUtils.toJson(sortedMap);
        //3.创建RequestBody，用于封装参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        Flowable<PaymentListBean> flowable = NetUtil.getHomeApi().getPaymentList(body);
        // The shared RxUtils transformer is applied before subscribe, so the consumer below runs
        // with whatever schedulers that transformer sets.
        return flowable.compose(RxUtils.rxScheduler())
                .subscribe(new Consumer<PaymentListBean>() {
                    @Override
                    public void accept(PaymentListBean result) throws Exception {
                        // Of the four methods, only this one also drops a reply whose result is
                        // null, so onSuccess here always receives a payment list with a result.
                        if(result==null || result.result == null){
                            return;
                        }
                        // A reply with any other code, such as 401, is ignored: neither onSuccess
                        // nor onError is called, so a caller that waits for a callback waits
                        // forever.
                        if (result.code == 200) {
                            listener.onSuccess(result);
                        }
                    }
                }, er ->  listener.onError(er));
    }

    /**
     * 修改支付状态
     */
    public static Disposable updatePayment(Context mContext, int paymentStatus, final OnRequestListener listener) {
        //设备信息
        HashMap<String, String> headerMap = DeviceInfoUtils.getDeviceInfo();
        //1.存放参数的集合
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("appKey", "picPlatform");
        sortedMap.put("bundleId", headerMap.get("bundleId"));
        sortedMap.put("timestamp", headerMap.get("timestamp"));
        // The status int is put into the map as a decimal string, for example 1 becomes "1",
        // because every value in the signed map is a String.
        sortedMap.put("paymentStatus", String.valueOf(paymentStatus));
        String token = RXSPTool.getString(mContext, "token");
        sortedMap.put("token", token);

        //2.1 计算sign
        String sign = SignUtils.getRequestSign(sortedMap);
        sortedMap.put("sign", sign);
        //2.2 将sortedMap转换为json字符串
        String json = GsonUtils.toJson(sortedMap);
        //3.创建RequestBody，用于封装参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        // Only this method sends paymentStatus, and it is signed along with the other keys.
        // Leaving the signing step out would change the payload the server checks.
        Flowable<UpdatePaymentBean> flowable = NetUtil.getHomeApi().updatePaymentStatus(body);
        return flowable.compose(RxUtils.rxScheduler())
                .subscribe(new Consumer<UpdatePaymentBean>() {
                    @Override
                    public void accept(UpdatePaymentBean result) throws Exception {
                        if(result==null){
                            return;
                        }
                        if (result.code == 200) {
                            listener.onSuccess(result);
                        }
                    }
                }, er ->  listener.onError(er));
    }

    /**
     * 获取挽留数据
     */
    public static Disposable getDetainmentData(Context mContext, final OnRequestListener listener) {
        //设备信息
        HashMap<String, String> headerMap = DeviceInfoUtils.getDeviceInfo();
        //1.存放参数的集合
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("appKey", "picPlatform");
        sortedMap.put("bundleId", headerMap.get("bundleId"));
        sortedMap.put("timestamp", headerMap.get("timestamp"));
        String token = RXSPTool.getString(mContext, "token");
        sortedMap.put("token", token);

        //2.1 计算sign
        String sign = SignUtils.getRequestSign(sortedMap);
        sortedMap.put("sign", sign);
        //2.2 将sortedMap转换为json字符串
        String json = GsonUtils.toJson(sortedMap);
        //3.创建RequestBody，用于封装参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        // Same pipeline as getQRCode, with the same keys and the same 200-only delivery; only the
        // API method and the reply type differ.
        Flowable<DetainmentBean> flowable = NetUtil.getHomeApi().getDetainmentData(body);
        return flowable.compose(RxUtils.rxScheduler())
                .subscribe(new Consumer<DetainmentBean>() {
                    @Override
                    public void accept(DetainmentBean result) throws Exception {
                        if(result==null){
                            return;
                        }
                        if (result.code == 200) {
                            listener.onSuccess(result);
                        }
                    }
                }, er ->  listener.onError(er));
    }

    /**
     * 获取二维码
     */
    public static Disposable getQRCode(Context mContext, final OnRequestListener listener) {
        //设备信息
        HashMap<String, String> headerMap = DeviceInfoUtils.getDeviceInfo();
        //1.存放参数的集合
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("appKey", "picPlatform");
        sortedMap.put("bundleId", headerMap.get("bundleId"));
        sortedMap.put("timestamp", headerMap.get("timestamp"));
        String token = RXSPTool.getString(mContext, "token");
        sortedMap.put("token", token);

        //2.1 计算sign
        String sign = SignUtils.getRequestSign(sortedMap);
        sortedMap.put("sign", sign);
        //2.2 将sortedMap转换为json字符串
        String json = GsonUtils.toJson(sortedMap);
        //3.创建RequestBody，用于封装参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        Flowable<QRCodeBean> flowable = NetUtil.getHomeApi().getQRcode(body);
        return flowable.compose(RxUtils.rxScheduler())
                .subscribe(new Consumer<QRCodeBean>() {
                    @Override
                    public void accept(QRCodeBean result) throws Exception {
                        if(result==null){
                            return;
                        }
                        if (result.code == 200) {
                            listener.onSuccess(result);
                        }
                    }
                }, er ->  listener.onError(er));
    }

}
