/*
 * Runs the app's home screen: a muted looping intro video, a membership header, entry buttons for
 * photo features, and up to three countdown banners. Each banner turns an end time into hour,
 * minute, second (and hundredth) fields. It then starts a worker thread that posts one message per
 * tick to a Handler, which decrements the fields and writes them to the views. The year-renewal
 * and future banners share the same mHour/mMin/mSecond/mMillisecond fields and the single
 * countdownThread, so starting one replaces the other; the twenty-four banner has its own fields
 * and thread. EventBus messages, registered in initView and unregistered in onDestroy, trigger
 * banner refreshes, the daily-task guide, a dialog and, after a payment result, a status refresh
 * through setBuyData and getUserInfo, which stores the returned user fields in preferences.
 */
package com.example.zqyears_java.view.home;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.MainActivity;
import com.example.zqyears_java.R;
import com.example.zqyears_java.apps.MyApp;
import com.example.zqyears_java.base.BaseFragment;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.eventbus.AppEvent;
import com.example.zqyears_java.greendao.bean.User;
import com.example.zqyears_java.greendao.util.DaoUtilsStore;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.AdManager;
import com.example.zqyears_java.manager.LotteryManager;
import com.example.zqyears_java.manager.PSEquipmentInfoManager;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.manager.RequestManager;
import com.example.zqyears_java.model.bean.LoginBean;
import com.example.zqyears_java.model.bean.PayStatusBean;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.AliPayUtils;
import com.example.zqyears_java.utils.CountDownTimeTextView;
import com.example.zqyears_java.utils.DeviceIdUtil;
import com.example.zqyears_java.utils.GetEquipmentInfoBean;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;
import com.example.zqyears_java.utils.StatusBarUtil;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.view.activity.DialogActivity;
import com.example.zqyears_java.view.activity.InvitationActivity;
import com.example.zqyears_java.view.activity.SubscriptionActivity;
import com.example.zqyears_java.view.activity.ZQAiRepairWebActivity;
import com.example.zqyears_java.view.activity.bean.PushLotteryBean;
import com.example.zqyears_java.view.activity.request.BuyYesRequest;
import com.example.zqyears_java.view.fragment.IVideoView;
import com.example.zqyears_java.view.home.activity.FunctionIntroductionActivity;
import com.example.zqyears_java.view.login.ZQLoginActivity;
import com.example.zqyears_java.view.widget.dialog.DailyTaskCloseDialog;
import com.example.zqyears_java.view.widget.dialog.LoadingDialog;
import com.example.zqyears_java.view.widget.dialog.MultiplePayFutureDialog;
import com.example.zqyears_java.view.widget.dialog.ProcessActiveDialog;
import com.example.zqyears_java.view.widget.dialog.TwentyFourDialog;
import com.lxj.xpopup.XPopup;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseFragment, which supplies the mContext and mActivity used throughout; no presenter is
 * created, so storage, dialogs and network calls are all made directly from this class.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Hidden until showPrizeBag runs from the lottery callback in initView; a tap hands it to
     * LotteryManager.showPrizeBag.
     */
    @BindView(R.id.ivPrizeBag)
    ImageView ivPrizeBag;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.homeIcon)
    ImageView homeIcon;
    @BindView(R.id.homeVip)
    ImageView homeVip;
    /**
     * Not bound by ButterKnife: initView looks it up by hand, and setVipState skips the whole
     * header update while it is still null.
     */
    private TextView homeDate;
    /**
     * Plays the bundled raw video; setHomeRepairVideo and onHiddenChanged both restart it from
     * videoUri.
     */
    @BindView(R.id.homeRepairVideo)
    IVideoView homeRepairVideo;
    /**
     * Cover image shown over the video until 300 ms after the player reports it is prepared.
     */
    @BindView(R.id.simple_video_bg)
    ImageView simpleVideoBg;
    private static final String TAG = "HomeFragment";
    @BindView(R.id.showTask)
    ImageView showTask;//开启右上角每日任务
    @BindView(R.id.homeInvitation)
    ImageView homeInvitation;
    /**
     * Read once from preferences in initView; getUserInfo later rewrites the preference but not
     * this field.
     */
    private String userValType;
    @BindView(R.id.countDownTime)
    CountDownTimeTextView mCountDownTime;
    @BindView(R.id.homeAIRepair)
    TextView homeAIRepair;
    /**
     * The three-second timer from showCountDown, kept so clearCountDown can cancel it on pause, on
     * hide and when subscription data is reloaded.
     */
    private CountDownTimer mCountdownLoaddAd;
    //倒计时开始
    @BindView(R.id.homeCountdown)
    RelativeLayout homeCountdown;
    @BindView(R.id.hours_tv)
    TextView hoursTv;
    @BindView(R.id.minutes_tv)
    TextView minutesTv;
    @BindView(R.id.seconds_tv)
    TextView secondsTv;
    /**
     * Remaining time of the year-renewal or future countdown, whichever dateDiff set last. Both
     * Handlers decrement these on their own thread; mDay is filled and decremented but no view
     * shows it.
     */
    public long mDay = 0L;
    public long mHour = 0L;
    public long mMin = 0L;
    public long mSecond = 0L;
    /**
     * Holds hundredths of a second, 0 to 99, and is displayed only by the future countdown's 10 ms
     * ticks.
     */
    public long mMillisecond = 0L;//毫秒数据
    /**
     * Set by the close button and not reset anywhere in this class; only the one-second worker
     * branch reads it.
     */
    private boolean isCloseCountdown;
    /**
     * Written by computeTime or futureComputeTime when the hour field drops below zero, and read
     * by the worker thread to end its loop; startRun clears it for each new worker.
     */
    private boolean isEndCountdown;
    /**
     * Cleared on pause and set when the fragment is shown again.
     */
    private boolean isAdSuccess;
    private Thread countdownThread;//运行中的倒计时线程
//*************************未来巴黎倒计时**********************************************************

    @BindView(R.id.futureCountDownLayout)
    RelativeLayout futureCountDownLayout;
    @BindView(R.id.future_minutes_tv)
    TextView futureMinutesTv;
    @BindView(R.id.future_seconds_tv)
    TextView futureSecondsTv;
    @BindView(R.id.future_millisecond_tv)
    TextView futureMillisecondTv;

