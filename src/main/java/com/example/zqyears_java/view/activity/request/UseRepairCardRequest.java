/*
 * Uses one repair card by posting the device info map built for getMinusInViteRepairCount to the
 * server. When PSEquipmentInfoManager returns null, nothing is sent and the listener is never
 * called. A reply stores result.repairNum under the preference repairNum before the listener gets
 * the bean; an error is only logged.
 */
package com.example.zqyears_java.view.activity.request;

import android.content.Context;

import com.example.zqyears_java.manager.PSEquipmentInfoManager;
import com.example.zqyears_java.model.bean.LoginBean;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.GetEquipmentInfoBean;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;

public class UseRepairCardRequest {
    public interface OnSuccessListener {
        void onSuccess(LoginBean bean);
    }
    //修复卡
    public static void useRepairCard(Context context,OnSuccessListener onSuccessListener) {
        GetEquipmentInfoBean getEquipmentInfoBean = PSEquipmentInfoManager.getEquipmentInfo(context, "getMinusInViteRepairCount");
        if (getEquipmentInfoBean==null)return;
        String s = GsonUtils.toJson(getEquipmentInfoBean.getHashMap());
        NetUtil.getHomeApi()
                .getMinusInViteRepairCount(NetUtil.getJsonRequestBody(s))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    // The reply's result is read without a null check, and the listener is called
                    // without one, so callers must pass a non-null listener.
                    RXSPTool.putInt(context,"repairNum", bean.result.repairNum);
                    onSuccessListener.onSuccess(bean);

                },e->{
                    Loger.e("TAG",e.getMessage());
                });
    }

}
