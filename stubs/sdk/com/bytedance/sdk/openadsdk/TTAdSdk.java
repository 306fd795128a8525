// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk): only what this app calls; it shows no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Entry point. init only stores the config; start reports whether init ran. */
public class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** Code given to Callback.fail when start runs before init. */
    private static final int ERROR_NOT_INIT = -2;

    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static TTAdConfig config;
    private static boolean ready;

    public TTAdSdk() {
    }

    public static synchronized void init(Context context, TTAdConfig adConfig) {
        // context is ignored, while the real init uses it to set up the SDK.
        config = adConfig;
    }

    /** Calls back at once: success() after init, otherwise fail(). */
    public static void start(Callback callback) {
        boolean initialised;
        synchronized (TTAdSdk.class) {
            initialised = config != null;
            ready = initialised;
        }
        if (callback == null) {
            return;
        }
        if (initialised) {
            // success() runs on the caller's thread before start returns, while the real SDK
            // reports the result later, once its setup has finished.
            callback.success();
        } else {
            callback.fail(ERROR_NOT_INIT, "TTAdSdk.init has not been called");
        }
    }

    public static synchronized boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
