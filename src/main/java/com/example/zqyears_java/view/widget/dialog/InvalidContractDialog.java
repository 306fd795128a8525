/*
 * Shows a caller-supplied title and content in a centered popup with one confirm button that
 * dismisses it. Creating the popup stores a true boolean under "showInvalidContractDialog" through
 * RXSPTool. The content is then reformatted to mark the substring "未履行" with a color.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.StringDesignUtil;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 合约失效的弹窗
 */
public class InvalidContractDialog extends CenterPopupView {
    Activity activity;
    private String titleStr, contentStr;

    public InvalidContractDialog(Activity context, String titleStr, String contentStr) {
        super(context);
        this.activity = context;
        this.titleStr = titleStr;
        this.contentStr = contentStr;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_invalid_contract;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The flag is written when the popup's content is built, before the user presses anything.
        RXSPTool.putBoolean(activity, "showInvalidContractDialog", true);
        findViewById(R.id.confirmBtn).setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });

        TextView titleTv = findViewById(R.id.titleTv);
        TextView contentTv = findViewById(R.id.contentTv);
        titleTv.setText(titleStr);
        contentTv.setText(contentStr);
        // Replaces the plain text set above with the result of StringDesignUtil.getSpanned.
        // Reading it back through getText turns a null contentStr into an empty string. For
        // content "合约未履行", the substring "未履行" and color "#F8614A" are passed along with the full
        // text.
        contentTv.setText(StringDesignUtil.getSpanned(contentTv.getText().toString(), "未履行", "#F8614A"));
    }
}
