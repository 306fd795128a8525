// Stand-in for the Douyin (TikTok China) open SDK: only what this app calls.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {

    private final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
