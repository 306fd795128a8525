/*
 * Runs the launch screen. On first start it shows a privacy dialog and waits for consent;
 * otherwise it initialises the app at once. In both paths init sends a pre-start event, starts the
 * device-activation and login requests, and starts a three-second countdown. When the countdown
 * ends, the screen shows a splash ad that leads to MainActivity, or opens GuideActivity, depending
 * on the "isGuide" flag read in initView. Progress is kept in RXSPTool preferences such as
 * "isStart", "isLoginActive", "token" and "hadColdLaunch", so later launches skip steps already
 * done. Network replies are written back into the same preferences.
 */
package com.example.zqyears_java.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zqyears_java.MainActivity;
import com.example.zqyears_java.R;
import com.example.zqyears_java.apps.InitUtil;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.chuanshanjia.TTAdvManagerControl;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.AdManager;
import com.example.zqyears_java.manager.PSEquipmentInfoManager;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.manager.RequestManager;
import com.example.zqyears_java.model.bean.LoginBean;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.DetainmentUtils;
import com.example.zqyears_java.utils.GetEquipmentInfoBean;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.OaidHelper;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;
import com.example.zqyears_java.utils.SystemUtils;
import com.example.zqyears_java.utils.Utils;
import com.example.zqyears_java.view.widget.dialog.StartPageDialog;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.lxj.xpopup.XPopup;
import com.umeng.commonsdk.UMConfigure;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pl.droidsonroids.gif.GifImageView;

public class StartPageActivity extends BaseActivity {
    private static final String TAG = "StartPageActivity";

    /**
     * Written only by the timer callbacks: the whole seconds left, rounded up while ticking, and 0
     * once the countdown has finished.
     */
    private long secondsRemaining;//剩余秒数
    private static final long COUNTER_TIME = 3; //倒计时 （秒）
    /**
     * Countdown length that init passes to createTimer, in seconds; createTimer multiplies it by
     * 1000, so 3 becomes 3000 ms.
     */
    private static final long FOR_THE_FIRST_TIME = 3; //倒计时 （秒）
    /**
     * The single live countdown: createTimer replaces it and onDestroy cancels it.
     */
    private MyCountDownTimer myCountDownTimer;

