/*
 * Picks a subscription popup to show from the payment list returned by DetainmentUtils and passes
 * that popup's dismissal on to the caller's DialogListener. It scans the entries in order and acts
 * only on the first one that is a periodic deduction or has purchaseDays of 3650, then stops. A
 * periodic-deduction entry shows SubscriptionTrialDialog only when the stored "isTrial" value is
 * not "1". A 3650-day entry shows SubscriptionDialog. With null or empty data, or no matching
 * entry, nothing is shown and the listener is never called.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;

import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.model.bean.PaymentListBean;
import com.example.zqyears_java.utils.DetainmentUtils;
import com.example.zqyears_java.utils.RXSPTool;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class ShowSubscriptionDialogUtil {

    public static void showSubscriptionDialog(
            Activity activity,
            String identification,
            DialogListener dialogListener
    ){

        List<PaymentListBean.ResultDTO.PaymentListDTO> subscriptionData = DetainmentUtils.getSubscriptionData(activity);
        if (subscriptionData != null&&subscriptionData.size()>0) {
            for (int i = 0; i < subscriptionData.size(); i++) {
                PaymentListBean.ResultDTO.PaymentListDTO data = subscriptionData.get(i);
                // This check comes first, so an entry with both isPeriodicDeduction 1 and 3650
                // days takes the trial path.
                if (data.isPeriodicDeduction == 1) {
                    String isTrial = RXSPTool.getString(activity, "isTrial");
                    if (!isTrial.equals("1")) {
                        new XPopup.Builder(activity)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .maxWidth(Constant.SCREEN_WIDTH)
                                .popupWidth(Constant.SCREEN_WIDTH)
                                .asCustom(new SubscriptionTrialDialog(activity, identification, new SubscriptionDialog.DialogListener() {
                                    @Override
                                    public void onDismiss() {
                                        // The popup's SubscriptionDialog.DialogListener is adapted
                                        // to this class's own DialogListener, so callers depend
                                        // only on the interface below.
                                        dialogListener.onDismiss();
                                    }
                                }))
                                .show();
                    }
                    // The loop stops here even when isTrial is "1" and no popup appeared, so later
                    // 3650-day entries are skipped and the caller's listener is not called.
                    break;
                } else if (data.purchaseDays == 3650) {
                    new XPopup.Builder(activity)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .maxWidth(Constant.SCREEN_WIDTH)
                            .popupWidth(Constant.SCREEN_WIDTH)
                            .asCustom(new SubscriptionDialog(activity, identification, new SubscriptionDialog.DialogListener() {
                                @Override
                                public void onDismiss() {
                                    dialogListener.onDismiss();
                                }
                            }))
                            .show();
                    break;
                }
            }
        }
    }

    public interface DialogListener {
        void onDismiss();
    }
}
