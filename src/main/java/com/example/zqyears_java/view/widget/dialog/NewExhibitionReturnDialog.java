/*
 * Result page leave-confirmation popup. The constructor records the source, the membership state
 * and the function type. onCreate then adjusts the texts for members, lays the result picture into
 * llPrimitive and sends the show event. Each of the three buttons sends the same event with its
 * result code and then closes the popup. Leaving also finishes the activity, and unlocking as a
 * non-member opens the subscription page. Glide loads either a decoded Base64 bitmap or a path or
 * URL, and for non-members it blurs the picture and lays a lock icon over it.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.databinding.DialogNewExhibitionReturnNoVipBinding;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.utils.BitmapUtils;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.view.activity.SubscriptionActivity;
import com.lxj.xpopup.core.CenterPopupView;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 结果页（NewExhibitionActivity）未保存就返回时的挽留弹窗。
 * <p>
 * 中间显示本次的修复结果（取结果页写进 SharedPreferences 的 "resultPath"）：非会员看到的是模糊图加锁，
 * 右边按钮“立即解锁”打开会员页（页面 id 为编辑页的“照片加锁” 5011）；会员没有可解锁的内容，右边按钮改为“继续编辑”，
 * 只关闭弹窗。左边“残忍离开”关闭弹窗并结束结果页，右上角关闭按钮只关闭弹窗。
 * <p>
 * 每次显示和点击都发 photo_return_alarm 事件：page 为按 type 取的编辑页 id，from 为结果页的 isForm
 * （1100 处理完成进入，1200 “我的”历史进入，-1 任务进入），result 0 关闭、1 离开、2 解锁、3 继续编辑。
 */
public class NewExhibitionReturnDialog extends CenterPopupView {

    /**
     * Values of the event's result parameter; the show event sends none.
     */
    private static final String RESULT_CLOSE = "0";
    private static final String RESULT_LEAVE = "1";
    private static final String RESULT_UNLOCK = "2";
    private static final String RESULT_STAY = "3";

    private final Activity activity;
    private final int isForm;
    /**
     * Read once at construction, so a membership change while the popup is open does not change
     * its texts, blur or buttons.
     */
    private final boolean isVip;
    private final int type;

    private DialogNewExhibitionReturnNoVipBinding binding;

    /**
     * @param activity 结果页，离开时被 finish
     * @param isForm   结果页的来源（1100 处理完成，1200 历史记录，-1 任务），只用于事件上报
     */
    public NewExhibitionReturnDialog(Activity activity, int isForm) {
        super(activity);
        this.activity = activity;
        this.isForm = isForm;
        this.isVip = PSUserManager.isVIP(activity);
        // 结果页打开时把当前功能类型存在 "type"；未写过时为默认值，getEditPageByType 会落到默认页 id。
        this.type = RXSPTool.getInt(activity, "type");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_new_exhibition_return_no_vip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The inflated layout is the popup's only child, so it is bound from index 0.
        binding = DialogNewExhibitionReturnNoVipBinding.bind(getChildAt(0));
        initView();
        initListener();
        // Passing null sends the show event without a result.
        sendAlarmEvent(null);
    }

    private void initView() {
        // Non-members keep the layout's own texts; only members get the title and button text
        // changed.
        if (isVip) {
            binding.tvTitle.setText(R.string.new_exhibition_return_vip_title);
            binding.tvDetermine.setText(R.string.new_exhibition_return_vip_stay);
        }
        showResultPicture();
    }

    /**
     * 在 llPrimitive 里放一张结果图。结果超过 300 个字符时按 Base64 图片处理（与结果页一致），否则按路径或网址加载，
     * 视频结果由 Glide 取一帧。非会员叠加模糊和锁图标。
     */
    private void showResultPicture() {
        String resultPath = RXSPTool.getString(activity, "resultPath");
        if (TextUtils.isEmpty(resultPath)) {
            // Falls back to the original picture under "path"; if both are empty, llPrimitive
            // stays empty and no lock is shown.
            resultPath = RXSPTool.getString(activity, "path");
        }
        if (TextUtils.isEmpty(resultPath)) {
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image view is added before the activity check, so a finishing activity leaves an
        // empty view in place.
        binding.llPrimitive.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        RequestBuilder<Drawable> request;
        // Example: a 12000-character string is decoded as Base64, while a 60-character file path
        // or URL goes straight to Glide.
        if (resultPath.length() > 300) {
            Bitmap bitmap = BitmapUtils.stringToBitmap(resultPath);
            // A string that does not decode leaves the image view empty and also skips the lock
            // icon.
            if (bitmap == null) {
                return;
            }
            request = Glide.with(activity).load(bitmap);
        } else {
            request = Glide.with(activity).load(resultPath);
        }
        if (!isVip) {
            // BlurTransformation with radius 25 and sampling 3 is applied only for non-members.
            request = request.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)));
        }
        request.into(imageView);

        if (!isVip) {
            ImageView lock = new ImageView(getContext());
            // Added after the picture, so it is drawn on top, centred in the FrameLayout
            // parameters.
            lock.setImageResource(R.mipmap.scroll_lock_icon);
            FrameLayout.LayoutParams lockParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lockParams.gravity = Gravity.CENTER;
            binding.llPrimitive.addView(lock, lockParams);
        }
    }

    private void initListener() {
        binding.exhibitionNoVipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                sendAlarmEvent(RESULT_CLOSE);
                dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                sendAlarmEvent(RESULT_LEAVE);
                // The popup is closed before the result page is finished.
                dismiss();
                activity.finish();
            }
        });
        binding.tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Both branches close the popup first. For members, that is all the button does
                // beyond the event.
                dismiss();
                if (isVip) {
                    sendAlarmEvent(RESULT_STAY);
                } else {
                    sendAlarmEvent(RESULT_UNLOCK);
                    SubscriptionActivity.getClassIntent(activity, HuoShanEvent.EditPage.PHOTO_LOCK);
                }
            }
        });
    }

    /**
     * result 为 null 时是显示事件（不带 result）。
     */
    private void sendAlarmEvent(String result) {
        // The default parameters get page, from and, for clicks, result, and are sent as
        // PHOTO_RETURN_ALARM.
        Bundle params = HuoShanEvent.getDefaultParams(activity);
        // Mapped from the stored type, so the page reflects whatever "type" held when the popup
        // was built.
        params.putString("page", HuoShanEvent.getEditPageByType(type));
        params.putString("from", String.valueOf(isForm));
        if (result != null) {
            params.putString("result", result);
        }
        HuoShanEvent.sendEvent(HuoShanEvent.PHOTO_RETURN_ALARM, params);
    }

    public int getIsForm() {
        return isForm;
    }
}
