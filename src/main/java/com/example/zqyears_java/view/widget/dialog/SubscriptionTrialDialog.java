/*
 * Shows a centered trial-subscription popup with a countdown and a pay button, and carries a
 * purchase through to membership confirmation. onCreate logs the show events, picks the product
 * flagged isUnaryProductId == 1 from Constant.meList, starts the button animation, registers on
 * EventBus and seeds the countdown. A worker thread then ticks timeHandler every 10 ms, which
 * calls computeTime and redraws the digits. Pay runs onBuyClick, which calls
 * AliPayUtils.requestAL; a WXPayEvents success code makes BuyYesRequest.refreshState query the
 * order and call back onSuccess, which confirms the membership or queries again.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.constans.ParameterEvent;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.model.bean.PayStatusBean;
import com.example.zqyears_java.model.bean.SubscriptionStyleBuyBean;
import com.example.zqyears_java.utils.AliPayUtils;
import com.example.zqyears_java.utils.DeviceIdUtil;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.view.activity.request.BuyYesRequest;
import com.example.zqyears_java.view.login.ZQLoginActivity;
import com.example.zqyears_java.view.widget.ScrollTextView;
import com.example.zqyears_java.wxapi.WXPayEvents;
import com.lxj.xpopup.core.CenterPopupView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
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
 * Implements BuyYesRequest.OnSuccessListener so the dialog can pass itself to refreshState and
 * receive the order status in onSuccess.
 */
public class SubscriptionTrialDialog extends CenterPopupView implements BuyYesRequest.OnSuccessListener{

    private Activity activity;
    /**
     * Sent as the page parameter of the payment_ad, payment_start and payment_result events.
     */
    private String identification;
    /**
     * Notified only by the back button, just before the popup closes.
     */
    public SubscriptionDialog.DialogListener dialogListener;
    private TextView hoursTv,minutesTv,secondsTv,millisecondTv,content4Tv;//时，分，秒，毫秒
    /**
     * Remaining countdown time. mMillisecond holds hundredths (0 to 99), not milliseconds, because
     * dateDiff divides by 10 and computeTime wraps it at 99. mDay is computed but never shown.
     */
    public long mDay = 0L , mHour = 0L,mMin = 0L,mSecond = 0L,mMillisecond = 0L;// 天，小时，分钟，秒，毫秒
    private ScrollTextView scrollTv;
    /**
     * Set by computeTime once the countdown passes zero; the worker thread in startRun polls it to
     * stop.
     */
    private boolean isEndCountdown;
    private SVGAImageView svgaPayBtn;
    /**
     * Product chosen in onCreate; if several entries in Constant.meList are flagged, the loop
     * keeps the last one.
     */
    private String productId;
    private static final String TAG="SubscriptionDialog";

