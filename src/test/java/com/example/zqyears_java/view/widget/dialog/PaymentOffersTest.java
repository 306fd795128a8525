/*
 * Robolectric tests that run the app through AppDriver against a local BackendServer, open
 * retention popups and the payment sheet, read their texts, click their buttons, and count the
 * requests to the Alipay and WeChat order endpoints and the orders the server recorded. Each test
 * gets a fresh server and a launched app whose start dialog has already been agreed, and tearDown
 * stops that server. The popup, text and tap helpers look up a shown popup in the top activity's
 * view tree and then read or click a view inside it by id. Constant's static lists and RXSPTool
 * preferences are shared app state, so tests that change them set them back before they end.
 */
package com.example.zqyears_java.view.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.manager.RequestManager;
import com.example.zqyears_java.model.bean.DetainmentBean;
import com.example.zqyears_java.model.bean.SubscriptionStyleBuyBean;
import com.example.zqyears_java.model.bean.UpdatePaymentBean;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.view.activity.SubscriptionActivity;
import com.example.zqyears_java.view.activity.adapter.NewPaymentAdapter;
import com.example.zqyears_java.view.activity.adapter.NewPaymentAdapter2;
import com.example.zqyears_java.view.activity.adapter.NewPaymentBannerAdapter;
import com.example.zqyears_java.view.home.activity.ZQPictureProcessActivity;
import com.example.zqyears_java.wxapi.PaymentTestAccess;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import apphost.AppDriver;
import stubs.backend.BackendServer;

