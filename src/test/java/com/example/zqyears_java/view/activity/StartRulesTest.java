/*
 * Checks the rules the start path depends on: a refused activation and login clear the stored
 * session, and activation is then retried on the next start. It also checks that the ad
 * configuration is requested at most once a day and that device info carries a user agent longer
 * than the system's own. setUp presets the consent and guide flags, so every launch goes straight
 * through the start page to MainActivity.
 */
package com.example.zqyears_java.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;

import com.example.zqyears_java.MainActivity;
import com.example.zqyears_java.utils.DeviceInfoUtils;
import com.example.zqyears_java.utils.RXSPTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import apphost.AppDriver;
import stubs.backend.BackendServer;

/**
 * The rules the start path rests on: what a refused activation and login leave behind, the
 * once-a-day ad configuration request, and the device info every request carries.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
    /**
     * The ad configuration endpoint, counted twice in the once-a-day test.
     */
    private static final String AD_CONFIG = "/api/v1/advert/advertConfigInfo";
    private BackendServer backend;
    private AppDriver driver;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        driver = new AppDriver(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        RXSPTool.putBoolean(app, "isStart", true);
        RXSPTool.putBoolean(app, "isGuide", true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void refusedLoginClearsTheStoredSessionAndActivationIsRetried() throws Exception {
        // Without any device id the backend refuses both activation and login.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        // A stored VIP session is written first, so the test can see the refused login clear it.
        RXSPTool.putString(app, "vip", "1");
        RXSPTool.putString(app, "endTime", "2099-01-01");
        RXSPTool.putInt(app, "loginId", 7);
        driver.launch();
        assertEquals(1, backend.requestCount("/api/v1/user/androidLogin"));
        // A refused login leaves the defaults behind: empty strings and a zero login id.
        assertEquals("", RXSPTool.getString(app, "vip"));
        assertEquals("", RXSPTool.getString(app, "endTime"));
        assertEquals(0, RXSPTool.getInt(app, "loginId"));
        // Activation stays unmarked, which is why the next start page sends activation a second
        // time.
        assertFalse(RXSPTool.getBoolean(app, "isLoginActive"));
        driver.step("wait 3000");
        assertEquals(MainActivity.class, driver.top().getClass());

        driver.step("start StartPageActivity");
        assertEquals(2, backend.requestCount("/api/v1/user/androidLoginActive"));
    }

    @Test
    public void adConfigIsRequestedOnceADay() throws Exception {
        // A stored session: the login path itself asks for no ad configuration.
        RXSPTool.putString(app, "token", "stored-token");
        RXSPTool.putBoolean(app, "isLoginActive", true);
        // Holds the last day the ad configuration was fetched; an old date forces one request on
        // this launch.
        RXSPTool.putString(app, "isUserCount", "2000-01-01");
        driver.launch();
        assertEquals(1, backend.requestCount(AD_CONFIG));
        // After the fetch it holds today's date in yyyy-MM-dd form, so a second launch the same
        // day sends no request.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), RXSPTool.getString(app, "isUserCount"));
        driver.step("wait 3000");

        driver.step("start StartPageActivity");
        driver.step("wait 3000");
        assertEquals(1, backend.requestCount(AD_CONFIG));
        // With a token and activation already stored, neither launch logs in.
        assertEquals(0, backend.requestCount("/api/v1/user/androidLogin"));
    }

    @Test
    public void deviceInfoCarriesTheWebUserAgentAndABatteryThatNamesNoTechnology() throws Exception {
        // A sticky battery broadcast carrying a level but no technology extra, so the device info
        // has no technology value to add.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        driver.launch();
        assertEquals(1, backend.requestCount("/api/v1/user/androidLogin"));
        String ua = DeviceInfoUtils.getDeviceInfo().get("UA");
        // The user agent must not end in the literal null when the battery names no technology.
        assertFalse(ua, ua.endsWith("null"));
        // If http.agent is unset, concatenation yields "null" of length 4, so the check needs more
        // than 8 characters; the UA must add more than four characters to the system agent.
        assertTrue(ua, ua.length() > ("" + System.getProperty("http.agent")).length() + 4);
    }
}
