/*
 * Loads and shows reward videos, full-screen interstitials and splash ads through TTAdSdk. Each
 * load method stores the caller's listener in the singleton, builds an AdSlot and asks a new
 * TTAdNative for the ad. The loaded or cached callback then passes the ad to a private show
 * method, which attaches interaction callbacks and displays it. Closing, skipping or failing ends
 * in a complete or error listener, and most steps send an analytics event through HuoShanEvent.
 * The listeners and the interstitial ad are shared fields, so a new load changes what an earlier
 * ad still on screen calls back.
 */
package com.example.zqyears_java.chuanshanjia;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashCardListener;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.mediation.IMediationInterstitialFullAdListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.utils.UIUtils;
import com.hjq.toast.ToastUtils;

public class TTAdvManager {

    /**
     * volatile makes the double-checked locking in getInstance safe: no thread can see a reference
     * to a partly built instance.
     */
    private static volatile TTAdvManager mInstance;

    private static final String TAG = "TTAdvManager";

    /**
     * The last interstitial delivered by load or cache, read by showInterstitialFullAd. It is not
     * reset after showing.
     */
    private TTFullScreenVideoAd mTTFullScreenVideoAd = null;

    /**
     * Every load method overwrites this field. The show-stage callbacks read the field when they
     * fire, so a later load changes which listener an ad still on screen will call.
     */
    private OnTTAdvCompleteListener onTTAdvCompleteListener;
    /**
     * Only loadTTRewardVideo sets this; the interstitial and splash loads leave it unchanged.
     */
    private OnTTAdvErrorListener onTTAdvErrorListener;

    public interface OnTTAdvCompleteListener{
        void onAdvComplete();
    }

    public interface OnTTAdvErrorListener{
        void onAdvError();
    }

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each building an instance.
     */
    public static TTAdvManager getInstance() {
        if (mInstance == null) {
            synchronized (TTAdvManager.class) {
                if (mInstance == null) {
                    mInstance = new TTAdvManager();
                }
            }
        }
        return mInstance;
    }

