/*
 * Shows a fixed rules layout in a centered popup; its only wired control, the dismissImg view,
 * logs the click with Tracker and closes the popup.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.lxj.xpopup.core.CenterPopupView;

public class FutureRuleDialog extends CenterPopupView {
    Activity activity;

    public FutureRuleDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_future_rule;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout must contain dismissImg, because the lookup result is used without a null
        // check.
        findViewById(R.id.dismissImg).setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
    }
}
