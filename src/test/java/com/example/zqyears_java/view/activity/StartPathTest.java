/*
 * Follows the start path from a real launch: the consent dialog comes before any login, a
 * successful login stores its session values, the 3-second start countdown leads to the guide, and
 * the guide's flag sends later launches straight to MainActivity. Launches with the consent and
 * guide flags preset are then checked to reach MainActivity directly and to show the splash ad
 * each time the app comes back to the front. Every test uses a new backend and reads the stored
 * values through RXSPTool.
 */
package com.example.zqyears_java.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.example.zqyears_java.MainActivity;
import com.example.zqyears_java.R;
import com.example.zqyears_java.utils.RXSPTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apphost.AppDriver;
import stubs.backend.BackendServer;

/**
 * The start path, from the launcher as the app joins it: consent, login, guide, splash ad.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private BackendServer backend;
    private AppDriver driver;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        driver = new AppDriver(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private boolean shown(int id) {
        View view = driver.top().findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void firstLaunchAsksConsentThenLogsInAndOpensGuide() throws Exception {
        driver.launch();
        assertTrue(shown(R.id.start_page_dialog_agree));
        // No login request is sent before consent.
        assertEquals(0, backend.requestCount("/api/v1/user/androidLogin"));

        driver.step("tap start_page_dialog_agree");
        assertFalse(shown(R.id.start_page_dialog_agree));
        assertTrue(RXSPTool.getBoolean(app, "isStart"));
        assertEquals(1, backend.requestCount("/api/v1/user/androidLoginActive"));
        assertEquals(1, backend.requestCount("/api/v1/user/androidLogin"));
        // The token and invite code are checked by length only, so any value of that shape passes.
        assertEquals(32, RXSPTool.getString(app, "token").length());
        assertEquals("0", RXSPTool.getString(app, "vip"));
        assertEquals("E", RXSPTool.getString(app, "userValType"));
        assertEquals(1000, RXSPTool.getInt(app, "loginId"));
        assertEquals(6, RXSPTool.getString(app, "inviteCode").length());
        assertEquals(1, backend.requestCount("/api/v1/user/userMemberInfoList"));
        assertEquals(1, backend.requestCount("/api/v1/paid/user/retention-payment-list"));

        // The 3-second countdown starts on consent; within that step the consent popup's closing
        // animation then moves Robolectric's clock on by a varying number of frames.
        driver.step("wait 2600");
        // Checking at 2600 ms and again 500 ms later brackets the 3-second mark with room on both
        // sides.
        assertEquals(StartPageActivity.class, driver.top().getClass());
        driver.step("wait 500");
        assertEquals(GuideActivity.class, driver.top().getClass());
        // The first launch does not leave the cold-launch flag set.
        assertFalse(RXSPTool.getBoolean(app, "hadColdLaunch"));
    }

    @Test
    public void refusingConsentLeavesWithoutInitOrRequests() throws Exception {
        driver.launch();
        driver.step("tap start_page_dialog_disagree");
        // Refusing consent finishes the start page, so no activity remains on top, and neither the
        // consent flag nor activation happens.
        assertEquals(null, driver.top());
        assertFalse(RXSPTool.getBoolean(app, "isStart"));
        assertEquals(0, backend.requestCount("/api/v1/user/androidLoginActive"));
    }

    @Test
    public void guidePagesOnThenStoresFlagAndOpensMain() throws Exception {
        driver.launch();
        driver.step("tap start_page_dialog_agree");
        driver.step("wait 3000");
        TextView next = driver.top().findViewById(R.id.guideNext);
        // The first three pages show the next-step label; the fourth page shows the final label,
        // and its tap is the first to store isGuide.
        for (int page = 0; page < 3; page++) {
            assertEquals("下一步", next.getText().toString());
            driver.step("tap guideNext");
        }
        assertEquals("立即体验", next.getText().toString());
        assertFalse(RXSPTool.getBoolean(app, "isGuide"));
        driver.step("tap guideNext");
        assertEquals(MainActivity.class, driver.top().getClass());
        assertTrue(RXSPTool.getBoolean(app, "isGuide"));

        // The next launch no longer shows the guide.
        driver.step("start StartPageActivity");
        driver.step("wait 3000");
        assertEquals(MainActivity.class, driver.top().getClass());
        assertEquals(1, driver.started.stream().filter(GuideActivity.class::equals).count());
    }

    @Test
    public void laterLaunchSkipsConsentAndSplashAdHandsOnToMain() throws Exception {
        // Both flags preset make this a later launch: no consent dialog, but the login request is
        // still sent.
        RXSPTool.putBoolean(app, "isStart", true);
        RXSPTool.putBoolean(app, "isGuide", true);
        driver.launch();
        assertFalse(shown(R.id.start_page_dialog_agree));
        assertEquals(1, backend.requestCount("/api/v1/user/androidLogin"));
        driver.step("wait 3000");
        assertEquals(MainActivity.class, driver.top().getClass());
        // The start page finishes itself, leaving MainActivity as the only activity.
        assertEquals(1, driver.activities().size());
    }

    @Test
    public void comingBackToFrontShowsSplashAdWhichFinishes() throws Exception {
        RXSPTool.putBoolean(app, "isStart", true);
        RXSPTool.putBoolean(app, "isGuide", true);
        driver.launch();
        driver.step("wait 3000");
        // A screen opened and left first, as a user would, then the app goes back and forth twice.
        driver.step("tap homeOldRepair");
        driver.step("back");
        // Each background and return round starts the splash ad once more, so after round n it has
        // started n times, and MainActivity is on top again afterwards.
        for (int times = 1; times <= 2; times++) {
            driver.step("home");
            driver.step("return");
            assertEquals(times, driver.started.stream().filter(MediationSplashActivity.class::equals).count());
            assertEquals(MainActivity.class, driver.top().getClass());
        }
    }
}
