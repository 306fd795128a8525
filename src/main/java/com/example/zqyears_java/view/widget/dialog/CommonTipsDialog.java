/*
 * Centered tip dialog that shows the text given to its constructor and closes when its confirm
 * button is pressed; each click is first logged to Tracker.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CommonTipsDialog extends CenterPopupView implements View.OnClickListener {

    /**
     * Held until onCreate, because the views do not exist yet when the constructor runs.
     */
    private String text;

    public CommonTipsDialog(Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvText = findViewById(R.id.tvText);
        tvText.setText(text);
        findViewById(R.id.btConfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();
        // Only the confirm button is registered on this listener, so any other id falls through
        // with no effect.
        if (id == R.id.btConfirm) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_tips;
    }

}