    /*加载激励视频*/
    public void loadTTRewardVideo(final Activity activity, String codeId, OnTTAdvCompleteListener onTTAdvCompleteListener, OnTTAdvErrorListener onTTAdvErrorListener){
        this.onTTAdvCompleteListener = onTTAdvCompleteListener;
        this.onTTAdvErrorListener = onTTAdvErrorListener;
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = mTTAdManager.createAdNative(activity);
        HuoShanEvent.sendEvent_ADVERT(activity,"Rv_Request");
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setUserID("rewardTestId") //用户id
                .setOrientation(1) //期望视频的播放方向：竖屏
                .setMediationAdSlot(new MediationAdSlot.Builder().setRewardAmount(2000).setRewardName("rewardname").build())
                .build();
        //step5:请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener(){
            @Override
            public void onError(int code, String message){
                Log.d(TAG, "onError code = " + code + " msg = " + message);
                onTTAdvErrorListener.onAdvError();
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad){
                Log.d(TAG, "onRewardVideoAdLoad" + ad.toString());
            }
            @Override
            public void onRewardVideoCached(){
                Log.d(TAG, "onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad){
                Log.d(TAG, "onRewardVideoCached");
                showTTRewardVideo(ad, activity);
            }
        });
    }

    private void showTTRewardVideo(TTRewardVideoAd ad, final Activity activity){
        // A null ad returns without calling either listener, so the caller hears neither complete
        // nor error.
        if(ad == null){
            return;
        }
        // When the ad is not ready nothing is shown and the error listener is called.
        boolean isReady = ad.getMediationManager().isReady();
        if(isReady){
            //step6:在广告缓存完成后展示
            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener(){

                @Override
                public void onAdShow(){
                    Log.d("JLRewardVideo", "onAdShow");
                    HuoShanEvent.sendEvent_ADVERT(activity,"Rv_DidShow");
                }
                @Override
                public void onAdVideoBarClick(){
                    Log.d("JLRewardVideo", "onAdVideoBarClick");
                    HuoShanEvent.sendEvent_ADVERT(activity,"Rv_Clicked");
                }
                @Override
                public void onAdClose(){
                    Log.d("JLRewardVideo", "onAdClose");
                    // Complete fires on close, whether or not onVideoComplete or a reward callback
                    // came first.
                    onTTAdvCompleteListener.onAdvComplete();
                }
                @Override
                public void onVideoComplete(){
                    Log.d("JLRewardVideo", "onVideoComplete");
                }
                @Override
                public void onVideoError(){
                    Log.d("JLRewardVideo", "onVideoError");
                    // Playback errors go to the error listener stored by the most recent
                    // loadTTRewardVideo.
                    onTTAdvErrorListener.onAdvError();
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg){
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    Log.d("TAG", "onRewardArrived, extra: " + extraInfo.toString());
                }

                @Override
                public void onSkippedVideo(){
                    Log.d("JLRewardVideo", "onSkippedVideo");
                }
            });
            ad.showRewardVideoAd(activity);
        } else {
            onTTAdvErrorListener.onAdvError();
        }
    }

    /*加载插屏*/
    public void loadInterstitialFullAd(Activity activity, String codeId, int type, String adSetting, OnTTAdvCompleteListener onTTAdvCompleteListener){
        this.onTTAdvCompleteListener = onTTAdvCompleteListener;
        if (type == 1) {
            HuoShanEvent.sendEvent_ADVERT(activity,"Intersititial_Request",adSetting);
        } else {
            HuoShanEvent.sendEvent_ADVERT(activity,"Half_Intersititial_Request");
        }

        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = mTTAdManager.createAdNative(activity);
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setOrientation(1) //期望视频的播放方向：竖屏
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .setUserID("user123")//用户id
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).build())
                .build();
        //step5:请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "mTTFullScreenVideoAd onError code = " + code + " msg = " + message);
                // A load error shows a toast and never calls the complete listener, so a caller
                // waiting on it gets no callback.
                ToastUtils.show("啊哦网络开小差了～");
            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.i(TAG, "mTTFullScreenVideoAd onFullScreenVideoAdLoad");
                // Both load and cache store the ad, but only the cached callback shows it.
                mTTFullScreenVideoAd = ad;
            }
            @Override
            public void onFullScreenVideoCached() {
                Log.i(TAG, "mTTFullScreenVideoAd onFullScreenVideoCached");
            }
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.i(TAG, "mTTFullScreenVideoAd onFullScreenVideoCached");
                mTTFullScreenVideoAd = ad;
                // type and adSetting are passed on so the show events are labelled the same way as
                // the request event.
                showInterstitialFullAd(activity, type, adSetting);
            }
        });
    }

    /*展示插屏*/
    private void showInterstitialFullAd(Activity activity, int type, String adSetting){
        // Reads the field, so it shows whichever interstitial was stored last, even one from a
        // different load call.
        if (mTTFullScreenVideoAd == null) {
            return;
        }
        boolean isReady = mTTFullScreenVideoAd.getMediationManager().isReady();
        if(isReady){
            //step6:在获取到广告后展示
            mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new IMediationInterstitialFullAdListener() {
                @Override
                public void onInterstitialFullShowFail(int code, String message) {
                    Log.i(TAG, "mTTFullScreenVideoAd onInterstitialFullShowFail" + code + message);
                    ToastUtils.show("啊哦网络开小差了～");
                }

                @Override
                public void onVideoError() {
                    Log.i(TAG, "mTTFullScreenVideoAd onVideoError");
                    ToastUtils.show("啊哦网络开小差了～");
                }

                @Override
                public void onAdOpened() {
                    Log.i(TAG, "mTTFullScreenVideoAd onAdOpened");
                }

                @Override
                public void onAdLeftApplication() {
                    Log.i(TAG, "mTTFullScreenVideoAd onAdLeftApplication");
                }

                @Override
                public void onRewardVerify(Bundle rewardBundle) {
                    Log.i(TAG, "mTTFullScreenVideoAd onRewardVerify");
                }

                @Override
                public void onAdShow() {
                    // Same split as the request event: type 1 sends the full event with adSetting,
                    // and any other type sends the half event.
                    if (type == 1) {
                        HuoShanEvent.sendEvent_ADVERT(activity, "Intersititial_DidShow", adSetting);
                    } else {
                        HuoShanEvent.sendEvent_ADVERT(activity, "Half_Intersititial_DidShow");
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.i(TAG, "mTTFullScreenVideoAd onAdVideoBarClick");
                    if (type == 1) {
                        HuoShanEvent.sendEvent_ADVERT(activity, "Intersititial_Clicked", adSetting);
                    } else {
                        HuoShanEvent.sendEvent_ADVERT(activity, "Half_Intersititial_Clicked");
                    }
                }

                @Override
                public void onAdClose() {
                    Log.i(TAG, "mTTFullScreenVideoAd onAdClose");
                    // Closing is the only way an interstitial reaches the complete listener; show
                    // failures and video errors only show a toast.
                    onTTAdvCompleteListener.onAdvComplete();
                }

                @Override
                public void onVideoComplete() {
                    Log.i(TAG, "mTTFullScreenVideoAd onVideoComplete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.i(TAG, "mTTFullScreenVideoAd onSkippedVideo");
                }

            });
            mTTFullScreenVideoAd.showFullScreenVideoAd(activity);
        } else {
            // When the ad is not ready, this only logs: no toast and no listener call.
            Log.i(TAG, "RewardVideo is not ready");
        }
    }

    /*加载开屏广告*/
    public void loadSplashAd(Activity activity, FrameLayout frameLayoutTT, OnTTAdvCompleteListener onTTAdvCompleteListener){
        this.onTTAdvCompleteListener = onTTAdvCompleteListener;

        //step1:获取广告管理对象
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);

        //step3:创建开屏广告请求参数AdSlot
        int widthPx = UIUtils.getScreenWidthInPx(activity);
        // Screen width and real height in pixels become the accepted image size, so the creative
        // is requested at full-screen size.
        int heightPx = UIUtils.getRealHeight(activity);

        // Unlike the other two ad kinds, the splash slot id is fixed here instead of passed in.
        String splashCodeId = "102433008";
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashCodeId)
                .setImageAcceptedSize(widthPx, heightPx)
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .setAdCount(1)//请求1条广告
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setMediationSplashRequestInfo(new MediationSplashRequestInfo("pangle", "888466304", "YOUR_PANGLE_APP_ID", "") {
                                })
                                .setMuted(true)
                                .setSplashPreLoad(true)
                                .build()
                )
                .build();
        //step4:请求开屏广告，对回调的广告作渲染处理
        int timeOut = 3000;
        // timeOut is the SDK's load timeout in milliseconds; onTimeout fires if no ad arrives
        // within it.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message){
                Log.d("loadSplashAd", "onError code = " + code + " msg = " + message);
                // These load-stage callbacks call the listener passed into loadSplashAd, not the
                // field.
                onTTAdvCompleteListener.onAdvComplete();
            }
            @Override
            public void onTimeout(){
                Log.d("loadSplashAd", "onTimeout");
                onTTAdvCompleteListener.onAdvComplete();
            }
            @Override
            public void onSplashAdLoad(TTSplashAd ad){
                Log.d("loadSplashAd", "onSplashAdLoad");
                // A null ad is treated the same as a failed load.
                if (ad == null) {
                    onTTAdvCompleteListener.onAdvComplete();
                    return;
                }
                showSplashAd(ad,activity,frameLayoutTT);
            }
        }, timeOut);
    }

    private void showSplashAd(TTSplashAd ad,Activity activity,FrameLayout frameLayoutTT){
        // Skip and time-over end the splash through the stored complete listener; a click only
        // sends an event.
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("loadSplashAd", "onAdClicked");
                HuoShanEvent.sendEvent_ADVERT(activity,"Splash_Clicked");
            }
            @Override
            public void onAdShow(View view, int type) {
                //展示之后将容器设置为可见
                frameLayoutTT.setVisibility(View.VISIBLE);
                HuoShanEvent.sendEvent_ADVERT(activity,"Splash_DidShow");
                Log.d("loadSplashAd", "onAdShow");
            }
            @Override
            public void onAdSkip() {
                Log.d("loadSplashAd", "onAdSkip");
                onTTAdvCompleteListener.onAdvComplete();
            }
            @Override
            public void onAdTimeOver() {
                Log.d("loadSplashAd", "onAdTimeOver");
                onTTAdvCompleteListener.onAdvComplete();
            }
        });
        ad.setSplashClickEyeListener(new ISplashClickEyeListener() {
            @Override
            public void onSplashClickEyeAnimationStart() {
                Log.d("loadSplashAd", "SplashActivity onSplashClickEyeAnimationStart");
            }
            @Override
            public void onSplashClickEyeAnimationFinish() {
                Log.d("loadSplashAd", "SplashActivity onSplashClickEyeAnimationFinish");
            }
            @Override
            public boolean isSupportSplashClickEye(boolean isSplashClickEye) {
                return false;
            }
        });
        ad.setSplashCardListener(new ISplashCardListener() {
            @Override
            public void onSplashEyeReady() {
                Log.d("loadSplashAd", "onSplashEyeReady");
                // Ends the click-eye animation as soon as it reports ready.
                ad.splashClickEyeAnimationFinish();
            }
            @Override
            public void onSplashClickEyeClose() {
                Log.d("loadSplashAd", "onSplashClickEyeClose");
                HuoShanEvent.sendEvent_ADVERT(activity,"Splash_Closed");
                // Closing the card finishes the host Activity directly and does not call the
                // complete listener.
                activity.finish();
            }
            @Override
            public Activity getActivity() {
                return activity;
            }
            @Override
            public void setSupportSplashClickEye(boolean isSupport) {
                Log.d("loadSplashAd", "setSupportSplashClickEye$isSupport");
            }
        });
        View splashView = ad.getSplashView();
        // When getSplashView returns null, nothing is added and the container keeps its
        // visibility. Otherwise it is made visible here and again in onAdShow.
        if (splashView != null) {
            frameLayoutTT.setVisibility(View.VISIBLE);
            //把splashView添加到容器中
            frameLayoutTT.addView(ad.getSplashView());
        }
    }
}
