/*
 * Shows a centered popup about a refund, in one of two styles picked by an integer, and runs an
 * optional caller callback when the user confirms. The static helpers build the dialog with a
 * style and listener, then show it through an XPopup builder. onCreate runs after the layout from
 * getImplLayoutId is inflated. It fills the title, body text and icon visibility for the style and
 * wires the confirm button.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

public class RefundSuccessfulDialog extends CenterPopupView {
    /**
     * Optional callback run after confirm; when null the button only closes the dialog.
     */
    private View.OnClickListener onclickListener;

    public void setOnclickListener(View.OnClickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    /**
     * Style 1 shows the icon and the submission-success text; any other value, such as 2 from
     * showStyle2, hides the icon and shows the contact-support text.
     */
    private int mStyleType = 1;

    public RefundSuccessfulDialog(Context context, int styleType) {
        super(context);
        mStyleType = styleType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_refundsuccessful_ok = findViewById(R.id.tv_refundsuccessful_ok);
        tv_refundsuccessful_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Dismissal starts before the caller's listener runs, so the listener sees a popup
                // that is already closing.
                dismiss();
                if (onclickListener != null) onclickListener.onClick(v);

            }
        });
        TextView tv_refundsuccessful_content=findViewById(R.id.tv_refundsuccessful_content);
        ImageView iv_refundsuccessful_ic1=findViewById(R.id.iv_refundsuccessful_ic1);
        TextView tv_refundsuccessful_title1=findViewById(R.id.tv_refundsuccessful_title1);
        if (mStyleType == 1){
            iv_refundsuccessful_ic1.setVisibility(View.VISIBLE);
            tv_refundsuccessful_title1.setText("退费申请提交成功");
            tv_refundsuccessful_content.setText("退款提交成功，款项将原路返回。工作时间（9:00-18:00）点之间2小时内到账，非工作时间24小时内到账，请关注账户变化。");

        }else {
            iv_refundsuccessful_ic1.setVisibility(View.GONE);
            tv_refundsuccessful_title1.setText("联系客服退款");
            tv_refundsuccessful_content.setText("请联系客服01000000000为您加急处理，工作时间10:00-18:00。");
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_refund_successful;
    }

    public static void showStyle1(Context activityContext, View.OnClickListener onClickListener) {
        showDialog(activityContext, onClickListener, 1);

    }

    public static void showStyle2(Context activityContext, View.OnClickListener onClickListener) {
        showDialog(activityContext, onClickListener, 2);

    }

    private static void showDialog(Context activityContext, View.OnClickListener onClickListener, int styleType) {
        RefundSuccessfulDialog mRefundSuccessfulDialog = new RefundSuccessfulDialog(activityContext, styleType);
        mRefundSuccessfulDialog.setOnclickListener(onClickListener);
        // With back-press and outside-touch dismissal turned off, the confirm button is the only
        // way for the user to close the popup, and the popup is destroyed on dismiss.
        new XPopup.Builder(activityContext)
                .enableDrag(false)
                .isDestroyOnDismiss(true) //销毁页面
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(mRefundSuccessfulDialog)

                .show();
    }

}
