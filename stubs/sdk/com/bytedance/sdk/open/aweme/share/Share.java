// Stand-in for the Douyin (TikTok China) open SDK: only what this app calls.
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;

import java.util.ArrayList;

public final class Share {

    private Share() {
    }

    /** What to share: the media, optional hashtags, and whether to open the publish page. */
    public static class Request {

        public MediaContent mMediaContent;

        public ArrayList<String> mHashTagList;

        public boolean shareToPublish;
    }
}
