/*
 * App-wide mutable statics: screen size, product data shared between screens, and helpers that
 * turn feature codes into types and names. The screen size is 0 until initConstant runs, and the
 * lists start empty and are shared, not copied.
 */
package com.example.zqyears_java.constans;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.example.zqyears_java.R;
import com.example.zqyears_java.model.bean.SubscriptionStyleBuyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide static values. The screen size stays 0 until initConstant has run once.
 */
public class Constant {

    //屏幕宽高（px）
    public static int SCREEN_WIDTH, SCREEN_HEIGHT;

    //会员商品数据，由 RequestManager.getSubscriptionContentData 填充
    public static SubscriptionStyleBuyBean meList;

    //处理页的权益商品，由 RequestManager.getEquityMemberData 填充
    public static SubscriptionStyleBuyBean treatmentList;

    //限时（未来权益）商品
    public static List<SubscriptionStyleBuyBean.Result> futureList = new ArrayList<>();

    //购买弹窗滚动显示的购买者名字
    public static List<String> ridingLanternNameList = new ArrayList<>();

    /**
     * 初始化屏幕宽高
     */
    public static void initConstant(Activity activity) {
        // The display metrics give the app window's size in px, without the parts of the screen
        // the system keeps for itself.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Values from the activity's resources in px; they do not follow later rotation unless
        // initConstant is called again.
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
    }

    /**
     * 状态栏高度（dp），H5 页面用它留出顶部空白
     */
    public static int getStatusBarHeight(Activity activity) {
        // getIdentifier returns 0 when the system has no status_bar_height dimen, and then 0 is
        // returned.
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Converts px to dp and rounds: 72 px at density 3.0 gives 24, and 63 px at density 2.625
        // also gives 24.
        return id > 0 ? Math.round(res.getDimensionPixelSize(id) / res.getDisplayMetrics().density) : 0;
    }

    /**
     * 扫描样图的功能编码换算成功能类型，未知编码为 0
     */
    public static int getTypeByCode(String code) {
        // null and every unknown code give 0; otherwise the switch compares strings with equals,
        // so case matters.
        if (code == null) {
            return 0;
        }
        switch (code) {
            case "oldPhotoRepair"://老照片修复
                return 13;
            case "photoMove"://照片动一动
                return 23;
            case "ageChange"://变老变年轻
                return 29;
            case "cartoon"://卡通头像
                return 30;
            default:
                return 0;
        }
    }

    /**
     * 功能类型的名称
     */
    public static String getProcessTypeString(Context context, int type) {
        // 13 and every unlisted type, 0 included, fall to the photo_repair name; for example
        // getTypeByCode("oldPhotoRepair") is 13 and shows photo_repair.
        switch (type) {
            case 23:
                return context.getString(R.string.照片动一动);
            case 29:
                return context.getString(R.string.变老变年轻);
            case 30:
                return context.getString(R.string.卡通头像);
            default:
                return context.getString(R.string.photo_repair);
        }
    }
}
