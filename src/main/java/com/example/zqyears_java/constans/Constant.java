package com.example.zqyears_java.constans;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.example.zqyears_java.model.bean.SubscriptionStyleBuyBean;

/**
 * App-wide static values. The screen size stays 0 until initConstant has run once.
 */
public class Constant {

    //屏幕宽高（px）
    public static int SCREEN_WIDTH, SCREEN_HEIGHT;

    //会员商品数据，由 RequestManager.getSubscriptionContentData 填充
    public static SubscriptionStyleBuyBean meList;

    /**
     * 初始化屏幕宽高
     */
    public static void initConstant(Activity activity) {
        // The display metrics give the app window's size in px, without the parts of the screen
        // the system keeps for itself.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
    }

    /**
     * 状态栏高度（dp），H5 页面用它留出顶部空白
     */
    public static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? Math.round(res.getDimensionPixelSize(id) / res.getDisplayMetrics().density) : 0;
    }
}
