/*
 * Shows an introduction for one photo feature, chosen by the type extra, and lets the user pick a
 * photo to start that feature. initView reads type, subType and fromPage from the launching
 * Intent, then setVideoView and setTextViewStr choose the demo and texts by type. Type 13 shows a
 * before/after image comparison with a divider dragged through onTouch, and every other type plays
 * a muted looping video from a raw resource. A picked photo's path goes on to
 * FunctionSelectActivity with the three values, while the free button passes the same values to
 * FreeSelectActivity.
 */
package com.example.zqyears_java.view.home.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.utils.BitmapUtils;
import com.example.zqyears_java.utils.GlideEngine;
import com.example.zqyears_java.utils.PhotoSelectStyleUtils;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.utils.Utils;
import com.example.zqyears_java.view.fragment.IVideoView;
import com.example.zqyears_java.view.home.activity.free.FreeSelectActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class FunctionIntroductionActivity extends BaseActivity implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "FunctionIntroductionAct";
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.videoView)
    IVideoView videoView;
    @BindView(R.id.freeTv)
    TextView freeTv;
    @BindView(R.id.contrast_visibility_layout)
    RelativeLayout contrastVisibilityLayout;
    //底部滑动块
    private ImageView contrastDrag;
    //整个要滑动的大布局
    private RelativeLayout contrastMaxLayout;
    //第一张图片
    @BindView(R.id.contrast_pathLayout)
    LinearLayout pathLayout;
    @BindView(R.id.contrast_path)
    ImageView contrastPathImg;
    @BindView(R.id.contrast_path_text)
    TextView pathText;
    @BindView(R.id.contrast_resultPathLayout)
    RelativeLayout resultPathLayout;
    @BindView(R.id.contrast_resultPath)
    ImageView contrastResultPathImg;
    @BindView(R.id.contrast_gaussian_blur)
    ImageView gaussianBlurImg;
    /**
     * Pixel offset between the finger's raw x and the slider's left margin. ACTION_DOWN records it
     * and ACTION_MOVE keeps it, so the slider does not jump to the finger.
     */
    private int xDelta;
    private Uri videoUri;
    private int type;
    private int subType;
    private int fromPage;
    @BindView(R.id.layoutContent3)
    LinearLayout layoutContent3;
    @BindView(R.id.tvContent1)
    TextView tvContent1;
    @BindView(R.id.tvContent2)
    TextView tvContent2;
    @BindView(R.id.tvContent3)
    TextView tvContent3;

    /**
     * initView reads these extras back under the same three keys, so renaming a key here means
     * renaming it there too.
     */
    public static void getClassIntent(Context context, int type, int subType, int fromPage) {
        Intent intent = new Intent(context, FunctionIntroductionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("subType", subType);
        intent.putExtra("fromPage", fromPage);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_function_introduction;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Missing extras fall back to -1, -1 and 0. Type -1 gets the final else branches, which
        // are the dynamic-photo video and texts, and the free button is hidden.
        type = intent.getIntExtra("type", -1);
        subType = intent.getIntExtra("subType", -1);
        fromPage = intent.getIntExtra("fromPage", 0);
        // These two views are looked up by hand and must be assigned before setVideoView runs.
        // Every branch there sets contrastMaxLayout's visibility, and the type 13 branch also
        // attaches the touch listener and posts layout work on them.
        contrastDrag = findViewById(R.id.contrast_bottomDrag);
        contrastMaxLayout = findViewById(R.id.contrast_max_layout);
        setVideoView();
        setTextViewStr();
        // Type 23 has no branch of its own in setVideoView or setTextViewStr, so it shows the
        // dynamic-photo demo with this button visible.
        if (type == 13 || type == 23) {
            freeTv.setVisibility(View.VISIBLE);
        } else {
            freeTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGlobalLayout() {
    }


    public void setBottomDrag() {
        // Posting defers the work until after layout, when the views report measured sizes.
        // Example: with SCREEN_WIDTH 1080, a 100 px slider, a 1600 px layout and 80dp converted to
        // 240 px, pathLayout gets width 216. The slider's x is then 216 - 50 = 166, which centres
        // it on the 216 px line, and its y is 1600 - 100 - 240 = 1260.
        contrastMaxLayout.post(() -> {
            if (contrastMaxLayout == null || contrastDrag == null) return;
            int y = contrastMaxLayout.getHeight() - contrastDrag.getHeight() - UIUtils.dip2Px(80);
            int x = (int) ((Constant.SCREEN_WIDTH) * 0.2f) - (contrastDrag.getWidth() / 2);
            pathLayout.getLayoutParams().width = (int) ((Constant.SCREEN_WIDTH) * 0.2f);
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) contrastDrag.getLayoutParams());
            layoutParams.setMargins(x, y, 0, 0);
            contrastDrag.setLayoutParams(layoutParams);
            contrastDrag.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        });
    }

    @OnClick({R.id.return_img, R.id.freeTv, R.id.selectPhotoTv})
    public void OnClick(View view) {
        // freeTv finishes this screen after starting FreeSelectActivity, so Back does not return
        // here. selectPhotoTv leaves this screen open under whatever it starts.
        switch (view.getId()) {
            case R.id.return_img:
                finish();
                break;
            case R.id.freeTv:
                FreeSelectActivity.getClassIntent(this, type, subType, fromPage);
                finish();
                break;
            case R.id.selectPhotoTv:
                openAlbum();
                break;
        }
    }

    private void openAlbum() {
        // Single selection with direct return ends picking on the first tap, so onResult gets one
        // item.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(PhotoSelectStyleUtils.createStyle(this))
                .isDirectReturnSingle(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The picked item's path is parsed as a Uri and resolved to a path string.
                        // That path goes on to FunctionSelectActivity with type, subType, fromPage
                        // and -1L, and the event is sent after that screen is requested.
                        LocalMedia localMedia = result.get(0);
                        Uri uri = Uri.parse(localMedia.getPath());
                        String path = BitmapUtils.getPathFromUri(mActivity, uri);
                        FunctionSelectActivity.getClassIntent(FunctionIntroductionActivity.this, path, type, subType, fromPage, -1L);
                        HuoShanEvent.sendEvent_CUTTING_PHOTO(mContext, "1", type, fromPage, false);
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(mContext, "取消选择", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    public void setTextViewStr() {
        if (type == 13) {//图片修复
            titleTv.setText(getText(R.string.photo_repair));
            layoutContent3.setVisibility(View.VISIBLE);
            tvTitle.setText(getText(R.string.模糊破损照片高清修复));
            tvContent1.setText(getText(R.string.适用于修复照片斑驳痕迹模糊问题));
            tvContent2.setText(getText(R.string.图像降噪通过AI智能识别清理噪点突出重要细节));
            tvContent3.setText(getText(R.string.提升照片清晰度色彩丰富度));
        } else if (type == 29) {//变老变年轻
            titleTv.setText(getText(R.string.变老变年轻));
            layoutContent3.setVisibility(View.GONE);
            tvTitle.setText(getText(R.string.一键穿越时光随意变换年龄));
            tvContent1.setText(getText(R.string.适用于单张人脸照片));
            tvContent2.setText(getText(R.string.通过大量案例进行机器学习使用算法精准预测));
        } else if (type == 30) {//卡通头像
            titleTv.setText(getText(R.string.卡通头像));
            layoutContent3.setVisibility(View.VISIBLE);
            tvTitle.setText(getText(R.string.将照片制作成卡通效果));
            tvContent1.setText(getText(R.string.使用正脸五官轮廓清晰的照片制作效果更佳));
            tvContent2.setText(getText(R.string.AI智能生成图片专属的卡通图像));
            tvContent3.setText(getText(R.string.提供五种卡通效果日漫迪尼尼3D卡通天使恶魔));
        } else {//动态照片
            titleTv.setText(getText(R.string.动态照片));
            layoutContent3.setVisibility(View.VISIBLE);
            tvTitle.setText(getText(R.string.静态照片变动态生成短视频));
            tvContent1.setText(getText(R.string.需使用正脸照片避免出现多个人脸影响动态效果));
            tvContent2.setText(getText(R.string.高质量的照片制作效果更佳));
            tvContent3.setText(getText(R.string.生成的短视频可以保存到相册));
        }
    }


    public void setVideoView() {
        if (type == 13) {//图片修复
            videoView.setVisibility(View.GONE);
            //选中imgView显示
            contrastMaxLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.guide_one_before).into(contrastPathImg);
            Glide.with(this).load(R.mipmap.guide_one_after).into(contrastResultPathImg);
            contrastDrag.setOnTouchListener(this::onTouch);
            setBottomDrag();
            // After the result image is laid out, the before image gets the same width and height
            // so the two pictures line up. pathText is pulled left by a negative margin of width
            // minus 40 px; for example, a 1000 px wide image gives leftMargin -960.
            contrastResultPathImg.post(() -> {
                int width = contrastResultPathImg.getWidth();
                int height = contrastResultPathImg.getHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contrastPathImg.getLayoutParams();
                params.width = width;
                params.height = height;
                contrastPathImg.setLayoutParams(params);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pathText.getLayoutParams();
                layoutParams.leftMargin = -(width - 40);
                pathText.setLayoutParams(layoutParams);
            });
            // Type 13 returns before the video setup, so videoUri stays null and the video is never
            // started.
            return;
        } else if (type == 29) {//变老变年轻
            videoView.setVisibility(View.VISIBLE);
            contrastMaxLayout.setVisibility(View.GONE);
            // An android.resource URI of the form package/resource-id plays the clip straight from
            // res/raw by its numeric id.
            videoUri = Uri.parse("android.resource://" + UIUtils.getPackageName() + "/" + R.raw.function_intro_older_younger);
        } else if (type == 30) {//卡通头像
            videoView.setVisibility(View.VISIBLE);
            contrastMaxLayout.setVisibility(View.GONE);
            videoUri = Uri.parse("android.resource://" + UIUtils.getPackageName() + "/" + R.raw.function_intro_cartoon);
        } else {//动态照片
            videoView.setVisibility(View.VISIBLE);
            contrastMaxLayout.setVisibility(View.GONE);
            videoUri = Uri.parse("android.resource://" + UIUtils.getPackageName() + "/" + R.raw.function_intro_dynamic);
        }

        // Playback is requested at once. onPrepared then starts the player again, turns on looping
        // and sets both volume channels to 0.
        videoView.setVideoURI(videoUri);
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                // 设置播放重复
                mp.setLooping(true);
                // 设置静音，不需要声音
                mp.setVolume(0, 0);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.setVideoURI(videoUri);
                videoView.start();
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Raw x is in screen pixels, the same unit as SCREEN_WIDTH. Touches within 40dp of either
        // edge are consumed without moving anything, which keeps the slider on screen; with width
        // 1080 and 40 px per 40dp times 3, only 120 < X < 960 is accepted.
        final int X = (int) event.getRawX();
        final int distance = Utils.dp2px(this, 40);
        if (X <= distance || X >= Constant.SCREEN_WIDTH - distance) return true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A DOWN that lands in an edge zone is ignored above. In that case xDelta keeps
                // its previous value, which is 0 at first, for the following moves.
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                xDelta = X - lParams.leftMargin;
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // The before section ends at the slider's centre. Example: a margin of 166 and a
                // DOWN at X = 200 give xDelta 34, and moving to X = 500 then sets leftMargin to
                // 466 and pathLayout's width to 466 + 50 = 516.
                pathLayout.getLayoutParams().width = X - xDelta + contrastDrag.getWidth() / 2;
                layoutParams.leftMargin = X - xDelta;
                layoutParams.rightMargin = -50;
                view.setLayoutParams(layoutParams);
                break;
        }
        // Returning true claims the gesture, so the slider keeps receiving the MOVE events that
        // follow DOWN.
        return true;
    }
}
