/*
 * Centered popup shown after a membership purchase. onCreate reveals the print section when
 * showPrint is true and routes both the confirm text and the close icon to onClick. onClick
 * dismisses the popup and then calls nextProcess. nextProcess finishes the host only when it is a
 * SubscriptionActivity or a ZQPictureProcessActivity, setting RESULT_OK first when identification
 * is "1028". In any other activity the popup simply closes.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.view.activity.SubscriptionActivity;
import com.example.zqyears_java.view.home.activity.ZQPictureProcessActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class OpenVipSuccessDialog extends CenterPopupView implements View.OnClickListener {
    private Activity context;
    private String identification;
    /**
     * Defaults to false, so only the three-argument constructor can reveal the print views.
     */
    private boolean showPrint;

    public OpenVipSuccessDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public OpenVipSuccessDialog(Activity context, String identification, boolean showPrint) {
        super(context);
        this.context = context;
        this.identification = identification;
        this.showPrint = showPrint;
    }

    public OpenVipSuccessDialog(Activity context, String identification) {
        super(context);
        this.context = context;
        this.identification = identification;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_open_vip_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (showPrint) {
            findViewById(R.id.printLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.rinse_text).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tvKnow).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getId() == R.id.tvKnow) {
            dismiss();
        } else if (v.getId() == R.id.ivClose) {
            dismiss();
        }
        // Runs after every click routed here, right after dismiss(), so the host activity can
        // finish as the popup closes.
        nextProcess();
    }

    /**
     * 根据界面动作 跳转后续
     */
    public void nextProcess() {
        if (context instanceof SubscriptionActivity || context instanceof ZQPictureProcessActivity) {
            // Only this identification value sets RESULT_OK. With any other value, or null, the
            // activity finishes without setting a result.
            if (identification != null && identification.equals("1028")) {
                Intent intent = new Intent();
                context.setResult(Activity.RESULT_OK, intent);
            }
            context.finish();
        }
    }
}
