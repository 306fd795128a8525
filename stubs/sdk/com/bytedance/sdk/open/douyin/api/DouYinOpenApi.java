// Stand-in for the Douyin (TikTok China) open SDK: only what this app calls.
package com.bytedance.sdk.open.douyin.api;

import com.bytedance.sdk.open.aweme.share.Share;

/** Got from DouYinOpenApiFactory.create. */
public interface DouYinOpenApi {

    /** Whether the installed Douyin app can open its publish page directly. */
    boolean isAppSupportShareToPublish();

    /** Whether the installed Douyin app accepts images and videos mixed in one share. */
    boolean isAppSupportMixShare();

    /** Hands the request to the Douyin app; false when it was not sent. */
    boolean share(Share.Request request);
}
