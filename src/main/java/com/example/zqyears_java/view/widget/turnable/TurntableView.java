/*
 * Draws a wheel of equal sectors, one per name, under a fixed pointer at the top, and spins it to
 * a chosen sector. startRotate animates the rotation field, and each frame invalidates, so onDraw
 * turns the canvas by rotation. The sector under the pointer therefore follows from rotation
 * alone. The listener hears onStart before a spin and onEnd with the index and name after it;
 * onDetachedFromWindow drops both. Subclasses change only the three color fields.
 */
package com.example.zqyears_java.view.widget.turnable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖转盘：按奖项数等分扇形，扇形里写奖项名称，指针在正上方；
 * startRotate 转几圈后停在指定奖项上，结束时回调 onEnd
 */
public class TurntableView extends View {

    public interface ILotteryListener {
        void onStart();

        void onEnd(int position, String name);
    }

    //转动时长和停下前转的整圈数
    private static final long DURATION = 4000;
    private static final int TURNS = 6;

    //扇形颜色（相邻两色交替，奇数个时最后一个用第三色）、文字颜色、指针颜色，V2 转盘换一套
    protected int[] sectorColors = {0xFFFFE3A8, 0xFFFF8A65, 0xFFFFCC80};
    protected int textColor = 0xFF7A2E0B;
    protected int pointerColor = 0xFFE53935;

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private final List<String> names = new ArrayList<>();
    private ILotteryListener listener;
    private ValueAnimator animator;
    //当前转角（度，顺时针）
    private float rotation;

    public TurntableView(Context context) {
        this(context, null);
    }

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setLotteryListener(ILotteryListener listener) {
        this.listener = listener;
    }

    //转盘上的奖项名称，按顺序排成扇形
    public void setNames(List<String> list) {
        names.clear();
        names.addAll(list);
        invalidate();
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /**
     * 转到第 position 个奖项：先转 TURNS 整圈，再减速停在该扇形的中间
     */
    public void startRotate(final int position) {
        // Ignored while a spin runs or for an index outside the names, so an empty wheel never
        // spins.
        if (isRunning() || position < 0 || position >= names.size()) {
            return;
        }
        float sweep = 360f / names.size();
        // 扇形 i 的中心初始在正上方偏 i*sweep 度，转盘再转 (360 - i*sweep) 度就回到正上方
        float target = (360 - position * sweep) % 360;
        // Starting from rotation%360 continues from the current angle with no jump. Because end is
        // at least 2160 and start is below 360, the wheel always turns forward more than five full
        // turns.
        float start = rotation % 360;
        // Example with 8 names: sweep is 45, and position 2 gives target 270 and end 2430. Sector
        // 2's center, drawn 90° clockwise from the top, finishes at 90 + 2430 = 2520, exactly
        // seven turns, so it sits under the pointer.
        float end = TURNS * 360 + target;
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator(2f));
        animator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reduced to within one turn so the next spin's start stays below 360.
                rotation = end % 360;
                invalidate();
                if (listener != null) {
                    listener.onEnd(position, names.get(position));
                }
            }
        });
        if (listener != null) {
            listener.onStart();
        }
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 弹窗关了就不再回调
        if (animator != null) {
            // Listeners go before cancel because cancelling a ValueAnimator also calls
            // onAnimationEnd, which would otherwise fire onEnd.
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example for a 400×400 view: pointerHeight is 32 and radius is 184. The pointer's base
        // then sits at y 0, the wheel's edge at y 16, and the tip at y 48.
        float pointerHeight = Math.min(getWidth(), getHeight()) * 0.08f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - pointerHeight / 2;
        if (radius <= 0) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        int count = names.size();
        if (count > 0) {
            float sweep = 360f / count;
            float textRadius = radius * 0.68f;
            // 文字不超过扇形在该半径处的弦长
            float maxTextWidth = (float) (2 * textRadius * Math.sin(Math.toRadians(sweep / 2))) * 0.9f;
            canvas.save();
            canvas.rotate(rotation, cx, cy);
            for (int i = 0; i < count; i++) {
                // With an odd count the last sector touches sector 0, which has the same
                // alternating color, so it takes the third color. A single sector keeps the first.
                boolean oddLast = count % 2 == 1 && count > 1 && i == count - 1;
                sectorPaint.setColor(oddLast ? sectorColors[2] : sectorColors[i % 2]);
                // 扇形 i 以正上方偏 i*sweep 度为中心
                canvas.drawArc(oval, -90 - sweep / 2 + i * sweep, sweep, true, sectorPaint);
                canvas.save();
                // Each name is drawn upright at the top and then turned with its sector. The
                // nested save keeps the turns from adding up over the loop.
                canvas.rotate(i * sweep, cx, cy);
                drawName(canvas, names.get(i), cx, cy - textRadius, radius * 0.11f, maxTextWidth);
                canvas.restore();
            }
            canvas.restore();
        }
        // 正上方的指针，尖朝下
        sectorPaint.setColor(pointerColor);
        pointer.reset();
        pointer.moveTo(cx - pointerHeight / 2, cy - radius - pointerHeight / 2);
        pointer.lineTo(cx + pointerHeight / 2, cy - radius - pointerHeight / 2);
        pointer.lineTo(cx, cy - radius + pointerHeight);
        pointer.close();
        canvas.drawPath(pointer, sectorPaint);
    }

    private void drawName(Canvas canvas, String name, float x, float y, float textSize, float maxWidth) {
        if (name == null) {
            return;
        }
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        float width = textPaint.measureText(name);
        if (width > maxWidth) {
            // The size is scaled so the width becomes exactly maxWidth. It is set afresh on every
            // call, so one long name never shrinks the next.
            textPaint.setTextSize(textSize * maxWidth / width);
        }
        canvas.drawText(name, x, y, textPaint);
    }
}
