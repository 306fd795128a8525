/*
 * Runs photos through the app's processing flow from the feature intro onward and checks what each
 * screen shows, what reaches the backend and the database, and which activities start. setUp
 * writes three solid-colour PNGs of different sizes and one undecodable file into a temporary
 * folder and hands them to the driver as the gallery, then launches and accepts consent. Helpers
 * build on each other: processPhoto reaches the processing screen, becomeVip and payInThePaywall
 * pay a WeChat order that the backend marks paid, and upsellTurnedDown leaves a non-VIP user on
 * the processing screen. storedResult puts a row straight into the history database so result
 * screens can be opened without processing. Checks rely on toasts, backend request counts, stored
 * rows, driver.started and what is shown on the top screen.
 */
package com.example.zqyears_java.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zqyears_java.R;
import com.example.zqyears_java.greendao.bean.User;
import com.example.zqyears_java.greendao.util.DaoUtilsStore;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.WeixinUtils;
import com.example.zqyears_java.view.activity.ExhibitionPaymentActivity;
import com.example.zqyears_java.view.activity.ImageViewActivity;
import com.example.zqyears_java.view.activity.NewExhibitionActivity;
import com.example.zqyears_java.view.activity.NewExhibitionEditOneDeposit;
import com.example.zqyears_java.view.activity.NewSaveExhibitionActivity;
import com.example.zqyears_java.view.activity.SubscriptionActivity;
import com.example.zqyears_java.view.activity.ZQCropImageActivity;
import com.example.zqyears_java.view.home.activity.free.FreeExhibitionActivity;
import com.example.zqyears_java.view.home.activity.free.FreeSelectActivity;
import com.example.zqyears_java.view.widget.dialog.NewExhibitionReturnDialog;
import com.example.zqyears_java.view.widget.dialog.PaymentNewDialog;
import com.example.zqyears_java.view.widget.dialog.PictureProcessReturnDialog;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import apphost.AppDriver;
import stubs.backend.BackendServer;

