/*
 * Checks the lottery end to end: the backend's prize list and spin count, the prize bag, both
 * wheels, using each kind of prize, the daily task wheel and the spin-count rules. setUp resets
 * the two LotteryManager singletons, writes a portrait PNG for photo picks, starts a backend,
 * launches the app and accepts consent. Each test then sets the backend's lottery before starting
 * DialogActivity with a type extra: type 5 shows the prize bag, type 4 the daily wheel
 * LotteryDialogV2, and type 2 the LotteryDialog wheel directly. tearDown stops the backend and
 * empties the photo history.
 */
package com.example.zqyears_java.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.example.zqyears_java.MainActivity;
import com.example.zqyears_java.R;
import com.example.zqyears_java.eventbus.AppEvent;
import com.example.zqyears_java.greendao.util.DaoUtilsStore;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.WeixinUtils;
import com.example.zqyears_java.view.activity.DialogActivity;
import com.example.zqyears_java.view.activity.NewExhibitionActivity;
import com.example.zqyears_java.view.activity.bean.PushLotteryBean;
import com.example.zqyears_java.view.home.activity.FunctionSelectActivity;
import com.example.zqyears_java.view.shoppingmall.ShoppingDetailsActivity;
import com.example.zqyears_java.view.widget.dialog.DailyTaskCloseDialog;
import com.example.zqyears_java.view.widget.dialog.DetainDialog;
import com.example.zqyears_java.view.widget.dialog.LotteryDialog;
import com.example.zqyears_java.view.widget.dialog.LotteryDialogV2;
import com.example.zqyears_java.view.widget.dialog.PrizeDialog;
import com.example.zqyears_java.wxapi.PaymentTestAccess;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import apphost.AppDriver;
import stubs.backend.BackendServer;

