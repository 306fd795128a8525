/*
 * Shows a before/after comparison of a sample: the top image is the "before" resource and the
 * bottom one the "after" resource. Everything is read and drawn in initView (initData is empty),
 * and the label under the result depends on the type extra. showImage handles each half on its own
 * and hides a half whose resource id is missing.
 */
package com.example.zqyears_java.view.home.activity.free;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.utils.Loger;

/**
 * 免费试用的结果页：ZQPictureProcessActivity 演示模式结束后打开，上下两张图分别是示例的处理前与处理后，
 * 各带一个标签。示例结果来自本地资源，不上传、不付费；返回即关闭。
 */
public class FreeExhibitionActivity extends BaseActivity {

    private static final String TAG = "FreeExhibitionActivity";

    /**
     * @param type   功能类型：13 照片修复，23 照片动一动，其他按通用“处理前/处理后”显示
     * @param resSrc 处理前的图片资源 id
     * @param resDst 处理后的图片资源 id
     */
    public static void getClassIntent(Context context, int type, int resSrc, int resDst) {
        Intent intent = new Intent(context, FreeExhibitionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("resSrc", resSrc);
        intent.putExtra("resDst", resDst);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_free_exhibition;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // -1 marks a missing extra; showImage treats both -1 and 0 as no resource.
        int type = intent.getIntExtra("type", -1);
        int resSrc = intent.getIntExtra("resSrc", -1);
        int resDst = intent.getIntExtra("resDst", -1);
        Loger.d(TAG, "initView: type=" + type + " resSrc=" + resSrc + " resDst=" + resDst);

        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(R.string.free_exhibition_title);
        findViewById(R.id.return_img).setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });

        TextView afterTv = findViewById(R.id.free_exhibition_after_tv);
        // Only types 13 and 23 get their own result label; any other value, including the -1
        // default, uses the generic one.
        if (type == 13) {
            afterTv.setText(R.string.free_exhibition_after_repair);
        } else if (type == 23) {
            afterTv.setText(R.string.free_exhibition_after_move);
        } else {
            afterTv.setText(R.string.free_exhibition_after);
        }

        // The two halves are independent; for example, resSrc 0 hides only the before block while
        // the after image still shows.
        showImage(R.id.free_exhibition_before_layout, R.id.free_exhibition_before_img, resSrc);
        showImage(R.id.free_exhibition_after_layout, R.id.free_exhibition_after_img, resDst);
    }

    @Override
    protected void initData() {
    }

    /**
     * 没有资源（-1 或 0）时整块隐藏，不让 Glide 去解析无效 id。
     */
    private void showImage(int layoutId, int imgId, int res) {
        View layout = findViewById(layoutId);
        if (res == -1 || res == 0) {
            layout.setVisibility(View.GONE);
            return;
        }
        // Set explicitly so the block shows even if the layout starts it hidden.
        layout.setVisibility(View.VISIBLE);
        ImageView img = findViewById(imgId);
        Glide.with(this).load(res).into(img);
    }
}