/**
 * The retention offers and the payment sheet: each shows its offer and its buy button orders
 * through the same payment path as the paywall.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentOffersTest {
    /**
     * Order endpoint paths that backend.requestCount takes, so each test can count orders made
     * through Alipay and through WeChat separately.
     */
    private static final String ALIPAY = "/api/v1/order/aliPay";
    private static final String WECHAT = "/api/v1/order/wechatPay";
    /**
     * Supplies real image files for PaymentNewShowDialog.show, which is given file paths; JUnit
     * deletes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer backend;
    private AppDriver driver;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; baseUrl carries that port, so the driver
        // points the app at this test's own server.
        backend = BackendServer.start(0);
        driver = new AppDriver(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        driver.launch();
        // The start page dialog must be agreed before the app goes on; the wait gives the start-up
        // requests time to fill the data later tests read, such as Constant.meList and the
        // "detainment" preference.
        driver.step("tap start_page_dialog_agree");
        driver.step("wait 3000");
    }

    @After
    public void tearDown() {
        // Stopping the server frees its port, because every test starts a new one.
        backend.stop();
    }

    /** The popup of that type shown over the top activity, or null. */
    private <T> T popup(Class<T> type) {
        return find(driver.top().getWindow().getDecorView(), type);
    }

    /**
     * Searches depth-first in child order and returns the first view of the type that isShown, so
     * hidden or detached popups are skipped; a leaf ends the loop at once because it is not a
     * ViewGroup, and null means no match anywhere.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Throws NullPointerException when the popup is not shown, because popup returns null, and
     * ClassCastException when the id is not a TextView.
     */
    private String text(Class<? extends View> popup, int id) {
        return ((TextView) popup(popup).findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view synchronously, then steps the driver so the click's follow-up work can run
     * before the caller checks the backend or the preferences.
     */
    private void tap(Class<? extends View> popup, int id) throws Exception {
        popup(popup).findViewById(id).performClick();
        driver.step("wait 0");
    }

    private void openPaywall(String identification) throws Exception {
        // The identification extra selects the paywall; the 8000 ms wait covers the ZeroPrint
        // screen that shows first, as PaymentTest.openPaywall shows.
        driver.step("start SubscriptionActivity identification='" + identification + "'");
        driver.step("wait 8000");
        assertTrue(driver.top() instanceof SubscriptionActivity);
    }

    @Test
    public void leavingOrCancellingOnThePaywallOffersARetentionPlan() throws Exception {
        openPaywall("1028");
        // The back arrow shows SubscriptionDialog2; its leave button then shows FifthRetainDialog
        // with the monthly offer, whose buy button makes one Alipay order.
        driver.step("tap return_img");
        assertNotNull(popup(SubscriptionDialog2.class));
        driver.step("tap leaveTv");
        assertEquals("月会员限时优惠", text(FifthRetainDialog.class, R.id.tv_title));
        assertEquals("¥28/月", text(FifthRetainDialog.class, R.id.tv_fifth_retain_price));
        tap(FifthRetainDialog.class, R.id.tv_buy_now);
        assertEquals(1, backend.requestCount(ALIPAY));
        assertEquals(1, backend.orders().size());

        // Cancelling in WeChat offers the lifetime plan and turns the paywall to one-off plans.
        PaymentTestAccess.weChatAnswers(app, driver, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("¥168/永久", text(NotificationDialog.class, R.id.tv_price));
        assertEquals("折合终身¥0.05/天", text(NotificationDialog.class, R.id.tv_subtitle));
        // The paywall's plan list is swapped to NewPaymentAdapter2, the one-off plans.
        assertTrue(((RecyclerView) driver.top().findViewById(R.id.mRecyclerView)).getAdapter() instanceof NewPaymentAdapter2);
        tap(NotificationDialog.class, R.id.tv_button);
        assertEquals(1, backend.requestCount(WECHAT));
        // Orders accumulate over the test: this second one is the lifetime plan paid through
        // WeChat.
        assertEquals(2, backend.orders().size());
    }

    @Test
    public void subscriptionOffersAreTheTrialThenAfterADeclineTheLifetimePlan() throws Exception {
        openPaywall("1028");
        // A one-element array, because the lambda may only capture an effectively final variable;
        // it records that the close callback ran.
        boolean[] closed = {false};
        ShowSubscriptionDialogUtil.showSubscriptionDialog(driver.top(), "1028", () -> closed[0] = true);
        driver.step("wait 0");
        assertEquals("月会员，到期按28元自动续费，可随时取消", text(SubscriptionTrialDialog.class, R.id.content4Tv));
        tap(SubscriptionTrialDialog.class, R.id.svgaPayBtn);
        assertEquals(1, backend.requestCount(ALIPAY));
        // The productId preference holds the plan that was ordered last.
        assertEquals("zq_vip_month", RXSPTool.getString(app, "productId"));
        tap(SubscriptionTrialDialog.class, R.id.returnTv);
        assertTrue(closed[0]);

        // Once the user declines a subscription the paywall keeps one-off plans, and the offer is
        // the lifetime plan.
        PaymentTestAccess.weChatAnswers(app, driver, BaseResp.ErrCode.ERR_USER_CANCEL);
        // The cancel shows NotificationDialog; closing it first leaves the top activity free for
        // the second offer, which is now SubscriptionDialog and not the trial.
        tap(NotificationDialog.class, R.id.iv_dialog_close);
        ShowSubscriptionDialogUtil.showSubscriptionDialog(driver.top(), "1028", () -> { });
        driver.step("wait 0");
        assertEquals("永久会员 ¥168/永久", text(SubscriptionDialog.class, R.id.priceTitle));
        tap(SubscriptionDialog.class, R.id.wxPayLayout);
        assertEquals(1, backend.requestCount(WECHAT));
        assertEquals("zq_vip_forever", RXSPTool.getString(app, "productId"));
        assertEquals(2, backend.orders().size());
    }

    @Test
    public void homeOffersOrderTheChosenPlanOrOpenThePaywall() throws Exception {
        // No app code fills the future plans: the test fills Constant.futureList from the member
        // plans the app loaded at start, as a caller of MultiplePayFutureDialog would.
        Constant.futureList.clear();
        Constant.futureList.addAll(Constant.meList.result);
        Activity home = driver.top();
        new XPopup.Builder(home)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(new MultiplePayFutureDialog(home, "1030"))
                .show();
        driver.step("wait 0");
        // The adapter has one row per plan copied from Constant.meList.result, which is four with
        // the plans the backend serves at start-up.
        assertEquals(4, ((RecyclerView) popup(MultiplePayFutureDialog.class).findViewById(R.id.payRecycler)).getAdapter().getItemCount());
        tap(MultiplePayFutureDialog.class, R.id.alPayLayout);
        assertEquals(1, backend.requestCount(ALIPAY));
        // With no plan tapped, the Alipay button orders the week plan.
        assertEquals("zq_vip_week", RXSPTool.getString(app, "productId"));
        tap(MultiplePayFutureDialog.class, R.id.dismissImg);
        Constant.futureList.clear();

        // A deadline 600,000 ms, or ten minutes, ahead, without a year; by the time the dialog
        // counts down, slightly under ten minutes remain, so the minutes read "09".
        String deadline = new SimpleDateFormat("MM-dd HH:mm:ss:SSS").format(new Date(System.currentTimeMillis() + 600_000L));
        new XPopup.Builder(home)
                .dismissOnTouchOutside(false)
                .maxWidth(Constant.SCREEN_WIDTH)
                .popupWidth(Constant.SCREEN_WIDTH)
                .asCustom(new TwentyFourDialog(home, null, deadline, 13, 0, 1L, () -> { }))
                .show();
        driver.step("wait 0");
        assertEquals("09", text(TwentyFourDialog.class, R.id.minutes_tv));
        // The confirm button opens the paywall with identification 1032; the 8000 ms wait covers
        // the screen shown before it.
        tap(TwentyFourDialog.class, R.id.btnConfirm);
        driver.step("wait 8000");
        assertEquals("1032", driver.top().getIntent().getStringExtra("identification"));
        // Choosing Alipay, then the buy button and the consent row, makes the test's second Alipay
        // order.
        driver.step("tap alSelectImg");
        driver.step("tap subscription_bottom_btn");
        driver.step("tap rlConsent");
        assertEquals(2, backend.requestCount(ALIPAY));
        assertEquals(2, backend.orders().size());
    }

    @Test
    public void processingPageOffersTheThreeWeekPlanAndTheRefund() throws Exception {
        // Type 13 with two mipmap resource ids as the source and result images.
        driver.step("start ZQPictureProcessActivity type=13 resSrc=" + R.mipmap.home_banner_icon_path
                + " resDst=" + R.mipmap.home_banner_icon_result_path);
        // The test calls the activity's showAgencyDialog method by reflection, which shows the
        // three-week contract offer directly.
        ReflectionHelpers.callInstanceMethod(driver.top(), "showAgencyDialog");
        driver.step("wait 0");
        // endsWith is used because the price text has more in front of the price.
        assertTrue(text(MemberSignContractDialog.class, R.id.price).endsWith("3周仅需¥9.9"));
        tap(MemberSignContractDialog.class, R.id.tvOk);
        assertEquals(1, backend.orders().size());

        // Closing the contract offer shows MemberDiscountsDialog in its place, and its VIP button
        // places the second order; both orders went through Alipay.
        tap(MemberSignContractDialog.class, R.id.tvReturnClose);
        assertNull(popup(MemberSignContractDialog.class));
        tap(MemberDiscountsDialog.class, R.id.linPlayVIp);
        assertEquals(2, backend.orders().size());
        assertEquals(2, backend.requestCount(ALIPAY));

        // The stand-in knows no signed refund, so the app asks the user to contact support.
        tap(MemberDiscountsDialog.class, R.id.tvRefund);
        assertEquals("联系客服退款", text(RefundSuccessfulDialog.class, R.id.tv_refundsuccessful_title1));
        tap(RefundSuccessfulDialog.class, R.id.tv_refundsuccessful_ok);
        assertNull(popup(RefundSuccessfulDialog.class));
    }

    @Test
    public void paymentSheetShowsTheBannerAndThePlansAndOrdersThePickedOne() throws Exception {
        // The processing page loads the sheet's default plans before the result page shows it.
        RequestManager.getEquityMemberData();
        driver.step("wait 0");
        // Two empty temporary files serve as the before and after images; 13 is the same
        // restoration type as on the processing page.
        PaymentNewShowDialog.show(driver.top(), folder.newFile("a.png").getPath(), folder.newFile("b.png").getPath(), 13, 0, null);
        driver.step("wait 0");
        BannerViewPager<?> banner = popup(PaymentNewDialog.class).findViewById(R.id.paymentDialogViewPager);
        // The test reads the BannerViewPager's first child as its ViewPager2, so it depends on the
        // banner's own layout.
        ViewPager2 pages = (ViewPager2) banner.getChildAt(0);
        assertTrue(pages.getAdapter() instanceof NewPaymentBannerAdapter);
        assertEquals(3, pages.getAdapter().getItemCount());
        // A restoration (type 13) opens on the user's own before-and-after page, locked.
        assertEquals(0, pages.getCurrentItem());
        // findViewById returns the first lockImg in the pager, which is on the current page 0.
        assertTrue(pages.findViewById(R.id.lockImg).isShown());
        RecyclerView plans = popup(PaymentNewDialog.class).findViewById(R.id.paymentRecycler);
        assertTrue(plans.getAdapter() instanceof NewPaymentAdapter);
        assertEquals(2, plans.getAdapter().getItemCount());

        // Clicking the first row's payLayout picks that plan; the buy button then orders it
        // through WeChat as zq_vip_year.
        plans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.payLayout).performClick();
        tap(PaymentNewDialog.class, R.id.paymentBtn);
        // The sheet orders on a thread of its own.
        for (int i = 0; i < 20 && backend.orders().isEmpty(); i++) {
            driver.step("wait 500");
        }
        assertEquals(1, backend.requestCount(WECHAT));
        assertEquals("zq_vip_year", RXSPTool.getString(app, "productId"));
        assertEquals(1, backend.orders().size());
    }

    @Test
    public void offersTakeALifetimePriceAndAPlanListWithoutPlans() throws Exception {
        // A lifetime price has no "/unit".
        RXSPTool.putString(app, "detainment", "{\"N2\":[{\"itemName\":\"永久会员\",\"priceDisplay\":\"¥168\",\"dailyPriceDisplay\":\"¥0.05/天\"}]}");
        new XPopup.Builder(driver.top()).asCustom(new NotificationDialog(driver.top(), productId -> { })).show();
        driver.step("wait 0");
        assertEquals("¥168", text(NotificationDialog.class, R.id.tv_price));

        // The server's product list came without its plans.
        Constant.treatmentList = GsonUtils.fromJson("{\"code\":200}", SubscriptionStyleBuyBean.class);
        PaymentNewShowDialog.show(driver.top(), folder.newFile("a.png").getPath(), folder.newFile("b.png").getPath(), 13, 0, null);
        driver.step("wait 0");
        assertNotNull(popup(PaymentNewDialog.class));
        // treatmentList is static, so it is reset here for the tests that follow.
        Constant.treatmentList = null;
    }

    @Test
    public void parsedPlansAndOffersCanBeSerialized() throws Exception {
        // The member plans and the retention offers as the app loaded them at start.
        ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream());
        assertTrue(Constant.meList.result.size() > 0);
        out.writeObject(Constant.meList);
        // Wraps the stored offers JSON in the same code and result envelope the server uses, so it
        // parses into a DetainmentBean.
        DetainmentBean offers = GsonUtils.fromJson("{\"code\":200,\"result\":" + RXSPTool.getString(app, "detainment") + "}", DetainmentBean.class);
        assertTrue(offers.result.n2.size() > 0);
        out.writeObject(offers);
        // An empty result object still has to serialize.
        out.writeObject(GsonUtils.fromJson("{\"code\":200,\"result\":{}}", UpdatePaymentBean.class));
    }
}
