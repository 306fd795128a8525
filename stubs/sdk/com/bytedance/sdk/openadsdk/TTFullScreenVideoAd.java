// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk): only what this app calls; it shows no ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.IMediationInterstitialFullAdListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

/** A loaded full-screen (interstitial) video. The stand-in delivers a blank one. */
public interface TTFullScreenVideoAd {

    MediationManager getMediationManager();

    void setFullScreenVideoAdInteractionListener(IMediationInterstitialFullAdListener listener);

    void showFullScreenVideoAd(Activity activity);
}
