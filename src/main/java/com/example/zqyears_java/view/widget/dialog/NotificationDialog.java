/*
 * Shows a centered popup that offers a single product. In onCreate it sends a reporting event with
 * the userisk and identification values, then binds its views, then fills the price texts from the
 * first entry returned by DetainmentUtils.getDetainmentN2, and finally wires its two buttons.
 * initView has to run before initData and initListener because both use the bound views. The
 * loaded entry is kept in detainmentDataBean, so the action button can hand its productId to the
 * listener and then dismiss. The close icon only dismisses the popup.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.model.bean.DetainmentBean;
import com.example.zqyears_java.utils.DetainmentUtils;
import com.example.zqyears_java.utils.SpannableWrap;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class NotificationDialog extends CenterPopupView {
    private final Context mContext;
    private final OnDialogListener listener;
    private String identification;
    private String userisk;
    private TextView tvPrice, tvSubtitle;
    private TextView tvButton;
    private ImageView ivDialogClose;
    /**
     * Set by initData from the first list entry. It stays null when the list is null or empty, and
     * then the action button does nothing.
     */
    private DetainmentBean.ResultDTO.DetainmentDataBean detainmentDataBean;

    public NotificationDialog(Context context, OnDialogListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * This constructor also supplies the identification and userisk values that initReport sends.
     * With the two-argument constructor both values are null when the report goes out.
     */
    public NotificationDialog(Activity context, String identification, String userisk, OnDialogListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        this.identification = identification;
        this.userisk = userisk;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_notification;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initReport();
        initView();
        initData();
        initListener();
    }

    private void initReport() {
        HuoShanEvent.sendPAYMENT_AD(mContext, userisk, identification, 8);
    }

    private void initData() {
        // Only the first entry is used; any later entries are ignored.
        List<DetainmentBean.ResultDTO.DetainmentDataBean> detainmentN2 = DetainmentUtils.getDetainmentN2(mContext);
        if (detainmentN2 != null && detainmentN2.size() > 0) {
            detainmentDataBean = detainmentN2.get(0);
            if (detainmentDataBean != null) {
                final String dailyPriceDisplay = detainmentDataBean.dailyPriceDisplay;
                tvSubtitle.setText("折合终身" + dailyPriceDisplay);
                final String priceDisplay = detainmentDataBean.priceDisplay;
                if (!TextUtils.isEmpty(priceDisplay)) {
                    // unit is everything from the first "/" on, e.g. "¥68/年" gives "/年"; a price
                    // without "/", such as "¥168", has an empty unit.
                    final int slash = priceDisplay.contains("/") ? priceDisplay.indexOf("/") : priceDisplay.length();
                    final String unit = priceDisplay.substring(slash);
                    // When the sign is present, the first character is taken as the sign. For
                    // example, "¥68/年" splits into "¥", "68" and "/年", drawn at 14, 60 and 14 sp.
                    if (priceDisplay.contains("¥")) {
                        // 第一个字符
                        String sign = priceDisplay.substring(0, 1);
                        String number = priceDisplay.substring(sign.length(), slash);
                        SpannableWrap
                                .setText(sign).sizeSp(14)
                                .append(number).sizeSp(60)
                                .append(unit).sizeSp(14)
                                .into(tvPrice);
                    } else {
                        // Without a sign, all text before the slash is the number and "¥" is
                        // placed in front, so "68/月" renders as "¥", "68" and "/月".
                        String number = priceDisplay.substring(0, slash);
                        SpannableWrap
                                .setText("¥").sizeSp(14)
                                .append(number).sizeSp(60)
                                .append(unit).sizeSp(14)
                                .into(tvPrice);
                    }
                }
            }
        }
    }

    private void initListener() {
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Both checks must pass. With no listener or no loaded entry, a tap only reaches
                // the tracker: it neither notifies nor dismisses.
                if (listener != null) {
                    if (detainmentDataBean != null) {
                        listener.onClick(detainmentDataBean.productId);
                        dismiss();
                    }
                }
            }
        });
    }

    private void initView() {
        // These lookups must precede initData and initListener, which use these views.
        tvPrice = findViewById(R.id.tv_price);
        tvSubtitle = findViewById(R.id.tv_subtitle);
        tvButton = findViewById(R.id.tv_button);
        ivDialogClose = findViewById(R.id.iv_dialog_close);
    }

    /**
     * Invoked at most once per button tap, and only while an entry is loaded, just before
     * dismiss() runs.
     */
    public interface OnDialogListener {
        /**
         * Receives the chosen entry's productId.
         */
        void onClick(String productId);
    }
}
