// Stand-in for the XPopup library: only what this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** Content aligned to the bottom of the dim layer. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        // Only sets where the content sits; XPopup's BottomPopupView also slides the content up
        // and by default lets the user drag it down to dismiss, which this stub does not.
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
