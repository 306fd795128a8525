/*
 * Scrolls itself continuously using a flag and a self-reposting runnable. start() sets mRunning
 * and schedules the runnable, and each run scrolls 2 px and queues the next run 16 ms later.
 * Leaving the window removes the pending run but keeps the flag, so reattaching resumes scrolling.
 * No method clears mRunning, so once started the scrolling can only be paused by detaching.
 */
package com.example.zqyears_java.view.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的 RecyclerView：start() 后每帧按布局方向滚动一小段，配合无限条目的适配器循环展示。
 */
public class AutoPollRecyclerView extends RecyclerView {

    //两次滚动之间的间隔（毫秒）
    private static final long TIME_AUTO_POLL = 16;
    //每次滚动的像素
    private static final int SCROLL_STEP = 2;

    private boolean mRunning;

    private final Runnable mPollRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked on every tick, so scrolling stops at the next run if the flag is ever false.
            if (!mRunning) {
                return;
            }
            //横向和纵向都传，LayoutManager 只会滚动它支持的方向
            scrollBy(SCROLL_STEP, SCROLL_STEP);
            postDelayed(this, TIME_AUTO_POLL);
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //开始自动滚动，重复调用不会叠加
    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        // Removing first guarantees a single chain of posted runs, even if one is still queued.
        removeCallbacks(mPollRunnable);
        postDelayed(mPollRunnable, TIME_AUTO_POLL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The resume happens only if start() was called before; a view that was never started
        // stays still after attaching.
        if (mRunning) {
            removeCallbacks(mPollRunnable);
            postDelayed(mPollRunnable, TIME_AUTO_POLL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        //离开窗口时暂停，重新显示时继续
        removeCallbacks(mPollRunnable);
        super.onDetachedFromWindow();
    }
}
