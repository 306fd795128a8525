/*
 * Shows a retention offer popup whose texts come from the bean returned by
 * DetainmentUtils.getDetainmentW5Bean. onCreate first reports a HuoShanEvent, then binds the
 * views, fills the texts and attaches the click handlers. The buy button passes the bean's
 * productId to the caller's OnDialogListener and dismisses. The close icon dismisses and finishes
 * the host activity. A breathing animation is started on the buy button when the views are bound
 * and is cancelled in onDismiss.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.model.bean.DetainmentBean;
import com.example.zqyears_java.utils.AnimationUtils;
import com.example.zqyears_java.utils.DetainmentUtils;
import com.example.zqyears_java.utils.SpannableWrap;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 第五层留存
 **/
public class FifthRetainDialog extends CenterPopupView {
    private final Activity mActivity;
    private TextView tvFifthRetainPrice, tvBuyNow, tvTitle, tvFifthRetainContent, tvPriceContent;
    private final OnDialogListener listener;
    /**
     * Only the four-argument constructor sets these; with the two-argument one they stay null and
     * are passed to sendPAYMENT_AD as null.
     */
    private String identification,userisk;
    /**
     * Stays null when the utility returns no bean, which makes the buy button do nothing.
     */
    private DetainmentBean.ResultDTO.DetainmentDataBean detainmentDataBean;
    private ImageView ivDialogClose;
    private Animation animation;


    public FifthRetainDialog(Activity context, OnDialogListener listener) {
        super(context);
        this.mActivity = context;
        this.listener = listener;
    }

    public FifthRetainDialog(Activity context, String identification, String userisk, OnDialogListener listener) {
        super(context);
        this.mActivity = context;
        this.listener = listener;
        this.identification = identification;
        this.userisk = userisk;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fifth_retain;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initReport();
        // initView must run before initData and initListener, because both use the view fields it
        // assigns.
        initView();
        initData();
        initListener();
    }

    private void initReport() {
        HuoShanEvent.sendPAYMENT_AD(mActivity,userisk,identification,7);

    }

    /**
     * 初始化默认的话术
     */
    private void initData() {
        DetainmentBean.ResultDTO.DetainmentDataBean detainmentW5Bean = DetainmentUtils.getDetainmentW5Bean(mActivity);
        this.detainmentDataBean = detainmentW5Bean;
        // With no bean, the layout's default texts stay in place.
        if (detainmentW5Bean != null) {
            tvTitle.setText(detainmentW5Bean.titleDescription);//标题
            // Builds the price from "¥" followed by priceDisplay, with sizeSp(40) in the chain.
            // For priceDisplay "9.9" the view shows "¥9.9".
            SpannableWrap.setText("¥")
                    .append(detainmentW5Bean.priceDisplay)
                    .sizeSp(40)
                    .into(tvFifthRetainPrice);
            tvPriceContent.setText(detainmentW5Bean.popupName);//价钱标题
            tvFifthRetainContent.setText(detainmentW5Bean.priceDescription);//次数描述
            tvBuyNow.setText(detainmentW5Bean.buttonText);
        }
    }

    private void initListener() {
        tvBuyNow.setOnClickListener(view -> {
            Tracker.onClick(view);
            aliPay();
        });
        ivDialogClose.setOnClickListener(view -> {
            Tracker.onClick(view);
            initCloseLogic();
        });
    }

    private void initCloseLogic() {
        // If the activity is already gone or going, the click returns without dismissing, so the
        // popup stays.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        dismiss();
        mActivity.finish();
    }

    /**
     * 支付
     */
    private void aliPay() {
        // With no listener, no bean or an empty productId, the click is ignored and the dialog
        // stays open.
        if (listener != null && detainmentDataBean != null && !detainmentDataBean.productId.isEmpty()) {
            listener.onClick(detainmentDataBean.productId);
            dismiss();
        }
    }

    /**
     * Also creates the buy button's breathing animation and keeps it in the animation field, where
     * onDismiss reads it.
     */
    private void initView() {
        tvFifthRetainPrice = findViewById(R.id.tv_fifth_retain_price);
        tvBuyNow = findViewById(R.id.tv_buy_now);
        ivDialogClose = findViewById(R.id.iv_dialog_close);
        tvTitle = findViewById(R.id.tv_title);
        tvFifthRetainContent = findViewById(R.id.tv_fifth_retain_content);
        tvPriceContent = findViewById(R.id.tv_price_content);
        //购买按钮添加呼吸动画
        animation = AnimationUtils.breath(tvBuyNow);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Stops the breathing animation on the buy button. This relies on initView having set the
        // field during onCreate.
        animation.cancel();
    }


    /**
     * The caller receives the selected productId and handles the purchase; the dialog dismisses
     * itself right after the call.
     */
    public interface OnDialogListener {
        void onClick(String productId);
    }
}
