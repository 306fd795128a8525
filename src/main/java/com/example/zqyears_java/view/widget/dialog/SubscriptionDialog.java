/*
 * Shows a centered subscription offer with a countdown, takes a WeChat or Alipay payment for the
 * detainment entry with purchaseDays 3650, and polls the server until membership is confirmed.
 * onCreate fills the labels, sends show analytics, registers with EventBus and starts the
 * countdown, which resumes from a deadline kept in preferences or sets a new one three minutes
 * ahead. startRun's background thread posts ticks to timeHandler, which calls computeTime and
 * updates the views. A WeChat success event starts BuyYesRequest.refreshState with this dialog as
 * listener, and onSuccess either completes the purchase or polls again. onDismiss unregisters from
 * EventBus and stops the ticks.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.constans.ParameterEvent;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.model.bean.DetainmentBean;
import com.example.zqyears_java.model.bean.PayStatusBean;
import com.example.zqyears_java.utils.AliPayUtils;
import com.example.zqyears_java.utils.DetainmentUtils;
import com.example.zqyears_java.utils.DeviceIdUtil;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.SpannableWrap;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.utils.WeixinUtils;
import com.example.zqyears_java.view.activity.request.BuyYesRequest;
import com.example.zqyears_java.view.login.ZQLoginActivity;
import com.example.zqyears_java.view.widget.ScrollTextView;
import com.example.zqyears_java.wxapi.WXPayEvents;
import com.lxj.xpopup.core.CenterPopupView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onSuccess reads order data such as outTradeNo and productId back from preferences rather than
 * from fields.
 */
public class SubscriptionDialog extends CenterPopupView implements BuyYesRequest.OnSuccessListener {
    private static final String TAG = "SubscriptionDialog";

    private Activity activity;
    private TextView minutesTv, secondsTv, millisecondTv;
    private ScrollTextView scrollTv;
    private RelativeLayout wxPayLayout, alPayLayout;
    /**
     * identification is sent as the "page" value of analytics events; productId and price come
     * from the entry picked in onCreate and stay null and 0 if none matches.
     */
    private String identification, productId;
    private float price;
    /**
     * True selects Alipay and false WeChat; each pay-button listener sets it just before
     * onBuyClick reads it.
     */
    private boolean isSelectAlOrWx;

    /**
     * Called only when the close icon is tapped, not on other dismissals.
     */
    public DialogListener dialogListener;

    public interface DialogListener {
        void onDismiss();
    }
    /**
     * This constructor leaves identification and dialogListener null, so events carry a null page
     * and closing notifies no listener.
     */
    public SubscriptionDialog(Activity activity){
        super(activity);
        this.activity = activity;
    }

    public SubscriptionDialog(Activity activity,String identification,DialogListener listener){
        super(activity);
        this.activity = activity;
        this.identification = identification;
        this.dialogListener = listener;
    }

    /**
     * Remaining time, set by dateDiff and counted down by computeTime; only mMin, mSecond and
     * mMillisecond are displayed, mHour decides when the count ends, and mDay is only decremented.
     */
    public long mDay=0;
    public long mHour=0;
    public long mMin=0;
    public long mSecond=0;// 秒
    public long mMillisecond=0;// 百分之一秒

