/*
 * Shows the first-launch privacy prompt with two buttons. Each button records the click,
 * dismisses, then acts: agree calls the listener from setDialogListener, and refuse finishes the
 * activity passed to the constructor. The listener is read at tap time, so it must be set before
 * the user can tap.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 首次启动的隐私政策弹窗。同意：关闭弹窗并回调 DialogListener；不同意：关闭弹窗并退出启动页，App 不做任何初始化。
 */
public class StartPageDialog extends CenterPopupView {
    private Activity activity;
    private DialogListener dialogListener;

    public StartPageDialog(Activity context) {
        super(context);
        activity = context;
    }

    public void setDialogListener(DialogListener listener) {
        dialogListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.start_page_dialog_agree).setOnClickListener(view -> {
            Tracker.onClick(view);
            dismiss();
            // With no listener set, agreeing only closes the popup.
            if (dialogListener != null) {
                dialogListener.onAgree();
            }
        });
        // Refusing keeps "isStart" unset, so the next launch asks again.
        findViewById(R.id.start_page_dialog_disagree).setOnClickListener(view -> {
            Tracker.onClick(view);
            dismiss();
            activity.finish();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_start_page;
    }

    /**
     * 点击同意时的回调
     */
    public interface DialogListener {
        void onAgree();
    }
}
