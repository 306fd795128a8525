// Stand-in for the Douyin (TikTok China) open SDK: only what this app calls.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public final class DouYinOpenApiFactory {

    private static DouYinOpenConfig config;

    private DouYinOpenApiFactory() {
    }

    /** Stores the config; nothing is contacted. */
    public static void init(DouYinOpenConfig openConfig) {
        config = openConfig;
    }

    /**
     * An API that behaves as if the Douyin app were not installed: it supports nothing and
     * shares nothing.
     */
    public static DouYinOpenApi create(Activity activity) {
        // activity is ignored here, while the real factory binds the returned API to it so that
        // sharing can launch the Douyin app.
        return new NoAppOpenApi();
    }

    private static final class NoAppOpenApi implements DouYinOpenApi {

        @Override
        public boolean isAppSupportShareToPublish() {
            return false;
        }

        @Override
        public boolean isAppSupportMixShare() {
            return false;
        }

        @Override
        public boolean share(Share.Request request) {
            return false;
        }
    }
}
