/*
 * Builds and shows a PaymentNewDialog through an XPopup builder that destroys it on dismiss and
 * turns off dragging. A null, finishing or destroyed activity gets nothing and a null return. When
 * a listener is given, the popup is the private subclass, which first runs PaymentNewDialog's own
 * dismiss handling and then calls the listener. Otherwise it is a plain PaymentNewDialog.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Shows the bottom payment popup {@link PaymentNewDialog} for a processed picture.
 */
public class PaymentNewShowDialog {

    /**
     * Only the static show method is meant to be used, so no instance is created.
     */
    private PaymentNewShowDialog() {
    }

    /**
     * Told when the payment popup closes, whether after a purchase or by its close button.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * @param activity   the page showing the picture; nothing is shown when it is null or finishing
     * @param path       original picture
     * @param resultPath processed picture
     * @param type       function type of the picture, reported as the page of the payment events
     *                   together with fromPage
     * @param fromPage   page the picture came from (0 home, 1 mine, 3 edit, other lottery)
     * @param listener   optional, may be null
     * @return the popup shown, or null when nothing was shown
     */
    public static BasePopupView show(Activity activity, String path, String resultPath, int type, int fromPage,
                                     OnDismissListener listener) {
        // Null is checked first, so the finishing and destroyed checks never run on a null
        // activity.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        // Without a listener the popup is a plain PaymentNewDialog.
        PaymentNewDialog dialog = listener == null
                ? new PaymentNewDialog(activity, path, resultPath, type, fromPage)
                : new ListenedPaymentNewDialog(activity, path, resultPath, type, fromPage, listener);
        // Dragging is turned off, so the bottom popup cannot be swiped away; it is destroyed on
        // dismiss, so every call builds a new one.
        return new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(dialog)
                .show();
    }

    /** PaymentNewDialog that also tells a listener when it closes. */
    private static class ListenedPaymentNewDialog extends PaymentNewDialog {
        private final OnDismissListener listener;

        ListenedPaymentNewDialog(Activity activity, String path, String resultPath, int type, int fromPage,
                                 OnDismissListener listener) {
            super(activity, path, resultPath, type, fromPage);
            this.listener = listener;
        }

        @Override
        protected void onDismiss() {
            // The base dismiss handling runs first, so the listener sees the popup already closed.
            super.onDismiss();
            listener.onDismiss();
        }
    }
}
