/*
 * Centered dialog showing a customer-service QR code. onCreate starts getQRCode, which asks
 * BusinessUtils for a QRCodeBean, stores its URL in the static imgUrl and loads it into the image
 * with Glide; on error it only logs. A long press on the QR area sends an event and saves the
 * image through DownLoadSaveImg once imgUrl is non-empty, otherwise a toast asks the user to wait.
 * The close icon logs and dismisses.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.model.bean.QRCodeBean;
import com.example.zqyears_java.network.BusinessUtils;
import com.example.zqyears_java.network.OnRequestListener;
import com.example.zqyears_java.utils.DownLoadSaveImg;
import com.example.zqyears_java.utils.Loger;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
====联系客服二维码界面
 */
public class ContactCustomerServiceDialog extends CenterPopupView {
    /**
     * Static, so a URL fetched for one dialog stays visible to later ones; the empty string means
     * nothing has been fetched yet.
     */
    private static String imgUrl = "";
    private ImageView qrCode;
    Activity activity;

    public ContactCustomerServiceDialog(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        qrCode = findViewById(R.id.qr_code);
        getQRCode(getContext(), qrCode);
        findViewById(R.id.iv_dialog_close).setOnClickListener(view -> {
            Tracker.onClick(view);
            dismiss();
        });
        findViewById(R.id.qr_layout).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if ("".equals(imgUrl)) {
                    ToastUtils.show("正在加载二维码，请稍等！");
                } else {
                    HuoShanEvent.sendWECHAT_SAVE(activity);
                    DownLoadSaveImg.downloadImg((Activity) getContext(), imgUrl);

                }
                // Returning false leaves the long press unconsumed, so the view's other handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Static and usable without a dialog; each success overwrites imgUrl before loading the image.
     */
    public static void getQRCode(final Context mContext, final ImageView img) {
        BusinessUtils.getQRCode(mContext, new OnRequestListener<QRCodeBean>() {
            @Override
            public void onSuccess(QRCodeBean data) {
                imgUrl = data.result.qrCode;
                Glide.with(mContext).load(imgUrl).into(img);
            }

            @Override
            public void onError(Throwable throwable) {
                Loger.e("TAG", "getQRCode error == " + throwable.getMessage());
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_contact_customer_service;
    }

}
