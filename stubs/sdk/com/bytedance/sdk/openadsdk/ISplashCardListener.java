// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk): only what this app calls; it shows no ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Callbacks of the card a splash ad may leave behind. */
public interface ISplashCardListener {
    void onSplashEyeReady();

    void onSplashClickEyeClose();

    Activity getActivity();

    void setSupportSplashClickEye(boolean isSupport);
}
