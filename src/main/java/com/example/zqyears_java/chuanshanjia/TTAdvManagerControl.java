/*
 * A lazily created singleton that screens call for ads; each method passes straight on to
 * TTAdvManager with the fixed values this app uses, keeping the code ids in one place.
 */
package com.example.zqyears_java.chuanshanjia;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Entry point used by the screens: each call only hands on to TTAdvManager with the code id this
 * app uses for it.
 */
public class TTAdvManagerControl {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile TTAdvManagerControl mInstance;

    //插屏广告位id
    private static final String INTERSTITIAL_CODE_ID = "YOUR_INTERSTITIAL_CODE_ID";

    private TTAdvManagerControl() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static TTAdvManagerControl getInstance() {
        if (mInstance == null) {
            synchronized (TTAdvManagerControl.class) {
                if (mInstance == null) {
                    mInstance = new TTAdvManagerControl();
                }
            }
        }
        return mInstance;
    }

    /*开屏广告，展示在frameLayout中*/
    public void downLoadSplashVideo(Activity activity, FrameLayout frameLayout, TTAdvManager.OnTTAdvCompleteListener listener) {
        // The splash ad is shown inside frameLayout, and the listener is handed on unchanged.
        TTAdvManager.getInstance().loadSplashAd(activity, frameLayout, listener);
    }

    /*插屏广告（type 1 为全屏插屏），adSetting 随埋点一起上报*/
    public void loadInterstitialAd(Activity activity, String adSetting, TTAdvManager.OnTTAdvCompleteListener listener) {
        // Always uses the interstitial code id and type 1; adSetting is passed along unchanged.
        TTAdvManager.getInstance().loadInterstitialFullAd(activity, INTERSTITIAL_CODE_ID, 1, adSetting, listener);
    }
}