/**
 * The lottery: the prize list and spins from the backend, the prize bag, both wheels, using a
 * prize, the daily task, and the count rules.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    /**
     * The portrait written in setUp lives in this folder, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer backend;
    private AppDriver driver;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A new process starts with the managers empty.
        for (Object manager : new Object[]{LotteryManager.getInstance(), LotteryManagerV2.getInstance()}) {
            ((List<?>) ReflectionHelpers.getField(manager, "awardList")).clear();
            ((List<?>) ReflectionHelpers.getField(manager, "awardIndex")).clear();
            ReflectionHelpers.setField(manager, "prize", null);
        }
        // The won list is cleared too, since prizeList and the use-up tests assert its exact size.
        LotteryManager.getInstance().getWinList().clear();
        backend = BackendServer.start(0);
        driver = new AppDriver(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        File photo = folder.newFile("portrait.png");
        // A plain 240 by 320 bitmap filled with a single colour is enough for the pick and process
        // steps.
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFC08040);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This file is what the later "pick portrait.png" steps choose.
        driver.setPhotos(Collections.singletonList(photo));
        // Every test starts past consent and the start countdown but not through the guide.
        driver.launch();
        driver.step("tap start_page_dialog_agree");
        driver.step("wait 3000");
    }

    @After
    public void tearDown() {
        backend.stop();
        // The photo history outlives the test in the database session; other tests start without it.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
    }

    private boolean shown(Class<?> type) {
        // Searches the top activity's whole decor view, so dialogs drawn in its window count; no
        // top activity means false.
        return driver.top() != null && find(driver.top().getWindow().getDecorView(), type) != null;
    }

    private static View find(View view, Class<?> type) {
        // A matching view that is hidden is skipped but its children are still searched, so the
        // result is the first visible match in depth-first order.
        if (type.isInstance(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the wheel from the prize bag and spins it. */
    private void spin() throws Exception {
        // The type=5 start opens the prize bag, and the tvText row carrying the wheel's label
        // opens the wheel from it.
        driver.step("start DialogActivity type=5");
        driver.step("tap tvText 抽奖");
        assertTrue(shown(LotteryDialog.class));
        driver.step("tap lotteryStart");
        // Covers the spin animation, so the prize dialog is showing once this returns.
        driver.step("wait 5000");
    }

    @Test
    public void prizeListBringsTheSpinsLeftAndTheWonPrizes() throws Exception {
        // Two entries are set and one spin below uses the first, which leaves one spin, as
        // asserted after the list loads.
        backend.setLottery(1, 0);
        spin();
        driver.step("tap ivClosePrize");

        boolean[] loaded = {false};
        // The callback only sets the flag; wait 0 then delivers the response on the main thread,
        // after which the won list and spin count are read.
        LotteryManager.getInstance().getWinPrizeList(app, () -> loaded[0] = true);
        driver.step("wait 0");

        assertTrue(loaded[0]);
        assertEquals(1, LotteryManager.getLotteryCount(app));
        List<PushLotteryBean.Extras.Award> won = LotteryManager.getInstance().getWinList();
        assertEquals(1, won.size());
        assertEquals("照片动一动3次", won.get(0).rewardName);
        // A won prize in the list is marked as not a lottery row.
        assertFalse(won.get(0).isLottery);
        assertEquals(1, won.get(0).id);
        assertEquals(Integer.valueOf(0), LotteryManager.getInstance().getAwardIndex());
    }

    @Test
    public void prizeBagShowsPrizesAndTheWheelRow() throws Exception {
        backend.setLottery(2, 3);
        spin();
        driver.step("tap ivClosePrize");
        // Closing the prize also closes DialogActivity, which is why the bag is started again for
        // each row.
        assertFalse(driver.top() instanceof DialogActivity);

        driver.step("start DialogActivity type=5");
        driver.step("tap tvText 照片冲印");
        assertTrue(shown(PrizeDialog.class));
        driver.step("tap ivClosePrize");

        driver.step("start DialogActivity type=5");
        driver.step("tap tvText 抽奖");
        assertTrue(shown(LotteryDialog.class));
    }

    @Test
    public void wheelLandsOnTheSetAwardAndKeepsThePrize() throws Exception {
        backend.setLottery(4);
        spin();

        // The single entry is used up by the spin: no spin remains, the 3D cartoon count holds the
        // prize's three uses, and the backend keeps the reward.
        assertEquals(0, LotteryManager.getLotteryCount(app));
        assertEquals(3, LotteryManager.getInstance().getD3CartoonCount(app));
        assertEquals(Arrays.asList("3D卡通3次"), backend.rewardNames());
        assertTrue(shown(PrizeDialog.class));
        // The prize dialog replaces the wheel rather than showing over it.
        assertFalse(shown(LotteryDialog.class));
    }

    @Test
    public void membershipPrizeIsPaidByWeChatAndThenUsedUp() throws Exception {
        backend.setLottery(0);
        spin();
        driver.step("tap llPrize");
        // The prize popup orders on a thread of its own; the answer comes back to the main thread.
        for (int i = 0; i < 100 && RXSPTool.getString(app, "outTradeNo").isEmpty(); i++) {
            Thread.sleep(50);
            driver.step("wait 0");
        }
        assertEquals(1, backend.orders().size());
        // The membership prize orders the week product, stored for the payment check.
        assertEquals("com.example.zqyears_java.Week", RXSPTool.getString(app, "productId"));

        // Marked paid before WeChat answers, so the payment check that follows the answer finds it
        // paid.
        backend.setPaid(backend.orders().get(0), true);
        PaymentTestAccess.weChatAnswers(app, driver, BaseResp.ErrCode.ERR_OK);
        driver.step("wait 5100");

        assertTrue(PSUserManager.isVIP(app));
        // Once the membership is active, the prize is used exactly once, leaving the backend's
        // reward list and the local won list empty.
        assertEquals(1, backend.requestCount("/api/v1/previous/useUserReward"));
        assertTrue(backend.rewardNames().isEmpty());
        assertTrue(LotteryManager.getInstance().getWinList().isEmpty());
        assertFalse(shown(PrizeDialog.class));
    }

    @Test
    public void shopPrizeOpensTheMallAndAFreeUsePrizeThePhotoChoice() throws Exception {
        backend.setLottery(2, 1);
        spin();
        driver.step("tap llPrize");
        assertTrue(driver.top() instanceof ShoppingDetailsActivity);
        // getIntExtra returns the default 0 when the extra is absent, so a positive value proves
        // the prize id was passed to the mall.
        assertTrue(driver.top().getIntent().getIntExtra("prizeId", 0) > 0);
        driver.step("back");
        driver.step("tap ivClosePrize");

        // The second spin lands on the free-use prize, which asks for a photo and then opens the
        // function choice with the asserted extras.
        spin();
        driver.step("tap llPrize");
        driver.step("pick portrait.png");
        assertTrue(driver.top() instanceof FunctionSelectActivity);
        assertEquals(23, driver.top().getIntent().getIntExtra("type", 0));
        assertEquals(2, driver.top().getIntent().getIntExtra("fromPage", 0));
    }

    @Test
    public void dailyShopPrizeAsksBeforeItIsGivenUp() throws Exception {
        backend.setDailyLottery(0);
        driver.step("start DialogActivity type=4");
        assertTrue(shown(LotteryDialogV2.class));
        driver.step("tap lotteryStart");
        driver.step("wait 5000");
        assertTrue(shown(PrizeDialog.class));
        // The daily wheel's prize is not saved on the backend when it is won.
        assertEquals(0, backend.requestCount("/api/v1/previous/saveUserReward"));

        driver.step("tap ivClosePrize");
        // Closing the prize does not give it up at once: the detain dialog asks first, and cancel
        // closes the whole DialogActivity.
        assertTrue(shown(DetainDialog.class));
        driver.step("tap detainCancel");
        assertFalse(driver.top() instanceof DialogActivity);
    }

    /**
     * Records every AppEvent code posted while registered; EventBus requires the subscriber method
     * to be public, and a static class can be made without a test instance.
     */
    public static class TaskEvents {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(AppEvent event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void dailyTaskWheelClosedFirstTimeShowsTheEntryAndItsTip() throws Exception {
        TaskEvents events = new TaskEvents();
        EventBus.getDefault().register(events);
        try {
            driver.step("start DialogActivity type=4");
            driver.step("tap ivClose");
        } finally {
            // Unregistering in finally keeps the default bus free of this subscriber even if a
            // step fails, so it cannot collect events from later tests.
            EventBus.getDefault().unregister(events);
        }
        assertTrue(driver.top() instanceof MainActivity);
        // Closing the daily wheel for the first time returns to MainActivity with type 10, stores
        // the shown flag and posts event 103.
        assertEquals(10, driver.top().getIntent().getIntExtra("type", 0));
        assertTrue(RXSPTool.getBoolean(app, "isShowedDailyTask"));
        assertTrue(events.codes.contains(103));

        // The home screen's entry answers 103 with the tip, as HomeFragment shows it.
        Activity main = driver.top();
        // A 48 by 48 view at (120, 300) takes the place of the home screen's entry, since the tip
        // is placed relative to the view it is given.
        View entry = new View(main);
        entry.setX(120);
        entry.setY(300);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(entry, new ViewGroup.LayoutParams(48, 48));
        new XPopup.Builder(main).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                .asCustom(new DailyTaskCloseDialog(main, entry)).show();
        // Lets the popup lay itself out before its position is read.
        driver.step("wait 100");
        View tip = main.findViewById(R.id.taskTipsLayout);
        assertEquals(120f, tip.getX(), 0.5f);
        // The tip sits at the entry's x and a fifth of its own height below the entry's y;
        // getHeight is an int, so the division truncates, e.g. 103 gives 20 and y 320.
        assertEquals(300f + tip.getHeight() / 5, tip.getY(), 0.5f);
        driver.step("tap taskKnow");
        // isDestroyOnDismiss removes the tip's layout from the window once taskKnow dismisses it.
        assertNull(main.findViewById(R.id.taskTipsLayout));
    }

    @Test
    public void noSpinWithoutACount() throws Exception {
        // No entries: nothing is won and no spin is left.
        backend.setLottery();
        driver.step("start DialogActivity type=5");
        // Nothing won and no spin left: the bag has nothing to show.
        assertFalse(driver.top() instanceof DialogActivity);

        // The type=2 start opens the wheel directly, bypassing the bag, so a spin can be tried
        // with a count of zero.
        driver.step("start DialogActivity type=2");
        assertTrue(shown(LotteryDialog.class));
        driver.step("tap lotteryStart");
        driver.step("wait 5000");
        assertEquals("抽奖次数已用完", ShadowToast.getTextOfLatestToast());
        // The empty spin shows only a toast, keeps the wheel open and saves no reward.
        assertTrue(shown(LotteryDialog.class));
        assertEquals(0, backend.requestCount("/api/v1/previous/saveUserReward"));
    }

    @Test
    public void spinsRunOutAfterTheGrantedOnes() throws Exception {
        // Two entries give two spins; the count goes 1 then 0, and each prize is saved on the
        // backend in order.
        backend.setLottery(1, 4);
        spin();
        assertEquals(1, LotteryManager.getLotteryCount(app));
        driver.step("tap ivClosePrize");
        spin();
        assertEquals(0, LotteryManager.getLotteryCount(app));
        driver.step("tap ivClosePrize");

        driver.step("start DialogActivity type=5");
        driver.step("wait 0");
        // With no spin left, the bag still opens for the won prizes but has no lotteryStart
        // button.
        assertNull(driver.top().findViewById(R.id.lotteryStart));
        assertEquals(Arrays.asList("照片动一动3次", "3D卡通3次"), backend.rewardNames());
        assertEquals(0, LotteryManager.getLotteryCount(app));
    }

    @Test
    public void freeUsesRunOutAndThePrizeIsDeleted() throws Exception {
        // Processing a photo for real needs a membership.
        driver.step("start SubscriptionActivity identification='1028'");
        driver.step("wait 8000");
        WeixinUtils.requestWX(driver.top(), "zq_vip_year");
        driver.step("wait 0");
        backend.setPaid(backend.orders().get(0), true);
        PaymentTestAccess.weChatAnswers(app, driver, BaseResp.ErrCode.ERR_OK);
        driver.step("wait 5100");
        assertTrue(PSUserManager.isVIP(app));
        driver.step("back");

        backend.setLottery(1);
        spin();
        assertEquals(3, LotteryManager.getInstance().getPhotoMovesCount(app));
        // Dropping the free uses to one means the single photo processed below uses them up.
        LotteryManager.getInstance().setPhotoMovesCount(app, 1);
        driver.step("tap llPrize");
        driver.step("pick portrait.png");
        driver.step("tap startMake");
        driver.step("wait 10000");

        assertTrue(driver.started.contains(NewExhibitionActivity.class));
        // Reaching the result screen spends the last use, and the prize is then deleted both on
        // the backend and in the won list.
        assertEquals(0, LotteryManager.getInstance().getPhotoMovesCount(app));
        assertTrue(backend.rewardNames().isEmpty());
        assertTrue(LotteryManager.getInstance().getWinList().isEmpty());
    }
}
