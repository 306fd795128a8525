/*
 * Sells a membership on a single page: it loads the payment plans, lets the user pick a plan and
 * WeChat or Alipay, starts the payment, and then checks with the server until the membership is
 * confirmed. initView reads the launch extras, shows a loading view and calls getDataFromNet. That
 * request's callback runs initRecyclerView, which takes the plan marked as selected and copies it
 * into productId, price, isUnaryProductId and isAgreement. The buy button goes through onBuyClick
 * to showPostPay, which calls buyStart and then AliPayUtils or WeixinUtils. A WXPayEvents posted
 * on EventBus then leads either to setBuyData and BuyYesRequest, whose answer arrives in
 * onSuccess, or to a fallback dialog. Much of the state is shared through RXSPTool preferences,
 * and almost every step also sends a HuoShanEvent analytics event.
 */
package com.example.zqyears_java.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.PSEquipmentInfoManager;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.model.bean.FakeUserBean;
import com.example.zqyears_java.model.bean.LoginBean;
import com.example.zqyears_java.model.bean.PayStatusBean;
import com.example.zqyears_java.model.bean.PaymentListBean;
import com.example.zqyears_java.model.bean.UpdatePaymentBean;
import com.example.zqyears_java.network.BusinessUtils;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.network.OnRequestListener;
import com.example.zqyears_java.utils.AliPayUtils;
import com.example.zqyears_java.utils.DetainmentUtils;
import com.example.zqyears_java.utils.DeviceIdUtil;
import com.example.zqyears_java.utils.GetEquipmentInfoBean;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.utils.WeixinUtils;
import com.example.zqyears_java.view.activity.adapter.AutoPollAdapter;
import com.example.zqyears_java.view.activity.adapter.NewPaymentAdapter;
import com.example.zqyears_java.view.activity.adapter.NewPaymentAdapter2;
import com.example.zqyears_java.view.activity.request.BuyYesRequest;
import com.example.zqyears_java.view.fragment.IVideoView;
import com.example.zqyears_java.view.home.view.AutoPollRecyclerView;
import com.example.zqyears_java.view.login.ZQLoginActivity;
import com.example.zqyears_java.view.widget.ScrollTextView;
import com.example.zqyears_java.view.widget.dialog.AlAgreementDialog;
import com.example.zqyears_java.view.widget.dialog.FifthRetainDialog;
import com.example.zqyears_java.view.widget.dialog.LoadingDialog;
import com.example.zqyears_java.view.widget.dialog.MemberPayDialog;
import com.example.zqyears_java.view.widget.dialog.NotificationDialog;
import com.example.zqyears_java.view.widget.dialog.OpenVipSuccessDialogUtil;
import com.example.zqyears_java.view.widget.dialog.SubscriptionDialog2;
import com.example.zqyears_java.wxapi.WXPayEvents;
import com.lxj.xpopup.XPopup;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SubscriptionActivity extends BaseActivity implements BuyYesRequest.OnSuccessListener {

    private static final String TAG = "SubscriptionActivity";

    // 启动本页面的请求码
    public static final int FALSE_PROCESS_CLOSE = 1010;

    /**
     * Passes no extras, so initView sees identification as an empty string and type, subType,
     * fromPage and isFrom as -1.
     */
    public static void getClassIntent(Context context) {
        context.startActivity(new Intent(context, SubscriptionActivity.class));
    }

    /**
     * identification picks the page's variant: "1028" gets the animated title and a retention
     * dialog on close, "1029" and "1031" change event fields and adapters.
     */
    public static void getClassIntent(Activity activity, String identification) {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        intent.putExtra("identification", identification);
        activity.startActivity(intent);
    }

    /**
     * path and isFrom are read into fields by initView. With type set, analytics derive the page
     * name from fromPage and type instead of identification.
     */
    public static void getClassIntent(Context context, String path, int type, int sub_type, int fromPage, int isFrom) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("subType", sub_type);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("isFrom", isFrom);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    /**
     * This is the only launcher that expects a result, so the caller's onActivityResult gets
     * FALSE_PROCESS_CLOSE.
     */
    public static void getClassIntent(Activity activity, String identification, int type, int sub_type, int fromPage) {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        intent.putExtra("identification", identification);
        intent.putExtra("type", type);
        intent.putExtra("subType", sub_type);
        intent.putExtra("fromPage", fromPage);
        // The caller gets the result under the FALSE_PROCESS_CLOSE request code.
        activity.startActivityForResult(intent, FALSE_PROCESS_CLOSE);
    }

    /**
     * initView never reads this extra. Only onNewIntent reads it, so it has effect only when a
     * running instance of this page receives the intent.
     */
    public static void getClassIntent(Context context, boolean cancelPayment) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("cancelPayment", cancelPayment);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A true flag reports a failed purchase through buyResult(0). buyResult reads
        // currentSelectItem on its default path, so the plans should already be loaded.
        boolean cancelPayment = intent.getBooleanExtra("cancelPayment", false);
        if (cancelPayment) {
            buyResult(0);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("onCreate", "onCreate Come here");
    }

    @Override
    protected IPresenter initPresenter() {
        // Returns no presenter; every request on this page is made directly from the activity.
        return null;
    }

    @BindView(R.id.return_img)
    ImageView returnImg;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.subscriptionVideo)
    IVideoView subscriptionVideo;

    @BindView(R.id.ll_member_loading)
    LinearLayout llMemberLoading;

    @BindView(R.id.ll_member_content)
    LinearLayout llMemberContent;

    @BindView(R.id.payTitle)
    TextView payTitle;
    @BindView(R.id.subscriptionBgImg)
    ImageView subscriptionBgImg;
    @BindView(R.id.svgaImg)
    SVGAImageView svgaImg;


    @BindView(R.id.alAgreementLayout)
    LinearLayout alAgreementLayout;
    @BindView(R.id.alAgreementTipsLayout)
    LinearLayout alAgreementTipsLayout;
    @BindView(R.id.aliOrWxLayout)
    LinearLayout aliOrWxLayout;

    @BindView(R.id.wxPayLayout)
    LinearLayout wxPayLayout;
    @BindView(R.id.alPayLayout)
    LinearLayout alPayLayout;

    @BindView(R.id.wxPayText)
    TextView wxPayText;
    @BindView(R.id.alPayText)
    TextView alPayText;
    @BindView(R.id.alContentTv)
    TextView alContentTv;
    @BindView(R.id.subscription_bottom_btn)
    RelativeLayout bottomBtn;
    @BindView(R.id.alContinuityAgreementTv)
    TextView alContinuityAgreementTv;
    @BindView(R.id.alVipAgreementTv)
    TextView alVipAgreementTv;
    @BindView(R.id.alAgreementTv)
    TextView alAgreementTv;

    @BindView(R.id.scrollTv)
    ScrollTextView scrollTv;

    @BindView(R.id.chatRecycler)
    AutoPollRecyclerView chatRecycler;

    @BindView(R.id.alSelectImg)
    ImageView alSelectImg;

    /**
     * Starts as paymentStatus != 0 from the plan data. Once it is true, showNotificationDialog
     * returns early, so that dialog appears at most once per page instance.
     */
    private boolean isSwitchAccounts;
    /**
     * These defaults apply only until a plan with isSelected == 1 is loaded or the user taps a
     * plan.
     */
    private String productId = "com.example.zqyears_java.Lifelong";
    private float price = 88.0f;
    private boolean isPayAlOrWx; //false 微信  true 阿里
    /**
     * State of the agreement checkbox. showPostPay requires it for periodic plans before it starts
     * Alipay; otherwise AlAgreementDialog asks first.
     */
    private boolean isSelectAlOrWx = false;

    private int type;
    private int subType;
    private int fromPage;
    private String identification;
    private int isUnaryProductId; // 是否周期扣费 0 否 1 是
    private String nickname;
    private String avatarUrl;
    private int startPlayType;
    private String pay_real_ThreeWeekYear;
    private boolean isShowDialog;
    private int isFrom;
    private String path;
    private Animation animation;
    /**
     * Copies isPeriodicDeduction of the current plan. A value of 1 forces the Alipay agreement
     * path in showPostPay and road "1" in buyStart.
     */
    private int isAgreement;
    private Disposable disposable;
    private PaymentListBean.ResultDTO data;
    private List<PaymentListBean.ResultDTO.PaymentListDTO> resultList;
    private NewPaymentAdapter adapter;
    private NewPaymentAdapter2 adapter2;

    private PaymentListBean.ResultDTO.PaymentListDTO currentSelectItem;
    private boolean isShowPayDialog;
    /**
     * 0 for the normal page flow, 7 after a payment from FifthRetainDialog, 8 after one from
     * NotificationDialog. buyResult uses it to pick the product, style, road and price it reports.
     */
    private int dialogPage = 0;
    private String userStyle;
    /**
     * Counts down 4 seconds in 1-second ticks, and only on the first visit ever. Its onFinish sets
     * isShowPayDialog, which finish() checks for the "1031" page.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long l) {
            // Remaining seconds, rounded up: 3999 ms gives 3 + 1 = 4, and 1000 ms gives 1 + 1 = 2.
            countdownTime = l / 1000 + 1;
        }

        @Override
        public void onFinish() {
            isShowPayDialog = true;
        }
    };
    private long countdownTime;
    private PaymentListBean.ResultDTO.PaymentListDTO currentBuyItem;
    /**
     * Set to "1" for a direct payment or a user who is not logged in, and to "0" after accepting
     * MemberPayDialog. It is sent with the payment events.
     */
    private String userisk;

    @Override
    protected int getLayout() {
        return R.layout.activity_subscription;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A null extra is turned into an empty string, so the many identification.equals calls
        // below cannot hit a null.
        identification = intent.getStringExtra("identification"); // 打开界面的来源页面
        if (identification == null) {
            identification = "";
        }

        // -1 marks an extra that was not passed. The page-name rule checks type against -1 and
        // falls back to identification.
        type = intent.getIntExtra("type", -1);
        subType = intent.getIntExtra("subType", -1);
        fromPage = intent.getIntExtra("fromPage", -1);
        isFrom = intent.getIntExtra("isFrom", -1);
        path = intent.getStringExtra("path");

        // The loading view is shown before the plan request starts. getDataFromNet's success
        // callback hides it again through initViewLoad(false).
        setVideo();
        initViewLoad(true);
        getUserList();
        getDataFromNet();

        // userStyle is assigned only in initRecyclerView, so this event carries whatever value it
        // holds at this point.
        Bundle defaultParams = HuoShanEvent.getDefaultParams(SubscriptionActivity.this);
        if (type != -1) {
            defaultParams.putString("page", HuoShanEvent.getPage(fromPage, type));
        } else {
            defaultParams.putString("page", identification);
        }
        if (identification.equals("1028")) {
            defaultParams.putString("type", "1");
            defaultParams.putString("from", "1");
        } else if (identification.equals("1029")) {
            defaultParams.putString("type", "2");
        } else {
            defaultParams.putString("type", "0");
        }
        defaultParams.putString("userStyle", userStyle);
        HuoShanEvent.sendEvent("payment_ad", defaultParams);

        alContinuityAgreementTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        alVipAgreementTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Only the "1028" variant swaps the static background for the SVGA title animation.
        if (identification.equals("1028")) {
            subscriptionBgImg.setVisibility(View.GONE);
            svgaImg.setVisibility(View.VISIBLE);
            showSvga();
        } else {
            subscriptionBgImg.setVisibility(View.VISIBLE);
            svgaImg.setVisibility(View.GONE);
        }

        // The close button appears after a 2-second delay. The lambda checks returnImg again
        // because the view may have changed by the time it runs.
        if (!isFinishing() && returnImg != null) {
            returnImg.postDelayed(() -> {
                if (returnImg != null)
                    returnImg.setVisibility(View.VISIBLE);
            }, 2000);
        }

        // EventBus throws if the same subscriber registers twice, hence the check. onDestroy does
        // the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 首次进入时启动倒计时
        if (!RXSPTool.getBoolean(this, "isOneShowPayTime")) {
            // The flag is stored in preferences, so the countdown runs on the first visit across
            // app launches, not on every open.
            RXSPTool.putBoolean(this, "isOneShowPayTime", true);
            countDownTimer.start();
        }

        payBtnAnimation();
    }

    /**
     * Fills the horizontal auto-scrolling strip from the user JSON returned by
     * GsonUtils.getFakeUser. If that returns null, the strip is hidden and never started.
     */
    private void getUserList() {
        JSONObject jsonObject = GsonUtils.getFakeUser(mContext);
        if (jsonObject != null) {
            FakeUserBean fakeUserBean = GsonUtils.fromJson(jsonObject.toString(), FakeUserBean.class);
            chatRecycler.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            chatRecycler.setLayoutManager(manager);
            AutoPollAdapter adapter = new AutoPollAdapter(this, fakeUserBean.user);
            chatRecycler.setAdapter(adapter);
            chatRecycler.start();
        } else {
            chatRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Needs data and resultList to be set; getDataFromNet and refreshData set both before calling.
     * The plan list is also saved as JSON in preferences under "key_subscription_data".
     */
    private void initRecyclerView() {
        RXSPTool.putString(mContext, "key_subscription_data",
                GsonUtils.toJson(resultList));

        Loger.e("TAG", "data.paymentStatus == " + data.paymentStatus);
        // paymentStatus 0 picks subscriptionPaymentId, and any other value picks
        // inAppPurchasePaymentId. The same test sets isSwitchAccounts below.
        userStyle = data.paymentStatus == 0
                ? data.subscriptionPaymentId : data.inAppPurchasePaymentId;

        isSwitchAccounts = data.paymentStatus != 0;

        // When isTrial is "1", every periodic-deduction plan is removed and the plan that moves
        // into its index, if any, is marked selected.
        if (RXSPTool.getString(this, "isTrial").equals("1")) {
            // Trace with [A periodic, B periodic, C]: at i=0, A is removed and B is marked; i--
            // makes i 0 again, so B is checked, removed, and C is marked. C then stays. The list
            // object belongs to data, so removed plans are also gone for later refreshData calls.
            for (int i = 0; i < resultList.size(); i++) {
                if (resultList.get(i).isPeriodicDeduction == 1) {
                    resultList.remove(i);
                    if (i < resultList.size()) resultList.get(i).isSelected = 1;
                    i--;
                }
            }
        }


        Loger.e("SubscriptionActivity", "list == " + resultList);
        // Each selected plan sets the payment highlight from primaryPayment, where 0 means Alipay.
        // If several plans are selected, the last one wins.
        for (int i = 0; i < resultList.size(); i++) {
            PaymentListBean.ResultDTO.PaymentListDTO item = resultList.get(i);
            if (item.isSelected == 1) {
                isPayAlOrWx = (item.primaryPayment == 0);
                updatePayment(isPayAlOrWx);
                if (!item.priceDescription.isEmpty()) {
                    alContentTv.setText(item.priceDescription);

                }
            }
        }

        // Two plans or fewer go in a vertical NewPaymentAdapter2; more go in a horizontal
        // NewPaymentAdapter. Both send taps to setProductIdPrice.
        if (resultList.size() <= 2) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            adapter2 = new NewPaymentAdapter2(mContext, resultList);
            adapter2.setOnClickListener(this::setProductIdPrice);
            mRecyclerView.setAdapter(adapter2);
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (identification.equals("1031")) {
                adapter = new NewPaymentAdapter(this, resultList, 1, 0);
            } else {
                adapter = new NewPaymentAdapter(this, resultList, 1);
            }

            adapter.setOnClickListener(this::setProductIdPrice);
            mRecyclerView.setAdapter(adapter);
        }

        // Only the first selected plan becomes current. If none is selected, currentSelectItem and
        // productId keep their earlier values, which are null and the defaults on the first load.
        for (int i = 0; i < resultList.size(); i++) {
            PaymentListBean.ResultDTO.PaymentListDTO item = resultList.get(i);
            if (item.isSelected == 1) {
                currentSelectItem = item;
                productId = item.productId;
                price = item.actualPrice;
                isUnaryProductId = item.isPeriodicDeduction;
                isAgreement = item.isPeriodicDeduction;

                // Repeats the size test above, so setShowPosition reaches the adapter built in
                // this same call.
                if (resultList.size() <= 2) {
                    adapter2.setShowPosition(i);
                } else {
                    adapter.setShowPosition(i);
                }

                if (item.isPeriodicDeduction == 1) {
                    payTitle.setText(getString(R.string.确认并支付));
                } else {
                    payTitle.setText(getString(R.string.立即解锁));
                }
                break;
            }

        }


        // For a periodic plan, ZeroPrintActivity opens once ever, tracked by the
        // "showPrinActivity" preference, but never from "1031". It always gets the first plan in
        // the list, not the selected one.
        if (isUnaryProductId == 1) {
            if (!identification.equals("1031")) {
                if ((!RXSPTool.getBoolean(this, "showPrinActivity"))) {
                    ZeroPrintActivity.getClassIntent(this, resultList.get(0));
                    RXSPTool.putBoolean(this, "showPrinActivity", true);
                }
            }

            // Periodic plans hide the WeChat/Alipay chooser and show the agreement rows, because
            // showPostPay only pays them through Alipay.
            aliOrWxLayout.setVisibility(View.GONE);
            alAgreementLayout.setVisibility(View.VISIBLE);
            alAgreementTipsLayout.setVisibility(View.VISIBLE);
        } else {
            aliOrWxLayout.setVisibility(View.VISIBLE);
            alAgreementLayout.setVisibility(View.GONE);
            alAgreementTipsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * true highlights Alipay and false highlights WeChat. These are the same backgrounds the click
     * handler sets.
     */
    private void updatePayment(boolean isPayment) {
        if (isPayment) {
            wxPayLayout.setBackgroundResource(R.mipmap.wx_normal);//微信
            alPayLayout.setBackgroundResource(R.mipmap.zfb_pressed);//支付宝

        } else {
            wxPayLayout.setBackgroundResource(R.mipmap.wx_pressed);//微信
            alPayLayout.setBackgroundResource(R.mipmap.zfb_normal);//支付宝
        }
    }

    /**
     * Called by both plan adapters on a tap. Setting isShowPayDialog here means a later finish()
     * on the "1031" page posts FinishSubscription.
     */
    public void setProductIdPrice(int position, PaymentListBean.ResultDTO.PaymentListDTO item) {
        currentSelectItem = item;
        isShowPayDialog = true;

        this.productId = item.productId;
        this.price = item.actualPrice;
        this.isUnaryProductId = item.isPeriodicDeduction;
        this.isAgreement = item.isPeriodicDeduction;

        //重置选中，保持支付一致
        isPayAlOrWx = item.primaryPayment == 0;
        updatePayment(isPayAlOrWx);
        if (item.isPeriodicDeduction == 1) {
            payTitle.setText(getString(R.string.确认并支付));
            alAgreementLayout.setVisibility(View.VISIBLE);
            alAgreementTipsLayout.setVisibility(View.VISIBLE);
            aliOrWxLayout.setVisibility(View.GONE);
            // Only periodic plans update the description text. For other plans it keeps the last
            // periodic description, but it is hidden with the agreement rows.
            alContentTv.setText(item.priceDescription);
        } else {
            payTitle.setText(getString(R.string.立即解锁));
            alAgreementLayout.setVisibility(View.GONE);
            alAgreementTipsLayout.setVisibility(View.GONE);
            aliOrWxLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the "resultPath" preference when the page is destroyed.
        RXSPTool.putString(this, "resultPath", null);
        // Disposing cancels the plan request if it is still pending, so its callback cannot reach
        // destroyed views.
        if (disposable != null) {
            disposable.dispose();
        }
        if (animation != null) {
            animation.cancel();
        }
        // The plans' countdown would otherwise tick on after the page is gone.
        if (adapter != null) {
            adapter.stopRun();
        }
        if (adapter2 != null) {
            adapter2.stopRun();
        }
        // Ends the EventBus registration made in initView, so no payment event reaches a destroyed
        // page.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread because every branch touches views or shows a Toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayEvents event) {
        int code = event.getCode();
        // Code 110 goes to the confirmation path. For periodic plans the price is stored first as
        // "lastPrice".
        if (code == 110) {
            if (isUnaryProductId == 1) {
                RXSPTool.putFloat(this, "lastPrice", price);
            }
            setBuyData();
        } else if (code == 130) {
            report();
            showNotificationDialog();
            refreshData();
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }

    }

    // 展示切换账户的提示弹窗，只展示一次
    private void showNotificationDialog() {
        if (isSwitchAccounts) {
            return;
        }
        // The flag is set before the popup is built, so a second 130 event cannot stack another
        // dialog.
        isSwitchAccounts = true;
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .maxWidth(Constant.SCREEN_WIDTH)
                .popupWidth(Constant.SCREEN_WIDTH)
                .asCustom(new NotificationDialog(this, getFromPage(), userisk, productId -> {
                    //打点
                    dialogPage = 8;
                    HuoShanEvent.sendPAYMENT_START(this, userisk, getFromPage(), dialogPage, productId, 1, 1);
                    WeixinUtils.requestWX(this, productId);
                })).show();
    }

    /**
     * Same page-name rule as the other events: fromPage and type when type was passed, otherwise
     * identification.
     */
    private String getFromPage() {
        return type != -1 ?
                HuoShanEvent.getPage(fromPage, type)
                : identification;
    }

    /**
     * Requires data from an earlier successful getDataFromNet. It rebuilds from the in-app
     * purchase list, which runs the isTrial filter and the ZeroPrintActivity check again.
     */
    private void refreshData() {
        resultList = data.inAppPurchasePaymentList;
        initViewLoad(false);
        initRecyclerView();
    }

    private void report() {
        // Sends updatePayment with argument 1. Success is only logged and errors are ignored, so
        // the UI never waits on this call.
        BusinessUtils.updatePayment(this, 1, new OnRequestListener<UpdatePaymentBean>() {
            @Override
            public void onSuccess(UpdatePaymentBean updatePaymentBean) {
                Loger.e("TAG", "update report");
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Continues only when a non-empty "orderId" is stored. Clearing it right away means a repeated
     * 110 event does not start a second confirmation.
     */
    public void setBuyData() {
        String orderId = RXSPTool.getString(this, "orderId");
        String outTradeNo = RXSPTool.getString(this, "outTradeNo");
        // 是否存在待确认的订单
        if (orderId != null && orderId.length() > 0) {
            // 购买成功刷新权限
            LoadingDialog.getInstance().show(this, "数据刷新，请稍后");
            RXSPTool.putString(this, "orderId", null);

            long firstDayTime = RXSPTool.getLong(this, "FirstDayTime");
            long nowTime = System.currentTimeMillis();
            // After a periodic purchase, isTrial "1" is stored and the list is rebuilt, which
            // removes every periodic plan from the page.
            if (isUnaryProductId == 1) {
                RXSPTool.putString(this, "isTrial", "1");
                initRecyclerView();
            }
            RXSPTool.putBoolean(this, "purchaseResult", true);
            // The retry counter starts at 1 before the first status query. onSuccess keeps
            // querying while the stored value is at most 5.
            RXSPTool.putInt(this, "buyRequestCount", 1);
            BuyYesRequest.refreshState(this, outTradeNo, this);
        }
    }

    @OnClick({R.id.return_img, R.id.subscription_bottom_btn, R.id.alPayLayout, R.id.wxPayLayout, R.id.alContinuityAgreementTv, R.id.alVipAgreementTv, R.id.alSelectImg})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Toggles consent to the automatic-renewal agreement and swaps the checkbox icon to
            // match.
            case R.id.alSelectImg:
                if (isSelectAlOrWx) {
                    isSelectAlOrWx = false;
                    alSelectImg.setImageResource(R.mipmap.al_agreement_select_no_icon);
                } else {
                    isSelectAlOrWx = true;
                    alSelectImg.setImageResource(R.mipmap.al_agreement_select_yes_icon);
                }

                break;
            // A manual choice of method lasts only until the next plan tap, because
            // setProductIdPrice resets it.
            case R.id.alPayLayout:
                isPayAlOrWx = true;
                wxPayLayout.setBackgroundResource(R.mipmap.wx_normal);//微信
                alPayLayout.setBackgroundResource(R.mipmap.zfb_pressed);//支付宝
                break;
            case R.id.wxPayLayout:
                isPayAlOrWx = false;
                wxPayLayout.setBackgroundResource(R.mipmap.wx_pressed);//微信
                alPayLayout.setBackgroundResource(R.mipmap.zfb_normal);//支付宝

                break;
            // Both agreement links open in the in-app web view with a fixed title.
            case R.id.alVipAgreementTv:
                ZQWebViewActivity.getClassIntent(SubscriptionActivity.this,
                        "http://agreements.example/app/automaticRenewalAgreement.html",
                        "自动续费协议");
                break;
            case R.id.alContinuityAgreementTv:
                ZQWebViewActivity.getClassIntent(SubscriptionActivity.this,
                        "http://agreements.example/app/memberSubscriptionServiceAgreement.html",
                        "连续订阅会员服务协议");
                break;

            case R.id.return_img:
                // The "1028" variant offers a retention dialog instead of closing. Other variants
                // send a close event and finish.
                if (identification.equals("1028")) {
                    showSubscriptionDialog2();
                } else {
                    onCloseClick();
                    finish();
                }
                break;
            case R.id.subscription_bottom_btn:
                onBuyClick();
                break;
        }
    }

    public void showSubscriptionDialog2() {
        // This is a static XPopup setting, so the dark shadow also applies to popups shown later.
        XPopup.setShadowBgColor(getResources().getColor(R.color.black90));
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .maxWidth(Constant.SCREEN_WIDTH)
                .popupWidth(Constant.SCREEN_WIDTH)
                .asCustom(new SubscriptionDialog2(this, type, new SubscriptionDialog2.DialogListener() {
                    @Override
                    public void onDismiss() {
                        payBtnAnimation();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling closes the page if DetainmentUtils.isBuy is true; otherwise
                        // the FifthRetainDialog offer follows.
                        if (DetainmentUtils.isBuy(SubscriptionActivity.this)) {
                            finish();
                        } else {
                            openFifthRetain();
                        }
                    }
                }))
                .show();
    }

    private void openFifthRetain() {
        new XPopup.Builder(SubscriptionActivity.this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .maxWidth(Constant.SCREEN_WIDTH)
                .popupWidth(Constant.SCREEN_WIDTH)
                .asCustom(new FifthRetainDialog(this, getFromPage(), userisk, productId -> {
                    //打点
                    dialogPage = 7;
                    HuoShanEvent.sendPAYMENT_START(this, userisk, getFromPage(), dialogPage, productId, 1, 1);

                    AliPayUtils.requestAL(this, productId);
                }))
                .show();
    }

    public void payBtnAnimation() {
        // Grows from 80% to 100% around the button's center.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.8f, 1f, 0.8f, 1f, //x轴起始缩放,x轴结束缩放,y轴起始缩放,y轴结束缩放
                Animation.RELATIVE_TO_SELF, 0.5f,//x轴变化的锚点
                Animation.RELATIVE_TO_SELF, 0.5f);//y轴变化的锚点

        //设置动画持续时长
        scaleAnimation.setDuration(1000);
        //设置动画重复模式
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        // REVERSE with INFINITE repeats makes it grow for 1 second and shrink for 1 second, over
        // and over, until another animation replaces it.
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        bottomBtn.startAnimation(scaleAnimation);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On "1028" the back key is consumed (returns true) and shows the retention dialog. Every
        // other page and key uses the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (identification.equals("1028")) {
                showSubscriptionDialog2();
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void finish() {
        // Only "1031" posts the "FinishSubscription" string event, and only when isShowPayDialog
        // is true. Resetting the flag first means a repeated finish() does not post it again.
        if (identification.equals("1031")) {
            if (isShowPayDialog) {
                isShowPayDialog = false;
                EventBus.getDefault().post("FinishSubscription");
            }
        }
        super.finish();
    }

    private void onBuyClick() {
        RXSPTool.putString(this, "buyIsFrom", "subscription");
        isShowPayDialog = true;

        // A null IP address is taken as no network: a toast is shown and nothing else happens.
        if (DeviceIdUtil.getIPAddress() == null) {
            UIUtils.showToast("当前无网络");
            return;
        }
        // 点击购买是需要判断用户是否登录
        if (PSUserManager.isLogin(this)) {
            // With no plan selected there is nothing to buy.
            if (currentSelectItem == null) return;
            // An empty subscriptionRule pays right away. Otherwise MemberPayDialog shows the rule
            // and only its confirm button continues to payment.
            if (currentSelectItem.subscriptionRule.isEmpty()) {
                userisk = "1";
                showPostPay();
            } else {
                HuoShanEvent.sendPAYMENT_AD(mContext, "0", identification, 2);
                MemberPayDialog dialog = new MemberPayDialog(this, currentSelectItem.subscriptionRule);
                dialog.setMemberPayDialogListenerOnclick(new MemberPayDialog.MemberPayDialogListenerOnclick() {
                    @Override
                    public void onClick() {
                        // The confirm path also sends the click event with result "1"; closing the
                        // dialog sends it with "0".
                        userisk = "0";
                        isShowDialog = true;
                        showPostPay();
                        clickNumber();
                    }

                    @Override
                    public void onCloseDialogonClick() {
                        isShowDialog = false;
                        clickNumber();
                    }
                });
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .isDestroyOnDismiss(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(dialog)
                        .show();
                // Sends the popup-shown event right after the popup opens. It reads
                // currentSelectItem, which the null check above guarantees.
                showConsentDailog();
            }


        } else {
            // No payment starts here. The user is sent to login and has to tap buy again
            // afterwards.
            userisk = "1";
            // 如果没有登录就进入登录页
            UIUtils.showToast(getString(R.string.login_prompt));
            ZQLoginActivity.getClassIntent(this, true);
        }
    }

    public void showPostPay() {
        // The price is saved before any payment SDK is called, so later steps can read it from
        // preferences.
        RXSPTool.putFloat(this, "price", price);
        // Periodic plans are only paid through Alipay and need agreement consent first. Other
        // plans follow the WeChat/Alipay choice in isPayAlOrWx.
        if (isAgreement == 1) {
            if (isSelectAlOrWx) {
                // buyStart runs before each request, so the start event and currentBuyItem are
                // recorded even if the SDK call fails.
                buyStart();
                AliPayUtils.requestAL(this, productId);
                RXSPTool.putInt(this, "PayStatusType", 1); // 0 微信 1 支付宝
            } else {
                showAlDialog();
            }
        } else {
            if (isPayAlOrWx) {
                buyStart();
                AliPayUtils.requestAL(this, productId);
                RXSPTool.putInt(this, "PayStatusType", 1); // 0 微信  1 支付宝
            } else {
                buyStart();
                RXSPTool.putInt(this, "PayStatusType", 0); // 0 微信 1 支付宝
                WeixinUtils.requestWX(this, productId);
            }
        }
    }

    /**
     * Only agreeing continues: it ticks the consent box, so the next periodic purchase goes
     * straight to Alipay, and starts the payment.
     */
    public void showAlDialog() {

        new XPopup.Builder(this)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new AlAgreementDialog(this, new AlAgreementDialog.OnListener() {
                    @Override
                    public void onAgree() {
                        buyStart();
                        isSelectAlOrWx = true;
                        alSelectImg.setImageResource(R.mipmap.al_agreement_select_yes_icon);
                        AliPayUtils.requestAL(SubscriptionActivity.this, productId);
                        RXSPTool.putInt(SubscriptionActivity.this, "PayStatusType", 1); // 0 微信 1 支付宝
                    }
                }))
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {  // 返回到结果页面需要关闭当前页面
                if (data != null) {
                    // Needs RESULT_OK, request code 1001 and non-null data, and then closes only
                    // if the user is now a VIP.
                    if (PSUserManager.isVIP(this)) {
                        finish();
                    }
                }
            }
        }
    }


    /**
     * Loads the title animation from assets. Decode errors are ignored, and the svgaImg view just
     * stays empty.
     */
    private void showSvga() {
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets(
                "svga/subscription2_title.svga",
                new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaImg.setImageDrawable(drawable);
                        svgaImg.startAnimation();
                        drawable.setScaleType(ImageView.ScaleType.FIT_XY);
                        svgaImg.setCallback(new SVGACallback() {
                            @Override
                            public void onPause() {
                                Log.d(TAG, "onPause: 暂停");
                            }

                            @Override
                            public void onFinished() {
                                Log.d(TAG, "onPause: 完成");

                            }

                            @Override
                            public void onRepeat() {
                                // Pausing on the first repeat makes the title play once and stop
                                // at the end of its first loop.
                                svgaImg.pauseAnimation();
                            }

                            @Override
                            public void onStep(int i, double v) {

                            }
                        });
                    }

                    @Override
                    public void onError() {
                    }
                },
                new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(@NonNull List<? extends File> list) {

                    }
                }
        );
    }


    /**
     * Shakes the buy button, then starts the same shake again 3 seconds after each run ends. It
     * keeps going until onDestroy cancels the animation.
     */
    public void setBuyButtonAnimation() {
        //设置抖动动画效果
        animation = shakeAnimation(5);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The null checks stop a delayed restart from touching a missing button or
                // animation.
                if (bottomBtn != null && SubscriptionActivity.this.animation != null) {
                    bottomBtn.postDelayed(() -> {
                        bottomBtn.startAnimation(SubscriptionActivity.this.animation);
                    }, 3000);
                }
            }
        });
        bottomBtn.startAnimation(animation);
    }

    /**
     * Sends payment_start with result "0", where buyStart sends "1", together with the page,
     * product and userStyle, and then finishes.
     */
    private void onCloseClick() {
        Bundle defaultParams = HuoShanEvent.getDefaultParams(mContext);

        if (type != -1) {
            defaultParams.putString("page", HuoShanEvent.getPage(fromPage, type));
        } else {
            defaultParams.putString("page", identification);
        }
        defaultParams.putString("type", productId);
        defaultParams.putString("result", "0");
        defaultParams.putString("userStyle", userStyle);
        HuoShanEvent.sendEvent("payment_start", defaultParams);
        finish();

    }

    /**
     * 定义动画效果
     *
     * @param CycleTimes 动画周期
     * @return Animation
     */
    public Animation shakeAnimation(int CycleTimes) {
        // CycleInterpolator(5) maps progress t to sin(2π·5·t), so x = 20 − 20·sin. At t=0.05 x is
        // 0, and at t=0.15 x is 40 px, making five 300 ms swings over 1500 ms.
        Animation translateAnimation = new TranslateAnimation(20, 0, 0, 0);
        Interpolator interpolator = new CycleInterpolator(CycleTimes);
        translateAnimation.setInterpolator(interpolator);
        translateAnimation.setDuration(1500);
        return translateAnimation;
    }

    /**
     * 支付状态查询结果，未同步成功时最多重试5次
     */
    @Override
    public void onSuccess(PayStatusBean result) {
        String uniqueIdentiation = RXSPTool.getString(this, "UserOnly");
        String outTradeNo = RXSPTool.getString(this, "outTradeNo");
        String buyProductId = RXSPTool.getString(this, "productId");
        String token = PSUserManager.getToken(mContext);
        // -1 is passed as the last argument to every addBuyFail call in this method.
        Long mbK = -1L;
        // No answer counts as not yet confirmed: it queries again while the stored count is at
        // most 5; otherwise it gives up.
        if (result == null) {
            if (RXSPTool.getInt(this, "buyRequestCount") <= 5) {
                BuyYesRequest.refreshState(this, outTradeNo, this);
            } else {
                // Giving up reports failure, resets the counter to 0, records the failed order
                // through addBuyFail, hides the loader and closes the page.
                buyResult(0);
                Toast.makeText(mContext, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                RXSPTool.putInt(mContext, "buyRequestCount", 0);

                BuyYesRequest.addBuyFail(token, buyProductId, outTradeNo, uniqueIdentiation, mbK);

                LoadingDialog.getInstance().dismiss();
                finish();
            }
        } else {
            // 请求成功的
            if (result.code == 200) {
                buyResult(1);
                // Fetches the full profile at the same time as the fields below are saved from
                // this answer.
                getUserInfo();

                PayStatusBean.Result res = result.result;

                RXSPTool.putString(this, "token", res.token);
                Integer signStatus = res.signStatus;
                RXSPTool.putInt(mContext, "signStatus", signStatus);
                // Any signStatus other than 1 sets the "ThrreWeekYearActivityDialog" preference.
                if (signStatus != 1) {
                    RXSPTool.putBoolean(mContext, "ThrreWeekYearActivityDialog", true);
                }
                String vip = res.vip;
                // 充值成功
                if (vip.equals("1")) {
                    RXSPTool.putString(this, "vip", vip);
                    // 获取时间,保存时间
                    String endTime = res.deadTime;
                    RXSPTool.putString(this, "endTime", endTime);
                    LoadingDialog.getInstance().dismiss();
                    // signStatus 1 also opens MediationSplashActivity. Both 1 and 2 choose the
                    // success dialog variant that takes a third argument.
                    if (signStatus == 1) {
                        toSplashActivity();
                    }
                    if (signStatus == 1 || signStatus == 2) {
                        OpenVipSuccessDialogUtil.show(this, identification, true);
                    } else {
                        OpenVipSuccessDialogUtil.show(this, identification);
                    }
                } else {
                    if (RXSPTool.getInt(this, "buyRequestCount") <= 5) {
                        BuyYesRequest.refreshState(this, outTradeNo, this);
                    } else {
                        buyResult(0);
                        Toast.makeText(mContext, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                        RXSPTool.putInt(mContext, "buyRequestCount", 0);
                        BuyYesRequest.addBuyFail(token, buyProductId, outTradeNo, uniqueIdentiation, mbK);
                        LoadingDialog.getInstance().dismiss();
                        finish();
                    }
                }
            } else {
                if (RXSPTool.getInt(this, "buyRequestCount") <= 5) {
                    BuyYesRequest.refreshState(this, outTradeNo, this);
                } else {
                    buyResult(0);
                    Toast.makeText(mContext, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                    RXSPTool.putInt(mContext, "buyRequestCount", 0);
                    BuyYesRequest.addBuyFail(token, buyProductId, outTradeNo, uniqueIdentiation, mbK);
                    LoadingDialog.getInstance().dismiss();
                    finish();
                }
            }
        }
    }

    /**
     * Does nothing if the device info is null. Otherwise it posts that info's map as a JSON body.
     */
    private void getUserInfo() {
        GetEquipmentInfoBean equipmentInfo = PSEquipmentInfoManager.getEquipmentInfo(this, "getUserInfo");
        if (equipmentInfo == null) {
            return;
        }
        String toJsonString = GsonUtils.toJson(equipmentInfo.getHashMap());

        NetUtil.getHomeApi().getUserInfo(
                        RequestBody.create(MediaType.parse("application/json"), toJsonString))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    // Non-200 answers change nothing. Errors are only logged.
                    if (bean.code == 200) {
                        LoginBean.ResultBean result = bean.result;
                        RXSPTool.putString(mContext, "token", result.token);
                        RXSPTool.putString(mContext, "vip", result.vip);
                        RXSPTool.putInt(mContext, "loginId", result.userNum);
                        // A null userValType is stored as "E", so readers of the preference never
                        // get null from this call.
                        if (result.userValType != null) {
                            RXSPTool.putString(this, "userValType", result.userValType);
                        }else{
                            RXSPTool.putString(this, "userValType", "E");
                        }
                        RXSPTool.putString(mContext, "eventUserId", result.userId);
                        // The end time is only updated for VIP users, so an earlier stored value
                        // stays for others.
                        if (result.vip.equals("1")) {
                            RXSPTool.putString(mContext, "endTime", result.deadTime);
                        }
                        RXSPTool.putString(mContext, "inviteCode", result.inviteCode);
                        RXSPTool.putString(mContext, "masterInviteCode", result.masterInviteCode);
                        RXSPTool.putInt(mContext, "repairNum", result.repairNum);
                        // 签到状态
                        RXSPTool.putInt(mContext, "signStatus", result.signStatus);
                    }
                }, e -> {
                    Loger.e("SubscriptionActivity", e.getMessage());
                });

    }


    /**
     * Reports that the MemberPayDialog was shown for the current plan. currentSelectItem must not
     * be null.
     */
    public void showConsentDailog() {
        Bundle defaultParams = HuoShanEvent.getDefaultParams(mContext);
        defaultParams.putString("type", currentSelectItem.productId);
        HuoShanEvent.sendEvent("payment_trypupup_show", defaultParams);

    }

    /**
     * result is "1" when the user confirmed the dialog and "0" when they closed it, read from
     * isShowDialog.
     */
    public void clickNumber() {
        Bundle defaultParams = HuoShanEvent.getDefaultParams(mContext);
        defaultParams.putString("type", currentSelectItem.productId);
        if (isShowDialog) {
            defaultParams.putString("result", "1");
        } else {
            defaultParams.putString("result", "0");
        }
        HuoShanEvent.sendEvent("payment_trypupup_click", defaultParams);
    }

    public void buyStart() {
        // Takes a snapshot of the plan being paid for at the moment the payment starts.
        currentBuyItem = currentSelectItem;
        Bundle defaultParams = HuoShanEvent.getDefaultParams(mContext);
        if (type != -1) {
            defaultParams.putString("page", HuoShanEvent.getPage(fromPage, type));
        } else {
            defaultParams.putString("page", identification);
        }
        defaultParams.putString("type", productId);
        // The product id is also saved to preferences, and onSuccess reads it back for addBuyFail.
        RXSPTool.putString(this, "productId", productId);
        if (identification.equals("1028")) {
            defaultParams.putString("style", "1");
            defaultParams.putString("from", "1");
        } else if (identification.equals("1029")) {
            defaultParams.putString("style", "2");
        } else {
            defaultParams.putString("style", "0");
        }
        defaultParams.putString("userStyle", userStyle);
        // road is "1" whenever Alipay is used, meaning any periodic plan or an explicit Alipay
        // choice, and "0" for WeChat.
        if (isAgreement == 1) {
            defaultParams.putString("road", "1");
        } else {
            if (isPayAlOrWx) {
                defaultParams.putString("road", "1");
            } else {
                defaultParams.putString("road", "0");
            }
        }
        defaultParams.putString("result", "1");
        defaultParams.putString("userisk", userisk);
        HuoShanEvent.sendEvent("payment_start", defaultParams);

    }

    /**
     * 购买结果
     *
     * @param result 1成功 0失败
     */
    public void buyResult(int result) {
        Bundle defaultParams = HuoShanEvent.getDefaultParams(mContext);
        if (type != -1) {
            defaultParams.putString("page", HuoShanEvent.getPage(fromPage, type));
        } else {
            defaultParams.putString("page", identification);
        }
        // dialogPage overrides the reported product, style, road and price. For example,
        // dialogPage 0, identification "1029", a non-periodic plan and Alipay give style "2", road
        // "1" and the plan's actualPrice.
        if (dialogPage == 7) {
            defaultParams.putString("type", DetainmentUtils.getW5ProductId(this));
        } else if (dialogPage == 8) {
            defaultParams.putString("type", DetainmentUtils.getN2ProductId(this));
        } else {
            // The default branches read currentSelectItem, so a plan must be selected before any
            // result is reported on them.
            defaultParams.putString("type", currentSelectItem.productId);
        }

        if (dialogPage != 0) {
            defaultParams.putString("style", String.valueOf(dialogPage));
        } else {
            if (identification.equals("1028")) {
                defaultParams.putString("style", "1");
                defaultParams.putString("from", "1");
            } else if (identification.equals("1029")) {
                defaultParams.putString("style", "2");
            } else {
                defaultParams.putString("style", "0");
            }
        }
        defaultParams.putString("userStyle", userStyle);
        if (dialogPage == 7) {
            defaultParams.putString("road", "1");
        } else if (dialogPage == 8) {
            defaultParams.putString("road", "0");
        } else {
            if (currentSelectItem.isPeriodicDeduction == 1) {
                defaultParams.putString("road", "1");
            } else {
                if (isPayAlOrWx) {
                    defaultParams.putString("road", "1");
                } else {
                    defaultParams.putString("road", "0");
                }
            }
        }

        defaultParams.putString("userisk", userisk);
        defaultParams.putString("result", result + "");
        if (dialogPage == 7) {
            defaultParams.putString("pay_real", DetainmentUtils.getW5ActualPrice(this));
        } else if (dialogPage == 8) {
            defaultParams.putString("pay_real", DetainmentUtils.getN2ActualPrice(this));
        } else if (pay_real_ThreeWeekYear != null) {
            defaultParams.putString("pay_real", "9.9");
        } else {
            defaultParams.putString("pay_real", String.valueOf(currentSelectItem.actualPrice));
        }
        HuoShanEvent.sendEvent("payment_result", defaultParams);
    }

    public void getDataFromNet() {

        // The returned Disposable is kept so onDestroy can cancel the request.
        disposable = BusinessUtils.getPaymentList(this, new OnRequestListener<PaymentListBean>() {
            @Override
            public void onSuccess(PaymentListBean result) {
                data = result.result;
                // paymentStatus 1 shows the in-app purchase list, and any other value shows the
                // subscription list.
                resultList = result.result.paymentStatus == 1 ? result.result.inAppPurchasePaymentList : result.result.subscriptionPaymentList;
                initViewLoad(false);
                initRecyclerView();
            }

            @Override
            public void onError(Throwable e) {
                // On error the failure is only logged and the loading view stays visible.
                Loger.e("SubscriptionActivity", "error == " + e.getMessage());
            }
        });

    }

    /**
     * The loading and content containers are always opposite: one is visible and the other is
     * gone.
     */
    private void initViewLoad(boolean isShow) {
        llMemberLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
        llMemberContent.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void setVideo() {
        // Builds an android.resource URI for the raw "show" clip in this app's package.
        Uri videoUri = Uri.parse("android.resource://" + UIUtils.getPackageName() + "/" + R.raw.show);
        subscriptionVideo.setVideoURI(videoUri);


        subscriptionVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set on the prepared player. The completion listener below also
                // reloads and restarts the same URI if playback ends.
                mp.setLooping(true);
                mp.start();
            }
        });
        subscriptionVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                subscriptionVideo.setVideoURI(videoUri);
                subscriptionVideo.start();
            }
        });
    }

    //入口页面插屏广告逻辑
    private void toSplashActivity() {
        // Runs only after a confirmed VIP purchase with signStatus 1: it logs the ad event and
        // then opens MediationSplashActivity.
        HuoShanEvent.sendEvent_ADVERT(mContext, "Splash_WillShow");
        startActivity(new Intent(mContext, MediationSplashActivity.class));
    }

}
