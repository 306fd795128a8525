/*
 * Overrides only measurement and leaves playback to VideoView.
 */
package com.example.zqyears_java.view.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 铺满父布局的 VideoView：系统 VideoView 按视频宽高比缩放，引导页与首页的视频需要占满整个区域。
 */
public class IVideoView extends VideoView {

    public IVideoView(Context context) {
        super(context);
    }

    public IVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) yields the spec's size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED, so an exact 1080 width gives 1080, while an unbounded parent such as a
        // scroll view gives 0.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
