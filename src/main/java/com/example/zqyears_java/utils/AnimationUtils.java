/*
 * Builds a looping "breathing" scale animation for a view and returns it so the caller can stop
 * it.
 */
package com.example.zqyears_java.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * 常用动画。
 */
public class AnimationUtils {

    /**
     * 呼吸动画：以中心为基点在 1.0 和 1.1 倍之间来回缩放，无限循环；返回动画以便调用方 cancel
     */
    public static Animation breath(View view) {
        // Pivots at 0.5 of the view's own width and height, so it grows evenly from the centre.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setRepeatCount(Animation.INFINITE);
        // With REVERSE each repeat plays backwards, giving 800 ms growing and 800 ms shrinking.
        animation.setRepeatMode(Animation.REVERSE);
        // With a null view the animation is only returned, not started.
        if (view != null) {
            view.startAnimation(animation);
        }
        return animation;
    }
}
