/*
 * Reads this app's version name and package name from the given Context.
 */
package com.example.zqyears_java.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 应用信息
 */
public class SystemUtils {

    //版本名，获取失败返回 ""
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks only for the basic PackageInfo, and a null versionName is turned into
            // "" just like a failure.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //包名
    public static String getPgName(Context context) {
        return context.getPackageName();
    }
}
