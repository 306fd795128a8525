/*
 * Builds styled text through a chain that starts with setText. Each append records the range of
 * the text just added in mStart and mEnd, and sizeSp and bold attach a span over that range only.
 * A style therefore has to follow the append it belongs to, and into finally shows the built text.
 */
package com.example.zqyears_java.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * 富文本链式拼接：setText 开始，append 追加一段，sizeSp / bold 作用于最近一段，into 设置到 TextView。
 */
public class SpannableWrap {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    //最近一段文字的起止位置
    private int mStart;
    private int mEnd;

    private SpannableWrap() {
    }

    //以第一段文字开始拼接
    public static SpannableWrap setText(String text) {
        return new SpannableWrap().append(text);
    }

    //追加一段文字，之后的样式只作用于这一段
    public SpannableWrap append(String text) {
        mStart = mBuilder.length();
        // A null piece adds nothing, which leaves mStart equal to mEnd, so styles for that piece
        // are skipped.
        mBuilder.append(text == null ? "" : text);
        mEnd = mBuilder.length();
        return this;
    }

    //最近一段的字号（sp）
    public SpannableWrap sizeSp(int sizeSp) {
        // true tells AbsoluteSizeSpan that the size is in sp, so it scales with the user's font
        // setting.
        setSpan(new AbsoluteSizeSpan(sizeSp, true));
        return this;
    }

    //最近一段加粗
    public SpannableWrap bold() {
        setSpan(new StyleSpan(Typeface.BOLD));
        return this;
    }

    //把结果设置到 TextView
    public void into(TextView textView) {
        if (textView != null) {
            textView.setText(mBuilder);
        }
    }

    private void setSpan(Object span) {
        // Spans over an empty range are not set. EXCLUSIVE_EXCLUSIVE keeps text appended later
        // from growing this span, so a later append stays unstyled.
        if (mEnd > mStart) {
            mBuilder.setSpan(span, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
