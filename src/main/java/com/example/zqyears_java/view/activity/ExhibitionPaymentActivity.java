/*
 * Shows a processed result, either a bundled pair of sample drawables (resSrc and resDst) or a
 * stored User record's source and result image or video, and offers a before/after comparison
 * overlay with a draggable divider. Save and share actions pass through a gate: VIP status, a
 * one-time purchase marker in resultPathTwo, sample mode, a consumed repair card or the isTask
 * flag lets them run; otherwise one of three paywalls opens, chosen by remainder. A purchase
 * starts in getWechatBuy, which stores price and productId in preferences and starts payment on a
 * worker thread. On return, onResume calls setBuyData, which polls BuyYesRequest.refreshState with
 * this activity as listener, and onSuccess then updates the stored token, the analytics and the
 * visible buttons. initView must run getCommodityIsShow before any later code reads remainder,
 * because that field picks which paywall every later branch shows or hides.
 */
package com.example.zqyears_java.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.zqyears_java.MainActivity;
import com.example.zqyears_java.R;
import com.example.zqyears_java.apps.InitUtil;
import com.example.zqyears_java.apps.MyApp;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.CustomEvent;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.constans.ParameterEvent;
import com.example.zqyears_java.greendao.bean.User;
import com.example.zqyears_java.greendao.util.DaoUtilsStore;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.AdManager;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.model.bean.PayStatusBean;
import com.example.zqyears_java.model.bean.SubscriptionStyleBuyBean;
import com.example.zqyears_java.network.alipicture.UploadHelper;
import com.example.zqyears_java.utils.BitmapUtils;
import com.example.zqyears_java.utils.DeviceIdUtil;
import com.example.zqyears_java.utils.DownLoadSaveImg;
import com.example.zqyears_java.utils.FileSizeUtil;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.utils.Utils;
import com.example.zqyears_java.utils.WeixinUtils;
import com.example.zqyears_java.view.activity.adapter.CommodityRecyclerAdapter;
import com.example.zqyears_java.view.activity.adapter.PayBannerAdapter;
import com.example.zqyears_java.view.activity.request.BuyYesRequest;
import com.example.zqyears_java.view.activity.request.UseRepairCardRequest;
import com.example.zqyears_java.view.home.view.RadiusImageView;
import com.example.zqyears_java.view.login.ZQLoginActivity;
import com.example.zqyears_java.view.shoppingmall.ShoppingDetailsActivity;
import com.example.zqyears_java.view.widget.dialog.InvitationDialog;
import com.example.zqyears_java.view.widget.dialog.LoadingDialog;
import com.example.zqyears_java.view.widget.dialog.OpenVipSuccessDialogUtil;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 展示页面（循环展示，看视频，个人图片选择支付）
 */
public class ExhibitionPaymentActivity extends BaseActivity implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener, BuyYesRequest.OnSuccessListener {

