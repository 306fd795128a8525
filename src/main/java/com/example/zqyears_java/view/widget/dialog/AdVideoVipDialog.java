/*
 * Centered popup shell whose only behaviour is passing clicks delivered to it on to the Tracker
 * click logger; it supplies no layout.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.content.Context;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.lxj.xpopup.core.CenterPopupView;

public class AdVideoVipDialog extends CenterPopupView implements View.OnClickListener{
    public AdVideoVipDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
    }
}
