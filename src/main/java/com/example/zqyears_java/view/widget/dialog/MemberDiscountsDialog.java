/*
 * Discount offer popup that keeps a countdown and a pulsing pay button running until it is
 * destroyed. initView wires three clickable views, strikes through the original price and starts a
 * one-minute CountDownTimeTextView that restarts itself each time it finishes. The optional
 * onClickList receives refund, pay and close taps. Refund and close dismiss the dialog, while pay
 * leaves it open. onDestroy cancels the countdown so the restart loop stops.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.utils.CountDownTimeTextView;
import com.lxj.xpopup.core.CenterPopupView;

public class MemberDiscountsDialog extends CenterPopupView implements View.OnClickListener {

    private CountDownTimeTextView mCountDownTime;
    private LinearLayout linPlayVIp;

    public MemberDiscountsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        payBtnAnimation();
    }

    private void initView() {
        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
        TextView tvRefund = findViewById(R.id.tvRefund);
        tvRefund.setOnClickListener(this);
        linPlayVIp = findViewById(R.id.linPlayVIp);
        linPlayVIp.setOnClickListener(this);
        TextView tvOriginalPrice = findViewById(R.id.tvOriginalPrice);
        tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mCountDownTime = findViewById(R.id.countDownTime);
        // 1 * 60 * 1000 is 60000 ms. Because onFinish calls start again, the text cycles through
        // the same minute indefinitely rather than ending the offer.
        mCountDownTime.setTime(1 * 60 * 1000, new CountDownTimeTextView.OnFinishListener() {
            @Override
            public void onFinish() {
                mCountDownTime.start();
            }
        });
        mCountDownTime.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where the dialog is destroyed before onCreate has assigned the countdown
        // view.
        if (mCountDownTime != null) {
            mCountDownTime.cancel();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_vip_discounts;
    }

    /**
     * Optional; every callback is null-checked, so without a listener the taps only dismiss or do
     * nothing.
     */
    onClickList onClickList;

    /**
     * Scales the pay row from 80% to 100% about its centre over 500 ms, then back in reverse,
     * forever, so one full pulse lasts 1000 ms. It must run after initView has assigned
     * linPlayVIp.
     */
    public void payBtnAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.8f, 1.0f,
                0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        linPlayVIp.startAnimation(scaleAnimation);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.tvRefund:
                if (onClickList != null) {
                    onClickList.refundMoney();
                }
                dismiss();
                break;
            case R.id.ivClose:
                if (onClickList != null) {
                    onClickList.onClickClose();
                }
                dismiss();
                break;
            // The pay tap does not dismiss, so the caller decides whether the dialog stays up
            // during payment.
            case R.id.linPlayVIp:
                if (onClickList != null) {
                    onClickList.onClickListFlashSalePlay();

                }
                break;
        }
    }

    public void setOnClickList(MemberDiscountsDialog.onClickList onClickList) {
        this.onClickList = onClickList;
    }

    public interface onClickList {
        void refundMoney();

        void onClickListFlashSalePlay();

        void onClickClose();
    }

}
