/*
 * Builds a new PictureSelectorStyle on each call, resolving every color from the given Context's
 * resources.
 */
package com.example.zqyears_java.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.example.zqyears_java.R;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

/**
 * 相册选择器的界面样式：白色标题栏，主题色为应用强调色
 */
public class PhotoSelectStyleUtils {

    public static PictureSelectorStyle createStyle(Context context) {
        // Only the title bar style and the main selection style are set; every other part keeps
        // whatever a new PictureSelectorStyle holds.
        PictureSelectorStyle style = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(context, R.color.white));
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(context, R.color.black));
        style.setTitleBarStyle(titleBarStyle);
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setStatusBarColor(ContextCompat.getColor(context, R.color.white));
        // A white status bar needs dark icons to stay readable, so this flag goes together with
        // the white status bar color set above.
        mainStyle.setDarkStatusBarBlack(true);
        // The photo grid background is also white, matching the title bar and the status bar.
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.white));
        style.setSelectMainStyle(mainStyle);
        return style;
    }
}