/**
 * A photo from the gallery through the feature intro, the style choice and processing, the free
 * trial, the result screens and the scan result.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPipelineTest {
    /**
     * A new folder per test; storedResult and several tests build paths under its root that point
     * at the photos written in setUp.
     */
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
        File broken = folder.newFile("broken.png");
        // Bytes that are not an image, so any attempt to decode this picture fails;
        // refusedPhotosAreToldApartAndNotStored expects its own toast for it.
        Files.write(broken.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        // The picks in the tests go by these file names. The sizes matter: tiny and tall are
        // refused for different reasons, while the 240 by 320 portrait is processed and crops to
        // 240 by 240.
        driver.setPhotos(Arrays.asList(photo("portrait.png", 240, 320), photo("tiny.png", 32, 32),
                photo("tall.png", 100, 400), broken));
        driver.launch();
        driver.step("tap start_page_dialog_agree");
        driver.step("wait 3000");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private File photo(String name, int width, int height) throws Exception {
        // Created in the rule's folder, so a name used twice in one test would fail.
        File file = folder.newFile(name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFC08040);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Lossless PNG keeps the exact pixel size, which the crop check reads back.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void processPhoto(String name) throws Exception {
        // Type 13 is the intro that shows a still comparison instead of a video.
        driver.step("start FunctionIntroductionActivity type=13");
        driver.step("tap selectPhotoTv");
        driver.step("pick " + name);
        // Picking a photo leads to the effect choice screen, where startMake begins processing.
        assertTrue(driver.top() instanceof FunctionSelectActivity);
        driver.step("tap startMake");
        // A quick answer from the processing service can close the screen within this step.
        assertTrue(driver.started.contains(ZQPictureProcessActivity.class));
    }

    /** Makes the user VIP by a paid WeChat order, as the paywall does. */
    private void becomeVip() throws Exception {
        driver.step("start SubscriptionActivity identification='1028'");
        payInThePaywall();
    }

    /** Pays the year plan in the paywall on top, once its one-time plan has closed. */
    private void payInThePaywall() throws Exception {
        driver.step("wait 8000");
        // Places a year-plan WeChat order with the backend; "wait 0" lets that request finish so
        // orders() holds it.
        WeixinUtils.requestWX(driver.top(), "zq_vip_year");
        driver.step("wait 0");
        // get(0) takes the first order of the test. The order is marked paid before the WeChat
        // success answer is delivered, so whatever the app checks after the answer finds it paid.
        backend.setPaid(backend.orders().get(0), true);
        PaymentTestAccess.weChatAnswers(app, driver, BaseResp.ErrCode.ERR_OK);
        driver.step("wait 5100");
    }

    /** A non-VIP user's photo past the fake progress, with the paywall and its last offer turned down. */
    private Activity upsellTurnedDown() throws Exception {
        processPhoto("portrait.png");
        // After three seconds a non-VIP user is sent to the paywall, and the next eight seconds
        // let its one-time plan close.
        driver.step("wait 3000");
        driver.step("wait 8000");
        // Back leaves the paywall; leaveTv and the close button then turn down the offers that
        // follow, leaving the processing screen on top.
        driver.step("back");
        driver.step("tap leaveTv");
        driver.step("tap iv_dialog_close");
        return driver.top();
    }

    private boolean shown(int id) {
        View view = driver.top().findViewById(id);
        // A missing id counts as not shown, so callers can ask about views that only some screens
        // have.
        return view != null && view.isShown();
    }

    private boolean popupShown(Class<?> type) {
        return find(driver.top().getWindow().getDecorView(), type);
    }

    private static boolean find(View view, Class<?> type) {
        // isShown is also false when any parent is hidden, so a dismissed popup's content no
        // longer counts.
        boolean found = type.isInstance(view) && view.isShown();
        // Depth-first over the view tree; the !found test stops the search at the first shown
        // match.
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }

    /** A finger put down on the view at x and moved to toX. */
    private static void drag(View view, float x, float toX) {
        // Both events use y 300 and time 0; only the x position changes, and no ACTION_UP follows.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 300, 0));
    }

    /** A result the history holds (as "我的" lists it), for a user who may not be VIP. */
    private long storedResult(String result, String bought) {
        // The null id lets the database assign one, which insert writes back into the entity and
        // the method returns. The original photo is always the portrait, type 13 matches the
        // still-photo intro, and a null "bought" leaves a non-VIP user's result locked.
        User user = new User(null, new File(folder.getRoot(), "portrait.png").getPath(), result, bought, 13, 0, 1L, null);
        DaoUtilsStore.getInstance().getUserDaoUtils().insert(user);
        return user.get_id();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void nonVipProcessingEndsInTheUpsell() throws Exception {
        processPhoto("portrait.png");
        driver.step("wait 3000");
        // A non-VIP user gets the upsell after the progress, and the photo is never sent for
        // processing.
        assertTrue(driver.started.contains(SubscriptionActivity.class));
        assertEquals(0, backend.requestCount("/api/v1/repairOldPhotos/process"));
    }

    @Test
    public void vipPhotoIsProcessedStoredAndShown() throws Exception {
        becomeVip();
        processPhoto("portrait.png");
        driver.step("wait 10000");

        // A VIP photo is sent once, stored as one history row and shown on the result screen.
        assertEquals(1, backend.requestCount("/api/v1/repairOldPhotos/process"));
        assertEquals(1, DaoUtilsStore.getInstance().getUserDaoUtils().queryByNativeSql("", null).size());
        assertTrue(driver.started.contains(NewExhibitionActivity.class));
    }

    @Test
    public void refusedPhotosAreToldApartAndNotStored() throws Exception {
        becomeVip();
        driver.step("start FunctionIntroductionActivity type=13");
        // Each file paired with the toast it must produce.
        String[][] answers = {{"tiny.png", "未检测到人脸"}, {"tall.png", "人脸出框无法使用"}, {"broken.png", "图片处理失败，请重试"}};
        for (String[] answer : answers) {
            driver.step("tap selectPhotoTv");
            driver.step("pick " + answer[0]);
            driver.step("tap startMake");
            driver.step("wait 3000");
            assertEquals(answer[1], toast());
            assertTrue(driver.top() instanceof FunctionIntroductionActivity);
        }
        // All three photos, the broken one included, are sent to the processing service, and none
        // is stored.
        assertEquals(3, backend.requestCount("/api/v1/repairOldPhotos/process"));
        assertEquals(0, DaoUtilsStore.getInstance().getUserDaoUtils().queryByNativeSql("", null).size());
    }

    @Test
    public void introPlaysAVideoForTheOtherTypesToastsACancelAndOffersAFreeTrial() throws Exception {
        driver.step("start FunctionIntroductionActivity type=13");
        // Type 13 shows the still comparison and no video.
        assertTrue(shown(R.id.contrast_max_layout));
        assertFalse(shown(R.id.videoView));
        int[][] videos = {{23, R.raw.function_intro_dynamic}, {29, R.raw.function_intro_older_younger}, {30, R.raw.function_intro_cartoon}};
        for (int[] video : videos) {
            driver.step("start FunctionIntroductionActivity type=" + video[0]);
            assertTrue(shown(R.id.videoView));
            assertFalse(shown(R.id.contrast_max_layout));
            // Each video type plays its raw resource through an android.resource URI, which ends
            // in the resource id.
            assertEquals("android.resource://" + app.getPackageName() + "/" + video[1],
                    shadowOf((VideoView) driver.top().findViewById(R.id.videoView)).getVideoURIString());
            // Of the video types, only 23 offers the free trial.
            assertEquals(video[0] == 23, shown(R.id.freeTv));
        }
        driver.step("tap selectPhotoTv");
        driver.step("pick cancel");
        // A cancelled pick only shows a toast and leaves the intro on top.
        assertEquals("取消选择", toast());
        assertTrue(driver.top() instanceof FunctionIntroductionActivity);

        driver.step("start FunctionIntroductionActivity type=23");
        Activity intro = driver.top();
        driver.step("tap freeTv");
        assertTrue(driver.top() instanceof FreeSelectActivity);
        assertEquals(23, driver.top().getIntent().getIntExtra("type", -1));
        // The free trial passes the intro type on to the sample choice and finishes the intro.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void eachEffectGroupStartsProcessingWithTheChosenStyle() throws Exception {
        // intro type, the style tapped, and the type and subType processing is started with
        Object[][] choices = {{23, "moveLayout2", 11, 1}, {29, "olderYoungerLayout4", 29, 3}, {30, "cartoonLayout3", 25, 2}};
        // For example, type 29 with olderYoungerLayout4 must start processing with type 29,
        // subType 3 and typeCount 29.
        for (Object[] choice : choices) {
            driver.step("start FunctionIntroductionActivity type=" + choice[0]);
            driver.step("tap selectPhotoTv");
            driver.step("pick portrait.png");
            driver.step("tap " + choice[1]);
            driver.step("tap startMake");
            assertEquals(ZQPictureProcessActivity.class, driver.top().getClass());
            Intent intent = driver.top().getIntent();
            assertEquals(choice[2], intent.getIntExtra("type", -1));
            assertEquals(choice[3], intent.getIntExtra("subType", -1));
            assertEquals(choice[2], intent.getIntExtra("typeCount", -1));
            driver.step("wait 11000"); // the upsell that follows the fake progress settles
        }
    }

    @Test
    public void freeTrialShowsASampleResultWithoutUploadOrPayment() throws Exception {
        driver.step("start FunctionIntroductionActivity type=13");
        driver.step("tap freeTv");
        driver.step("tap free_select_sample2");
        assertTrue(driver.top() instanceof ZQPictureProcessActivity);
        // The free trial's processing screen hides the non-VIP buttons.
        assertFalse(shown(R.id.llNoVipButtons));
        driver.step("wait 4000");

        assertTrue(driver.top() instanceof FreeExhibitionActivity);
        Intent intent = driver.top().getIntent();
        // The sample's before and after images travel as resource ids, so nothing is uploaded or
        // paid for.
        assertEquals(R.mipmap.free_select_sample2_before, intent.getIntExtra("resSrc", -1));
        assertEquals(R.mipmap.free_select_sample2_after, intent.getIntExtra("resDst", -1));
        assertEquals("修复后", ((TextView) driver.top().findViewById(R.id.free_exhibition_after_tv)).getText().toString());
        assertEquals(0, backend.requestCount("/api/v1/repairOldPhotos/process"));
        assertFalse(driver.started.contains(SubscriptionActivity.class));
        driver.step("back");
        // Back from the sample result returns to the sample choice, skipping the finished
        // processing screen.
        assertTrue(driver.top() instanceof FreeSelectActivity);
    }

    @Test
    public void leavingProcessingAsksToWaitOrLeave() throws Exception {
        Activity processing = upsellTurnedDown();
        assertTrue(processing instanceof ZQPictureProcessActivity);

        driver.step("back");
        // Back from processing asks first instead of leaving at once.
        assertTrue(popupShown(PictureProcessReturnDialog.class));
        driver.step("tap picture_process_return_wait");
        // Waiting only dismisses the dialog and keeps the screen.
        assertFalse(popupShown(PictureProcessReturnDialog.class));
        driver.step("wait 1000");
        driver.step("tap returnImg");
        driver.step("tap picture_process_return_leave");
        // Leaving finishes processing and goes back to the intro.
        assertTrue(processing.isFinishing());
        assertTrue(driver.top() instanceof FunctionIntroductionActivity);
    }

    @Test
    public void stayingAfterBackThenBuyingShowsTheResult() throws Exception {
        Activity processing = upsellTurnedDown();
        // back, then the user stays and buys from the screen's own offer
        driver.step("back");
        driver.step("tap picture_process_return_wait");
        driver.step("wait 1000");
        // The screen's own offer opens the paywall, paid for as in becomeVip.
        driver.step("tap btn_nonmember");
        payInThePaywall();
        // The tvKnow tap closes the paywall and returns to the same processing screen instance.
        driver.step("tap tvKnow");
        assertEquals(processing, driver.top());
        // the paywall, opened for a result, hands it back as it closes
        shadowOf(processing).callOnActivityResult(1010, Activity.RESULT_OK, null);
        driver.step("wait 20000");
        assertTrue(driver.started.contains(NewExhibitionActivity.class));
    }

    @Test
    public void resultScreenDragsTheDividerReprocessesEditsSavesAndShares() throws Exception {
        becomeVip();
        processPhoto("portrait.png");
        driver.step("wait 10000");
        Activity result = driver.top();
        // A VIP's result is not locked.
        assertFalse(shown(R.id.newLock));
        View before = result.findViewById(R.id.contrast_pathLayout);
        // The divider starts at half the comparison width. Dragging from x 200 to 250 widens the
        // before side by exactly 50 pixels.
        assertEquals(result.findViewById(R.id.contrast_visibility_layout).getWidth() / 2, before.getLayoutParams().width);
        int width = before.getLayoutParams().width;
        drag(result.findViewById(R.id.contrast_bottomDrag), 200, 250);
        assertEquals(width + 50, before.getLayoutParams().width);

        driver.step("tap bottomBtn3");
        driver.step("wait 1000");
        driver.step("tap editPortrait3D");
        driver.step("wait 3000");
        assertEquals("处理成功", toast());
        // The 3D edit sends a second processing request, and the stored row's type becomes 25.
        assertEquals(2, backend.requestCount("/api/v1/repairOldPhotos/process"));
        long id = result.getIntent().getLongExtra("_id", -1);
        assertEquals(25, (int) DaoUtilsStore.getInstance().getUserDaoUtils().queryById(id).getType());
        driver.step("tap editConfirm");
        // Confirming leaves two entries in the edit history: the first result and the 3D edit.
        assertEquals(2, NewExhibitionEditOneDeposit.getListSize());

        driver.step("wait 1000");
        driver.step("tap newSave");
        // Saving stores to the gallery and opens the save screen, whose WeChat share shows the
        // missing-client toast.
        assertEquals("已保存到相册", toast());
        assertTrue(driver.top() instanceof NewSaveExhibitionActivity);
        driver.step("wait 500");
        driver.step("tap new_save_wechat");
        assertEquals("您还未安装微信客户端", toast());
    }

    @Test
    public void undoAndRedoStepThroughEveryEdit() throws Exception {
        becomeVip();
        processPhoto("portrait.png");
        driver.step("wait 10000");
        Activity result = driver.top();
        driver.step("tap bottomBtn1");
        driver.step("wait 3000");
        driver.step("tap bottomBtn4");
        driver.step("wait 3000");
        driver.step("tap bottomBtn3");
        driver.step("wait 1000");
        driver.step("tap editPortrait3D");
        driver.step("wait 3000");
        driver.step("tap editConfirm");
        List<NewExhibitionEditOneDeposit.Entry> history = NewExhibitionEditOneDeposit.getList();
        // The first result plus three edits give the history types 13, 17, 20 and 25, with the
        // last entry, index 3, shown.
        assertEquals(Arrays.asList(13, 17, 20, 25), Arrays.asList(history.get(0).getType(), history.get(1).getType(),
                history.get(2).getType(), history.get(3).getType()));

        // Undo walks from index 3 down to 0. Each step shows that entry's result path; left is
        // disabled only at 0, while right stays enabled.
        for (int shown = 2; shown >= 0; shown--) {
            driver.step("wait 500");
            driver.step("tap returnLeft");
            assertEquals(history.get(shown).getResultPath(), ReflectionHelpers.getField(result, "resultPath"));
            assertEquals(shown > 0, result.findViewById(R.id.returnLeft).isEnabled());
            assertTrue(result.findViewById(R.id.returnRight).isEnabled());
        }
        // Redo walks back up to 3; right is disabled only at the last entry.
        for (int shown = 1; shown <= 3; shown++) {
            driver.step("wait 500");
            driver.step("tap returnRight");
            assertEquals(history.get(shown).getResultPath(), ReflectionHelpers.getField(result, "resultPath"));
            assertTrue(result.findViewById(R.id.returnLeft).isEnabled());
            assertEquals(shown < 3, result.findViewById(R.id.returnRight).isEnabled());
        }
    }

    @Test
    public void lockedResultSendsEveryUseToThePaywallAndAsksBeforeLeaving() throws Exception {
        // The result path is the original photo and "bought" is null, so this history row is
        // locked for a user who has not paid.
        long id = storedResult(new File(folder.getRoot(), "portrait.png").getPath(), null);
        NewExhibitionActivity.getClassIntent(driver.top(), id, 1200, false, 1, 13);
        driver.step("wait 0");
        Activity result = driver.top();
        assertTrue(shown(R.id.newLock));
        // A locked result shows its lock and opens the payment dialog at once; back closes the
        // dialog.
        assertTrue(popupShown(PaymentNewDialog.class));
        driver.step("back");
        assertFalse(popupShown(PaymentNewDialog.class));

        int width = result.findViewById(R.id.contrast_pathLayout).getLayoutParams().width;
        drag(result.findViewById(R.id.contrast_bottomDrag), 100, 150);
        // The divider of a locked result does not move when dragged.
        assertEquals(width, result.findViewById(R.id.contrast_pathLayout).getLayoutParams().width);
        // Saving, editing and the full-size view all open the payment dialog instead, so no save
        // screen starts and nothing is sent for processing.
        for (String use : new String[]{"newSave", "bottomBtn1", "contrast_max_layout"}) {
            driver.step("wait 1000");
            driver.step("tap " + use);
            assertTrue(popupShown(PaymentNewDialog.class));
            driver.step("back");
        }
        assertFalse(driver.started.contains(NewSaveExhibitionActivity.class));
        assertEquals(0, backend.requestCount("/api/v1/repairOldPhotos/process"));

        driver.step("back");
        // Leaving a locked result asks first; tvCancel then finishes it.
        assertTrue(popupShown(NewExhibitionReturnDialog.class));
        driver.step("tap tvCancel");
        assertTrue(result.isFinishing());
    }

    @Test
    public void boughtTaskAndPreviewResultsAreNotLocked() throws Exception {
        File after = new File(folder.getRoot(), "portrait.png");
        // Any non-null "bought" text unlocks the result, so saving goes straight to the save
        // screen.
        NewExhibitionActivity.getClassIntent(driver.top(), storedResult(after.getPath(), "已购买单次"), 1200, false, 1, 13);
        driver.step("wait 0");
        assertFalse(shown(R.id.newLock));
        assertFalse(popupShown(PaymentNewDialog.class));
        driver.step("tap newSave");
        assertTrue(driver.top() instanceof NewSaveExhibitionActivity);

        String video = new File(folder.getRoot(), "result.mp4").getPath();
        // The video file is never written; only its path is checked and handed to the player.
        NewExhibitionActivity.getClassIntent(driver.top(), storedResult(video, null), true, true, 1);
        driver.step("wait 0");
        assertTrue(shown(R.id.video_visibility_layout));
        assertFalse(shown(R.id.newVideoLock));
        ShadowVideoView player = shadowOf((VideoView) driver.top().findViewById(R.id.contrast_video_view));
        assertEquals(video, player.getVideoPath());
        // The media player shadow needs info for this data source before setDataSource, or the
        // player errors instead of preparing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(video);
        // The screen's prepared listener sets the video to loop.
        player.getOnPreparedListener().onPrepared(media);
        assertTrue(media.isLooping());

        // A preview built from the sample resources is not locked, but saving and processing it
        // are refused with toasts.
        NewExhibitionActivity.getClassIntent(driver.top(), 13, R.mipmap.free_select_sample1_before, R.mipmap.free_select_sample1_after);
        driver.step("wait 1000");
        assertFalse(shown(R.id.newLock));
        driver.step("tap newSave");
        assertEquals("预览图片不可保存", toast());
        driver.step("wait 1000");
        driver.step("tap bottomBtn1");
        assertEquals("预览图片不可处理", toast());
    }

    @Test
    public void olderResultScreenComparesSavesSharesAndPaysThroughWeChat() throws Exception {
        // opened with no extras and no stored result: nothing to show, so the page closes
        ExhibitionPaymentActivity.getClassIntent(driver.top());
        driver.step("wait 0");
        // The screen closes itself and a different activity is on top.
        assertFalse(driver.top() instanceof ExhibitionPaymentActivity);

        ExhibitionPaymentActivity.getClassIntent(driver.top(), 13, R.mipmap.free_select_sample1_before, R.mipmap.free_select_sample1_after);
        driver.step("wait 0");
        driver.step("tap exhibition_payment_path");
        assertTrue(shown(R.id.contrast_layout));
        // The sample comparison opens full size without its bottom button.
        assertFalse(shown(R.id.contrast_bottom_btn));
        driver.step("tap contrast_close");
        driver.step("tap exhibition_payment_share_save");
        assertEquals("已保存到相册", toast());
        driver.step("tap exhibition_payment_share_wechat1");
        assertEquals("您还未安装微信客户端", toast());
        driver.step("tap return_img");

        // a non-VIP user's own result: each paywall style the server picks orders through WeChat
        long id = storedResult(new File(folder.getRoot(), "portrait.png").getPath(), null);
        String[] buy = {"subscription0_popup_buy_btn", "subscription1_popup_buy_btn", "subscription2_popup_buy_btn"};
        for (int style = 0; style < buy.length; style++) {
            // The "showCommodity" value 0, 1 or 2 picks the popup style, and each style has its
            // own buy button id.
            RXSPTool.putString(app, "showCommodity", String.valueOf(style));
            ExhibitionPaymentActivity.getClassIntent(driver.top(), id, 1100, false, 0);
            driver.step("wait 0");
            driver.step("tap exhibition_payment_share_save");
            driver.step("wait 0");
            driver.step("tap " + buy[style]);
            driver.step("wait 1000");
            // Each buy adds one order; for style 1 there are two orders, and the second one's
            // number is the one kept as "outTradeNo".
            assertEquals(style + 1, backend.orders().size());
            assertEquals(backend.orders().get(style), RXSPTool.getString(app, "outTradeNo"));
            assertEquals("您还未安装微信客户端", toast());
            driver.step("tap return_img");
        }
    }

    @Test
    public void scanResultListsTheFeaturesAndCropsIntoTheEffectChoice() throws Exception {
        ImageViewActivity.getClassIntent(driver.top(), new File(folder.getRoot(), "portrait.png").getPath());
        driver.step("wait 500");
        RecyclerView list = driver.top().findViewById(R.id.activity_image_view_recycler);
        // The scan result lists four features.
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // In a test the list is never laid out on its own, so without measure and layout no view
        // holder exists to click.
        list.layout(0, 0, 1000, 1000);
        // Position 3 is the feature that leads to the crop screen.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        driver.step("wait 0");
        assertTrue(driver.top() instanceof ZQCropImageActivity);

        driver.step("tap zq_crop_image_confirm");
        assertTrue(driver.top() instanceof FunctionSelectActivity);
        // The crop leads to the effect choice with type 30.
        assertEquals(30, driver.top().getIntent().getIntExtra("type", -1));
        BitmapFactory.Options crop = new BitmapFactory.Options();
        // Reads only the size of the cropped file without decoding its pixels.
        crop.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(driver.top().getIntent().getStringExtra("path"), crop);
        assertEquals(240, crop.outWidth);
        // The 240 by 320 portrait comes out 240 by 240.
        assertEquals(240, crop.outHeight);
        driver.step("tap startMake");
        // Starting processing keeps type 30 on the intent of the screen that is now on top.
        assertEquals(30, driver.top().getIntent().getIntExtra("type", -1));
    }
}
