/*
 * Bottom sheet that sells a product and follows the payment through to its result. onCreate binds
 * the views, fixes the sheet height, builds the image banner, requests the payment list, seeds
 * productIdAfter and price from Constant.treatmentList, wires the buy and close buttons and
 * registers on EventBus. When the user is logged in, a buy tap stores the purchase in preferences
 * and starts a WeChat request on a background thread. A WXPayEvents message then reaches
 * onMessageEvent, which asks BuyYesRequest to refresh the order state with this dialog as the
 * callback, so onSuccess receives the outcome. productIdAfter and price are shared state: list
 * taps overwrite them, and payment and both analytics methods read them.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.constans.ParameterEvent;
import com.example.zqyears_java.greendao.bean.User;
import com.example.zqyears_java.greendao.util.DaoUtilsStore;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.model.bean.PayStatusBean;
import com.example.zqyears_java.model.bean.PaymentListBean;
import com.example.zqyears_java.model.bean.SubscriptionStyleBuyBean;
import com.example.zqyears_java.network.BusinessUtils;
import com.example.zqyears_java.network.OnRequestListener;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.utils.WeixinUtils;
import com.example.zqyears_java.view.activity.NewExhibitionActivity;
import com.example.zqyears_java.view.activity.adapter.NewPaymentAdapter;
import com.example.zqyears_java.view.activity.adapter.NewPaymentBannerAdapter;
import com.example.zqyears_java.view.activity.request.BuyYesRequest;
import com.example.zqyears_java.view.login.ZQLoginActivity;
import com.example.zqyears_java.wxapi.WXPayEvents;
import com.lxj.xpopup.core.BottomPopupView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付页面
 */
public class PaymentNewDialog extends BottomPopupView implements BuyYesRequest.OnSuccessListener {
    private static final String TAG = "PaymentNewDialog";
    private Activity activity;
    //使用底部弹出首页的轮播图
    private BannerViewPager bannerViewPager;

    private DotsIndicator indicator;
    //轮播图集合
    private ArrayList<Integer> imgList;

    private RelativeLayout maxLayout;

    private RecyclerView recyclerView;
    //订阅, 购买按钮
    private Button paymentBtn;
    //退出的按钮
    private ImageView paymentDialogClose;
    //商品id
    private String productIdAfter;
    //商品价格
    private float price;
    //底部弹出轮播图的adapter
    private NewPaymentBannerAdapter newPaymentBannerAdapter;

    /**
     * Both must be non-empty to get the path-based banner adapter. After a successful purchase
     * they also decide whether the activity is cast to NewExhibitionActivity.
     */
    public String path, resultPath;
    private String identification;
    /**
     * fromPage and type stay -1 with the first constructor, so analytics report identification as
     * the page. With the second constructor identification stays null.
     */
    private int fromPage = -1;
    private int type = -1;

    public PaymentNewDialog(Activity activity, String identification) {
        super(activity);
        this.activity = activity;
        this.identification = identification;
    }

