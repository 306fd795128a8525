/*
 * Makes the status bar transparent over a window whose content is laid out beneath it, with dark
 * status icons where the platform supports them.
 */
package com.example.zqyears_java.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 状态栏样式
 */
public class StatusBarUtil {

    /**
     * 透明状态栏，内容延伸到状态栏下，状态栏文字为深色（适合白色背景）
     */
    public static void setStatusBarTransparentWhite(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN draws content under the status bar, and LAYOUT_STABLE keeps the insets
        // fixed when bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The dark-icon flag exists only from API 23; on older versions the icons keep their
            // default color.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
