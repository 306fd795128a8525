/*
 * Draws a rounded track and a filled portion whose width follows mProgress from 0 to 100.
 * startProgressAnimation drives mProgress with a linear ValueAnimator, redraws on every frame and
 * reports start, each update and a normal finish to the listener. Detaching the view cancels the
 * animation, and the cancel flag keeps that from counting as a finish.
 */
package com.example.zqyears_java.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 横向进度条：画一条圆角底色轨道和已完成部分，startProgressAnimation 在设定时长内从 0 走到 100。
 */
public class HorizontalProgressView extends View {

    //进度最大值
    private static final float MAX_PROGRESS = 100f;
    //默认动画时长（毫秒）
    private static final int DEFAULT_DURATION = 1500;
    //轨道颜色
    private static final int TRACK_COLOR = Color.parseColor("#E8E8E8");
    //进度颜色
    private static final int PROGRESS_COLOR = Color.parseColor("#FFA33C");

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private float mProgress;
    /**
     * Read only when an animation starts, so changing it does not affect an animation that is
     * already running.
     */
    private int mDuration = DEFAULT_DURATION;
    private ValueAnimator mAnimator;
    private HorizontalProgressUpdateListener mListener;

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(TRACK_COLOR);
        mProgressPaint.setColor(PROGRESS_COLOR);
    }

    //设置进度动画时长（毫秒）
    public void setProgressDuration(int duration) {
        // Negative durations are clamped to 0.
        mDuration = Math.max(0, duration);
    }

    public void setProgressViewUpdateListener(HorizontalProgressUpdateListener listener) {
        mListener = listener;
    }

    //从 0 开始播放进度动画，结束时回调 onHorizontalProgressFinished
    public void startProgressAnimation() {
        if (mAnimator != null) {
            // Listeners are removed before cancel, so the old animator's end callback cannot
            // report a finish for an animation that was replaced.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, MAX_PROGRESS);
        mAnimator.setDuration(mDuration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            // Progress is always between 0 and 100 here; the listener receives the same value that
            // is drawn.
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
            if (mListener != null) {
                mListener.onHorizontalProgressUpdate(HorizontalProgressView.this, mProgress);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Belongs to this animator's listener only, so a cancel of one run cannot suppress the
            // finish of a later run.
            private boolean mCanceled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (mListener != null) {
                    mListener.onHorizontalProgressStart(HorizontalProgressView.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // ValueAnimator calls onAnimationEnd after onAnimationCancel; this flag lets
                // onAnimationEnd tell a cancel from a real finish.
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //被取消的动画不算完成
                if (mCanceled) {
                    return;
                }
                // Forces exactly 100 so the bar is drawn completely full even if the last update
                // frame fell short.
                mProgress = MAX_PROGRESS;
                invalidate();
                if (mListener != null) {
                    mListener.onHorizontalProgressFinished(HorizontalProgressView.this);
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        //页面销毁时停止动画，不再回调
        if (mAnimator != null) {
            // This path goes through onAnimationCancel, so no finish callback fires for a view
            // that has left the screen.
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        // Half the content height gives fully rounded ends; a 10px tall bar uses radius 5.
        float radius = (bottom - top) / 2f;
        //底色轨道
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        //已完成部分
        float progressRight = left + (right - left) * (mProgress / MAX_PROGRESS);
        if (progressRight > left) {
            mRect.set(left, top, progressRight, bottom);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }

    /**
     * 进度动画的开始、结束和每次更新回调
     */
    public interface HorizontalProgressUpdateListener {
        void onHorizontalProgressStart(View view);

        void onHorizontalProgressFinished(View view);

        void onHorizontalProgressUpdate(View view, float progress);
    }
}
