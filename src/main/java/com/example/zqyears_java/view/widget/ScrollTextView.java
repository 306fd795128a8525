/*
 * Joins a list of names into one line and draws it shifted by mOffsetX, moving the text left a
 * fixed number of pixels each animation frame. The Runnable posted with postOnAnimation reposts
 * itself while mScrolling is true. Attach and detach stop and resume the posting, and setList
 * resets the start position for the next draw.
 */
package com.example.zqyears_java.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * 横向滚动的跑马灯文字：setList 把名字拼成一行，startScroll 后从右向左循环滚动。
 */
public class ScrollTextView extends AppCompatTextView {

    //名字之间的间隔
    private static final String SEPARATOR = "        ";
    //未指定速度时每帧滚动的像素
    private static final int DEFAULT_SPEED = 2;

    /**
     * Starts empty, so onDraw falls back to the normal TextView drawing until setList runs.
     */
    private String mScrollText = "";
    private float mTextWidth;
    private float mOffsetX;
    private int mSpeed = DEFAULT_SPEED;
    private boolean mScrolling;
    /**
     * Cleared by setList so that the next draw puts the text back at the left edge.
     */
    private boolean mOffsetInited;

    //每一帧向左移动 mSpeed 像素，整段移出左边后从右边重新进入
    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mScrolling) {
                return;
            }
            // Example: with speed 2, text width 500 and content width 300, the offset goes 0, −2,
            // … down to −502. It then jumps to 300, so the text comes back in from the right edge.
            mOffsetX -= mSpeed;
            if (mOffsetX < -mTextWidth) {
                mOffsetX = getContentWidth();
            }
            invalidate();
            postOnAnimation(this);
        }
    };

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    /**
     * 设置要滚动的名字列表，speed 为每帧滚动的像素数（小于 1 按 1 算）
     */
    public void setList(Activity activity, List<String> list, int speed) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (String name : list) {
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(SEPARATOR);
                }
                builder.append(name);
            }
        }
        mScrollText = builder.toString();
        mSpeed = Math.max(1, speed);
        // Measured with the view's current paint; onSizeChanged measures again in case the text
        // size changes after layout.
        mTextWidth = getPaint().measureText(mScrollText);
        // Does not touch mScrolling, so a view that is already scrolling continues with the new
        // text from the left edge.
        mOffsetInited = false;
        //普通文字也同步一份，方便读取和无障碍
        setText(mScrollText);
    }

    //开始滚动，重复调用不会叠加速度
    public void startScroll() {
        // Without this guard, each call would post another Runnable, and each one would move the
        // text every frame.
        if (mScrolling) {
            return;
        }
        mScrolling = true;
        removeCallbacks(mScrollRunnable);
        postOnAnimation(mScrollRunnable);
    }

    private int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //字号可能在布局后才确定，重新量一次宽度
        mTextWidth = getPaint().measureText(mScrollText);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mScrolling stays true across a detach, so reattaching resumes scrolling from the saved
        // offset.
        if (mScrolling) {
            removeCallbacks(mScrollRunnable);
            postOnAnimation(mScrollRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        //离开窗口时停止刷新，避免后台一直重绘
        removeCallbacks(mScrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(mScrollText)) {
            super.onDraw(canvas);
            return;
        }
        // getWidth() > 0 delays the reset until the view has been laid out.
        if (!mOffsetInited && getWidth() > 0) {
            //第一次绘制时从最左边开始显示
            mOffsetX = 0;
            mOffsetInited = true;
        }
        Paint paint = getPaint();
        // super.onDraw is skipped when scrolling text exists, so the TextView's own copy of the
        // text is not drawn as well; the current text colour is applied by hand.
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        int contentTop = getPaddingTop();
        // Example: top padding 0, content height 40, ascent −20 and descent 5 give a baseline of
        // (40 − 25) / 2 + 20 = 27.5.
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        //文字在内容区内垂直居中
        float baseline = contentTop + (contentHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), 0, getWidth() - getPaddingRight(), getHeight());
        // The clip covers only the horizontal content area, so text shifted left or right is cut
        // off at the padding edges.
        canvas.drawText(mScrollText, getPaddingLeft() + mOffsetX, baseline, paint);
        canvas.restore();
    }
}
