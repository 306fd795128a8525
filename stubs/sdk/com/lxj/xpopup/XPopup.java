// Stand-in for the XPopup library: only what this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    private static int shadowBgColor = 0x7F000000;

    private XPopup() {
    }

    /** Colour of the dim layer behind every popup shown from now on. */
    public static void setShadowBgColor(int color) {
        shadowBgColor = color;
    }

    public static int getShadowBgColor() {
        return shadowBgColor;
    }

    /** Collects the options and hands them to the popup in asCustom. */
    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;
        private boolean destroyOnDismiss = false;
        private int maxWidth;
        private int maxHeight;
        private int popupWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            destroyOnDismiss = value;
            return this;
        }

        /** Dragging is not simulated. */
        public Builder enableDrag(boolean value) {
            return this;
        }

        public Builder maxWidth(int value) {
            maxWidth = value;
            return this;
        }

        public Builder maxHeight(int value) {
            maxHeight = value;
            return this;
        }

        public Builder popupWidth(int value) {
            popupWidth = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyOptions(dismissOnTouchOutside, dismissOnBackPressed, destroyOnDismiss,
                    maxWidth, maxHeight, popupWidth);
            return popupView;
        }
    }
}
