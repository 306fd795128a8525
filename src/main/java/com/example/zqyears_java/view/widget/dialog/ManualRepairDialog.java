/*
 * Full-screen promotional image with a close button that serves two entry points chosen by isFrom.
 * When isFrom is 1 it shows the manual repair image; tapping it logs photo_manual_guide with
 * result 1 and opens ZQAiRepairWebActivity. For any other value it shows the WeChat image; tapping
 * it logs H5_Manual_consult and, if the installed WeChat supports it, sends a customer service
 * chat request. onCreate also narrows the image with side margins derived from the screen width.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.view.activity.ZQAiRepairWebActivity;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/*
 * 人工精修 和在线客服
 */
public class ManualRepairDialog extends FullScreenPopupView implements View.OnClickListener {
    private ImageView ivImage;

    public Context context;
    /**
     * Only the value 1 is tested anywhere in this class; every other value takes the WeChat path.
     */
    public int isFrom;

    public ManualRepairDialog(Context context, int isFromActivity) {
        super(context);
        this.context = context;
        isFrom = isFromActivity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_manual_repair;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivImage = findViewById(R.id.ivImage);
        ivImage.setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
        // Each side margin is 15% of Constant.SCREEN_WIDTH, truncated to int. With a width of 1080
        // px that gives 162 px on each side, leaving the image at most 756 px wide. The cast
        // assumes the parent gives the image MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) ivImage.getLayoutParams());
        layoutParams.leftMargin = (int) (Constant.SCREEN_WIDTH * 0.15F);
        layoutParams.rightMargin = (int) (Constant.SCREEN_WIDTH * 0.15F);
        ivImage.setLayoutParams(layoutParams);

        if (isFrom == 1) {
            Glide.with(context).load(R.mipmap.dialog_manual_repair).into(ivImage);
        } else {
            Glide.with(context).load(R.mipmap.dialog_manual_repair_wechat).into(ivImage);
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // The close event with result 0 is logged only for the manual repair entry; the WeChat
        // entry closes silently.
        if (v.getId() == R.id.ivClose) {
            if (isFrom == 1) {
                Bundle bundle = HuoShanEvent.getDefaultParams(context);
                bundle.putString("result", "0");
                HuoShanEvent.sendEvent("photo_manual_guide", bundle);
            }
            dismiss();
        } else if (v.getId() == R.id.ivImage) {
            if (isFrom == 1) {
                Bundle bundle = HuoShanEvent.getDefaultParams(context);
                bundle.putString("result", "1");
                HuoShanEvent.sendEvent("photo_manual_guide", bundle);
                ZQAiRepairWebActivity.getClassIntent(getContext(),
                        "http://repair.example/manual/#/",
                        "人工精修", 4);
            } else {
                Bundle bundle = HuoShanEvent.getDefaultParams(context);
                bundle.putString("page", "1");
                HuoShanEvent.sendEvent("H5_Manual_consult", bundle);
                // On an older WeChat the tap logs the event but sends nothing and leaves the
                // dialog open.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                //判断当前微信的版本是否支持打开微信客服
                if (api.getWXAppSupportAPI() >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    //企业ID
                    req.corpId = "YOUR_CORP_ID";
                    //客服URL
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    api.sendReq(req);
                }
            }
        }
    }
}
