// Stand-in for the Douyin (TikTok China) open SDK: only what this app calls.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

/** Images and videos shared together, as content Uri strings. */
public class MixObject implements IMediaObject {

    public ArrayList<String> mMediaPaths;
}