    public SubscriptionTrialDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public SubscriptionTrialDialog(Activity activity,String identification, SubscriptionDialog.DialogListener dialogListener) {
        super(activity);
        this.activity = activity;
        this.identification = identification;
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        hoursTv = findViewById(R.id.hours_tv);
        minutesTv = findViewById(R.id.minutes_tv);
        secondsTv = findViewById(R.id.seconds_tv);
        millisecondTv = findViewById(R.id.millisecond_tv);
        scrollTv=findViewById(R.id.scrollTv);
        RelativeLayout textScroll=findViewById(R.id.textScroll);
        svgaPayBtn=findViewById(R.id.svgaPayBtn);
        content4Tv=findViewById(R.id.content4Tv);

        showSvga();

        // Reports the popup as shown twice: as a payment ad for this page, and as a hold popup
        // with type 0, the same type resultEvent uses for clicks.
        Bundle bundle= HuoShanEvent.getDefaultParams(activity);
        bundle.putString("page",identification);
        bundle.putString("type","2");
        HuoShanEvent.sendEvent("payment_ad",bundle);

        Bundle resultBundle= HuoShanEvent.getDefaultParams(activity);
        resultBundle.putString("type","0");
        HuoShanEvent.sendEvent("hold_popup_show",resultBundle);

        // The back button notifies the listener first, then logs result 1 before closing.
        findViewById(R.id.returnTv).setOnClickListener(v -> {
            Tracker.onClick(v);
            if (dialogListener != null){
                dialogListener.onDismiss();
            }
            resultEvent(1);
            dismiss();
        });

        for (int i=0;i<Constant.meList.result.size();i++){
            if (Constant.meList.result.get(i).isUnaryProductId==1){
                productId=Constant.meList.result.get(i).productId;
                // A non-empty server description wins; otherwise the template string is filled
                // with the trial days, the amount and the agreement name.
                if (Constant.meList.result.get(i).payDescription!=null&&Constant.meList.result.get(i).payDescription.length()>0){
                    content4Tv.setText(Constant.meList.result.get(i).payDescription);
                }else {
                    String str = getResources().getString(R.string.天试用到期自动续费68年可随时取消);
                    //内容
                    content4Tv.setText(String.format(str,Constant.meList.result.get(i).useDay,Constant.meList.result.get(i).agreementAmount+"",Constant.meList.result.get(i).agreementName));
                }
            }
        }

        // The scrolling name strip is shown only when there are names to scroll.
        if (Constant.ridingLanternNameList.size() > 0){
            textScroll.setVisibility(View.VISIBLE);
            scrollTv.setList(activity, Constant.ridingLanternNameList,2);
            scrollTv.startScroll();
        }else {
            textScroll.setVisibility(View.GONE);
        }

        svgaPayBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            onBuyClick();
        });

        // The guard avoids a second registration, which EventBus rejects; onDismiss undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // The stored end time and the current time are both formatted and reparsed with a pattern
        // that has no year, so they are compared on month, day and time of day only. A stored
        // value of -1 counts as no end time.
        long subscriptionEndTime = RXSPTool.getLong(activity, "subscriptionEndTime");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");

        String endTimeText = simpleDateFormat.format(new Date(subscriptionEndTime));
        String nowText = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        try {
            Date parse = simpleDateFormat.parse(endTimeText);
            long endMillis = parse.getTime();

            Date parse1 = simpleDateFormat.parse(nowText);
            long nowMillis = parse1.getTime();

            long remaining = endMillis - nowMillis;
            // A deadline that has not yet passed resumes its countdown, so reopening the popup
            // does not restart the clock.
            if (subscriptionEndTime != -1 && remaining > 0){

                dateDiff(endTimeText);

            }else {
                // Otherwise a new deadline three minutes ahead is created. Its year-less parsed
                // millis are stored, which matches how the value is read back: it is only ever
                // re-formatted with the same pattern.
                String newEndTimeText = time1(3);

                try {
                    //date 字符串转成 data类型
                    Date parse3 = simpleDateFormat.parse(newEndTimeText);
                    //拿到结束时间 的毫秒数
                    long time3 = parse3.getTime();
                    //存入配置文件
                    RXSPTool.putLong(activity, "subscriptionEndTime",time3);

                    dateDiff(newEndTimeText);

                } catch (ParseException e) {
                    e.printStackTrace();
                    dismiss();
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
            dismiss();
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_trial_subscription;
    }

    /**
     * 订阅成功，更新订单状态
     * @param wxPayEvents
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayEvents wxPayEvents) {
        // Code 110 is taken as a successful payment. The order is then confirmed with the server
        // while a loading dialog shows, and onSuccess receives the answer.
        int code = wxPayEvents.getCode();
        if (code == 110){
            LoadingDialog.getInstance().show(activity,"数据刷新，请稍后");
            // The order id is cleared and the trial flag set before the status query. outTradeNo
            // is read from preferences, not from the event.
            RXSPTool.putString(activity, "orderId",null);
            RXSPTool.putString(activity, "isTrial","1");
            String outTradeNo=RXSPTool.getString(activity,"outTradeNo");
            BuyYesRequest.refreshState(activity,outTradeNo,this);
        }else {
            Toast.makeText(activity,"支付失败",Toast.LENGTH_SHORT) .show();
        }
    }

    /**
     * Logs a click on the hold popup: 1 for the back button, 2 for the pay button.
     */
    public void resultEvent(int result){
        Bundle bundle= HuoShanEvent.getDefaultParams(activity);
        bundle.putString("type","0");
        bundle.putString("result",String.valueOf(result));
        HuoShanEvent.sendEvent("hold_popup_click",bundle);
    }

    /**
     * Loads the pay button animation from assets and plays it once decoded. The callbacks only
     * log, so a decode error leaves the button without animation, but its click listener is still
     * set.
     */
    private void showSvga(){
        SVGAParser parser = new SVGAParser(activity);
        parser.decodeFromAssets("svga/dialog_subscription_btn.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {

                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svgaPayBtn.setImageDrawable(drawable);
                svgaPayBtn.startAnimation();
                drawable.setScaleType(ImageView.ScaleType.FIT_XY);

                svgaPayBtn.setCallback(new SVGACallback() {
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

                    }

                    @Override
                    public void onStep(int frame, double percentage) {

                    }
                });

            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {

            @Override
            public void onPlay(List<? extends File> list) {

            }
        });

    }

    /**
     * 购买
     */
    private void onBuyClick(){
        // The purchase source is recorded and the click is logged before the checks, so a click
        // counts even when no payment follows.
        RXSPTool.putString(activity,"buyIsFrom", "subscriptionDialog");
        resultEvent(2);

        //网络判断
        String ipAddress = DeviceIdUtil.getIPAddress();
        // A null local IP address is taken to mean no network.
        if (ipAddress == null) {
            UIUtils.showToast("当前无网络");
            return;
        }
        //登录判断
        boolean login = PSUserManager.isLogin(activity);
        if (login) {
            // Price, pay status type and productId go to preferences; onSuccess later reads
            // productId back from there to report failures.
            RXSPTool.putFloat(activity, "price",1f);//价格

            Bundle bundle= HuoShanEvent.getDefaultParams(activity);
            bundle.putString("page",identification);
            bundle.putString("style","2");
            bundle.putString("type","5");
            bundle.putString("road","1");

            RXSPTool.putInt(activity, "PayStatusType", 1);
            AliPayUtils.requestAL(activity, productId);
            RXSPTool.putString(activity, "productId", productId);

            bundle.putString("result","1");
            HuoShanEvent.sendEvent("payment_start",bundle);

        } else {
            UIUtils.showToast(activity.getString(R.string.login_prompt));
            ZQLoginActivity.getClassIntent(activity);
        }
    }

    /**
     * 支付状态查询结果
     */
    @Override
    public void onSuccess(PayStatusBean data) {
        // Only code 200 with vip "1" ends the flow in success. Every other answer logs a failed
        // result and then either queries again or gives up.
        int RequestCount;
        String vip;
        String UserOnly=RXSPTool.getString(activity, "UserOnly");
        String OutTradeNo=RXSPTool.getString(activity, "outTradeNo");
        String ProductId=RXSPTool.getString(activity, "productId");
        String Token=PSUserManager.getToken(activity);
        // payment_result is logged as 1 as soon as the server answers 200. A second event with 0
        // follows if vip is not "1".
        if (data!=null &&data.code==200){//有数据不为空
            buyResult(1);
            ParameterEvent.getEventParameter("homepg_payment_succeeded");
            PayStatusBean.Result result = data.result;
            RXSPTool.putString(activity, "token", result.token);//返回的token
            RXSPTool.putString(activity, "vip", result.vip);//是否开通了会员
            vip = result.vip;
            // On membership, the deadline is saved, the string "homeFragment" is posted on
            // EventBus and the success dialog is shown. Then both the loading dialog and this
            // popup close.
            if (vip.equals("1")) {
                RXSPTool.putString(activity, "endTime",result.deadTime);//保存会员到期时间
                ParameterEvent.getEventParameter("Member_Tips");
                EventBus.getDefault().post("homeFragment");

                OpenVipSuccessDialogUtil.show(activity);

                LoadingDialog.getInstance().dismiss();
                dismiss();
            } else { //没有开通会员的情况
                buyResult(0);
                ParameterEvent.getEventParameter("homepg_payment_fail");
                // Queries again while the stored buyRequestCount is at most 5. This method only
                // reads the counter, and resets it to 0 when giving up.
                RequestCount = RXSPTool.getInt(activity, "buyRequestCount");
                if (RequestCount <= 5) {
                    BuyYesRequest.refreshState(activity,OutTradeNo,this);
                } else {
                    Toast.makeText(activity, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                    RXSPTool.putInt(activity, "buyRequestCount", 0);

                    // A failed Disposable purchase reports the stored picture id; any other
                    // product reports -1.
                    if ("com.example.zqyears_java.Disposable".equals(ProductId)) {
                        BuyYesRequest.addBuyFail(Token,ProductId, OutTradeNo, UserOnly, RXSPTool.getLong(activity,"ExhibitionPictureId"));
                    } else {
                        BuyYesRequest.addBuyFail(Token,ProductId, OutTradeNo, UserOnly, -1L);
                    }
                    LoadingDialog.getInstance().dismiss();
                    dismiss();
                }
            }
        } else {
            // A null or non-200 answer takes the same query-again-or-give-up path as a non-member
            // answer.
            buyResult(0);
            ParameterEvent.getEventParameter("homepg_payment_fail");
            RequestCount = RXSPTool.getInt(activity, "buyRequestCount");
            if (RequestCount <= 5) {
                BuyYesRequest.refreshState(activity,OutTradeNo,this);
            } else {
                Toast.makeText(activity, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                RXSPTool.putInt(activity, "buyRequestCount", 0);
                if ("com.example.zqyears_java.Disposable".equals(ProductId)) {
                    BuyYesRequest.addBuyFail(Token,ProductId, OutTradeNo, UserOnly, RXSPTool.getLong(activity,"ExhibitionPictureId"));
                } else {
                    BuyYesRequest.addBuyFail(Token,ProductId, OutTradeNo, UserOnly, -1L);
                }
                LoadingDialog.getInstance().dismiss();
                dismiss();
            }
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Unregistering stops payment events from reaching a closed popup.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //购买结果
    public void buyResult(int result){

        // Carries the same page, style, type and road values as payment_start in onBuyClick, plus
        // the result (1 success, 0 failure).
        Bundle bundle=HuoShanEvent.getDefaultParams(activity);
        bundle.putString("page",identification);
        bundle.putString("style","2");
        bundle.putString("type","5");
        bundle.putString("road","1");


        bundle.putString("result",result+"");
        bundle.putString("pay_real",String.valueOf(1));


        HuoShanEvent.sendEvent("payment_result",bundle);
    }


    /**
     * 获取某分钟之后的时间
     * @param minutes 分钟数
     * @return
     */
    public static String time1(int minutes) {
        // Returns the time that many minutes ahead, formatted without a year. For example, with
        // minutes 3 at 14:20:05.250 it keeps the month and day and gives 14:23:05:250.
        Calendar calendar = Calendar.getInstance(); // 得到日历
        calendar.add(Calendar.MINUTE, minutes);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");//设置时间显示格式
        String format = simpleDateFormat.format(calendar.getTime());
        return format;
    }


    /**
     * 倒计时
     * @param endTimeText 结束时间
     */
    public void dateDiff(String endTimeText) {
        // Both sides are reparsed with the year-less pattern, so they line up with the end time
        // stored by onCreate.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");

        Date currentTime = new Date(System.currentTimeMillis());
        String nowText = simpleDateFormat.format(currentTime);

        Date parse = null;
        try {
            parse = simpleDateFormat.parse(nowText);

            Date parse1 = simpleDateFormat.parse(endTimeText);//结束时间

            long endTime= parse1.getTime();//将结束时间转换成毫秒数
            long startTime = parse.getTime(); //获取开始时间毫秒数(当前时间)

            // Example: a gap of 3,723,456 ms gives hour 1, min 2, s 3 and ms 456, so mMillisecond
            // becomes 45 hundredths.
            long diff = endTime - startTime;//获取时间差 毫秒
            long day = diff / (60 * 60 * 24 * 1000);//计算相差天数
            long hour = (diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long min = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000);
            long s = (((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000)) / 1000;
            long ms = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000) % 1000;

            mDay = day;
            mHour = hour;
            mMin = min;
            mSecond = s;
            // Dividing by 10 turns milliseconds into hundredths, which matches the 10 ms tick and
            // the two-digit display.
            mMillisecond = ms / 10;

            // Each call starts a new ticking thread.
            startRun();

        } catch (ParseException e) {
            e.printStackTrace();
        }




    }

    //开始计算
    private void startRun() {
        // The worker only paces the ticks. Every field change and view update happens in
        // timeHandler, on the looper of the thread that built the dialog.
        new Thread(new Runnable() {
            @Override
            public void run() {

                while (true) {

                    try {
                        Thread.sleep(10);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        timeHandler.sendMessage(msg);

                        // The flag is checked after each send, so the loop stops on the first pass
                        // after computeTime has set it.
                        if (isEndCountdown){
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Each message with what == 1 moves the countdown on by one hundredth and redraws the hours,
     * minutes, seconds and hundredths.
     */
    private Handler timeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//开始计算时间

                computeTime();
                // The 00 pattern pads single digits, so 5 shows as 05.
                DecimalFormat decimalFormat=new DecimalFormat("00");

                hoursTv.setText(decimalFormat.format(mHour));
                minutesTv.setText(decimalFormat.format(mMin));
                secondsTv.setText(decimalFormat.format(mSecond));
                millisecondTv.setText(decimalFormat.format(mMillisecond));
            }
        }
    };

    /**
     * Decrements the hundredths with borrowing: a field that drops below zero wraps to 99 or 59
     * and borrows from the next field. Example: 0:01:00.00 becomes 0:00:59.99. When the borrow
     * makes the hour negative, all shown fields are pinned to 0 and the countdown is marked as
     * ended.
     */
    private void computeTime() {
        mMillisecond--;
        if (mMillisecond < 0) {
            mSecond--;
            mMillisecond = 99;
            if (mSecond < 0) {
                mMin--;
                mSecond = 59;
                if (mMin < 0) {
                    mMin = 59;
                    mHour--;
                    if (mHour < 0) {// 倒计时结束
                        mHour = 0;
                        mMin = 0;
                        mSecond = 0;
                        mMillisecond=0;
                        isEndCountdown=true;
                        mDay--;
                    }
                }
            }
        }
    }

    /**
     * 返回按钮回调
     */
    public interface DialogListener{

        /**
         * 返回按钮点击
         */
        void  onDismiss();
    }

}