//*************************远航返现倒计时**********************************************************

    @BindView(R.id.twentyFourLayout)
    RelativeLayout twentyFourLayout;
    @BindView(R.id.twenty_four_hour_tv)
    TextView twentyFourHourTv;
    @BindView(R.id.twenty_four_minute_tv)
    TextView twentyFourMinuteTv;
    @BindView(R.id.twenty_four_seconds_tv)
    TextView twentyFourSecondsTv;
    @BindView(R.id.twenty_four_close)
    ImageView twentyFourCloseImg;
    /**
     * Remaining time of the twenty-four banner, filled by twentyFourDateDiff and decremented by
     * twentyFourTimeHandler; the day part is not displayed.
     */
    public long twentyFourDay = 0L;
    public long twentyFourHour = 0L;
    public long twentyFourMin = 0L;
    public long twentyFourSecond = 0L;
    /**
     * Set by the close button or when the countdown runs out, cleared by getTwentyFourTime before
     * a new countdown starts; the twenty-four worker stops once it sees it.
     */
    public boolean twentyFourIsCloseCountdown;//是否关闭倒计时
    private Thread twentyFourThread;//运行中的远航倒计时线程
    /**
     * Set true on every tap handled by OnClick, including taps that the fast-click check then
     * drops; nothing in this class clears it.
     */
    public boolean isHomeClick;

    @BindView(R.id.homeCountSigndown)
    RelativeLayout homeCountSigndown;
    /**
     * android.resource URI of the bundled video, kept so playback can be restarted from it.
     */
    private Uri videoUri;
    /**
     * Set to 8 by the sign-down button; onMessageEvent sends a later payment message to setBuyData
     * when this is 8, or when it is 7 and the message is playSuceed.
     */
    private int startPlayType;//回调的支付类型
    /**
     * Sent with the payment-start and payment-result events; the sign-down click switches it from
     * its initial value to the one used from then on.
     */
    private String event_page = "1034";//火山支付页面

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment; the worker posts what=1 here once a second so the fields and
     * TextViews are changed on that thread, not on the worker.
     */
    private Handler timeHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The two-digit format pads single digits: hour 5, minute 3, second 0 show as 05, 03,
            // 00. Days are dropped, so 1 day 2 hours remaining shows 02 in the hour box.
            if (msg.what == 1) {
                computeTime();
                //将时间显示到控件上
                DecimalFormat decimalFormat = new DecimalFormat("00");
                hoursTv.setText(decimalFormat.format(mHour));
                minutesTv.setText(decimalFormat.format(mMin));
                secondsTv.setText(decimalFormat.format(mSecond));
            }
        }
    };
    /**
     * Receives what=2 every 10 ms from the future branch of the worker and shows minutes, seconds
     * and hundredths; hours are counted but not shown here.
     */
    private Handler futureTimeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==2){
                futureComputeTime();

                DecimalFormat decimalFormat = new DecimalFormat("00");
                futureMinutesTv.setText(decimalFormat.format(mMin));
                futureSecondsTv.setText(decimalFormat.format(mSecond));
                futureMillisecondTv.setText(decimalFormat.format(mMillisecond));
            }
        }
    };
    /**
     * Keeps a second TwentyFourDialog from opening while one is up: set before the dialog shows
     * and cleared in its dismiss callback.
     */
    public boolean isShowTwentyFourDialog;
    /**
     * Receives what=3 once a second from twentyFourThread and uses the same two-digit formatting
     * as timeHandler, but with the twenty-four fields.
     */
    private Handler twentyFourTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                twentyFourComputeTime();
                //将时间显示到控件上
                DecimalFormat decimalFormat = new DecimalFormat("00");
                twentyFourHourTv.setText(decimalFormat.format(twentyFourHour));
                twentyFourMinuteTv.setText(decimalFormat.format(twentyFourMin));
                twentyFourSecondsTv.setText(decimalFormat.format(twentyFourSecond));
            }
        }
    };

    /**
     * Sets up the screen once the layout is inflated: the sign-down button, the header inputs, the
     * daily-task icon, the video, the prize bag, EventBus, the three banners and the ad timer.
     */
    @Override
    protected void initView(View view) {
        // Stores this flag as true each time the home view is built; this class only ever writes
        // it.
        RXSPTool.putBoolean(mContext,"ThrreWeekYearActivityDialog",true);
        // Wired by hand rather than through OnClick. startPlayType is set to 8 before the payment
        // request, so the result message reaching onMessageEvent goes to setBuyData. The click
        // event still carries the old page code; event_page is changed afterwards, so the start
        // event and the later result event carry the new one.
        view.findViewById(R.id.homeCountSigndown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                startPlayType = 8;
                AliPayUtils.requestAL(getLifecycleActivity(), "com.example.zqyears_java.ThreeWeek");
                HuoShanEvent.sendEvent_HOMEPG_CLICK(getContext(), "1034");
                event_page = "1033";
                HuoShanEvent.sendPAYMENT_START(getContext(), "1", event_page, startPlayType, "com.example.zqyears_java.ThreeWeek", 1, 1);
            }
        });

        homeDate = view.findViewById(R.id.homeDate);

        userValType = RXSPTool.getString(mActivity, "userValType");
        StatusBarUtil.setStatusBarTransparentWhite(mActivity);
        // The task icon is only touched once the daily task has been shown before: VIPs get it
        // hidden, others get it shown plus a homepage_task event. Otherwise it keeps its layout
        // visibility until showDailyTaskGuide runs.
        if (RXSPTool.getBoolean(mContext,"isShowedDailyTask")){
            if (PSUserManager.isVIP(getLifecycleActivity())) {
                showTask.setVisibility(View.GONE);
            } else {
                showTask.setVisibility(View.VISIBLE);
                HuoShanEvent.sendEvent("homepage_task", HuoShanEvent.getDefaultParams(getLifecycleActivity()));
            }
        }

        setHomeRepairVideo();
        HuoShanEvent.sendEvent("Homepg_show", HuoShanEvent.getDefaultParams(mContext));

        // Runs after the win list is fetched. The bag appears when the lottery count is above zero
        // or at least one win is recorded, and stays hidden otherwise.
        LotteryManager.getInstance().getWinPrizeList(mContext, () -> {
            int lotteryCount = LotteryManager.getLotteryCount(mContext);
            if (lotteryCount > 0) {
                showPrizeBag();
            } else {
                List<PushLotteryBean.Extras.Award> winList = LotteryManager.getInstance().getWinList();
                if (winList != null && winList.size() > 0) {
                    showPrizeBag();
                }
            }
        });


        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; onDestroy does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
       // Order matters: the year-renewal banner is evaluated first, and isShowFutureCountdown,
       // when it shows its layout, hides homeCountdown and restarts the shared worker. So the
       // future banner wins when both qualify.
       isShowCountdown();//显示年续费并开启倒计时
        //**********************会员年续费******************************************************************
            getTwentyFourTime();

            // The future banner is only restored here once alreadyFutureShow has been stored as
            // true.
            if (RXSPTool.getBoolean(mContext,"alreadyFutureShow")){
                isShowFutureCountdown();
            }

       //********************广告的Loding**************************************************************
        boolean isShowFullAd = RXSPTool.getBoolean(mContext, "isShowFullAd");
        // The three-second timer starts only when ads are on and the full-screen ad flag is not
        // set.
        if (AdManager.isShowAd(mActivity) && !isShowFullAd) {
            showCountDown();
        }
    }

    /**
     * 一分钟循环倒计时
     */
    @SuppressLint("SimpleDateFormat")

    public void showCountDownTime() {
        // The finish listener starts the same one-minute (60000 ms) countdown again, so it repeats
        // for as long as the view keeps running.
        mCountDownTime.setTime(1 * 60 * 1000, new CountDownTimeTextView.OnFinishListener() {
            @Override
            public void onFinish() {
                mCountDownTime.start();
            }
        });
        mCountDownTime.start();
    }
    /////////////根据表数据是否进行远航展示

    @SuppressLint("SimpleDateFormat")
    public void getTwentyFourTime(){
        // Shows the banner only for a non-VIP whose newest User row, highest _id first, has a
        // timeStamp later than now. Every other path, including a parse failure, hides it.
        if (!PSUserManager.isVIP(getLifecycleActivity())) {
            List<User> users = DaoUtilsStore.getInstance().getUserDaoUtils().queryByNativeSql("order by _id desc",null);
            if (users.size()>0){
                User user1 = users.get(0);
                if (user1.getTimeStamp() != null && user1.getTimeStamp().length() > 0) {
                    // Now is formatted with the same year-less pattern as the stored timeStamp,
                    // and both are parsed back, so they are compared on one base year by month,
                    // day and time. Example: a stored 10:00:00:000 and now 09:30:00:000 on the
                    // same day give l = 1800000, and the banner shows 00:30:00.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
                    String timeStr = simpleDateFormat.format(new Date(System.currentTimeMillis()));

                    long l = 0;
                    try {
                        l = simpleDateFormat.parse(user1.getTimeStamp()).getTime() - simpleDateFormat.parse(timeStr).getTime();
                        if (l > 0) {
                            // Cleared before the countdown starts; a flag left over from an
                            // earlier close would make the new worker hide the banner and stop on
                            // its first tick.
                            twentyFourIsCloseCountdown = false; //不关闭
                            twentyFourLayout.setVisibility(View.VISIBLE);
                            twentyFourDateDiff(user1.getTimeStamp());
                        }else {
                            twentyFourLayout.setVisibility(View.GONE);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        twentyFourLayout.setVisibility(View.GONE);

                    }

                }else {
                    twentyFourLayout.setVisibility(View.GONE);
                }
            }else {
                twentyFourLayout.setVisibility(View.GONE);
            }
        }else {
            twentyFourLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 首页视频加载
     */
    private void setHomeRepairVideo() {
        // The cover goes up first; the prepared callback takes it down again.
        if (simpleVideoBg != null) {
            simpleVideoBg.setVisibility(View.VISIBLE);
        }
        // android.resource URI built from the package name and the raw resource id of the bundled
        // video.
        String videoPath = "android.resource://" + UIUtils.getPackageName() + "/" + R.raw.home_video;
        videoUri = Uri.parse(videoPath);
        homeRepairVideo.setVideoURI(videoUri);
        homeRepairVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // As soon as the player is ready, playback starts, loops and is muted. The cover
                // is hidden 300 ms later, and the null check covers the view being unbound by
                // then.
                mp.start();
                mp.setLooping(true);
                mp.setVolume(0f, 0f);
                simpleVideoBg.postDelayed(() -> {
                    if (simpleVideoBg != null) {
                        simpleVideoBg.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        // On completion the URI is set again and playback restarted, which reopens the video from
        // the start.
        homeRepairVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                homeRepairVideo.setVideoURI(videoUri);
                homeRepairVideo.start();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Refreshes the header without re-evaluating the twenty-four banner (isShow is false), reloads
     * subscription content when the cached list is missing or empty, and restarts each countdown
     * whose layout is still visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        setVipState(false);
        // With no cached subscription list, the ad timer is cancelled and RequestManager is asked
        // to fetch the content again.
        if (Constant.meList == null || Constant.meList.result.size()<=0){
            clearCountDown();
            RequestManager.getSubscriptionContentData();
        }

        // Set invisible again on every resume, whatever initView left.
        homeCountSigndown.setVisibility(View.INVISIBLE);


        // A VIP never keeps the twenty-four banner; hiding it here also keeps the visibility check
        // below from restarting it.
        if (PSUserManager.isVIP(getContext())){
            twentyFourLayout.setVisibility(View.GONE);
        }
        // The tick workers return while the app is in the background, so each countdown still
        // shown starts again from its stored end.
        if (twentyFourLayout.getVisibility() == View.VISIBLE) {
            getTwentyFourTime();
        }
        if (homeCountdown.getVisibility() == View.VISIBLE) {
            isShowCountdown();
        }
        if (futureCountDownLayout.getVisibility() == View.VISIBLE) {
            isShowFutureCountdown();
        }
    }
    @Override
    public void onPause() {
        // Requires mActivity to be a MainActivity, or the cast throws ClassCastException. Marks
        // the pause on the activity, cancels the ad timer and clears isAdSuccess.
        super.onPause();
        ((MainActivity) mActivity).isPauseShow = true;
        //关闭AD
        clearCountDown();
        isAdSuccess = false;
    }

    /**
     * 广告3秒计时
     */
    public void showCountDown() {
        // Three-second timer with one-second ticks; each tick and the finish only write a log
        // line. Integer division truncates, so 2999 ms left logs as 2.
        mCountdownLoaddAd = new CountDownTimer(1000 * 3, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                Log.i(TAG, "onTick: " + millisUntilFinished / 1000 + "秒");

            }

            @Override
            public void onFinish() {
                Log.i(TAG, "onFinish: 倒计时完成");

            }
        }.start();
    }

    /**
     * Does nothing when no timer has been started yet.
     */
    public void clearCountDown() {
        if (mCountdownLoaddAd != null) {
            mCountdownLoaddAd.cancel();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            clearCountDown();
        } else {
            isAdSuccess = true;
            homeRepairVideo.setVideoURI(videoUri);
            homeRepairVideo.start();
            homeRepairVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    homeRepairVideo.setVideoURI(videoUri);
                    homeRepairVideo.start();
                }
            });
            HuoShanEvent.sendEvent("Homepg_show", HuoShanEvent.getDefaultParams(mContext));

        }
    }

    /**
     * Receives every posted object on the main thread and dispatches by type. AppEvent codes are
     * each checked on their own; any other object goes through the string comparisons in order.
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object msg) {
        if (msg instanceof AppEvent) {
            AppEvent event = (AppEvent) msg;
                // Code 103 shows the daily-task entry and, the first time, its guide; code 102
                // re-evaluates the twenty-four banner.
                if (event.getCode() == 103) {
                    showDailyTaskGuide();
                }
                if (event.getCode() == 102) {
                    getTwentyFourTime();
                 }
            // Code 108 opens the TwentyFourDialog, one at a time, for a non-VIP whose newest User
            // row has a future timeStamp. A VIP, an empty table, a blank or unparseable timeStamp
            // and a past timeStamp all leave it closed.
            if (event.getCode() == 108){
                if (!isShowTwentyFourDialog){
                    if (PSUserManager.isVIP(getLifecycleActivity())) {

                    } else {
                        List<User> users = DaoUtilsStore.getInstance().getUserDaoUtils().queryByNativeSql("order by _id desc",null);
                        if (users.size()>0){
                            User user1 = users.get(0);
                            if (user1.getTimeStamp() != null && user1.getTimeStamp().length() > 0) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
                                String timeStr = simpleDateFormat.format(new Date(System.currentTimeMillis()));

                                long l = 0;
                                try {
                                    l = simpleDateFormat.parse(user1.getTimeStamp()).getTime() - simpleDateFormat.parse(timeStr).getTime();
                                    if (l > 0) {
                                        isShowTwentyFourDialog = true;

                                        new XPopup.Builder(mContext)
                                                .dismissOnTouchOutside(false)
                                                .maxWidth(Constant.SCREEN_WIDTH)
                                                .popupWidth(Constant.SCREEN_WIDTH)
                                                .asCustom(new TwentyFourDialog(getLifecycleActivity(),user1.getPath(),user1.getTimeStamp(),user1.getType(),user1.getSubType(),user1.get_id(), new TwentyFourDialog.OnDismissListener() {
                                                    @Override
                                                    public void onDismiss() {
                                                        isShowTwentyFourDialog = false;
                                                        getTwentyFourTime();

                                                    }
                                                }))
                                                .show();



                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }


                        }
                    }
                }
            }
        } else {
            // After payment returns, the header and the twenty-four banner are refreshed first,
            // then the year-renewal banner and the future banner; the latter hides the former if
            // it shows.
            if (msg.equals("homeFragment")) {//支付返回
                setVipState(true);
                isShowCountdown();//显示年续费并开启倒计时
                isShowFutureCountdown();//未来巴黎

            } else if (msg.equals("navHome")) {
                // Restarts the three-second ad timer when ads are enabled, without the full-ad
                // flag check that initView makes.
                if (AdManager.isShowAd(mActivity)) {
                    showCountDown();
                }
            } else if (msg.equals("isSubscriptionShowAd")) {
            } else if ((msg.equals("playSuceed") && startPlayType == 7) || (startPlayType == 8)) {
                RXSPTool.putInt(mContext, "PayStatusType", 1);
                setBuyData();
            }
        }
    }
    /**
     * Runs only when an orderId is stored. The stored orderId is overwritten with null before the
     * request starts, and the refresh itself is keyed by outTradeNo.
     */
    public void setBuyData() {
        String orderId = RXSPTool.getString(getContext(), "orderId");
        String outTradeNo = RXSPTool.getString(getContext(), "outTradeNo");
        if (orderId != null && orderId.length() > 0) {
            LoadingDialog.getInstance().show(getContext(), "数据刷新，请稍后");
            RXSPTool.putString(getLifecycleActivity(), "orderId", null);
            BuyYesRequest.refreshState(getLifecycleActivity(), outTradeNo, new BuyYesRequest.OnSuccessListener() {

                @Override
                public void onSuccess(PayStatusBean bean) {
                    // The loading dialog is dismissed and user info fetched again on every
                    // callback, whatever the result. Code 200 sends the payment-result event with
                    // 1 as its seventh argument, a null bean sends it with 0 there plus a toast,
                    // and any other code shows only the toast.
                    LoadingDialog.getInstance().dismiss();
                    getUserInfo();

                    if (bean != null) {
                        if (bean.code == 200) {
                            PayStatusBean.Result result = bean.result;
                            //支付成功上报火山引擎
                            HuoShanEvent.sendPAYMENT_RESULT(mContext,1,event_page,startPlayType,"com.example.zqyears_java.ThreeWeek",1,1,"9.9","9.9");
                        } else {
                            Toast.makeText(mContext, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                        HuoShanEvent.sendPAYMENT_RESULT(mContext,1,event_page,startPlayType,"com.example.zqyears_java.ThreeWeek",1,0,"9.9","9.9");
                    }
                }
            });
        }
    }
    private void getUserInfo() {
        GetEquipmentInfoBean equipmentInfoBean = PSEquipmentInfoManager.getEquipmentInfo(getLifecycleActivity(), "getUserInfo");
        // No request is made when no equipment info can be built.
        if (equipmentInfoBean == null) {
            return;
        }
        String json = GsonUtils.toJson(equipmentInfoBean.getHashMap());
        // The equipment info map goes out as a JSON body; failures are only logged, and a reply
        // with a code other than 200 changes nothing.
        NetUtil.getHomeApi()
                .getUserInfo(RequestBody.create(MediaType.parse("application/json"), json))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    if (bean.code == 200) {//获取用户信息
                        LoginBean.ResultBean result = bean.result;
                        RXSPTool.putString(mContext, "token", result.token);
                        RXSPTool.putString(mContext, "vip", result.vip);
                        RXSPTool.putInt(mContext, "loginId", result.userNum);
                        // userValType falls back to E when the server sends none.
                        if (result.userValType!=null){
                            RXSPTool.putString(getLifecycleActivity(), "userValType",result.userValType);
                        }else {
                            RXSPTool.putString(getLifecycleActivity(), "userValType","E");
                        }

                        RXSPTool.putString(mContext, "eventUserId", result.userId);//火山id
                        // endTime is only written when vip is 1, so a non-VIP keeps whatever
                        // endTime was stored before.
                        if (result.vip.equals("1")) {
                            RXSPTool.putString(mContext, "endTime", result.deadTime);
                        }
                        RXSPTool.putString(mContext, "inviteCode", result.inviteCode);//推广码
                        RXSPTool.putString(mContext, "masterInviteCode", result.masterInviteCode);//上级推广码
                        RXSPTool.putInt(mContext, "repairNum", result.repairNum);
                        RXSPTool.putInt(mContext, "signStatus", result.signStatus);//签到

                    }
                }, throwable -> {
                    Loger.e("HomeFragment", throwable.getMessage());
                });
    }
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        // The layout whose ids the @BindView fields and the OnClick list refer to.
        return R.layout.fragment_home;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in initView, so onMessageEvent no longer runs after
        // destroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The tick workers stop with the screen, and the ticks they already posted are dropped.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        if (twentyFourThread != null) {
            twentyFourThread.interrupt();
        }
        timeHandler.removeCallbacksAndMessages(null);
        futureTimeHandler.removeCallbacksAndMessages(null);
        twentyFourTimeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showErrMsg(String msg) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @SuppressLint("SetTextI18n")
    public void setVipState(boolean isShow) {
        if (isShow) {
            getTwentyFourTime();
        }

        if (homeDate != null) {
            if (PSUserManager.isLogin(mContext)) {//是否登录
                if (PSUserManager.isVIP(mContext)) {//是否为会员
                    String vipEndTime = PSUserManager.getVipEndTime(mContext);
                    if (vipEndTime != null && vipEndTime.length() > 0) {
                        // The expiry string needs at least 10 characters. Its yyyy-MM-dd prefix is
                        // compared with the fixed cut-off: an expiry after the cut-off shows the
                        // lifetime label, any other shows 有效期： and the date. A parse failure
                        // leaves the text as it was, but the icon and visibility are still set.
                        String dateTime = vipEndTime.substring(0, 10);
                        String date = "2030-10-10";
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date d1 = sdf.parse(dateTime);
                            Date d2 = sdf.parse(date);
                            if (d2.before(d1)) {
                                homeDate.setText(R.string.终身会员);
                            } else {
                                homeDate.setText("有效期：" + dateTime);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    homeIcon.setImageResource(R.mipmap.home_top_icon);
                    homeDate.setVisibility(View.VISIBLE);
                    homeVip.setVisibility(View.GONE);
                }else {
                    // A logged-in non-VIP and a logged-out user get the same result: the non-VIP
                    // icon and the VIP button instead of the date.
                    homeIcon.setImageResource(R.mipmap.home_top_no_vip_icon);
                    homeVip.setVisibility(View.VISIBLE);
                    homeDate.setVisibility(View.GONE);

                }
            }else {
                homeIcon.setImageResource(R.mipmap.home_top_no_vip_icon);
                homeVip.setVisibility(View.VISIBLE);
                homeDate.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Overloads Fragment.startActivity with different parameters: sends the click event mapped
     * from type, then opens the feature intro page with a trailing 0.
     */
    private void startActivity(int type, int subType) {
        HuoShanEvent.sendEvent_HOMEPG_CLICK(mContext, HuoShanEvent.getHomePageByType(type));
        FunctionIntroductionActivity.getClassIntent(mActivity, type, subType, 0);
    }

    /**
     * Without a subType, -1 is passed on.
     */
    private void gotoSelectPhoto(int type) {
        gotoSelectPhoto(type, -1);
    }

    private void gotoSelectPhoto(int type, int subType) {
        startActivity(type, subType);
    }

    /**
     * The dialog's listener opens the feature page; the popup ignores taps outside it and is
     * destroyed when dismissed.
     */
    private void showProcessActiveDialog(int type, int subType) {
        ProcessActiveDialog dialog = new ProcessActiveDialog(mActivity, type);
        dialog.setDialogListener(() -> startActivity(type, subType));
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .show();
    }


    @OnClick({R.id.homeOldRepair, R.id.homeMoves, R.id.homeCartoonAvatar,
            R.id.homeOlderYounger, R.id.showTask, R.id.homeInvitation,
            R.id.homeAIRepair, R.id.homeCountdownImg, R.id.twenty_four_close, R.id.closeHomeCountdown, R.id.futureCountDownLayout, R.id.homeVip, R.id.twentyFourLayout, R.id.ivPrizeBag})
    public void OnClick(View view) {
        isHomeClick = true;
        if (DeviceIdUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.ivPrizeBag://显示奖品
                LotteryManager.showPrizeBag(mActivity, ivPrizeBag);
                break;
            // Sends the click event either way, but opens the subscription page only when at least
            // one User row exists.
            case R.id.twentyFourLayout://远航返现订阅
                HuoShanEvent.sendEvent_HOMEPG_CLICK(mContext, "1032");
                List<User> users = DaoUtilsStore.getInstance().getUserDaoUtils().queryByNativeSql("order by _id desc",null);
                if (users.size()>0){
                    SubscriptionActivity.getClassIntent(getLifecycleActivity(), "1032", 1032, 1, 0);
                }
                break;
            case R.id.homeInvitation://邀请页
                // The invitation page needs a login; otherwise a toast is shown and the login page
                // opened.
                if (PSUserManager.isLogin(mContext)) {
                    InvitationActivity.getIntentClass(mContext);
                } else {
                    UIUtils.showToast(getString(R.string.login_prompt));
                    ZQLoginActivity.getClassIntent(mActivity);
                }
                break;
            // The photo features pass their type codes on to FunctionIntroductionActivity; only
            // the older-younger entry passes subType 0, the rest pass -1.
            case R.id.homeOldRepair: // 旧照片修复
                gotoSelectPhoto(13);
                break;
            case R.id.homeAIRepair: // 人工精修
                HuoShanEvent.sendEvent_HOMEPG_CLICK(mContext, "1023");
                ZQAiRepairWebActivity.getClassIntent(mContext, "http://repair-service.example/#/", "人工精修", 2);
                break;
            case R.id.homeMoves: //  动一动 动画
                gotoSelectPhoto(23);
                break;
            case R.id.homeCartoonAvatar: // 卡通头像
                gotoSelectPhoto(30);
                break;
            case R.id.homeOlderYounger: // 老照片变年轻
                gotoSelectPhoto(29, 0);
                break;
            // Hides the banner and sets isCloseCountdown, which ends the one-second worker after
            // its next tick.
            case R.id.closeHomeCountdown: //关闭开启倒计时
                homeCountdown.setVisibility(View.GONE);
                isCloseCountdown = true;
                break;
            case R.id.homeCountdownImg: //会员年续费订阅

                    // Opens the renewal page unless a stored end time has passed. With endTime -1
                    // it opens directly; otherwise l must be positive, and a parse failure leaves
                    // l at 0 and returns. Example: an end 10 s from now gives l = 10000, and the
                    // page opens.
                    long endTime = RXSPTool.getLong(mContext, "subscriptionEndTime");

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
                    String time1 = simpleDateFormat.format(new Date(endTime));
                    String timeStr = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                    if (endTime != -1) {
                        long l = 0;
                        try {
                            l = simpleDateFormat.parse(time1).getTime() - simpleDateFormat.parse(timeStr).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (l <= 0) {
                            return;
                        }
                    }
                    SubscriptionActivity.getClassIntent(mActivity, "1029");

                break;
            case R.id.homeVip: //进入会员页面
                HuoShanEvent.sendEvent_HOMEPG_CLICK(mContext, "1022");
                SubscriptionActivity.getClassIntent(getLifecycleActivity(), "1022");
                break;
            case R.id.showTask://右侧任务
                HuoShanEvent.sendEvent_HOMEPG_CLICK(mContext, "1024");
                DialogActivity.getClassIntent(mActivity, 4);
                break;
            case R.id.twenty_four_close://远航关闭
                // The flag makes the worker hide the layout and stop at its next tick; hiding it
                // here shows the change at once.
                twentyFourIsCloseCountdown = true;
                twentyFourLayout.setVisibility(View.GONE);
                break;
            case R.id.futureCountDownLayout://未来巴黎倒计时
                HuoShanEvent.sendEvent_HOMEPG_CLICK(mContext, "1030");
                // With exactly one entry in Constant.futureList the tap only sends the event;
                // otherwise the multi-plan dialog opens, and outside taps, back and drag cannot
                // close it.
                if(Constant.futureList.size() ==1){

                }else {
                    new XPopup.Builder(mContext)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .enableDrag(false)
                            .asCustom(new MultiplePayFutureDialog(mActivity,"1030"))
                            .show();

                }

                break;
        }
    }

    /**
     * 显示每日任务入口，首次显示时弹出引导
     */
    public void showDailyTaskGuide(){
        // The icon and the event happen on every call, but the guide dialog only the first time.
        // Its flag is saved before the dialog shows, so an unfinished guide does not return.
        HuoShanEvent.sendEvent("homepage_task", HuoShanEvent.getDefaultParams(getLifecycleActivity()));
        showTask.setVisibility(View.VISIBLE);
        if (!RXSPTool.getBoolean(mContext,"isShowedDailyTaskGuide")){
            RXSPTool.putBoolean(mContext,"isShowedDailyTaskGuide",true);
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .maxWidth(Constant.SCREEN_WIDTH)
                    .maxHeight(Constant.SCREEN_HEIGHT)
                    .asCustom(new DailyTaskCloseDialog(mActivity,showTask))
                    .show();
        }
    }
    /**
     * 会员年续费倒计时
     */
    public void isShowCountdown() {
        // An endTime of -1 hides the banner. Otherwise end and now are compared on the year-less
        // pattern, and a past end or a parse failure (l stays 0) hides it.
        long endTime = RXSPTool.getLong(mContext, "subscriptionEndTime");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
        String time1 = simpleDateFormat.format(new Date(endTime));
        String timeStr = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        if (endTime != -1) {
            long l = 0;
            try {
                l = simpleDateFormat.parse(time1).getTime() - simpleDateFormat.parse(timeStr).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (l <= 0) {
                homeCountdown.setVisibility(View.GONE);
                return;
            }
                    // Only a non-VIP with isShowFuture 1 gets the countdown, and a stored isTrial
                    // of 1 hides it instead; in every other case the banner keeps its visibility.
                    // Because dateDiff is called only when isShowFuture is 1, the worker takes its
                    // one-second branch.
                    if (!PSUserManager.isVIP(mContext)) {

                        if (RXSPTool.getString(mContext,"isShowFuture").equals("1")){
                            if(!RXSPTool.getString(mContext,"isTrial").equals("1")){
                                String endTime1 = simpleDateFormat.format(new Date(endTime));
                                dateDiff(endTime1);
                                homeCountdown.setVisibility(View.VISIBLE);
                            }else {
                                homeCountdown.setVisibility(View.GONE);
                            }
                        }

                    }
                }else {
            homeCountdown.setVisibility(View.GONE);
        }
    }

    /**
     * 未来巴黎倒计时
     */
    public void isShowFutureCountdown() {
            // The future banner counts only for a non-VIP whose isShowFuture is not 1, the case
            // where the worker takes its 10 ms branch. For isShowFuture 1, or for a VIP, the
            // layout is hidden unless InvalidContractPay is true, in which case it keeps its
            // visibility.
            long futureCountDownTime = RXSPTool.getLong(mContext, "futureCountDownTime");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
            String haveTime = simpleDateFormat.format(new Date(futureCountDownTime));
            String nowTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            if (!PSUserManager.isVIP(mContext)){

                if (RXSPTool.getString(mContext,"isShowFuture").equals("1")){

                    if (!RXSPTool.getBoolean(mContext,"InvalidContractPay")){
                       futureCountDownLayout.setVisibility(View.GONE);
                    }
                }else {
                    long l = 0;
                    try {
                        l = simpleDateFormat.parse(haveTime).getTime() - simpleDateFormat.parse(nowTime).getTime();
                        // With no stored end (-1) or one that has passed, a fresh end one minute
                        // from now is made and stored. Example: now 10:00:00:000 gives target
                        // 10:01:00:000, so dateDiff sets 1 min, 0 s and 0 hundredths.
                        if (futureCountDownTime == -1 || l <= 0) {
                            String targetDate = futureTime(1);
                            long l1;
                            try {
                                futureCountDownLayout.setVisibility(View.VISIBLE);
                                // Showing the future banner hides the year-renewal one; both use
                                // the same fields and worker, so only one can count at a time.
                                if (homeCountdown.getVisibility() == View.VISIBLE) {
                                    homeCountdown.setVisibility(View.GONE);
                                }
                                // The stored long is parsed from the year-less string. Every
                                // reader formats it back with the same pattern, so month, day and
                                // time survive the round trip.
                                l1 = simpleDateFormat.parse(targetDate).getTime();
                                RXSPTool.putLong(getLifecycleActivity(),"futureCountDownTime",l1);
                                dateDiff(targetDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                futureCountDownLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // A stored end still ahead is resumed: it is formatted back, and the
                            // remaining time is recomputed from now.
                            futureCountDownLayout.setVisibility(View.VISIBLE);
                            if (homeCountdown.getVisibility() == View.VISIBLE) {
                                homeCountdown.setVisibility(View.GONE);
                            }
                            dateDiff(simpleDateFormat.format(new Date(futureCountDownTime)));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        futureCountDownLayout.setVisibility(View.GONE);
                    }
                }

            }else {
                if (!RXSPTool.getBoolean(mContext,"InvalidContractPay")){

                    futureCountDownLayout.setVisibility(View.GONE);
                }
            }

    }

    /**
     * 当前时间加上指定分钟数后的时间
     *
     * @param minute
     * @return
     */
    public static String futureTime(int minute) {
        // Example: called at 09:59:30:250 with 1, it returns the string for 10:00:30:250; Calendar
        // carries minutes over into hours, days and months.
        Calendar calendar = Calendar.getInstance();//获取当前日期
        calendar.add(Calendar.MINUTE, minute);
        Date time = calendar.getTime(); //结果
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");

        return format.format(time);
    }

    /**
     * 计算结束时间与当前时间的差值并开启倒计时
     *
     * @param time1
     */
    @SuppressLint("SimpleDateFormat")
    public void dateDiff(String time1) {
        // Millisecond sizes of a day, hour, minute and second, used to split the difference.
        long nd = 1000 * 24 * 60 * 60;
        long nh = 1000 * 60 * 60;
        long nm = 1000 * 60;
        long ns = 1000;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
        try {

            //获得两个时间的毫秒时间差异
            String timeStr = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            // Example: a target 10 min 30.456 s after now gives diff1 = 630456, so day 0, hour 0,
            // min 10, sec 30, msec 456 and mMillisecond 45. Hours stay within 0 to 23, and whole
            // days go to mDay.
            long diff1 = simpleDateFormat.parse(time1).getTime() - simpleDateFormat.parse(timeStr).getTime();
            long day = diff1 / nd;// 计算差多少天
            long hour = (diff1 % nd) / nh;// 计算差多少小时
            long min = ((diff1 % nd) % nh) / nm;// 计算差多少分钟
            long sec = (((diff1 % nd) % nh) % nm) / ns;// 计算差多少秒
            long msec = (((diff1 % nd) % nh) % nm) % 1000;
            mDay = day;
            mHour = hour;
            mMin = min;
            mSecond = sec;
            mMillisecond = msec / 10;//毫秒精度问题,去掉个位数值
            // The fields are set before startRun, so the new worker's first tick decrements the
            // new values.
            startRun();

        } catch (ParseException e) {
            // On a parse failure the fields and any running worker are left as they were.
            e.printStackTrace();
            Log.d(TAG, "dateDiff: " + e.getMessage());
        }
    }

    private void startRun() {
        // One worker at a time: the one started before is interrupted, and the end flag of a
        // countdown that has already ended is cleared so the new worker runs.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        isEndCountdown = false;
        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Tick source. When "isShowFuture" is "1" it posts what=1 every second for the
                // year-renewal display. Otherwise it posts what=2 every 10 ms for the future
                // display. The message is posted before the stop checks, so one more tick is
                // always delivered after a stop condition is seen. The thread returns when
                // MyApp.isFrontBack is false or it is interrupted, and ends when isEndCountdown is
                // set. isCloseCountdown is only checked in the one-second branch.
                while (true) {
                    try {
                        // The branch is chosen again on every pass from the stored isShowFuture,
                        // so a change to that preference mid-run switches both the tick rate and
                        // the Handler that gets the ticks.
                        if(RXSPTool.getString(getLifecycleActivity(), "isShowFuture").equals("1")){

                            Thread.sleep(1000);
                            Message msg = Message.obtain();
                            msg.what = 1;
                            timeHandler.sendMessage(msg);
                            if (!MyApp.isFrontBack) {
                                return;
                            }
                            if (isCloseCountdown) {
                                break;
                            }
                            if (isEndCountdown) {
                                // The refresh is posted to the UI thread because isShowCountdown
                                // changes views; it decides again whether the banner stays and may
                                // start a new worker.
                                mActivity.runOnUiThread(() -> {
                                    isShowCountdown();//倒计时结束 刷新
                                });
                                break;
                            }
                        }else {

                            Thread.sleep(10);
                            Message msg = Message.obtain();
                            msg.what = 2;
                            futureTimeHandler.sendMessage(msg);
                            if (!MyApp.isFrontBack) {
                                return;
                            }
                            if (isEndCountdown) {
                                mActivity.runOnUiThread(() -> {
                                    isShowFutureCountdown();//倒计时结束 刷新
                                });
                                break;
                            }

                        }


                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;//已被新的倒计时替换或页面销毁
                    }
                }
            }
        });
        countdownThread.start();

    }

    private void futureComputeTime() {
        // Borrows down through hundredths, seconds, minutes and hours. Example: 00:01:00 with 0
        // hundredths becomes 00:00:59 with 99 on the next tick. When the hour would go below zero,
        // every field is set to 0 and isEndCountdown is set.
        mMillisecond--;
        if (mMillisecond < 0) {//秒位 减1
            mSecond--;
            mMillisecond = 99;
            if (mSecond < 0) {
                mMin--;
                mSecond = 59;
                if (mMin < 0) {
                    mMin = 59;
                    mHour--;

                    if (mHour < 0) {
                        //倒计时结束
                        mHour = 0;
                        mMin = 0;
                        mSecond = 0;
                        mMillisecond = 0;
                        isEndCountdown = true;
                        mDay--;
                    }
                }

            }
        }

    }

    private void computeTime() {
        // Example: 0 h 0 min 1 s shows 00:00:00 after one tick. The next tick underflows the hour,
        // resets all fields to 0 and sets isEndCountdown, so the end is flagged one tick after
        // zero is shown.
        mSecond--;
        if (mSecond < 0) {//分位 减1
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;

                if (mHour < 0) {
                    //倒计时结束
                    mHour = 0;
                    mMin = 0;
                    mSecond = 0;
                    mMillisecond = 0;
                    isEndCountdown = true;
                    mDay--;
                }
            }

        }
    }

//*********************************远航收益计时器******************************************************
    private void twentyFourComputeTime() {
        // Same borrowing at one-second steps. When the hour underflows, the fields are zeroed and
        // twentyFourIsCloseCountdown is set, which makes the worker hide the banner.
        twentyFourSecond--;
        if (twentyFourSecond < 0) {//分位 减1
            twentyFourMin--;
            twentyFourSecond = 59;
            if (twentyFourMin < 0) {
                twentyFourMin = 59;
                twentyFourHour--;

                if (twentyFourHour < 0) {
                    //倒计时结束
                    twentyFourHour = 0;
                    twentyFourMin = 0;
                    twentyFourSecond = 0;
                    twentyFourIsCloseCountdown = true;
                    twentyFourDay--;
                }
            }

        }
    }
    /**
     * 计算两个时间之间的差值 远航
     *
     * @param time1
     */
    @SuppressLint("SimpleDateFormat")
    public void twentyFourDateDiff(String time1) {
        long nd = 1000 * 24 * 60 * 60;
        long nh = 1000 * 60 * 60;
        long nm = 1000 * 60;
        long ns = 1000;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
        try {
            //获得两个时间的毫秒时间差异
            String timeStr = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            // Same split as dateDiff, without hundredths. Example: 1 h 5 min 7.8 s ahead gives
            // diff1 = 3907800, so hour 1, min 5, sec 7.
            long diff1 = simpleDateFormat.parse(time1).getTime() - simpleDateFormat.parse(timeStr).getTime();
            long day = diff1 / nd;// 计算差多少天
            long hour = (diff1 % nd) / nh;// 计算差多少小时
            long min = ((diff1 % nd) % nh) / nm;// 计算差多少分钟
            long sec = (((diff1 % nd) % nh) % nm) / ns;// 计算差多少秒
            twentyFourDay = day;
            twentyFourHour = hour;
            twentyFourMin = min;
            twentyFourSecond = sec;
            twentyFourStartRun();

        } catch (ParseException e) {
            e.printStackTrace();
            Log.d(TAG, "dateDiff: " + e.getMessage());
        }
    }

    private void twentyFourStartRun() {
        // One worker at a time: the one started before is interrupted.
        if (twentyFourThread != null) {
            twentyFourThread.interrupt();
        }
        twentyFourThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // One-second ticks for the banner. Other exceptions are caught inside the loop, so
                // the thread keeps ticking. It returns when MyApp.isFrontBack is false or it is
                // interrupted. Once twentyFourIsCloseCountdown is set, by reaching zero or by the
                // close button, it hides the layout and stops.
                while (true) {
                    try {
                        Thread.sleep(1000);
                        Message msg = Message.obtain();
                        msg.what = 3;
                        twentyFourTimeHandler.sendMessage(msg);
                        if (!MyApp.isFrontBack) {
                            return;
                        }
                        if (twentyFourIsCloseCountdown) {
                            // Views may only be changed on the UI thread, so the hide is posted
                            // there before the loop ends.
                            mActivity.runOnUiThread(() -> {
                                twentyFourLayout.setVisibility(View.GONE);
                            });
                            break;
                        }
                    } catch (InterruptedException e) {
                        return;//已被新的倒计时替换或页面销毁
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        twentyFourThread.start();

    }

    public void showPrizeBag() {
        // Only makes the bag visible; it is called from the lottery callback in initView.
        ivPrizeBag.setVisibility(View.VISIBLE);
    }

}
