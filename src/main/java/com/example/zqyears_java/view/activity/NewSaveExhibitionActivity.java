/*
 * Shows the result that was just saved and offers sharing. initView reads the extras written by
 * getClassIntent, picks video or image display from the result path, and logs a page event. The
 * share buttons go through shareWechat, which takes one of three routes: a system share intent for
 * video to friends, upload-then-share for video to moments, or a decoded bitmap for images. Video
 * playback follows the lifecycle in onResume, onPause and onDestroy.
 */
package com.example.zqyears_java.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.example.zqyears_java.R;
import com.example.zqyears_java.apps.InitUtil;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.network.alipicture.UploadHelper;
import com.example.zqyears_java.utils.BitmapUtils;
import com.example.zqyears_java.utils.QuickClickUtils;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.utils.WeixinUtils;

/**
 * 保存成功页：显示刚保存的结果（图片，或循环播放的 .mp4 视频），提示已保存到相册，
 * 可分享给微信好友或朋友圈，完成/返回时关闭本页回到编辑页。
 */
public class NewSaveExhibitionActivity extends BaseActivity {

    private String path;
    private String resultPath;
    private int type;
    private int subType;

    private ImageView resultImg;
    private VideoView resultVideo;
    /**
     * 视频上传后的链接，朋友圈分享复用；为空时下次分享重新上传
     */
    private String friendUrl;

    /**
     * path 原图，resultPath 保存的结果（文件路径、链接或 base64 图片），subType 无时为 -1
     */
    public static void getClassIntent(Context context, String path, String resultPath, int type, int subType) {
        // These keys must match the ones initView reads; type and subType default to -1 there when
        // absent.
        Intent intent = new Intent(context, NewSaveExhibitionActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("resultPath", resultPath);
        intent.putExtra("type", type);
        intent.putExtra("subType", subType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_save_exhibition;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        resultPath = intent.getStringExtra("resultPath");
        type = intent.getIntExtra("type", -1);
        subType = intent.getIntExtra("subType", -1);

        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(R.string.new_save_title);
        findViewById(R.id.return_img).setOnClickListener(v -> finish());
        findViewById(R.id.new_save_finish).setOnClickListener(v -> finish());
        findViewById(R.id.new_save_wechat).setOnClickListener(v -> shareWechat(0));
        findViewById(R.id.new_save_moments).setOnClickListener(v -> shareWechat(1));

        resultImg = findViewById(R.id.new_save_image);
        resultVideo = findViewById(R.id.new_save_video);

        // Each branch shows one view and hides the other. A null resultPath leaves both views as
        // the layout defines them.
        if (isVideo()) {
            // 视频循环播放
            resultImg.setVisibility(View.GONE);
            resultVideo.setVisibility(View.VISIBLE);
            resultVideo.setVideoPath(resultPath);
            // Looping is set on the prepared MediaPlayer. Starting there also covers the case
            // where the start call below runs before the video is ready.
            resultVideo.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                mp.start();
            });
            resultVideo.start();
        } else if (resultPath != null) {
            resultVideo.setVisibility(View.GONE);
            resultImg.setVisibility(View.VISIBLE);
            // 超过 300 字符的是 base64 图片，与展示页同一规则
            if (resultPath.length() > 300) {
                // For example, a 40-character file path or link is loaded directly, while a base64
                // string thousands of characters long is decoded to a Bitmap first.
                Glide.with(this).load(BitmapUtils.stringToBitmap(resultPath)).into(resultImg);
            } else {
                Glide.with(this).load(resultPath).into(resultImg);
            }
        }

        Bundle params = HuoShanEvent.getDefaultParams(this);
        params.putString("type", HuoShanEvent.getEditPageByType(type));
        HuoShanEvent.sendEvent(HuoShanEvent.SAVE_RESULT_PAGE, params);
    }

    @Override
    protected void initData() {
    }

    private boolean isVideo() {
        // Matches ".mp4" anywhere in the string, not only as the extension.
        return resultPath != null && resultPath.contains(".mp4");
    }

    /**
     * scene 0 微信好友，1 朋友圈
     */
    private void shareWechat(int scene) {
        // Taps inside the quick-click window are dropped before the event is sent, so one share
        // action logs once.
        if (QuickClickUtils.isQuickClick()) {
            return;
        }
        Bundle params = HuoShanEvent.getDefaultParams(mContext);
        // The event is sent before any check, so a share that later fails for lack of the client
        // or a picture is still counted.
        params.putString("type", scene == 0 ? "1" : "2");
        HuoShanEvent.sendEvent(HuoShanEvent.SHARE_PHOTO, params);

        if (isVideo()) {
            // Video shares return early and never reach the wxApi check below, which applies only
            // to picture shares.
            if (scene == 0) {
                // 视频用系统分享发给好友
                WeixinUtils.initShareVideoIntent(this, resultPath, "com.tencent.mm.ui.tools.ShareImgUI");
            } else {
                shareVideoMoments();
            }
            return;
        }
        if (InitUtil.wxApi == null) {
            UIUtils.showToast("您还未安装微信客户端");
            return;
        }
        // The bitmap is decoded on each tap rather than kept in a field.
        Bitmap bitmap = getResultBitmap();
        if (bitmap == null) {
            UIUtils.showToast(getString(R.string.new_save_no_picture));
            return;
        }
        WeixinUtils.sharePicture(InitUtil.wxApi, BitmapUtils.compressImage(bitmap), scene);
    }

    /**
     * 朋友圈只能分享视频链接：先上传（子线程），拿到链接后再分享
     */
    private void shareVideoMoments() {
        // A link from an earlier upload is reused, so only the first moments share of a video
        // uploads it.
        if (friendUrl != null && friendUrl.length() > 0) {
            WeixinUtils.ShareVideoFriend(this, friendUrl);
            return;
        }
        final String videoPath = resultPath;
        // The upload runs off the main thread. The result is posted back so the field write and
        // the share happen on the UI thread.
        new Thread(() -> {
            String url = UploadHelper.uploadVideo(videoPath);
            runOnUiThread(() -> {
                // If the page is closing when the upload returns, nothing is shared and no link is
                // stored.
                if (isFinishing()) {
                    return;
                }
                friendUrl = url;
                WeixinUtils.ShareVideoFriend(NewSaveExhibitionActivity.this, url);
            });
        }).start();
    }

    /**
     * 每次分享时重新读取结果图；读不到时返回 null
     */
    private Bitmap getResultBitmap() {
        if (resultPath == null || resultPath.length() == 0) {
            return null;
        }
        // Same length rule as initView; shorter values are decoded as a local file path.
        if (resultPath.length() > 300) {
            return BitmapUtils.stringToBitmap(resultPath);
        }
        return BitmapFactory.decodeFile(resultPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isVideo() && resultVideo != null && !resultVideo.isPlaying()) {
            resultVideo.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isVideo() && resultVideo != null && resultVideo.isPlaying()) {
            resultVideo.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs for images too, since resultVideo is assigned in initView either way.
        if (resultVideo != null) {
            resultVideo.stopPlayback();
        }
        super.onDestroy();
    }
}
