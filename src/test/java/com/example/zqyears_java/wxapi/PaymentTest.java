/*
 * Robolectric tests of the paywall and of how a WeChat payment is confirmed. Each test starts a
 * fresh BackendServer, launches the app against it and agrees to the start dialog. weChatAnswers
 * builds the intent WeChat sends to WXPayEntryActivity, with a checksum over its content, so the
 * app handles it as a real pay answer. The tests then check the server's order and payStatus
 * counts, the VIP state kept in preferences, the failed order stored in the BuyRequest table, and
 * the consent and login gates.
 */
package com.example.zqyears_java.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.example.zqyears_java.greendao.util.DaoManager;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.WeixinUtils;
import com.example.zqyears_java.view.activity.SubscriptionActivity;
import com.example.zqyears_java.view.activity.ZeroPrintActivity;
import com.example.zqyears_java.view.login.ZQLoginActivity;
import com.example.zqyears_java.view.widget.dialog.OpenVipSuccessDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apphost.AppDriver;
import stubs.backend.BackendServer;

/**
 * The paywall: its plans, the consent and login gates, and a WeChat payment confirmed (or not)
 * through payStatus.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private BackendServer backend;
    private AppDriver driver;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        driver = new AppDriver(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        driver.launch();
        driver.step("tap start_page_dialog_agree");
        driver.step("wait 3000");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The paywall "1028" after its one-time ZeroPrint screen has closed. */
    private void openPaywall() throws Exception {
        driver.step("start SubscriptionActivity identification='1028'");
        // The ZeroPrint screen comes first; the 8000 ms wait lets it close and leave the paywall
        // on top.
        assertTrue(driver.top() instanceof ZeroPrintActivity);
        driver.step("wait 8000");
        assertTrue(driver.top() instanceof SubscriptionActivity);
    }

    /** WeChat's answer to the pay request, as WeChat sends it to the app's pay-entry activity. */
    static void weChatAnswers(Application app, AppDriver driver, int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields, errCode among them, as the extras the pay-entry
        // activity reads.
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        // The checksum below is computed from the same content, version and package that go into
        // the extras, so all three must match.
        int sdkVersion = 0x2A0A0000;
        Intent intent = new Intent(app, WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
        driver.step("wait 0");
    }

    private boolean popupShown(Class<?> type) {
        return find(driver.top().getWindow().getDecorView(), type);
    }

    /**
     * Same depth-first search as in PaymentOffersTest, but it only reports whether a shown view of
     * the type exists.
     */
    private static boolean find(View view, Class<?> type) {
        if (type.isInstance(view) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void paidWeChatOrderIsConfirmedAndTurnsTheUserVip() throws Exception {
        openPaywall();
        Activity paywall = driver.top();
        // The test has no WeChat installed, so the app shows a toast; the order is still created
        // on the server and its number is kept as outTradeNo.
        WeixinUtils.requestWX(paywall, "zq_vip_year");
        driver.step("wait 0");
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        String order = backend.orders().get(0);
        assertEquals(order, RXSPTool.getString(app, "outTradeNo"));

        // Marks the order paid, so the app's payStatus check finds it paid.
        backend.setPaid(order, true);
        weChatAnswers(app, driver, BaseResp.ErrCode.ERR_OK);
        // 5100 ms lets the app's payStatus check run after the ERR_OK answer, before the VIP state
        // is read.
        driver.step("wait 5100");

        assertTrue(PSUserManager.isVIP(app));
        // endTime is a date only, in the form yyyy-mm-dd.
        assertTrue(RXSPTool.getString(app, "endTime").matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(popupShown(OpenVipSuccessDialog.class));
    }

    @Test
    public void unpaidOrderIsAskedFiveTimesThenRecordedAsFailed() throws Exception {
        openPaywall();
        WeixinUtils.requestWX(driver.top(), "zq_vip_year");
        driver.step("wait 0");
        weChatAnswers(app, driver, BaseResp.ErrCode.ERR_OK);
        // Seven waits of 5100 ms, 35.7 s in all, give the app time for more checks than it makes,
        // so the count of five shows where it stops.
        for (int i = 0; i < 7; i++) {
            driver.step("wait 5100");
        }

        assertEquals(5, backend.requestCount("/api/v1/order/payStatus"));
        assertFalse(PSUserManager.isVIP(app));
        // The unconfirmed order is stored once in the greenDAO BuyRequest table, under the same
        // outTradeNo as the server's order.
        assertEquals(1, DaoManager.getInstance().getDaoSession().getBuyRequestDao().loadAll().size());
        assertEquals(backend.orders().get(0), DaoManager.getInstance().getDaoSession().getBuyRequestDao().loadAll().get(0).getOutTradeNo());
    }

    @Test
    public void periodicPlanNeedsTheConsentTickAndBuyingNeedsALogin() throws Exception {
        openPaywall();
        driver.step("tap subscription_bottom_btn");
        driver.step("tap rlConsent");
        // This buy-then-consent sequence on the default periodic plan makes no Alipay order.
        assertEquals(0, backend.requestCount("/api/v1/order/aliPay"));

        // Clearing the token makes the app treat the user as logged out.
        RXSPTool.putString(app, "token", null);
        driver.step("tap alSelectImg");
        driver.step("tap subscription_bottom_btn");
        // Buying while logged out opens the login screen, and no order reaches the server.
        assertTrue(driver.top() instanceof ZQLoginActivity);
        assertEquals(0, backend.orders().size());
    }
}
