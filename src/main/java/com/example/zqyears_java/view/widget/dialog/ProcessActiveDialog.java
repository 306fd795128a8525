/*
 * Shows a centred popup with one action. Tapping the active area sends the AD_START custom event
 * for type, marks that type active through AdManager, dismisses the popup and then calls the
 * optional listener. The close button only dismisses.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.CustomEvent;
import com.example.zqyears_java.manager.AdManager;
import com.lxj.xpopup.core.CenterPopupView;

import pl.droidsonroids.gif.GifImageView;

public class ProcessActiveDialog extends CenterPopupView implements View.OnClickListener {
    private static final String TAG = "ProcessActiveDialog";
    private GifImageView gifView;
    private Activity activity;
    /**
     * The same value goes to both CustomEvent.sendEvent and AdManager.setProcessActive.
     */
    private int type;
    /**
     * Optional; when it is null the tap still records the event and state but calls no callback.
     */
    private DialogListener dialogListener;

    public ProcessActiveDialog(@NonNull Activity activity, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_process_active;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        gifView = findViewById(R.id.gifViewActive);
        findViewById(R.id.rlActiveProcess).setOnClickListener(this);
        findViewById(R.id.ivCloseProcess).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getId() == R.id.rlActiveProcess){
            //发送广告开始事件
            CustomEvent.sendEvent(type,CustomEvent.EventType.AD_START);
            AdManager.setProcessActive(activity,type,true);
            // The popup is dismissed before onSuccess runs, so the listener acts after the
            // dismissal has begun.
            dismiss();
            if (dialogListener != null) {
                dialogListener.onSuccess();
            }
        }else if (v.getId() == R.id.ivCloseProcess){
            dismiss();
        }
    }

    public interface DialogListener{
        void onSuccess();
    }

    public void setDialogListener(DialogListener listener){
        dialogListener = listener;
    }

}
