/*
 * Drives the whole app through an AppDriver against a local BackendServer and checks the main
 * screen: its tabs, the back-press dialog, Mine's account labels and entry screens, gifted
 * membership, home entries, the VIP header after a paid order, history, and the offer countdowns.
 * Every test gets a new backend in setUp, which is stopped again in tearDown. Most tests call
 * openMain first, and the helpers then read views from whichever activity the driver reports on
 * top, so each read must come after the step that brings its screen forward. The countdown tests
 * mix real sleeps with driver steps because the countdowns tick on their own threads.
 */
package com.example.zqyears_java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.example.zqyears_java.greendao.bean.User;
import com.example.zqyears_java.greendao.util.DaoUtilsStore;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.view.mine.activity.HistoryActivity;
import com.example.zqyears_java.view.mine.activity.ZQAboutActivity;
import com.example.zqyears_java.view.mine.activity.ZQSetUpActivity;
import com.example.zqyears_java.utils.WeixinUtils;
import com.example.zqyears_java.view.activity.FillInInvitationCodeActivity;
import com.example.zqyears_java.view.activity.InvitationActivity;
import com.example.zqyears_java.view.activity.SubscriptionActivity;
import com.example.zqyears_java.view.activity.ZQAiRepairWebActivity;
import com.example.zqyears_java.view.activity.ZQWebViewActivity;
import com.example.zqyears_java.view.home.HomeFragment;
import com.example.zqyears_java.view.home.activity.FunctionIntroductionActivity;
import com.example.zqyears_java.wxapi.PaymentTestAccess;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

import apphost.AppDriver;
import stubs.backend.BackendServer;

