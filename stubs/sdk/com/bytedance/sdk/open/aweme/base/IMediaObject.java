// Stand-in for the Douyin (TikTok China) open SDK: only what this app calls.
package com.bytedance.sdk.open.aweme.base;

/** What MediaContent carries: a VideoObject, an ImageObject or a MixObject. */
public interface IMediaObject {
}
