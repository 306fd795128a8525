/*
 * Clips the image to a rounded rectangle with an 8 dp radius. The radius is converted to pixels
 * once in the constructor, the clip path is rebuilt in onSizeChanged, and onDraw clips to that
 * path before the normal image drawing.
 */
package com.example.zqyears_java.view.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角 ImageView：绘制时用固定圆角（dp）的 Path 裁剪。
 */
public class RadiusImageView extends AppCompatImageView {

    //圆角半径（dp）
    private static final float RADIUS_DP = 8f;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted with screen density; for example, density 3 gives 24 px.
        mRadius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //尺寸变化时重建裁剪路径
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At zero size the clip path has not been built with real bounds, so the image is drawn
        // without clipping.
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The clip is applied between save and restoreToCount, so it covers only the image drawing
        // in super.onDraw.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