    @BindView(R.id.picture_layout_show)
    LinearLayout pictureContentLayout;
    @BindView(R.id.exhibition_payment_path)
    RadiusImageView pathImg;
    @BindView(R.id.exhibition_payment_resultPath)
    RadiusImageView resultPathImg;
    @BindView(R.id.exhibition_payment_input_text)
    TextView inputText;
    @BindView(R.id.exhibition_payment_output_text)
    TextView outputText;
    @BindView(R.id.exhibition_payment_operation_text)
    TextView operationText;
    @BindView(R.id.exhibition_payment_top_picture_layout)
    LinearLayout pictureLayout;
    @BindView(R.id.exhibition_payment_max_layout)
    RelativeLayout maxLayout;
    @BindView(R.id.exhibition_payment_bottom_content_btn)
    TextView bottomContentBtn;
    @BindView(R.id.exhibition_payment_adjust_text)
    TextView adjustText;
    @BindView(R.id.exhibition_payment_resolution_text)
    TextView resolutionText;
    @BindView(R.id.exhibition_payment_dehaze_text)
    TextView dehazeText;
    @BindView(R.id.exhibition_payment_resultPath_text)
    TextView resultPathText;
    @BindView(R.id.exhibition_payment_path_text)
    TextView pathText;
    @BindView(R.id.exhibition_payment_video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.title_tv)
    TextView titleText;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.exhibition_payment_video)
    VideoView videoView;
    @BindView(R.id.exhibition_payment_type_text)
    TextView typeText;

    /**
     * This row holds the "mp4, size" label, and initView shows it only when the result is a video.
     */
    @BindView(R.id.video_type_text)
    LinearLayout typeLayout;
    //subscription0
    @BindView(R.id.exhibition_subscription_layout0)
    View subscriptionLayout0;

    /**
     * These views belong to the remainder == 2 paywall. The header shows the blurred result image
     * or the looping result video, and below it are three rows of random "improved" percentages
     * that appear only for images.
     */
    @BindView(R.id.subscription2_top_layout)
    RelativeLayout subscription2ContentLayout;
    @BindView(R.id.exhibition_subscription_top_img)
    ImageView subscription2Image;
    @BindView(R.id.exhibition_subscription2_video)
    VideoView subscription2Video;

    @BindView(R.id.subscription2_content_title)
    TextView subscription2TitleText;
    @BindView(R.id.contrast_improved_layout)
    LinearLayout contrastImprovedLayout;
    @BindView(R.id.quality_improved_layout)
    LinearLayout qualityImprovedLayout;
    @BindView(R.id.color_recovered_layout)
    LinearLayout colorRecoveredLayout;
    @BindView(R.id.contrast_improved_text)
    TextView contrastImprovedText;
    @BindView(R.id.quality_improved_text)
    TextView qualityImprovedText;
    @BindView(R.id.color_recovered_text)
    TextView colorRecoveredText;
    /**
     * This inline paywall panel is used when remainder is 2. The VIP, purchase and payment paths
     * hide it, and a blocked save or share action shows it.
     */
    @BindView(R.id.exhibition_subscription_layout2)
    View subscriptionLayout2;

    /**
     * These views make up the comparison overlay: a source and result image pair over a blurred
     * background with a drag handle, or, for video results, a single looping video.
     */
    @BindView(R.id.contrast_visibility_layout)
    RelativeLayout contrastVisibilityLayout;
    @BindView(R.id.video_visibility_layout)
    RelativeLayout contrastVideoLayout;
    @BindView(R.id.contrast_resultPathLayout)
    RelativeLayout resultPathLayout;
    @BindView(R.id.contrast_pathLayout)
    LinearLayout pathLayout;
    /**
     * The full comparison overlay. While it is visible, the save and share clicks do nothing at
     * all, and onSuccess makes it visible after every non-null payment status.
     */
    @BindView(R.id.contrast_layout)
    View contrastLayout;
    @BindView(R.id.contrast_max_layout)
    RelativeLayout contrastMaxLayout;
    /**
     * This handle is moved by onTouch. setBottomDrag gives it its size and starting position once
     * the container has been laid out.
     */
    @BindView(R.id.contrast_bottomDrag)
    ImageView contrastDrag;
    @BindView(R.id.contrast_path)
    ImageView contrastPathImg;
    @BindView(R.id.contrast_gaussian_blur)
    ImageView gaussianBlurImg;
    @BindView(R.id.contrast_resultPath)
    ImageView contrastResultPathImg;
    @BindView(R.id.contrast_video_view)
    VideoView contrastVideo;
    @BindView(R.id.contrast_bottom_btn)
    Button contrastBottomBtn;
    @BindView(R.id.cvSubscribe)
    CardView cvSubscribe;

    /**
     * The product for the next purchase. refreshDefaultProductId sets it to the first list entry,
     * and adapter clicks overwrite it. getWechatBuy, closeBuyDialog and the one-time check in
     * onSuccess branch on this field rather than on the stored preference.
     */
    private String productIdAfter = "com.example.zqyears_java.Year";
    /**
     * getWechatBuy multiplies this value by 100 and truncates it to an int before paying, so the
     * default 68f becomes 6800. buyFail and onSuccess report it unchanged.
     */
    private float price = 68f; // 默认
    /**
     * Holds -1 when no "_id" extra arrived. initView then falls back to the "_id" preference, and
     * otherwise it persists the id it was given.
     */
    private long id;
    private String path;
    private String resultPath;
    /**
     * The processing type, taken from the record or from the "type" extra. It picks the title text
     * and is attached to every CustomEvent.
     */
    private int type;
    private User user;
    private Intent intent;
    private RecyclerView recyclerView0;
    private RecyclerView recyclerView2;
    private PopupWindow popupWindow;
    private static final String TAG = "Cannot invoke method length() on null object";
    /**
     * The distance between the touch x and the handle's leftMargin at ACTION_DOWN, so that during
     * a move the handle stays at the same offset under the finger.
     */
    private int xDelta;
    /**
     * Screen width in pixels. Only the two image branches of initView set it, so for a video
     * result it stays 0, and onTouch's bounds check (X < 0 - edge) never passes.
     */
    private int width;
    /**
     * OnClick decodes this bitmap again on every click, before its switch runs. saveMethod and the
     * share methods read it, including when getWechatBuy replays an action after a click on a buy
     * button.
     */
    private Bitmap bitmap;
    /**
     * Set while the overlay or a paywall is active. The image and enlarge clicks open the overlay
     * only when it is false, and close buttons and buy clicks reset it.
     */
    private boolean isContrastLayout;
    private ArrayList<Integer> imgList;
    private int isForm;
    /**
     * When true, initView opens no paywall automatically, and the popup's close button shows the
     * invitation dialog instead of finishing the activity.
     */
    private boolean isSeeAdVideo;
    /**
     * Records which action hit the paywall: 1 save, 2 shareWechat1, 3 shareWechat2, 4 the
     * comparison button. The "productId_ad" branch of getWechatBuy replays 1 to 3 directly, and
     * any other value shows the overlay.
     */
    private int isAdSomeFunction;
    /**
     * Makes checkedRepairCardNumber read the card count only once for each activity instance, so a
     * count of zero is never checked again.
     */
    private boolean isCheckedRepairCardNumber;
    /**
     * Once this is true, every gate in OnClick lets the action through. Besides a card being used,
     * the isTask paths and the "productId_ad" purchase branch also set it.
     */
    private boolean isUseRepairCard; // 是否使用了修复卡
    /**
     * Read from the "showCommodity" preference. Branches that test 1 and 2 send any other value to
     * the layout0 panel, while setLogin sends any value other than 0 and 1 to layout2.
     */
    private int remainder; // 0:付费订阅  1:看视频  2:新订阅弹窗
    /**
     * Makes setBottomDrag run only once, since its sizing is done a single time per instance.
     */
    private boolean isDrag;
    /**
     * Updated in onResume by setLogin. Every buy button checks it before it starts a payment.
     */
    private boolean isLogin;
    /**
     * Only onNewIntent sets this; the launcher that takes cancelPayment is the one that supplies
     * it.
     */
    private boolean cancelPayment; // 用户是否取消支付
    /**
     * Sample-mode drawable ids. When neither is -1, no database record is read, every gate lets
     * actions through and the bitmap comes from resDst.
     */
    private int resSrc;
    private int resDst;
    /**
     * Passed with type to HuoShanEvent.getPage to fill the "page" parameter of payment and save
     * events.
     */
    private int fromPage;
    /**
     * Lets actions past the paywall, fixes the saved page to "1024", and makes finish bring
     * MainActivity forward with FLAG_ACTIVITY_CLEAR_TOP.
     */
    private boolean isTask;
    /**
     * Caches the uploaded video address, so that shareWechat2 uploads the result only while this
     * is null or empty.
     */
    private String friendUrl;
    /**
     * Non-empty means this record was bought as a one-time item. setGreenDaoId writes it, and it
     * hides the buy buttons and lets actions through just as VIP does.
     */
    private String resultPathTwo;

    private static final int PICTURE_PROCESS_ISFROM = 1100;
    private static final int PICTURE_HISTORY_ISFROM = 1200;

    /**
     * Launcher with a record id and isForm. The same class has overloads that differ only in the
     * third argument's type (int here, boolean isTask below), so the argument's type picks which
     * extras are sent.
     */
    public static void getClassIntent(Context context, long id, int isForm, boolean isSeeAdVideo, int fromPage) {
        Intent intent = new Intent(context, ExhibitionPaymentActivity.class);
        intent.putExtra("_id", id);
        intent.putExtra("isForm", isForm);
        intent.putExtra("isSeeAdVideo", isSeeAdVideo);
        intent.putExtra("fromPage", fromPage);
        context.startActivity(intent);
    }

    /**
     * Launcher used for task entries. The isTask extra makes the page skip every paywall and
     * return to MainActivity when it finishes.
     */
    public static void getClassIntent( Context context,long id, boolean isTask, boolean isSeeAdVideo,int fromPage) {
        Intent intent = new Intent(context, ExhibitionPaymentActivity.class);
        intent.putExtra("_id", id);
        intent.putExtra("isTask", isTask);
        intent.putExtra("isSeeAdVideo", isSeeAdVideo);
        intent.putExtra("fromPage", fromPage);
        context.startActivity(intent);
    }

    /**
     * Launcher without extras. initView then reads every field as -1 or false and loads the record
     * whose id is stored in the "_id" preference.
     */
    public static void getClassIntent(Context context){
        Intent intent = new Intent(context, ExhibitionPaymentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Launcher for sample mode. Non-(-1) resSrc and resDst make initView load the drawables and
     * skip the database.
     */
    public static void getClassIntent(Context context, int type, int resSrc, int resDst){
        Intent intent = new Intent(context, ExhibitionPaymentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("resSrc",resSrc);
        intent.putExtra("resDst",resDst);
        context.startActivity(intent);
    }

    /**
     * Launcher that only carries cancelPayment. It takes effect through onNewIntent when the
     * intent reaches a running instance.
     */
    public static void getClassIntent(Context c, boolean cancelPayment) {
        Intent i = new Intent(c, ExhibitionPaymentActivity.class);
        i.putExtra("cancelPayment", cancelPayment);
        c.startActivity(i);
    }

    /**
     * Reacts only when AdManager.isShowInvitation is set and the intent says the payment was
     * cancelled. It then logs a failed payment, closes whichever paywall remainder picked, and
     * shows the invitation dialog.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to false, so intents from the other launchers that reach this method do
        // nothing.
        cancelPayment = intent.getBooleanExtra("cancelPayment", false);
        if (AdManager.isShowInvitation) {

            if (cancelPayment) {
                // "productId" is the preference that getWechatBuy writes before paying, so the
                // failure is logged against the product the user actually tried to buy.
                buyFail(RXSPTool.getString(this, "productId"));
                if (remainder == 1) {
                    dismissPopupWindow();
                } else if (remainder == 2) {
                    subscriptionLayout2.setVisibility(View.GONE);
                } else {
                    subscriptionLayout0.setVisibility(View.GONE);
                }

                // Posted with a 500 ms delay, so the invitation dialog anchored on maxLayout
                // appears after the paywall has been dismissed.
                maxLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InvitationDialog.showInvitationDialog(ExhibitionPaymentActivity.this,
                                maxLayout, 2);
                    }
                }, 500);

            }

        }
    }


    @Override
    protected void initView() {
        // Absent extras fall back to -1 or false. The -1 values for resSrc, resDst and _id are
        // what the branches below test.
        intent = getIntent();
        if (intent != null) {
            id = intent.getLongExtra("_id", -1);
            isForm = intent.getIntExtra("isForm", -1);
            isSeeAdVideo = intent.getBooleanExtra("isSeeAdVideo", false);
            type = intent.getIntExtra("type", -1);
            resSrc = intent.getIntExtra("resSrc", -1);
            resDst = intent.getIntExtra("resDst", -1);
            fromPage = intent.getIntExtra("fromPage", -1);
            isTask = intent.getBooleanExtra("isTask", false);
        }
        // Registers this activity with MyApp under a label, so that other code can close it
        // through that registry.
        MyApp.addDestroyActivity(this, "展示页面");
        UIUtils.addTopMargin(mContext, titleLayout);
        titleText.setText(R.string.process_step4);

        recyclerView0 = findViewById(R.id.subscriptionRecycler0);
        recyclerView2 = findViewById(R.id.subscriptionRecycler2);

        // Sample mode: both drawable ids are given, so the views are filled from resources and the
        // database and paywall setup are skipped.
        if (resSrc != -1 && resDst != -1) {
            setAfterTitle(type);
            pictureLayout.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.INVISIBLE);
            typeLayout.setVisibility(View.GONE);
            pictureContentLayout.setVisibility(View.VISIBLE);

            // nextInt(51) returns 0 to 50, so each label reads 150% to 200%, for example 37 gives
            // "187%". The figures do not depend on the image.
            adjustText.setText(150 + new Random().nextInt(51) + "%");
            resolutionText.setText(150 + new Random().nextInt(51) + "%");
            dehazeText.setText(150 + new Random().nextInt(51) + "%");

            // The same drawable fills both the result preview and the overlay's result image, so
            // the two match.
            Glide.with(this).load(resDst).into(resultPathImg);
            Glide.with(this).load(resDst).into(contrastResultPathImg);

            contrastVideoLayout.setVisibility(View.GONE);
            contrastVisibilityLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(resSrc).into(pathImg);
            Glide.with(this).load(resSrc).into(contrastPathImg);

            //高斯图
            Glide.with(this).load(resSrc).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(gaussianBlurImg);

            //输入
            Glide.with(this)
                    .asBitmap()
                    .load(resSrc)
                    .into(new CustomTarget<Bitmap>() {
                        // Glide delivers the bitmap asynchronously, so the label keeps its layout
                        // text until this callback fills in the decoded size.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            inputText.setText(resource.getHeight() + "x" + resource.getWidth() + "px");
                        }

                        // Left empty because the bitmap is used only to read its size and is never
                        // kept by this target.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

            //输出
            Glide.with(this)
                    .asBitmap()
                    .load(resDst)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            outputText.setText(resource.getHeight() + "x" + resource.getWidth() + "px");
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });


            // Screen width in pixels. It sets the starting split of the comparison and the bounds
            // that onTouch uses.
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
            ViewGroup.LayoutParams layoutParams1 = pathLayout.getLayoutParams();
            // Sets the starting width of the source side to half the screen minus 50 px, for
            // example 1080 gives 490 px.
            layoutParams1.width = (width) / 2 - 50;


            // Both watermark helpers post to their image views, so the labels are placed after
            // layout, when getLeft returns real values.
            setBeforeWatermark();
            setAfterWatermark();
        } else {

            // An id of -1 means no id arrived, so the last stored one is reused. A real id is
            // saved so that later launches without extras find it.
            if (id == -1) {
                id = RXSPTool.getLong(this, "_id");
            } else {
                RXSPTool.putLong(this, "_id", id);
            }
            List<User> users = DaoUtilsStore.getInstance()
                    .getUserDaoUtils()
                    .queryByNativeSql("where _id = ?", new String[]{Long.toString(id)});
            // The for loop keeps the last matching row. When no row matches there is no result to
            // show, and the page closes.
            for (User user : users) {
                this.user = user;
                path = user.getPath();
                resultPath = user.getResultPath();
                id = user.get_id();
                // Paths and id are also written to preferences, from which other screens can read
                // the current result.
                RXSPTool.putString(this, "resultPath", resultPath);
                RXSPTool.putString(this, "path", path);
                type = user.getType();
                resultPathTwo = user.getResultPathTwo();

                RXSPTool.putLong(this, "ExhibitionPictureId", id);
                // The bottom and comparison buy buttons stay visible only for a non-VIP user who
                // has not bought this record.
                if (resultPathTwo != null && resultPathTwo.length() > 0) {
                    contrastBottomBtn.setVisibility(View.GONE);
                    bottomContentBtn.setVisibility(View.GONE);
                } else {
                    if (PSUserManager.isVIP(mContext)) {
                        contrastBottomBtn.setVisibility(View.GONE);
                        bottomContentBtn.setVisibility(View.GONE);
                    } else {
                        contrastBottomBtn.setVisibility(View.VISIBLE);
                        bottomContentBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The early return matters because everything below dereferences resultPath.
            if (user == null) {
                finish();
                return;
            }


            // refreshDefaultProductId runs before the lists are built, so the preselected product
            // is the first entry. getCommodityIsShow must come before the video and image setup
            // that follows, since onResume's setLogin uses the remainder it sets.
            refreshDefaultProductId();
            setAfterTitle(type);
            setStyleRecycler();
            getCommodityIsShow();

            // A result counts as a video when ".mp4" appears anywhere in its path.
            if (resultPath.contains(".mp4")) {
                pictureLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                typeLayout.setVisibility(View.VISIBLE);
                pictureContentLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) typeText.getLayoutParams();
                layoutParams1.bottomMargin = 20;
                // Builds a label such as "mp4, 3.2MB" from FileSizeUtil's formatted size of the
                // result file.
                String fileSize = FileSizeUtil.getAutoFileOrFilesSize(resultPath);
                typeText.setText("mp4, " + fileSize);
                videoView.setVideoPath(resultPath);
                videoView.start();

                contrastVideo.setVideoPath(resultPath);
                contrastVideo.start();

                // Installs recovery handlers on both video views, which resize a video too large
                // for its view after an error.
                setVideoViewError();
                // Replays the main video by setting its path again when it completes. The overlay
                // video instead loops through setLooping in its prepared listener.
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        videoView.setVideoPath(resultPath);
                        videoView.start();
                    }
                });
                contrastVideoLayout.setVisibility(View.VISIBLE);
                contrastVisibilityLayout.setVisibility(View.GONE);
                contrastVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.setLooping(true);
                        mediaPlayer.start();
                    }
                });


                Glide.with(this).load(path).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(gaussianBlurImg);
                //输入
                BitmapFactory.Options inOpt = new BitmapFactory.Options();
                // With inJustDecodeBounds, decodeFile reads only the header and fills outWidth and
                // outHeight without allocating pixels, so the call's own return value is not used.
                inOpt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, inOpt);
                int inWidth = inOpt.outHeight;
                int inHeight = inOpt.outWidth;
                inputText.setText(inWidth + "x" + inHeight + "px");
                //输出
                outputText.setText(inWidth + "x" + inHeight + "px");
            } else {
                pictureLayout.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.INVISIBLE);
                typeLayout.setVisibility(View.GONE);
                pictureContentLayout.setVisibility(View.VISIBLE);

                adjustText.setText(150 + new Random().nextInt(51) + "%");
                resolutionText.setText(150 + new Random().nextInt(51) + "%");
                dehazeText.setText(150 + new Random().nextInt(51) + "%");

                // A result longer than 300 characters is treated as an encoded image and turned
                // into a Bitmap by BitmapUtils.stringToBitmap. Anything shorter is loaded as a
                // file path, for example a 40-character path.
                if (resultPath.length() > 300) {
                    Bitmap bitmap1 = BitmapUtils.stringToBitmap(resultPath);
                    Glide.with(this).load(bitmap1).into(resultPathImg);
                    Glide.with(this).load(bitmap1).into(contrastResultPathImg);

                } else {
                    Glide.with(this).load(resultPath).into(resultPathImg);
                    Glide.with(this).load(resultPath).into(contrastResultPathImg);
                }

                contrastVideoLayout.setVisibility(View.GONE);
                contrastVisibilityLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(path).into(pathImg);
                Glide.with(this).load(path).into(contrastPathImg);

                //高斯图
                Glide.with(this).load(path).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(gaussianBlurImg);

                //输入
                BitmapFactory.Options inOpt = new BitmapFactory.Options();
                inOpt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, inOpt);
                int inWidth = inOpt.outHeight;
                int inHeight = inOpt.outWidth;
                inputText.setText(inWidth + "x" + inHeight + "px");

                //输出
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(resultPath, opt);
                // These locals hide the width field. The field is set separately through
                // this.width a few lines below.
                int width = opt.outHeight;
                int height = opt.outWidth;
                outputText.setText(width + "x" + height + "px");

                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                this.width = metrics.widthPixels;
                ViewGroup.LayoutParams layoutParams = pathLayout.getLayoutParams();
                // The same half-screen-minus-50 starting width as in sample mode, so both image
                // modes begin with the divider near the centre.
                layoutParams.width = (this.width) / 2 - 50;

                setBeforeWatermark();
                setAfterWatermark();
            }
        }
        // Registered in every mode. With a video result the field width stays 0, so onTouch
        // ignores every event.
        contrastDrag.setOnTouchListener(this);
    }

    /**
     * A single adapter instance serves both inline paywall lists, so picking a product in either
     * one writes the same productIdAfter and price. Without a treatment list the lists get no
     * adapter.
     */
    private void setStyleRecycler() {
        //推荐
        if (Constant.treatmentList != null && Constant.treatmentList.result != null) {
            recyclerView0.setLayoutManager(new LinearLayoutManager(this));
            recyclerView2.setLayoutManager(new LinearLayoutManager(this));
            CommodityRecyclerAdapter commodityRecyclerAdapter = new CommodityRecyclerAdapter(this, Constant.treatmentList.result);
            recyclerView0.setAdapter(commodityRecyclerAdapter);
            recyclerView2.setAdapter(commodityRecyclerAdapter);
            commodityRecyclerAdapter.setOnClickListener(new CommodityRecyclerAdapter.OnClickListener() {
                @Override
                public void OnClick(int position, String productId, float price) {
                    productIdAfter = productId;
                    ExhibitionPaymentActivity.this.price = price;
                }
            });
        }
    }


    /**
     * 播放出错时停止播放，重新准备后按控件尺寸缩放视频再播放
     */
    private void setVideoViewError() {
        // Returning true marks the error as handled, so VideoView shows no error dialog and no
        // completion callback follows. A too-large video is scaled by the larger ratio, for
        // example 1920x1080 in a 1080x600 view gives ratios 1.78 and 1.8, so 1067x600.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                videoView.stopPlayback();
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        int videoWidth = mp.getVideoWidth();
                        int videoHeight = mp.getVideoHeight();
                        if (videoWidth > videoView.getWidth() || videoHeight > videoView.getHeight()) {
                            // Resize video dimensions if they exceed the VideoView bounds
                            float widthRatio = (float) videoWidth / (float) videoView.getWidth();
                            float heightRatio = (float) videoHeight / (float) videoView.getHeight();
                            float maxRatio = Math.max(widthRatio, heightRatio);
                            int newWidth = (int) Math.ceil((float) videoWidth / maxRatio);
                            int newHeight = (int) Math.ceil((float) videoHeight / maxRatio);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newWidth, newHeight);
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            videoView.setLayoutParams(layoutParams);
                            mp.start();
                        }
                    }
                });
                return true;
            }
        });

        // Same recovery for the overlay video, except that the new layout params have no
        // CENTER_IN_PARENT rule, so the resized view takes RelativeLayout's default position.
        contrastVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                contrastVideo.stopPlayback();
                contrastVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        int videoWidth = mp.getVideoWidth();
                        int videoHeight = mp.getVideoHeight();
                        if (videoWidth > contrastVideo.getWidth() || videoHeight > contrastVideo.getHeight()) {
                            // Resize video dimensions if they exceed the VideoView bounds
                            float widthRatio = (float) videoWidth / (float) contrastVideo.getWidth();
                            float heightRatio = (float) videoHeight / (float) contrastVideo.getHeight();
                            float maxRatio = Math.max(widthRatio, heightRatio);
                            int newWidth = (int) Math.ceil((float) videoWidth / maxRatio);
                            int newHeight = (int) Math.ceil((float) videoHeight / maxRatio);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newWidth, newHeight);
                            contrastVideo.setLayoutParams(layoutParams);
                            mp.start();
                        }
                    }
                });
                return true;
            }
        });
    }

    /**
     * Only index 0 writes the fields, so the result is the first product and its price. With an
     * empty or missing list the defaults ("Year" and 68f) remain.
     */
    public void refreshDefaultProductId() {
        if (Constant.treatmentList != null && Constant.treatmentList.result != null) {
            for (int i = 0; i < Constant.treatmentList.result.size(); i++) {
                SubscriptionStyleBuyBean.Result result = Constant.treatmentList.result.get(i);
                if (i == 0) {
                    productIdAfter = result.productId;
                    price = result.price;
                }
            }
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException on a non-numeric stored value. An empty or
     * missing value selects 1, the video-ad popup.
     */
    private void getCommodityIsShow() {
        String remainderString = RXSPTool.getString(this, "showCommodity");
        if (remainderString != null && remainderString.length() > 0) {
            remainder = Integer.parseInt(remainderString);
        } else {
            // 默认选中看视频
            remainder = 1;
        }
        // Stores the chosen mode as "remainder" for code outside this activity.
        RXSPTool.putInt(this, "remainder", remainder);

        // When the page was reached after watching an ad video, only the show event is sent, and
        // no paywall opens here.
        if (isSeeAdVideo) {
            HuoShanEvent.sendEvent("mall_discount_show", HuoShanEvent.getDefaultParams(this));
        } else {

            // With remainder 0 nothing opens on entry; the layout0 panel appears only when an
            // action is blocked.
            if (remainder == 1) {
                //看视频
                if (PSUserManager.isVIP(mContext)) {
                    HuoShanEvent.sendEvent("mall_discount_show", HuoShanEvent.getDefaultParams(this));
                    dismissPopupWindow();
                } else {
                    if (resultPathTwo != null && resultPathTwo.length() > 0) {
                        HuoShanEvent.sendEvent("mall_discount_show", HuoShanEvent.getDefaultParams(this));
                        dismissPopupWindow();
                    } else {
                        CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_PAGE);
                        // Posted to maxLayout, because PopupWindow.showAtLocation needs the anchor
                        // attached to a window, which is not yet the case while initView runs.
                        maxLayout.post(() -> showSubscription1Dialog());
                    }
                }

            } else if (remainder == 2) {
                //新订阅页面
                if (resultPath.contains(".mp4")) {
                    subscription2Image.setVisibility(View.GONE);
                    subscription2Video.setVisibility(View.VISIBLE);
                    subscription2Video.setVideoPath(resultPath);
                    subscription2Video.start();

                    subscription2Video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.setLooping(true);
                            mediaPlayer.start();
                        }
                    });

                    contrastImprovedLayout.setVisibility(View.GONE);
                    qualityImprovedLayout.setVisibility(View.GONE);
                    colorRecoveredLayout.setVisibility(View.GONE);
                    subscription2TitleText.setVisibility(View.GONE);
                } else {
                    subscription2Image.setVisibility(View.VISIBLE);
                    subscription2Video.setVisibility(View.GONE);

                    Glide.with(this).load(resultPath).apply(RequestOptions.bitmapTransform(new BlurTransformation(25))).into(subscription2Image);

                    contrastImprovedLayout.setVisibility(View.VISIBLE);
                    qualityImprovedLayout.setVisibility(View.VISIBLE);
                    colorRecoveredLayout.setVisibility(View.VISIBLE);
                    subscription2TitleText.setVisibility(View.VISIBLE);

                    contrastImprovedText.setText(String.format(getString(R.string.对比度提高), ((150 + new Random().nextInt(51))) + ""));
                    qualityImprovedText.setText(String.format(getString(R.string.质量提高), ((150 + new Random().nextInt(51))) + ""));
                    colorRecoveredText.setText(String.format(getString(R.string.颜色恢复), ((150 + new Random().nextInt(51))) + ""));
                }

                // Shown only to non-VIP users without a one-time purchase of this record, and the
                // paywall event is sent only in that case.
                if (PSUserManager.isVIP(mContext)) {
                    subscriptionLayout2.setVisibility(View.GONE);
                } else {
                    if (resultPathTwo != null && resultPathTwo.length() > 0) {
                        subscriptionLayout2.setVisibility(View.GONE);
                    } else {
                        CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_PAGE);
                        subscriptionLayout2.setVisibility(View.VISIBLE);
                    }
                }

                // Posted so that the container has its laid-out size. The blurred image is made
                // 100 px larger in each dimension, for example 1000x600 becomes 1100x700.
                subscription2ContentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        int subscription2ContentLayoutHeight = subscription2ContentLayout.getHeight();
                        int subscription2ContentLayoutWidth = subscription2ContentLayout.getWidth();

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) subscription2Image.getLayoutParams();

                        layoutParams.width = subscription2ContentLayoutWidth + 100;
                        layoutParams.height = subscription2ContentLayoutHeight + 100;
                        subscription2Image.setLayoutParams(layoutParams);
                    }
                });


            }
        }
    }

    /**
     * The count is read only on the first call. When it is positive, isUseRepairCard is set at
     * once, before the request returns and without waiting for its result, and the callback is
     * empty.
     */
    public void checkedRepairCardNumber() {
        if (!isCheckedRepairCardNumber) {
            isCheckedRepairCardNumber = true;
            int repairCardNumber = PSUserManager.getRepairNum(mContext);
            if (repairCardNumber > 0) {
                isUseRepairCard = true;
                //使用修复卡
                UseRepairCardRequest.useRepairCard(mContext, bean -> {
                });
            }
        }
    }

    /**
     * Sends "payment_ad" with the page and remainder as its type (only 0, 1 and 2 set a type). The
     * popup is built on the first call and reused afterwards, so its listeners and adapters are
     * created once.
     */
    private void showSubscription1Dialog() {
        Bundle params = HuoShanEvent.getDefaultParams(mContext);
        String page = HuoShanEvent.getPage(fromPage, type);
        params.putString("page", page);
        if (remainder == 0) {
            params.putString("type", "0");
        } else if (remainder == 1) {
            params.putString("type", "1");
        } else if (remainder == 2) {
            params.putString("type", "2");
        }
        HuoShanEvent.sendEvent("payment_ad", params);

        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.exhibition_subscription_layout1, null, false);
            BannerViewPager viewpager = view.findViewById(R.id.subscription1Viewpager);
            RecyclerView subscription1Recycler1 = view.findViewById(R.id.subscriptionRecycler1);


            NestedScrollView dialogLayout = view.findViewById(R.id.activity_subscription1_after_dialog_layout);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogLayout.getLayoutParams();
            // The scroll area takes 7/8 of the screen height plus the status bar, for example
            // (2000 + 80) / 8 * 7 = 1820 px.
            layoutParams.height = (int) ((Constant.SCREEN_HEIGHT + Constant.getStatusBarHeight(this)) / 8 * 7);
            dialogLayout.setLayoutParams(layoutParams);


            View close = view.findViewById(R.id.subscription1_popup_close);
            // Close dismisses the popup and logs the cancel. Without isSeeAdVideo the activity
            // finishes. With it, the invitation dialog appears only when AdManager allows it, and
            // otherwise the page stays open.
            close.setOnClickListener(v -> {
                isContrastLayout = false;
                popupWindow.dismiss();
                closeBuyDialog();

                if (isSeeAdVideo) {
                    if (AdManager.isShowInvitation) {
                        InvitationDialog.showInvitationDialog(ExhibitionPaymentActivity.this,
                                maxLayout, 1);
                    }
                }else {
                    finish();
                }

            });

            View buy = view.findViewById(R.id.subscription1_popup_buy_btn);
            // Records "subscriptionAfter" as the buy origin. A null IP address ends the click
            // without any message, and a user who is not logged in is sent to the login screen
            // instead of paying.
            buy.setOnClickListener(v -> {
                RXSPTool.putString(this, "buyIsFrom", "subscriptionAfter");
                isContrastLayout = false;
                if (DeviceIdUtil.getIPAddress() == null) return;
                if (isLogin) {
                    getWechatBuy(productIdAfter);
                } else {
                    UIUtils.showToast(getString(R.string.purchase_after_logging_in));
                    ZQLoginActivity.getClassIntent(ExhibitionPaymentActivity.this);
                }
            });


            //推荐
            if (Constant.treatmentList != null && Constant.treatmentList.result != null) {
                // The popup's list has its own adapter instance, but its clicks write the same
                // productIdAfter and price fields as the inline lists.
                subscription1Recycler1.setLayoutManager(new LinearLayoutManager(this));
                CommodityRecyclerAdapter commodityRecyclerAdapter = new CommodityRecyclerAdapter(this, Constant.treatmentList.result);
                subscription1Recycler1.setAdapter(commodityRecyclerAdapter);
                commodityRecyclerAdapter.setOnClickListener(new CommodityRecyclerAdapter.OnClickListener() {
                    @Override
                    public void OnClick(int position, String productId, float price) {
                        productIdAfter = productId;
                        ExhibitionPaymentActivity.this.price = price;
                    }
                });
            }

            //订阅1弹窗banner搭配recycler
            getAdapterData();

            PayBannerAdapter dialogCenterAdapter = new PayBannerAdapter(mContext);
            viewpager.setAdapter(dialogCenterAdapter);
            viewpager.setIndicatorVisibility(View.GONE);
            viewpager.setLifecycleRegistry(getLifecycle());
            viewpager.setPageMargin(UIUtils.dip2Px(10));
            // Auto-scrolls every 2000 ms with a 500 ms page animation. A 55 dp reveal width lets
            // the neighbouring pages show at the sides.
            viewpager.setInterval(2000);
            viewpager.setScrollDuration(500);
            viewpager.setRevealWidth(UIUtils.dip2Px(55));
            viewpager.setPageStyle(0, 0.8f);
            viewpager.removeDefaultPageTransformer();
            // Uses imgList, which getAdapterData has just filled with the four banner drawables.
            viewpager.create(imgList);

            // The popup fills the window and is not focusable, so the activity keeps receiving key
            // events while it is shown.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.take_photo_anim);

            popupWindow.setOutsideTouchable(true);
            // With clipping disabled the popup may extend over the status bar, which matches the
            // height above that includes the status bar.
            popupWindow.setClippingEnabled(false);
            popupWindow.setFocusable(false);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Stops the banner's auto-scroll whenever the popup is dismissed.
                    viewpager.stopLoop();
                }
            });

        }
        // showAtLocation needs an anchor view, so a null maxLayout means the popup is not shown.
        if (maxLayout != null) {
            popupWindow.showAtLocation(maxLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Runs on every exit path, including return, closing a paywall and failed payment sync. It
     * always sends "mall_discount_click" with result "0". Task launches also bring MainActivity
     * forward with FLAG_ACTIVITY_CLEAR_TOP.
     */
    @Override
    public void finish() {
        super.finish();
        if (isTask){
            Intent intent = new Intent(ExhibitionPaymentActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        Bundle b = HuoShanEvent.getDefaultParams(this);
        b.putString("result","0");
        HuoShanEvent.sendEvent("mall_discount_click",b);
    }

    /**
     * Builds a new list each time it is called. Its four drawables feed the popup banner.
     */
    public void getAdapterData() {
        imgList = new ArrayList<>();
        imgList.add(R.mipmap.subscription_recycler_icon1);
        imgList.add(R.mipmap.subscription_recycler_icon2);
        imgList.add(R.mipmap.subscription_recycler_icon3);
        imgList.add(R.mipmap.subscription_recycler_icon4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still shown, so its window is not left attached to a destroyed
        // activity.
        dismissPopupWindow();
    }

    private void dismissPopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Posted so that getLeft reflects the laid-out position. The label's left margin is a third of
     * the image's left offset, so a left of 60 px gives 20 px, and its top margin is 15 dp.
     */
    private void setBeforeWatermark() {
        if (pathImg != null) {
            pathImg.post(new Runnable() {
                @Override
                public void run() {
                    int pathImgLeft = pathImg.getLeft();           //获取图片左边位置
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) pathText.getLayoutParams();

                    int topMargin15 = UIUtils.dip2Px(15);
                    layoutParams2.leftMargin = pathImgLeft / 3;
                    layoutParams2.topMargin = topMargin15;
                    pathText.setLayoutParams(layoutParams2);
                }
            });
        }
    }

    /**
     * Same placement for the result image's label: one third of that image's left offset, and 15
     * dp from the top.
     */
    private void setAfterWatermark() {
        if (resultPathImg != null) {
            resultPathImg.post(new Runnable() {
                @Override
                public void run() {
                    int resultPathImgLeft = resultPathImg.getLeft();           //获取图片左边位置
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) resultPathText.getLayoutParams();

                    int topMargin15 = UIUtils.dip2Px(15);
                    layoutParams2.leftMargin = resultPathImgLeft / 3;
                    layoutParams2.topMargin = topMargin15;
                    resultPathText.setLayoutParams(layoutParams2);
                }
            });
        }
    }

    @OnClick({R.id.exhibition_payment_bottom_layout,
            R.id.exhibition_payment_share_wechat1,
            R.id.exhibition_payment_share_wechat2,
            R.id.exhibition_payment_share_save,
            R.id.exhibition_payment_enlarge_video_img,
            R.id.subscription0_popup_buy_btn, R.id.subscription0_popup_close, R.id.subscription2_popup_close, R.id.subscription2_popup_buy_btn, R.id.contrast_close, R.id.contrast_bottom_btn, R.id.exhibition_payment_path, R.id.exhibition_payment_resultPath,
            R.id.printingBtn, R.id.return_img
    })
    public void OnClick(View view) {
        // Decodes the shared bitmap before the switch, whatever was clicked. For a video result
        // decodeFile returns null, and the video save and share paths do not read the bitmap.
        if (resSrc != -1 && resDst != -1) {
            bitmap = BitmapFactory.decodeResource(this.getApplication().getResources(), resDst);
        } else {
            if (resultPath != null) {
                if (resultPath.length() > 300) {
                    bitmap = BitmapUtils.stringToBitmap(resultPath);
                } else {
                    bitmap = BitmapFactory.decodeFile(resultPath);
                }
            }
        }
        // VIP status is read once per click, and every case below uses that value.
        boolean isVip = PSUserManager.isVIP(mContext);
        switch (view.getId()) {

            case R.id.contrast_close:
                isContrastLayout = false;
                contrastLayout.setVisibility(View.GONE);
                break;

            // The three preview and enlarge clicks open the overlay only once while
            // isContrastLayout is true. The drag layout is set up only for images, on the first
            // opening.
            case R.id.exhibition_payment_enlarge_video_img:
            case R.id.exhibition_payment_path:
            case R.id.exhibition_payment_resultPath:
                if (!isContrastLayout) {
                    isContrastLayout = true;
                    contrastLayout.setVisibility(View.VISIBLE);
                    if (contrastVideoLayout.getVisibility() != View.VISIBLE) {
                        if (!isDrag) {
                            isDrag = true;
                            setBottomDrag();
                        }
                    }

                    setContrastImageBG();


                    // Hides the comparison buy button for a one-time purchase, VIP, sample mode, a
                    // used repair card or a task. The task path also sets isUseRepairCard, so
                    // later actions skip the gate.
                    if (resultPathTwo != null && resultPathTwo.length() > 0) {
                        contrastBottomBtn.setVisibility(View.GONE);
                    } else {
                        if (isVip) {
                            contrastBottomBtn.setVisibility(View.GONE);
                        } else {

                            if (resSrc != -1 && resDst != -1) {
                                contrastBottomBtn.setVisibility(View.GONE);
                            } else {
                                if (isUseRepairCard) {
                                    contrastBottomBtn.setVisibility(View.GONE);
                                } else {

                                    if (isTask){
                                        contrastBottomBtn.setVisibility(View.GONE);
                                        isUseRepairCard = true;
                                    }else {
                                        contrastBottomBtn.setVisibility(View.VISIBLE);
                                    }

                                }
                            }
                        }
                    }
                }
                break;
            // Tries a repair card first. Without one, the overlay is hidden, isAdSomeFunction
            // becomes 4 so that an ad purchase reopens the overlay, and the paywall chosen by
            // remainder opens.
            case R.id.contrast_bottom_btn:
                checkedRepairCardNumber();
                if (isUseRepairCard) {
                    //使用修复卡
                    contrastBottomBtn.setVisibility(View.GONE);
                } else {
                    contrastLayout.setVisibility(View.GONE);
                    isAdSomeFunction = 4;
                    isContrastLayout = true;

                    CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_PAGE);
                    if (remainder == 1) {
                        maxLayout.post(() -> showSubscription1Dialog());
                    } else if (remainder == 2) {
                        subscriptionLayout2.setVisibility(View.VISIBLE);
                    } else {
                        subscriptionLayout0.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Opens SubscriptionActivity only while the bottom button is visible and no paywall
            // panel or overlay is showing.
            case R.id.exhibition_payment_bottom_layout:
                if (bottomContentBtn.getVisibility() == View.VISIBLE) {
                    if (subscriptionLayout0.getVisibility() == View.GONE) {
                        if (subscriptionLayout2.getVisibility() == View.GONE) {
                            if (contrastLayout.getVisibility() == View.GONE) {
                                SubscriptionActivity.getClassIntent(this);
                            }
                        }
                    }
                }
                break;
            // Gate order: overlay hidden, then VIP, one-time purchase, sample mode, repair card
            // and task. For example, a non-VIP user holding two cards taps save,
            // checkedRepairCardNumber sets isUseRepairCard, and the save runs. A later tap passes
            // on that flag without reading the count again.
            case R.id.exhibition_payment_share_save:
                if (contrastLayout.getVisibility() != View.VISIBLE) {
                    if (isVip) {
                        saveMethod();
                    } else {
                        if (resultPathTwo != null && resultPathTwo.length() > 0) {
                            saveMethod();
                        } else {
                            if (resSrc != -1 && resDst != -1) {
                                saveMethod();
                            } else {
                                checkedRepairCardNumber();
                                if (isUseRepairCard) {
                                    //使用修复卡
                                    saveMethod();
                                } else {

                                    if (isTask){
                                        saveMethod();
                                        isUseRepairCard = true;
                                    }else {
                                        contrastLayout.setVisibility(View.GONE);
                                        isContrastLayout = true;
                                        // Marks save as the pending action, so that the
                                        // "productId_ad" branch of getWechatBuy calls saveMethod
                                        // after the paywall closes.
                                        isAdSomeFunction = 1;

                                        CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_PAGE);
                                        if (remainder == 1) {
                                            maxLayout.post(() -> showSubscription1Dialog());
                                        } else if (remainder == 2) {
                                            subscriptionLayout2.setVisibility(View.VISIBLE);
                                        } else {
                                            subscriptionLayout0.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // The same gate as save, with pending action 2, so that an ad purchase replays
            // shareWechat1.
            case R.id.exhibition_payment_share_wechat1:
                if (contrastLayout.getVisibility() != View.VISIBLE) {
                    if (isVip) {
                        shareWechat1();
                    } else {
                        if (resultPathTwo != null && resultPathTwo.length() > 0) {
                            shareWechat1();
                        } else {
                            if (resSrc != -1 && resDst != -1) {
                                shareWechat1();
                            } else {
                                checkedRepairCardNumber();
                                if (isUseRepairCard) {
                                    //使用修复卡
                                    shareWechat1();
                                } else {

                                    if (isTask){
                                        shareWechat1();
                                        isUseRepairCard = true;
                                    }else {
                                        contrastLayout.setVisibility(View.GONE);
                                        isContrastLayout = true;
                                        isAdSomeFunction = 2;

                                        CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_PAGE);
                                        if (remainder == 1) {
                                            maxLayout.post(() -> showSubscription1Dialog());
                                        } else if (remainder == 2) {
                                            subscriptionLayout2.setVisibility(View.VISIBLE);
                                        } else {
                                            subscriptionLayout0.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // The same gate again, with pending action 3, so that an ad purchase replays
            // shareWechat2.
            case R.id.exhibition_payment_share_wechat2:
                if (contrastLayout.getVisibility() != View.VISIBLE) {
                    if (isVip) {
                        shareWechat2();
                    } else {
                        if (resultPathTwo != null && resultPathTwo.length() > 0) {
                            shareWechat2();
                        } else {
                            if (resSrc != -1 && resDst != -1) {
                                shareWechat2();
                            } else {
                                checkedRepairCardNumber();
                                if (isUseRepairCard) {
                                    //使用修复卡
                                    shareWechat2();
                                } else {
                                    if (isTask){
                                        shareWechat2();
                                        isUseRepairCard = true;
                                    }else {
                                        contrastLayout.setVisibility(View.GONE);
                                        isContrastLayout = true;
                                        isAdSomeFunction = 3;
                                        CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_PAGE);
                                        if (remainder == 1) {
                                            maxLayout.post(() -> showSubscription1Dialog());
                                        } else if (remainder == 2) {
                                            subscriptionLayout2.setVisibility(View.VISIBLE);
                                        } else {
                                            subscriptionLayout0.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                break;
            // Both closes log the cancel, but only the layout0 close keeps the page open and
            // clears isContrastLayout; the layout2 close finishes the activity.
            case R.id.subscription0_popup_close:
            case R.id.subscription2_popup_close:
                //订阅关闭弹窗
                if (view.getId() == R.id.subscription0_popup_close) {
                    closeBuyDialog();
                    subscriptionLayout0.setVisibility(View.GONE);
                    isContrastLayout = false;
                } else {
                    closeBuyDialog();
                    finish();
                }
                break;
            case R.id.subscription0_popup_buy_btn:
            case R.id.subscription2_popup_buy_btn:
                //订阅支付
                RXSPTool.putString(this, "buyIsFrom", "subscriptionAfter");
                isContrastLayout = false;
                // A null IP address returns from OnClick without feedback, after buyIsFrom has
                // already been written.
                if (DeviceIdUtil.getIPAddress() == null) return;
                if (isLogin) {
                    getWechatBuy(productIdAfter);
                } else {
                    //未登录跳转登录页
                    UIUtils.showToast(getString(R.string.purchase_after_logging_in));
                    ZQLoginActivity.getClassIntent(this);
                }
                break;
            // Sends "mall_discount_click" with result "1" and opens the shopping details for the
            // fixed id shown. It does not finish this page, so finish's result "0" event is not
            // sent here.
            case R.id.printingBtn:
                Bundle b = HuoShanEvent.getDefaultParams(this);
                b.putString("result","1");
                HuoShanEvent.sendEvent("mall_discount_click",b);
                ShoppingDetailsActivity.getClassIntent(this, "1181012",1);
                break;
            case R.id.return_img:
                finish();
                break;
            default:
                break;
        }

    }


    /**
     * Sends "share_photo" with type "1". Images go through WeixinUtils.sharePicture with last
     * argument 0, and videos go through an explicit share intent with the result path.
     */
    public void shareWechat1() {
        Bundle params = HuoShanEvent.getDefaultParams(mContext);
        params.putString("type", "1");
        HuoShanEvent.sendEvent("share_photo", params);
        if (resSrc != -1 && resDst != -1) {
            // compressImage works on the bitmap that OnClick decoded from resDst just before this
            // call.
            WeixinUtils.sharePicture(InitUtil.wxApi, BitmapUtils.compressImage(bitmap), 0);
        } else {
            if (resultPath.contains(".mp4")) {
                //分享视频
                WeixinUtils.initShareVideoIntent(this, resultPath, "com.tencent.mm.ui.tools.ShareImgUI");
            } else {
                WeixinUtils.sharePicture(InitUtil.wxApi, BitmapUtils.compressImage(bitmap), 0);
            }
        }
    }

    /**
     * Differs from shareWechat1 in the last sharePicture argument (1) and in video handling, which
     * shares an uploaded address instead of the file.
     */
    public void shareWechat2() {
        Bundle params = HuoShanEvent.getDefaultParams(mContext);
        params.putString("type", "2");
        HuoShanEvent.sendEvent("share_photo", params);
        if (resSrc != -1 && resDst != -1) {
            WeixinUtils.sharePicture(InitUtil.wxApi, BitmapUtils.compressImage(bitmap), 1);
        } else {
            if (resultPath.contains(".mp4")) {
                //分享视频
                if (friendUrl == null || friendUrl.length() == 0) {
                    // The upload happens only while friendUrl is null or empty, so a null or empty
                    // result leads to another upload on the next share.
                    friendUrl = UploadHelper.uploadVideo(resultPath);
                }
                WeixinUtils.ShareVideoFriend(this, friendUrl);
            } else {
                WeixinUtils.sharePicture(InitUtil.wxApi, BitmapUtils.compressImage(bitmap), 1);
            }
        }
    }

    /**
     * The event page is "1024" for task launches and otherwise comes from HuoShanEvent.getPage.
     * Images are saved from the decoded bitmap and videos by copying the file path.
     */
    public void saveMethod() {
        String page;
        if (isTask){
            page = "1024";
        } else {
            page = HuoShanEvent.getPage(fromPage, type);
        }
        Bundle params = HuoShanEvent.getDefaultParams(mContext);
        params.putString("page", page);
        HuoShanEvent.sendEvent("save_photo", params);
        if (resSrc != -1 && resDst != -1) {
            DownLoadSaveImg.downBitmapImg(this, bitmap);
        } else {
            if (resultPath.contains(".mp4")) {
                // The boolean from saveVideoToSystemAlbum picks the toast: the "_yes" string when
                // true, the "_no" string otherwise.
                boolean b = DownLoadSaveImg.saveVideoToSystemAlbum(resultPath, this);
                if (b) {
                    UIUtils.showToast(getString(R.string.Failed_to_save_video_yes));
                } else {
                    UIUtils.showToast(getString(R.string.Failed_to_save_video_no));
                }
            } else {
                DownLoadSaveImg.downBitmapImg(this, bitmap);
            }
        }

    }


    public void getWechatBuy(String productId) {
        // Casting truncates toward zero, so 68f becomes 6800, and a float product just below a
        // whole number loses that last unit.
        int priceInteger = (int) (price * 100);

        // Price and product are saved before paying, because onSuccess, buyFail and onNewIntent
        // read them back from preferences after payment returns.
        RXSPTool.putFloat(this, "price", price);
        RXSPTool.putString(this, "productId", productId);

        Bundle params = HuoShanEvent.getDefaultParams(mContext);
        String page = HuoShanEvent.getPage(fromPage, type);
        params.putString("page", page);


        //根据产品id发送不同事件ID
        String str;
        // The branches test the productIdAfter field, not the parameter; every shown caller passes
        // that same field.
        if ("com.example.zqyears_java.Year".equals(productIdAfter)) {
            // 一年会员 类型4
            params.putString("type", "4");
            str = "包年会员充值";
            CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_YEAR_START);
        } else if ("com.example.zqyears_java.Month".equals(productIdAfter)) {
            // 一个月会员 类型3
            params.putString("type", "3");
            str = "包月会员充值";
            CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_MONTH_START);
        } else if ("com.example.zqyears_java.Week".equals(productIdAfter)) {
            // 一周会员 类型2
            params.putString("type", "2");
            str = "包周会员充值";
            CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_WEEK_START);
        } else if ("productId_ad".equals(productIdAfter)) {
            //看视频 类型6
            params.putString("type", "6");
            CustomEvent.sendEvent(type, CustomEvent.EventType.AD_START);
            contrastBottomBtn.setVisibility(View.GONE);
            if (remainder == 1) {
                dismissPopupWindow();
            } else if (remainder == 2) {
                subscriptionLayout2.setVisibility(View.GONE);
            } else {
                subscriptionLayout0.setVisibility(View.GONE);
            }
            // 点击看视频直接使用了修复卡
            isUseRepairCard = true;


            if (isAdSomeFunction == 1) {
                saveMethod();
            } else if (isAdSomeFunction == 2) {
                shareWechat1();
            } else if (isAdSomeFunction == 3) {
                shareWechat2();
            } else {
                contrastBottomBtn.setVisibility(View.GONE);
                contrastLayout.setVisibility(View.VISIBLE);
                if (!isDrag) {
                    isDrag = true;
                    setBottomDrag();
                }
                setContrastImageBG();
            }
            return;
        } else {
            // 一次性消费 类型1
            params.putString("type", "1");
            str = "单次处理照片充值";
            CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_ONE_TIME_START);
        }

        params.putString("result", "1");
        HuoShanEvent.sendEvent("payment_start", params);
        String finalStr = str;
        // WeixinUtils.wxPay runs on a new plain thread, so any code it calls that touches views
        // would have to post back to the main thread itself.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WeixinUtils.wxPay(ExhibitionPaymentActivity.this, priceInteger, finalStr);
            }
        }).start();
    }

    /**
     * Writes the one-time marker to each stored row with this id and mirrors it into
     * resultPathTwo, so the gates pass at once. If no row matches, nothing changes.
     */
    public void setGreenDaoId(long id) {
        List<User> users = DaoUtilsStore.getInstance()
                .getUserDaoUtils()
                .queryByNativeSql("where _id = ?", new String[]{Long.toString(id)});
        for (User user : users) {
            user.setResultPathTwo("已购买单次");
            resultPathTwo = user.getResultPathTwo();
            DaoUtilsStore.getInstance().getUserDaoUtils().update(user);
        }
    }

    /**
     * Touches within 40 dp of either screen edge are ignored but still consumed. For example, with
     * a handle leftMargin of 400 and a press at X = 500, xDelta is 100, and moving to 600 sets
     * leftMargin to 500 and pathLayout's width to 500 plus half the handle width.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int X = (int) event.getRawX();

        int edge = Utils.dp2px(this, 40);

        if (X > edge && X < width - edge) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    xDelta = X - lParams.leftMargin;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    ViewGroup.LayoutParams layoutParams1 = pathLayout.getLayoutParams();
                    layoutParams1.width = (X - xDelta) + contrastDrag.getWidth() / 2;
                    layoutParams.leftMargin = X - xDelta;
                    // A negative right margin of 50 px lets the handle's box reach past the
                    // parent's right edge, so RelativeLayout does not squeeze it near that edge.
                    layoutParams.rightMargin = 0 - 50;
                    v.setLayoutParams(layoutParams);
                    break;
            }
        }
        // Returning true for every event keeps the MOVE stream coming to the handle after
        // ACTION_DOWN.
        return true;
    }

    @Override
    public void onGlobalLayout() {

    }

    /**
     * Restarts both video views whenever the video layout is visible, since playback may have
     * stopped while the activity was paused. It then checks pending payments before refreshing the
     * login state and buttons.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoLayout.getVisibility() == View.VISIBLE) {
            videoView.setVideoPath(resultPath);
            videoView.start();
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoView.setVideoPath(resultPath);
                    videoView.start();
                }
            });

            contrastVideo.setVideoPath(resultPath);
            contrastVideo.start();
            contrastVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoView.setVideoPath(resultPath);
                    videoView.start();
                }
            });
        }
        setBuyData();
        setLogin();
    }

    /**
     * Nothing changes when the token is empty. VIP status or a one-time purchase hides the buttons
     * and the paywall for the current remainder, and here any value other than 0 and 1 hides
     * layout2.
     */
    private void setLogin() {
        isLogin = PSUserManager.isLogin(mContext);
        String token = PSUserManager.getToken(mContext);
        if (token.length() > 0) {
            if (PSUserManager.isVIP(mContext)) {
                //vip
                // 付费订阅页
                if (remainder == 0) {
                    subscriptionLayout0.setVisibility(View.GONE);
                    // 看视频
                } else if (remainder == 1) {
                    dismissPopupWindow();
                    //新订阅
                } else {
                    subscriptionLayout2.setVisibility(View.GONE);
                }
                contrastBottomBtn.setVisibility(View.GONE);
                bottomContentBtn.setVisibility(View.GONE);
            } else {
                if (resultPathTwo != null && resultPathTwo.length() > 0) {
                    contrastBottomBtn.setVisibility(View.GONE);
                    bottomContentBtn.setVisibility(View.GONE);
                    if (remainder == 0) {
                        subscriptionLayout0.setVisibility(View.GONE);
                    } else if (remainder == 1) {
                        dismissPopupWindow();
                    } else {
                        subscriptionLayout2.setVisibility(View.GONE);
                    }
                } else {
                    // Without VIP or a purchase, a used repair card hides only the comparison
                    // button, and the bottom button keeps its current visibility.
                    if (isUseRepairCard) {
                        contrastBottomBtn.setVisibility(View.GONE);
                    } else {
                          contrastBottomBtn.setVisibility(View.VISIBLE);
                          bottomContentBtn.setVisibility(View.VISIBLE);
                    }

                }
            }

        }
    }

    /**
     * A stored orderId means a payment has just returned. It is cleared before polling, so a later
     * onResume does not poll again. The request count is reset to 1, and refreshState reports to
     * onSuccess with outTradeNo.
     */
    public void setBuyData() {
        String orderId = RXSPTool.getString(this, "orderId");
        String WeXinOpenid = RXSPTool.getString(this, "WeXinOpenid");
        String outTradeNo = RXSPTool.getString(this, "outTradeNo");
        String productId = RXSPTool.getString(this, "productId");
        String token = PSUserManager.getToken(mContext);

        if (orderId != null && orderId.length() > 0) {
            RXSPTool.putString(this, "orderId", null);
            LoadingDialog.getInstance().show(this, "数据刷新，请稍后");


            long FirstDayTime = RXSPTool.getLong(this, "FirstDayTime");
            long nowTime = System.currentTimeMillis();
            RXSPTool.putInt(this, "buyRequestCount", 1);
            BuyYesRequest.refreshState(this, outTradeNo, this);
        }
    }

    /**
     * Posted so that the container has been measured. The blurred background is made 100 px larger
     * than the container in each dimension, for example 1080x1600 becomes 1180x1700.
     */
    public void setContrastImageBG() {
        contrastMaxLayout.post(new Runnable() {
            @Override
            public void run() {
                int contrastMaxLayoutHeight = contrastMaxLayout.getHeight();
                int contrastMaxLayoutWidth = contrastMaxLayout.getWidth();

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gaussianBlurImg.getLayoutParams();

                layoutParams.width = contrastMaxLayoutWidth + 100;
                layoutParams.height = contrastMaxLayoutHeight + 100;
                gaussianBlurImg.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Posted so that the container size is known. Both comparison images are stretched to the
     * container width so they overlap exactly, and the drag handle is then sized and placed.
     */
    public void setBottomDrag() {

        contrastMaxLayout.post(new Runnable() {

            public void run() {
                int contrastMaxLayoutHeight = contrastMaxLayout.getHeight();
                int contrastMaxLayoutWidth = contrastMaxLayout.getWidth();

                ViewGroup.LayoutParams layoutParams1 = contrastResultPathImg.getLayoutParams();
                layoutParams1.width = contrastMaxLayoutWidth;
                contrastResultPathImg.setLayoutParams(layoutParams1);
                ViewGroup.LayoutParams layoutParams2 = contrastPathImg.getLayoutParams();
                layoutParams2.width = contrastMaxLayoutWidth;
                contrastPathImg.setLayoutParams(layoutParams2);
                Loger.d("TAG", "onGlobalLayout: " + contrastMaxLayoutWidth);

                int leftTopMargin = UIUtils.dip2Px(50);

                // The handle sits 50 dp plus its own current height above the container's bottom
                // edge.
                int topMargin = contrastMaxLayoutHeight - contrastDrag.getHeight() - leftTopMargin;
                int bottomDragWidth = 0;

                // Containers up to 750 px use a quarter of the width, wider ones a third. For
                // example, 1080 px gives 360, and px2dp at density 3 gives 120, which is passed
                // straight to LayoutParams as the size.
                if (contrastMaxLayoutWidth <= 750) {
                    bottomDragWidth = Utils.px2dp(ExhibitionPaymentActivity.this, contrastMaxLayoutWidth / 4);
                } else {
                    bottomDragWidth = Utils.px2dp(ExhibitionPaymentActivity.this, contrastMaxLayoutWidth / 3);
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bottomDragWidth, bottomDragWidth);
                // The left margin centres the handle on the screen by its current width, then
                // shifts it 60 px further left, for example 1080 / 2 - 60 - 60 = 420.
                layoutParams.setMargins(width / 2 - contrastDrag.getWidth() / 2 - 60, topMargin, 0, 0);
                contrastDrag.setLayoutParams(layoutParams);

                contrastDrag.getViewTreeObserver().removeOnGlobalLayoutListener(ExhibitionPaymentActivity.this);
            }
        });
    }

    /**
     * Turns the processing type into the label shown above the results.
     */
    private void setAfterTitle(int type) {
        operationText.setText(Constant.getProcessTypeString(mContext, type));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_exhibition_payment;
    }

    @Override
    protected IPresenter initPresenter() {
        // Returns null because this screen uses no presenter and calls its request helpers
        // directly.
        return null;
    }

    @Override
    protected void initData() {

    }


    /**
     * Values are read back from preferences that getWechatBuy wrote. A non-null status always
     * sends the success analytics and opens the overlay, and its code decides whether the token
     * and VIP state are stored.
     */
    @Override
    public void onSuccess(PayStatusBean payStatusBean) {
        String orderId = RXSPTool.getString(this, "orderId");
        String WeXinOpenid = RXSPTool.getString(this, "WeXinOpenid");
        String outTradeNo = RXSPTool.getString(this, "outTradeNo");
        String productId = RXSPTool.getString(this, "productId");
        String token = PSUserManager.getToken(mContext);
        if (payStatusBean != null) {
            Bundle params = HuoShanEvent.getDefaultParams(mContext);
            String page = HuoShanEvent.getPage(fromPage, type);
            params.putString("page", page);

            CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_SUCCESS);

            if (productId.equals("com.example.zqyears_java.Year")) { // 一年会员
                params.putString("type", "4");
                CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_YEAR_SUCCESS);
            } else if (productId.equals("com.example.zqyears_java.Month")) {// 一月会员
                params.putString("type", "3");
                CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_MONTH_SUCCESS);
            } else if (productId.equals("com.example.zqyears_java.Week")) {// 一周会员
                params.putString("type", "2");
                CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_WEEK_SUCCESS);
            } else if (productId.equals("com.example.zqyears_java.Disposable")) {// 一次性消费
                params.putString("type", "1");
                CustomEvent.sendEvent(type, CustomEvent.EventType.PAY_ONE_TIME_SUCCESS);
            } else {
                params.putString("type", "5");
            }
            params.putString("result", "1");
            params.putString("pay_show", String.valueOf(price));
            params.putString("pay_real", String.valueOf(price));
            HuoShanEvent.sendEvent("payment_result", params);
            LoadingDialog.getInstance().dismiss();
            PayStatusBean.Result result = payStatusBean.result;
            Integer code = payStatusBean.code;
            // Only code 200 updates the stored token and VIP flag, and a vip of "1" also stores
            // the end time and shows the success dialog. Codes -2008, -2009 and any other value
            // take the same failure path.
            if (code == 200) {//200    会员支付成功
                RXSPTool.putString(this, "token", result.token);
                RXSPTool.putString(this, "vip", result.vip);
                if (result.vip.equals("1")) {
                    RXSPTool.putString(this, "endTime", result.deadTime);
                    ParameterEvent.getEventParameter("Member_Tips");

                    OpenVipSuccessDialogUtil.show(this);
                }
            } else if (code == -2008) {
                Toast.makeText(mContext, "会员购买失败", Toast.LENGTH_SHORT).show();
                buyFail(productId);
            } else if (code == -2009) {
                Toast.makeText(mContext, "会员购买失败", Toast.LENGTH_SHORT).show();
                buyFail(productId);
            } else {
                Toast.makeText(mContext, "会员购买失败", Toast.LENGTH_SHORT).show();
                buyFail(productId);
            }

            // The one-time marker depends on the productIdAfter field, so the record is marked
            // only when the current selection is still "Disposable".
            if (code == 200 && "com.example.zqyears_java.Disposable".equals(productIdAfter)) {
                setGreenDaoId(id);
            }

            if (PSUserManager.isVIP(mContext)) {
                bottomContentBtn.setVisibility(View.GONE);
                contrastBottomBtn.setVisibility(View.GONE);
                if (remainder == 1) {
                    dismissPopupWindow();
                } else if (remainder == 2) {
                    subscriptionLayout2.setVisibility(View.GONE);
                } else {
                    subscriptionLayout0.setVisibility(View.GONE);
                }
            } else {
                if (resultPathTwo != null && resultPathTwo.length() > 0) {
                    contrastBottomBtn.setVisibility(View.GONE);
                    bottomContentBtn.setVisibility(View.GONE);
                    if (remainder == 1) {
                        dismissPopupWindow();
                    } else if (remainder == 2) {
                        subscriptionLayout2.setVisibility(View.GONE);
                    } else {
                        subscriptionLayout0.setVisibility(View.GONE);
                    }
                } else {
                    contrastBottomBtn.setVisibility(View.VISIBLE);
                    bottomContentBtn.setVisibility(View.VISIBLE);
                }

            }
            // The overlay opens in every non-null case, failed codes included. The drag layout is
            // set up only once and only when the comparison shows images.
            isContrastLayout = true;
            contrastLayout.setVisibility(View.VISIBLE);
            if (contrastVideoLayout.getVisibility() != View.VISIBLE) {
                if (!isDrag) {
                    isDrag = true;
                    setBottomDrag();
                }
            }
            setContrastImageBG();
        } else {
            buyFail(productId);
            // Only a count above 5 gives up. It shows a toast, resets the count, reports the
            // failure with the record id for one-time items (-1L otherwise) and finishes.
            int buyRequestCount = RXSPTool.getInt(this, "buyRequestCount");
            if (buyRequestCount > 5) {
                Toast.makeText(mContext, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                RXSPTool.putInt(mContext, "buyRequestCount", 0);
                if (productId.equals("com.example.zqyears_java.Disposable")) {
                    BuyYesRequest.addBuyFail(token, productId, outTradeNo, WeXinOpenid, user.get_id());
                } else {
                    BuyYesRequest.addBuyFail(token, productId, outTradeNo, WeXinOpenid, -1L);
                }
                LoadingDialog.getInstance().dismiss();
                finish();
            }

        }
    }

    //付费失败事件埋点
    public void buyFail(String productId) {
        Bundle params = HuoShanEvent.getDefaultParams(mContext);
        String page = HuoShanEvent.getPage(fromPage, type);
        params.putString("page", page);
        // 按照产品ID类型发送不同的事件ID
        if (productId.equals("com.example.zqyears_java.Year")) { // 一年会员
            params.putString("type", "4");
        } else if (productId.equals("com.example.zqyears_java.Month")) {// 一月会员
            params.putString("type", "3");
        } else if (productId.equals("com.example.zqyears_java.Week")) {// 一周会员
            params.putString("type", "2");
        } else if (productId.equals("com.example.zqyears_java.Disposable")) {// 一次性消费
            params.putString("type", "1");
        } else {
            params.putString("type", "5");
        }
        params.putString("result", "0");
        params.putString("pay_show", String.valueOf(price));
        params.putString("pay_real", String.valueOf(price));// 真实价格
        HuoShanEvent.sendEvent("payment_result", params);
    }


    //关闭弹窗事件埋点
    public void closeBuyDialog() {
        Bundle params = HuoShanEvent.getDefaultParams(mContext);
        String page = HuoShanEvent.getPage(fromPage, type);
        params.putString("page", page);

        if ("com.example.zqyears_java.Year".equals(productIdAfter)) {
            // 一年会员 类型4
            params.putString("type", "4");
        } else if ("com.example.zqyears_java.Month".equals(productIdAfter)) {
            // 一个月会员 类型3
            params.putString("type", "3");
        } else if ("com.example.zqyears_java.Week".equals(productIdAfter)) {
            // 一周会员 类型2
            params.putString("type", "2");
        } else if ("productId_ad".equals(productIdAfter)) {
            params.putString("type", "6");
        } else {
            // 一次性消费 类型1
            params.putString("type", "1");
        }
        // 0无购买，取消按钮
        params.putString("result", "0");
        HuoShanEvent.sendEvent("payment_start", params);

    }


}
