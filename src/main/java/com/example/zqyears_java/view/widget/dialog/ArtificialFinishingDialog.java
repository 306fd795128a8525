/*
 * Centered prompt offering manual photo refinement. onCreate binds the go and close views to this
 * dialog's onClick. Each click is logged to Tracker and sends the popup-click event, with 0 for go
 * or 1 for close, before the dialog is dismissed. Go also passes the activity, a fixed URL, a
 * title and the value 3 to ZQAiRepairWebActivity.getClassIntent.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.view.activity.ZQAiRepairWebActivity;
import com.lxj.xpopup.core.CenterPopupView;

/**
====人工精修弹出框
 */
public class ArtificialFinishingDialog extends CenterPopupView implements View.OnClickListener{
    /**
     * Kept as an Activity because the web page is opened from it rather than from the popup's own
     * context.
     */
    private  final Activity activity;
    public ArtificialFinishingDialog( Activity activity) {
        super(activity);
        this.activity=activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView gotoView=findViewById(R.id.dialog_goto);
        ImageView closeView=findViewById(R.id.dialog_evaluate_close);
        gotoView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Ids other than these two are ignored, so only the views wired in onCreate have any
        // effect.
        switch (view.getId()){
            case R.id.dialog_evaluate_close:
                HuoShanEvent.sendEvent_OLDPICFIX_POPUP_CLICK(getContext(),1);
                dismiss();
                break;
            case R.id.dialog_goto:
                HuoShanEvent.sendEvent_OLDPICFIX_POPUP_CLICK(getContext(),0);
                ZQAiRepairWebActivity.getClassIntent(activity,"http://repair.example/#/",
                        "人工精修",3);
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_artificial_finishing;
    }
}
