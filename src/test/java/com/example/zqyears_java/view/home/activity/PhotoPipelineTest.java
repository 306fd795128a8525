package com.example.zqyears_java.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.example.zqyears_java.greendao.util.DaoUtilsStore;
import com.example.zqyears_java.utils.WeixinUtils;
import com.example.zqyears_java.view.activity.NewExhibitionActivity;
import com.example.zqyears_java.view.activity.SubscriptionActivity;
import com.example.zqyears_java.wxapi.PaymentTestAccess;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import apphost.AppDriver;
import stubs.backend.BackendServer;

/**
 * A photo from the gallery through the feature intro, the style choice and processing.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPipelineTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer backend;
    private AppDriver driver;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        driver = new AppDriver(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        driver.setPhotos(Arrays.asList(photo("portrait.png", 240, 320), photo("tiny.png", 32, 32)));
        driver.launch();
        driver.step("tap start_page_dialog_agree");
        driver.step("wait 3000");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private File photo(String name, int width, int height) throws Exception {
        File file = folder.newFile(name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFC08040);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void processPhoto(String name) throws Exception {
        driver.step("start FunctionIntroductionActivity type=13");
        driver.step("tap selectPhotoTv");
        driver.step("pick " + name);
        assertTrue(driver.top() instanceof FunctionSelectActivity);
        driver.step("tap startMake");
        assertTrue(driver.top() instanceof ZQPictureProcessActivity);
    }

    /** Makes the user VIP by a paid WeChat order, as the paywall does. */
    private void becomeVip() throws Exception {
        driver.step("start SubscriptionActivity identification='1028'");
        driver.step("wait 8000");
        WeixinUtils.requestWX(driver.top(), "zq_vip_year");
        driver.step("wait 0");
        backend.setPaid(backend.orders().get(0), true);
        PaymentTestAccess.weChatAnswers(app, driver, BaseResp.ErrCode.ERR_OK);
        driver.step("wait 5100");
    }

    @Test
    public void nonVipProcessingEndsInTheUpsell() throws Exception {
        processPhoto("portrait.png");
        driver.step("wait 3000");
        assertTrue(driver.started.contains(SubscriptionActivity.class));
        assertEquals(0, backend.requestCount("/api/v1/repairOldPhotos/process"));
    }

    @Test
    public void vipPhotoIsProcessedStoredAndShown() throws Exception {
        becomeVip();
        processPhoto("portrait.png");
        driver.step("wait 10000");

        assertEquals(1, backend.requestCount("/api/v1/repairOldPhotos/process"));
        assertEquals(1, DaoUtilsStore.getInstance().getUserDaoUtils().queryByNativeSql("", null).size());
        assertTrue(driver.started.contains(NewExhibitionActivity.class));
    }

    @Test
    public void photoWithoutAFaceIsRefused() throws Exception {
        becomeVip();
        processPhoto("tiny.png");
        driver.step("wait 3000");

        assertEquals("未检测到人脸", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DaoUtilsStore.getInstance().getUserDaoUtils().queryByNativeSql("", null).size());
    }
}
