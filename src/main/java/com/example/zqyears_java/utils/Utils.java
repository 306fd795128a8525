/*
 * Holds mixed helpers: listing user-installed apps and saving that list, dp and px conversion,
 * Activity state checks, screen height, and stream copying.
 */
package com.example.zqyears_java.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 通用工具
 */
public class Utils {

    /**
     * 获取已安装的非系统应用名称，用 "," 拼接后存到 RXSPTool 的 "applications"，
     * HuoShanEvent.sendInstalledApps 会读取它。From Android 11 on, only packages visible to this
     * app are listed (QUERY_ALL_PACKAGES or a queries element widens that).
     */
    public static String getInstalledPackages(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            PackageManager pm = context.getPackageManager();
            // Flags 0 returns plain PackageInfo entries, and each entry's applicationInfo supplies
            // both the flags checked below and the label.
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for (PackageInfo packageInfo : packages) {
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                // Entries without applicationInfo, or with the system bit set in flags, are left
                // out.
                if (appInfo == null || (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
                // The comma goes before every name except the first, so the string has no trailing
                // comma.
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(pm.getApplicationLabel(appInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String apps = sb.toString();
        // Every call overwrites the stored list, even with an empty string when nothing was found.
        RXSPTool.putString(context, "applications", apps);
        return apps;
    }

    //dp 转 px，四舍五入
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    //px 转 dp，四舍五入
    public static int px2dp(Context context, int px) {
        // Math.round rounds to nearest, like dp2px: 45 px at density 2.0 is 22.5, which rounds to
        // 23.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    //页面已结束或已销毁
    public static boolean isDestroy(Activity activity) {
        // A null Activity counts as destroyed, so callers can pass one that may be absent.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    //屏幕高度（px）
    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    //把输入流全部写到输出流
    public static void copy(InputStream in, OutputStream out) throws IOException {
        // An 8 KB buffer keeps memory use fixed however long the stream is.
        byte[] buffer = new byte[8192];
        // read returns -1 at end of stream, which ends the loop; neither stream is closed here,
        // which is left to the caller as getFakeUser does.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
