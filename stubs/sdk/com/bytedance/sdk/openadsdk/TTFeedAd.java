// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk): only what this app calls; it shows no ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

/** A loaded feed (native) ad. The stand-in never delivers one. */
public interface TTFeedAd {

    MediationManager getMediationManager();

    void setExpressRenderListener(MediationExpressRenderListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    View getAdView();

    void render();

    void destroy();
}
