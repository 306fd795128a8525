/*
 * Lets the user choose a region of a photo and saves it for the next step. initView reads the
 * extras, adds a CropView to the container and applies the default ratio. initData then decodes
 * and rotates the photo and hands it to the view, so setAspect may run before any bitmap exists;
 * the frame is rebuilt when the bitmap arrives. CropView maps the photo into view coordinates and
 * keeps the crop frame inside it. confirm converts the frame back to bitmap pixels via
 * getCropRect, writes a JPEG to the cache directory and starts FunctionSelectActivity.
 */
package com.example.zqyears_java.view.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.databinding.TitleLayoutBinding;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.utils.BitmapUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.view.home.activity.FunctionSelectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 裁剪页：扫描结果页（ImageViewActivity）点了某个功能后进入。照片上叠一个裁剪框，
 * 可选“自由 / 1:1 / 3:4 / 4:3”比例，拖动框内移动、拖动四角缩放；点“确定”把框内区域写成
 * getCacheDir() 下的 jpg，交给该功能的下一步 FunctionSelectActivity，然后关闭本页。
 * <p>
 * note：1 表示“照片修复”类（type 13，老照片整张都要修），默认“自由”比例且裁剪框为整张照片；
 * 0 表示人脸类功能（23 照片动一动、29 变老变年轻、30 卡通头像），默认框出人像比例（卡通头像 1:1，其余 3:4），
 * 并提示框选正脸。fromPage 原样传给下一步和事件（0 首页，1 我的，3 编辑页，其他抽奖），扫描入口传 0。
 */
public class ZQCropImageActivity extends BaseActivity {

    private static final String TAG = "ZQCropImageActivity";

    /** 解码时的目标边长：足够清晰，又不会因原图过大占满内存。 */
    private static final int DECODE_SIZE = 1440;

    /**
     * Ratios are width over height, and 0 means free. So 3:4 is 0.75, a portrait box, and 4:3 is
     * about 1.333.
     */
    public static final float RATIO_FREE = 0f;
    public static final float RATIO_1_1 = 1f;
    public static final float RATIO_3_4 = 3f / 4f;
    public static final float RATIO_4_3 = 4f / 3f;

    private CropView cropView;
    private TextView[] ratioViews;
    /**
     * Same order as ratioViews, so index i matches across both arrays. selectRatio compares these
     * exact float constants with ==.
     */
    private final float[] ratios = {RATIO_FREE, RATIO_1_1, RATIO_3_4, RATIO_4_3};

    private Uri uri;
    private int type;
    private int note;
    private int fromPage;
    /**
     * The decoded, upright photo. CropView draws it and cropToFile cuts pixels from it.
     */
    private Bitmap bitmap;
    /**
     * Set only after a file was written, so a failed save can be retried, while a second tap after
     * success does nothing.
     */
    private boolean confirmed;

    /**
     * @param activity 来源页
     * @param uri      要裁剪的照片（file:// 或 content://）
     * @param type     功能类型（13、23、29、30，未知为 0）
     * @param note     1 照片修复类（默认自由比例），0 人脸类（默认人像比例）
     * @param fromPage 入口页，传给 FunctionSelectActivity 和事件
     */
    public static void startActivity(Activity activity, Uri uri, int type, int note, int fromPage) {
        Intent intent = new Intent(activity, ZQCropImageActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("type", type);
        intent.putExtra("note", note);
        intent.putExtra("fromPage", fromPage);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_zq_crop_image;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        TitleLayoutBinding titleBinding = TitleLayoutBinding.bind(findViewById(R.id.title_layout));
        titleBinding.titleTv.setText(R.string.zq_crop_image_title);
        titleBinding.returnImg.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });

        Intent intent = getIntent();
        uri = intent.getParcelableExtra("uri");
        type = intent.getIntExtra("type", 0);
        note = intent.getIntExtra("note", 0);
        fromPage = intent.getIntExtra("fromPage", 0);

