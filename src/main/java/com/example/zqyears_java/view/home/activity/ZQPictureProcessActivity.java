/*
 * Runs the screen shown while a photo is processed, with three modes picked from the launch
 * extras. With a non-empty path, VIP users get a blurred backdrop, a scripted 50-second progress
 * text and a started GetPictureService. Non-VIP users with a path get a short fake progress
 * animation that ends in a subscription offer. Without a path, a 4-second demo built from resource
 * ids hands over to FreeExhibitionActivity. The finished result arrives as an EventBus
 * ProcessImageEvent, which may wait on a background thread polling shared flags before the stored
 * User record is loaded and NewExhibitionActivity opens. A payment event sent from the in-screen
 * offer dialogs can switch a non-VIP session into real processing.
 */
package com.example.zqyears_java.view.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zqyears_java.MainActivity;
import com.example.zqyears_java.R;
import com.example.zqyears_java.apps.MyApp;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.chuanshanjia.TTAdvManagerControl;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.eventbus.AppEvent;
import com.example.zqyears_java.eventbus.ProcessImageEvent;
import com.example.zqyears_java.greendao.bean.User;
import com.example.zqyears_java.greendao.util.DaoManager;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.LotteryManager;
import com.example.zqyears_java.manager.PSEquipmentInfoManager;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.manager.RequestManager;
import com.example.zqyears_java.model.bean.LoginBean;
import com.example.zqyears_java.model.bean.PayStatusBean;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.AliPayUtils;
import com.example.zqyears_java.utils.AnimationUtils;
import com.example.zqyears_java.utils.BitmapUtils;
import com.example.zqyears_java.utils.DeviceIdUtil;
import com.example.zqyears_java.utils.DeviceInfoUtils;
import com.example.zqyears_java.utils.FastBlurUtil;
import com.example.zqyears_java.utils.GetEquipmentInfoBean;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.NumberUtils;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;
import com.example.zqyears_java.utils.SignUtils;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.view.activity.NewExhibitionActivity;
import com.example.zqyears_java.view.activity.SubscriptionActivity;
import com.example.zqyears_java.view.activity.request.BuyYesRequest;
import com.example.zqyears_java.view.home.activity.free.FreeExhibitionActivity;
import com.example.zqyears_java.view.home.view.RadiusImageView;
import com.example.zqyears_java.view.service.GetPictureService;
import com.example.zqyears_java.view.widget.HorizontalProgressView;
import com.example.zqyears_java.view.widget.dialog.LoadingDialog;
import com.example.zqyears_java.view.widget.dialog.MemberDiscountsDialog;
import com.example.zqyears_java.view.widget.dialog.MemberSignContractDialog;
import com.example.zqyears_java.view.widget.dialog.MultiplePayFutureDialog;
import com.example.zqyears_java.view.widget.dialog.PictureProcessReturnDialog;
import com.example.zqyears_java.view.widget.dialog.RefundSuccessfulDialog;
import com.example.zqyears_java.wxapi.WXPayEvents;
import com.lxj.xpopup.XPopup;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ThreadLocalRandom;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout comes from getLayout and there is no presenter, so all state lives in the fields
 * below and is shared between main-thread callbacks, timers and the background polling threads
 * started in onMessageEvent.
 */
public class ZQPictureProcessActivity extends BaseActivity {
    private static final String TAG = "ZQPictureProcessActivity";
    /**
     * Passed to NewExhibitionActivity as the source marker on the VIP result path in
     * onImageProcessed.
     */
    public static final int PICTURE_PROCESS_ISFROM = 1100;
    /**
     * onActivityResult reacts only to this request code; any other code is ignored here.
     */
    private static final int REQUEST_CODE_FOR_VIP_MEMBER = 1010;
    /**
     * Delay in milliseconds before updateLogic opens the subscription screen on its own.
     */
    private static final int DELAY_TIME_LAYOUT_MESSAGE = 2000;

    /**
     * A non-empty value selects real processing; null or empty selects demo mode driven by resSrc
     * and resDst.
     */
    private String path;
    /**
     * Blur with radius 75, built on a worker thread in updateLogic; returnDialogShow shows the
     * return dialog only once this is non-null.
     */
    private Bitmap fastBlur;
    /**
     * Demo-mode drawable ids; -1 when the launch intent did not carry them.
     */
    private int resSrc;
    private int resDst;
    /**
     * Business id from the launch intent, -1 when absent, forwarded unchanged to
     * GetPictureService.
     */
    private long id;
    /**
     * When true, onImageProcessed does not open the result screen, so a result arriving after the
     * user leaves is dropped.
     */
    private boolean backHome;
    /**
     * While true, the non-VIP polling loop in onMessageEvent keeps holding back the result.
     */
    private boolean isVipDialogShowing;
    private boolean isDailyTask;// 是否是每日一题
    private long noVipCountDown;

    private String adUnitId;
    private FrameLayout mFeedContainer;
    /**
     * Set in onDestroy and read by processAdShow and the polling loops, where it ends the wait for
     * a result.
     */
    private boolean isAdVideoComplete;
    /**
     * Forwarded to NewExhibitionActivity with the result.
     */
    private boolean isAdVideoSuccess;
    /**
     * When true, seeAd leaves needSeeAd unchanged.
     */
    private boolean isClickVip;
    private boolean isAdPayTime;// 如果是计时器中触发未获取广告，isAdPayTime 置为 true
    /**
     * Chooses which timer cancelTimer stops: processTimer for real processing, showTimer for the
     * demo.
     */
    private boolean isRealProcess; //是否真实处理
    private boolean canProcess = false;
    /**
     * Whole seconds left on processAdShow, updated each tick.
     */
    private long processAdTime;
    private boolean isBlackWhite;
    @BindView(R.id.process_history_layout)
    RelativeLayout historyLayout;
    @BindView(R.id.picture_process_text_layout)
    LinearLayout textLayout;
    @BindView(R.id.activity_picture_process_btn)
    Button processBtn;
    @BindView(R.id.activity_picture_process_img)
    RadiusImageView imageView;
    @BindView(R.id.picture_process_bg_icon)
    ImageView pictureProcessImgBg;
    @BindView(R.id.process_image_bg)
    ImageView processImgBg;
    @BindView(R.id.process_fail_layout)
    RelativeLayout failLayout;
    @BindView(R.id.returnImg)
    ImageView returnImg;
    @BindView(R.id.llNoVipButtons)
    LinearLayout llNoVipButtons;
    @BindView(R.id.picture_process_text)
    TextView processText;
    @BindView(R.id.process_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.llSeeAd)
    RelativeLayout llSeeAd;
    @BindView(R.id.tvAdHint)
    TextView tvAdHint;
    @BindView(R.id.tvAccelerate)
    TextView tvAccelerate;
    @BindView(R.id.processLayout)
    RelativeLayout processLayout;

