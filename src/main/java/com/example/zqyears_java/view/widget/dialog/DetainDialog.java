/*
 * Shows a centred XPopup dialog with confirm and cancel buttons and passes the tap on to the
 * DialogListener given at construction. The dialog never closes itself; the listener has to do
 * that.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 挽留弹窗：关闭奖品时问一次是否放弃。type 1 为奖品挽留（目前只有这一种）
 */
public class DetainDialog extends CenterPopupView implements View.OnClickListener {

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Used without a null check, so callers must always supply one.
     */
    private final DialogListener listener;

    public DetainDialog(Activity activity, int type, DialogListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_detain;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Wired in onCreate because XPopup inflates getImplLayoutId's layout before calling
        // onCreate.
        findViewById(R.id.detainConfirm).setOnClickListener(this);
        findViewById(R.id.detainCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // 两个按钮都由调用方关闭弹窗
        if (v.getId() == R.id.detainConfirm) {
            // Tracker.onClick runs first, so both buttons are logged for analytics before the
            // callback.
            listener.onConfirm();
        } else if (v.getId() == R.id.detainCancel) {
            listener.onCancel();
        }
    }
}