        // Created in code to fill the container; it stays blank until initData supplies a bitmap.
        cropView = new CropView(this);
        FrameLayout container = findViewById(R.id.zq_crop_image_container);
        container.addView(cropView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView hintTv = findViewById(R.id.zq_crop_image_hint);
        hintTv.setText(note == 1 ? R.string.zq_crop_image_hint_repair : R.string.zq_crop_image_hint_face);

        ratioViews = new TextView[]{
                findViewById(R.id.zq_crop_image_ratio_free),
                findViewById(R.id.zq_crop_image_ratio_1_1),
                findViewById(R.id.zq_crop_image_ratio_3_4),
                findViewById(R.id.zq_crop_image_ratio_4_3)};
        for (int i = 0; i < ratioViews.length; i++) {
            // Copying into a final local gives each button's listener its own ratio value.
            final float ratio = ratios[i];
            ratioViews[i].setOnClickListener(v -> {
                Tracker.onClick(v);
                selectRatio(ratio);
            });
        }
        // Runs before any bitmap is loaded. CropView stores the aspect and applies it once
        // setBitmap lays out the photo.
        selectRatio(defaultRatio(type, note));

        findViewById(R.id.zq_crop_image_confirm).setOnClickListener(v -> {
            Tracker.onClick(v);
            confirm();
        });
    }

    @Override
    protected void initData() {
        // initData runs after initView, so cropView already exists. A photo that cannot be read
        // closes the page after a toast.
        bitmap = loadBitmap(uri);
        if (bitmap == null) {
            UIUtils.showToast(getString(R.string.zq_crop_image_load_failed));
            finish();
            return;
        }
        cropView.setBitmap(bitmap);
    }

    /**
     * 照片修复类默认整张（自由），卡通头像默认 1:1，其他人脸类默认 3:4。
     */
    public static float defaultRatio(int type, int note) {
        // For example, type 30 with note 0 gives 1:1, type 23 with note 0 gives 3:4, and any type
        // with note 1 gives free.
        if (note == 1) {
            return RATIO_FREE;
        }
        return type == 30 ? RATIO_1_1 : RATIO_3_4;
    }

    private void selectRatio(float ratio) {
        for (int i = 0; i < ratioViews.length; i++) {
            boolean selected = ratios[i] == ratio;
            ratioViews[i].setSelected(selected);
            // The chosen button gets the selected state and highlight color; the others get the
            // unselected color.
            ratioViews[i].setTextColor(selected ? 0xFFFF7A2F : 0xFF999999);
        }
        // Changing the ratio resets the frame to the largest centered box, discarding any earlier
        // drag.
        cropView.setAspect(ratio);
    }

    public float getAspect() {
        return cropView.getAspect();
    }

