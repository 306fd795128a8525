/*
 * Runs a timed plan offer: it lists the plans, counts down the offer window, starts a WeChat or
 * Alipay payment and then confirms membership with the server. onCreate builds the list, registers
 * on EventBus and starts a main-thread tick loop that redraws the countdown every 10 ms from an
 * uptime deadline. A buy click stores the plan in RXSPTool, sets isPaying and hands off to the
 * payment utility. The WXPayEvents result comes back through onMessageEvent, which starts
 * BuyYesRequest status queries that answer in onSuccess until the user is a member or the retries
 * run out. onDismiss stops the loop and unregisters, so the popup ignores any results that arrive
 * after it closes.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.constans.ParameterEvent;
import com.example.zqyears_java.databinding.DialogMultiplePayFutureBinding;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.model.bean.PayStatusBean;
import com.example.zqyears_java.model.bean.SubscriptionStyleBuyBean;
import com.example.zqyears_java.utils.AliPayUtils;
import com.example.zqyears_java.utils.DeviceIdUtil;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.utils.WeixinUtils;
import com.example.zqyears_java.view.activity.adapter.MultiplePayFutureAdapter;
import com.example.zqyears_java.view.activity.request.BuyYesRequest;
import com.example.zqyears_java.view.login.ZQLoginActivity;
import com.example.zqyears_java.wxapi.WXPayEvents;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * "未来" flash offer: the plans of Constant.futureList in a selectable list, a countdown to the end
 * of the offer window and a WeChat and an Alipay button that buy the selected plan.
 * <p>
 * The offer window is the one the home page's future banner counts down ("futureCountDownTime" in
 * RXSPTool, stored like HomeFragment does in the year-less "MM-dd HH:mm:ss:SSS" form): a window
 * still running is resumed, otherwise a new one-minute window is started and stored, and when it
 * runs out the next one starts.
 * <p>
 * The popup can only be closed with its own close image (callers disable outside taps and BACK),
 * and it stays open after a failed or cancelled payment so the user can try again.
 */
public class MultiplePayFutureDialog extends CenterPopupView implements BuyYesRequest.OnSuccessListener {
    /**
     * Besides naming the log source, it is written as "buyIsFrom" before each payment to mark this
     * popup as the payment's origin.
     */
    private static final String TAG = "MultiplePayFutureDialog";

    /**
     * The pattern has no year, so every parsed value falls in 1970 in the default time zone, and
     * two such values can be subtracted to get a gap in ms.
     */
    private static final String TIME_PATTERN = "MM-dd HH:mm:ss:SSS";
    /** RXSPTool key of the end of the current offer window, shared with HomeFragment. */
    private static final String KEY_FUTURE_COUNT_DOWN_TIME = "futureCountDownTime";
    /** Length of a new offer window, as on the home page. */
    private static final long FUTURE_WINDOW_MS = 60 * 1000L;
    /** The countdown shows hundredths, so it is redrawn every 10 ms. */
    private static final long TICK_MS = 10L;
    /** "style" of this popup in the payment events (7 and 8 are the processing page's dialogs). */
    private static final int EVENT_STYLE = 9;
    /** Pay-status queries after a payment before the purchase is reported as not synced. */
    private static final int MAX_STATUS_RETRIES = 5;

    private final Activity activity;
    /**
     * Takes priority over fromPage and type in getPage when it is not null.
     */
    private String identification;
    /**
     * fromPage and type stay -1 when the identification constructor is used; getPage treats -1 as
     * unset.
     */
    private int fromPage = -1;
    private int type = -1;

    private DialogMultiplePayFutureBinding binding;
    private MultiplePayFutureAdapter adapter;
    /**
     * The adapter is given this same list, which initPayList clears and refills.
     */
    private final List<SubscriptionStyleBuyBean.Result> payList = new ArrayList<>();
    /**
     * The selected plan. The adapter's listener updates it on taps, and initPayList seeds it. A
     * null or empty productId blocks buying.
     */
    private String productId;
    private float price;
    /** Way of the payment in progress: true Alipay, false WeChat. */
    private boolean isAlPay;
    /** Set while a payment started here is waiting for its WXPayEvents result. */
    private boolean isPaying;
    /**
     * Reset to 0 on every buy click and raised by onSuccess for each repeated status query.
     */
    private int statusRetries;