/**
 * The main screen from the launcher: its two tabs, Mine's header and entries, the gift and leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Timestamp shape passed to backend.giveMember for a gift's start and end, so a window can be
     * placed relative to the current local time.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private BackendServer backend;
    private AppDriver driver;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A new backend for each test keeps request counts and orders from one test out of the
        // next test's assertions.
        backend = BackendServer.start(0);
        driver = new AppDriver(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's setUp start its own server.
        backend.stop();
    }

    /** First launch: consent, the guide, then the main screen. */
    private void openMain() throws Exception {
        driver.launch();
        driver.step("tap start_page_dialog_agree");
        // Covers the start page's 3-second countdown after consent, so the guide is on top before
        // it is tapped.
        driver.step("wait 3000");
        // Three taps page through the guide, and the fourth, on the last page, opens MainActivity,
        // the same sequence StartPathTest checks page by page.
        for (int i = 0; i < 4; i++) {
            driver.step("tap guideNext");
        }
        assertTrue(driver.top() instanceof MainActivity);
    }

    private boolean shown(int id) {
        // Looks the id up on the current top activity only, so the same id on an activity lower in
        // the stack is never seen.
        View view = driver.top().findViewById(id);
        // isShown is false when the view or any ancestor is hidden, which is how the tests tell
        // which tab is visible; a missing view also counts as not shown.
        return view != null && view.isShown();
    }

    private String text(int id) {
        // Unlike shown, this casts without a null check, so an id absent from the top activity
        // ends the test with an exception.
        return ((TextView) driver.top().findViewById(id)).getText().toString();
    }

    @Test
    public void tabsSwitchAndBackAsksBeforeLeaving() throws Exception {
        openMain();
        // Home is the default tab: its content is visible and Mine's settings icon is not.
        assertTrue(shown(R.id.main_content));
        assertFalse(shown(R.id.mineSetImg));
        driver.step("tap tab_me");
        assertTrue(shown(R.id.mineSetImg));
        driver.step("tap tab_home");
        assertFalse(shown(R.id.mineSetImg));

        // Back on the main screen opens a confirm dialog and does not finish the activity.
        driver.step("back");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(driver.top().isFinishing());
    }

    @Test
    public void mineShowsTheAccountAndOpensItsEntries() throws Exception {
        openMain();
        driver.step("tap tab_me");
        // The id shown matches the loginId 1000 that the backend's login hands out, as
        // StartPathTest asserts.
        assertEquals("ID:1000", text(R.id.userId));
        assertEquals("修复卡：0张", text(R.id.invitationText));
        assertEquals("开通会员", text(R.id.openMember));

        driver.step("tap mineSetImg");
        assertTrue(driver.top() instanceof ZQSetUpActivity);
        driver.step("back");
        driver.step("tap mine_aboutus_layout");
        assertTrue(driver.top() instanceof ZQAboutActivity);
        driver.step("back");
        driver.step("tap mine_PrivacyPolicy_layout");
        assertTrue(driver.top() instanceof ZQWebViewActivity);
        driver.step("back");
        driver.step("tap mine_invitation_layout");
        assertTrue(driver.top() instanceof FillInInvitationCodeActivity);
        driver.step("back");

        // Sign-out needs the popup's confirm button as well; only then is the login state cleared.
        driver.step("tap mine_sign_out_layout");
        driver.step("tap mine_sign_out_popup_confirm");
        assertFalse(PSUserManager.isLogin(app));
    }

    @Test
    public void giftedMembershipIsClaimed() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        // The window opened a minute ago and closes in seven days, so the gift can be claimed now.
        backend.giveMember("周会员", 7, now.minusMinutes(1).format(TIME), now.plusDays(7).format(TIME));
        openMain();
        driver.step("tap tab_me");
        assertTrue(shown(R.id.receiveLayout));
        driver.step("tap receiveBtn");
        assertTrue(PSUserManager.isVIP(app));
        // Only the date part is compared: LocalDate.toString gives yyyy-MM-dd, so a claim made
        // today is expected to end exactly seven days on.
        assertEquals(java.time.LocalDate.now().plusDays(7).toString(), RXSPTool.getString(app, "endTime"));
    }

    @Test
    public void giftIsNotClaimedBeforeItsTime() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        // This window opens tomorrow and runs eight days, so it is not yet open even though the
        // receive layout is already shown.
        backend.giveMember("周会员", 7, now.plusDays(1).format(TIME), now.plusDays(8).format(TIME));
        openMain();
        driver.step("tap tab_me");
        assertTrue(shown(R.id.receiveLayout));
        driver.step("tap receiveBtn");
        assertFalse(PSUserManager.isVIP(app));
        // The early tap is refused by the app itself: not even a claim request reaches the
        // backend.
        assertEquals(0, backend.requestCount("/api/v1/user/receiveGiveMember"));
    }

    /** Taps an entry on the home tab and comes back; clicks under a second apart are dropped. */
    private Class<?> openFromHome(String id) throws Exception {
        // Without this wait, the second and later entries would fall inside the one-second click
        // guard, and the top activity would still be MainActivity.
        driver.step("wait 1000");
        driver.step("tap " + id);
        // The class is read before back is sent, since back returns to MainActivity.
        Class<?> opened = driver.top().getClass();
        driver.step("back");
        return opened;
    }

    @Test
    public void homeEntriesOpenTheirFeatures() throws Exception {
        openMain();
        // The four photo features all open the shared introduction screen; only AI repair and
        // invitation open screens of their own.
        assertEquals(FunctionIntroductionActivity.class, openFromHome("homeOldRepair"));
        assertEquals(FunctionIntroductionActivity.class, openFromHome("homeMoves"));
        assertEquals(FunctionIntroductionActivity.class, openFromHome("homeCartoonAvatar"));
        assertEquals(FunctionIntroductionActivity.class, openFromHome("homeOlderYounger"));
        assertEquals(ZQAiRepairWebActivity.class, openFromHome("homeAIRepair"));
        assertEquals(InvitationActivity.class, openFromHome("homeInvitation"));
    }

    @Test
    public void homeHeaderShowsTheValidityDateForAVip() throws Exception {
        openMain();
        // A fresh login is not VIP, so the home header offers the VIP button instead of a validity
        // date.
        assertTrue(shown(R.id.homeVip));
        driver.step("wait 1000");
        driver.step("tap homeVip");
        assertTrue(driver.started.contains(SubscriptionActivity.class));
        // The order is placed directly on SubscriptionActivity with a product id; wait 0 then runs
        // the work that creates the order on the backend.
        WeixinUtils.requestWX(driver.top(), "zq_vip_year");
        driver.step("wait 0");
        // The first order is marked paid before WeChat answers, so the app finds it paid when it
        // checks after the answer.
        backend.setPaid(backend.orders().get(0), true);
        PaymentTestAccess.weChatAnswers(app, driver, BaseResp.ErrCode.ERR_OK);
        // Gives the app's handling of the payment answer time to finish before the header is read.
        driver.step("wait 5100");
        // Returns to MainActivity through its own intent helper, so the home header is rebuilt for
        // a VIP.
        MainActivity.getClassIntent(driver.top(), 0);
        driver.step("wait 0");

        assertTrue(driver.top() instanceof MainActivity);
        assertFalse(shown(R.id.homeVip));
        // The header joins its fixed prefix to the endTime the payment stored, so both come from
        // the same preference.
        assertEquals("有效期：" + RXSPTool.getString(app, "endTime"), text(R.id.homeDate));
    }

    @Test
    public void mineListsHistoryAndOffersItsServices() throws Exception {
        // One history record with a source and a result image is enough for the first history slot
        // to appear on Mine.
        DaoUtilsStore.getInstance().getUserDaoUtils().insert(new User(null, "/sdcard/a.png", "/sdcard/a_result.png", null, 13, 0, 1L, null));
        openMain();
        driver.step("tap tab_me");
        assertTrue(shown(R.id.historyImg1));
        driver.step("tap seeMoreTv");
        assertTrue(driver.top() instanceof HistoryActivity);
        driver.step("back");

        driver.step("tap mine_customer_service_layout");
        // Customer service opens a popup window, not an activity; its bottom button is tapped
        // before the next entry is used.
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        driver.step("tap popup_bottom_btn");
        driver.step("tap mine_opinion_layout");
        assertTrue(shown(R.id.refundTv));
        driver.step("tap customerTv");
        // Choosing customer service in the opinion view fetches the QR code from the backend
        // exactly once.
        assertEquals(1, backend.requestCount("/api/v1/previous/customer-service-qr-code"));
    }

    @Test
    public void twentyFourHourOfferShowsOnlyWhileTheNewestResultsTimeIsAhead() throws Exception {
        // This pattern has no year; the records' time strings are stored in this same form.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("MM-dd HH:mm:ss:SSS");
        String past = format.format(new java.util.Date(System.currentTimeMillis() - 60_000));
        String ahead = format.format(new java.util.Date(System.currentTimeMillis() + 3_600_000));
        // Record 1 is an hour ahead and record 2, inserted later, is a minute past; because the
        // newest record is past, the offer stays hidden despite record 1.
        DaoUtilsStore.getInstance().getUserDaoUtils().insert(new User(null, "/sdcard/a.png", "/sdcard/b.png", null, 13, 0, 1L, ahead));
        DaoUtilsStore.getInstance().getUserDaoUtils().insert(new User(null, "/sdcard/c.png", "/sdcard/d.png", null, 13, 0, 2L, past));
        openMain();
        assertFalse(shown(R.id.twentyFourLayout));

        // Record 3 is now the newest and lies ahead, so after a reload the offer must appear.
        DaoUtilsStore.getInstance().getUserDaoUtils().insert(new User(null, "/sdcard/e.png", "/sdcard/f.png", null, 13, 0, 3L, ahead));
        // The lists reload on AppEvent 102, which the app posts when its records change.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.example.zqyears_java.eventbus.AppEvent(102));
        // Runs the main-thread work the posted event queued, so the lists have reloaded before the
        // layout is checked.
        driver.step("wait 0");
        assertTrue(shown(R.id.twentyFourLayout));
        // Keeps this tap clear of the one-second click guard.
        driver.step("wait 1000");
        driver.step("tap twentyFourLayout");
        assertTrue(driver.started.contains(SubscriptionActivity.class));
    }

    /** Real time passes: the countdowns tick on their own threads, and the screen takes the ticks. */
    private void passRealTime(long millis) throws Exception {
        // Each round sleeps 100 ms of real time for the countdown threads, then runs a driver step
        // so their posted ticks reach the views; 1200 ms is about twelve rounds.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            driver.step("wait 0");
        }
    }

    private int number(int id) {
        // Throws NumberFormatException if the view holds anything but digits, which fails the
        // test.
        return Integer.parseInt(text(id));
    }

    @Test
    public void twentyFourHourOfferTicksOncePerSecondAfterTheRecordsAreReloadedTwice() throws Exception {
        String ahead = new java.text.SimpleDateFormat("MM-dd HH:mm:ss:SSS").format(new java.util.Date(System.currentTimeMillis() + 3_600_000));
        DaoUtilsStore.getInstance().getUserDaoUtils().insert(new User(null, "/sdcard/a.png", "/sdcard/b.png", null, 13, 0, 1L, ahead));
        openMain();
        // Two reloads in a row must not start two countdowns; two running timers would give about
        // six ticks in three seconds.
        for (int i = 0; i < 2; i++) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new com.example.zqyears_java.eventbus.AppEvent(102));
        }
        // Lets the first tick land before the first reading.
        passRealTime(1200);
        // Counts the remaining time in seconds, e.g. 59 minutes 30 seconds gives 3570.
        int before = number(R.id.twenty_four_minute_tv) * 60 + number(R.id.twenty_four_seconds_tv);
        passRealTime(3000);
        int ticks = before - (number(R.id.twenty_four_minute_tv) * 60 + number(R.id.twenty_four_seconds_tv));
        // Three seconds should give about three ticks; the range allows for thread scheduling at
        // either end.
        assertTrue("ticks in 3 s: " + ticks, ticks >= 2 && ticks <= 4);
    }

    /** The threads now running one of Home's countdowns. */
    private static Set<Thread> homeCountdownThreads() {
        Set<Thread> threads = new HashSet<>();
        // Matches any thread with a frame anywhere in its stack from a nested or anonymous class
        // of HomeFragment, which is where the countdowns run.
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(HomeFragment.class.getName() + "$")) {
                    threads.add(thread);
                }
            }
        });
        return threads;
    }

    @Test
    public void futureOfferCountdownStartsAgainOnceAtItsEndAndRunsOnAfterAReturn() throws Exception {
        // Only consent and the start page are passed here, so the preferences below are written
        // before MainActivity and Home are created.
        driver.launch();
        driver.step("tap start_page_dialog_agree");
        driver.step("wait 3000");
        // A photo result has shown the offer (alreadyFutureShow); its window ends 1.5 s from now.
        long end = System.currentTimeMillis() + 1500;
        // Written before the guide finishes, so Home reads an offer that has been shown and whose
        // window ends 1.5 s from now.
        RXSPTool.putBoolean(app, "alreadyFutureShow", true);
        RXSPTool.putLong(app, "futureCountDownTime", end);
        for (int i = 0; i < 4; i++) {
            driver.step("tap guideNext");
        }
        assertTrue(shown(R.id.futureCountDownLayout));
        // Four seconds carries the test well past the 1.5 s end and into the next window.
        passRealTime(4000);
        // The ended window has made way for a new one-minute window, and the thread counting it
        // down keeps running: no other thread starts meanwhile.
        assertTrue(RXSPTool.getLong(app, "futureCountDownTime") != end);
        // The countdown threads running now; sampling every 100 ms over about a second afterwards
        // collects any thread that starts later.
        Set<Thread> running = homeCountdownThreads();
        Set<Thread> started = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            passRealTime(100);
            started.addAll(homeCountdownThreads());
        }
        // Any thread left after removing the snapshot is a countdown started after the restart.
        started.removeAll(running);
        assertTrue(started.isEmpty());

        // The app goes to the background for 1.5 s of real time and comes back, so the countdown
        // must go on after the return.
        driver.step("home");
        Thread.sleep(1500);
        driver.step("return");
        // Minutes times 100 plus seconds keeps readings in order without converting, e.g. 1:00
        // gives 100 and 0:59 gives 59.
        int before = number(R.id.future_minutes_tv) * 100 + number(R.id.future_seconds_tv);
        passRealTime(2500);
        assertTrue(number(R.id.future_minutes_tv) * 100 + number(R.id.future_seconds_tv) < before);
    }
}
