/*
 * Reads the logged-in user's state from preferences on every call; only the static oaid is held in
 * memory. logout resets those keys and shows a toast.
 */
package com.example.zqyears_java.manager;

import android.app.Activity;
import android.content.Context;

import com.example.zqyears_java.R;

import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.UIUtils;

/**
 * 用户状态, 都从登录接口存下的偏好读取
 */
public class PSUserManager {

    //设备oaid, 启动页拿到后写入, DeviceInfoUtils上报时读取
    public static String oaid;

    //是否会员: 存的 "vip" 为 "1"
    public static boolean isVIP(Context context) {
        return "1".equals(RXSPTool.getString(context, "vip"));
    }

    //是否登录: 存有非空 "token"
    public static boolean isLogin(Context context) {
        // Relies on getToken never returning null, so a cleared token counts as logged out.
        return getToken(context).length() > 0;
    }

    //登录token, 未登录时为 "" 而不是 null
    public static String getToken(Context context) {
        String token = RXSPTool.getString(context, "token");
        return token == null ? "" : token;
    }

    //修复卡数量
    public static int getRepairNum(Context context) {
        return RXSPTool.getInt(context, "repairNum");
    }

    //用户编号, 登录时以 int 存入 "loginId"
    public static int getLoginId(Context context) {
        return RXSPTool.getInt(context, "loginId");
    }

    //会员到期日, 登录或开通会员时存入 "endTime"
    public static String getVipEndTime(Context context) {
        return RXSPTool.getString(context, "endTime");
    }

    /**
     * 退出登录：清除本地登录信息, 之后 isLogin 为 false
     */
    public static void logout(Activity activity) {
        for (String key : new String[]{"token", "vip", "endTime", "userValType", "inviteCode", "masterInviteCode"}) {
            // Each string is set to null. For token, getToken turns that null into "", so isLogin
            // becomes false.
            RXSPTool.putString(activity, key, null);
        }
        // The numbers are reset to 0 rather than cleared, so getLoginId and getRepairNum then read
        // 0.
        RXSPTool.putInt(activity, "loginId", 0);
        RXSPTool.putInt(activity, "repairNum", 0);
        UIUtils.showToast(activity.getString(R.string.logout_success));
    }
}