    @BindView(R.id.cl_nonmember)
    ConstraintLayout clNonmember;
    @BindView(R.id.svga_nonmember)
    SVGAImageView svgaNonmember;
    @BindView(R.id.tv_nonmember_progress_title)
    TextView tvNonmemberProgressTitle;
    @BindView(R.id.tv_nonmember_progress_content)
    TextView tvNonmemberProgressContent;
    @BindView(R.id.hp_nonmember)
    HorizontalProgressView hpNonmember;
    @BindView(R.id.btn_nonmember)
    FrameLayout btnNonmember;
    @BindView(R.id.svga_nonmember_button)
    SVGAImageView svgaNonmemberButton;
    @BindView(R.id.iv_nonmember_image)
    ImageView ivNonmemberImage;
    @BindView(R.id.iv_open_membership)
    ImageView ivOpenMembership;

    /**
     * Selects the waiting branch in onMessageEvent; initView forces it true for non-VIP real
     * processing whatever the intent said.
     */
    private boolean needSeeAd;
    /**
     * Cleared when the user taps the subscribe button, so the delayed auto-open from updateLogic
     * does nothing.
     */
    private boolean isDelay = true;
    /**
     * Whole seconds left on processTimer; the polling loops in onMessageEvent read it from another
     * thread and treat non-zero as still counting.
     */
    private long countDownTime;
    private int type;
    private int typeCount;
    private int subType;
    private int fromPage;
    private Animation animation;
    private int noVipBtnAnimation;
    /**
     * True while the fake progress animation runs; back key, return image and subscribe button are
     * ignored until updateLogic clears it.
     */
    private boolean isNoVipAnimation = true;
    private String userValType;
    int signStatus;
    /**
     * Marks which offer dialog started a payment (7 for the sign dialog, 8 for the discount
     * dialog); a WXPayEvents only triggers setBuyData for these values.
     */
    private int startPlayType;

    private MemberDiscountsDialog memberDiscountsDialog;
    private MemberSignContractDialog memberSignContractDialog;

    /**
     * Eight-second countdown with one-second ticks; on finish a non-VIP user whose ad has not
     * completed is sent through seeAd with isAdPayTime marked.
     */
    public CountDownTimer processAdShow = new CountDownTimer(8 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so a tick at 7999 ms stores 7.
            processAdTime = millisUntilFinished / 1000;
        }

