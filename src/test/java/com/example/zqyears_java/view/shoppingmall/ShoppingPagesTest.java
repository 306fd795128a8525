/*
 * Opens each mall web page in turn and uses Robolectric's WebView shadow to check two things: the
 * URL the page loaded and the loginMall script it then ran to hand the session to the page. setUp
 * launches the app and accepts consent, so every test starts past the first-run dialog. The shared
 * assertMallPage helper builds the expected script from the token and UserOnly values currently
 * stored in preferences. The order page also shows how the page's "order" bridge calls reach the
 * activity.
 */
package com.example.zqyears_java.view.shoppingmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import com.example.zqyears_java.R;
import com.example.zqyears_java.utils.RXSPTool;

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
 * The mall pages: each loads its page and logs the mall in; the page's "order" bridge closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingPagesTest {
    private BackendServer backend;
    private AppDriver driver;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        driver = new AppDriver(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Accepting consent here means each test opens its mall page from the same starting state.
        driver.launch();
        driver.step("tap start_page_dialog_agree");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The helper must be called only after the page has started and a loop turn has run; webViewId
     * selects the WebView of the activity now on top.
     */
    private void assertMallPage(int webViewId, String url) {
        WebView web = driver.top().findViewById(webViewId);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Keys are expected in this exact order. For example, token "t" and UserOnly "u" give
        // javascript:loginMall({"StatusBar":"24","token":"t","type":"android","userId":"u"}).
        assertEquals("javascript:loginMall({\"StatusBar\":\"24\",\"token\":\"" + RXSPTool.getString(app, "token")
                + "\",\"type\":\"android\",\"userId\":\"" + RXSPTool.getString(app, "UserOnly") + "\"})",
                shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void orderPageLogsTheMallInAndClosesFromThePage() throws Exception {
        driver.step("start ShoppingOrderActivity");
        assertMallPage(R.id.shoppingOrderWebView, "https://h5.shop.example/#/myOrder");

        // A WeChat pay link with no app to take it tells the user so.
        shadowOf(app).checkActivities(true);
        // With checkActivities on, starting an intent that no activity handles fails, as it would
        // on a device without the app; the page's WebViewClient is given the pay URL directly.
        WebView web = driver.top().findViewById(R.id.shoppingOrderWebView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        // The wait runs the posted work, so the toast exists before it is read.
        driver.step("wait 0");
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // An eventEscalation call from the page leaves the screen open; only pageClose finishes
        // it.
        driver.step("page order.eventEscalation mall_click {\"goods\":\"1\"}");
        assertTrue(driver.top() instanceof ShoppingOrderActivity);
        driver.step("page order.pageClose");
        assertFalse(driver.top() instanceof ShoppingOrderActivity);
    }

    @Test
    public void addressCouponAndGoodsPagesLogTheMallIn() throws Exception {
        // getClassIntent starts the activity from the given context by itself; the wait that
        // follows brings it to the top before the check.
        ShoppingAddressListActivity.getClassIntent(driver.top());
        driver.step("wait 0");
        assertMallPage(R.id.shoppingAddressWebView, "https://h5.shop.example/#/addressList");
        ShoppingCouponActivity.getClassIntent(driver.top());
        driver.step("wait 0");
        assertMallPage(R.id.shoppingCouponWebView, "https://h5.shop.example/#/coupon");
        // The two ints map to prizeId and from in that order, so 7 and 2 become prizeId=7 and
        // from=2 in the expected URL.
        ShoppingDetailsActivity.getClassIntent(driver.top(), "1181012", 7, 2);
        driver.step("wait 0");
        assertMallPage(R.id.shoppingDetailsWebView, "https://h5.shop.example/#/goodsDetails?goodsId=1181012&from=2&prizeId=7");
    }
}