    /**
     * 读出照片：file 直接按路径，content 先复制到缓存目录；按 EXIF 方向转正。读不到返回 null。
     */
    private Bitmap loadBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        String path;
        // A Uri with no scheme is treated as a plain file path. Any other scheme, such as content,
        // goes through BitmapUtils.getPathFromUri.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            path = BitmapUtils.getPathFromUri(this, uri);
        }
        // An empty path and a path to a missing file both end here with null, which initData turns
        // into the load-failed toast.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Loger.e(TAG, "no picture at " + uri);
            return null;
        }
        Bitmap decoded = BitmapUtils.decodeBitmapFromFilePath(path, DECODE_SIZE, DECODE_SIZE);
        if (decoded == null) {
            return null;
        }
        // Rotation is applied after decoding, so the bitmap is already upright when CropView
        // measures it. For example, a 90-degree photo decoded at 1440x1080 becomes 1080x1440.
        int degrees = readRotation(path);
        if (degrees == 0) {
            return decoded;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
    }

    private static int readRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are mapped. Mirrored or unknown orientations give 0,
            // and the photo is used as decoded.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            // A missing or unreadable EXIF block never stops loading; the photo is simply left
            // unrotated.
            return 0;
        }
    }

    /**
     * 裁出框内区域写到缓存目录，交给 FunctionSelectActivity；同一页只处理一次。
     */
    private void confirm() {
        if (confirmed || bitmap == null) {
            return;
        }
        File file = cropToFile();
        if (file == null) {
            UIUtils.showToast(getString(R.string.zq_crop_image_save_failed));
            return;
        }
        confirmed = true;
        HuoShanEvent.sendEvent_CUTTING_PHOTO(mContext, "1", type, fromPage, false);
        // The file stays in the cache directory for the next page to read, and this page finishes
        // right after starting it.
        FunctionSelectActivity.getClassIntent(this, file.getPath(), type, 0, fromPage, -1L);
        finish();
    }

    /**
     * @return 裁剪结果文件，失败时 null
     */
    public File cropToFile() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = cropView.getCropRect();
        if (rect.width() <= 0 || rect.height() <= 0) {
            return null;
        }
        // The Rect is in bitmap pixels, so Rect(315, 0, 1125, 1080) cuts an 810x1080 region.
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        // The millisecond timestamp gives each save its own file name.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality is 95 of 100. A false return from compress counts as failure, the same as an
            // IOException.
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                return null;
            }
        } catch (IOException e) {
            Loger.e(TAG, e.getMessage());
            return null;
        } finally {
            // Bitmap.createBitmap can return the source itself when the region covers the whole
            // bitmap. Recycling it then would break the photo CropView still draws.
            if (cropped != bitmap) {
                cropped.recycle();
            }
        }
        return file;
    }

    /**
     * 宽高比为 aspect（宽/高，0 为自由）时，居中能放下的最大矩形；自由时为整张图。
     */
    public static Rect centerRect(int width, int height, float aspect) {
        // For example, centerRect(1440, 1080, 0.75) starts with w 1440 and h 1920, which is too
        // tall. So h becomes 1080 and w 810, giving Rect(315, 0, 1125, 1080). A free aspect or a
        // non-positive size returns the whole area, with negatives clamped to 0.
        if (aspect <= 0 || width <= 0 || height <= 0) {
            return new Rect(0, 0, Math.max(width, 0), Math.max(height, 0));
        }
        int w = width;
        int h = Math.round(w / aspect);
        if (h > height) {
            h = height;
            w = Math.round(h * aspect);
        }
        // Rounding can push a side one pixel past the size, or to 0 for extreme ratios, so both
        // sides are clamped to the range 1 to the size.
        w = Math.max(1, Math.min(w, width));
        h = Math.max(1, Math.min(h, height));
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    /**
     * 显示照片（居中完整显示）和裁剪框：框外压暗，框内画三等分线；拖动框内移动，拖动四角缩放。
     */
    static class CropView extends View {

        /**
         * mode is 0–3 for the corner being dragged, MOVE for dragging the inside, or NONE.
         */
        private static final int NONE = -1;
        private static final int MOVE = 4;

        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint dimPaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        /**
         * Sizes are dp times density: a 24 dp corner touch range and a 48 dp minimum frame side.
         */
        private final float density;
        private final float touchRange;
        private final float minSize;

        private Bitmap bitmap;
        private float aspect = RATIO_FREE;
        /**
         * imageRect is where the bitmap is drawn, in view coordinates. frame is the crop box in
         * the same coordinates and is kept inside imageRect.
         */
        private final RectF imageRect = new RectF();
        private final RectF frame = new RectF();

        private int mode = NONE;
        private float lastX, lastY;
        /**
         * The anchor is the fixed corner opposite the dragged one. signX and signY (+1 or -1)
         * point from the anchor toward the dragged corner; all are set in findMode.
         */
        private float anchorX, anchorY;
        private float signX, signY;

        CropView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            touchRange = 24 * density;
            minSize = 48 * density;
            dimPaint.setColor(0x99000000);
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(2 * density);
            gridPaint.setColor(0x80FFFFFF);
            gridPaint.setStrokeWidth(density);
            cornerPaint.setColor(0xFFFF7A2F);
            cornerPaint.setStrokeWidth(4 * density);
        }

        /**
         * Layout runs here as well as in onSizeChanged because either may come first. Before the
         * view is measured, layoutImage leaves imageRect empty and the frame stays empty.
         */
        void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            layoutImage();
            resetFrame();
            invalidate();
        }

        void setAspect(float aspect) {
            this.aspect = aspect;
            resetFrame();
            invalidate();
        }

        float getAspect() {
            return aspect;
        }

        /**
         * A size change rebuilds both rectangles, so any dragged frame returns to the centered
         * default.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            layoutImage();
            resetFrame();
        }

        private void layoutImage() {
            imageRect.setEmpty();
            if (bitmap == null || getWidth() <= 0 || getHeight() <= 0) {
                return;
            }
            // Fit-inside scaling: a 1440x1080 bitmap in a 1080x1600 view gets scale 0.75 and is
            // drawn 1080x810 at top 395.
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            float w = bitmap.getWidth() * scale;
            float h = bitmap.getHeight() * scale;
            float left = (getWidth() - w) / 2f;
            float top = (getHeight() - h) / 2f;
            imageRect.set(left, top, left + w, top + h);
        }

        private void resetFrame() {
            if (imageRect.isEmpty()) {
                frame.setEmpty();
                return;
            }
            float w = imageRect.width();
            float h = imageRect.height();
            if (aspect > 0) {
                // Shortens whichever side is too long for the ratio. For example, a 1080x810
                // imageRect at 0.75 is too wide, so w becomes 810 × 0.75 = 607.5 and the centered
                // frame is 607.5x810.
                if (w / h > aspect) {
                    w = h * aspect;
                } else {
                    h = w / aspect;
                }
            }
            float left = imageRect.centerX() - w / 2f;
            float top = imageRect.centerY() - h / 2f;
            frame.set(left, top, left + w, top + h);
        }

        /**
         * 裁剪框对应的照片像素区域；还没布局（没有框）时取居中的最大区域。
         */
        Rect getCropRect() {
            if (bitmap == null) {
                return new Rect();
            }
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            // Before layout there is no frame, so the crop falls back to centerRect in bitmap
            // pixels.
            if (frame.isEmpty() || imageRect.isEmpty()) {
                return centerRect(bw, bh, aspect);
            }
            // One scale serves both axes because layoutImage keeps the bitmap's proportions. A
            // 1440-wide bitmap drawn 1080 wide gives 1.333, so a frame edge 150 px from
            // imageRect.left maps to bitmap x 200.
            float scale = bw / imageRect.width();
            int left = clamp(Math.round((frame.left - imageRect.left) * scale), 0, bw - 1);
            int top = clamp(Math.round((frame.top - imageRect.top) * scale), 0, bh - 1);
            // Right and bottom are kept at least one pixel past left and top, so the result is
            // never empty.
            int right = clamp(Math.round((frame.right - imageRect.left) * scale), left + 1, bw);
            int bottom = clamp(Math.round((frame.bottom - imageRect.top) * scale), top + 1, bh);
            return new Rect(left, top, right, bottom);
        }

        private static int clamp(int value, int min, int max) {
            return Math.max(min, Math.min(max, value));
        }

        private static float clamp(float value, float min, float max) {
            return Math.max(min, Math.min(max, value));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (bitmap == null || imageRect.isEmpty()) {
                return;
            }
            // A null source rectangle draws the whole bitmap scaled into imageRect.
            canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
            if (frame.isEmpty()) {
                return;
            }
            // 框外四块压暗
            canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, dimPaint);
            // With the strip above, the four strips cover above and below the frame across the
            // full width, then left and right of it between frame.top and frame.bottom. No area is
            // darkened twice.
            canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, dimPaint);
            canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, dimPaint);
            canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, dimPaint);
            // 三等分线
            float thirdW = frame.width() / 3f;
            // Two vertical and two horizontal lines at one and two thirds split the frame into
            // nine cells.
            float thirdH = frame.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(frame.left + thirdW * i, frame.top, frame.left + thirdW * i, frame.bottom, gridPaint);
                canvas.drawLine(frame.left, frame.top + thirdH * i, frame.right, frame.top + thirdH * i, gridPaint);
            }
            canvas.drawRect(frame, framePaint);
            // 四角
            float len = 16 * density;
            // Each entry is a corner point plus the x and y directions its two short strokes point
            // into the frame.
            float[][] corners = {{frame.left, frame.top, 1, 1}, {frame.right, frame.top, -1, 1},
                    {frame.right, frame.bottom, -1, -1}, {frame.left, frame.bottom, 1, -1}};
            for (float[] c : corners) {
                canvas.drawLine(c[0], c[1], c[0] + len * c[2], c[1], cornerPaint);
                canvas.drawLine(c[0], c[1], c[0], c[1] + len * c[3], cornerPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // With no frame the view does not take the touch.
            if (frame.isEmpty()) {
                return false;
            }
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mode = findMode(x, y);
                    lastX = x;
                    lastY = y;
                    // Once a drag starts, the parent is asked not to intercept, so a scrolling
                    // ancestor cannot take over the gesture.
                    if (mode != NONE && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Returning false for a touch outside the frame and corners means this view
                    // gets no further events of that gesture.
                    return mode != NONE;
                case MotionEvent.ACTION_MOVE:
                    if (mode == MOVE) {
                        // Moves use the change since the last event, while resizes use the
                        // absolute finger position against the fixed anchor.
                        moveFrame(x - lastX, y - lastY);
                    } else if (mode != NONE) {
                        resizeFrame(x, y);
                    }
                    lastX = x;
                    lastY = y;
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mode = NONE;
                    return true;
                default:
                    return true;
            }
        }

        /**
         * 按下位置：四角附近为缩放（0 左上，1 右上，2 右下，3 左下，并记下对角作为固定点），框内为移动。
         */
        private int findMode(float x, float y) {
            // Corners are tested before the inside, so a touch near a corner resizes even though
            // it also lies inside the frame. Index order matches the drawing, and (i + 2) % 4 is
            // always the opposite corner.
            float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
                    {frame.right, frame.bottom}, {frame.left, frame.bottom}};
            for (int i = 0; i < corners.length; i++) {
                if (Math.abs(x - corners[i][0]) <= touchRange && Math.abs(y - corners[i][1]) <= touchRange) {
                    float[] anchor = corners[(i + 2) % 4];
                    anchorX = anchor[0];
                    anchorY = anchor[1];
                    // For example, dragging corner 0 (top-left) puts the anchor at bottom-right.
                    // Both signs are then -1, so the frame grows as the finger moves up and left.
                    signX = corners[i][0] > anchorX ? 1 : -1;
                    signY = corners[i][1] > anchorY ? 1 : -1;
                    return i;
                }
            }
            return frame.contains(x, y) ? MOVE : NONE;
        }

        private void moveFrame(float dx, float dy) {
            // The allowed offset keeps every edge inside imageRect. With frame.left 10 px right of
            // imageRect.left, dx cannot go below -10.
            dx = clamp(dx, imageRect.left - frame.left, imageRect.right - frame.right);
            dy = clamp(dy, imageRect.top - frame.top, imageRect.bottom - frame.bottom);
            frame.offset(dx, dy);
        }

        /**
         * 以对角为固定点缩放；固定比例时按较大的一边跟手，且不超出照片、不小于最小尺寸。
         */
        private void resizeFrame(float x, float y) {
            // maxW and maxH are the room from the anchor to the photo edge in the drag direction.
            float maxW = signX > 0 ? imageRect.right - anchorX : anchorX - imageRect.left;
            float maxH = signY > 0 ? imageRect.bottom - anchorY : anchorY - imageRect.top;
            float w = signX * (x - anchorX);
            float h = signY * (y - anchorY);
            if (aspect > 0) {
                // For example, with aspect 1, anchor (100, 100), finger (250, 180) and room
                // 300x200, w = max(150, 80) = 150. That fits under min(300, 200), so the frame
                // becomes 150x150 at (100, 100).
                w = Math.max(w, h * aspect);
                w = Math.min(w, Math.min(maxW, maxH * aspect));
                // The minimum size drops to the available room when the photo is smaller than
                // minSize, so the frame never leaves the photo.
                w = Math.max(w, Math.min(minSize, Math.min(maxW, maxH * aspect)));
                h = w / aspect;
            } else {
                // Free mode clamps each side separately, using the same room-limited minimum.
                w = clamp(w, Math.min(minSize, maxW), maxW);
                h = clamp(h, Math.min(minSize, maxH), maxH);
            }
            // A negative sign means the frame extends from the anchor toward smaller coordinates,
            // so its left or top is the anchor minus the size.
            float left = signX > 0 ? anchorX : anchorX - w;
            float top = signY > 0 ? anchorY : anchorY - h;
            frame.set(left, top, left + w, top + h);
        }
    }
}
