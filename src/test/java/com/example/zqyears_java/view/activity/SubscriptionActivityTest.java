/*
 * Drives the paywall through the app driver's text steps against a backend server started fresh
 * for each test, and checks what it shows and sends. It covers the plan list, the name ticker and
 * the renewal agreement page, the orders placed for a renewing plan and a one-off plan, and how an
 * "isTrial" flag in preferences trims the plans. The last test counts the plan lists' countdown
 * threads. Each test begins with the app launched, the consent dialog accepted and three seconds
 * passed, and the server is stopped after it.
 */
package com.example.zqyears_java.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zqyears_java.R;
import com.example.zqyears_java.model.bean.PaymentListBean;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.view.activity.adapter.AutoPollAdapter;
import com.example.zqyears_java.view.activity.adapter.NewPaymentAdapter;
import com.example.zqyears_java.view.activity.adapter.NewPaymentAdapter2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.Set;

import apphost.AppDriver;
import stubs.backend.BackendServer;

/**
 * The paywall's plans as the backend lists them, the plan rule shown before paying, and the
 * plans left after a trial.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    /**
     * Read by the tests through orders() and requestCount() to see exactly what the paywall sent.
     */
    private BackendServer backend;
    private AppDriver driver;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so order and request counts start at zero in every test.
        backend = BackendServer.start(0);
        driver = new AppDriver(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        driver.launch();
        // The consent tap needs the start page that launch() puts up, so it must come after
        // launch().
        driver.step("tap start_page_dialog_agree");
        driver.step("wait 3000");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The generic return lets callers assign straight to RecyclerView or WebView without a cast.
     * The lookup runs on whichever activity is on top at call time.
     */
    private <T extends View> T view(int id) {
        return driver.top().findViewById(id);
    }

    private String text(int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // top screen lacks it.
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void paywallShowsTheFirstSelectedPlanTheTickerAndTheAgreements() throws Exception {
        // With identification '1028' the one-time plan screen opens first, so the top is
        // ZeroPrintActivity and not the paywall until the wait below.
        driver.step("start SubscriptionActivity identification='1028'");
        assertTrue(driver.top() instanceof ZeroPrintActivity);
        driver.step("wait 8000");
        RecyclerView plans = view(R.id.mRecyclerView);
        assertTrue(plans.getAdapter() instanceof NewPaymentAdapter);
        // Four plans for a user without a trial, against two once "isTrial" is "1".
        assertEquals(4, plans.getAdapter().getItemCount());
        assertEquals("确认并支付", text(R.id.payTitle));
        // The first selected plan is the weekly renewing one, so its renewal rule and agreement
        // show and the pay-method choice stays hidden.
        assertEquals("周会员，到期按12元自动续费，可随时取消", text(R.id.alContentTv));
        assertTrue(view(R.id.alAgreementLayout).isShown());
        assertFalse(view(R.id.aliOrWxLayout).isShown());
        assertTrue(view(R.id.svgaImg).isShown());

        RecyclerView ticker = view(R.id.chatRecycler);
        assertTrue(ticker.getAdapter() instanceof AutoPollAdapter);
        String first = ((TextView) ticker.getChildAt(0).findViewById(R.id.titleTv)).getText().toString();
        // The first ticker row's title must appear as a quoted JSON string in the fake user list.
        // Three seconds later a different first title shows that the list has scrolled.
        assertTrue(GsonUtils.getFakeUser(app).toString().contains("\"" + first + "\""));
        driver.step("wait 3000");
        assertFalse(first.equals(((TextView) ticker.getChildAt(0).findViewById(R.id.titleTv)).getText().toString()));

        driver.step("tap alVipAgreementTv");
        WebView page = view(R.id.web_view);
        // The agreement link opens a web view on that page rather than handing the link elsewhere.
        assertEquals("http://agreements.example/app/automaticRenewalAgreement.html", shadowOf(page).getLastLoadedUrl());

        // The one-time plan screen shows once; other paywalls keep the still title.
        driver.step("start SubscriptionActivity identification='1022'");
        assertTrue(driver.top() instanceof SubscriptionActivity);
        assertTrue(view(R.id.subscriptionBgImg).isShown());
        assertFalse(view(R.id.svgaImg).isShown());
    }

    @Test
    public void periodicPlanShowsItsRuleBeforePayingAndAOneOffPlanPaysAtOnce() throws Exception {
        driver.step("start SubscriptionActivity identification='1028'");
        driver.step("wait 8000");
        driver.step("tap alSelectImg");
        driver.step("tap subscription_bottom_btn");
        // With the agreement box ticked, buying a renewing plan first shows its rule (plan, day
        // and renewal price) instead of ordering.
        assertEquals("开通周会员", text(R.id.detail_desc));
        assertEquals("第6天", text(R.id.two_time));
        assertEquals("到期按12元自动续费", text(R.id.three_time_desc));
        // No order exists yet; only the consent tap below places one.
        assertEquals(0, backend.orders().size());
        driver.step("tap rlConsent");
        assertEquals(1, backend.requestCount("/api/v1/order/aliPay"));
        // The chosen plan's product id is kept in preferences as the order goes out.
        assertEquals("zq_vip_week", RXSPTool.getString(app, "productId"));

        driver.step("tap payTitle 年会员");
        // The year plan is a one-off, so the button text changes and the Alipay/WeChat choice
        // appears.
        assertEquals("立即解锁", text(R.id.payTitle));
        assertTrue(view(R.id.aliOrWxLayout).isShown());
        driver.step("tap wxPayLayout");
        driver.step("tap subscription_bottom_btn");
        // The WeChat order request is still sent before the missing-client toast shows, making two
        // orders in all.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.requestCount("/api/v1/order/wechatPay"));
        assertEquals("zq_vip_year", RXSPTool.getString(app, "productId"));
        assertEquals(2, backend.orders().size());
    }

    @Test
    public void periodicPlansAreHiddenAfterATrial() throws Exception {
        // Set before the start step so the paywall reads the flag as it builds its plans.
        RXSPTool.putString(app, "isTrial", "1");
        driver.step("start SubscriptionActivity identification='1028'");
        Activity paywall = driver.top();
        assertTrue(paywall instanceof SubscriptionActivity);
        // After a trial the list uses NewPaymentAdapter2, whose public list field is read directly
        // below.
        NewPaymentAdapter2 plans = (NewPaymentAdapter2) ((RecyclerView) view(R.id.mRecyclerView)).getAdapter();
        assertEquals(2, plans.getItemCount());
        assertEquals("zq_vip_year", plans.list.get(0).productId);
        assertEquals("zq_vip_forever", plans.list.get(1).productId);
        assertEquals(1, (int) plans.list.get(0).isSelected);
        assertEquals("立即解锁", text(R.id.payTitle));
        // Neither remaining plan renews, so no agreement is shown.
        assertFalse(view(R.id.alAgreementLayout).isShown());
    }

    @Test
    public void aTrialWithTheRenewingPlanLastSelectsNothingAndBuyWaitsForAChoice() throws Exception {
        RXSPTool.putString(app, "isTrial", "1");
        driver.step("start SubscriptionActivity identification='1028'");
        Activity paywall = driver.top();
        // The same two plans as a first load, the last one now renewing and neither selected.
        List<PaymentListBean.ResultDTO.PaymentListDTO> plans = ReflectionHelpers.getField(paywall, "resultList");
        // The state is forced through reflection so that initRecyclerView runs on a list whose
        // last plan renews and where nothing is selected.
        plans.get(1).isPeriodicDeduction = 1;
        plans.get(0).isSelected = 0;
        ReflectionHelpers.setField(paywall, "currentSelectItem", null);
        ReflectionHelpers.callInstanceMethod(paywall, "initRecyclerView");
        // The same list object shrinks from 2 to 1, so initRecyclerView drops the renewing plan in
        // place and selects none of what remains.
        assertEquals(1, plans.size());
        assertEquals(0, (int) plans.get(0).isSelected);
        driver.step("tap subscription_bottom_btn");
        // With no plan selected the buy tap leaves the same paywall on top and orders nothing.
        assertTrue(driver.top() == paywall);
        assertEquals(0, backend.orders().size());
    }

    @Test
    public void planCountdownsTickOnOneThreadAndStopWithThePage() throws Exception {
        // Threads that are already alive are recorded so that leftovers from earlier tests are not
        // counted.
        Set<Thread> earlier = Thread.getAllStackTraces().keySet();
        // The trial's plans count down the lifetime offer while the page shows.
        RXSPTool.putString(app, "isTrial", "1");
        driver.step("start SubscriptionActivity identification='1028'");
        assertEquals(1, countdownThreads(earlier));
        driver.top().finish();
        // A zero wait lets the finish run through the activity lifecycle before the count.
        driver.step("wait 0");
        assertEquals(0, countdownThreads(earlier));

        // A refreshed countdown ticks on one thread.
        RXSPTool.putString(app, "isTrial", "0");
        driver.step("start SubscriptionActivity identification='1022'");
        driver.step("wait 8000");
        NewPaymentAdapter plans = (NewPaymentAdapter) ((RecyclerView) view(R.id.mRecyclerView)).getAdapter();
        plans.dateDiff(NewPaymentAdapter.time1(1));
        // A second dateDiff call must replace the first countdown rather than add to it, so the
        // count stays at one.
        plans.dateDiff(NewPaymentAdapter.time1(1));
        assertEquals(1, countdownThreads(earlier));
        driver.top().finish();
        driver.step("wait 0");
        assertEquals(0, countdownThreads(earlier));
    }

    /**
     * The plan lists' countdown threads, but the earlier tests' ones, left once a replaced or
     * stopped one has had time to end.
     */
    private static int countdownThreads(Set<Thread> earlier) throws InterruptedException {
        // Gives a replaced or stopped countdown 300 ms to end before threads are listed.
        Thread.sleep(300);
        int count = 0;
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (earlier.contains(thread.getKey())) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                // The prefix also matches nested classes and NewPaymentAdapter2, which is how the
                // trial list's countdown is counted too. The break counts each thread once,
                // however many such frames it has.
                if (frame.getClassName().startsWith(NewPaymentAdapter.class.getName())) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }
}
