/*
 * Fills the view with one solid colour whose bottom edge dips into a downward curve. The outline
 * is rebuilt from the current size on every draw.
 */
package com.example.zqyears_java.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * "我的"页头部的弧形背景：上部填满，底边是一段向下凸的弧线
 */
public class ArcBackgroundView extends View {

    //背景颜色
    private static final int ARC_COLOR = 0xFFFEE9A3;
    //弧线最低点比两侧低出的高度占整个 View 高度的比例
    private static final float ARC_HEIGHT_RATIO = 0.2f;

    /**
     * Paint and Path are created once and reused, so onDraw allocates nothing.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public ArcBackgroundView(Context context) {
        this(context, null);
    }

    public ArcBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ARC_COLOR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // With height 100, arcHeight is 20, so both sides end at y 80.
        float arcHeight = height * ARC_HEIGHT_RATIO;
        // 两侧到 height - arcHeight，中间用二次贝塞尔曲线弯到底部
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(width, 0);
        mPath.lineTo(width, height - arcHeight);
        // The control point sits at height plus arcHeight. For height 100 the curve's midpoint is
        // 0.25×80 + 0.5×120 + 0.25×80 = 100, so the lowest point touches the bottom edge exactly.
        // The curve ends at the left side, and close() joins it back to the top-left corner.
        mPath.quadTo(width / 2f, height + arcHeight, 0, height - arcHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
