/*
 * Horizontal bubble popup attached to an anchor view, with a white background and content inflated
 * from view_delete_tips.
 */
package com.example.zqyears_java.view.widget;

import android.content.Context;
import android.graphics.Color;

import com.example.zqyears_java.R;
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView;

public class DeleteTipsView extends BubbleHorizontalAttachPopupView {
    public DeleteTipsView(Context context) {
        super(context);
        this.setBubbleBgColor(Color.WHITE);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_delete_tips;
    }
}
