// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk): only what this app calls; it shows no ads.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** What the app asks an ad about its mediation state (name chosen here; the app never names it). */
public interface MediationManager {
    boolean isReady();

    boolean isExpress();
}