    /**
     * Removes one hundredth of a second, borrowing from larger units. Example: 0 h 1 min 0 s 00
     * becomes 0 min 59 s 99; from 0 h 0 min 0 s 00 the borrow reaches hour -1, so every unit is
     * zeroed and isEndCountdown is set.
     */
    private void computeTime(){
        mMillisecond--;
        if(mMillisecond<0){
            mMillisecond=99;
            mSecond--;
            if(mSecond<0){
                mSecond=59;
                mMin--;
                if(mMin<0){
                    mMin=59;
                    mHour--;
                    if(mHour<0){
                        mHour=0;
                        mMin=0;
                        mSecond=0;
                        mMillisecond=0;
                        isEndCountdown = true;
                        mDay--;
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        minutesTv = findViewById(R.id.minutes_tv);
        secondsTv = findViewById(R.id.seconds_tv);
        millisecondTv = findViewById(R.id.millisecond_tv);
        scrollTv = findViewById(R.id.scrollTv);
        wxPayLayout = findViewById(R.id.wxPayLayout);
        alPayLayout = findViewById(R.id.alPayLayout);

        RelativeLayout textScroll = findViewById(R.id.textScroll);
        TextView priceTv = findViewById(R.id.priceTv);
        TextView deletePriceTv = findViewById(R.id.deletePrice);
        TextView priceTitle = findViewById(R.id.priceTitle);
        TextView tv_anniversary_celebration = findViewById(R.id.tv_anniversary_celebration);
        TextView tv_immediately_reduce = findViewById(R.id.tv_immediately_reduce);
        TextView tv_discount = findViewById(R.id.tv_discount);

        // Only an entry with purchaseDays 3650 fills the price texts and sets productId and price;
        // if several match, the last one wins, and if none does, the labels keep their layout
        // text.
        List<DetainmentBean.ResultDTO.DetainmentDataBean> detainmentW1 = DetainmentUtils.getDetainmentW1(activity);
        if (detainmentW1 != null && detainmentW1.size() > 0) {
            for (int i = 0; i < detainmentW1.size(); i++) {
                DetainmentBean.ResultDTO.DetainmentDataBean bean = detainmentW1.get(i);
                if (bean.purchaseDays == 3650) {
                    String originalPriceLabel = bean.originalPriceLabel;
                    Loger.e(TAG, "originalPriceLabel == " + originalPriceLabel);

                    SpannableWrap.setText(DetainmentUtils.getOriginalPriceText(originalPriceLabel) + "\n")
                            .append(DetainmentUtils.getOriginalPriceSymbol(originalPriceLabel))
                            .append(DetainmentUtils.getOriginalPrice(originalPriceLabel))
                            .sizeSp(12)
                            .into(deletePriceTv);

                    SpannableWrap.setText(activity.getString(R.string.dialog_subscription_anniversary_celebration))
                            .append(activity.getString(R.string.dialog_subscription_fifty_percent_discount))
                            .sizeSp(12)
                            .bold()
                            .into(tv_anniversary_celebration);

                    SpannableWrap.setText(activity.getString(R.string.dialog_subscription_immediately_reduce))
                            .append(activity.getString(R.string.dialog_subscription_immediately_reduce_price))
                            .sizeSp(12)
                            .into(tv_immediately_reduce);

                    SpannableWrap.setText("1")
                            .sizeSp(30)
                            .append("折")
                            .sizeSp(12)
                            .into(tv_discount);
                    SpannableWrap.setText(bean.itemName + " ¥")
                            .sizeSp(14)
                            .append(bean.priceDisplay)
                            .sizeSp(34)
                            .into(priceTitle);
                    productId = bean.productId;
                    price = bean.actualPrice;
                }
            }
        }

        wxPayLayout.setOnClickListener(v -> {
            Tracker.onClick(v);
            isSelectAlOrWx = false;
            onBuyClick();
        });

        alPayLayout.setOnClickListener(v -> {
            Tracker.onClick(v);
            isSelectAlOrWx = true;
            onBuyClick();
        });

        // Showing the popup logs payment_ad with type 2 for this page and hold_popup_show with
        // type 0.
        Bundle data = HuoShanEvent.getDefaultParams(activity);
        data.putString("page", identification);
        data.putString("type", "2");
        HuoShanEvent.sendEvent("payment_ad", data);

        Bundle createEvent = HuoShanEvent.getDefaultParams(activity);//火山引擎
        createEvent.putString("type", "0");
        HuoShanEvent.sendEvent("hold_popup_show", createEvent);

        // Dismissing here also runs onDismiss, which unregisters from EventBus and stops the
        // countdown.
        findViewById(R.id.imgClose).setOnClickListener(v -> {
            Tracker.onClick(v);
            if (dialogListener != null) {
                dialogListener.onDismiss();
            }
            resultEvent(1);
            dismiss();
        });

        // The scrolling name row appears only when the shared list in Constant has entries.
        if (Constant.ridingLanternNameList.size() > 0) {
            textScroll.setVisibility(VISIBLE);
            scrollTv.setList(activity, Constant.ridingLanternNameList, 2);
            scrollTv.startScroll();
        } else {
            textScroll.setVisibility(GONE);
        }

        // Registration lets onMessageEvent receive WXPayEvents while the popup is open; the check
        // avoids a second register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The deadline is kept in preferences so reopening the popup resumes the same countdown
        // instead of restarting it.
        long subscriptionEndTime = RXSPTool.getLong(activity, "subscriptionEndTime");
        // The pattern has no year, so parsing a formatted value yields a time in 1970; both sides
        // are reduced the same way, so only month, day and time decide which is later.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
        String timingEndTime = sdf.format(new Date(subscriptionEndTime));
        String dateNow = sdf.format(new Date(System.currentTimeMillis()));

        // 使用sdf格式化的时间个时间比较，相差为负数说明是已经过期了
        try {
            long l = sdf.parse(timingEndTime).getTime() - sdf.parse(dateNow).getTime();
            // A stored value of -1, or a deadline no longer ahead, leads to a fresh three-minute
            // deadline.
            if (subscriptionEndTime != -1 && l > 0) {
                dateDiff(sdf.format(new Date(subscriptionEndTime)));
            } else {
                String time1 = time1(3);
                try {
                    // The new deadline is saved as the parsed year-less millis; formatting it on a
                    // later opening gives the same text, so the comparison above still holds.
                    long endTime = sdf.parse(time1).getTime();
                    RXSPTool.putLong(activity, "subscriptionEndTime", endTime);
                    dateDiff(time1);
                } catch (ParseException e) {
                    e.printStackTrace();
                    // A parse failure closes the popup without starting the countdown.
                    dismiss();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            dismiss();
        }
    }

    /**
     * volatile because onDismiss and computeTime write it on the handler's thread while the
     * ticking thread reads it.
     */
    private volatile boolean isEndCountdown;

    /**
     * new Handler() binds to the looper of the thread that constructs the dialog; what 1 is the
     * only message startRun sends.
     */
    private Handler timeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    computeTime();
                    // "00" pads each unit to two digits: 5 becomes "05", 34 stays "34".
                    DecimalFormat df = new DecimalFormat("00");

                    minutesTv.setText(df.format(mMin));
                    secondsTv.setText(df.format(mSecond));
                    millisecondTv.setText(df.format(mMillisecond));
                    break;
            }
        }
    };

    /**
     * ThreadMode.MAIN delivers the WeChat result on the main thread, where the loading dialog and
     * toast can be shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayEvents event) {
        // Code 110 counts as success; any other code only shows a toast and leaves the popup open.
        if (event.getCode() == 110) {//微信支付成功
            LoadingDialog.getInstance().show(activity,"数据刷新，请稍后");
            // The dialog passes itself as listener so the status answer arrives in onSuccess.
            RXSPTool.putString(activity, "orderId", null);
            RXSPTool.putString(activity, "isTrial", "1");
            String outTradeNo = RXSPTool.getString(activity, "outTradeNo");
            BuyYesRequest.refreshState(activity, outTradeNo, this);
        } else {
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs hold_popup_click; callers pass 1 for the close icon and 2 for a buy tap.
     */
    public void resultEvent(int result) {
        Bundle data = HuoShanEvent.getDefaultParams(activity);//火山引擎
        data.putString("type", "0");
        data.putString("result", String.valueOf(result));
        HuoShanEvent.sendEvent("hold_popup_click", data);
    }

    /**
     * buyIsFrom and the buy-tap event are recorded first, even when there is no network or no
     * login.
     */
    private void onBuyClick() {
        RXSPTool.putString(activity,"buyIsFrom","subscriptionDialog");
        resultEvent(2);
        // A null IP address counts as no network: a toast is shown and no payment starts.
        if(DeviceIdUtil.getIPAddress()==null){
            UIUtils.showToast("当前无网络");
        }
        else {
            if (PSUserManager.isLogin(activity)) {
                RXSPTool.putFloat(activity, "price",price);
                Bundle data = HuoShanEvent.getDefaultParams(activity);//火山引擎
                data.putString("page", identification);
                data.putString("style", "2");
                data.putString("type", "8");
                // The route is written both to PayStatusType in preferences and to road in the
                // event, as 1 for Alipay and 0 for WeChat.
                if (isSelectAlOrWx) {
                    data.putString("road", "1");
                    RXSPTool.putInt(activity, "PayStatusType", 1);
                    AliPayUtils.requestAL(activity, productId);
                } else {
                    data.putString("road", "0");
                    RXSPTool.putInt(activity, "PayStatusType", 0);
                    WeixinUtils.requestWX(activity, productId);
                }
                // onSuccess reads this stored productId back to decide which picture id a failure
                // report carries.
                RXSPTool.putString(activity, "productId", productId);
                data.putString("result", "1");
                HuoShanEvent.sendEvent("payment_start", data);
            } else {
                // Without login the prompt and login screen are shown and nothing resumes the
                // purchase, so the user must tap a pay button again.
                UIUtils.showToast(activity.getString(R.string.login_prompt));
                ZQLoginActivity.getClassIntent(activity);
            }
        }
    }

    /**
     * Only code 200 with vip "1" completes the purchase. A null bean, another code or vip other
     * than "1" logs a failed result and polls again while the stored buyRequestCount is at most 5;
     * above 5 it toasts, resets the count to 0, reports the order through addBuyFail and closes
     * the popup.
     */
    @Override
    public void onSuccess(PayStatusBean bean) {
        String uniondID = RXSPTool.getString(activity, "UserOnly");
        String outTradeNo = RXSPTool.getString(activity, "outTradeNo");
        String productId = RXSPTool.getString(activity, "productId");
        String token = PSUserManager.getToken(activity);
        // Reported for every product except the one-off product id, which reports the id stored
        // under ExhibitionPictureId.
        Long pictureID = -1L;
        if (bean != null) {
            if (bean.code == 200) {
                buyResult(1);
                //获取参数
                ParameterEvent.getEventParameter("homepg_payment_succeeded");
                PayStatusBean.Result results = bean.result;
                //更新本地缓存
                RXSPTool.putString(activity, "token", results.token);
                RXSPTool.putString(activity, "vip", results.vip);
                String vip = results.vip;
                if(vip.equals("1")){
                    RXSPTool.putString(activity, "endTime", results.deadTime);//用户结束时间
                    //火山参数收集
                    ParameterEvent.getEventParameter("Member_Tips");
                    //发送成功
                    EventBus.getDefault().post("homeFragment");
                    //弹窗
                    OpenVipSuccessDialogUtil.show(activity);
                    LoadingDialog.getInstance().dismiss();
                    // Closing the popup also unregisters it, so no later WeChat event reaches it.
                    dismiss();
                }else {
                    buyResult(0);
                    //获取参数
                    ParameterEvent.getEventParameter("homepg_payment_fail");
                    int buyRequestCount = RXSPTool.getInt(activity, "buyRequestCount");
                    if (buyRequestCount <= 5) {
                        BuyYesRequest.refreshState(activity, outTradeNo, this);
                    } else {
                        Toast.makeText(activity, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                        RXSPTool.putInt(activity, "buyRequestCount", 0);
                        if ("com.example.zqyears_java.Disposable".equals(productId)) {
                            Long pictureId = RXSPTool.getLong(activity, "ExhibitionPictureId");
                            BuyYesRequest.addBuyFail(token, productId, outTradeNo, uniondID, pictureId);
                        } else {
                            BuyYesRequest.addBuyFail(token, productId, outTradeNo, uniondID, pictureID);
                        }
                        LoadingDialog.getInstance().dismiss();
                        dismiss();
                    }
                }
            } else {
                buyResult(0);
                //获取参数
                ParameterEvent.getEventParameter("homepg_payment_fail");
                int buyRequestCount = RXSPTool.getInt(activity, "buyRequestCount");
                if (buyRequestCount <= 5) {
                    BuyYesRequest.refreshState(activity, outTradeNo, this);
                } else {
                    Toast.makeText(activity, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                    RXSPTool.putInt(activity, "buyRequestCount", 0);
                    if ("com.example.zqyears_java.Disposable".equals(productId)) {
                        Long pictureId = RXSPTool.getLong(activity, "ExhibitionPictureId");
                        BuyYesRequest.addBuyFail(token, productId, outTradeNo, uniondID, pictureId);
                    } else {
                        BuyYesRequest.addBuyFail(token, productId, outTradeNo, uniondID, pictureID);
                    }
                    LoadingDialog.getInstance().dismiss();
                    dismiss();
                }
            }
        } else {
            buyResult(0);
            //获取参数
            ParameterEvent.getEventParameter("homepg_payment_fail");
            int buyRequestCount = RXSPTool.getInt(activity, "buyRequestCount");
            if (buyRequestCount <= 5) {
                BuyYesRequest.refreshState(activity, outTradeNo, this);
            } else {
                Toast.makeText(activity, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                RXSPTool.putInt(activity, "buyRequestCount", 0);
                if ("com.example.zqyears_java.Disposable".equals(productId)) {
                    Long pictureId = RXSPTool.getLong(activity, "ExhibitionPictureId");
                    BuyYesRequest.addBuyFail(token, productId, outTradeNo, uniondID, pictureId);
                } else {
                    BuyYesRequest.addBuyFail(token, productId, outTradeNo, uniondID, pictureID);
                }
                LoadingDialog.getInstance().dismiss();
                dismiss();
            }
        }

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Ends the countdown thread, which would otherwise tick on for the dismissed dialog.
        isEndCountdown = true;
    }

    /**
     * Logs payment_result with the given result; road is always "0" and pay_show and pay_real are
     * fixed, whatever route or price was used.
     */
    public void buyResult(int type) {
        Bundle data = HuoShanEvent.getDefaultParams(activity);//火山引擎
        data.putString("page", identification);
        data.putString("style", "2");
        data.putString("type", "8");
        data.putString("road", "0");
        data.putString("result", "" + type);
        data.putString("pay_show", String.valueOf(88));
        data.putString("pay_real", String.valueOf(88));
        HuoShanEvent.sendEvent("payment_result", data);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_subscription;
    }


    /**
     * Returns the time the given minutes after now, in the same year-less pattern that dateDiff
     * parses.
     */
    public static String time1(int minutes) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, minutes);//当前时间往后调整 minutes 分钟

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
        String format = sdf.format(cal.getTime());//调整后的时间
        return format;
    }

    /**
     * Splits the time from now to endDate into units and starts the ticking thread. Example: a
     * diff of 125340 ms gives day 0, hour 0, min 2, s 125 - 120 = 5, sss 125340 - 120000 - 5000 =
     * 340, so mMillisecond becomes 34.
     */
    public void dateDiff(String endDate) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
        try {
            String dateNow = sdf1.format(new Date(System.currentTimeMillis()));
            // Both times pass through the same year-less format and parse as in onCreate, so the
            // difference ignores the year.
            long diff = sdf1.parse(endDate).getTime() - sdf1.parse(dateNow).getTime();
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff / (60 * 60 * 1000) - day * 24);
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            long sss = (diff - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000 - s * 1000);
            mDay = day;
            mHour = hour;
            mMin = min;
            mSecond = s;
            // Leftover milliseconds become hundredths, dropping the last digit, because
            // computeTime and the display count in hundredths.
            mMillisecond = sss/10;
            startRun();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * A background thread posts a tick every 10 ms. The counting itself happens in timeHandler on
     * the main thread, since views may only be touched there. The loop ends after isEndCountdown
     * is set, by the countdown's end or by onDismiss.
     */
    private void startRun() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass sleeps 10 ms, posts one tick, then checks the flag, so one more tick
                // follows isEndCountdown; computeTime on an all-zero time zeroes it again, so the
                // display stays at 00. Caught exceptions let the loop continue.
                while (true) {
                    try {
                        Thread.sleep(10);//10毫秒刷新
                        Message msg = Message.obtain();
                        msg.what = 1;
                        timeHandler.sendMessage(msg);
                        if (isEndCountdown) {
                            break;
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