        @Override
        public void onFinish() {
            if (!PSUserManager.isVIP(ZQPictureProcessActivity.this)) {
                // onDestroy sets this flag, so a finish after the screen is gone does nothing
                // more.
                if (isAdVideoComplete) return;

                isClickVip = false;
                isAdPayTime = true;
                seeAd();
            }
        }
    };

    /**
     * Demo-mode launch: it carries resource ids but no path, so initView takes the demo branch.
     */
    public static void getClassIntent(
            Context mContext,
            int reSrc, int resDst, int type, int subType, int moveSelect) {
        Intent intent = new Intent(mContext, ZQPictureProcessActivity.class);
        intent.putExtra("resSrc", reSrc);
        intent.putExtra("resDst", resDst);
        intent.putExtra("type", type);
        intent.putExtra("subType", subType);
        intent.putExtra("moveSelect", moveSelect);
        mContext.startActivity(intent);
    }

    /**
     * Real-processing launch carrying isBlackWhite and typeCount; startService forwards
     * isBlackWhite only for type 13 and substitutes typeCount for type when type is 30.
     */
    public static void getClassIntent(Context mContext, boolean isBlackWhite, String path,
                                      int type, int subType, int fromPage, long businessId, int typeCount) {
        Intent intent = new Intent(mContext, ZQPictureProcessActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        intent.putExtra("subType", subType);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("id", businessId);
        intent.putExtra("isBlackWhite", isBlackWhite);
        intent.putExtra("typeCount", typeCount);
        mContext.startActivity(intent);
    }

    /**
     * Leaves isBlackWhite and typeCount out, so initView reads false and -1 for them.
     */
    public static void getClassIntent(Context context, String path, int type, int subType, int fromPage, long businessId) {
        Intent intent = new Intent(context, ZQPictureProcessActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        intent.putExtra("subType", subType);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("id", businessId);
        context.startActivity(intent);
    }

    /**
     * Same launch with isDailyTask defaulting to false.
     */
    public static void getClassIntent(Context context, String path, int type, int subType, int fromPage, boolean needSeeAd) {
        getClassIntent(context, path, type, subType, fromPage, needSeeAd, false);
    }

    /**
     * needSeeAd from this overload only matters for VIP users, since initView sets it true for
     * every non-VIP launch with a path.
     */
    public static void getClassIntent(Context context, String path, int type, int subType,
                                      int fromPage, boolean needSeeAd, boolean isDailyTask) {
        Intent intent = new Intent(context, ZQPictureProcessActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        intent.putExtra("subType", subType);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("needSeeAd", needSeeAd);
        intent.putExtra("isDailyTask", isDailyTask);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_picture_process;

    }

    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter initPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected void initView() {
        // Sign status cached in preferences; refunds and getUserInfo rewrite it.
        signStatus =  RXSPTool.getInt(mContext, "signStatus");
        mFeedContainer = findViewById(R.id.feed_container);
        backHome = false;
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        // Absent extras fall back to -1 (or 0 for fromPage, false for booleans), which later
        // checks such as resSrc != -1 rely on.
        resSrc = intent.getIntExtra("resSrc", -1);
        resDst = intent.getIntExtra("resDst", -1);
        type = intent.getIntExtra("type", -1);
        subType = intent.getIntExtra("subType", -1);
        fromPage = intent.getIntExtra("fromPage", 0);
        Log.e("TAG", "initView:  == frome == " + type);
        needSeeAd = intent.getBooleanExtra("needSeeAd", false);
        isDailyTask = intent.getBooleanExtra("isDailyTask", false);
        isBlackWhite = intent.getBooleanExtra("isBlackWhite", false);
        id = intent.getLongExtra("id", -1);
        typeCount = intent.getIntExtra("typeCount", -1);
        userValType = RXSPTool.getString(this, "userValType");
        // Any non-empty path means the photo is really processed, whether or not the user is VIP.
        if (path != null && path.length() > 0) {
            isRealProcess = true;
            HuoShanEvent.sendEvent_PROCESSING_PHOTO(mContext, type, fromPage, isDailyTask);
            // VIP users start at once: preview, blurred backdrop, the 50-second scripted progress
            // and the service run all begin together; onActivityResult and setBuyData repeat this
            // same sequence and must stay in step with it.
            if (PSUserManager.isVIP(this)) {
                processLayout.setVisibility(View.VISIBLE);
                pictureProcessImgBg.setVisibility(View.VISIBLE);
                clNonmember.setVisibility(View.GONE);
                Glide.with(this).load(path).into(imageView);
                WeakDataHolder.setPath(path);
                RXSPTool.putString(this, "path", path);
                // The photo is decoded scaled to the screen size, then blurred with radius 35
                // purely for the backdrop.
                Bitmap bitmap = FastBlurUtil.doBlur(BitmapUtils.decodeBitmapFromFilePath(path, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT), 35, false);
                Glide.with(this).load(bitmap).into(processImgBg);
                processTimer.start();
                startService();
            } else {
                // Non-VIP users see only the fake progress; no service is started on this path.
                initFakeProgress();
            }
        } else {
            // Demo mode: the preview and backdrop come from the resSrc drawable, and showTimer
            // drives progress then hands over to FreeExhibitionActivity.
            isRealProcess = false;
            Glide.with(this).load(resSrc).into(imageView);
            Bitmap bitmap = FastBlurUtil.doBlur(BitmapUtils.decodeBitmapFromRes(mContext, resSrc, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT), 35, false);
            Glide.with(this).load(bitmap).into(processImgBg);
            showTimer.start();
        }
        // Styling of the accelerate label, progress drawable and text colour depends only on VIP
        // state, for all three modes.
        if (PSUserManager.isVIP(mContext)) {
            tvAccelerate.setVisibility(View.VISIBLE);
            tvAccelerate.setTextColor(getResources().getColor(R.color.process_vip_color));
            llNoVipButtons.setVisibility(View.GONE);
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.process_view_vip, null));
            processText.setTextColor(getResources().getColor(R.color.process_vip_color));
        } else {
            tvAccelerate.setVisibility(View.GONE);
            tvAccelerate.setTextColor(getResources().getColor(R.color.black));
            // Demo launches carry both ids, which hides the non-VIP buttons.
            if (resSrc != -1 && resDst != -1) {
                llNoVipButtons.setVisibility(View.GONE);
            }
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.process_view_no_vip, null));
            processText.setTextColor(getResources().getColor(R.color.black));
            // Non-VIP real processing shows the ad hint and forces needSeeAd, so a result in
            // onMessageEvent goes through the waiting branch; seeAd runs again 2000 ms later.
            if (path != null && path.length() > 0) {
                tvAdHint.setVisibility(View.VISIBLE);
                setAdHintText();
                needSeeAd = true;
                llNoVipButtons.postDelayed(this::seeAd, 2000);
            }
        }
    }

    /**
     * Swaps the processing layout for the non-VIP layout, starts the type-specific animation and
     * runs a progress bar whose end calls updateLogic.
     */
    private void initFakeProgress() {
        processLayout.setVisibility(View.GONE);
        pictureProcessImgBg.setVisibility(View.GONE);
        clNonmember.setVisibility(View.VISIBLE);
        initAnimation();
        Glide.with(this).load(path).into(ivNonmemberImage);
        // nextInt's upper bound is exclusive, so randInt is 3 or 4 and the bar runs for 3000 or
        // 4000 ms.
        int randInt = ThreadLocalRandom.current().nextInt(3, 5);
        hpNonmember.setProgressDuration(randInt * 1000);
        hpNonmember.startProgressAnimation();
        hpNonmember.setProgressViewUpdateListener(new HorizontalProgressView.HorizontalProgressUpdateListener() {
            @Override
            public void onHorizontalProgressStart(View view) {
            }

            @Override
            public void onHorizontalProgressFinished(View view) {
                updateLogic();
            }

            @Override
            public void onHorizontalProgressUpdate(View view, float progress) {
            }
        });
    }

    /**
     * Ends the fake progress: unlocks back handling, shows the return image and subscribe button,
     * swaps the title for a breathing final-step text and schedules the subscription screen.
     */
    private void updateLogic() {
        isNoVipAnimation = false;
        returnImg.setVisibility(View.VISIBLE);
        btnNonmember.setVisibility(View.VISIBLE);
        svgaNonmember.stopAnimation();
        tvNonmemberProgressContent.setVisibility(View.INVISIBLE);
        tvNonmemberProgressTitle.setText(getString(R.string.process_step4));
        animation = AnimationUtils.breath(tvNonmemberProgressTitle);
        // The blur runs off the main thread and returnDialogShow reads fastBlur on the main
        // thread; until it is set a back press just finishes the screen instead of showing the
        // dialog.
        new Thread(() -> {
            fastBlur = FastBlurUtil.doBlur(BitmapUtils.decodeBitmapFromFilePath(path, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT), 75, false);
        }).start();
        // Opens the subscription screen automatically after 2000 ms unless the user already tapped
        // the button or has left the screen. isDelay false stops it from opening twice.
        ivOpenMembership.postDelayed(() -> {
            if (isDelay && !isFinishing()) {
                gotoSubscription();
            }
        }, DELAY_TIME_LAYOUT_MESSAGE);
    }

    /**
     * Reports the result event with value 0, then opens the subscription screen with code "1028"
     * and the current type data.
     */
    private void gotoSubscription() {
        HuoShanEvent.sendEvent_PROCESSING_PHOTO_RESULT(this, type, 0);
        SubscriptionActivity.getClassIntent(this, "1028", type, subType, fromPage);
    }

    /**
     * The parse error callback is empty, so a missing or unknown asset simply leaves the animation
     * view blank.
     */
    private void initAnimation() {
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets(getAnimationUrl(), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                svgaNonmember.setImageDrawable(new SVGADrawable(videoItem));
                svgaNonmember.startAnimation();
            }

            @Override
            public void onError() {
            }
        }, null);
    }

    /**
     * Maps processing type to an animation asset; types other than 29, 30, 23 and 13 get an empty
     * path.
     */
    private String getAnimationUrl() {
        switch (type) {
            case 29:
                return "svga/svag_old_young.svga";
            case 30:
                return "svga/svga_caricature.svga";
            case 23:
                return "svga/svga_dynamic_state.svga";
            case 13:
                return "svga/svga_repair.svga";
            default:
                return "";
        }
    }

    @OnClick({R.id.llVip, R.id.returnImg, R.id.activity_picture_process_btn, R.id.picture_process_continue_text, R.id.llSeeAd, R.id.btn_nonmember})
    public void OnClick(View view) {
        // Debounce: a tap that isFastClick reports as too quick is dropped before any case runs.
        if (DeviceIdUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            // backHome is set first so a result that arrives during the switch does not open the
            // result screen; CLEAR_TOP returns to an existing MainActivity, told via isHistory to
            // show history.
            case R.id.activity_picture_process_btn:
                backHome = true;
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("isHistory", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                MyApp.destroyActivity();
                finish();
                break;
            case R.id.llVip:
                openVip();
                break;
            // Hides the history panel shown by processTimer.onFinish and restores the progress
            // text and non-VIP buttons.
            case R.id.picture_process_continue_text:
                historyLayout.setVisibility(View.GONE);
                textLayout.setVisibility(View.VISIBLE);
                llNoVipButtons.setVisibility(View.VISIBLE);
                break;
            case R.id.llSeeAd:
                seeAd();
                break;
            case R.id.returnImg:
                // The return image only acts after the fake progress finished, matching the back
                // key rule.
                if (!isNoVipAnimation) {
                    returnDialogShow();
                }
                break;
            case R.id.btn_nonmember:
                // Ignored during the fake progress; afterwards isDelay is cleared so the delayed
                // auto-open from updateLogic cannot open the subscription screen a second time.
                if (isNoVipAnimation) {
                    return;
                }
                isDelay = false;
                gotoSubscription();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * During the fake progress the back key falls through to the default handling; afterwards it
     * is consumed and routed to returnDialogShow.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Log.e("TAG", "onKeyDown: isNoVipAnimation == " + isNoVipAnimation);
            if (!isNoVipAnimation) {
                returnDialogShow();
                // Only a screen that is left drops a later result; staying in the dialog keeps it.
                backHome = isFinishing();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports the result event with value 1; VIP users leave directly, while non-VIP users with a
     * ready blur get a 360 dp popup that neither back nor an outside tap can close.
     */
    public void returnDialogShow() {
        HuoShanEvent.sendEvent_PROCESSING_PHOTO_RESULT(this, type, 1);
        if (PSUserManager.isVIP(this)) {
            finish();
        } else if (fastBlur != null) {
            // Equity member data is requested before the dialog is built.
            RequestManager.getEquityMemberData();
            XPopup.setShadowBgColor(getResources().getColor(R.color.black90));
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .maxWidth(UIUtils.dip2Px(360))
                    .popupWidth(UIUtils.dip2Px(360))
                    .asCustom(new PictureProcessReturnDialog(this, path, type, fastBlur, subType, fromPage)).show();
        } else {
            finish();
        }
    }

    /**
     * Same event and subscription launch as gotoSubscription; MyCountDownTimer.onFinish calls it.
     */
    public void showButton() {
        HuoShanEvent.sendEvent_PROCESSING_PHOTO_RESULT(this, type, 0);
        SubscriptionActivity.getClassIntent(this, "1028", type, subType, fromPage);
    }

    /**
     * Shows the sign-contract offer; paying marks startPlayType 7 so the later payment event
     * reaches setBuyData, and declining opens the discount dialog instead.
     */
    private void showAgencyDialog() {
        HuoShanEvent.sendEvent_PROCESSING_PHOTO_RESULT(this, type, 0);
        memberSignContractDialog = new MemberSignContractDialog(this);
        memberSignContractDialog.setOnclickListener(new MemberSignContractDialog.onClickListener() {
            @Override
            public void onClickList(boolean isAliPay) {
                HuoShanEvent.sendEventRefundProgressClick(ZQPictureProcessActivity.this);
                startPlayType = 7;
                AliPayUtils.requestAL(ZQPictureProcessActivity.this, "com.example.zqyears_java.ThreeWeek");
                HuoShanEvent.sendPAYMENT_START(mContext, "1", HuoShanEvent.getHomePageByType(type), 7, "com.example.zqyears_java.ThreeWeek", 1, 1);
            }

            @Override
            public void giveUpDiscount() {
                // The discount dialog opens before this one is dismissed, so the popup stack never
                // goes empty in between.
                showThreeWeekYearDialog();
                memberSignContractDialog.dismiss();
            }
        });
        new XPopup.Builder(ZQPictureProcessActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .maxWidth(UIUtils.dip2Px(320))
                .popupWidth(UIUtils.dip2Px(320))
                .asCustom(memberSignContractDialog)
                .show();
        // Records that offer 7 was shown, after the popup is displayed.
        HuoShanEvent.sendPAYMENT_AD(mContext, "1", HuoShanEvent.getHomePageByType(type), 7);
    }

    /**
     * Discount offer: paying marks startPlayType 8, closing stores a false flag, and refund starts
     * requestRefund.
     */
    public void showThreeWeekYearDialog() {
        memberDiscountsDialog = new MemberDiscountsDialog(this);
        memberDiscountsDialog.setOnClickList(new MemberDiscountsDialog.onClickList() {
            @Override
            public void onClickListFlashSalePlay() {
                HuoShanEvent.sendEventRefundProgressClick(ZQPictureProcessActivity.this);
                startPlayType = 8;
                AliPayUtils.requestAL(ZQPictureProcessActivity.this, "com.example.zqyears_java.ThreeWeek");
                HuoShanEvent.sendPAYMENT_START(mContext, "1", HuoShanEvent.getHomePageByType(type), 8, "com.example.zqyears_java.ThreeWeek", 1, 1);
            }

            @Override
            public void onClickClose() {
                // setBuyData sets this flag to true after a confirmed purchase.
                RXSPTool.putBoolean(mContext, "ThrreWeekYearActivityDialog", false);
            }

            @Override
            public void refundMoney() {
                requestRefund(ZQPictureProcessActivity.this);
            }
        });
        new XPopup.Builder(ZQPictureProcessActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .maxWidth(UIUtils.dip2Px(360))
                .popupWidth(UIUtils.dip2Px(360))
                .asCustom(memberDiscountsDialog)
                .show();
        HuoShanEvent.sendPAYMENT_AD(mContext, "1", HuoShanEvent.getHomePageByType(type), 8);
    }

    /**
     * Posts a signed refund request and shows one of two result dialogs; either way the local sign
     * status ends at 0.
     */
    public void requestRefund(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.getInstance().show(activity);
            }
        });
        HashMap<String, String> map = DeviceInfoUtils.getDeviceInfo();
        // TreeMap keeps keys sorted, so the signature and the JSON body use a fixed key order;
        // sign is added last and so covers only appKey, bundleId, timestamp and token.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("appKey", "picPlatform");
        params.put("bundleId", map.get("bundleId"));
        params.put("timestamp", map.get("timestamp"));
        params.put("token", RXSPTool.getString(activity, "token"));
        params.put("sign", SignUtils.getRequestSign(params));
        String requesData = GsonUtils.toJson(params);
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), requesData);
        NetUtil.getHomeApi().getSignedRefundApply(requestBody)
                .compose(RxUtils.rxScheduler())
                .subscribe(userRefundResultBean -> {
                    // User info is refreshed for any answer, success or not.
                    getUserInfo();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.getInstance().dismiss();
                        }
                    });
                    // Code 200 shows the first dialog style and reports the refund; any other code
                    // shows the second style, and both store signStatus 0 again when the user
                    // taps.
                    if (userRefundResultBean.code == 200) {
                        RXSPTool.putInt(mContext, "signStatus", 0);
                        HuoShanEvent.sendEventRefundProgressShow(ZQPictureProcessActivity.this);
                        RefundSuccessfulDialog.showStyle1(ZQPictureProcessActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                signStatus = 0;
                                HuoShanEvent.sendEventRefundProgressClick(ZQPictureProcessActivity.this);
                                RXSPTool.putInt(ZQPictureProcessActivity.this, "signStatus", 0);
                            }
                        });
                    } else {
                        RXSPTool.putInt(mContext, "signStatus", 0);
                        RefundSuccessfulDialog.showStyle2(ZQPictureProcessActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                signStatus = 0;
                                RXSPTool.putInt(ZQPictureProcessActivity.this, "signStatus", 0);
                            }
                        });
                    }
                }, throwable -> {
                    // A network error only hides the loading dialog; signStatus is left as it was.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.getInstance().dismiss();
                        }
                    });
                });
    }

    private void showSvga() {
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets("svga/picture_process.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                drawable.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NonNull List<? extends File> files) {

            }
        });
    }

    /**
     * Colours only the second sentence: with a first text of 20 chars and a second of 8, the span
     * runs from 21 to 29, just after the joining space up to the end.
     */
    private void setAdHintText() {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E7B05D"));
        String adHintText1 = getString(R.string.处理照片的过程中我们将为你播放一则广告升级);
        String adHintText2 = getString(R.string.PRO版无广告极速处理);
        SpannableStringBuilder ssb = new SpannableStringBuilder(adHintText1 + " " + adHintText2);
        ssb.setSpan(colorSpan, adHintText1.length() + 1, adHintText1.length() + adHintText2.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAdHint.setText(ssb);
    }

    /**
     * Only sets the flag read by onMessageEvent, and only when the user has not chosen VIP.
     */
    private void seeAd() {
        if (!isClickVip) {
            needSeeAd = true;
        }
    }

    /**
     * Opens the subscription screen with code "5013" and no type data.
     */
    private void openVip() {
        SubscriptionActivity.getClassIntent(this, "5013");
    }

    /**
     * Starts GetPictureService with the launch data and a fresh random processId for each run.
     */
    private void startService() {
        Intent intent = new Intent(ZQPictureProcessActivity.this, GetPictureService.class);
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        intent.putExtra("subType", subType);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("isDailyTask", isDailyTask);
        intent.putExtra("typeCount", typeCount);
        intent.putExtra("id", id);
        intent.putExtra("processId", NumberUtils.getUUIDRandom());
        if (type == 13) {
            intent.putExtra("isBlackWhite", isBlackWhite);
        }
        // putExtra replaces the earlier "type" value, so for type 30 with typeCount 2 the service
        // receives type 2.
        if (type == 30) {
            intent.putExtra("type", typeCount);
        }
        startService(intent);
    }

    /**
     * After the subscription screen with request code 1010, a user who is now VIP switches from
     * the fake progress into real processing, repeating the VIP start from initView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FOR_VIP_MEMBER) {
            if (PSUserManager.isVIP(this)) {
                // User info and the cached sign status are refreshed before processing starts.
                getUserInfo();
                signStatus = RXSPTool.getInt(mContext, "signStatus");
                processLayout.setVisibility(View.VISIBLE);
                clNonmember.setVisibility(View.GONE);
                pictureProcessImgBg.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(path).into(imageView);
                WeakDataHolder.setPath(path);
                RXSPTool.putString(mContext, "path", path);
                Bitmap bitmap = FastBlurUtil.doBlur(BitmapUtils.decodeBitmapFromFilePath(path, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT), 35, false);
                Glide.with(mContext).load(bitmap).into(processImgBg);
                processTimer.start();
                startService();
            }
        }
    }

    /**
     * Fifty-second script with one-second ticks: each tick adds 1 to the bar and the text changes
     * at 49, 40, 30 and 15 seconds left, with types 13 and 17 using their own step strings.
     */
    private CountDownTimer processTimer = new CountDownTimer(50 * 1000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long l) {
            // Truncating division makes the first tick, near 49999 ms, read 49, which is what
            // triggers the first step text.
            countDownTime = l / 1000;
            if (countDownTime < 0) {
                cancelTimer();
            }
            Loger.d(TAG, "onTick: 倒计时：" + countDownTime);
            progressBar.incrementProgressBy(1);
            if (countDownTime == 49) {
                setProcessText(R.string.process_step1);
            } else if (countDownTime == 40) {
                if (type == 13 || type == 17) {
                    setProcessText(R.string.process_type0_step2);
                } else {
                    setProcessText(R.string.process_type1_step2);
                }
            } else if (countDownTime == 30) {
                if (type == 13 || type == 17) {
                    setProcessText(R.string.process_type0_step3);
                } else {
                    setProcessText(R.string.process_type1_step3);
                }
            } else if (countDownTime == 15) {
                if (type == 13 || type == 17) {
                    setProcessText(R.string.process_step4);
                } else {
                    setProcessText(R.string.process_type1_step4);
                }
            }
        }

        @Override
        public void onFinish() {
            // When the fail layout is visible it is left on screen; otherwise the history panel
            // replaces the progress text and buttons.
            if (failLayout.getVisibility() != View.VISIBLE) {
                historyLayout.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.GONE);
                llNoVipButtons.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Four-second demo with one-second ticks, moving the bar to fixed values by time left: about
     * 3999 ms gives 12, 2999 gives 25, 1999 gives 37 and 999 gives 50.
     */
    private CountDownTimer showTimer = new CountDownTimer(4 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            if (l < 0) {
                cancelTimer();
            }
            Loger.d(TAG, "onTick: 倒计时：" + l);
            if (l > 3000) {
                progressBar.setProgress(12);
            } else if (l > 2000) {
                progressBar.setProgress(25);
                if (type == 13) {

                } else {

                }
            } else if (l > 1000) {
                progressBar.setProgress(37);
                if (type == 13) {

                } else {


                }
            } else if (l > 0) {
                progressBar.setProgress(50);
                if (type == 13) {

                } else {

                }
            }
        }

        @Override
        public void onFinish() {
            //完成后，进入免费试用法
            // Demo mode always ends on the free exhibition screen with the same resource ids, and
            // this screen closes.
            FreeExhibitionActivity.getClassIntent(mContext, type, resSrc, resDst);
            finish();
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the breathing animation started in updateLogic whenever the screen is no longer
        // visible.
        animationCancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the polling loops waiting on isAdVideoComplete and makes a later processAdShow
        // finish do nothing.
        isAdVideoComplete = true;
        cancelTimer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void animationCancel() {
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * Cancels only the timer matching the mode, plus MyCountDownTimer when one exists.
     */
    public void cancelTimer() {
        if (isRealProcess) {
            processTimer.cancel();
        } else {
            showTimer.cancel();
        }

        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    private MyCountDownTimer myCountDownTimer;

    private void setProcessText(@StringRes int resId) {
        processText.setText(getString(resId));
    }

    /**
     * One-second countdown of any length; at the end, if the screen is still active, it shows the
     * return image, opens the subscription screen and loads the pay button animation.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                // Adds one so the logged value rounds up, for example 4500 ms logs 5.
                Loger.d(TAG, "onTick: 倒计时1111：" + (millisUntilFinished / 1000 + 1));
            }
        }

        @Override
        public void onFinish() {
            if (!isFinishing()) {
                returnImg.setVisibility(View.VISIBLE);
                showButton();
                showPaySvga();
            }
        }
    }

    private void showPaySvga() {
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets("svga/process_no_vip_btn.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                drawable.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NonNull List<? extends File> files) {

            }
        });
    }

    /**
     * Loads the User row for the processed id; a row with a non-empty result path and a positive
     * id leads to the result screen, anything else to a failure toast and finish.
     */
    @SuppressLint("CheckResult")
    private void onImageProcessed(long id) {
        User userData = DaoManager.getInstance().getDaoSession().getUserDao().load(id);
        if (userData != null && userData.getResultPath() != null && userData.getResultPath().length() > 0 && id > 0) {
            String resultPath = userData.getResultPath();

            // Skipped entirely after the user left via backHome, and when the bar is gone.
            if (!backHome) {
                if (progressBar != null) {
                    // Jumps the bar by 50 to show completion before the ad.
                    progressBar.incrementProgressBy(50);
                    WeakDataHolder.setResultPath(resultPath);
                    RXSPTool.putString(this, "resultPath", resultPath);
                    // The result screen opens only from the interstitial callback, so the screen
                    // stays up until that callback runs; finish comes after the lottery update.
                    TTAdvManagerControl.getInstance().loadInterstitialAd(this, "make", () -> {
                        if (PSUserManager.isVIP(this)) {
                            NewExhibitionActivity.getClassIntent(this, id, PICTURE_PROCESS_ISFROM, isAdVideoSuccess, fromPage, type);
                        } else {
                            NewExhibitionActivity.getClassIntent(this, id, true, isAdVideoSuccess, fromPage);
                        }
                        // Only types 23 and 25 spend a lottery prize use once a result is shown.
                        if (type == 23 || type == 25) {
                            handleLotteryCount();
                        }
                        finish();
                    });
                }
            }
        } else {
            runOnUiThread(() -> UIUtils.showToast(getString(R.string.picture_process_failed)));
            finish();
        }
    }

    /**
     * 减少次数
     */
    private void handleLotteryCount() {
        if (type == 23) {
            handlePhotoMovesCount();
        } else if (type == 25) {
            handle3dCartoonCount();
        }
    }

    /**
     * 减少动照片次数
     */
    private void handlePhotoMovesCount() {
        // Spends one use only when some are left: 1 becomes 0 and the prize is deleted, while 0
        // stays 0.
        int lotteryPhotoMovesCount = LotteryManager.getInstance().getPhotoMovesCount(mContext);
        if (lotteryPhotoMovesCount > 0) {
            lotteryPhotoMovesCount--;
            LotteryManager.getInstance().setPhotoMovesCount(mContext, lotteryPhotoMovesCount);
            if (lotteryPhotoMovesCount == 0) {
                LotteryManager.getInstance().deletePhotoMovesPrize(mContext);
            }
        }
    }

    /**
     * 减少三维卡通次数
     */
    private void handle3dCartoonCount() {
        // Same rule as handlePhotoMovesCount: decrement only above zero, and delete the prize when
        // it reaches zero.
        int lotteryD3CartoonCount = LotteryManager.getInstance().getD3CartoonCount(mContext);
        if (lotteryD3CartoonCount > 0) {
            lotteryD3CartoonCount--;
            LotteryManager.getInstance().setD3CartoonCount(mContext, lotteryD3CartoonCount);
            if (lotteryD3CartoonCount == 0) {
                LotteryManager.getInstance().delete3dCartoonPrize(mContext);
            }
        }
    }

    /**
     * Handles only events carrying CODE_PROCESS_RESULT; success goes to onImageProcessed and every
     * other status shows its toast and closes the screen.
     */
    private void handleProcessResult(ProcessImageEvent event) {
        Loger.e(TAG, "handleProcessResult");
        int code = event.getCode();
        int status = event.getStatus();
        if (code == ProcessImageEvent.CODE_PROCESS_RESULT) {
            Loger.e(TAG, "code : " + code);
            if (status == ProcessImageEvent.STATUS_SUCCESS) {
                onImageProcessed(event.getId());
            } else if (status == ProcessImageEvent.STATUS_NO_FACE) {
                runOnUiThread(() -> UIUtils.showToast(getString(R.string.no_face_detected), 3000));
                finish();
            } else if (status == ProcessImageEvent.STATUS_FACE_OUT_OF_FRAME) {
                runOnUiThread(() -> UIUtils.showToast(getString(R.string.人脸出框无法使用), 3000));
                finish();
            } else {
                runOnUiThread(() -> UIUtils.showToast(getString(R.string.picture_process_failed)));
                finish();
            }
        }
    }

    /**
     * Runs on the main thread; ProcessImageEvent results may be held on a worker thread before
     * being posted back, AppEvent 106 may show a multi-plan offer, and payment events may confirm
     * an order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof ProcessImageEvent) {
            Loger.e(TAG, "onMessageEvent needSeeAd = " + needSeeAd);
            if (needSeeAd) {
                // Polls once a second until isAdVideoComplete is set, or stops as soon as
                // countDownTime reaches 0 or the user is VIP; an interrupt also ends the wait,
                // then the result is posted to the UI thread.
                new Thread(() -> {
                    while (!isAdVideoComplete) {
                        Loger.e(TAG, "isAdVideoComplete : " + isAdVideoComplete);
                        try {
                            Thread.sleep(1000);
                            // keep waiting while the countdown runs for a non-VIP user
                            if (countDownTime != 0 && !PSUserManager.isVIP(mContext)) {
                                continue;
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    runOnUiThread(() -> {
                        Loger.e(TAG, "isAdVideoSuccess : " + isAdVideoSuccess);
                        handleProcessResult((ProcessImageEvent) object);
                    });
                }).start();
            } else {
                // VIP users get the result at once.
                if (PSUserManager.isVIP(mContext)) {
                    handleProcessResult((ProcessImageEvent) object);
                } else {
                    new Thread(() -> {
                        // needSeeAd is re-read on every pass: if it turns true the loop waits for
                        // isAdVideoComplete, otherwise it waits while isVipDialogShowing, or while
                        // countDownTime is non-zero for a non-VIP user (&& binds before ||).
                        while (needSeeAd ? !isAdVideoComplete
                                : isVipDialogShowing || countDownTime != 0 && !PSUserManager.isVIP(mContext)) {
                            try {
                                Thread.sleep(1000);
                                continue;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                        runOnUiThread(() -> handleProcessResult((ProcessImageEvent) object));
                    }).start();
                }
            }
        }
        if (object instanceof AppEvent) {
            if (((AppEvent) object).getCode() == 106) {
                // Shown only to non-VIP users whose isShowFuture preference is not "1", and
                // skipped when futureList holds exactly one entry.
                if (!PSUserManager.isVIP(this) && !RXSPTool.getString(this, "isShowFuture").equals("1")) {
                    RXSPTool.putBoolean(this, "alreadyFutureShow", true);
                    if (Constant.futureList.size() != 1) {
                        new XPopup.Builder(mContext)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .enableDrag(false)
                                .asCustom(new MultiplePayFutureDialog(this, fromPage, type))
                                .show();
                    }
                }
            }
        } else if (object instanceof WXPayEvents) {
            RXSPTool.putInt(mContext, "PayStatusType", 1);
            // Only payments started from the two offer dialogs in this screen lead to order
            // confirmation.
            if (startPlayType == 7 || startPlayType == 8) {
                setBuyData();
            }
        }
    }

    /*
     *下单成功 回调 查询订单
     * */
    public void setBuyData() {
        // Confirms the stored order and, on success, starts real processing as in initView's VIP
        // branch.
        String orderId = RXSPTool.getString(ZQPictureProcessActivity.this, "orderId");
        String outTradeNo = RXSPTool.getString(ZQPictureProcessActivity.this, "outTradeNo");
        if (orderId != null && orderId.length() > 0) {
            LoadingDialog.getInstance().show(ZQPictureProcessActivity.this, "数据刷新，请稍后");
            // orderId is cleared before the query, so a repeated payment event finds it empty and
            // does nothing.
            RXSPTool.putString(ZQPictureProcessActivity.this, "orderId", null);
            BuyYesRequest.refreshState(this, outTradeNo, new BuyYesRequest.OnSuccessListener() {
                @Override
                public void onSuccess(PayStatusBean payStatusBean) {
                    LoadingDialog.getInstance().dismiss();
                    getUserInfo();
                    if (payStatusBean != null) {
                        if (payStatusBean.code == 200) {
                            PayStatusBean.Result result = payStatusBean.result;
                            // A confirmed purchase closes both offer dialogs and records the
                            // purchase before processing starts.
                            memberSignContractDialog.dismiss();
                            if(memberDiscountsDialog!=null){
                                memberDiscountsDialog.dismiss();
                            }
                            RXSPTool.putBoolean(mContext, "ThrreWeekYearActivityDialog", true);
                            // Reports a successful payment (status 1) with the offer type held in
                            // startPlayType.
                            HuoShanEvent.sendPAYMENT_RESULT(mContext, 1, HuoShanEvent.getHomePageByType(type), startPlayType, "com.example.zqyears_java.ThreeWeek", 1, 1, "9.9", "9.9");
                            processLayout.setVisibility(View.VISIBLE);
                            clNonmember.setVisibility(View.GONE);
                            pictureProcessImgBg.setVisibility(View.VISIBLE);
                            Glide.with((Context) mContext).load(path).into(imageView);
                            WeakDataHolder.setPath(path);
                            RXSPTool.putString(mContext, "path", path);
                            Bitmap bitmap = FastBlurUtil.doBlur(BitmapUtils.decodeBitmapFromFilePath(path, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT), 35, false);
                            Glide.with((Context) mContext).load(bitmap).into(processImgBg);
                            processTimer.start();
                            startService();
                        } else {
                            // A non-200 answer only shows a toast; the screen stays on the non-VIP
                            // layout.
                            Toast.makeText(mContext, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A null answer is reported as a failed payment (status 0), then the
                        // screen closes.
                        HuoShanEvent.sendPAYMENT_RESULT(mContext, 1, HuoShanEvent.getHomePageByType(type), startPlayType, "com.example.zqyears_java.ThreeWeek", 1, 0, "9.9", "9.9");
                        Toast.makeText(mContext, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Posts the device data as JSON and, on code 200, caches the returned account fields in
     * preferences; failures are only logged.
     */
    private void getUserInfo() {
        GetEquipmentInfoBean equipmentInfo = PSEquipmentInfoManager.getEquipmentInfo(this, "getUserInfo");
        // Without equipment info no request is made and the cached values stay as they were.
        if (equipmentInfo == null) return;
        String json = GsonUtils.toJson(equipmentInfo.getHashMap());
        NetUtil.getHomeApi().getUserInfo(RequestBody.create(MediaType.parse("application/json"), json))
                .compose(RxUtils.rxScheduler())
                .subscribe(loginBean -> {
                    if (loginBean.code == 200) {
                        LoginBean.ResultBean result = loginBean.result;
                        RXSPTool.putString(mContext, "token", result.token);
                        RXSPTool.putString(mContext, "vip", result.vip);
                        RXSPTool.putInt(mContext, "loginId", result.userNum);
                        // A missing userValType is stored as "E".
                        if (result.userValType != null) {
                            RXSPTool.putString(ZQPictureProcessActivity.this, "userValType", result.userValType);
                        } else {
                            RXSPTool.putString(ZQPictureProcessActivity.this, "userValType", "E");
                        }
                        RXSPTool.putString(mContext, "eventUserId", result.userId);
                        // The end time is stored only for vip value "1"; other values leave the
                        // previous end time in place.
                        if (result.vip.equals("1")) {
                            RXSPTool.putString(mContext, "endTime", result.deadTime);
                        }
                        RXSPTool.putString(mContext, "inviteCode", result.inviteCode);
                        RXSPTool.putString(mContext, "masterInviteCode", result.masterInviteCode);
                        RXSPTool.putInt(mContext, "repairNum", result.repairNum);
                        RXSPTool.putInt(mContext, "signStatus", result.signStatus);
                    }
                }, throwable -> Loger.e(TAG, throwable.getMessage()));
    }
}
