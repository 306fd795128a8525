/*
 * Gathers screen size, unit conversion, color, toast and margin helpers. The helpers that take no
 * Context reach resources through MyApp.getContext().
 */
package com.example.zqyears_java.utils;

import androidx.core.content.ContextCompat;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.view.ViewGroup;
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
        // getRealMetrics reports the whole display, whereas resource display metrics such as those
        // in getScreenWidthInPx can leave out system bars.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    //dp 转 px，四舍五入
    public static int dip2Px(int dp) {
        float density = MyApp.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * density + 0.5f);
    }

    public static void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(MyApp.getContext(), colorId);
    }

    /**
     * 沉浸式标题栏：顶部外边距加上状态栏高度
     */
    public static void addTopMargin(Context context, RelativeLayout layout) {
        // The status bar height comes from the framework's own dimen resource; when that id is not
        // found the margin is left unchanged.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The cast requires the layout's parent to give it MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        // += adds to the margin already set, so calling this twice on the same layout adds the
        // height twice.
        params.topMargin += id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        layout.setLayoutParams(params);
    }

    //dp 转 px，四舍五入
    public static int dp2px(Context context, int dp) {
        return Utils.dp2px(context, dp);
    }

    /**
     * duration 为毫秒，3 秒及以上用长时提示
     */
    public static void showToast(String msg, int duration) {
        // Toast has only two lengths: 2500 ms shows short and 3000 ms shows long.
        Toast.makeText(MyApp.getContext(), msg, duration >= 3000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
