/*
 * Declares the Retrofit service interface for the app's backend, mapping each method to one POST
 * endpoint and a Flowable of the Gson-mapped response bean. Every method except getHomeTokenData
 * sends a caller-built okhttp3 RequestBody as the raw request body, so the JSON shape and content
 * type are set where that body is built. With the RxJava call adapter, no request goes out until
 * the returned Flowable is subscribed, and each new subscription sends the request again.
 */
package com.example.zqyears_java.model.api;

import com.example.zqyears_java.model.bean.AdConfigBean;
import com.example.zqyears_java.model.bean.AdUseCountBean;
import com.example.zqyears_java.model.bean.AliPayBean;
import com.example.zqyears_java.model.bean.AnalysisNumericalBean;
import com.example.zqyears_java.model.bean.CurrencyBean;
import com.example.zqyears_java.model.bean.DeletePrizeBean;
import com.example.zqyears_java.model.bean.DetainmentBean;
import com.example.zqyears_java.model.bean.GiveMemberBean;
import com.example.zqyears_java.model.bean.HandleLogBean;
import com.example.zqyears_java.model.bean.HomeBannerBean;
import com.example.zqyears_java.model.bean.HomeTokenBean;
import com.example.zqyears_java.model.bean.HomeUiBean;
import com.example.zqyears_java.model.bean.LoginBean;
import com.example.zqyears_java.model.bean.PayStatusBean;
import com.example.zqyears_java.model.bean.PaymentListBean;
import com.example.zqyears_java.model.bean.PrepayIdBean;
import com.example.zqyears_java.model.bean.PrizeListBean;
import com.example.zqyears_java.model.bean.QRCodeBean;
import com.example.zqyears_java.model.bean.RefundConfigBean;
import com.example.zqyears_java.model.bean.RiskManagerBean;
import com.example.zqyears_java.model.bean.SavePrizeBean;
import com.example.zqyears_java.model.bean.ScanNavigationBean;
import com.example.zqyears_java.model.bean.SignFailNoticeBean;
import com.example.zqyears_java.model.bean.SubscriptionStyleBean;
import com.example.zqyears_java.model.bean.SubscriptionStyleBuyBean;
import com.example.zqyears_java.model.bean.UpdateAppBean;
import com.example.zqyears_java.model.bean.UpdatePaymentBean;
import com.example.zqyears_java.model.bean.UserRefundResultBean;
import com.example.zqyears_java.model.bean.UserTrialBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths that start with a slash resolve from the host root of the Retrofit base URL and drop any
 * path the base URL has. Paths without one are appended to the base URL's own path, so the two
 * forms reach the same place only when the base URL has no path.
 */
public interface HomeApi {
    @POST("/api/v1/previous/bannerList")
    Flowable<HomeBannerBean> getBannerData(@Body RequestBody body);

    @POST("/api/v1/user/getUserConfig")
    Flowable<SubscriptionStyleBean> getStyleData(@Body RequestBody body);

    /**
     * getStyleBuyData, getEquityMemberData and getMemberInfoList call three different paths but
     * all parse into SubscriptionStyleBuyBean, so a field change in that bean changes all three
     * responses.
     */
    @POST("/api/v1/user/memberInfoListByStyle")
    Flowable<SubscriptionStyleBuyBean> getStyleBuyData(@Body RequestBody body);

    @POST("/api/v1/user/equityMemberInfoList")
    Flowable<SubscriptionStyleBuyBean> getEquityMemberData(@Body RequestBody body);

    /**
     * Both this and getAliPrepayId sit under /api/v1/order, and each result carries an outTradeNo
     * and a status alongside the provider-specific fields.
     */
    @POST("/api/v1/order/wechatPay")
    Flowable<PrepayIdBean> getWeChatPrepayId(@Body RequestBody body);

    @POST("/api/v1/order/payStatus")
    Flowable<PayStatusBean> getPayStatus(@Body RequestBody body);

    /**
     * This and many later methods parse into LoginBean even though their paths differ, such as the
     * log, invite, device-update and pay-callback endpoints. Any LoginBean field an endpoint
     * leaves out stays null.
     */
    @POST("/api/v1/user/userInfo")
    Flowable<LoginBean> getUserInfo(@Body RequestBody body);

    @POST("/api/v1/user/androidLoginActive")
    Flowable<LoginBean> getLoginActiveData(@Body RequestBody body);

    @POST("/api/v1/user/loginByAccount")
    Flowable<LoginBean> getAccountLoginData(@Body RequestBody body);

    /**
     * AdConfigBean.Result.advertFraudList reuses AdUseCountBean.Result as its element type, so
     * this response and getAdUseCount share that entry shape.
     */
    @POST("/api/v1/advert/advertConfigInfo")
    Flowable<AdConfigBean> getAdConfig(@Body RequestBody body);

    @POST("/api/v1/advert/userAdvertControlInfo")
    Flowable<AdUseCountBean> getAdUseCount(@Body RequestBody body);

    @POST("/api/v1/user/log")
    Flowable<LoginBean> getUserLogData(@Body RequestBody body);

    @POST("/api/v1/user/userGiveMemberInfo")
    Flowable<GiveMemberBean> getGiveMemberInfo(@Body RequestBody body);

    @POST("/api/v1/user/receiveGiveMember")
    Flowable<LoginBean> getReceiveGiveMember(@Body RequestBody body);

    @POST("/api/v1/user/userMemberInfoList")
    Flowable<SubscriptionStyleBuyBean> getMemberInfoList(@Body RequestBody body);

