/*
 * Bottom sheet asking the user to accept an agreement. onCreate wires the agree button to log the
 * click, call the optional OnListener, then dismiss, while the close image logs and dismisses
 * without any callback.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.lxj.xpopup.core.BottomPopupView;

public class AlAgreementDialog extends BottomPopupView {
    Activity activity;
    public OnListener onListener;

    public AlAgreementDialog(Activity context, OnListener listener) {
        super(context);
        activity = context;
        onListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.agreeTv).setOnClickListener(view -> {
            Tracker.onClick(view);
            // The listener may be null; agreeing then only closes the sheet.
            if (onListener != null) {
                onListener.onAgree();
            }
            dismiss();
        });

        findViewById(R.id.closeImg).setOnClickListener(view -> {
            Tracker.onClick(view);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_al_agreement_dialog;
    }

    /**
     * 点击同意时的回调
     */
    public interface OnListener {
        /**
         * Called only from the agree button, just before the sheet is dismissed.
         */
        public void onAgree();
    }
}
