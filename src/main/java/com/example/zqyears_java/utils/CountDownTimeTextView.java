/*
 * Text view that counts down from a set duration. The remaining time is computed against a fixed
 * end moment on the elapsedRealtime clock, not by subtracting ticks, so gaps between ticks don't
 * stretch it. setTime stores the duration and listener, and start fixes the end moment. A
 * main-thread Handler then reruns mTickRunnable about every 10 ms until the time runs out or
 * cancel is called. Ticking pauses while the view is detached and resumes from the same end moment
 * once it is attached again.
 */
package com.example.zqyears_java.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文字：setTime 设置总时长和结束回调，start 开始，按“分:秒:百分秒”显示剩余时间（超过一小时前面加小时）。
 */
public class CountDownTimeTextView extends AppCompatTextView {

    //刷新间隔（毫秒），百分秒需要较快刷新
    private static final long TICK_INTERVAL = 10;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mTotalTime;
    //本轮倒计时结束的时刻（SystemClock.elapsedRealtime）
    private long mEndTime;
    private boolean mRunning;
    private OnFinishListener mOnFinishListener;

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            // If the view was detached past the end moment, this is already zero or less on the
            // first tick after reattaching, so onFinish fires then.
            long remain = mEndTime - SystemClock.elapsedRealtime();
            if (remain <= 0) {
                // mRunning is cleared before the listener runs so that a start() call inside
                // onFinish sets it again and is not undone.
                mRunning = false;
                setText(formatTime(0));
                //回调里可以直接再次 start() 实现循环
                if (mOnFinishListener != null) {
                    mOnFinishListener.onFinish();
                }
                return;
            }
            setText(formatTime(remain));
            // Capping the delay at the remaining time makes the final tick land at the end moment;
            // for example, 4 ms left gives a 4 ms delay.
            mHandler.postDelayed(this, Math.min(TICK_INTERVAL, remain));
        }
    };

    public CountDownTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置倒计时总时长（毫秒）和结束监听，并先显示总时长
     */
    public void setTime(long millis, OnFinishListener listener) {
        mTotalTime = Math.max(0, millis);
        mOnFinishListener = listener;
        // While running, the new duration is only stored: the end moment of the current run is
        // unchanged, and the next start() uses it.
        if (!mRunning) {
            setText(formatTime(mTotalTime));
        }
    }

    //从总时长重新开始倒计时
    public void start() {
        mHandler.removeCallbacks(mTickRunnable);
        // The end moment is fixed here, so a later call to setTime does not shorten or extend the
        // current run.
        mEndTime = SystemClock.elapsedRealtime() + mTotalTime;
        mRunning = true;
        setText(formatTime(mTotalTime));
        // When not attached, nothing is posted; onAttachedToWindow starts ticking because mRunning
        // is already true.
        if (isAttachedToWindow()) {
            mHandler.postDelayed(mTickRunnable, TICK_INTERVAL);
        }
    }

    //取消倒计时，不会回调 onFinish
    public void cancel() {
        mRunning = false;
        mHandler.removeCallbacks(mTickRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //重新显示时按结束时刻继续计算剩余时间
        if (mRunning) {
            mHandler.removeCallbacks(mTickRunnable);
            // Posted with no delay so the text is updated at once from the stored end moment.
            mHandler.post(mTickRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        //离开窗口时暂停刷新，避免泄漏
        mHandler.removeCallbacks(mTickRunnable);
        super.onDetachedFromWindow();
    }

    private static String formatTime(long millis) {
        // Example: 3,723,450 ms gives 1 h, 2 min, 3 s and 45 centiseconds, shown "01:02:03:45";
        // 65,430 ms gives "01:05:43".
        long hours = millis / (60 * 60 * 1000);
        long minutes = millis % (60 * 60 * 1000) / (60 * 1000);
        long seconds = millis % (60 * 1000) / 1000;
        long centis = millis % 1000 / 10;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d:%02d", hours, minutes, seconds, centis);
        }
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", minutes, seconds, centis);
    }

    /**
     * 倒计时结束回调
     */
    public interface OnFinishListener {
        void onFinish();
    }
}
