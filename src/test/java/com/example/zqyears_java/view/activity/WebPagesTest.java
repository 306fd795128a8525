/*
 * Opens the web pages and the invitation screens through their static launchers or driver steps,
 * then checks titles, loaded URLs and the JavaScript sent to each page. The invitation page's
 * share bridge is exercised through page steps and checked by clipboard contents and toasts. The
 * invitation code form is checked against the backend's request count and preferences, and the
 * invitation dialog is checked for where it sends the user depending on the stored token. Unlike
 * the paywall tests, setUp does not launch the app; each test calls consent() itself.
 */
package com.example.zqyears_java.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.zqyears_java.R;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.view.login.ZQLoginActivity;
import com.example.zqyears_java.view.widget.dialog.InvitationDialog;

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
 * The web pages and the invitation screens, each opened the way its callers open it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private BackendServer backend;
    private AppDriver driver;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The app is not launched here, so each test decides when consent() runs.
        backend = BackendServer.start(0);
        driver = new AppDriver(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** First launch with consent, which logs the device in. */
    private void consent() throws Exception {
        driver.launch();
        // No wait follows, so a test that opens a screen at once does so right after the consent
        // tap.
        driver.step("tap start_page_dialog_agree");
    }

    private WebView web(int id) {
        // Searches the top activity at call time and returns null if that screen has no such id.
        return driver.top().findViewById(id);
    }

    @Test
    public void damaPageGetsSetAppFnHalfASecondLater() throws Exception {
        consent();
        // The launcher starts the page from the current top activity; "wait 0" runs the pending
        // start.
        ZQWebViewActivity.getClassIntent(driver.top(), "http://h5-one.example/#/dama", "活动");
        driver.step("wait 0");
        assertEquals("活动", ((TextView) driver.top().findViewById(R.id.title_tv)).getText().toString());
        // Just after opening, no JavaScript has run yet.
        assertEquals(null, shadowOf(web(R.id.web_view)).getLastEvaluatedJavascript());

        // Only after another 500 ms does setAppFn reach the page, carrying the bundle id as JSON.
        driver.step("wait 500");
        assertEquals("javascript:setAppFn({\"bundleId\":\"com.example.zqyears_java\"})",
                shadowOf(web(R.id.web_view)).getLastEvaluatedJavascript());
        driver.step("tap return_img");
        assertFalse(driver.top() instanceof ZQWebViewActivity);
    }

    @Test
    public void manualRetouchShowsItsPageUnderTheTitle() throws Exception {
        consent();
        // The trailing 2 is passed as the launcher takes it.
        ZQAiRepairWebActivity.getClassIntent(driver.top(), "http://repair-service.example/#/", "人工精修", 2);
        driver.step("wait 0");
        assertEquals("人工精修", ((TextView) driver.top().findViewById(R.id.title_tv)).getText().toString());
        assertEquals("http://repair-service.example/#/", shadowOf(web(R.id.aiWebView)).getLastLoadedUrl());
    }

    @Test
    public void invitationPageLogsInAndItsShareBridgeWorks() throws Exception {
        consent();
        driver.step("start InvitationActivity");
        String script = shadowOf(web(R.id.invitationWeb)).getLastEvaluatedJavascript();
        // The script is passed as the assertion message so that a failure shows what the page
        // actually got.
        assertTrue(script, script.startsWith("javascript:loginSucceed({"));
        // On start the page is told of the login with the country code and the token kept in
        // preferences.
        assertTrue(script, script.contains("\"countryCode\":\"CN\"") && script.contains(RXSPTool.getString(app, "token")));

        // Each "page" step calls a method of the page's share bridge the way the page script does.
        driver.step("page share.shareUrl https://h5.example/i/ABC");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://h5.example/i/ABC", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        driver.step("page share.wechatMoments @image");
        // Sharing to WeChat Moments only shows the missing-client toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        driver.step("page share.save @image");
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());

        driver.step("page share.finishActivity");
        assertFalse(driver.top() instanceof InvitationActivity);
    }

    @Test
    public void invitationCodeIsPostedAndTheAnswerShown() throws Exception {
        // An account on the backend for the login below.
        backend.addAccount("amy", "pw");
        consent();
        // Read right after consent, so it is the device login's invite code, captured before the
        // account login replaces it.
        String deviceCode = RXSPTool.getString(app, "inviteCode");
        driver.step("start ZQLoginActivity");
        driver.step("tap activity_login_bottom_select_img");
        driver.step("type editName amy");
        driver.step("type editPassword pw");
        // Logs in as amy; from here "inviteCode" in preferences holds the account's own code.
        driver.step("tap loginGo");

        driver.step("start FillInInvitationCodeActivity");
        driver.step("tap invitationCodeGo");
        assertEquals("请输入好友的邀请码", ShadowToast.getTextOfLatestToast());
        // An empty code is turned away by the form with a toast and never reaches the backend.
        assertEquals(0, backend.requestCount("/api/v1/invite/createInviteRela"));

        // The account's own code, read after login, is refused with a toast.
        driver.step("type invitationCodeEdit " + RXSPTool.getString(app, "inviteCode"));
        driver.step("tap invitationCodeGo");
        assertEquals("不能填写自己的邀请码", ShadowToast.getTextOfLatestToast());

        driver.step("type invitationCodeEdit " + deviceCode);
        driver.step("tap invitationCodeGo");
        assertEquals("邀请码填写成功", ShadowToast.getTextOfLatestToast());
        // A valid code is kept as "masterInviteCode" and the form closes.
        assertEquals(deviceCode, RXSPTool.getString(app, "masterInviteCode"));
        assertFalse(driver.top() instanceof FillInInvitationCodeActivity);
    }

    @Test
    public void invitationDialogSendsToInviteWhenLoggedInElseToLogin() throws Exception {
        consent();
        // Shown over the top screen's decor view while a token from consent is still stored, so
        // the button leads to the invitation page.
        InvitationDialog.showInvitationDialog(driver.top(), driver.top().getWindow().getDecorView(), 2);
        driver.step("tap invitationDialogGo");
        assertTrue(driver.top() instanceof InvitationActivity);

        // Clearing the token makes the dialog treat the user as logged out.
        RXSPTool.putString(app, "token", null);
        InvitationDialog.showInvitationDialog(driver.top(), driver.top().getWindow().getDecorView(), 1);
        // The dialog is a PopupWindow, so it is reached through the application shadow and not the
        // activity's views.
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        assertEquals("邀请好友，免费获得修复卡",
                ((TextView) window.getContentView().findViewById(R.id.invitationDialogText)).getText().toString());
        driver.step("tap invitationDialogGo");
        assertTrue(driver.top() instanceof ZQLoginActivity);
    }
}
