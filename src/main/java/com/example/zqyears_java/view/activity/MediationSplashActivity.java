/*
 * Requests one splash ad through the bytedance ad SDK's mediation layer when the view is set up,
 * with a fallback source config and a 3000 ms timeout. A load error, a timeout, a null ad, a skip
 * or the end of the countdown each go to goToMainActivity, which sends a "Splash_Closed" event and
 * only finishes this page. A loaded ad gets listeners for clicks, display and its close card, and
 * its view is added to flContent. Analytics events are sent through HuoShanEvent at request, show,
 * click and close.
 */
package com.example.zqyears_java.view.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashCardListener;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.utils.UIUtils;

import pl.droidsonroids.gif.GifImageView;

/**
 * 穿山甲聚合开屏广告页
 */
public class MediationSplashActivity extends BaseActivity {

    /**
     * The ad's view is added to this container once the ad has loaded.
     */
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.start_page_edition_text)
    TextView editionText;
    @BindView(R.id.activity_start_page_relativelayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.startPageBgGif)
    GifImageView startPageBgGif;
    @BindView(R.id.startPageBgLayout)
    RelativeLayout startPageBgLayout;

    //穿山甲兜底开屏配置
    private MediationSplashRequestInfo pangleSplashBottom = new MediationSplashRequestInfo(
            "pangle", "YOUR_PANGLE_SLOT_ID", "YOUR_PANGLE_APP_ID", "") {
    };

    public MediationSplashActivity() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mediation_splash;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The background layout is hidden and the GIF shown while the ad loads.
        startPageBgLayout.setVisibility(View.GONE);
        startPageBgGif.setVisibility(View.VISIBLE);
        // The request event is sent before loading, so every attempt is counted, even a failed
        // one.
        HuoShanEvent.sendEvent_ADVERT(MediationSplashActivity.this, "Splash_Request");
        loadSplashAd();
    }

    public void loadSplashAd() {
        new TTAdSdk();
        // Asks for one muted, preloaded ad sized to the full screen width and real height, with
        // the fallback config; the last argument, 3000, is the timeout in ms, after which
        // onTimeout runs.
        TTAdSdk.getAdManager().createAdNative(this)
                .loadSplashAd(new AdSlot.Builder()
                        .setCodeId("YOUR_SPLASH_CODE_ID")
                        .setImageAcceptedSize(UIUtils.getScreenWidthInPx(this), UIUtils.getRealHeight(this))
                        .setAdLoadType(TTAdLoadType.PRELOAD)
                        .setAdCount(1)
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setMediationSplashRequestInfo(pangleSplashBottom)
                                .setMuted(true)
                                .setSplashPreLoad(true)
                                .build())
                        .build(), new TTAdNative.SplashAdListener() {
                    // Any load error ends the splash page.
                    @Override
                    public void onError(int code, String message) {
                        Log.d("loadSplashAd", "onError code = " + code + " msg = " + message);
                        goToMainActivity();
                    }

                    @Override
                    public void onTimeout() {
                        Log.d("loadSplashAd", "onTimeout");
                        goToMainActivity();
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        Log.d("loadSplashAd", "onSplashAdLoad");
                        // A load that delivers no ad ends the page as an error would.
                        if (ad == null) {
                            goToMainActivity();
                            return;
                        }
                        showSplashAd(ad);
                    }
                }, 3000);
    }

    private void showSplashAd(final TTSplashAd ad) {
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("loadSplashAd", "onAdClicked");
                HuoShanEvent.sendEvent_ADVERT(mContext, "Splash_Clicked");
                finish();
            }

            @Override
            public void onAdShow(View view, int type) {
                HuoShanEvent.sendEvent_ADVERT(mContext, "Splash_DidShow");
                Log.d("loadSplashAd", "onAdShow");
            }

            @Override
            public void onAdSkip() {
                Log.d("loadSplashAd", "onAdSkip");
                goToMainActivity();
            }

            @Override
            public void onAdTimeOver() {
                Log.d("loadSplashAd", "onAdTimeOver");
                goToMainActivity();
            }

        });
        //点睛动画监听
        ad.setSplashClickEyeListener(new ISplashClickEyeListener() {
            //开屏广告开启点睛动画
            @Override
            public void onSplashClickEyeAnimationStart() {
                Log.d("loadSplashAd", "SplashActivity onSplashClickEyeAnimationStart");
            }

            //开屏广告关闭点睛动画
            @Override
            public void onSplashClickEyeAnimationFinish() {
                Log.d("loadSplashAd", "SplashActivity onSplashClickEyeAnimationFinish");
            }

            @Override
            public boolean isSupportSplashClickEye(boolean isSupport) {
                return false;
            }
        });
        //开屏卡片监听
        ad.setSplashCardListener(new ISplashCardListener() {
            @Override
            public void onSplashEyeReady() {
                Log.d("loadSplashAd", "onSplashEyeReady");
                ad.splashClickEyeAnimationFinish();
            }

            @Override
            public void onSplashClickEyeClose() {
                Log.d("loadSplashAd", "onSplashClickEyeClose");
                HuoShanEvent.sendEvent_ADVERT(mContext, "Splash_Closed");
                finish();
            }

            @Override
            public void setSupportSplashClickEye(boolean isSupport) {
                Log.d("loadSplashAd", "setSupportSplashClickEye$isSupport");
            }

            @Override
            public Activity getActivity() {
                return MediationSplashActivity.this;
            }
        });

        // With no ad view or no container, the method returns without showing anything and without
        // finishing the page.
        if (ad.getSplashView() == null || null == flContent) {
            return;
        }
        flContent.setVisibility(View.VISIBLE);
        flContent.addView(ad.getSplashView());
    }

    /**
     * Despite its name, it starts no other screen: it sends "Splash_Closed" and finishes this one,
     * so the screen below it shows again.
     */
    private void goToMainActivity() {
        HuoShanEvent.sendEvent_ADVERT(mContext, "Splash_Closed");
        MediationSplashActivity.this.finish();
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }
}