    /**
     * This path has no leading slash, so it is appended to the base URL's path, unlike the
     * slash-prefixed paths around it.
     */
    @POST("api/v1/user/androidLogin")
    Flowable<LoginBean> getMineLoginData(@Body RequestBody body);

    @FormUrlEncoded
    @POST("token/get.json")
    Flowable<HomeTokenBean> getHomeTokenData(@Field("UA") String ua,
                                             @Field("IP") String ip,
                                             @Field("MAC") String mac,
                                             @Field("OS") String os,
                                             @Field("OAID") String oaid,
                                             @Field("androidId") String androidId,
                                             @Field("imei") String imei,
                                             @Field("appstore") String appstore,
                                             @Field("bid") String bid);
    @POST("/api/v1/user/updateAndroidDevice")
    Flowable<LoginBean> getUserUpdate(@Body RequestBody body);//设备更新接口

    /**
     * This path has no leading slash either, so it is appended to the base URL's path.
     */
    @POST("api/v1/user/getRefundConfig")
    Flowable<RefundConfigBean> getRefundConfig(@Body RequestBody body);//获取退款配置

    @POST("/api/v1/previous/signedRefundApply")
    Flowable<UserRefundResultBean> getSignedRefundApply(@Body RequestBody body);//用户退款申请



    @POST("/api/v1/invite/createInviteRela")
    Flowable<LoginBean> getCreateInviteRela(@Body RequestBody body);//接受邀请关系接口

    @POST("/api/v1/invite/minusInviteRepairCount")
    Flowable<LoginBean> getMinusInViteRepairCount(@Body RequestBody body);//修复后减的接口

    //获取商品货币接口
    @POST("/api/v1/user/getCommonPheromoneList")
    Flowable<CurrencyBean> getCurrencyData(@Body RequestBody body);

    /**
     * This is the same endpoint as getCurrencyData above and getAnalysisNumeric below. Gson fills
     * whichever bean the method declares and ignores JSON keys that bean lacks, so the three calls
     * differ only in which fields come back filled.
     */
    @POST("/api/v1/user/getCommonPheromoneList")
    Flowable<CurrencyBean> getCommonPheromone(@Body RequestBody body);

    //获取分析用数值接口
    @POST("/api/v1/user/getCommonPheromoneList")
    Flowable<AnalysisNumericalBean> getAnalysisNumeric(@Body RequestBody body);

    //保存图片处理记录
    @POST("/api/v1/repairOldPhotos/saveImageHandleLog")
    Flowable<HandleLogBean> getImageHandleLog(@Body RequestBody body);

    @POST("/api/v1/user/getUserTrial")
    Flowable<UserTrialBean> getUserTrial(@Body  RequestBody body);//获取用户回溯广告数据接口

    @POST("/api/v1/previous/homeNavigation")
    Flowable<HomeUiBean> getHomeData(@Body RequestBody body);

    @POST("/api/v1/previous/customer-service-qr-code")
    Flowable<QRCodeBean> getQRcode(@Body RequestBody body);//获取客服二维码

    /**
     * getRiskManage and riskManageReport use different paths but share RiskManagerBean as the
     * response type.
     */
    @POST("/api/v1/previous/getFraud")
    Flowable<RiskManagerBean> getRiskManage(@Body RequestBody body);//获取防止诈骗信息

    @POST("/api/v1/previous/scanNavigation")//获取首页扫描底部样图
    Flowable<ScanNavigationBean> scanNavigation(@Body RequestBody body);

    @POST("/api/v1/previous/saveUserReward")//保存抽奖获取红包接口
    Flowable<SavePrizeBean> savePrize(@Body RequestBody body);

    @POST("/api/v1/previous/useUserReward")//抽奖成功删除获取红包记录接口
    Flowable<DeletePrizeBean> deletePrize(@Body RequestBody body);

    @POST("/api/v1/previous/userRewardList")//用户获取红包列表接口
    Flowable<PrizeListBean> prizeList(@Body RequestBody body);

    @POST("/api/v1/user/getSignFailNotice")
    Flowable<SignFailNoticeBean> getSignFailNotice(@Body RequestBody body);

    @POST("/api/v1/paid/update-payment-status")
    Flowable<UpdatePaymentBean> updatePaymentStatus(@Body RequestBody requestBody);//更新支付状态

    /**
     * The result holds two parallel product lists, each with the id of its own entry, as modelled
     * in PaymentListBean.ResultDTO.
     */
    @POST("/api/v1/paid/user/payment-list")
    Flowable<PaymentListBean> getPaymentList(@Body RequestBody body);//查询支付列表

    @POST("/api/v1/previous/reportFraud")
    Flowable<RiskManagerBean> riskManageReport(@Body RequestBody body);//举报接口

    @POST("/api/v1/user/updateApp")
    Flowable<UpdateAppBean> updateApp(@Body RequestBody body);

    @POST("/api/v1/previous/callbackWechatPay")
    Flowable<LoginBean> getBuyCallBack(@Body RequestBody loginBody);
    @POST("/api/v1/order/aliPay")
    Flowable<AliPayBean> getAliPrepayId(@Body RequestBody requestBody);//获取阿里支付


    /**
     * The result is a DetainmentBean whose lists are keyed by the codes N2, W1 and W5. Any key the
     * server omits leaves that list null.
     */
    @POST("/api/v1/paid/user/retention-payment-list")
    Flowable<DetainmentBean> getDetainmentData(@Body RequestBody body);


}
