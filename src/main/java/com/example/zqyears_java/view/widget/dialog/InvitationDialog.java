/*
 * Inflates the invitation layout into a PopupWindow centred in the window that parent belongs to.
 * The type chooses the text, and the action button closes the popup before routing by login state.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.zqyears_java.R;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.view.activity.InvitationActivity;
import com.example.zqyears_java.view.login.ZQLoginActivity;

/**
 * 邀请好友弹窗，居中显示在 parent 所在的窗口上。type 1: 关闭看广告解锁后，2: 取消支付后。
 * "去邀请" 已登录时打开邀请页，否则去登录
 */
public class InvitationDialog {

    public static void showInvitationDialog(Activity activity, View parent, int type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_invitation, null);
        // The last argument makes the window focusable, so it takes key input while it is shown.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((TextView) view.findViewById(R.id.invitationDialogText)).setText(type == 1
                ? R.string.invitation_dialog_ad : R.string.invitation_dialog_pay);
        // Any type other than 1 shows the pay-cancel text. The popup is dismissed before the next
        // screen opens, so it does not stay over the old page.
        view.findViewById(R.id.invitationDialogGo).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (PSUserManager.isLogin(activity)) {
                InvitationActivity.getIntentClass(activity);
            } else {
                ZQLoginActivity.getClassIntent(activity);
            }
        });
        // Closing only dismisses the popup; no callback reaches the caller.
        view.findViewById(R.id.invitationDialogClose).setOnClickListener(v -> popupWindow.dismiss());
        // parent must be attached to a window, because showAtLocation uses its window token.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
