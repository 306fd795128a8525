/*
 * Receives the WeChat payment callback intent and turns any payment response into a WXPayEvents
 * code posted on the default EventBus. Requests are ignored.
 */
package com.example.zqyears_java.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.zqyears_java.apps.InitUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调页：微信支付结束后由微信启动，把结果转成 WXPayEvents 发出后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InitUtil.wxBuyApi.handleIntent(getIntent(), this);
        // Finished right after the intent is handed over, so the activity shows nothing of its
        // own.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the latest callback.
        setIntent(intent);
        InitUtil.wxBuyApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // ERR_OK maps to SUCCESS and a user cancel maps to CANCEL. Every other error code
            // becomes FAIL.
            int code = resp.errCode == BaseResp.ErrCode.ERR_OK ? WXPayEvents.SUCCESS
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? WXPayEvents.CANCEL : WXPayEvents.FAIL;
            EventBus.getDefault().post(new WXPayEvents(code));
        }
    }
}
