/*
 * Bottom sheet on the mine page with four actions: refund, feedback, customer service and cancel.
 * The caller passes the refund config it already has. When renewFlag is still null, the first
 * refund tap asks RequestManager for the config, and its callback fills both fields so that a
 * later tap can act on them. With a config, renewFlag 1 posts a signed refund request through
 * NetUtil and opens RefundSuccessfulDialog in style 1 on code 200, or style 2 otherwise; any other
 * flag opens style 2 directly. Feedback and customer service both close this sheet and then open
 * ContactCustomerServiceDialog.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.databinding.DialogMineRefundOpinionBinding;
import com.example.zqyears_java.manager.RequestManager;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.DeviceInfoUtils;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;
import com.example.zqyears_java.utils.SignUtils;
import com.example.zqyears_java.utils.UIUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * "我的"页的帮助与反馈：申请退款、意见反馈、联系客服、取消
 */
public class MineRefundOpinionDialog extends BottomPopupView {

    /**
     * Tag of the Loger line written when the refund request fails.
     */
    private static final String TAG = "MineRefundOpinionDialog";

    private final Activity activity;
    //退款配置, 来自 RequestManager.getRefundConfig, 调用方还没拿到时为 null
    private String accountName;
    /**
     * Compared with 1 by unboxing in refund, which only happens after its null check.
     */
    private Integer renewFlag;

    public MineRefundOpinionDialog(Activity activity, String accountName, Integer renewFlag) {
        super(activity);
        this.activity = activity;
        this.accountName = accountName;
        this.renewFlag = renewFlag;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_mine_refund_opinion;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The inflated layout is the popup's only child, so it is bound from index 0.
        DialogMineRefundOpinionBinding binding = DialogMineRefundOpinionBinding.bind(getChildAt(0));
        //申请退款
        binding.refundTv.setOnClickListener(v -> {
            Tracker.onClick(v);
            refund();
        });
        //意见反馈：反馈交给客服处理
        binding.opinionTv.setOnClickListener(v -> {
            Tracker.onClick(v);
            UIUtils.showToast(activity.getString(R.string.mine_refund_opinion_tip));
            // The sheet is asked to close before the customer service popup is built on the
            // activity, so the new popup does not sit over it.
            dismiss();
            showCustomerService();
        });
        //联系客服
        binding.customerTv.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
            showCustomerService();
        });
        binding.cancelTv.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
    }

    /**
     * 退款配置未到时先请求一次，本次只提示稍后再试；renewFlag 为 1 时直接提交退款申请，否则请用户联系客服退款
     */
    private void refund() {
        // The config callback runs later and only fills the fields. This tap never retries, so the
        // user must tap again after the config has arrived.
        if (renewFlag == null) {
            RequestManager.getRefundConfig(bean -> {
                accountName = bean.result.accountName;
                renewFlag = bean.result.renewFlag;
            });
            UIUtils.showToast(activity.getString(R.string.mine_refund_config_loading));
            return;
        }
        // Both remaining branches leave this sheet, so it is closed before either one starts.
        dismiss();
        if (renewFlag == 1) {
            requestRefund();
        } else {
            // A null or empty accountName only skips the account toast; style 2 still opens.
            if (!TextUtils.isEmpty(accountName)) {
                UIUtils.showToast(String.format(activity.getString(R.string.mine_refund_account), accountName));
            }
            RefundSuccessfulDialog.showStyle2(activity, null);
        }
    }

    //用户退款申请, 参数与签名同处理页的退款
    private void requestRefund() {
        LoadingDialog.getInstance().show(activity);
        HashMap<String, String> map = DeviceInfoUtils.getDeviceInfo();
        // The TreeMap keeps its keys in ascending order, so SignUtils sees appKey, bundleId,
        // timestamp and token in that order. Sign is put afterwards, so it is not part of its own
        // input but is still sent in the body.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("appKey", "picPlatform");
        params.put("bundleId", map.get("bundleId"));
        params.put("timestamp", map.get("timestamp"));
        params.put("token", RXSPTool.getString(activity, "token"));
        params.put("sign", SignUtils.getRequestSign(params));
        NetUtil.getHomeApi().getSignedRefundApply(NetUtil.getJsonRequestBody(GsonUtils.toJson(params)))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    // The loading popup is closed on both the success path and the error path.
                    LoadingDialog.getInstance().dismiss();
                    // 无论结果如何都不再显示签约客服入口
                    RXSPTool.putInt(activity, "signStatus", 0);
                    // A null code counts as a failure, the same as any code other than 200.
                    if (bean.code != null && bean.code == 200) {
                        HuoShanEvent.sendEventRefundProgressShow(activity);
                        RefundSuccessfulDialog.showStyle1(activity, v -> HuoShanEvent.sendEventRefundProgressClick(activity));
                    } else {
                        RefundSuccessfulDialog.showStyle2(activity, null);
                    }
                }, throwable -> {
                    LoadingDialog.getInstance().dismiss();
                    // On a network or parsing error no refund dialog opens and signStatus keeps
                    // its value.
                    Loger.e(TAG, throwable.getMessage());
                    UIUtils.showToast(activity.getString(R.string.network_error));
                });
    }

    //与"我的"页右上角客服入口相同的弹窗
    private void showCustomerService() {
        // Outside taps do not close it, and it is destroyed on dismiss, so every call builds a new
        // one.
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .maxWidth(Constant.SCREEN_WIDTH)
                .maxHeight(Constant.SCREEN_HEIGHT)
                .asCustom(new ContactCustomerServiceDialog(activity)).show();
    }
}
