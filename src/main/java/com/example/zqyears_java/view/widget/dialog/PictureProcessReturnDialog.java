/*
 * Shows the popup that asks a user leaving the processing screen to stay, and routes each button
 * to one outcome. The constructor only stores its arguments. onCreate fills the picture and wires
 * the buttons, so the layout must hold views with the ids used. Every handler records the click
 * and dismisses before it acts on the stored activity: it does nothing more, finishes the
 * activity, or sends the result event and opens the paywall with the stored type, subType and
 * fromPage. The getters hand those same stored values back.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.view.activity.SubscriptionActivity;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 处理页（ZQPictureProcessActivity）非会员在假进度结束后返回时的挽留弹窗。
 * <p>
 * 中间显示处理页已做好的强模糊照片（fastBlur，为 null 或已回收时退回用 path 加载原图）。
 * <ul>
 *     <li>“继续等待”和右上角关闭：只关闭弹窗，留在处理页。</li>
 *     <li>“残忍离开”：关闭弹窗并结束处理页。</li>
 *     <li>“PRO版无广告极速处理”：与处理页的开通按钮一样，以 "1028" 打开会员页（startActivityForResult 1010），
 *     处理页在 onActivityResult 中发现已是会员就开始真正处理。</li>
 * </ul>
 */
public class PictureProcessReturnDialog extends CenterPopupView {

    /** 处理页开通会员按钮的页面 id，会员页据此显示处理页专用的标题动画。 */
    private static final String IDENTIFICATION_PROCESS = "1028";

    private final Activity activity;
    private final String path;
    private final int type;
    /**
     * May be null, or recycled by the time onCreate runs; initView checks both before drawing it.
     */
    private final Bitmap fastBlur;
    private final int subType;
    private final int fromPage;

    /**
     * @param activity 处理页，离开时被 finish，也是会员页结果的接收者
     * @param path     正在处理的照片
     * @param type     功能类型
     * @param fastBlur 处理页做好的模糊照片，可为 null
     * @param subType  子类型（变老变年轻的档位）
     * @param fromPage 入口页（0 首页，1 我的，3 编辑页，其他抽奖）
     */
    public PictureProcessReturnDialog(Activity activity, String path, int type, Bitmap fastBlur, int subType, int fromPage) {
        super(activity);
        this.activity = activity;
        this.path = path;
        this.type = type;
        this.fastBlur = fastBlur;
        this.subType = subType;
        this.fromPage = fromPage;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_picture_process_return;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    private void initView() {
        ImageView pictureImg = findViewById(R.id.picture_process_return_img);
        // A recycled bitmap can no longer be drawn, so this falls back to loading path. With
        // neither usable, the image keeps whatever the layout gives it.
        if (fastBlur != null && !fastBlur.isRecycled()) {
            pictureImg.setImageBitmap(fastBlur);
        } else if (!TextUtils.isEmpty(path) && !activity.isFinishing() && !activity.isDestroyed()) {
            Glide.with(activity).load(path).into(pictureImg);
        }
    }

    private void initListener() {
        // One listener serves both the close icon and the wait button, so the two always behave
        // the same and the processing screen stays open.
        View.OnClickListener wait = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        };
        findViewById(R.id.picture_process_return_close).setOnClickListener(wait);
        findViewById(R.id.picture_process_return_wait).setOnClickListener(wait);

        findViewById(R.id.picture_process_return_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
                // The popup's dismiss starts before its host activity is finished.
                activity.finish();
            }
        });

        TextView vipTv = findViewById(R.id.picture_process_return_vip);
        vipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
                // The result event with 0 is sent before the paywall opens. The processing screen
                // is not finished, because it is the one that receives the paywall's result.
                HuoShanEvent.sendEvent_PROCESSING_PHOTO_RESULT(activity, type, 0);
                SubscriptionActivity.getClassIntent(activity, IDENTIFICATION_PROCESS, type, subType, fromPage);
            }
        });
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }

    public int getFromPage() {
        return fromPage;
    }
}