    private GifImageView startPageGif;
    /**
     * Used only for the GuideActivity navigation in onFinish.
     */
    private Intent intent;
    @BindView(R.id.start_page_edition_text)
    TextView editionText;
    private ImageView startPageText;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    @BindView(R.id.activity_start_page_relativelayout)
    RelativeLayout relativeLayout;

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_start_page;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    /**
     * Static launcher that opens the start page from any activity, using the caller as context and
     * adding no extras or flags.
     */
    public static void getClassIntent(Activity activity) {
        Intent intent = new Intent(activity, StartPageActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.startPageBgGif)
    GifImageView startPageBgGif;
    @BindView(R.id.startPageBgLayout)
    RelativeLayout startPageBgLayout;

    /**
     * Reads the launch flags and picks a path. Without stored consent ("isStart") it shows the
     * plain background and defers the privacy dialog, and no timer is created until consent. With
     * consent it initialises the app here and calls init(false).
     */
    @Override
    protected void initView() {
        startPageGif = findViewById(R.id.start_page_gif);
        startPageText = findViewById(R.id.start_page_text);
        RXSPTool.putBoolean(StartPageActivity.this, "hadColdLaunch", true);//CurrentActivity 判断APP是否被后台杀死
        isPrivacyReady = RXSPTool.getBoolean(mContext, "isPrivacyReady");
        Constant.initConstant(StartPageActivity.this);
        isGuideShowed = RXSPTool.getBoolean(mContext, "isGuide");
        // App name is followed directly by the version name with no separator, so a name "App" and
        // version "1.2" give "App1.2".
        editionText.setText(getString(R.string.app_name) + SystemUtils.getVersionName(this));

        isAgreePrivacy = RXSPTool.getBoolean(mContext, "isStart");
        if (!isAgreePrivacy) {
            startPageBgLayout.setVisibility(View.VISIBLE);
            startPageBgGif.setVisibility(View.GONE);
            //表示首次启动App
            HuoShanEvent.sendEvent_FIRST_START(mContext);
            // post queues the dialog behind the current setup work, so it is shown after initView
            // has returned rather than while the screen is still being built.
            relativeLayout.post(() -> showPrivacyDialog());
        } else {
            Utils.getInstalledPackages(mContext);
            startPageBgLayout.setVisibility(View.GONE);
            startPageBgGif.setVisibility(View.VISIBLE);
            // Consent came on an earlier launch, so app-level init runs here. On first start the
            // same call happens in the dialog listener instead.
            InitUtil.initApp(mContext);
            init(false);
            // Ad config and user count are requested at most once per calendar day. The stored
            // "isUserCount" string is compared with today's yyyy-MM-dd string: a value from an
            // earlier day differs, so it is replaced and the request is sent, while a second
            // launch on the same day finds them equal and skips it.
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateTime = simpleDateFormat.format(date);
            if (!RXSPTool.getString(mContext, "isUserCount").equals(dateTime)) {
                RXSPTool.putString(mContext, "isUserCount", dateTime);
                AdManager.getAdConfigAndUserCount(StartPageActivity.this, null);
            }
        }
    }

    /**
     * The listener runs on consent. It writes "isStart" first so the next launch takes the
     * consented branch, initialises the app, runs the one-time analytics init, and then calls
     * init(false), which starts the countdown. Until then the screen simply waits on the dialog.
     */
    private void showPrivacyDialog() {
        StartPageDialog startPageDialog = new StartPageDialog(mActivity);
        startPageDialog.setDialogListener(() -> {
            RXSPTool.putBoolean(StartPageActivity.this, "isStart", true);
            InitUtil.initApp(mContext);
            RXSPTool.putBoolean(mContext, "isPrivacyReady", true);
            // "activation" makes UMConfigure.init run only once while the key stays set, even if
            // consent is given again.
            if (!RXSPTool.getBoolean(mContext, "activation")) {
                UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", "_default_", UMConfigure.DEVICE_TYPE_PHONE, "");
                RXSPTool.putBoolean(mContext, "activation", true);
            }
            Utils.getInstalledPackages(mContext);
            init(false);
        });
        // Touching outside cannot dismiss the dialog, so the flow only moves on through the dialog
        // itself. isDestroyOnDismiss releases the popup once it closes.
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(startPageDialog)
                .show();
    }

    private boolean isGuideShowed, isAgreePrivacy, isPrivacyReady;

    /**
     * Shared tail of both launch paths. The requests start before the countdown, and the timer
     * does not wait for their replies: navigation happens after three seconds whether or not they
     * have answered.
     */
    private void init(boolean isLoginSuccess) {
        //表示预启动App（比如：下载了App，还没有点击启动、打开App）
        HuoShanEvent.sendEvent_PRE_START(mContext);
        //获取用户信息和广告配置
        initAd();

        //创建timer
        createTimer(FOR_THE_FIRST_TIME);
    }

    /**
     * Fills PSUserManager.oaid before activation. On API 21 to 28 the Android ID is used and
     * activation is called synchronously. On other versions OaidHelper hands an OAID to the
     * callback, which then calls activation.
     */
    private void initAd() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            PSUserManager.oaid = DeviceIdentifier.getAndroidID(StartPageActivity.this);
            callGetLoginActive();
        } else {
            new OaidHelper(oaid -> {
                PSUserManager.oaid = oaid;
                callGetLoginActive();
            }).getDeviceIds(mContext);
        }

