/*
 * Shrinks to 95% on touch down and eases back to full size on release or cancel, using the view's
 * property animator. The animation is started in dispatchTouchEvent, and the event is always
 * passed on to the superclass, so child views and click listeners see the same events as a plain
 * RelativeLayout.
 */
package com.example.zqyears_java.view.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 按下时缩小、松开时恢复的 RelativeLayout，用作可点击的选项行。
 */
public class AnimRelativeLayout extends RelativeLayout {

    //按下时的缩放比例
    private static final float PRESSED_SCALE = 0.95f;
    //缩放动画时长（毫秒）
    private static final long DURATION = 100;

    public AnimRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A disabled view does not shrink on press, but up and cancel still animate back
                // to 1, which has no visible effect at full size.
                if (isEnabled()) {
                    // Stops any running release animation so the press animation starts from the
                    // current scale instead of competing with it.
                    animate().cancel();
                    animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animate().cancel();
                animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
                break;
            default:
                break;
        }
        //只做动画，事件照常分发，点击不受影响
        return super.dispatchTouchEvent(ev);
    }
}
