/*
 * Reads the APP_CHANNEL manifest meta-data value as the distribution channel and falls back to a
 * fixed default whenever it is missing, empty or cannot be read.
 */
package com.example.zqyears_java.constans;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/*
 * @Description 渠道号，读取 manifest 中的 APP_CHANNEL
 * */
public class AppChannel {

    private static final String CHANNEL_KEY = "APP_CHANNEL";
    //未配置渠道时的默认值
    private static final String DEFAULT_CHANNEL = "_default_";

    public static String getAppChannel(Context context) {
        // Any failure, such as the package not being found, is caught and ends in the default.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                // get, not getString: a value that aapt reads as a number is not a String.
                Object channel = metaData.get(CHANNEL_KEY);
                // An empty value counts as missing: "" returns "_default_", while a numeric 123
                // returns "123".
                if (channel != null && channel.toString().length() > 0) {
                    return channel.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }
}
