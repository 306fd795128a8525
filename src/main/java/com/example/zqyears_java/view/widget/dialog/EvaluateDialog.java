/*
 * Shows a centered satisfaction survey with two checkboxes, a submit button and a close icon, all
 * routed through one onClick. Submitting with neither box checked only shows a toast and leaves
 * the dialog open. Submitting with the dissatisfy box checked dismisses the dialog, sends two
 * HuoShanEvent events and opens an ArtificialFinishingDialog on the same activity. Submitting with
 * the satisfaction box checked sends one event and dismisses. The close icon sends its own event
 * and dismisses.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 调查用户满意度的评价弹窗
 */
public class EvaluateDialog extends CenterPopupView implements View.OnClickListener {

    private final Activity activity;
    private BasePopupView finishingDialog;
    /**
     * Assigned in onCreate, so onClick depends on onCreate having run first.
     */
    private CheckBox dissatisfy, satisfaction;

    public EvaluateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 评价弹窗布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_evaluate;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView submit = findViewById(R.id.dialog_submit);
        ImageView close = findViewById(R.id.dialog_evaluate_close);
        dissatisfy = findViewById(R.id.select_dissatisfy);
        satisfaction = findViewById(R.id.select_satisfaction);

        submit.setOnClickListener(this);
        close.setOnClickListener(this);
        dissatisfy.setOnClickListener(this);
        satisfaction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Each branch reports the click to Tracker first, then acts on the view id; ids outside
        // the four cases do nothing.
        switch (v.getId()) {
            case R.id.dialog_submit:
                if (!dissatisfy.isChecked() && !satisfaction.isChecked()) {
                    ToastUtils.show("请做出您的评价～");
                } else {
                    // Dissatisfy is checked first, but the checkbox cases below keep at most one
                    // box checked.
                    if (dissatisfy.isChecked()) {
                        dismiss();
                        // The numeric arguments differ by path: (1, 0) for a dissatisfied submit,
                        // (0, 0) for a satisfied submit and (2, 1) for close.
                        HuoShanEvent.sendEvent_JUDGE_POPUP_CLICK(getContext(), 1, 0);
                        HuoShanEvent.sendEvent_OLDPICFIX_POPUP_SHOW(getContext());
                        showArtificialFinishingDialog();
                    } else {
                        HuoShanEvent.sendEvent_JUDGE_POPUP_CLICK(getContext(), 0, 0);
                        dismiss();
                    }
                }
                break;
            case R.id.dialog_evaluate_close:
                HuoShanEvent.sendEvent_JUDGE_POPUP_CLICK(getContext(), 2, 1);
                dismiss();
                break;
            case R.id.select_dissatisfy:
                // Each box only clears the other box, so it can still be unchecked by its own
                // click; both can end unchecked, which is the case that shows the toast on submit.
                if (satisfaction.isChecked()) satisfaction.setChecked(false);
                break;
            case R.id.select_satisfaction:
                if (dissatisfy.isChecked()) dissatisfy.setChecked(false);
                break;
        }
    }


    private void showArtificialFinishingDialog() {
        // The follow-up popup is built on the activity rather than on this dialog. It can't be
        // closed by touching outside it and is destroyed on dismiss.
        finishingDialog = new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new ArtificialFinishingDialog(activity))
                .show();
    }
}
