/*
 * Forwards error and debug messages to android.util.Log, passing the tag through String.valueOf as
 * well.
 */
package com.example.zqyears_java.utils;

import android.util.Log;

/**
 * 日志工具。A null message is logged as "null" instead of making Log throw.
 */
public class Loger {

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }
}
