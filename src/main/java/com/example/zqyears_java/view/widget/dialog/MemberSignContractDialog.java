/*
 * Centred popup telling the user the member benefits are gone and offering an upgrade, with a
 * pulsing confirm button. onCreate binds the confirm view and two decline views, sets coloured
 * title and price text through Html.fromHtml, and starts the animation. Taps are only forwarded to
 * the optional onClickListener: confirm passes isAlipay, and both decline views call
 * giveUpDiscount. No branch dismisses, so the listener has to close the dialog.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.lxj.xpopup.core.CenterPopupView;

public class MemberSignContractDialog extends CenterPopupView implements View.OnClickListener {
    private TextView tvOk;
    private TextView tvReturnMomey;
    private ImageView refundClose;

    private TextView titleView;
    private TextView priceView;

    public MemberSignContractDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_vip_disappeared;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvOk = findViewById(R.id.tvOk);
        tvOk.setOnClickListener(this);
        tvReturnMomey = findViewById(R.id.tvReturnMomey);
        tvReturnMomey.setOnClickListener(this);
        refundClose = findViewById(R.id.tvReturnClose);
        refundClose.setOnClickListener(this);

        titleView = findViewById(R.id.title);
        // setTextSize with a single float uses sp units, so these sizes follow the user's font
        // scale.
        titleView.setTextSize(18);
        // The font tags split the text into a grey part and an orange part; the colours live in
        // these strings, not in the layout.
        titleView.setText(Html.fromHtml("<font color='#333333'>会员权益</font><font color='#F45B2D'>已消失</font>"));
        priceView = findViewById(R.id.price);
        priceView.setTextSize(15);
        priceView.setText(Html.fromHtml("<font color='#333333'>现升级</font><font color='#F45B2D'> 超级会员 </font><font color='#333333'>3周仅需¥9.9</font>"));
        payBtnAnimation();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.tvOk:
                if (onclickListener != null) {
                    onclickListener.onClickList(isAlipay);
                }
                break;
            // The refund text and the close icon share one outcome, so both decline the offer the
            // same way.
            case R.id.tvReturnMomey:
            case R.id.tvReturnClose:
                if (onclickListener != null) {
                    onclickListener.giveUpDiscount();
                }
                break;
        }
    }

    onClickListener onclickListener;

    public void setOnclickListener(MemberSignContractDialog.onClickListener onclickListener) {
        this.onclickListener = onclickListener;
    }


    /**
     * Same pulse as the other offer dialogs: 80% to 100% about the centre, 1000 ms each way,
     * repeating forever in reverse on the confirm button.
     */
    public void payBtnAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.8f, 1.0f,
                0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        tvOk.startAnimation(scaleAnimation);
    }

    /**
     * Only this initialiser assigns the field in this class, so onClickList always receives false.
     */
    private boolean isAlipay = false;//true 支付宝支付 反之

    public interface onClickListener {
        void onClickList(boolean isAlipay);

        void giveUpDiscount();
    }
}
