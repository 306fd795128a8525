/*
 * Hosts the home and "mine" tab fragments in one container, creating both once and switching
 * between them with show and hide instead of replacing them, so each keeps its state. A relaunch
 * that carries the isHistory flag reaches onNewIntent and picks the tab the same way the first
 * launch does. A static weak reference to the newest instance lets webSendMsg reach a visible page
 * from anywhere without keeping a dead activity alive. The back key opens an exit confirmation,
 * and only its confirm button finishes the activity.
 */
package com.example.zqyears_java;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.eventbus.AppEvent;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.view.home.HomeFragment;
import com.example.zqyears_java.view.mine.ZQMineFragment;
import com.example.zqyears_java.view.widget.dialog.SureOutDialog;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * 主页面：启动页与引导页结束后进入这里。底部两个标签切换首页和我的；返回键先询问是否退出。
 */
public class MainActivity extends BaseActivity {

    //当前的主页面，通知商城网页时用
    private static WeakReference<MainActivity> current;

    //首页暂停时置位, 首页据此判断是否从后台回来
    public boolean isPauseShow;

    private Fragment homeFragment;
    private Fragment mineFragment;
    private View meHint;

    {
        // Runs for every new instance, so current always points at the most recently constructed
        // MainActivity; being weak, it lets a destroyed one be collected.
        current = new WeakReference<>(this);
    }

    /**
     * 回到主页面。type 10：每日抽奖关闭后，显示首页的每日任务入口（首次带引导，AppEvent 103）
     */
    public static void getClassIntent(Activity activity, int type) {
        // The flag is stored and the event posted before the activity starts; a plain post reaches
        // only subscribers registered at that moment, while the preference persists for later
        // reads.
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
        // current is null before any instance exists and get() is null once the activity is
        // collected; in both cases and after destruction the message is dropped silently.
        MainActivity activity = current == null ? null : current.get();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // evaluateJavascript must be called on the UI thread; for example type 2, value 1 runs
        // "javascript:webSendMsg(2,1)", and the null callback discards whatever the page returns.
        WebView webView = findShownWebView(activity.getWindow().getDecorView());
        if (webView != null) {
            webView.evaluateJavascript("javascript:webSendMsg(" + type + "," + value + ")", null);
        }
    }

    /**
     * Depth-first pre-order search returning the first match; isShown is true only when the view
     * and all its ancestors are visible and attached, so a page inside the hidden tab is skipped,
     * and null means no shown page.
     */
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
        meHint = findViewById(R.id.tab_me_hint);
        homeFragment = new HomeFragment();
        mineFragment = new ZQMineFragment();
        // commitNow applies the transaction synchronously, so both fragments are already added
        // when showTab runs right after and hides one of them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_content, homeFragment)
                .add(R.id.main_content, mineFragment)
                .hide(mineFragment)
                .commitNow();
        findViewById(R.id.tab_home).setOnClickListener(v -> showTab(false));
        findViewById(R.id.tab_me).setOnClickListener(v -> showTab(true));
        // The first tab comes from the launch intent: isHistory true opens "mine", absent or false
        // opens home.
        showTab(getIntent().getBooleanExtra("isHistory", false));
    }

    @Override
    protected void initData() {
    }

    //"isHistory" 从处理页回来看我的页的历史记录
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the original launch
        // intent.
        setIntent(intent);
        showTab(intent.getBooleanExtra("isHistory", false));
    }

    /**
     * me true shows "mine" and hides home, selects its icon and gives its label colorAccent while
     * home gets color_666666; me false does the reverse.
     */
    private void showTab(boolean me) {
        getSupportFragmentManager().beginTransaction()
                .show(me ? mineFragment : homeFragment)
                .hide(me ? homeFragment : mineFragment)
                .commitNow();
        ((ImageView) findViewById(R.id.tab_home_img)).setImageResource(me ? R.mipmap.tab_home_normal : R.mipmap.tab_home_selected);
        ((ImageView) findViewById(R.id.tab_me_img)).setImageResource(me ? R.mipmap.tab_me_selected : R.mipmap.tab_me_normal);
        int selected = getResources().getColor(R.color.colorAccent);
        int normal = getResources().getColor(R.color.color_666666);
        ((TextView) findViewById(R.id.tab_home_text)).setTextColor(me ? normal : selected);
        ((TextView) findViewById(R.id.tab_me_text)).setTextColor(me ? selected : normal);
    }

    //隐藏"我的"标签上的红点
    public void setMeTabHide() {
        // meHint is assigned in initView during onCreate, so this and setMeTabShow must not be
        // called before the activity is created.
        meHint.setVisibility(View.GONE);
    }

    //显示"我的"标签上的红点
    public void setMeTabShow() {
        meHint.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the key with true stops the default back handling; each press builds a new
        // dialog, and cancel only dismisses it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SureOutDialog dialog = new SureOutDialog();
            dialog.setOnTrueClickListener(new SureOutDialog.OnTrueClickLinstener() {
                @Override
                public void cancelClick() {
                    dialog.dismiss();
                }

                @Override
                public void confirmClick() {
                    // Dismissed first so the dialog fragment is closed before the activity
                    // finishes.
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(), "sureOut");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
