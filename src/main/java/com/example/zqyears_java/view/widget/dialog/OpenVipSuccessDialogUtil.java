/*
 * Static helpers that build an OpenVipSuccessDialog through XPopup and show it, one helper per
 * constructor. Each popup is destroyed on dismiss and ignores touches outside it, so the user has
 * to tap one of its buttons.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;

import com.lxj.xpopup.XPopup;

public class OpenVipSuccessDialogUtil {
    public static void show(Activity context) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(new OpenVipSuccessDialog(context))
                .show();
    }

    /**
     * from becomes the dialog's identification, which decides whether the host returns RESULT_OK.
     */
    public static void show(Activity context, String from) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(new OpenVipSuccessDialog(context, from))
                .show();
    }
    public static void show(Activity context, String from , boolean showPrint) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(new OpenVipSuccessDialog(context, from,showPrint))
                .show();
    }
}
