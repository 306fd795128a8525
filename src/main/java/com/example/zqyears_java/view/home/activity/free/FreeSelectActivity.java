/*
 * Lists three sample photos for the free trial. Tapping one opens ZQPictureProcessActivity in demo
 * mode with that sample's before/after resource ids plus this page's type and subType. The type
 * extra also picks the hint text. A one-second click guard keeps a double tap from opening two
 * demo pages. The page does not finish itself, so returning from the demo lands back here.
 */
package com.example.zqyears_java.view.home.activity.free;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.view.home.activity.ZQPictureProcessActivity;

/**
 * 免费试用：功能介绍页的“免费试用”入口（type 13 照片修复、23 照片动一动）。
 * 页面给出三张示例照片，点选一张后以演示模式打开 ZQPictureProcessActivity（只传示例的处理前/后资源，
 * 不上传照片、不付费）；演示进度结束后由它打开 FreeExhibitionActivity 展示对比结果。
 * 本页保持打开，从结果页返回后可以再选其他示例。
 */
public class FreeSelectActivity extends BaseActivity {

    private static final String TAG = "FreeSelectActivity";

    /** 示例照片：处理前 / 处理后资源，按界面上从左到右的顺序。 */
    static final int[] SAMPLE_SRC = {
            R.mipmap.free_select_sample1_before,
            R.mipmap.free_select_sample2_before,
            R.mipmap.free_select_sample3_before};
    /**
     * Index-aligned with SAMPLE_SRC and with the three view-id arrays in initView; the loop
     * indexes all of them by the same i, so every array must stay three long.
     */
    static final int[] SAMPLE_DST = {
            R.mipmap.free_select_sample1_after,
            R.mipmap.free_select_sample2_after,
            R.mipmap.free_select_sample3_after};

    private int type;
    private int subType;
    private int fromPage;
    /**
     * Time of the last accepted sample tap; it starts at 0, so the first tap always passes the
     * guard.
     */
    private long lastClickTime;

    public static void getClassIntent(Activity activity, int type, int subType, int fromPage) {
        Intent intent = new Intent(activity, FreeSelectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("subType", subType);
        intent.putExtra("fromPage", fromPage);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_free_select;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A missing type defaults to 13, so the repair hint shows. subType defaults to -1 and is
        // passed on unchanged, and fromPage is only logged here.
        type = intent.getIntExtra("type", 13);
        subType = intent.getIntExtra("subType", -1);
        fromPage = intent.getIntExtra("fromPage", 0);
        Loger.d(TAG, "initView: type=" + type + " subType=" + subType + " fromPage=" + fromPage);

        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(R.string.free_select_title);
        findViewById(R.id.return_img).setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
        TextView hintTv = findViewById(R.id.free_select_hint_tv);
        // Only type 23 gets the move hint; every other type gets the repair hint.
        hintTv.setText(type == 23 ? R.string.free_select_hint_move : R.string.free_select_hint_repair);

        int[] itemIds = {R.id.free_select_sample1, R.id.free_select_sample2, R.id.free_select_sample3};
        int[] imgIds = {R.id.free_select_sample1_img, R.id.free_select_sample2_img, R.id.free_select_sample3_img};
        for (int i = 0; i < itemIds.length; i++) {
            // The loop counter is copied to a final local so each click lambda keeps its own
            // sample index.
            final int index = i;
            ImageView img = findViewById(imgIds[i]);
            // The thumbnails show only the "before" resources; the "after" ones are used only when
            // a sample is tapped.
            Glide.with(this).load(SAMPLE_SRC[i]).into(img);
            findViewById(itemIds[i]).setOnClickListener(v -> {
                Tracker.onClick(v);
                onSampleClick(index);
            });
        }
    }

    @Override
    protected void initData() {
    }

    private void onSampleClick(int index) {
        // 防止连点打开两个演示页。
        long now = System.currentTimeMillis();
        // The window is measured from the last accepted tap: taps at 0 ms and 600 ms open one
        // page, a third at 1200 ms opens another. Ignored taps do not move the window.
        if (now - lastClickTime < 1000) return;
        lastClickTime = now;
        Loger.d(TAG, "onSampleClick: " + index);
        // 演示模式：没有 path，只有资源 id；moveSelect 传示例序号。
        ZQPictureProcessActivity.getClassIntent(this, SAMPLE_SRC[index], SAMPLE_DST[index], type, subType, index);
    }
}
