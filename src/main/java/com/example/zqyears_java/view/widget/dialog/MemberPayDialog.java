/*
 * Bottom sheet for a member subscription offer. Its texts come from a single label string supplied
 * at construction. initView fills seven text views from label split on "&&&" and turns part of the
 * agreement sentence into a link that opens ZQWebViewActivity. The close and consent taps both
 * dismiss the sheet first and then call the optional listener, each on its own method.
 * payBtnAnimation is not started by onCreate; a caller must invoke it after the views exist.
 * getOldDate is a static helper that formats today plus an offset in days.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.view.activity.ZQWebViewActivity;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MemberPayDialog extends BottomPopupView implements View.OnClickListener {
    private ImageView ivClose;
    private TextView agreement;
    Context context;
    public MemberPayDialogListenerOnclick memberPayDialogListenerOnclick;
    private RelativeLayout rlConsent;
    private TextView oneTime;
    private TextView twoTime;
    private TextView threeTime;
    private TextView detailDesc;
    private TextView alterDesc;
    private TextView twoTimeDesc;
    private TextView threeTimeDesc;
    private String label;

    public MemberPayDialog(Context context, String label) {
        super(context);
        this.context = context;
        this.label = label;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_member_pay;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }


    private void initView() {
        agreement = findViewById(R.id.agreement);
        oneTime = findViewById(R.id.one_time);
        detailDesc = findViewById(R.id.detail_desc);
        alterDesc = findViewById(R.id.alter_desc);
        twoTime = findViewById(R.id.two_time);
        twoTimeDesc = findViewById(R.id.two_time_desc);
        threeTime = findViewById(R.id.three_time);
        threeTimeDesc = findViewById(R.id.three_time_desc);
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
        rlConsent = findViewById(R.id.rlConsent);
        rlConsent.setOnClickListener(this);
        agreement.setText(getClickableSpan());
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The texts are set only when the split yields at least 7 parts, taken in order. For
        // example "a&&&b&&&c&&&d&&&e&&&f&&&g" fills oneTime with "a" through threeTimeDesc with
        // "g". With six or fewer parts, every field keeps its layout text, and parts beyond the
        // seventh are ignored.
        String[] split = label.split("&&&");
        if (split.length > 6) {
            oneTime.setText(split[0]);
            detailDesc.setText(split[1]);
            alterDesc.setText(split[2]);
            twoTime.setText(split[3]);
            twoTimeDesc.setText(split[4]);
            threeTime.setText(split[5]);
            threeTimeDesc.setText(split[6]);
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int i = v.getId();
        // Both branches dismiss before notifying the listener, so the callback runs with the sheet
        // already closing.
        if (i == R.id.ivClose) {
            dismiss();
            if (memberPayDialogListenerOnclick != null) {
                memberPayDialogListenerOnclick.onCloseDialogonClick();
            }
        } else if (i == R.id.rlConsent) {
            dismiss();
            if (memberPayDialogListenerOnclick != null) {
                memberPayDialogListenerOnclick.onClick();
            }
        }
    }

    /**
     * Pulses the consent row between 80% and 100% size about its centre, 1000 ms each way. It
     * needs rlConsent, which is assigned only in initView, so calling it before onCreate has no
     * view to animate.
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
        rlConsent.startAnimation(scaleAnimation);
    }

    public void setMemberPayDialogListenerOnclick(MemberPayDialog.MemberPayDialogListenerOnclick memberPayDialogListenerOnclick) {
        this.memberPayDialogListenerOnclick = memberPayDialogListenerOnclick;
    }

    public interface MemberPayDialogListenerOnclick {

        void onClick();

        void onCloseDialogonClick();
    }

    /**
     * Builds the agreement sentence with one span range made both clickable and grey.
     * LinkMovementMethod, set in initView, is what makes the ClickableSpan react to taps.
     */
    private SpannableString getClickableSpan() {
        SpannableString spanableInfo = new SpannableString("开启试用示为同意 照片修复大全会员协议，开通后到期24小时内发起续费，可随时在支付宝关闭扣款");
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ZQWebViewActivity.getClassIntent(context, "http://agreement.example/memberSubscriptionServiceAgreement.html", "连续订阅会员服务协议");
            }

            // Keeps the link underlined but leaves the default link colour unapplied, so the
            // ForegroundColorSpan decides the colour.
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true); //显示超链接的下划线
            }

        };
        // 9 and 19 are character offsets into the sentence above: the agreement name, from after
        // the space at index 8 up to the comma at 19. Changing the sentence shifts both spans.
        spanableInfo.setSpan(clickableSpan, 9, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_666666)), 9, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Returns today shifted by distanceDay days as yyyy-MM-dd; a negative value goes back. A day
     * number past the end of the month rolls into the next month, because Calendar is lenient by
     * default. For example, day 30 plus 5 in a 31-day month becomes day 4 of the next month.
     */
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            // Formatting and reparsing drops the time of day, so the second format yields the same
            // string as formatting the calendar directly.
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dateString = dft.format(endDate);
        return dateString;
    }
}