    public PaymentNewDialog(Activity activity, String path, String resultPath, int type, int fromPage) {
        super(activity);
        this.activity = activity;
        this.path = path;
        this.resultPath = resultPath;
        this.type = type;
        this.fromPage = fromPage;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_payment_new;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //页面初始化
        getFindViewId();
        //设置最大高度
        ViewGroup.LayoutParams layoutParams = maxLayout.getLayoutParams();
        // 590 dp is converted to pixels for this screen and applied to the outer layout.
        layoutParams.height = UIUtils.dp2px(activity, 590);
        maxLayout.setLayoutParams(layoutParams);

        //设置底部弹出轮播图的相关属性
        setBanner();

        //从服务器获取支付列表
        getDataFromNet();

        //默认id, 从缓存中读取
        refreshDefaultProductId();
        //支付按钮点击事件
        paymentBtn.setOnClickListener(view -> {
            Tracker.onClick(view);
            // When logged out, the tap shows a toast and opens login instead of paying, and the
            // dialog stays open.
            if (PSUserManager.isLogin(activity)) {
                getWechatBuy();
            } else {
                UIUtils.showToast(activity.getString(R.string.purchase_after_logging_in));
                ZQLoginActivity.getClassIntent(activity, true);
            }
        });
        //退出按钮的点击事件
        paymentDialogClose.setOnClickListener(view -> {
            Tracker.onClick(view);
            dismiss();
            // Sends payment_start with result 0. The type field reflects whatever productIdAfter
            // held last.
            BuyStart(0);
        });
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 微信支付
     */
    public void getWechatBuy() {
        // These values are written before the request starts. onSuccess later reads productId back
        // from preferences, because the result arrives asynchronously.
        RXSPTool.putString(activity, "buyIsFrom", "PaymentNewDialog");
        RXSPTool.putFloat(activity, "price", price);
        RXSPTool.putString(activity, "productId", productIdAfter);
        BuyStart(1);
        // The request runs on a new thread and nothing waits for it here; the outcome is handled
        // in onMessageEvent.
        new Thread(() -> WeixinUtils.requestWX(activity, productIdAfter)).start();
    }

    //微信支付结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayEvents event) {
        // Only code 110 leads to clearing orderId, showing the loading dialog and refreshing the
        // order by the stored outTradeNo. Any other code shows a failure toast.
        if (event.getCode() == 110) {
            RXSPTool.putString(activity, "orderId", null);
            LoadingDialog.getInstance().show(activity, "数据刷新，请稍后");
            String outTradeNo = RXSPTool.getString(activity, "outTradeNo");
            BuyYesRequest.refreshState(activity, outTradeNo, this);
        } else {
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(PayStatusBean loginBean) {
        // These values are read before the loading dialog closes. They are used only on the
        // null-response path, for the retry or the addBuyFail call.
        final String loginUserId = RXSPTool.getString(activity, "UserOnly");
        final String outTradeNo = RXSPTool.getString(activity, "outTradeNo");
        final String productId = RXSPTool.getString(activity, "productId");
        final String token = PSUserManager.getToken(activity);
        LoadingDialog.getInstance().dismiss();
        if (loginBean != null) {
            // On code 200 the stored token and vip flag are replaced from the result. A vip value
            // of "1" also stores deadTime as endTime and posts "homeFragment" on EventBus.
            if (loginBean.code == 200) {
                buyResult(1);
                ParameterEvent.getEventParameter("homepg_payment_succeeded");
                PayStatusBean.Result result = loginBean.result;
                RXSPTool.putString(activity, "token", result.token);
                RXSPTool.putString(activity, "vip", result.vip);
                if (result.vip.equals("1")) {
                    RXSPTool.putString(activity, "endTime", result.deadTime);
                    ParameterEvent.getEventParameter("Member_Tips");
                    EventBus.getDefault().post("homeFragment");
                }
                //关闭弹窗
                dismiss();
                //设置GreenDao数据库, 标记单次购买对应的记录
                if ("com.example.zqyears_java.Disposable".equals(productId)) {
                    setGreenDaoId(RXSPTool.getLong(activity, "ExhibitionPictureId"));
                }
                // When both paths are non-empty, the host activity is cast to
                // NewExhibitionActivity and isLockShow is called on it.
                if (path != null && path.length() > 0) {
                    if (resultPath != null && resultPath.length() > 0) {
                        ((NewExhibitionActivity) activity).isLockShow();
                    }
                }
            }
        } else {
            buyResult(0);
            ParameterEvent.getEventParameter("homepg_payment_fail");
            // A null response retries while the stored buyRequestCount is at most 5. Otherwise it
            // shows a toast, resets the counter to 0, calls addBuyFail with the picture id for a
            // one-time purchase or -1 for anything else, and dismisses.
            if (RXSPTool.getInt(activity, "buyRequestCount") <= 5) {
                BuyYesRequest.refreshState(activity, outTradeNo, this);
            } else {
                Toast.makeText(activity, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                RXSPTool.putInt(activity, "buyRequestCount", 0);
                if ("com.example.zqyears_java.Disposable".equals(productId)) {
                    BuyYesRequest.addBuyFail(token, productId,
                            outTradeNo, loginUserId, RXSPTool.getLong(activity, "ExhibitionPictureId"));
                } else {
                    BuyYesRequest.addBuyFail(token, productId,
                            outTradeNo, loginUserId, -1L);
                }
                dismiss();
            }
        }
    }

    public void setGreenDaoId(long id) {
        // Loads the User row by primary key, sets resultPathTwo to the purchased marker and writes
        // the row back.
        User user = DaoUtilsStore.getInstance().getUserDaoUtils().queryById(id);
        user.setResultPathTwo("已购买单次");
        DaoUtilsStore.getInstance().getUserDaoUtils().update(user);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Pairs with the registration in onCreate, so a dismissed sheet no longer receives payment
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 加载默认的ID, 费用
     */
    public void refreshDefaultProductId() {
        // Every entry overwrites the fields, so the last entry wins. An empty or missing list
        // leaves productIdAfter null and price 0.
        if (Constant.treatmentList != null && Constant.treatmentList.result != null) {
            for (int i = 0; i < Constant.treatmentList.result.size(); i++) {
                SubscriptionStyleBuyBean.Result resultNew = Constant.treatmentList.result.get(i);
                productIdAfter = resultNew.productId;
                price = resultNew.price;
            }
        }
    }

    /**
     * 开始购买埋点
     *
     * @param result 1:发起支付, 0:关闭弹窗
     */
    public void BuyStart(int result) {
        final Bundle bundle = HuoShanEvent.getDefaultParams(activity);
        // The page comes from fromPage and type only when both were given; otherwise
        // identification is used. A productIdAfter outside the mapped ids, including null, leaves
        // "type" out of the bundle.
        if (fromPage != -1 && type != -1) {
            bundle.putString("page", HuoShanEvent.getPage(fromPage, type));
        } else {
            bundle.putString("page", identification);
        }
        if ("com.example.zqyears_java.Year".equals(productIdAfter)) {
            bundle.putString("type", "4");
        } else if ("com.example.zqyears_java.Month".equals(productIdAfter)) {
            bundle.putString("type", "3");
        } else if ("com.example.zqyears_java.Week".equals(productIdAfter)) {
            bundle.putString("type", "2");
        } else if ("productId_ad".equals(productIdAfter)) {
            bundle.putString("type", "6");
        } else if ("com.example.zqyears_java.Disposable".equals(productIdAfter)) {
            bundle.putString("type", "1");
        } else if ("com.example.zqyears_java.TwoWeek".equals(productIdAfter)) {
            bundle.putString("type", "7");
        } else if ("com.example.zqyears_java.Day".equals(productIdAfter)) {
            bundle.putString("type", "8");
        } else if ("com.example.zqyears_java.Season".equals(productIdAfter)) {
            bundle.putString("type", "9");
        } else if ("com.example.zqyears_java.Manual_Finishing".equals(productIdAfter)) {
            bundle.putString("type", "10");
        } else if ("com.example.zqyears_java.Lifelong".equals(productIdAfter)) {
            bundle.putString("type", "11");
        }
        // The result is sent as text, so 1 becomes "1".
        bundle.putString("result", result + "");
        HuoShanEvent.sendEvent("payment_start", bundle);
    }

    /**
     * 视觉化埋点
     * 支付结果
     *
     * @param result 是否成功, 1:成功, 0:失败
     */
    public void buyResult(int result) {
        final Bundle bundle = HuoShanEvent.getDefaultParams(activity);
        if (fromPage != -1 && type != -1) {
            bundle.putString("page", HuoShanEvent.getPage(fromPage, type));
        } else {
            bundle.putString("page", identification);
        }
        if ("com.example.zqyears_java.Year".equals(productIdAfter)) {
            bundle.putString("type", "4");
        } else if ("com.example.zqyears_java.Month".equals(productIdAfter)) {
            bundle.putString("type", "3");
        } else if ("com.example.zqyears_java.Week".equals(productIdAfter)) {
            bundle.putString("type", "2");
        } else if ("productId_ad".equals(productIdAfter)) {
            bundle.putString("type", "6");
        } else if ("com.example.zqyears_java.Disposable".equals(productIdAfter)) {
            bundle.putString("type", "1");
        } else if ("com.example.zqyears_java.TwoWeek".equals(productIdAfter)) {
            bundle.putString("type", "7");
        } else if ("com.example.zqyears_java.Day".equals(productIdAfter)) {
            bundle.putString("type", "8");
        } else if ("com.example.zqyears_java.Season".equals(productIdAfter)) {
            bundle.putString("type", "9");
        } else if ("com.example.zqyears_java.Manual_Finishing".equals(productIdAfter)) {
            bundle.putString("type", "10");
        } else if ("com.example.zqyears_java.Lifelong".equals(productIdAfter)) {
            bundle.putString("type", "11");
        }
        bundle.putString("result", result + "");
        // Both amounts report the same price field: the cached default, or the actualPrice of the
        // last tapped list entry.
        bundle.putString("pay_show", String.valueOf(price));
        bundle.putString("pay_real", String.valueOf(price));
        HuoShanEvent.sendEvent("payment_result", bundle);
    }

    /**
     * 设置支付列表
     */
    private void setRecycler(PaymentListBean paymentListBean) {
        // The list is built only when the cached treatmentList and its result exist, even though
        // the server data has already arrived.
        if (Constant.treatmentList != null) {
            if (Constant.treatmentList.result != null) {
                int paymentStatus = paymentListBean.result.paymentStatus;
                List<PaymentListBean.ResultDTO.PaymentListDTO> paymentList;
                // paymentStatus 为 1 时使用订阅列表, 否则使用应用内购买列表
                if (paymentStatus == 1)
                    paymentList = paymentListBean.result.subscriptionPaymentList;
                else
                    paymentList = paymentListBean.result.inAppPurchasePaymentList;
                NewPaymentAdapter paymentAdapter = new NewPaymentAdapter(
                        activity, paymentList, 0);
                //设置支付方式
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(paymentAdapter);
                // A tap on an entry overwrites the shared price and productIdAfter, so the next
                // buy tap and the analytics use that entry.
                paymentAdapter.setOnClickListener((view, result) -> {
                    price = result.actualPrice;
                    productIdAfter = result.productId;
                });
            }
        }
    }

    /**
     * 设置轮播图相关的信息
     */
    private void setBanner() {
        //获取轮播图的数据
        getAdapterData();
        // The two branches differ only in the adapter constructor. The two-path adapter is used
        // only when path and resultPath are both non-empty.
        if (path != null && path.length() > 0 && resultPath != null && resultPath.length() > 0) {
            newPaymentBannerAdapter = new NewPaymentBannerAdapter(activity, path, resultPath);
            bannerViewPager.setAdapter(newPaymentBannerAdapter);
            // 页面生命周期感知
            bannerViewPager.setLifecycleRegistry(getLifecycle());
            //指示器
            bannerViewPager.setIndicatorVisibility(View.VISIBLE);
            //指示器的颜色
            bannerViewPager.setIndicatorSliderColor(UIUtils.getColor(R.color.white_account_number), UIUtils.getColor(R.color.white));
        } else {
            newPaymentBannerAdapter = new NewPaymentBannerAdapter(activity);
            bannerViewPager.setAdapter(newPaymentBannerAdapter);
            // 页面生命周期感知
            bannerViewPager.setLifecycleRegistry(getLifecycle());
            //指示器
            bannerViewPager.setIndicatorVisibility(View.VISIBLE);
            //指示器的颜色
            bannerViewPager.setIndicatorSliderColor(UIUtils.getColor(R.color.white_account_number), UIUtils.getColor(R.color.white));
        }
        //自动滚动间隔
        bannerViewPager.setInterval(2000);
        //创建的时候设置数据
        bannerViewPager.create(imgList);
        //默认设置为第二个
        if (type != 13 && type != 20) {
            // Starts on the second image, index 1, except for type 13 or 20, which keep the first
            // image.
            bannerViewPager.setCurrentItem(1, false);
        }
    }

    /**
     * 设置布局里面轮播图的数据
     */
    public void getAdapterData() {
        // Three fixed drawable ids. The list is rebuilt on each call and must exist before
        // setBanner passes it to create(imgList).
        imgList = new ArrayList<>();
        imgList.add(R.mipmap.subscription_recycler_icon1);
        imgList.add(R.mipmap.subscription_recycler_icon2);
        imgList.add(R.mipmap.subscription_recycler_icon3);
    }

    /**
     * 页面初始化
     */
    private void getFindViewId() {
        // Called first in onCreate; every later step there uses these views.
        bannerViewPager = findViewById(R.id.paymentDialogViewPager);
        indicator = findViewById(R.id.paymentDialogIndicator);
        maxLayout = findViewById(R.id.paymentMaxLayout);
        recyclerView = findViewById(R.id.paymentRecycler);
        paymentBtn = findViewById(R.id.paymentBtn);
        paymentDialogClose = findViewById(R.id.paymentDialogClose);
    }

    /**
     * 从服务器获取支付列表
     */
    public void getDataFromNet() {
        BusinessUtils.getPaymentList(activity, new OnRequestListener<PaymentListBean>() {
            @Override
            public void onSuccess(PaymentListBean content) {
                // Fills the payment list from the response. onError only logs, which leaves the
                // list empty and the cached default product in place.
                setRecycler(content);
            }

            @Override
            public void onError(Throwable errorMessage) {
                Loger.e(TAG,"" +
                        "onError == "+errorMessage.getMessage());
            }
        });
    }
}
