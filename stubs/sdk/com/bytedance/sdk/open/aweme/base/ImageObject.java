// Stand-in for the Douyin (TikTok China) open SDK: only what this app calls.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

/** Images to share, as content Uri strings. */
public class ImageObject implements IMediaObject {

    /**
     * Only a field here; the real SDK object also checks and serializes its paths.
     */
    public ArrayList<String> mImagePaths;
}
