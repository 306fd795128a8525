// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk): only what this app calls; it shows no ads.
package com.bytedance.sdk.openadsdk;

/** Callbacks of the splash "click eye" (shrink to a small window) animation. */
public interface ISplashClickEyeListener {
    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();

    boolean isSupportSplashClickEye(boolean isSplashClickEye);
}
