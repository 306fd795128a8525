/*
 * Formats millisecond stamps and compares time strings. parse tries the patterns in PATTERNS from
 * longest to shortest and keeps the first that fits. A new SimpleDateFormat is made for each call,
 * so the class is never shared between threads.
 */
package com.example.zqyears_java.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具，格式与接口返回的时间一致："yyyy-MM-dd HH:mm:ss"。
 */
public class TimeUtil {

    private static final String PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";
    //接口偶尔只返回到分钟或日期，按顺序尝试
    private static final String[] PATTERNS = {PATTERN_FULL, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    //毫秒时间戳转 "yyyy-MM-dd HH:mm:ss"
    public static String stampToDate(long stamp) {
        return new SimpleDateFormat(PATTERN_FULL, Locale.getDefault()).format(new Date(stamp));
    }

    /**
     * time2 是否早于 time1（即 time1 晚于 time2）；任一时间为空或无法解析时返回 false
     */
    public static boolean beforeTime(String time1, String time2) {
        Date date1 = parse(time1);
        Date date2 = parse(time2);
        if (date1 == null || date2 == null) {
            return false;
        }
        // before is strict, so two equal times give false.
        return date2.before(date1);
    }

    private static Date parse(String time) {
        if (time == null || time.trim().length() == 0) {
            return null;
        }
        // The longer patterns go first: a shorter one would also accept the start of a longer
        // string and drop its time part.
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // into the next year.
            format.setLenient(false);
            try {
                // A time with only minutes fails the first pattern for lack of seconds, then
                // matches the second.
                return format.parse(time.trim());
            } catch (ParseException e) {
                //换下一个格式
            }
        }
        return null;
    }
}
