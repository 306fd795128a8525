package com.example.zqyears_java.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.example.zqyears_java.apps.MyApp;
import com.hjq.toast.ToastUtils;

/**
 * 界面相关工具。Methods without a Context use the application context from MyApp, so they work
 * only after MyApp.onCreate.
 */
public class UIUtils {

    public static String getPackageName() {
        return MyApp.getContext().getPackageName();
    }

    //屏幕宽度（px）
    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕真实高度（px），包含状态栏和导航栏
     */
    public static int getRealHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    //dp 转 px，四舍五入
    public static int dip2Px(int dp) {
        float density = MyApp.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
