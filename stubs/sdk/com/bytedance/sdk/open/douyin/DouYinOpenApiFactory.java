// Stand-in for the Douyin (TikTok China) open SDK: only what this app calls.
package com.bytedance.sdk.open.douyin;

public final class DouYinOpenApiFactory {

    private static DouYinOpenConfig config;

    private DouYinOpenApiFactory() {
    }

    /** Stores the config; nothing is contacted. */
    public static void init(DouYinOpenConfig openConfig) {
        config = openConfig;
    }
}
