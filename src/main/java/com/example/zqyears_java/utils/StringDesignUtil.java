/*
 * Colors every occurrence of a keyword in a text and returns the styled builder. With no text, no
 * keyword or an unusable color, the plain text comes back.
 */
package com.example.zqyears_java.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 文字样式工具。
 */
public class StringDesignUtil {

    /**
     * 把 text 中所有 keyword 染成 color（如 "#F8614A"）；颜色无法解析时原样返回
     */
    public static SpannableStringBuilder getSpanned(String text, String keyword, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return builder;
        }
        int colorInt;
        try {
            // Anything parseColor rejects, or a null color, falls back to the unstyled builder
            // below.
            colorInt = Color.parseColor(color);
        } catch (IllegalArgumentException | NullPointerException e) {
            return builder;
        }
        int index = text.indexOf(keyword);
        while (index >= 0) {
            // Each match gets its own span object, because one span instance marks only one range.
            builder.setSpan(new ForegroundColorSpan(colorInt), index, index + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of each match, so matches never overlap: in "aaa"
            // the keyword "aa" is colored once, at 0..2.
            index = text.indexOf(keyword, index + keyword.length());
        }
        return builder;
    }
}
