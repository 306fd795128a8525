// Stand-in for the XPopup library: only what this app calls.
package com.lxj.xpopup.core;

import android.content.Context;

/** Content centred on the dim layer (the default of BasePopupView). */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
