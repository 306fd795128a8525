/*
 * Full-screen popup shell whose only behaviour is passing clicks delivered to it on to the Tracker
 * click logger; it supplies no layout of its own.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.content.Context;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class AdNativeDialog extends FullScreenPopupView implements View.OnClickListener{
    public AdNativeDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
    }
}
