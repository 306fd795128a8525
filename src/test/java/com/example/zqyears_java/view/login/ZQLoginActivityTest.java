/*
 * Drives the login screen through AppDriver text steps against a BackendServer started fresh for
 * each test, then checks the result in shared preferences, the latest toast and the top activity.
 * Every test reaches the screen the same way through openLogin, which passes the consent dialog,
 * starts ZQLoginActivity and clears the stored token. The isShowAccount flag decides which form is
 * shown: the tests expect "1" when the server holds an account and "0" when it holds none, and the
 * name field is hidden in the second case.
 */
package com.example.zqyears_java.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import com.example.zqyears_java.R;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.view.activity.ZQWebViewActivity;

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
 * Logging in: the account form when the server shows it, otherwise the device's one-tap login.
 */
@RunWith(RobolectricTestRunner.class)
public class ZQLoginActivityTest {
    private BackendServer backend;
    private AppDriver driver;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        // The driver is built from the running server's base URL, so the app under test sends its
        // requests to this test's server.
        driver = new AppDriver(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Stopping the server after each test keeps the accounts and request counts of one test
        // out of the next.
        backend.stop();
    }

    /** First launch with consent, then the login screen, logged out. */
    private void openLogin() throws Exception {
        driver.launch();
        driver.step("tap start_page_dialog_agree");
        driver.step("start ZQLoginActivity");
        // The token is cleared only after the screen has started, so anything stored during launch
        // is wiped and each test begins logged out.
        RXSPTool.putString(app, "token", null);
    }

    @Test
    public void accountLoginStoresTheSession() throws Exception {
        backend.addAccount("bob", "secret1");
        openLogin();
        // The account form is offered here only because an account was added before the screen
        // opened.
        assertEquals("1", RXSPTool.getString(app, "isShowAccount"));

        // The agreement box must be ticked first; the second test shows that a login without it is
        // refused.
        driver.step("tap activity_login_bottom_select_img");
        driver.step("type editName bob");
        driver.step("type editPassword secret1");
        driver.step("tap loginGo");

        assertTrue(PSUserManager.isLogin(app));
        assertEquals(1000, RXSPTool.getInt(app, "loginId")); // the account; the device is 1001
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login moves off the login screen to whatever screen comes next.
        assertFalse(driver.top() instanceof ZQLoginActivity);
    }

    @Test
    public void refusedLoginsLeaveTheUserLoggedOut() throws Exception {
        backend.addAccount("bob", "secret1");
        openLogin();

        driver.step("type editName bob");
        driver.step("type editPassword secret1");
        driver.step("tap loginGo");
        // Without the agreement ticked, the form refuses before it looks at either field.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());

        driver.step("tap activity_login_bottom_select_img");
        // A type step with no text empties the field; the name is checked before the password.
        driver.step("type editName");
        driver.step("tap loginGo");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        driver.step("type editName bob");
        driver.step("type editPassword");
        driver.step("tap loginGo");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // None of the three refusals above reached the server, because these checks run in the app
        // before any request is sent.
        assertEquals(0, backend.requestCount("/api/v1/user/loginByAccount"));

        driver.step("type editPassword secret2");
        driver.step("tap loginGo");
        // A wrong password does reach the server, which refuses it, so the user stays logged out
        // on the login screen.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(PSUserManager.isLogin(app));
        assertTrue(driver.top() instanceof ZQLoginActivity);
    }

    @Test
    public void withoutAccountsOnlyTheDeviceLoginShows() throws Exception {
        openLogin();
        assertEquals("0", RXSPTool.getString(app, "isShowAccount"));
        // With isShowAccount at "0", the name field is GONE, which leaves only the one-tap device
        // login.
        assertEquals(View.GONE, driver.top().findViewById(R.id.editName).getVisibility());

        driver.step("tap activity_login_bottom_select_img");
        driver.step("tap loginGo");

        // The count covers every device-login request made since the server started, not just the
        // one from the tap.
        assertEquals(2, backend.requestCount("/api/v1/user/androidLogin"));
        assertTrue(PSUserManager.isLogin(app));
        assertEquals(1000, RXSPTool.getInt(app, "loginId"));
    }

    @Test
    public void agreementLinkOpensThePolicyPage() throws Exception {
        openLogin();
        // The step taps the named span inside the bottom text, which opens the agreement in the
        // in-app web page.
        driver.step("tap activity_login_bottom_text 《用户协议》");

        assertTrue(driver.top() instanceof ZQWebViewActivity);
        assertEquals("http://policy.example/user/policy/userPolicy.html",
                shadowOf((WebView) driver.top().findViewById(R.id.web_view)).getLastLoadedUrl());
        // return_img closes the web page and returns to the login screen underneath.
        driver.step("tap return_img");
        assertTrue(driver.top() instanceof ZQLoginActivity);
    }
}
