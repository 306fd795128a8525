/*
 * Builds the personal-centre screen: the user's ID, repair-card count and membership text, up to
 * three thumbnails of the newest local history records, a claimable gift-membership block with a
 * day/hour/minute/second countdown, and menu entries that open other screens or dialogs. initView
 * finds the views, registers for EventBus, renders user state and history, and requests the gift
 * information. onResume re-renders user state and history, and posted events re-query history or
 * the gift data. The countdown works in three steps: dateDiff seeds the four counters, a
 * background thread posts a tick each second to timeHandler, and computeTime decrements and
 * renders on the main thread until it reports the end through isEndCountdown.
 */
package com.example.zqyears_java.view.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.MainActivity;
import com.example.zqyears_java.R;
import com.example.zqyears_java.apps.MyApp;
import com.example.zqyears_java.base.BaseFragment;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.constans.ParameterEvent;
import com.example.zqyears_java.eventbus.AppEvent;
import com.example.zqyears_java.eventbus.ProcessImageEvent;
import com.example.zqyears_java.greendao.bean.User;
import com.example.zqyears_java.greendao.util.DaoManager;
import com.example.zqyears_java.greendao.util.DaoUtilsStore;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.AdManager;
import com.example.zqyears_java.manager.PSEquipmentInfoManager;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.manager.RequestManager;
import com.example.zqyears_java.model.bean.LoginBean;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.persenter.me.MinePersenter;
import com.example.zqyears_java.utils.BitmapUtils;
import com.example.zqyears_java.utils.CacheDataManager;
import com.example.zqyears_java.utils.DownLoadSaveImg;
import com.example.zqyears_java.utils.GetEquipmentInfoBean;
import com.example.zqyears_java.utils.GlideEngine;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.PhotoSelectStyleUtils;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;
import com.example.zqyears_java.utils.TimeUtil;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.utils.Utils;
import com.example.zqyears_java.view.activity.FillInInvitationCodeActivity;
import com.example.zqyears_java.view.activity.InvitationActivity;
import com.example.zqyears_java.view.activity.NewExhibitionActivity;
import com.example.zqyears_java.view.activity.SubscriptionActivity;
import com.example.zqyears_java.view.activity.ZQWebViewActivity;
import com.example.zqyears_java.view.home.activity.FunctionIntroductionActivity;
import com.example.zqyears_java.view.home.activity.FunctionSelectActivity;
import com.example.zqyears_java.view.home.view.RadiusImageView;
import com.example.zqyears_java.view.login.ZQLoginActivity;
import com.example.zqyears_java.view.mine.activity.HistoryActivity;
import com.example.zqyears_java.view.mine.activity.ZQAboutActivity;
import com.example.zqyears_java.view.mine.activity.ZQSetUpActivity;
import com.example.zqyears_java.view.shoppingmall.ShoppingAddressListActivity;
import com.example.zqyears_java.view.shoppingmall.ShoppingCouponActivity;
import com.example.zqyears_java.view.shoppingmall.ShoppingOrderActivity;
import com.example.zqyears_java.view.widget.dialog.ContactCustomerServiceDialog;
import com.example.zqyears_java.view.widget.dialog.LoadingDialog;
import com.example.zqyears_java.view.widget.dialog.MineRefundOpinionDialog;
import com.example.zqyears_java.view.widget.dialog.ProcessActiveDialog;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class ZQMineFragment extends BaseFragment {

    /**
     * Tag for the error log written when the gift-info or claim request fails.
     */
    private static final String TAG = "ZQMineFragment";
    /**
     * Requested with request code 1 from the save-QR-code button in showPopup when write access to
     * storage is not yet granted.
     */
    private static String[] PERMISSIONS_STORAGE = { Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };
    //邀请单独控制
    @BindView(R.id.invitationLayout)
    RelativeLayout invitationLayout;
    /**
     * Shown or hidden together with invitationLayout, using the same AdManager.isShowInvitation
     * check in initView.
     */
    @BindView(R.id.mine_invitation_layout)
    LinearLayout fillInInvitationLayout;
    /**
     * These five views are looked up with findViewById in initView, not bound by annotation, so
     * they stay null until initView runs.
     */
    private TextView openMember;
    private TextView invitationText;
    private CircularImageView ivAvatar;
    private TextView userId;
    private TextView tvVipTime;
    /**
     * Re-read at the start of every OnClick call. It gates the order, address and coupon entries;
     * other entries call PSUserManager.isLogin themselves.
     */
    private boolean login;
    private int minPriceCount;
    /**
     * The gift-membership block. It is visible only while getUserGiveInfo finds an unclaimed gift
     * whose claim window is still open; every other outcome sets it to GONE.
     */
    @BindView(R.id.receiveLayout)
    RelativeLayout receiveLayout;
    @BindView(R.id.receiveBtn)
    TextView receiveBtn;
    /**
     * Holds the gift name from the server, and its text is also sent as the label of every
     * claim-result event.
     */
    @BindView(R.id.receiveTitle)
    TextView receiveTitle;

    //历史记录
    @BindView(R.id.historyLayout)
    LinearLayout historyLayout;
    /**
     * historyImg1 to historyImg3 show records 0, 1 and 2 of list, so each click case checks list
     * size before reading its index.
     */
    @BindView(R.id.historyImg1)
    RadiusImageView historyImg1;
    @BindView(R.id.historyImg2)
    RadiusImageView historyImg2;
    @BindView(R.id.historyImg3)
    RadiusImageView historyImg3;
    @BindView(R.id.seeMoreTv)
    TextView seeMoreTv;
    @BindView(R.id.noHistoryTv)
    TextView noHistoryTv;
    /**
     * First-time hint beside the history row, tied to the "isTabMeShopHintShowed" preference and
     * the red dot on the Me tab.
     */
    @BindView(R.id.tipsView)
    View tipsView;

    //倒计时显示
    @BindView(R.id.mHour_tv)
    TextView hoursTv;
    @BindView(R.id.minutes_tv)
    TextView minutesTv;
    @BindView(R.id.seconds_tv)
    TextView secondsTv;
    @BindView(R.id.day_tv)
    TextView dayTv;

    /**
     * Remaining countdown. dateDiff seeds the four values, and computeTime decrements them on the
     * main thread once per tick.
     */
    public long mDay = 0;// 天
    public long mHour = 0;// 小时
    public long mMin = 0;// 分钟
    public long mSecond = 0;// 秒
    /**
     * Volatile because computeTime writes it on the main thread while the countdown thread reads
     * it after each tick.
     */
    private volatile boolean isEndCountdown;
    /**
     * Only the most recent countdown thread is kept here; stopRun interrupts it but does not clear
     * the field.
     */
    private Thread countdownThread;//运行中的倒计时线程

    @BindView(R.id.rootView)
    RelativeLayout rootView;

    /**
     * History records ordered newest first, replaced on every getListData call and read again by
     * the thumbnail and see-more clicks. It is null until getListData first runs.
     */
    private List<User> list;
    /**
     * Cache-clear dialog. Each initCache call creates a new one, and its confirm and cancel
     * buttons dismiss whatever this field holds.
     */
    private Dialog dialog;
    private String nickname;
    private String headimgurl;
    @BindView(R.id.contact_customer_service)
    ImageView contactCustomerService;


    @BindView(R.id.switchBtn)
    Switch switchBtn;

    /**
     * renewFlag and accountName are filled by the getRefundConfig callback in initView. They are
     * still null if the opinion entry is tapped before that callback runs.
     */
    private Integer renewFlag;
    private String accountName;


    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected IPresenter createPresenter() {
        return new MinePersenter();
    }

    /**
     * Order matters: the views must be found before logInToDealWith writes to them. The
     * isRegistered check avoids a second EventBus.register, which EventBus rejects with an
     * exception.
     */
    @Override
    protected void initView(View view) {
        ivAvatar = view.findViewById(R.id.ivAvatar);
        userId = view.findViewById(R.id.userId);
        openMember = view.findViewById(R.id.openMember);
        tvVipTime = view.findViewById(R.id.tvVipTime);
        invitationText = view.findViewById(R.id.invitationText);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        logInToDealWith();
        getUserGiveInfo();
        // The invitation flag is read only here, so a change after the view is built does not show
        // up until initView runs again.
        if(AdManager.isShowInvitation) {
            invitationLayout.setVisibility(View.VISIBLE);
            fillInInvitationLayout.setVisibility(View.VISIBLE);
        }else {
            invitationLayout.setVisibility(View.GONE);
            fillInInvitationLayout.setVisibility(View.GONE);
        }
       // 获取历史记录
        getListData();
        // The saved state is restored before the listener is attached, so restoring it neither
        // rewrites the preference nor reports a toggle.
        switchBtn.setChecked(RXSPTool.getBoolean(mContext,"isChecked"));
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forwards the toggle to the analytics tracker, then stores the new state under
                // "isChecked" for the next initView.
                Tracker.onCheckedChanged(buttonView, isChecked);
                RXSPTool.putBoolean(mContext, "isChecked", isChecked);
            }
        });
        // Asynchronous. The two fields are filled only when the callback runs, and they are used
        // only by the opinion dialog in OnClick.
        RequestManager.getRefundConfig(bean -> {
            accountName = bean.result.accountName;
            renewFlag = bean.result.renewFlag;
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        // Unregistering stops the posted events, which could otherwise reach views that no longer
        // exist.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The ticking thread stops with the screen, and the ticks it already posted are dropped.
        stopRun();
        timeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Re-renders on every return to this screen, so changes made elsewhere show up here: login
     * state, membership and new history records.
     */
    @Override
    public void onResume() {
        super.onResume();
        logInToDealWith();
        getListData();
    }

    /**
     * Re-queries the whole history table and sets the thumbnails, empty text, see-more link, hint
     * and the Me-tab red dot. It is called from initView, onResume and onMessageEvent.
     */
    public void getListData(){
        // Sorted newest time first. Records with the same time are then ordered by _id descending,
        // so the first three picked stay the same from one query to the next.
        list=DaoUtilsStore.getInstance().getUserDaoUtils().queryByNativeSql("order by time desc, _id desc",null);
        if(list.size()>0) {
            //加载其中的三张图片
            if (list.size() >= 3) {
                historyImg1.setVisibility(View.VISIBLE);
                historyImg2.setVisibility(View.VISIBLE);
                historyImg3.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(list.get(0).getPath()).into(historyImg1);
                Glide.with(mActivity).load(list.get(1).getPath()).into(historyImg2);
                Glide.with(mActivity).load(list.get(2).getPath()).into(historyImg3);
            } else if (list.size() == 2) {
                historyImg1.setVisibility(View.VISIBLE);
                historyImg2.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the empty slots' space, so the shown thumbnails
                // keep their positions.
                historyImg3.setVisibility(View.INVISIBLE);
                Glide.with(mActivity).load(list.get(0).getPath()).into(historyImg1);
                Glide.with(mActivity).load(list.get(1).getPath()).into(historyImg2);
            } else {
                historyImg1.setVisibility(View.VISIBLE);
                historyImg2.setVisibility(View.INVISIBLE);
                historyImg3.setVisibility(View.INVISIBLE);
                Glide.with(mActivity).load(list.get(0).getPath()).into(historyImg1);
            }
            noHistoryTv.setVisibility(View.GONE);
            historyLayout.setVisibility(View.VISIBLE);

            seeMoreTv.setVisibility(View.VISIBLE);

            // The flag becomes true on the first tap of historyImg1. After that the hint and the
            // tab dot stay hidden whenever history exists.
            if(RXSPTool.getBoolean(mContext,"isTabMeShopHintShowed")){
                //显示后就不显示了
                tipsView.setVisibility(View.GONE);
                //隐藏红点
                ((MainActivity)mActivity).setMeTabHide();
            }else {
                //如果不显示图就需要默认第一次展示
                tipsView.setVisibility(View.VISIBLE);
                //显示红点
                ((MainActivity)mActivity).setMeTabShow();
            }

        }else{
            // With no records, the hint is not touched, but the tab dot is hidden.
            noHistoryTv.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.GONE);
            seeMoreTv.setVisibility(View.GONE);

            //隐藏红点
            ((MainActivity)mActivity).setMeTabHide();
        }
    }

    //从其他地方使用时
    private void gotoSelectPhoto(int type) {
        gotoSelectPhoto(type,-1);
    }

    private void gotoSelectPhoto(int type, int subType) {

        startActivity(type,subType);

    }

    /**
     * Overloads the framework startActivity(Intent), which goRate still uses. Type 20 goes
     * straight to the gallery picker; every other type opens the introduction screen with the
     * given type and sub type and a final argument of 1.
     */
    private void startActivity(int type, int subType){

        //添加打点
        Bundle bundle= HuoShanEvent.getDefaultParams(mContext);
        // The click event is sent before navigation, with a page name looked up from the type.
        bundle.putString("page", HuoShanEvent.getMyPageByType(type));
        HuoShanEvent.sendEvent("personal_click",bundle);

        if (type == 20) {
            openAlbum(type,subType);
        } else {
            FunctionIntroductionActivity.getClassIntent(mActivity,type,subType,1);
        }

    }

    private void openAlbum(int type, int subType) {
        // Opens the picker for one image. With isDirectReturnSingle and SINGLE mode, the first
        // pick returns at once without a confirm step.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(PhotoSelectStyleUtils.createStyle(getContext()))
                .isDirectReturnSingle(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Single selection, so the first entry is the chosen image. Its path is
                        // resolved from the picker's URI string to a file path before it is handed
                        // on.
                        LocalMedia media = result.get(0);
                        String imagePath = BitmapUtils.getPathFromUri(mActivity, Uri.parse(media.getPath()));

                        // Passes -1L as the last argument. The history-thumbnail clicks pass the
                        // record's _id in that position instead.
                        FunctionSelectActivity.getClassIntent(getContext(), imagePath, type, subType, 1,-1L);
                        HuoShanEvent.sendEvent_CUTTING_PHOTO(mContext,"1",type,1, false);
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(mContext,"取消选择",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showProcessActiveDialog(int type, int subType) {
        // The dialog's listener runs the same startActivity(type, subType) route. Touching outside
        // does not close it, and the popup is destroyed on dismiss.
        ProcessActiveDialog dialog = new ProcessActiveDialog(mActivity, type);
        dialog.setDialogListener(() -> startActivity(type, subType));
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(dialog).show();
    }

    /**
     * Maps menu positions 0 to 18 to function types. Only position 0 carries a sub type (13 with
     * 1); the rest use -1. Position 5 maps to type 20, which opens the gallery directly. Any other
     * position does nothing.
     */
    private void getIntentPhotoSelect(int what) {
        switch (what) {
            case 0:
                gotoSelectPhoto(13,1);
                break;
            case 1:
                gotoSelectPhoto(17);
                break;
            case 2:
                gotoSelectPhoto(22);
                break;
            case 3:
                gotoSelectPhoto(7);
                break;
            case 4:
                gotoSelectPhoto(21);
                break;
            case 5:
                gotoSelectPhoto(20);
                break;
            case 6:
                gotoSelectPhoto(8);
                break;
            case 7:
                gotoSelectPhoto(2);
                break;
            case 8:
                gotoSelectPhoto(3);
                break;
            case 9:
                gotoSelectPhoto(5);
                break;
            case 10:
                gotoSelectPhoto(30);
                break;
            case 11:
                gotoSelectPhoto(11);
                break;
            case 12:
                gotoSelectPhoto(12);
                break;
            case 13:
                gotoSelectPhoto(25);
                break;
            case 14:
                gotoSelectPhoto(10);
                break;
            case 15:
                gotoSelectPhoto(23);
                break;
            case 16:
                gotoSelectPhoto(26);
                break;
            case 17:
                gotoSelectPhoto(27);
                break;
            case 18:
                gotoSelectPhoto(24);
                break;
            default:
                break;
        }
    }

    /**
     * Subscribes to Object, so it receives every event posted on the default bus, on the main
     * thread, and picks out the ones it handles. AppEvent 102 (posted by initCache after clearing)
     * and 109 reload history, 107 re-requests gift info, and the start or result of image
     * processing also reloads history.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof AppEvent) {
            AppEvent appEvent = (AppEvent) event;
            int code = appEvent.getCode();
            if(code == 102 || code == 109){
                getListData();
            }
            if(code == 107){
                getUserGiveInfo();
            }
        } else {
            if (event instanceof ProcessImageEvent) {
                ProcessImageEvent processEvent = (ProcessImageEvent) event;
                int code = processEvent.getCode();
                if (code == ProcessImageEvent.CODE_PROCESS_START
                        || code == ProcessImageEvent.CODE_PROCESS_RESULT) {
                    getListData();
                }
            }
        }
    }

    /**
     * Renders the header from stored user state: repair-card count, ID, membership text and the
     * open/renew button label. initView, onResume and a successful claim all call it.
     */
    public void logInToDealWith() {
        //修复卡的数量的显示
        int repairNum = PSUserManager.getRepairNum(mContext);
        invitationText.setText(String.format(getString(R.string.修复卡), repairNum));

        // If reading the numeric login ID throws for any reason, the raw string stored under
        // "loginId" is shown instead.
        try {
            int loginId = PSUserManager.getLoginId(mContext);
            userId.setText("ID:" + loginId);
        } catch (Exception e) {
            String loginId = RXSPTool.getString(mContext, "loginId");
            userId.setText("ID:" + loginId);
        }
        boolean vip = PSUserManager.isVIP(mContext);
        if (vip) {
            int signStatus = RXSPTool.getInt(mContext,"signStatus");
            // The contact-service button is only made visible here, when signStatus is 1 or 2.
            // Nothing on this path hides it again.
            if (signStatus == 1 || signStatus == 2) {
                HuoShanEvent.sendWECHAT_SHOW(mContext);
                contactCustomerService.setVisibility(View.VISIBLE);
            }
            String endTime = PSUserManager.getVipEndTime(mContext);
            // Expects the end time to begin with a ten-character yyyy-MM-dd date. An empty or null
            // value leaves the validity text unchanged.
            if (endTime != null && endTime.length() > 0) {
                String s = endTime.substring(0, 10);
                SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date parse = date.parse(s);
                    Date date1 = date.parse("2030-10-10");
                    // An end date later than the fixed cut-off shows the lifetime-membership text.
                    // Otherwise the first ten characters are shown as the expiry date. If parsing
                    // fails, the text is left as it was.
                    if (date1.before(parse)) {
                        //晚于2030-10-10表示为终身会员
                        tvVipTime.setText(R.string.终身会员);
                    } else {
                        tvVipTime.setText("有效期：" + s);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            openMember.setText(R.string.会员续费);
        } else {
            // Non-members get the join prompt and the "open membership" label, instead of a
            // validity date and the renew label.
            tvVipTime.setText(R.string.你还不是照片修复大全的会员);
            openMember.setText(R.string.开通会员);
        }
    }

    @Override
    public void showErrMsg(String msg) {

    }

    @OnClick({R.id.mineRepairLayout, R.id.mineMoveLayout, R.id.mineOlderYoungerLayout,
            R.id.mine_coupon_layout, R.id.mine_invitation_layout, R.id.mineSetImg, R.id.mine_customer_service_layout
            , R.id.mine_receiving_address_layout, R.id.mine_aboutus_layout, R.id.mine_clear_layout
            , R.id.mine_praise_layout, R.id.mine_sign_out_layout, R.id.mine_serviceAgreement_layout
            ,R.id.mine_PrivacyPolicy_layout, R.id.mine_opinion_layout,R.id.mine_order_layout,
            R.id.receiveBtn, R.id.mineRepairAiLayout,R.id.contact_customer_service,R.id.historyImg1,
            R.id.historyImg2,R.id.historyImg3,R.id.seeMoreTv,R.id.mineCartoonLayout,R.id.openMember
            ,R.id.invitationLayout})
    public void OnClick(View view) {
        // Refreshed on each click. The isVIP result on the next line is discarded; the history
        // cases call isVIP again themselves.
        login = PSUserManager.isLogin(getContext());
        PSUserManager.isVIP(getContext());
        switch (view.getId()) {

            case R.id.receiveBtn:

                //领取按钮
                String equityEndTime = RXSPTool.getString(mContext,"equityEndTime");
                String giveTime = RXSPTool.getString(mContext,"giveTime");
                String nowTime = TimeUtil.stampToDate(System.currentTimeMillis());

                // A claim is sent only when beforeTime(now, equityEndTime) and beforeTime(now,
                // giveTime) both hold. Each failed check sends a failed result event with the gift
                // title and shows its own toast.
                if(TimeUtil.beforeTime(nowTime,equityEndTime)){
                    //套餐会员没结束

                    if(TimeUtil.beforeTime(nowTime,giveTime)){
                        getReceiveGiveMember();
                    }else {
                        HuoShanEvent.sendME_GETVIP_RESULT(mContext,1,receiveTitle.getText().toString());
                        Toast.makeText(mContext, R.string.倒计时结束后领取, Toast.LENGTH_SHORT).show();
                    }

                }else {
                    HuoShanEvent.sendME_GETVIP_RESULT(mContext,1,receiveTitle.getText().toString());
                    Toast.makeText(mContext, R.string.套餐内会员结束后领取, Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.mine_invitation_layout:
                // Filling in an invitation code needs a login. Without one, a prompt is shown and
                // the login screen opens.
                if (PSUserManager.isLogin(mContext)) {
                    //填写邀请码
                    FillInInvitationCodeActivity.getIntentClass(mContext);
                } else {
                    UIUtils.showToast(getString(R.string.login_prompt));
                    ZQLoginActivity.getClassIntent(mActivity);
                }
                break;
            case R.id.mine_opinion_layout:
                // The event is sent before the dialog opens. The dialog gets the refund config
                // values, which may still be null, and cannot be dragged or closed with back.
                HuoShanEvent.sendEvent_help_advice(mContext,"2024");

                        new XPopup.Builder(mContext)
                                .enableDrag(false)
                                .dismissOnBackPressed(false)
                                .asCustom(new MineRefundOpinionDialog(mActivity,accountName,renewFlag)).show();

                break;
            case R.id.mine_order_layout:
                // Order, address and coupon all use the login value read at the top of this
                // method.
                if (login) {
                    //订单
                    ShoppingOrderActivity.getClassIntent(getLifecycleActivity());
                } else {
                    UIUtils.showToast(getString(R.string.login_prompt));
                    ZQLoginActivity.getClassIntent(mActivity);
                }
                break;
            case R.id.mine_customer_service_layout:

                //联系客服
                showPopup();

                break;
            case R.id.mine_PrivacyPolicy_layout:
                //隐私政策
                ZQWebViewActivity.getClassIntent(mContext, "http://policy.example/privacy_policy.html", "隐私政策");
                break;
            case R.id.mine_serviceAgreement_layout:
                ZQWebViewActivity.getClassIntent(mContext, "http://policy.example/user/policy/userPolicy.html", "用户协议");
                break;
            case R.id.mine_clear_layout:
                //清理
                initCache();
                break;
            case R.id.mine_praise_layout:
                //好评
                goRate();
                break;
            case R.id.mine_aboutus_layout:
                //关于我们
                ZQAboutActivity.getIntent(mActivity);
                break;
            case R.id.mine_receiving_address_layout:
                //收货地址
                if (login) {
                    ShoppingAddressListActivity.getClassIntent(getLifecycleActivity());
                } else {
                    UIUtils.showToast(getString(R.string.login_prompt));
                    ZQLoginActivity.getClassIntent(mActivity);
                }
                break;
            case R.id.mine_coupon_layout:
                //优惠卷
                if (login) {
                    ShoppingCouponActivity.getClassIntent(getLifecycleActivity());
                } else {
                    UIUtils.showToast(getString(R.string.login_prompt));
                    ZQLoginActivity.getClassIntent(mActivity);
                }
                break;
            case R.id.mine_sign_out_layout:
                //退出
                showSignOutDialog();
                break;
            case R.id.mineSetImg:
                //设置
                ZQSetUpActivity.getClassIntent(getLifecycleActivity());
                break;
            case R.id.mineRepairLayout:
            // Both repair entries skip gotoSelectPhoto and route directly with type 13 and sub
            // type 1, the same as menu position 0.
            case R.id.mineRepairAiLayout:
                //修复
                startActivity(13, 1);
                break;

            case R.id.mineMoveLayout:
                // These go through gotoSelectPhoto, so their sub type is -1.
                gotoSelectPhoto(23);
                break;
            case R.id.mineCartoonLayout:
                gotoSelectPhoto(30);
                break;
            case R.id.mineOlderYoungerLayout:
                //衰老/年轻
                startActivity(29, 0);
                break;
            case R.id.contact_customer_service:
                //添加打点
                HuoShanEvent.sendWECHAT_CLICK(mContext);

                // The dialog can grow to the stored screen width and height, ignores outside
                // touches and is destroyed on dismiss.
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .maxWidth(Constant.SCREEN_WIDTH)
                        .maxHeight(Constant.SCREEN_HEIGHT)
                        .asCustom(new ContactCustomerServiceDialog(mActivity)).show();
                break;
            // Only the first thumbnail marks the hint as seen and hides the tip and the tab dot.
            // The other two leave them alone.
            case R.id.historyImg1:

                //显示后就不显示了
                RXSPTool.putBoolean(mActivity,"isTabMeShopHintShowed",true);
                tipsView.setVisibility(View.GONE);
                //隐藏红点
                ((MainActivity)mActivity).setMeTabHide();

                // A record with a non-empty result path opens the result viewer for members.
                // Non-members, and records without a result, reopen the function screen with the
                // record's path, type, sub type, 0 and _id.
                if(list!=null&&list.size()>0){
                    User user1=list.get(0);
                    if(user1.getResultPath()!=null&&user1.getResultPath().length()>0){
                        if(PSUserManager.isVIP(mActivity)){
                            //跳转到查看全部高清大图
                            NewExhibitionActivity.getClassIntent(mActivity,user1.get_id(),1200,false,0,0);
                        }else {
                            FunctionSelectActivity.getClassIntent(mActivity,user1.getPath(),user1.getType(),user1.getSubType(),0,user1.get_id());
                        }
                    }else {
                        FunctionSelectActivity.getClassIntent(mActivity,user1.getPath(),user1.getType(),user1.getSubType(),0,user1.get_id());
                    }
                }
                break;
            case R.id.historyImg2:
                // The size check keeps index 1 in range if the list has shrunk since the
                // thumbnails were drawn.
                if(list!=null&&list.size()>=2) {
                    User user2 = list.get(1);
                    if (user2.getResultPath() != null && user2.getResultPath().length() > 0) {
                        if (PSUserManager.isVIP(mActivity)) {
                            //跳转到查看全部高清大图
                            NewExhibitionActivity.getClassIntent(mActivity, user2.get_id(), 1200, false, 0, 0);
                        } else {
                            FunctionSelectActivity.getClassIntent(mActivity,user2.getPath(),user2.getType(),user2.getSubType(),0,user2.get_id());
                        }
                    } else {
                        FunctionSelectActivity.getClassIntent(mActivity,user2.getPath(),user2.getType(),user2.getSubType(),0,user2.get_id());
                    }
                }
                break;
            case R.id.historyImg3:
                // Needs at least three records, because index 2 is read.
                if(list!=null&&list.size()>=3){
                    User user3=list.get(2);
                    if(user3.getResultPath()!=null&&user3.getResultPath().length()>0){
                        if(PSUserManager.isVIP(mActivity)){
                            //跳转到查看全部高清大图
                            NewExhibitionActivity.getClassIntent(mActivity,user3.get_id(),1200,false,0,0);
                        }else {
                            FunctionSelectActivity.getClassIntent(mActivity,user3.getPath(),user3.getType(),user3.getSubType(),0,user3.get_id());
                        }
                    }else {
                        FunctionSelectActivity.getClassIntent(mActivity,user3.getPath(),user3.getType(),user3.getSubType(),0,user3.get_id());
                    }
                }
                break;
            case R.id.seeMoreTv:

                // Reads list without a null check; the link is visible only after getListData has
                // found records.
                if(list.size()>0) {
                    HistoryActivity.getIntentClass(mContext);
                }
                break;
            case R.id.openMember:
                if (openMember.getText().toString().equals(String.valueOf(R.string.开通即享不限次使用))) {
                    SubscriptionActivity.getClassIntent(mActivity,"2020");
                }else {
                    SubscriptionActivity.getClassIntent(mActivity,"2021");
                }
                break;
            case R.id.invitationLayout:
                //打点
                ParameterEvent.getEventParameter("Me_Recommend_Activites");
                //邀请
                if(PSUserManager.isLogin(mContext)){
                    InvitationActivity.getIntentClass(mContext);
                }else {
                    UIUtils.showToast(getString(R.string.login_prompt));
                    ZQLoginActivity.getClassIntent(mActivity);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Fetches the gift-membership state and decides whether the claim block shows, what colour the
     * claim button takes and which countdown runs. Without device info it returns early and leaves
     * the block as it was.
     */
    public void getUserGiveInfo(){

        GetEquipmentInfoBean equipmentInfo = PSEquipmentInfoManager.getEquipmentInfo(MyApp.getContext(),"getGiveMemberInfo");

        if(equipmentInfo==null){
            return;
        }

        // The device-info map is sent as the JSON request body.
        String json = GsonUtils.toJson(equipmentInfo.getHashMap());

        NetUtil.getHomeApi().getGiveMemberInfo(RequestBody.create(MediaType.parse("application/json"),json))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean->{
                    // A non-200 code, a null result, a claimed gift (receiveStatus other than 0),
                    // a closed window or a failed request all end with the block hidden.
                    if(bean.code==200){
                        if(bean.result!=null){
                            if(bean.result.receiveStatus==0) {//未领取

                                String nowTime = TimeUtil.stampToDate(System.currentTimeMillis());

                                // The window counts as open when beforeTime(giveEndTime, now)
                                // holds. Only then is the block shown and the three times stored.
                                if(TimeUtil.beforeTime(bean.result.giveEndTime,nowTime)){
                                    //领取结束时间没有结束
                                    receiveLayout.setVisibility(View.VISIBLE);
                                    HuoShanEvent.sendME_GETVIP_SHOW(mContext);
                                    receiveTitle.setText(bean.result.giveName);

                                    // Stored so that the receive-button click and the end of the
                                    // countdown can repeat the same time checks later without a
                                    // request.
                                    RXSPTool.putString(MyApp.getContext(),"equityEndTime",bean.result.equityEndTime);
                                    RXSPTool.putString(MyApp.getContext(),"giveEndTime",bean.result.giveEndTime);
                                    RXSPTool.putString(MyApp.getContext(),"giveTime",bean.result.giveTime);
                                    // If both checks pass, the gift is claimable now: active
                                    // colour and no countdown. If only the first passes, the
                                    // colour is dimmed and the countdown runs to giveTime. If the
                                    // first fails, the server's giveDiffNum is shown instead.
                                    if(TimeUtil.beforeTime(nowTime,bean.result.equityEndTime)){
                                        if(TimeUtil.beforeTime(nowTime,bean.result.giveTime)){
                                            receiveBtn.setTextColor(MyApp.getContext().getResources().getColor(R.color.mine_receive_btn_text_color));

                                        }else {
                                            receiveBtn.setTextColor(MyApp.getContext().getResources().getColor(R.color.mine_receive_btn_text_color_20));
                                            //按领取时间开始倒计时
                                            dateDiff(bean.result.giveTime);

                                        }
                                    }else {
                                        //从接口拿到的天数
                                        dateDiff(bean.result.giveDiffNum);
                                        receiveBtn.setTextColor(MyApp.getContext().getResources().getColor(R.color.mine_receive_btn_text_color_20));

                                    }
                                }else {
                                    //领取结束时间已经结束
                                    receiveBtn.setTextColor(MyApp.getContext().getResources().getColor(R.color.mine_receive_btn_text_color_20));

                                    //不显示界面
                                    receiveLayout.setVisibility(View.GONE);
                                }

                            }else {
                                //已领取
                                receiveLayout.setVisibility(View.GONE);
                            }
                        }else {
                            receiveLayout.setVisibility(View.GONE);
                        }
                    }else {
                        receiveLayout.setVisibility(View.GONE);
                    }
                },throwable -> {
                    receiveLayout.setVisibility(View.GONE);
                    Loger.e(TAG,throwable.getMessage());
                });
    }

    //领取
    private void getReceiveGiveMember(){

        GetEquipmentInfoBean equipmentInfo = PSEquipmentInfoManager.getEquipmentInfo(mContext,"getReceiveGiveMember");

        if(equipmentInfo==null){
            return;
        }
        LoadingDialog.getInstance().show(mContext, "会员领取中请稍等");
        String json = GsonUtils.toJson(equipmentInfo.getHashMap());

        NetUtil.getHomeApi().getReceiveGiveMember(RequestBody.create(MediaType.parse("application/json"),json))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean->{
                    LoadingDialog.getInstance().dismiss();
                    if(bean.code==200){
                        LoginBean.ResultBean resultBean = bean.result;

                        // The vip flag is always saved, and endTime is saved only when vip is "1".
                        // Both are written before logInToDealWith re-renders the header.
                        RXSPTool.putString(mContext,"vip", resultBean.vip);
                        if (resultBean.vip.equals("1")) {
                            //会员时长
                            RXSPTool.putString(mContext,"endTime", resultBean.deadTime);
                        }
                        //刷新这个界面的展示
                        logInToDealWith();
                        //然后隐藏这个领取界面
                        receiveLayout.setVisibility(View.GONE);

                        // Result 0 marks success. Both failure paths send 1, with the gift title
                        // as the label.
                        HuoShanEvent.sendME_GETVIP_RESULT(mContext,0,receiveTitle.getText().toString());
                        Toast.makeText(mContext, R.string.未来权益会员领取成功, Toast.LENGTH_SHORT).show();
                    }else {
                        //领取失败
                        HuoShanEvent.sendME_GETVIP_RESULT(mContext,1,receiveTitle.getText().toString());
                        Toast.makeText(mContext,R.string.未来权益会员领取失败请重试,Toast.LENGTH_SHORT).show();
                    }
                },throwable -> {
                    HuoShanEvent.sendME_GETVIP_RESULT(mContext,1,receiveTitle.getText().toString());
                    LoadingDialog.getInstance().dismiss();
                    Toast.makeText(mContext,R.string.未来权益会员领取失败请重试,Toast.LENGTH_SHORT).show();
                    Loger.e(TAG,throwable.getMessage());
                });
    }

    //接收接口返回时间的时间差
    public void dateDiff(String countdownTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowtime = sdf.format(new Date(System.currentTimeMillis()));
        try {
            // The difference is split with integer division and remainder. For example, 90,061,000
            // ms gives 1 day, 1 hour, 1 minute and 1 second. The int constants (86,400,000 ms per
            // day) fit in int and are widened against the long diff.
            long diff = sdf.parse(countdownTime).getTime() - sdf.parse(nowtime).getTime();
            long day = diff / (1000 * 60 * 60 * 24);
            long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);
            long second = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60)) / 1000;
            mDay = day;
            mHour = hours;
            mMin = minutes;
            mSecond = second;
            // A target already in the past gives zero or negative parts. For example, -5000 ms
            // gives a second value of -5, and the first tick borrows down past day zero, so the
            // countdown ends and resets to zero at once.
            startRun();
        } catch (ParseException e) {
            // A target that fails to parse starts no new countdown, and any thread already running
            // keeps ticking on the old values.
            e.printStackTrace();
        }
    }

    /**
     * Shows a whole-day count with no ticking thread: only a single tick is posted. For example, 3
     * days renders as 02 23 59 59 and stays there. For 0 days, the tick borrows past zero and ends
     * the countdown immediately.
     */
    public void dateDiff(int day) {
        // A thread still ticking from an earlier refresh would count this day count down.
        stopRun();
        //接收接口返回的时间差
        mDay = day;
        mHour = 0;
        mMin = 0;
        mSecond = 0;
        Message message = Message.obtain();
        message.what = 1;
        timeHandler.sendMessage(message);
    }


    // 停止正在运行的倒计时线程
    private void stopRun() {
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
    }

    // 倒计时逻辑
    private void startRun() {
        // One ticking thread at a time: a refresh interrupts the one started before, and the end
        // flag of a countdown that has already ended is cleared so the new thread runs.
        stopRun();
        isEndCountdown = false;
        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean run = true;
                while (run) {
                    try {
                        // Sleeps before each tick, so the first decrement comes one second after
                        // the start.
                        Thread.sleep(1000); // sleep 1000ms
                        Message message = Message.obtain();
                        message.what = 1;
                        timeHandler.sendMessage(message);
                        // isEndCountdown is set by computeTime on the UI thread and cleared by
                        // startRun, so only this thread's own countdown ends it.
                        if (isEndCountdown) {

                            String giveCompareTime = RXSPTool.getString(MyApp.getContext(),"giveTime");
                            // The button is a view, so its colour is set on the UI thread.
                            mActivity.runOnUiThread(() -> {
                                // Repeats the claimable check with the stored giveTime, so the
                                // button shows the active colour once the claim time has passed.
                                if(TimeUtil.beforeTime(TimeUtil.stampToDate(System.currentTimeMillis()),giveCompareTime)){
                                    receiveBtn.setTextColor(MyApp.getContext().getResources().getColor(R.color.mine_receive_btn_text_color));
                                }else {
                                    receiveBtn.setTextColor(MyApp.getContext().getResources().getColor(R.color.mine_receive_btn_text_color_20));
                                }
                            });
                            run = false;
                        }
                    } catch (InterruptedException e) {
                        run = false;//已被新的倒计时替换或页面销毁
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        countdownThread.start();
    }

    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that
     * constructs the fragment. Because it writes to views, that has to be the main thread.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    computeTime();

                    // Pads each value to at least two digits: 5 becomes "05", and a day count
                    // above 99 keeps all of its digits.
                    DecimalFormat df = new DecimalFormat("00");
                    dayTv.setText(df.format(mDay));
                    hoursTv.setText(df.format(mHour));
                    minutesTv.setText(df.format(mMin));
                    secondsTv.setText(df.format(mSecond));

                    break;
                }
            }
        }
    };

    /**
     * Decrements by one second and borrows upward: 1:00:00:00 becomes 0:23:59:59. Borrowing past
     * day zero ends the countdown, zeroes the fields and sets the button colour.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                    if (mDay < 0) {
                        // 倒计时结束
                        isEndCountdown = true;
                        mDay = 0;
                        mHour = 0;
                        mMin = 0;
                        mSecond = 0;

                        //判断是否可以点击领取
                        String nowTime = TimeUtil.stampToDate(System.currentTimeMillis());
                        String giveCompareTime = RXSPTool.getString(mContext,"giveTime");
                        if(TimeUtil.beforeTime(nowTime,giveCompareTime)){
                            receiveBtn.setTextColor(mContext.getResources().getColor(R.color.mine_receive_btn_text_color));
                        }else {
                            receiveBtn.setTextColor(mContext.getResources().getColor(R.color.mine_receive_btn_text_color_20));
                        }


                    }
                }
            }
        }
    }

    /**
     * Uses the framework startActivity(Intent), not the local overload. The store page opens as a
     * separate document and task and is kept out of history. With no store app installed, a toast
     * is shown instead.
     */
    private void goRate() {
        try {
            Uri uri = Uri.parse("market://details?id=com.example.zqyears_java");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();

            UIUtils.showToast(getString(R.string.no_app_market));
        }
    }

    private void showPopup() {
        View contentView = LayoutInflater.from(mActivity).inflate(
                R.layout.customer_service_popup, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Giving the popup a background and making it focusable lets a touch outside or the back
        // key dismiss it. The dismiss listener then restores the window's brightness.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        View view = contentView.findViewById(R.id.popup_bottom_btn);
        view.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Without write permission, the button only requests it and leaves the popup open, so
            // saving the QR image needs a second tap.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, PERMISSIONS_STORAGE, 1);
            } else {
                Bitmap pcBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qr_code_icon);
                DownLoadSaveImg.downBitmapImg(mActivity,pcBitmap);
                backgroundAlpha(1f);
                popupWindow.dismiss();

            }
        });
    }

    /**
     * 清理
     */
    private void initCache() {
        View vClean=LayoutInflater.from(mActivity).inflate(R.layout.pop_clear,null);
        TextView cancel= vClean.findViewById(R.id.cancel);
        TextView confirm= vClean.findViewById(R.id.confirm);
        TextView tvcache= vClean.findViewById(R.id.pop_clear_text);

        try {

            // If reading the cache size throws, the message keeps its layout text and the dialog
            // still opens.
            String total= CacheDataManager.getTotalCacheSize(mActivity);
            tvcache.setText(String.format(getString(R.string.remove_rubbish), total));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listeners use the dialog field. They can run only after show, and by then the field
        // has been assigned a few lines below.
        confirm.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Deletes the file cache, every history record and every scan image. It then posts
            // AppEvent 102 so that subscribers reload; this fragment's onMessageEvent re-runs
            // getListData and switches to the empty state.
            CacheDataManager.clearAllCache(mActivity);
            DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
            DaoManager.getInstance().getDaoSession().getScanImageDao().deleteAll();

            //发广播，清空所有页面的列表数据
            EventBus.getDefault().post(new AppEvent(102));

            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> {
            Tracker.onClick(v);
            dialog.dismiss();
        });
        dialog =new Dialog(mActivity, R.style.MyDialog);
        // Neither back nor an outside touch closes it; only the two buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(vClean,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        // The attributes are read and written back with only the gravity changed, so the dialog
        // sits in the centre.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(layoutParams);
        dialog.show();

    }

    private void showSignOutDialog() {

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.mine_sign_out_popup, null, false);
        int screenHeight = Utils.getScreenHeight(mActivity);
        // The height is one fifth of the screen: on a 2400-pixel-tall screen, that is 480 pixels.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, screenHeight / 5);

        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);

        backgroundAlpha(0.5f);

        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        Button cancel = contentView.findViewById(R.id.mine_sign_out_popup_cancel);
        Button confirm = contentView.findViewById(R.id.mine_sign_out_popup_confirm);

        cancel.setOnClickListener(v -> {
            Tracker.onClick(v);
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        // Restores the brightness, logs out, then closes the popup. The dismiss listener sets
        // alpha to 1 again, which has no further effect.
        confirm.setOnClickListener(v -> {
            Tracker.onClick(v);
            backgroundAlpha(1f);
            PSUserManager.logout(mActivity);
            popupWindow.dismiss();

        });
    }

    /**
     * 在activity中控制背景变暗
     *
     * @param bgAlpha 背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        if (bgAlpha == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //不移除该Flag的话, 背景依旧变暗
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
