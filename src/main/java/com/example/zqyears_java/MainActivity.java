package com.example.zqyears_java;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.eventbus.AppEvent;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.utils.RXSPTool;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * 主页面：启动页与引导页结束后进入这里。
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    // ---- 抽奖、奖品弹窗用到的静态入口 ----

    //当前的主页面，通知商城网页时用
    private static WeakReference<MainActivity> current;

    {
        current = new WeakReference<>(this);
    }

    /**
     * 回到主页面。type 10：每日抽奖关闭后，显示首页的每日任务入口（首次带引导，AppEvent 103）
     */
    public static void getClassIntent(Activity activity, int type) {
        if (type == 10) {
            RXSPTool.putBoolean(activity, "isShowedDailyTask", true);
            EventBus.getDefault().post(new AppEvent(103));
        }
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * 通知商城网页奖品弹窗的情况：(1,-1) 打开了奖品，(2,1) 点了奖品，(2,2) 关了奖品或转盘。
     * 主页面上显示着商城网页时转给网页的 webSendMsg，否则不发
     */
    public static void webSendMsg(int type, int value) {
        MainActivity activity = current == null ? null : current.get();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        WebView webView = findShownWebView(activity.getWindow().getDecorView());
        if (webView != null) {
            webView.evaluateJavascript("javascript:webSendMsg(" + type + "," + value + ")", null);
        }
    }

    private static WebView findShownWebView(View view) {
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView webView = findShownWebView(((ViewGroup) view).getChildAt(i));
                if (webView != null) {
                    return webView;
                }
            }
        }
        return null;
    }
}
