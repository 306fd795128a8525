/*
 * Shows one picture with three actions below it: share to a friend chat, share to moments, or save
 * to the gallery. initData picks the source, which is the "path" extra or else the stored
 * "resultPath". loadPicture then decodes it by one of three routes, and every route ends in
 * setPicture. setPicture fills the bitmap field that share() and save() read later. Both actions
 * send their analytics event first and stop with a toast while bitmap is still null, so a tap
 * before a network load finishes reports no picture.
 */
package com.example.zqyears_java.view.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.apps.InitUtil;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.databinding.TitleLayoutBinding;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.utils.BitmapUtils;
import com.example.zqyears_java.utils.DownLoadSaveImg;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.utils.WeixinUtils;

/**
 * 保存分享页：显示一张图片，下方可分享给微信好友、分享到朋友圈或保存到相册，返回键关闭本页。
 * <p>
 * 图片取 "path" 扩展数据；没有时取 SharedPreferences 的 "resultPath"——扫描结果页（ImageViewActivity）
 * 显示图片时就把路径写在这里，再以 getClassIntent(context, "扫描") 打开本页。
 * 超过 300 个字符的值按 Base64 图片解码，http 开头的按网址加载，其他按本地文件读取。
 * <p>
 * from 为入口名称（如 "扫描"），作为 share_photo / save_photo 事件的 page 上报。
 */
public class ZQSharePictureActivity extends BaseActivity {

    private static final String TAG = "ZQSharePictureActivity";

    /** 分享场景：与 WeixinUtils.sharePicture 的 scene 一致。 */
    private static final int SCENE_FRIEND = 0;
    private static final int SCENE_MOMENTS = 1;

    private ImageView pictureImg;

    private String from;
    private String path;
    /**
     * Written only by setPicture; null means nothing has loaded yet or decoding failed, and
     * share() and save() check it before use.
     */
    private Bitmap bitmap;

    /**
     * 分享上一张显示过的图片（SharedPreferences "resultPath"）
     *
     * @param from 入口名称，如 "扫描"
     */
    public static void getClassIntent(Context context, String from) {
        // A null path means no "path" extra is added, so initData falls back to the stored
        // "resultPath".
        getClassIntent(context, from, null);
    }

    /**
     * 分享指定图片；path 为空时同上一个方法
     */
    public static void getClassIntent(Context context, String from, String path) {
        Intent intent = new Intent(context, ZQSharePictureActivity.class);
        intent.putExtra("from", from);
        // Null and empty strings are both left out, so either one leads to the same stored-path
        // fallback in initData.
        if (!TextUtils.isEmpty(path)) {
            intent.putExtra("path", path);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_zq_share_picture;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The title bar is an included layout, so it is bound from its root view found by id
        // rather than from a whole-screen binding.
        TitleLayoutBinding titleBinding = TitleLayoutBinding.bind(findViewById(R.id.title_layout));
        titleBinding.titleTv.setText(R.string.zq_share_picture_title);
        titleBinding.returnImg.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });

        pictureImg = findViewById(R.id.zq_share_picture_img);

        findViewById(R.id.zq_share_picture_wechat).setOnClickListener(v -> {
            Tracker.onClick(v);
            share(SCENE_FRIEND);
        });
        findViewById(R.id.zq_share_picture_moments).setOnClickListener(v -> {
            Tracker.onClick(v);
            share(SCENE_MOMENTS);
        });
        findViewById(R.id.zq_share_picture_save).setOnClickListener(v -> {
            Tracker.onClick(v);
            save();
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        // Defaults to an empty string so the "page" event parameter in share() and save() never
        // receives null.
        if (from == null) {
            from = "";
        }
        path = intent.getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            // Fallback when no usable extra was passed; if this is also empty, loadPicture only
            // shows the no-picture toast.
            path = RXSPTool.getString(this, "resultPath");
        }
        Loger.d(TAG, "initData: from=" + from + " path=" + path);
        loadPicture();
    }

    private void loadPicture() {
        if (TextUtils.isEmpty(path)) {
            UIUtils.showToast(getString(R.string.zq_share_picture_no_picture));
            return;
        }
        if (path.length() > 300) {
            setPicture(BitmapUtils.stringToBitmap(path));
        } else if (path.startsWith("http")) {
            // Glide delivers the bitmap asynchronously on the main thread. If the load fails,
            // setPicture is never called, so bitmap stays null and nothing is logged.
            Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    setPicture(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else {
            // The screen's pixel width and height are passed as the requested size for the file
            // decode.
            DisplayMetrics dm = getResources().getDisplayMetrics();
            setPicture(BitmapUtils.decodeBitmapFromFilePath(path, dm.widthPixels, dm.heightPixels));
        }
    }

    private void setPicture(Bitmap picture) {
        // Assigned even when null, so a failed decode clears the field, while the ImageView is
        // left showing whatever it had before.
        bitmap = picture;
        if (picture != null) {
            pictureImg.setImageBitmap(picture);
        } else {
            Loger.e(TAG, "cannot read picture: " + path);
        }
    }

    private void share(int scene) {
        // The event is sent before the bitmap and API checks, so it counts taps rather than
        // completed shares.
        Bundle params = HuoShanEvent.getDefaultParams(mContext);
        params.putString("page", from);
        // SCENE_FRIEND reports type "1"; any other scene, here only SCENE_MOMENTS, reports "2".
        params.putString("type", scene == SCENE_FRIEND ? "1" : "2");
        HuoShanEvent.sendEvent(HuoShanEvent.SHARE_PHOTO, params);
        if (bitmap == null) {
            UIUtils.showToast(getString(R.string.zq_share_picture_no_picture));
            return;
        }
        // A null InitUtil.wxApi ends the share with a toast instead of calling WeixinUtils.
        if (InitUtil.wxApi == null) {
            UIUtils.showToast(getString(R.string.zq_share_picture_no_wechat));
            return;
        }
        // Passes the result of BitmapUtils.compressImage, not the displayed bitmap itself,
        // together with the scene constant.
        WeixinUtils.sharePicture(InitUtil.wxApi, BitmapUtils.compressImage(bitmap), scene);
    }

    private void save() {
        Bundle params = HuoShanEvent.getDefaultParams(mContext);
        params.putString("page", from);
        // Like share(), the save event is sent before the null check.
        HuoShanEvent.sendEvent(HuoShanEvent.SAVE_PHOTO, params);
        if (bitmap == null) {
            UIUtils.showToast(getString(R.string.zq_share_picture_no_picture));
            return;
        }
        DownLoadSaveImg.downBitmapImg(this, bitmap);
    }

    /** 当前显示的图片路径（或 Base64 / 网址），测试和调试用 */
    public String getPath() {
        return path;
    }

    /** 当前显示的图片，读不到时为 null */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
