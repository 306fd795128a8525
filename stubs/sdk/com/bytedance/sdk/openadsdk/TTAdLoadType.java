// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk): only what this app calls; it shows no ads.
package com.bytedance.sdk.openadsdk;

/** What a request is for: shown right away, or loaded ahead of time. */
public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
