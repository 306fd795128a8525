/*
 * Shows a processed photo or video next to its original and lets the user run more edits on it.
 * There are two modes. Preview mode compares two bundled drawable resources. Record mode loads a
 * User row and keeps the result history in NewExhibitionEditOneDeposit, with
 * NewExhibitionEditTwoDeposit as a per-type result cache. An edit request goes through an
 * interstitial ad callback and then starts GetPictureService. The service's ProcessImageEvent
 * comes back through EventBus to handleProcessResult, which updates resultPath, type and subType
 * and refreshes the views. VIP status, resultPathTwo and isTask decide whether the comparison
 * divider, saving and processing are unlocked. finish() writes the last history entry back to the
 * User row and then empties both deposits.
 */
package com.example.zqyears_java.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zqyears_java.R;
import com.example.zqyears_java.apps.MyApp;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.chuanshanjia.TTAdvManagerControl;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.eventbus.ProcessImageEvent;
import com.example.zqyears_java.greendao.bean.User;
import com.example.zqyears_java.greendao.util.DaoUtilsStore;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.utils.BitmapUtils;
import com.example.zqyears_java.utils.DeviceIdUtil;
import com.example.zqyears_java.utils.DownLoadSaveImg;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.QuickClickUtils;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.utils.Utils;
import com.example.zqyears_java.view.home.activity.ZQPictureProcessActivity;
import com.example.zqyears_java.view.service.GetPictureService;
import com.example.zqyears_java.view.widget.dialog.EvaluateDialog;
import com.example.zqyears_java.view.widget.dialog.LoadingDialog;
import com.example.zqyears_java.view.widget.dialog.ManualRepairDialog;
import com.example.zqyears_java.view.widget.dialog.NewExhibitionReturnDialog;
import com.example.zqyears_java.view.widget.dialog.PaymentNewShowDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the touch listener for the contrastDrag handle. Dragging the handle changes the width of
 * pathLayout, which sets how much of the original image is shown beside the result.
 */
