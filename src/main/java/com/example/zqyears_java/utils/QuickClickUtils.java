/*
 * Debounces taps app-wide with one static timestamp, so a quick tap on any button blocks the next
 * tap on any other.
 */
package com.example.zqyears_java.utils;

import android.os.SystemClock;

/**
 * 防止快速重复点击。
 */
public class QuickClickUtils {

    //两次点击的最小间隔（毫秒）
    private static final long MIN_CLICK_INTERVAL = 500;
    //上一次有效点击的时间，-1 表示还没点过
    private static long sLastClickTime = -1;

    /**
     * 距上一次有效点击不足 500ms 时返回 true（应忽略本次点击），否则记下本次时间并返回 false
     */
    public static synchronized boolean isQuickClick() {
        long now = SystemClock.elapsedRealtime();
        // A blocked tap does not move the stored time: taps at 1000, 1400 and 1800 ms give false,
        // true, false, because 1800 is measured from 1000.
        if (sLastClickTime >= 0 && now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