        // The flag is read after the calls above. On the synchronous path callGetLoginActive has
        // just set it, so getLogin runs even on a first launch. On the callback path it can still
        // be false here if the callback has not run yet, and then login waits for a later launch.
        if (RXSPTool.getBoolean(StartPageActivity.this, "isLoginActive")) {
            getLogin();
        }
    }

    /**
     * Sets "isLoginActive" before sending, so activation is sent only once across callbacks and
     * launches. getLoginActive clears the flag on a failed reply or error, so a later launch
     * retries.
     */
    private void callGetLoginActive() {
        if (!RXSPTool.getBoolean(StartPageActivity.this, "isLoginActive")) {
            RXSPTool.putBoolean(StartPageActivity.this, "isLoginActive", true);
            getLoginActive();
        }
    }

    /**
     * With no stored login, posts the device info as JSON. A code of 200 stores the session fields
     * and runs the follow-up requests; any other code clears the stored identity, and a network
     * error is only logged. With a stored login, the request is skipped and the same follow-ups
     * run, except the ad config refresh.
     */
    public void getLogin() {
        if (!PSUserManager.isLogin(StartPageActivity.this)) {
            GetEquipmentInfoBean infoBean = PSEquipmentInfoManager.getEquipmentInfo(getApplicationContext(), "getMineLoginData");
            // Without device info nothing is sent, stored or followed up.
            if (infoBean == null) {
                return;
            }
            String json = GsonUtils.toJson(infoBean.getHashMap());
            NetUtil.getHomeApi()
                    .getMineLoginData(RequestBody.create(MediaType.parse("application/json"), json))
                    .compose(RxUtils.rxScheduler())
                    .subscribe(bean -> {
                        if (bean.code == 200) {
                            HuoShanEvent.sendInstalledApps(mContext);//获取登陆成功后发送已安装应用(统计应用名称)
                            LoginBean.ResultBean userInfo = bean.result;
                            RXSPTool.putString(StartPageActivity.this, "token", userInfo.token);
                            RXSPTool.putString(StartPageActivity.this, "vip", userInfo.vip);
                            // "userValType" falls back to "E" when the reply has none, so after a
                            // 200 the key is always written.
                            if (userInfo.userValType != null) {
                                RXSPTool.putString(StartPageActivity.this, "userValType", userInfo.userValType);
                            } else {
                                RXSPTool.putString(StartPageActivity.this, "userValType", "E");
                            }

                            // endTime is written only when vip is "1"; for any other value the
                            // previously stored endTime is left as it was.
                            if (userInfo.vip.equals("1")) {
                                RXSPTool.putString(StartPageActivity.this, "endTime", userInfo.deadTime);
                            }
                            RXSPTool.putInt(StartPageActivity.this, "loginId", userInfo.userNum);
                            RXSPTool.putString(mContext, "inviteCode", userInfo.inviteCode);//邀请码
                            RXSPTool.putString(mContext, "masterInviteCode", userInfo.masterInviteCode);//填写的邀请码
                            RXSPTool.putInt(StartPageActivity.this, "repairNum", userInfo.repairNum);

                            AdManager.getAdConfigAndUserCount(StartPageActivity.this, null);
                            RequestManager.getSubscriptionContentData();
                            updateDetainmentData();
                        } else {
                            Loger.e(TAG, "error code : " + bean.code + ", message : " + bean.message);
                            // Resets the stored identity keys to null strings and loginId to 0, so
                            // no session from an earlier launch remains after a rejected login.
                            RXSPTool.putString(StartPageActivity.this, "userInfo", null);
                            RXSPTool.putString(StartPageActivity.this, "WeXinOpenid", null);
                            RXSPTool.putString(StartPageActivity.this, "openid", null);
                            RXSPTool.putString(StartPageActivity.this, "token", null);
                            RXSPTool.putInt(StartPageActivity.this, "loginId", 0);
                            RXSPTool.putString(StartPageActivity.this, "endTime", null);
                            RXSPTool.putString(StartPageActivity.this, "vip", null);
                        }
                    }, throwable -> {
                        Loger.e(TAG, throwable.getMessage());
                    });


        } else {
            HuoShanEvent.sendInstalledApps(mContext);//获取登陆成功后发送已安装应用(统计应用名称)
            RequestManager.getSubscriptionContentData();
            updateDetainmentData();
        }
    }

    /**
     * 挽留弹窗逻辑
     */
    private void updateDetainmentData() {
        DetainmentUtils.updateDetainmentData(StartPageActivity.this);
    }

    /**
     * On code 200, stores the activation time as a millisecond string, plus advertiserId and aid.
     * Any other code or an error resets "isLoginActive", so callGetLoginActive sends activation
     * again on a later launch.
     */
    private void getLoginActive() {
        String json = GsonUtils.toJson(PSEquipmentInfoManager.getEquipmentInfo(getApplicationContext(), "getLoginActiveData").getHashMap());
        NetUtil.getHomeApi()
                .getLoginActiveData(RequestBody.create(MediaType.parse("application/json"), json))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        long currentTime = System.currentTimeMillis();
                        RXSPTool.putString(mContext, "activate_time", currentTime + "");
                        RXSPTool.putString(mContext, "advertiserId", bean.result.advertiserId);
                        RXSPTool.putString(mContext, "aid", bean.result.aid);
                    } else {
                        RXSPTool.putBoolean(StartPageActivity.this, "isLoginActive", false);
                    }
                }, throwable -> {
                    RXSPTool.putBoolean(StartPageActivity.this, "isLoginActive", false);
                    Loger.e(TAG, throwable.getMessage());
                });
    }

    /**
     * Cancels any earlier timer first, so two countdowns cannot both reach onFinish and navigate
     * twice. timeLong is in seconds and ticks come every 1000 ms.
     */
    private void createTimer(long timeLong) {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        myCountDownTimer = new MyCountDownTimer(timeLong * 1000);
        myCountDownTimer.start();
    }


    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Loger.e(TAG, "onTick millisUntilFinished = " + millisUntilFinished);
            if (!isFinishing()) {
                // Adds one to the truncated seconds: 2999 ms gives 2 + 1 = 3, and 999 ms gives 0 +
                // 1 = 1.
                secondsRemaining = (millisUntilFinished / 1000) + 1;
            }
        }

        @Override
        public void onFinish() {
            // Skipped once the activity is finishing, so no navigation or preference writes start
            // after it has gone away.
            if (!isFinishing()) {
                secondsRemaining = 0;
                long currTime = System.currentTimeMillis();
                // Overwritten on every finished countdown, so it holds the time of the latest
                // completed start page.
                RXSPTool.putLong(StartPageActivity.this, "FirstDayTime", currTime);//判断是否是首日用户
                // isGuideShowed was read from "isGuide" in initView. GuideActivity sets that key
                // when the guide ends, so only launches before that go to GuideActivity.
                if (isGuideShowed) {
                    //表示开屏广告即将展示
                    HuoShanEvent.sendEvent_ADVERT(mContext, "Splash_WillShow");
                    // The ad is rendered into flContent. MainActivity opens from the callback
                    // handed to the ad control, so the start page stays until that callback runs.
                    TTAdvManagerControl.getInstance().downLoadSplashVideo(StartPageActivity.this, flContent, () -> {
                        startMainActivity();
                    });
                } else {
                    // The guide path finishes the start page at once; the ad path finishes later,
                    // inside startMainActivity.
                    intent = new Intent(StartPageActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                }
                // Runs on both branches right after navigation starts, so the flag is true from
                // initView until the countdown finishes.
                RXSPTool.putBoolean(StartPageActivity.this, "hadColdLaunch", false);//CurrentActivity 判断APP是否被后台杀死
            }
        }
    }


    /**
     * Sets "isGuide" so the next launch's onFinish takes the ad path. overridePendingTransition(0,
     * 0) removes the switch animation before this screen finishes.
     */
    public void startMainActivity() {
        RXSPTool.putBoolean(mContext, "isGuide", true);
        startActivity(new Intent(StartPageActivity.this, MainActivity.class));
        overridePendingTransition(0, 0);
        finish();
    }

    /* **********************************************
              设置屏幕透明度
     *********************************************** */
    public void backgroundAlpha(float bgAlpha) {
        // bgAlpha is the window alpha, where 1.0 is opaque and 0.0 is fully transparent. The
        // blur-behind flag is added on every call and is not cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);

    }

    /* **********************************************
              监听按键
     *********************************************** */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns false without reaching super, so the superclass's default back
        // handling is not started from this key-down. Every other key goes to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://返回键
                return false;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and onFinish, so no navigation or preference writes
        // happen after the activity is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }
}
