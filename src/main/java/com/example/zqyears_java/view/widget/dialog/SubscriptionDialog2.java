/*
 * Builds the paywall's retention popup in onCreate and reports one show event. It turns the first
 * tap on either choice into one analytics result and one listener call. Both click handlers share
 * isChosen: the first tap sets it, so any later tap on either button is dropped until onDismiss
 * clears it. Each handler reports, then dismisses, then notifies, so the listener always runs with
 * the popup already closing. The show and click events carry the same type, page and function
 * keys, and resultEvent adds result.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.databinding.DialogSubscription2Binding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Retention popup of the paywall "1028" (the one opened from the processing page), shown when the
 * user tries to leave it. It shows what other users say about the membership and the scrolling
 * buyer names, and offers two ways out:
 * <ul>
 *     <li>wantToTv: stay on the paywall. The popup closes and {@link DialogListener#onDismiss()}
 *     is called, so the page can draw attention to its buy button again.</li>
 *     <li>leaveTv: leave anyway. The popup closes and {@link DialogListener#onCancel()} is called;
 *     the page decides whether it finishes or offers one more retention step.</li>
 * </ul>
 * The popup has no close button of its own and is meant to be shown with outside taps and BACK
 * disabled, so the listener is always told which way the user went.
 */
public class SubscriptionDialog2 extends CenterPopupView {
    /** hold_popup_show / hold_popup_click "type" of this popup (SubscriptionDialog reports "0"). */
    private static final String HOLD_POPUP_TYPE = "1";

    private final Activity activity;
    /** Function type the paywall was opened for, -1 when unknown. Only reported in events. */
    private final int type;
    private final DialogListener dialogListener;
    private DialogSubscription2Binding binding;
    /** Guards against a double tap reporting both ways out. */
    private boolean isChosen;

    public interface DialogListener {
        /** The user stays on the paywall. */
        void onDismiss();

        /** The user insists on leaving the paywall. */
        void onCancel();
    }

    public SubscriptionDialog2(Activity activity, int type, DialogListener listener) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.dialogListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_subscription2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The inflated layout is the popup's only child.
        binding = DialogSubscription2Binding.bind(getChildAt(0));
        // Cleared on every build as well as in onDismiss, so a freshly built popup always accepts
        // the first tap.
        isChosen = false;

        binding.commentTv1.setText(R.string.pay_dialogs_subscription2_comment1);
        binding.commentTv2.setText(R.string.pay_dialogs_subscription2_comment2);
        binding.commentTv3.setText(R.string.pay_dialogs_subscription2_comment3);
        binding.wantToTv.setText(R.string.pay_dialogs_subscription2_want_to);
        binding.leaveTv.setText(R.string.pay_dialogs_subscription2_leave);

        // The strip of buyer names shows only when there are names to scroll.
        if (Constant.ridingLanternNameList != null && Constant.ridingLanternNameList.size() > 0) {
            binding.textScroll.setVisibility(VISIBLE);
            // Scrolling starts only after the names are handed to the view. The same shared list
            // is read here and in the check above.
            binding.scrollTv.setList(activity, Constant.ridingLanternNameList, 2);
            binding.scrollTv.startScroll();
        } else {
            binding.textScroll.setVisibility(GONE);
        }

        binding.wantToTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (isChosen) {
                    return;
                }
                isChosen = true;
                // result 2: the user was kept on the paywall.
                resultEvent(2);
                dismiss();
                // A null listener still lets the popup report and close; only the page callback is
                // skipped.
                if (dialogListener != null) {
                    dialogListener.onDismiss();
                }
            }
        });

        binding.leaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (isChosen) {
                    return;
                }
                isChosen = true;
                // result 1: the user left.
                resultEvent(1);
                dismiss();
                if (dialogListener != null) {
                    dialogListener.onCancel();
                }
            }
        });

        // Sent from onCreate, so each build of the popup reports one show. function carries type
        // as text, "-1" when unknown.
        Bundle showEvent = HuoShanEvent.getDefaultParams(activity);//火山引擎
        showEvent.putString("type", HOLD_POPUP_TYPE);
        showEvent.putString("page", HuoShanEvent.HomePage.PROCESS_SHOW);
        showEvent.putString("function", String.valueOf(type));
        HuoShanEvent.sendEvent(HuoShanEvent.HOLD_POPUP_SHOW, showEvent);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The next show is a fresh choice.
        isChosen = false;
    }

    /**
     * Example: resultEvent(2) sends HOLD_POPUP_CLICK with type "1", the processing page, function
     * set to String.valueOf(type), and result "2".
     */
    private void resultEvent(int result) {
        Bundle data = HuoShanEvent.getDefaultParams(activity);//火山引擎
        data.putString("type", HOLD_POPUP_TYPE);
        data.putString("page", HuoShanEvent.HomePage.PROCESS_SHOW);
        data.putString("function", String.valueOf(type));
        data.putString("result", String.valueOf(result));
        HuoShanEvent.sendEvent(HuoShanEvent.HOLD_POPUP_CLICK, data);
    }
}
