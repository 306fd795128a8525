// Stand-in for the Douyin (TikTok China) open SDK: only what this app calls.
package com.bytedance.sdk.open.aweme.base;

/** The media of a share request. */
public class MediaContent {

    public IMediaObject mMediaObject;
}
