// Stand-in for the XPopup library: only what this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

/**
 * A bubble meant to sit beside an anchor view. Shown like the other popups (content centred on
 * the dim layer, no anchor or arrow); the bubble colour becomes the content's background colour.
 */
public class BubbleHorizontalAttachPopupView extends BasePopupView {

    private Integer bubbleBgColor;

    public BubbleHorizontalAttachPopupView(Context context) {
        super(context);
    }

    public BubbleHorizontalAttachPopupView setBubbleBgColor(int color) {
        bubbleBgColor = color;
        applyBubbleBgColor();
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        applyBubbleBgColor();
    }

    /** The content is this view's only child once show() has inflated it. */
    private void applyBubbleBgColor() {
        if (bubbleBgColor != null && getChildCount() > 0) {
            View content = getChildAt(0);
            content.setBackgroundColor(bubbleBgColor);
        }
    }
}