    /**
     * Bound to the main looper, so each tick may touch the countdown views.
     */
    private final Handler timeHandler = new Handler(Looper.getMainLooper());
    /** SystemClock.uptimeMillis() at which the current offer window ends. */
    private long windowEndUptime;
    private final DecimalFormat twoDigits = new DecimalFormat("00");
    /**
     * Each run posts itself again, so the loop only stops when removeCallbacks is called in
     * startCountdown or onDismiss.
     */
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            long remaining = windowEndUptime - SystemClock.uptimeMillis();
            if (remaining <= 0) {
                // The window is over: the next one starts, like the home banner does.
                showTime(0);
                startNewWindow();
            } else {
                showTime(remaining);
            }
            timeHandler.postDelayed(this, TICK_MS);
        }
    };

    /**
     * Opened from a page identified by identification (e.g. "1030", the home page's future
     * banner); the payment events report that page.
     */
    public MultiplePayFutureDialog(Activity activity, String identification) {
        super(activity);
        this.activity = activity;
        this.identification = identification;
    }

    /**
     * Opened from a function page; the payment events report HuoShanEvent.getPage(fromPage, type).
     */
    public MultiplePayFutureDialog(Activity activity, int fromPage, int type) {
        super(activity);
        this.activity = activity;
        this.fromPage = fromPage;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_multiple_pay_future;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The inflated layout is the popup's only child.
        binding = DialogMultiplePayFutureBinding.bind(getChildAt(0));

        binding.countDownTopTv.setText(R.string.pay_dialogs_future_count_down_top);
        // The list is built before the buttons are wired, so productId already holds the
        // preselected plan when a buy can first be clicked.
        initPayList();

        binding.wxPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                onBuyClick(false);
            }
        });
        binding.alPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                onBuyClick(true);
            }
        });
        binding.noticeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The rules of the future offer, over this popup.
                new XPopup.Builder(activity)
                        .isDestroyOnDismiss(true)
                        .asCustom(new FutureRuleDialog(activity))
                        .show();
            }
        });
        binding.dismissImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // result 0: closed without paying.
                HuoShanEvent.sendPAYMENT_START(activity, "1", getPage(), EVENT_STYLE, productId, isAlPay ? 1 : 0, 0);
                dismiss();
            }
        });

        // The guard avoids registering twice; onDismiss unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after the EventBus registration; the first countdown value is drawn at once.
        startCountdown();

        // Reported once for each time the popup is created.
        HuoShanEvent.sendPAYMENT_AD(activity, "1", getPage(), EVENT_STYLE);
    }

    /**
     * Fills the list from Constant.futureList. The entry with isCheck 1 is selected first, or the
     * first entry when none is.
     */
    private void initPayList() {
        payList.clear();
        if (Constant.futureList != null) {
            payList.addAll(Constant.futureList);
        }
        adapter = new MultiplePayFutureAdapter(activity, payList);
        // The adapter calls its listener without a null check, so it is set before any row shows.
        adapter.setOnClickListener(new MultiplePayFutureAdapter.OnClickListener() {
            @Override
            public void OnClick(int position, String selectedProductId, float selectedPrice) {
                productId = selectedProductId;
                price = selectedPrice;
            }
        });
        // Example: isCheck values 0, 1, 1 select index 1, because the loop stops at the first
        // match. With an empty list this stays 0 and nothing is seeded.
        int selected = 0;
        for (int i = 0; i < payList.size(); i++) {
            if (payList.get(i).isCheck == 1) {
                selected = i;
                break;
            }
        }
        // Tells the adapter which row to mark. productId and price are seeded below, so a buy
        // without any tap uses that row.
        adapter.showPosition = selected;
        if (payList.size() > 0) {
            productId = payList.get(selected).productId;
            price = payList.get(selected).price;
        }
        binding.payRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.payRecycler.setAdapter(adapter);
    }

    //**************************************** countdown ****************************************

    private void startCountdown() {
        // Clears any tick still pending, so only one loop runs.
        timeHandler.removeCallbacks(tickRunnable);
        long remaining = -1;
        long stored = RXSPTool.getLong(activity, KEY_FUTURE_COUNT_DOWN_TIME);
        // The code treats -1 as no stored window; that case, a parse error and a past deadline all
        // leave remaining at or below 0 and start a new window.
        if (stored != -1) {
            try {
                // Example: a stored end of 05-10 14:00:30:000 and a current time of 05-10
                // 14:00:00:500 give remaining 29500, so the window resumes with 29.5 s left.
                remaining = yearLess(stored) - yearLess(System.currentTimeMillis());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (remaining > 0) {
            // Converts the wall-clock gap into an uptime deadline for the tick loop.
            windowEndUptime = SystemClock.uptimeMillis() + remaining;
        } else {
            startNewWindow();
        }
        // Runs the first tick directly, which draws at once and schedules the rest every TICK_MS.
        tickRunnable.run();
    }

    /** Starts and stores a new offer window of FUTURE_WINDOW_MS from now. */
    private void startNewWindow() {
        // One wall-clock reading feeds the stored deadline, and the uptime deadline is set
        // alongside it, so both point at the same moment.
        long now = System.currentTimeMillis();
        windowEndUptime = SystemClock.uptimeMillis() + FUTURE_WINDOW_MS;
        try {
            // Stored the way HomeFragment stores it, so the home banner resumes the same window.
            RXSPTool.putLong(activity, KEY_FUTURE_COUNT_DOWN_TIME, yearLess(now + FUTURE_WINDOW_MS));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /** Minutes, seconds and hundredths of a second; hours are not shown. */
    private void showTime(long remaining) {
        // Example: 83456 ms gives minutes 1, seconds 23 and hundredths 45, shown as 01 23 45. The
        // % 60 drops whole hours, so 3723000 ms shows 02 03 00.
        long min = (remaining / (60 * 1000)) % 60;
        long sec = (remaining / 1000) % 60;
        long hundredths = (remaining % 1000) / 10;
        binding.minutesTv.setText(twoDigits.format(min));
        binding.secondsTv.setText(twoDigits.format(sec));
        binding.millisecondTv.setText(twoDigits.format(hundredths));
    }

    /** The epoch time reduced to month, day and time of day, as the app stores its deadlines. */
    private static long yearLess(long time) throws ParseException {
        // A new formatter is made on each call with the default locale and time zone; parse throws
        // ParseException when the text does not fit the pattern.
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN);
        return format.parse(format.format(new Date(time))).getTime();
    }

    //***************************************** payment *****************************************

    private String getPage() {
        // Order: the identification string, then the page for fromPage and type when both are set,
        // then the home future countdown page.
        if (identification != null) {
            return identification;
        }
        if (fromPage != -1 && type != -1) {
            return HuoShanEvent.getPage(fromPage, type);
        }
        return HuoShanEvent.HomePage.HOME_FUTURE_COUNT_DOWN;
    }

    private void onBuyClick(boolean alPay) {
        // A null IP address is taken as no network, and no payment starts.
        if (DeviceIdUtil.getIPAddress() == null) {
            UIUtils.showToast(activity.getString(R.string.pay_dialogs_no_network));
            return;
        }
        if (TextUtils.isEmpty(productId)) {
            UIUtils.showToast(activity.getString(R.string.pay_dialogs_no_product));
            return;
        }
        // Not logged in: the popup stays open and the login page opens over it.
        if (!PSUserManager.isLogin(activity)) {
            UIUtils.showToast(activity.getString(R.string.purchase_after_logging_in));
            ZQLoginActivity.getClassIntent(activity, true);
            return;
        }
        // These fields are only set after all checks pass, so a rejected click leaves
        // onMessageEvent unarmed.
        isAlPay = alPay;
        isPaying = true;
        statusRetries = 0;
        // The result arrives later; its handler reads the product and price back from storage.
        RXSPTool.putString(activity, "buyIsFrom", TAG);
        // Written before the payment starts, because onSuccess and the fail report read productId
        // back from RXSPTool, not from the field.
        RXSPTool.putFloat(activity, "price", price);
        RXSPTool.putString(activity, "productId", productId);
        RXSPTool.putInt(activity, "PayStatusType", alPay ? 1 : 0);
        // The last argument is 1 here and 0 in the close handler.
        HuoShanEvent.sendPAYMENT_START(activity, "1", getPage(), EVENT_STYLE, productId, alPay ? 1 : 0, 1);
        if (alPay) {
            AliPayUtils.requestAL(activity, productId);
        } else {
            WeixinUtils.requestWX(activity, productId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayEvents event) {
        // Results of payments started elsewhere are not this popup's business.
        if (!isPaying) {
            return;
        }
        // Cleared first, so a second result event for the same payment is dropped.
        isPaying = false;
        if (event.getCode() == WXPayEvents.SUCCESS) {
            LoadingDialog.getInstance().show(activity, activity.getString(R.string.pay_dialogs_refreshing));
            RXSPTool.putString(activity, "orderId", null);
            // Set again: another subscriber may have changed it while handling the same event.
            RXSPTool.putInt(activity, "PayStatusType", isAlPay ? 1 : 0);
            // BuyYesRequest answers failed queries only while this counter is at most 5.
            RXSPTool.putInt(activity, "buyRequestCount", 0);
            // The order number is read back from RXSPTool; refreshState answers through onSuccess.
            String outTradeNo = RXSPTool.getString(activity, "outTradeNo");
            BuyYesRequest.refreshState(activity, outTradeNo, this);
        } else if (event.getCode() == WXPayEvents.CANCEL) {
            // A cancelled or failed payment reports result 0 and leaves the popup open for another
            // try.
            buyResult(0);
            Toast.makeText(activity, R.string.pay_dialogs_pay_cancelled, Toast.LENGTH_SHORT).show();
        } else {
            buyResult(0);
            Toast.makeText(activity, R.string.pay_dialogs_pay_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(PayStatusBean bean) {
        // Any null part of the answer or a code other than 200 falls through to the retry path, as
        // does a vip value other than "1".
        if (bean != null && bean.code != null && bean.code == 200 && bean.result != null) {
            PayStatusBean.Result result = bean.result;
            //更新本地缓存
            RXSPTool.putString(activity, "token", result.token);
            RXSPTool.putString(activity, "vip", result.vip);
            if ("1".equals(result.vip)) {
                RXSPTool.putString(activity, "endTime", result.deadTime);//用户结束时间
                buyResult(1);
                ParameterEvent.getEventParameter("homepg_payment_succeeded");
                ParameterEvent.getEventParameter("Member_Tips");
                //通知首页刷新会员状态
                EventBus.getDefault().post("homeFragment");
                LoadingDialog.getInstance().dismiss();
                // Dismissing stops the countdown and unregisters from EventBus before the success
                // dialog opens.
                dismiss();
                OpenVipSuccessDialogUtil.show(activity);
                return;
            }
        }
        // Not (yet) a member: the order status is asked again a few times before giving up.
        if (statusRetries < MAX_STATUS_RETRIES) {
            // Counting the first query from onMessageEvent, at most six queries run: answers
            // arrive with statusRetries 0 to 4 and trigger a retry each, and the answer at 5 gives
            // up.
            statusRetries++;
            BuyYesRequest.refreshState(activity, RXSPTool.getString(activity, "outTradeNo"), this);
            return;
        }
        buyResult(0);
        ParameterEvent.getEventParameter("homepg_payment_fail");
        Toast.makeText(activity, R.string.pay_dialogs_sync_failed, Toast.LENGTH_SHORT).show();
        // The counter is set back to 0 once the retries have given up.
        RXSPTool.putInt(activity, "buyRequestCount", 0);
        // The product and order number come from RXSPTool, as stored when the payment started.
        BuyYesRequest.addBuyFail(PSUserManager.getToken(activity), RXSPTool.getString(activity, "productId"),
                RXSPTool.getString(activity, "outTradeNo"), RXSPTool.getString(activity, "UserOnly"), -1L);
        LoadingDialog.getInstance().dismiss();
    }

    private void buyResult(int result) {
        // The selected float price, as text, is passed in both price positions of the result
        // event.
        String shownPrice = String.valueOf(price);
        HuoShanEvent.sendPAYMENT_RESULT(activity, 1, getPage(), EVENT_STYLE, productId, isAlPay ? 1 : 0,
                result, shownPrice, shownPrice);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Stops the tick loop, which would otherwise keep posting itself after the popup is gone.
        timeHandler.removeCallbacks(tickRunnable);
        // A dismissed popup no longer handles payment results.
        isPaying = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