public class NewExhibitionActivity extends BaseActivity implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "NewExhibitionActivity";

    @BindView(R.id.returnLeft)
    ImageView returnLeft;
    @BindView(R.id.returnRight)
    ImageView returnRight;
    @BindView(R.id.title_tv)
    TextView titleTxt;

    @BindView(R.id.contrast_visibility_layout)
    RelativeLayout contrastVisibilityLayout;
    @BindView(R.id.contrast_path)
    ImageView contrastPathImg;
    @BindView(R.id.contrast_resultPath)
    ImageView contrastResultPathImg;
    @BindView(R.id.contrast_pathLayout)
    LinearLayout pathLayout;
    @BindView(R.id.contrast_path_text)
    TextView pathText;
    @BindView(R.id.contrast_resultPathLayout)
    RelativeLayout resultPathLayout;
    @BindView(R.id.contrast_gaussian_blur)
    ImageView gaussianBlurImg;

    /**
     * Path of the original image. It is read from the User row and stored under the "path" key in
     * RXSPTool.
     */
    private String path;
    /**
     * Result shown now. It may be a file path, an ".mp4" path, or a string longer than 300
     * characters that initView decodes with BitmapUtils.stringToBitmap.
     */
    private String resultPath;
    private int type;
    /**
     * Meaningful only when type is 29. Every place that sets type to something else resets this to
     * -1.
     */
    private int subType = -1;
    private long id;
    private User user;
    /**
     * Distance between the touch X and the handle's left margin, recorded on ACTION_DOWN. It keeps
     * the handle from jumping under the finger on ACTION_MOVE.
     */
    private int xDelta;

    @BindView(R.id.contrast_video_view)
    VideoView contrastVideo;
    @BindView(R.id.video_visibility_layout)
    RelativeLayout contrastVideoLayout;

    @BindView(R.id.editBottomLayout)
    LinearLayout editBottomLayout;
    @BindView(R.id.editFunctionLayout)
    LinearLayout editFunctionLayout;
    @BindView(R.id.editPictureEffectsLayout)
    LinearLayout editPictureEffectsLayout;
    @BindView(R.id.editPortraitEffectsLayout)
    LinearLayout editPortraitEffectsLayout;
    @BindView(R.id.editOlderYoungerLayout)
    LinearLayout editOlderYoungerLayout;
    @BindView(R.id.editTopLayout)
    LinearLayout editTopLayout;
    @BindView(R.id.editBottomTitle)
    TextView editBottomTitle;

    @BindView(R.id.bottomBtn1)
    LinearLayout bottomBtn1;
    @BindView(R.id.bottomBtn2)
    LinearLayout bottomBtn2;
    @BindView(R.id.bottomBtn3)
    LinearLayout bottomBtn3;
    @BindView(R.id.bottomBtn4)
    LinearLayout bottomBtn4;
    @BindView(R.id.bottomBtn5)
    LinearLayout bottomBtn5;
    @BindView(R.id.bottomBtn6)
    LinearLayout bottomBtn6;

    @BindView(R.id.bottomBtn1Img)
    ImageView bottomBtn1Img;
    @BindView(R.id.bottomBtn3Img)
    ImageView bottomBtn3Img;
    @BindView(R.id.bottomBtn4Img)
    ImageView bottomBtn4Img;
    @BindView(R.id.bottomBtn5Img)
    ImageView bottomBtn5Img;
    @BindView(R.id.bottomBtn6Img)
    ImageView bottomBtn6Img;
    @BindView(R.id.bottomBtn1Text)
    TextView bottomBtn1Text;
    @BindView(R.id.bottomBtn3Text)
    TextView bottomBtn3Text;
    @BindView(R.id.bottomBtn4Text)
    TextView bottomBtn4Text;
    @BindView(R.id.bottomBtn5Text)
    TextView bottomBtn5Text;
    @BindView(R.id.bottomBtn6Text)
    TextView bottomBtn6Text;

    /**
     * Read from the "fromPage" extra and passed to HuoShanEvent.getPage and PaymentNewShowDialog.
     */
    private int fromPage;
    /**
     * When true, isLockShow removes the lock overlays, and saveMethod reports page "1024".
     */
    private boolean isTask;

    /**
     * When true, getCommodityIsShow does not open the payment dialog on entry.
     */
    private boolean isSeeAdVideo;
    private int resSrc, resDst;// 预览用的图片资源
    /**
     * Compared with ZQPictureProcessActivity.PICTURE_PROCESS_ISFROM to decide whether the evaluate
     * dialog timer starts. It is also handed to NewExhibitionReturnDialog.
     */
    private int isForm;
    private BasePopupView returnDialog;
    /**
     * Five-second countdown started by checkShowReturnDialog. It is cancelled in onDestroy.
     */
    private CountDownTimer returnDialogTimer;
    private int function;
    /**
     * A non-empty value unlocks saving, the divider and the locks for non-VIP users, just as VIP
     * status does.
     */
    private String resultPathTwo;

    private ImageView contrastDrag;
    private RelativeLayout contrastMaxLayout;
    private ImageView newLock;
    private View blackLockBg;

    private ImageView newVideoLock;
    private View blackVideoLockBg;


    /**
     * Opens record mode for row id with isForm and function set, so the evaluate dialog timer can
     * fire. isTask is left at its default of false.
     */
    public static void getClassIntent(Context context, long id, int isForm, boolean isSeeAdVideo, int fromPage, int function) {
        Intent intent = new Intent(context, NewExhibitionActivity.class);
        intent.putExtra("_id", id);
        intent.putExtra("isForm", isForm);
        intent.putExtra("isSeeAdVideo", isSeeAdVideo);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("function", function);
        context.startActivity(intent);
    }

    /**
     * Opens record mode for a task. isForm and function fall back to -1 in initView, so
     * checkShowReturnDialog never starts its timer.
     */
    public static void getClassIntent(Context context, long id, boolean isTask, boolean isSeeAdVideo, int fromPage) {
        Intent intent = new Intent(context, NewExhibitionActivity.class);
        intent.putExtra("_id", id);
        intent.putExtra("isTask", isTask);
        intent.putExtra("isSeeAdVideo", isSeeAdVideo);
        intent.putExtra("fromPage", fromPage);
        context.startActivity(intent);
    }

    /**
     * Opens preview mode. No "_id" is sent, but initView takes the preview branch because both
     * resource ids differ from -1. The database is not touched.
     */
    public static void getClassIntent(Context context, int type, int resSrc, int resDst) {
        Intent intent = new Intent(context, NewExhibitionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("resSrc", resSrc);
        intent.putExtra("resDst", resDst);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_new_exhibition;
    }

    @Override
    protected void initData() {

    }

    /**
     * Reads every extra with -1 or false as the "absent" value. It then fills the views either
     * from two drawable resources or from the User row, and finally sizes the bottom buttons and
     * enables dragging for VIP users.
     */
    @Override
    protected void initView() {
        newLock = findViewById(R.id.newLock);
        blackLockBg = findViewById(R.id.blackLockBg);
        newVideoLock = findViewById(R.id.newVideoLock);
        blackVideoLockBg = findViewById(R.id.blackVideoLockBg);

        contrastDrag = findViewById(R.id.contrast_bottomDrag);
        contrastMaxLayout = findViewById(R.id.contrast_max_layout);

        Intent intent = getIntent();
        id = intent.getLongExtra("_id", -1L);
        isForm = intent.getIntExtra("isForm", -1);
        isSeeAdVideo = intent.getBooleanExtra("isSeeAdVideo", false);

        type = intent.getIntExtra("type", -1);
        resSrc = intent.getIntExtra("resSrc", -1);
        resDst = intent.getIntExtra("resDst", -1);
        fromPage = intent.getIntExtra("fromPage", -1);
        isTask = intent.getBooleanExtra("isTask", false);
        function = intent.getIntExtra("function", -1);

        // Registers this activity with MyApp under a label, so the app can destroy it later as
        // part of a group.
        MyApp.addDestroyActivity(NewExhibitionActivity.this, "新展示页面");

        // The isRegistered check stops a second register call, which EventBus would reject for the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(NewExhibitionActivity.this)) {
            EventBus.getDefault().register(this);
        }

        setBottomDrag();

        // Posted so that it runs after layout, when the result image's width is known. The
        // original image gets the same width, so the two line up under the divider. The label is
        // pulled back by width minus 40: for a 1000 px image its leftMargin becomes -960.
        contrastResultPathImg.post(() -> {
            //获取宽
            int width = contrastResultPathImg.getWidth();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contrastPathImg.getLayoutParams();
            layoutParams.width = width;
            contrastPathImg.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) pathText.getLayoutParams();
            layoutParams1.leftMargin = -((width) - 40);
            pathText.setLayoutParams(layoutParams1);
        });

        // Preview mode. Both images come from drawable resources, no lock is shown, and no history
        // or analytics are written.
        if (resSrc != -1 && resDst != -1) {
            blackLockBg.setVisibility(View.GONE);
            newLock.setVisibility(View.GONE);

            // Glide BlurTransformation with radius 25 and sampling 3 gives the blurred background
            // behind the comparison.
            Glide.with(this).load(resSrc).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(gaussianBlurImg);
            Glide.with(this).load(resSrc).into(contrastPathImg);
            Glide.with(this).load(resDst).into(contrastResultPathImg);
            contrastVideoLayout.setVisibility(View.GONE);
            contrastVisibilityLayout.setVisibility(View.VISIBLE);

            // Starting divider position. On a 1080 px screen the original shows 515 px wide. The
            // posted setBottomDrag later overwrites this width.
            pathLayout.getLayoutParams().width = (Constant.SCREEN_WIDTH / 2) - 25;
        } else {

            // An id of -1 means no "_id" extra was given, so the last id saved in RXSPTool is
            // reused. A real id is saved for later launches that arrive without it.
            if (id == -1L) {
                id = RXSPTool.getLong(this, "_id");
            } else {
                RXSPTool.putLong(this, "_id", id);
            }

            // The row must exist for this id. Path, result, type, subType and resultPathTwo are
            // all read from it.
            user = DaoUtilsStore.getInstance().getUserDaoUtils().queryById(id);
            path = user.getPath();
            resultPath = user.getResultPath();
            id = user.get_id();
            RXSPTool.putString(this, "resultPath", resultPath);
            RXSPTool.putString(this, "path", path);
            type = user.getType();
            subType = user.getSubType();
            // subType is kept only for type 29, matching the rule in handleProcessResult.
            if (type != 29) {
                subType = -1;
            }
            resultPathTwo = user.getResultPathTwo();

            RXSPTool.putLong(this, "ExhibitionPictureId", id);


            // Seeds the history with the original path and the first result. Undo, redo, cancel
            // and finish all read back from this list.
            NewExhibitionEditOneDeposit.addPath(path, resultPath, type, subType);
            // Types 20 and 17 are not put in the second deposit. For those types toTTAdvLoadFinish
            // looks results up in NewExhibitionEditOneDeposit instead.
            if (type != 20 && type != 17) {
                if (resultPath.contains(".mp4")) {
                    NewExhibitionEditTwoDeposit.addPath(path, resultPath, type);
                } else {
                    NewExhibitionEditTwoDeposit.addResultPath(resultPath, type, subType);
                }
            }
            if (resultPath.contains(".mp4")) {
                getShowVideo();
            } else {
                // A result longer than 300 characters is treated as an encoded bitmap, not a path,
                // and is decoded before Glide loads it.
                if (resultPath.length() > 300) {
                    Bitmap bitmap = BitmapUtils.stringToBitmap(resultPath);
                    Glide.with(this).load(bitmap).into(contrastResultPathImg);
                } else {
                    Glide.with(this).load(resultPath).into(contrastResultPathImg);
                }
                contrastVideoLayout.setVisibility(View.GONE);
                contrastVisibilityLayout.setVisibility(View.VISIBLE);

                Glide.with(this).load(path).into(contrastPathImg);
                Glide.with(this).load(path).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(gaussianBlurImg);

                // Runs after pathLayout is laid out. It centres the lock icon on the 20% mark of
                // the screen: on a 1080 px screen, 216 minus half the icon width. It then
                // repositions the drag handle using the final sizes.
                pathLayout.post(() -> {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) newLock.getLayoutParams();
                    layoutParams.leftMargin = ((int) (Constant.SCREEN_WIDTH * 0.2f)) - (newLock.getWidth() / 2);
                    newLock.setLayoutParams(layoutParams);
                    setBottomDrag();
                });
            }


            // Order matters here. The evaluate timer is armed first, the payment dialog may open
            // next, and isLockShow then sets the overlays from the loaded resultPath and
            // resultPathTwo.
            checkShowReturnDialog();

            getCommodityIsShow();
            isLockShow();

            RXSPTool.putInt(this, "type", type);

            Bundle defaultParams = HuoShanEvent.getDefaultParams(this);
            defaultParams.putString("page", HuoShanEvent.getPage(fromPage, type));
            // Reports that the edit page was shown, with a page value derived from fromPage and
            // type.
            HuoShanEvent.sendEvent("photo_edit_show", defaultParams);
        }


        // Posted so the layout params exist. Buttons 1 to 5 each get a third and a half of the
        // screen width, 308 px on a 1080 px screen, so more than three fit across. bottomBtn6
        // keeps its layout width.
        bottomBtn1.post(() -> {
            int width = (int) (Constant.SCREEN_WIDTH / 3.5f);
            setWidth(bottomBtn1, width);
            setWidth(bottomBtn2, width);
            setWidth(bottomBtn3, width);
            setWidth(bottomBtn4, width);
            setWidth(bottomBtn5, width);
        });

        // Only VIP users get the drag listener here. isLockShow attaches the same listener in the
        // other unlocked cases.
        if (PSUserManager.isVIP(mContext)) {
            contrastDrag.setOnTouchListener(this);
        }
    }


    private void setWidth(View view, int width) {
        ViewGroup.LayoutParams pathLayoutParams = view.getLayoutParams();
        pathLayoutParams.width = width;
        view.setLayoutParams(pathLayoutParams);
    }

    /**
     * Passing 2 to setBottomImgTextNo disables every bottom button except bottomBtn5 while a video
     * is shown. The prepared listener turns on looping, so the clip repeats until another result
     * replaces it.
     */
    private void getShowVideo() {
        setBottomImgTextNo(2);

        contrastVideo.setVideoPath(resultPath);
        contrastVideo.start();
        contrastVideoLayout.setVisibility(View.VISIBLE);
        contrastVisibilityLayout.setVisibility(View.GONE);
        contrastVideo.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            mp.start();
        });

        Glide.with(this).load(path).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(gaussianBlurImg);
    }


    /**
     * One handler for every clickable control. VIP status is read once per click. QuickClickUtils
     * drops rapid repeat taps before any branch runs.
     */
    @OnClick({R.id.return_img, R.id.editCancel, R.id.editConfirm, R.id.bottomBtn1, R.id.bottomBtn2, R.id.bottomBtn3, R.id.bottomBtn4, R.id.bottomBtn5, R.id.bottomBtn6, R.id.contrast_max_layout, R.id.newSave, R.id.returnLeft, R.id.returnRight, R.id.editPortraitHitchcock, R.id.editPortraitFlow, R.id.editPortraitDemon, R.id.editPortraitAngel, R.id.editPortraitMove, R.id.editPortraitPixar, R.id.editPortrait3D, R.id.editOlderYounger0, R.id.editOlderYounger1, R.id.editOlderYounger2, R.id.editOlderYounger3, R.id.editPortraitCartoon})
    public void OnClick(View view) {
        boolean isVip = PSUserManager.isVIP(mContext);
        if (QuickClickUtils.isQuickClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.return_img:// 返回
                showRetainDialog();
                break;
            case R.id.editCancel:// 取消，跳转展示页面
                getShowBottomFunction();
                break;
            case R.id.editConfirm:// 确定，跳转展示页面
                getEditConfirm();
                break;
            case R.id.bottomBtn1:// 人像修复
                getRepairPicture(17);
                break;
            // Smart expand does not use getRepairPicture. It opens ManualRepairDialog with mode 1
            // and reports photo_edit type "4", even if the dialog is skipped because the activity
            // is finishing.
            case R.id.bottomBtn2: {// 智能扩图
                if (!isFinishing()) {
                    XPopup.Builder builder = new XPopup.Builder(NewExhibitionActivity.this).isDestroyOnDismiss(true);
                    builder.asCustom(new ManualRepairDialog(NewExhibitionActivity.this, 1)).show();
                }

                Bundle defaultParams = HuoShanEvent.getDefaultParams(this);
                defaultParams.putString("type", "4");
                HuoShanEvent.sendEvent("photo_edit", defaultParams);
                break;
            }
            // Buttons 3, 5 and 6 only open a sub-panel. The actual request is sent by the
            // editPortrait and editOlderYounger buttons inside that panel.
            case R.id.bottomBtn3:// 卡通头像
                getIsFunctionOnclick(2);
                break;
            case R.id.bottomBtn4:// 画质增强
                getRepairPicture(20);
                break;
            case R.id.bottomBtn5:// 照片动一动
                getIsFunctionOnclick(3);
                break;
            case R.id.bottomBtn6:// 变老变年轻
                getIsFunctionOnclick(1);
                break;
            // For non-VIP users, tapping the comparison area opens the payment dialog. VIP taps do
            // nothing.
            case R.id.contrast_max_layout:
                if (!isVip) {
                    if (!isFinishing()) {
                        PaymentNewShowDialog.show(NewExhibitionActivity.this, path, resultPath, type, fromPage, null);
                    }
                }
                break;

            // Preview images cannot be saved. VIP users, or users with a non-empty resultPathTwo,
            // save directly; everyone else gets the payment dialog with page 3.
            // BitmapFactory.decodeFile returns null for a video path, but saveMethod does not use
            // the bitmap on its video branch.
            case R.id.newSave:// 保存
                if (resSrc != -1 && resDst != -1) {
                    UIUtils.showToast("预览图片不可保存");
                } else {
                    if (isVip) {
                        Bitmap bitmap = BitmapFactory.decodeFile(resultPath);
                        saveMethod(bitmap);
                    } else {
                        if (resultPathTwo != null && resultPathTwo.length() > 0) {
                            Bitmap bitmap = BitmapFactory.decodeFile(resultPath);
                            saveMethod(bitmap);
                        } else {
                            if (!isFinishing()) {
                                PaymentNewShowDialog.show(NewExhibitionActivity.this, path, resultPath, type, 3, null);
                            }
                        }
                    }
                }

                break;
            case R.id.returnLeft:// 恢复上一次
                Bundle defaultParams = HuoShanEvent.getDefaultParams(this);
                defaultParams.putString("type", "2");
                HuoShanEvent.sendEvent("photo_edit", defaultParams);
                getLeftShow();
                break;
            case R.id.returnRight:// 恢复下一次
                Bundle defaultParams2 = HuoShanEvent.getDefaultParams(this);
                defaultParams2.putString("type", "1");
                HuoShanEvent.sendEvent("photo_edit", defaultParams2);
                getRightShow();
                break;
            case R.id.editPortraitHitchcock:// 希区柯克镜头
                getRepairPicture(11);
                break;
            case R.id.editPortraitFlow:
                getRepairPicture(12);
                break;
            case R.id.editPortraitDemon:
                getRepairPicture(27);
                break;
            case R.id.editPortraitPixar:
                getRepairPicture(24);
                break;
            case R.id.editPortrait3D:
                getRepairPicture(25);
                break;
            case R.id.editPortraitAngel:
                getRepairPicture(26);
                break;
            // All four buttons request type 29 and differ only in subType, 0 to 3. That pair is
            // the key the deposits use for cached results.
            case R.id.editOlderYounger0:
                getRepairPicture(29, 0);
                break;
            case R.id.editOlderYounger1:
                getRepairPicture(29, 1);
                break;
            case R.id.editOlderYounger2:
                getRepairPicture(29, 2);
                break;
            case R.id.editOlderYounger3:
                getRepairPicture(29, 3);
                break;
            case R.id.editPortraitMove:
                getRepairPicture(23);
                break;
            case R.id.editPortraitCartoon:// 卡通头像
                getRepairPicture(30);
                break;

        }
    }

    /**
     * The timer starts only when the page was opened from ZQPictureProcessActivity with function
     * 13. After five seconds it reports the popup event and shows the evaluate dialog. The
     * one-second ticks do nothing.
     */
    private void checkShowReturnDialog() {

        if (isForm == ZQPictureProcessActivity.PICTURE_PROCESS_ISFROM && function == 13) {

            returnDialogTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    HuoShanEvent.sendEvent_JUDGE_POPUP_SHOW(mContext);
                    showReturnDialog();
                }
            }.start();
        }
    }

    /**
     * Touching outside does not dismiss the dialog, and it is destroyed once dismissed.
     */
    private void showReturnDialog() {
        //评价弹窗
        returnDialog = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new EvaluateDialog(NewExhibitionActivity.this))
                .show();
    }


    /**
     * Cancelling the timer keeps onFinish from showing a dialog on a destroyed activity.
     * Unregistering stops ProcessImageEvent delivery to this instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (returnDialogTimer != null) {
            returnDialogTimer.cancel();
        }
        if (EventBus.getDefault().isRegistered(NewExhibitionActivity.this)) {
            EventBus.getDefault().unregister(NewExhibitionActivity.this);
        }
    }

    /**
     * 功能处理图片
     *
     * @param type
     */
    public void getRepairPicture(int type) {
        // Sends -1 as subType, meaning the type has no variant.
        getRepairPicture(type, -1);
    }


    /**
     * Preview mode and fast repeat clicks are rejected first. The work then continues in
     * toTTAdvLoadFinish from the interstitial ad's completion callback, so nothing happens until
     * that callback runs.
     */
    public void getRepairPicture(int type, int subType) {
        if (resSrc != -1 && resDst != -1) {
            UIUtils.showToast("预览图片不可处理");
            return;
        }
        if (DeviceIdUtil.isFastClick()) {
            return;
        }
        TTAdvManagerControl.getInstance().loadInterstitialAd(NewExhibitionActivity.this, "function", () -> {
            toTTAdvLoadFinish(type, subType);
        });
    }

    /**
     * Reports the edit with class "2" for VIP and "1" otherwise. Non-VIP users only get the
     * payment dialog. For VIP users, a result already cached for this type and subType is shown at
     * once. Otherwise GetPictureService is started, and the outcome arrives later in
     * handleProcessResult.
     */
    private void toTTAdvLoadFinish(int type, int subType) {

        Bundle defaultParams = HuoShanEvent.getDefaultParams(this);
        defaultParams.putString("type", HuoShanEvent.getEditPageByType(type));
        boolean vip = PSUserManager.isVIP(mContext);
        if (vip) {
            defaultParams.putString("class", "2");
        } else {
            defaultParams.putString("class", "1");
        }
        HuoShanEvent.sendEvent("photo_edit", defaultParams);

        if (!vip) {
            if (!isFinishing()) {
                PaymentNewShowDialog.show(NewExhibitionActivity.this, path, resultPath, type, 3, null);
            }
            return;
        }
        String urlResultPath;
        // Results for types 17 and 20 are looked up in the history deposit, and all other types in
        // the second deposit, matching where handleProcessResult stores each.
        if (type == 17 || type == 20) {
            urlResultPath = NewExhibitionEditOneDeposit.isAddResultPath(type, subType);
        } else {
            urlResultPath = NewExhibitionEditTwoDeposit.isAddResultPath(type, subType);
            Log.d(TAG, "getRepairPicture: " + type + " subType:" + subType);
        }

        Log.d(TAG, "getRepairPicture: " + NewExhibitionEditTwoDeposit.getList().toString());

        if (urlResultPath == null) {
            // Stays on screen until handleProcessResult dismisses it, whatever the outcome, or
            // until the missing-input branch below dismisses it.
            LoadingDialog.getInstance().show(NewExhibitionActivity.this, "正在加速进行图片处理请不要退出");


            Intent intent = new Intent(this, GetPictureService.class);

            // A video result cannot be reprocessed, so the service gets the original path from the
            // history. An image result sends the history's first result instead. If that is null,
            // the request is dropped with a retry toast.
            if (resultPath.contains(".mp4")) {
                intent.putExtra("path", NewExhibitionEditOneDeposit.getPath());
            } else {
                String oneResultPath = NewExhibitionEditOneDeposit.getOneResultPath();
                if (oneResultPath == null) {
                    LoadingDialog.getInstance().dismiss();
                    Toast.makeText(this, "异常 重新进入后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("path", oneResultPath);
                Loger.d(TAG, "getRepairPicture: " + NewExhibitionEditOneDeposit.getOneResultPath());
            }
            // 记录请求的处理类型，用于结果上报
            RXSPTool.putInt(this, "photo_edit_request", type);
            // The variant is sent only for type 29 with a real subType. The service gets the
            // record id so the result can be read back from the same row.
            if (29 == type && subType != -1) {
                intent.putExtra("subType", subType);
            }
            intent.putExtra("type", type);
            intent.putExtra("id", id);
            startService(intent);
        } else {
            // Cache hit. The cached result replaces the current one and type and subType move to
            // the request's values. Only the image branch refreshes the undo and redo buttons.
            runOnUiThread(() -> UIUtils.showToast(getString(R.string.处理成功)));
            this.resultPath = urlResultPath;
            Log.d(TAG, "getRepairPicture: " + this.type + " subType:" + this.subType);
            this.type = type;
            this.subType = subType;
            if (resultPath.contains(".mp4")) {
                getShowVideo();
            } else {
                setTopLeftRight();
                contrastVideoLayout.setVisibility(View.GONE);
                contrastVisibilityLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(resultPath).into(contrastResultPathImg);
            }
        }
    }

    /**
     * Subscribes to Object on the main thread, so every posted event reaches this method. Only
     * ProcessImageEvent is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof ProcessImageEvent) {
            handleProcessResult((ProcessImageEvent) object);
        }

    }

    /**
     * The loading dialog is dismissed for every event. Only code 1002 is looked at further; for
     * any other code, photo_edit_request is reported with just the default parameters.
     */
    private void handleProcessResult(ProcessImageEvent processImageEvent) {
        Loger.e(TAG, "handleProcessResult");

        int code = processImageEvent.getCode();
        int status = processImageEvent.getStatus();
        LoadingDialog.getInstance().dismiss();
        Bundle defaultParams = HuoShanEvent.getDefaultParams(this);

        if (code == 1002) {
            Loger.e(TAG, "code : " + code);
            if (status == 2001) {
                // 处理成功
                runOnUiThread(() -> UIUtils.showToast(getString(R.string.处理成功)));
                // On success the service's result is read back from the database by the event's
                // id, not from the event itself. This sets resultPath and type, and subType again
                // only for type 29.
                User userTwo = DaoUtilsStore.getInstance().getUserDaoUtils().queryById(processImageEvent.getId());
                this.resultPath = userTwo.getResultPath();
                this.type = userTwo.getType();
                if (this.type != 29) {
                    subType = -1;
                } else {
                    subType = userTwo.getSubType();
                }
                defaultParams.putString("type", HuoShanEvent.getEditPageByType(this.type));
                defaultParams.putString("result", "1");
                // Results for types 17 and 20 go straight into the history and show the undo and
                // redo bar. Results for other types go only into the second deposit, and join the
                // history when getEditConfirm commits them.
                if (this.type == 17 || this.type == 20) {
                    NewExhibitionEditOneDeposit.addResultPath(resultPath, this.type, subType);
                    runOnUiThread(() -> {
                        titleTxt.setVisibility(View.GONE);
                        setTopLeftRight();
                        editTopLayout.setVisibility(View.VISIBLE);
                        if (resultPath.contains(".mp4")) {
                            getShowVideo();
                        } else {
                            contrastVideoLayout.setVisibility(View.GONE);
                            contrastVisibilityLayout.setVisibility(View.VISIBLE);
                            Glide.with(this).load(resultPath).into(contrastResultPathImg);
                        }
                    });
                } else {
                    if (resultPath.contains(".mp4")) {
                        NewExhibitionEditTwoDeposit.addPath(path, resultPath, this.type);
                    } else {
                        NewExhibitionEditTwoDeposit.addResultPath(resultPath, this.type, subType);
                    }
                    if (resultPath.contains(".mp4")) {
                        getShowVideo();
                    } else {
                        contrastVideoLayout.setVisibility(View.GONE);
                        contrastVisibilityLayout.setVisibility(View.VISIBLE);
                        Glide.with(this).load(resultPath).into(contrastResultPathImg);
                    }
                }


            } else if (status == 2003) {
                // Failure branches have no database result, so the reported type is the one
                // toTTAdvLoadFinish saved under "photo_edit_request" before starting the service.
                // Status 2003 shows the no-face message and 2004 a face-position message, both for
                // 3000 ms.
                defaultParams.putString("type", HuoShanEvent.getEditPageByType(RXSPTool.getInt(this, "photo_edit_request")));
                defaultParams.putString("result", "0");
                runOnUiThread(() -> UIUtils.showToast(getString(R.string.no_face_detected), 3000));
            } else if (status == 2004) {
                defaultParams.putString("type", HuoShanEvent.getEditPageByType(RXSPTool.getInt(this, "photo_edit_request")));
                defaultParams.putString("result", "0");
                runOnUiThread(() -> UIUtils.showToast(getString(R.string.人脸出框无法使用), 3000));
            } else {
                defaultParams.putString("type", HuoShanEvent.getEditPageByType(RXSPTool.getInt(this, "photo_edit_request")));
                defaultParams.putString("result", "0");
                // 处理失败
                runOnUiThread(() -> UIUtils.showToast(getString(R.string.picture_process_failed)));
            }
        }
        // Reported for every event, with result "1" or "0" set only when the code was 1002.
        HuoShanEvent.sendEvent("photo_edit_request", defaultParams);
    }

    /**
     * 取消，跳展示页面
     */
    public void getShowBottomFunction() {
        String urlResultPath = NewExhibitionEditTwoDeposit.isAddResultPath(type, subType);
        if (urlResultPath != null && urlResultPath.contains(".mp4")) {
            setBottomImgTextYes();
        }
        int listSize = NewExhibitionEditOneDeposit.getListSize();
        if (listSize > 0) {
            resultPath = NewExhibitionEditOneDeposit.getLastResultPath();
            type = NewExhibitionEditOneDeposit.getLastResultPathType();
            subType = NewExhibitionEditOneDeposit.getLastResultPathSubType();
            if (resultPath.contains(".mp4")) {
                getShowVideo();
            } else {
                contrastVideoLayout.setVisibility(View.GONE);
                contrastVisibilityLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(resultPath).into(contrastResultPathImg);
            }
            if (listSize == 1) {
                editTopLayout.setVisibility(View.GONE);
                titleTxt.setVisibility(View.VISIBLE);
            } else {
                setTopLeftRight();
                editTopLayout.setVisibility(View.VISIBLE);
                titleTxt.setVisibility(View.GONE);
            }
        } else {
            editTopLayout.setVisibility(View.GONE);
            titleTxt.setVisibility(View.VISIBLE);
        }
        editFunctionLayout.setVisibility(View.VISIBLE);
        editBottomLayout.setVisibility(View.GONE);
        editPictureEffectsLayout.setVisibility(View.GONE);
        editPortraitEffectsLayout.setVisibility(View.GONE);
        editOlderYoungerLayout.setVisibility(View.GONE);
    }

    /**
     * 恢复下一次
     */
    private void getRightShow() {
        // Steps forward in the history relative to the result now shown, takes that entry's type
        // and subType, then refreshes the undo/redo buttons.
        resultPath = NewExhibitionEditOneDeposit.rightResultPath(resultPath);
        NewExhibitionEditOneDeposit.Entry entry = NewExhibitionEditOneDeposit.getList().get(NewExhibitionEditOneDeposit.getSubscript(resultPath));
        type = entry.getType();
        subType = entry.getSubType();
        setTopLeftRight();
        if (resultPath.contains(".mp4")) {
            getShowVideo();
        } else {
            contrastVideoLayout.setVisibility(View.GONE);
            contrastVisibilityLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(resultPath).into(contrastResultPathImg);
        }
    }

    /**
     * 恢复上一次
     */
    private void getLeftShow() {
        // Steps back in the history relative to the result now shown, takes that entry's type and
        // subType, then refreshes the undo/redo buttons.
        resultPath = NewExhibitionEditOneDeposit.leftResultPath(resultPath);
        NewExhibitionEditOneDeposit.Entry entry = NewExhibitionEditOneDeposit.getList().get(NewExhibitionEditOneDeposit.getSubscript(resultPath));
        type = entry.getType();
        subType = entry.getSubType();
        setTopLeftRight();
        if (resultPath.contains(".mp4")) {
            getShowVideo();
        } else {
            contrastVideoLayout.setVisibility(View.GONE);
            contrastVisibilityLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(resultPath).into(contrastResultPathImg);
        }
    }

    /**
     * 恢复上一次的判断
     */
    private void setTopLeftRight() {
        // Index 0 disables undo, an index before the last enables both, and any other index
        // (the last, or a result not in the history) disables redo.
        int subscript = NewExhibitionEditOneDeposit.getSubscript(resultPath);
        if (subscript == 0) {
            returnLeft.setImageResource(R.mipmap.left_select_no);
            returnLeft.setEnabled(false);

            returnRight.setEnabled(true);
            returnRight.setImageResource(R.mipmap.right_select_yes);
        } else {
            // Example: with a history of three entries, index 0 disables undo, index 1 enables
            // both, and index 2 disables redo.
            if (subscript > 0 && subscript < NewExhibitionEditOneDeposit.getListSize() - 1) {
                returnLeft.setImageResource(R.mipmap.left_select_yes);
                returnLeft.setEnabled(true);

                returnRight.setEnabled(true);
                returnRight.setImageResource(R.mipmap.right_select_yes);

            } else {
                returnLeft.setImageResource(R.mipmap.left_select_yes);
                returnLeft.setEnabled(true);

                returnRight.setImageResource(R.mipmap.right_select_no);
                returnRight.setEnabled(false);
            }
        }
    }

    /**
     * 确定，跳展示页面
     */
    public void getEditConfirm() {
        editFunctionLayout.setVisibility(View.VISIBLE);
        editBottomLayout.setVisibility(View.GONE);
        editPictureEffectsLayout.setVisibility(View.GONE);
        editPortraitEffectsLayout.setVisibility(View.GONE);
        editOlderYoungerLayout.setVisibility(View.GONE);
        if (NewExhibitionEditOneDeposit.isAddResultPath(type, subType) == null) {
            if (resultPath != null) {
                if (resultPath.contains(".mp4")) {
                    NewExhibitionEditOneDeposit.addPath(path, resultPath, type, subType);
                } else {
                    NewExhibitionEditOneDeposit.addResultPath(resultPath, type, subType);
                }
                setTopLeftRight();
                editTopLayout.setVisibility(View.VISIBLE);
                titleTxt.setVisibility(View.GONE);
            }
        } else {
            int listSize = NewExhibitionEditOneDeposit.getListSize();
            if (listSize > 0) {
                resultPath = NewExhibitionEditOneDeposit.getLastResultPath();
                type = NewExhibitionEditOneDeposit.getLastResultPathType();
                subType = NewExhibitionEditOneDeposit.getLastResultPathSubType();
                if (listSize == 1) {
                    editTopLayout.setVisibility(View.GONE);
                    titleTxt.setVisibility(View.VISIBLE);
                } else {
                    setTopLeftRight();
                    editTopLayout.setVisibility(View.VISIBLE);
                    titleTxt.setVisibility(View.GONE);
                }
            } else {
                editTopLayout.setVisibility(View.GONE);
                titleTxt.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 判断编辑功能底部的隐藏控制
     */
    public void getIsFunctionOnclick(int function) {
        titleTxt.setVisibility(View.VISIBLE);
        editTopLayout.setVisibility(View.GONE);
        editFunctionLayout.setVisibility(View.GONE);
        editBottomLayout.setVisibility(View.VISIBLE);
        if (function == 2) {
            editPictureEffectsLayout.setVisibility(View.GONE);
            editOlderYoungerLayout.setVisibility(View.GONE);
            editPortraitEffectsLayout.setVisibility(View.VISIBLE);
            editBottomTitle.setText(R.string.卡通头像);
        } else if (function == 3) {
            editPictureEffectsLayout.setVisibility(View.VISIBLE);
            editPortraitEffectsLayout.setVisibility(View.GONE);
            editOlderYoungerLayout.setVisibility(View.GONE);
            editBottomTitle.setText(R.string.照片动一动);
        } else {
            editPictureEffectsLayout.setVisibility(View.GONE);
            editPortraitEffectsLayout.setVisibility(View.GONE);
            editOlderYoungerLayout.setVisibility(View.VISIBLE);
            editBottomTitle.setText(R.string.变老变年轻);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (NewExhibitionEditOneDeposit.getListSize() > 0) {
            String resultPath = NewExhibitionEditOneDeposit.getLastResultPath();
            int resultPathType = NewExhibitionEditOneDeposit.getLastResultPathType();
            int lastResultPathSubType = NewExhibitionEditOneDeposit.getLastResultPathSubType();
            User queryById = DaoUtilsStore.getInstance().getUserDaoUtils().queryById(id);
            if (resultPath != null && resultPath.length() > 0 && queryById != null) {
                queryById.setResultPath(resultPath);
                queryById.setType(resultPathType);
                queryById.setSubType(lastResultPathSubType);
                DaoUtilsStore.getInstance().getUserDaoUtils().update(queryById);
            }
        }
        NewExhibitionEditTwoDeposit.deleteList();
        NewExhibitionEditOneDeposit.deleteList();
    }


    /**
     * The back key never closes the page directly. showRetainDialog decides what happens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRetainDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set by saveMethod. Once something has been saved, back and return close the page without the
     * retain dialog.
     */
    private boolean isSavePhoto;

    /**
     * Before a save, this reports photo_edit type "3" and shows NewExhibitionReturnDialog, which
     * cannot be dismissed by back or by touching outside.
     */
    private void showRetainDialog() {
        if (!isSavePhoto) {
            Bundle param = HuoShanEvent.getDefaultParams(this);
            param.putString("type", "3");
            HuoShanEvent.sendEvent("photo_edit", param);
            if (!isFinishing()) {
                XPopup.Builder builderRetain = new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false);
                builderRetain.asCustom(new NewExhibitionReturnDialog(NewExhibitionActivity.this, isForm)).show();
            }
        } else {
            finish();
        }
    }

    // 下载保存
    public void saveMethod(Bitmap bitmap) {
        // 获取保存页面
        String page = "";
        if (isTask) {
            page = "1024";
        } else {
            page = HuoShanEvent.getPage(fromPage, type);
        }

        Bundle param1 = HuoShanEvent.getDefaultParams(mContext);
        param1.putString("page", page);
        HuoShanEvent.sendEvent("save_photo", param1);

        if (resSrc != -1 && resDst != -1) {
            isSavePhoto = true;
            DownLoadSaveImg.downBitmapImg(NewExhibitionActivity.this, bitmap);
        } else {
            if (resultPath.contains(".mp4")) {
                // Writes the video at resultPath into the system album. The returned flag picks
                // which of the two toasts is shown.
                boolean isSave = DownLoadSaveImg.saveVideoToSystemAlbum(resultPath, NewExhibitionActivity.this);
                isSavePhoto = true;
                if (isSave) {
                    UIUtils.showToast(getString(R.string.Failed_to_save_video_yes));
                } else {
                    UIUtils.showToast(getString(R.string.Failed_to_save_video_no));
                }
            } else {
                isSavePhoto = true;
                DownLoadSaveImg.downBitmapImg(NewExhibitionActivity.this, bitmap);
            }
        }

        NewSaveExhibitionActivity.getClassIntent(this, path, resultPath, type, subType);
    }

    /**
     * Decides the lock overlays from the current resultPath. Videos use the video lock views and
     * images use the image lock views. Each branch returns early if any of its views is missing.
     */
    public void isLockShow() {
        boolean vip = PSUserManager.isVIP(NewExhibitionActivity.this);

        if (resultPath.contains(".mp4")) {
            if (blackVideoLockBg == null || newVideoLock == null) {
                return;
            }

            if (vip) {
                blackVideoLockBg.setVisibility(View.GONE);
                newVideoLock.setVisibility(View.GONE);
            } else {
                if (resultPathTwo != null && resultPathTwo.length() > 0) {
                    blackVideoLockBg.setVisibility(View.GONE);
                    newVideoLock.setVisibility(View.GONE);
                } else {
                    if (isTask) {
                        blackVideoLockBg.setVisibility(View.GONE);
                        newVideoLock.setVisibility(View.GONE);
                    } else {
                        blackVideoLockBg.setVisibility(View.VISIBLE);
                        newVideoLock.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {

            if (blackLockBg == null || newLock == null || contrastDrag == null) {
                return;
            }

            // Unlocked cases: VIP, a non-empty resultPathTwo, a task and, for images only, preview
            // mode. Each hides the lock, shows the plain scroll icon and attaches the drag
            // listener. Otherwise the lock icon is shown and no listener is added here.
            if (vip) {
                blackLockBg.setVisibility(View.GONE);
                newLock.setVisibility(View.GONE);
                contrastDrag.setImageResource(R.mipmap.scroll);
                contrastDrag.setOnTouchListener(this);
            } else {
                if (resultPathTwo != null && resultPathTwo.length() > 0) {
                    blackLockBg.setVisibility(View.GONE);
                    newLock.setVisibility(View.GONE);
                    contrastDrag.setImageResource(R.mipmap.scroll);
                    contrastDrag.setOnTouchListener(this);
                } else {
                    if (isTask) {
                        blackLockBg.setVisibility(View.GONE);
                        newLock.setVisibility(View.GONE);
                        contrastDrag.setImageResource(R.mipmap.scroll);
                        contrastDrag.setOnTouchListener(this);
                    } else {
                        if (resSrc != -1 && resDst != -1) {
                            blackLockBg.setVisibility(View.GONE);
                            newLock.setVisibility(View.GONE);
                            contrastDrag.setImageResource(R.mipmap.scroll);
                            contrastDrag.setOnTouchListener(this);
                        } else {
                            blackLockBg.setVisibility(View.VISIBLE);
                            newLock.setVisibility(View.VISIBLE);
                            contrastDrag.setImageResource(R.mipmap.scroll_lock_icon);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK for request 1001 does anything: it recomputes the lock overlays, since VIP
     * status or the record may have changed while the other screen was open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1001:
                        isLockShow();
                        break;
                }
                break;
            case RESULT_CANCELED:

                break;
            default:
                break;
        }
    }

    /**
     * Opens the payment dialog on entry for a non-VIP record that has no resultPathTwo. It is
     * skipped in preview mode and when isSeeAdVideo is set.
     */
    private void getCommodityIsShow() {
        if (resSrc != -1 && resDst != -1) {
            return;
        }
        if (isSeeAdVideo) {
            return;
        }
        if (!PSUserManager.isVIP(mContext)) {
            if (resultPathTwo == null || resultPathTwo.length() <= 0) {
                if (!isFinishing()) {
                    PaymentNewShowDialog.show(NewExhibitionActivity.this, path, resultPath, type, fromPage, null);
                }
            }
        }
    }

    /**
     * Posted so that both views have measured sizes. The handle sits 80 dp above the bottom of the
     * container. VIP users start with the divider at half the comparison width. Other users start
     * at 20% of the screen: on a 1080 px screen with a 60 px handle, left is 186 and pathLayout is
     * 216 px wide.
     */
    public void setBottomDrag() {
        contrastMaxLayout.post(() -> {
            if (contrastMaxLayout == null || contrastDrag == null) {
                return;
            }
            int top = contrastMaxLayout.getHeight() - contrastDrag.getHeight() - UIUtils.dip2Px(80);
            int left;
            if (PSUserManager.isVIP(NewExhibitionActivity.this.mContext)) {
                left = contrastVisibilityLayout.getWidth() / 2 - contrastDrag.getWidth() / 2;
                pathLayout.getLayoutParams().width = contrastVisibilityLayout.getWidth() / 2;
            } else {
                left = ((int) (Constant.SCREEN_WIDTH * 0.2f)) - contrastDrag.getWidth() / 2;
                pathLayout.getLayoutParams().width = ((int) (Constant.SCREEN_WIDTH * 0.2f));
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contrastDrag.getLayoutParams();
            layoutParams.setMargins(left, top, 0, 0);
            contrastDrag.setLayoutParams(layoutParams);

            contrastDrag.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        });
    }

    @Override
    public void onGlobalLayout() {

    }

    /**
     * Moves only while the raw X stays between 40 dp and the screen width minus 40 dp, so the
     * divider cannot reach either edge. Example: a handle at leftMargin 500 touched at 530 gives
     * xDelta 30. Moving to 630 puts the handle at 600 and sets pathLayout to 600 plus half the
     * handle width, so the divider follows the handle's centre. It always returns true, consuming
     * the gesture.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final int X = (int) motionEvent.getRawX();
        int left = Utils.dp2px(this, 40);

        if ((X > (left)) && (X < (Constant.SCREEN_WIDTH - left))) {

            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    xDelta = X - lParams.leftMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    pathLayout.getLayoutParams().width = X - xDelta + (contrastDrag.getWidth() / 2);
                    layoutParams.leftMargin = X - xDelta;
                    layoutParams.rightMargin = -50;
                    view.setLayoutParams(layoutParams);
                    break;
            }
        }
        return true;
    }

    /**
     * Disables buttons 1, 3, 4 and 6 with greyed icons and text, and bottomBtn2 without changing
     * its look. bottomBtn5 is disabled too unless the argument is 2.
     */
    public void setBottomImgTextNo(int type) {
        if (type != 2) {
            bottomBtn5.setEnabled(false);
            bottomBtn5Img.setImageResource(R.mipmap.new_bottom_select_no5);
            bottomBtn5Text.setTextColor(UIUtils.getColor(R.color.subscription_subTitle2));
        }
        bottomBtn1.setEnabled(false);
        bottomBtn1Img.setImageResource(R.mipmap.new_bottom_select_no1);
        bottomBtn1Text.setTextColor(UIUtils.getColor(R.color.subscription_subTitle2));
        bottomBtn2.setEnabled(false);
        bottomBtn3.setEnabled(false);
        bottomBtn3Img.setImageResource(R.mipmap.new_bottom_select_no3);
        bottomBtn3Text.setTextColor(UIUtils.getColor(R.color.subscription_subTitle2));
        bottomBtn4.setEnabled(false);
        bottomBtn4Img.setImageResource(R.mipmap.new_bottom_select_no4);
        bottomBtn4Text.setTextColor(UIUtils.getColor(R.color.subscription_subTitle2));
        bottomBtn6.setEnabled(false);
        bottomBtn6Img.setImageResource(R.mipmap.new_bottom_select_no4);
        bottomBtn6Text.setTextColor(UIUtils.getColor(R.color.subscription_subTitle2));
    }

    /**
     * Reverses setBottomImgTextNo for all six buttons. bottomBtn2 only has its enabled state
     * restored.
     */
    public void setBottomImgTextYes() {
        bottomBtn1.setEnabled(true);
        bottomBtn1Img.setImageResource(R.mipmap.new_bottom_select_yes1);
        bottomBtn1Text.setTextColor(UIUtils.getColor(R.color.subscription_subTitle));
        bottomBtn2.setEnabled(true);
        bottomBtn3.setEnabled(true);
        bottomBtn3Img.setImageResource(R.mipmap.new_bottom_select_yes3);
        bottomBtn3Text.setTextColor(UIUtils.getColor(R.color.subscription_subTitle));
        bottomBtn4.setEnabled(true);
        bottomBtn4Img.setImageResource(R.mipmap.new_bottom_select_yes4);
        bottomBtn4Text.setTextColor(UIUtils.getColor(R.color.subscription_subTitle));
        bottomBtn5.setEnabled(true);
        bottomBtn5Img.setImageResource(R.mipmap.new_bottom_select_yes5);
        bottomBtn5Text.setTextColor(UIUtils.getColor(R.color.subscription_subTitle));
        bottomBtn6.setEnabled(true);
        bottomBtn6Img.setImageResource(R.mipmap.new_bottom_select_yes5);
        bottomBtn6Text.setTextColor(UIUtils.getColor(R.color.subscription_subTitle));
    }

    /**
     * This page uses no presenter.
     */
    @Override
    protected IPresenter initPresenter() {
        return null;
    }
}
