/*
 * Shows a centered exit-confirmation dialog with cancel, confirm and close controls and a native
 * feed ad above them. onCreateDialog builds the window and calls initView, which wires the buttons
 * to onClick and starts the ad request. A loaded express ad is rendered and, on success, placed in
 * flContent, and the background changes to a taller image. Cancel and confirm go to the
 * OnTrueClickLinstener given to setOnTrueClickListener, while close only dismisses; the ad is
 * released when the view is destroyed.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bytedance.applog.tracker.Tracker;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.HuoShanEvent;

import java.util.List;

public class SureOutDialog extends DialogFragment implements View.OnClickListener {
    private OnTrueClickLinstener onTrueClickLinstener;

    private TextView tvCancel, tvConfirm;
    private ImageView ivClose;
    private FrameLayout flContent;
    private LinearLayout llBackground;
    /**
     * Holds the first ad returned by loadFeedAd, kept so onDestroyView can release it.
     */
    private TTFeedAd mTTFeedAd;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(),R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sure_out_dialog);
        // Tapping outside does not close the dialog, so it closes only through its controls or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        Window mWindow = dialog.getWindow();
        mWindow.setBackgroundDrawable(new ColorDrawable(0));//使圆角部分透明
        mWindow.setWindowAnimations(R.style.AnimBottom);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Width is three quarters of the screen width, the same width requested for the ad image
        // in loadTTFeedAd.
        attributes.width = requireActivity().getWindowManager().getDefaultDisplay().getWidth()*3/4;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(attributes);

        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvConfirm = dialog.findViewById(R.id.tv_confirm);
        ivClose = dialog.findViewById(R.id.iv_close);
        llBackground = dialog.findViewById(R.id.ll_background);
        flContent = dialog.findViewById(R.id.fl_content);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivClose.setOnClickListener(this);


        loadTTFeedAd();
    }


    private void loadTTFeedAd() {
        // Logs the request, then asks for a single muted ad whose image width matches the dialog
        // width.
        HuoShanEvent.sendEvent_ADVERT(getContext(), "Back_Flow_Request");

        //step1:创建TTAdNative对象，用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(requireActivity());
        //step2:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("102432845") //广告位id
                .setImageAcceptedSize(requireActivity().getWindowManager().getDefaultDisplay().getWidth()*3/4, 0)
                .setAdCount(1) //请求广告数量

                .setOrientation(2)//期望视频的播放方向
                .setMediationAdSlot(new MediationAdSlot
                        .Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .build())
                .build();

        // Old ad views are cleared before the request, so only the newest ad can appear.
        flContent.removeAllViews();
        //step3:请求广告，请求到的广告（ad）将通过回调返回
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            //请求失败
            @Override
            public void onError(int code, String message) {
            }

            //请求成功
            @Override
            public void onFeedAdLoad(List<TTFeedAd> ad) {
                // An empty list, like an error, leaves the container empty and the default
                // background in place.
                if (ad.size() <= 0) {
                    //没有返回广告
                    return;
                }
                mTTFeedAd = ad.get(0);
                showFeedAd();
            }
        });
    }

    private void showFeedAd() {
        if (mTTFeedAd == null) {
            return;
        }
        // Only express-rendered ads are shown; any other ad is not displayed.
        if (mTTFeedAd.getMediationManager().isExpress()) {
            showExpressView(mTTFeedAd);
        }
    }

    private void showExpressView(TTFeedAd ad) {
        ad.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {

                // Choosing a dislike reason removes the ad, hides its container and restores the
                // smaller background.
                ad.setDislikeCallback(requireActivity(), new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int i, String s, boolean b) {
                        //用户选择某一个后，表示dislike这个广告，不希望再看到该广告，移除当前的广告container
                        flContent.removeAllViews();
                        flContent.setVisibility(View.GONE);
                        llBackground.setBackgroundResource(R.mipmap.bg_main_out_app);
                        HuoShanEvent.sendEvent_ADVERT(getContext(), "Back_Flow_Closed");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                View mBannerView = ad.getAdView();
                // The ad view may still be attached to an earlier parent. It must be detached
                // first, because a View can have only one parent and addView would throw.
                if (mBannerView.getParent() != null)
                    ((ViewGroup)mBannerView.getParent()).removeView(mBannerView);

                // The taller background is used only while an ad is displayed.
                llBackground.setBackgroundResource(R.mipmap.bg_main_max_out_app);

                flContent.addView(mBannerView);
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
            }

            @Override
            public void onAdShow() {
                HuoShanEvent.sendEvent_ADVERT(getContext(), "Back_Flow_DidShow");
            }

            @Override
            public void onAdClick() {
                HuoShanEvent.sendEvent_ADVERT(getContext(), "Back_Flow_Clicked");
            }
        });

        // render() reports its outcome through the listener set above; the view is added only in
        // onRenderSuccess.
        ad.render();

    }

    /**
     * Must be called before cancel or confirm is tapped, because onClick calls the listener
     * without a null check.
     */
    public void setOnTrueClickListener(OnTrueClickLinstener onTrueClickListener) {
        this.onTrueClickLinstener = onTrueClickListener;
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Close only dismisses. Cancel and confirm log the ad as closed and pass control to the
        // listener without dismissing the dialog here.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_cancel:
                HuoShanEvent.sendEvent_ADVERT(getContext(), "Back_Flow_Closed");
                onTrueClickLinstener.cancelClick();
                break;
            case R.id.tv_confirm:
                HuoShanEvent.sendEvent_ADVERT(getContext(), "Back_Flow_Closed");
                onTrueClickLinstener.confirmClick();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The feed ad is released with the dialog.
        if (mTTFeedAd != null) {
            mTTFeedAd.destroy();
        }
    }

    public interface OnTrueClickLinstener {
        void cancelClick();

        void confirmClick();
    }

}
