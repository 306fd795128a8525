/*
 * Stores settings in one private preferences file, which is looked up by name on every call. Each
 * put opens its own editor and applies a single value, so several puts are never grouped into one
 * write.
 */
package com.example.zqyears_java.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类，全部数据存在同一个文件里。
 * Writes use apply(), so they reach memory at once and disk later. Getters never return null:
 * a missing String reads as "", int as 0, boolean as false and long as -1.
 */
public class RXSPTool {

    private static final String SP_NAME = "zqyears_sp";

    /**
     * MODE_PRIVATE limits the file to this app, and Android hands back the same SharedPreferences
     * object for the same name, so looking it up on every call costs little.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key, so it reads back as "".
     */
    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        String value = getSp(context).getString(key, "");
        return value == null ? "" : value;
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // 0 is also a normal stored value, so a caller cannot tell a missing int from a saved 0.
        return getSp(context).getInt(key, 0);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // As with getInt, a missing key and a saved false read the same.
        return getSp(context).getBoolean(key, false);
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    //未保存时返回 -1
    public static long getLong(Context context, String key) {
        // -1 stands for "not saved", so a stored -1 reads the same as a missing key.
        return getSp(context).getLong(key, -1L);
    }

    public static void putFloat(Context context, String key, float value) {
        getSp(context).edit().putFloat(key, value).apply();
    }
}
