/*
 * Drives popups, list adapters, ad calls and share and upload helpers directly over MainActivity,
 * which is reached after consent, a wait and four guide pages. Popups are shown through XPopup by
 * show and located again by scanning the children of the content view. Each adapter is placed in a
 * RecyclerView added to that same content view. Results are read from views, shared preferences,
 * the latest toast, Glide's request tag and the AppLog entries collected by ShadowLog. Every
 * driver.step("wait ...") runs the main loop so that posted work and layout finish before the
 * assertions.
 */
package com.example.zqyears_java.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.example.zqyears_java.MainActivity;
import com.example.zqyears_java.R;
import com.example.zqyears_java.chuanshanjia.TTAdvManager;
import com.example.zqyears_java.chuanshanjia.TTAdvManagerControl;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.network.alipicture.UploadHelper;
import com.example.zqyears_java.utils.DYShareUtil;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.view.activity.NewSaveExhibitionActivity;
import com.example.zqyears_java.view.activity.adapter.ExhibitionVipProcessAdapter;
import com.example.zqyears_java.view.activity.adapter.HdAmplificationAdapter;
import com.example.zqyears_java.view.activity.adapter.ItemSubscriptionChatAdapter;
import com.example.zqyears_java.view.activity.adapter.ZQPhotoSelectAdapter;
import com.example.zqyears_java.view.activity.adapter.ZQPhotoSelectPopupAdapter;
import com.example.zqyears_java.view.activity.bean.AlbumBean;
import com.example.zqyears_java.view.activity.bean.ImgFolderBean;
import com.example.zqyears_java.view.widget.dialog.AdNativeDialog;
import com.example.zqyears_java.view.widget.dialog.AdVideoVipDialog;
import com.example.zqyears_java.view.widget.dialog.CommonTipsDialog;
import com.example.zqyears_java.view.widget.dialog.FutureRuleDialog;
import com.example.zqyears_java.view.widget.dialog.InvalidContractDialog;
import com.example.zqyears_java.view.widget.dialog.MultiplePayFutureDialog;
import com.example.zqyears_java.view.widget.dialog.ProcessActiveDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apphost.AppDriver;
import stubs.backend.BackendServer;

/**
 * Parts no screen uses yet, run through their own public calls over the main screen: the tips,
 * activation and ad popups, the delete bubble, the list adapters, the Douyin share and the ad
 * interstitial; with the two that have a host, the future offer's rules (from the offer) and the
 * OSS upload (from the save page's video share).
 */
@RunWith(RobolectricTestRunner.class)
public class UnhostedPartsTest {
    private BackendServer backend;
    private AppDriver driver;
    private Application app;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        driver = new AppDriver(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        driver.launch();
        driver.step("tap start_page_dialog_agree");
        // The wait and the four guideNext taps carry the app from the start screen through the
        // guide; the check below confirms that MainActivity ends up on top.
        driver.step("wait 3000");
        for (int i = 0; i < 4; i++) {
            driver.step("tap guideNext");
        }
        main = driver.top();
        assertTrue(main instanceof MainActivity);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private <T extends BasePopupView> T show(T popup) throws Exception {
        // isDestroyOnDismiss(true) makes XPopup release a popup once it is dismissed; the wait
        // lets the show finish, so the popup's views are attached before the caller reads them.
        new XPopup.Builder(main).isDestroyOnDismiss(true).asCustom(popup).show();
        driver.step("wait 0");
        return popup;
    }

    /** The topmost popup of that type over the main screen, or null. */
    private <T> T findPopup(Class<T> type) {
        ViewGroup content = main.findViewById(android.R.id.content);
        // Scanning from the last child backwards returns the most recently added match, because
        // later views sit above earlier ones.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** The analytics events sent so far (the AppLog stand-in logs each one under its name). */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog")) {
            events.add(item.msg);
        }
        return events;
    }

    private static boolean sent(String event, String detail) {
        for (String line : events()) {
            // The trailing space stops an event from matching a longer name that begins with it;
            // the detail may appear anywhere in the line, and an empty detail matches every entry
            // for that event.
            if (line.startsWith(event + " ") && line.contains(detail)) {
                return true;
            }
        }
        return false;
    }

    /** A RecyclerView with this adapter over the main screen, laid out. */
    private RecyclerView list(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layout) throws Exception {
        RecyclerView list = new RecyclerView(main);
        // With no item animator, changes from notify calls show up at the next layout pass instead
        // of being animated, so the row views can be read straight after a wait.
        list.setItemAnimator(null);
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(list,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This wait runs the first layout pass, which creates the view holders that row reads.
        driver.step("wait 0");
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that has not been laid out,
        // so callers must ask only for rows that are on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A one-colour PNG in the app's files, where the app keeps its results. */
    private File picture(String name, int color) throws Exception {
        // A 40×30 bitmap filled with one colour gives each file distinct content; PNG is lossless,
        // so the quality value of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The model (path or resource) Glide loaded into the view, once it has shown it. */
    private Object loaded(ImageView view) throws Exception {
        // Glide keeps its request on the view under this tag. The loop polls up to 50 times at 100
        // ms each, about five seconds of loop time, until the request exists and has completed.
        Request request = (Request) view.getTag(R.id.glide_custom_view_target_tag);
        for (int i = 0; i < 50 && (request == null || !request.isComplete()); i++) {
            driver.step("wait 100");
            request = (Request) view.getTag(R.id.glide_custom_view_target_tag);
        }
        assertTrue(request != null && request.isComplete());
        // The request's model field is read by reflection; it holds the path or resource id that
        // was handed to Glide.
        return ReflectionHelpers.getField(request, "model");
    }

    @Test
    public void tipsPopupsShowTheirTextsAndCloseOnTheirButtons() throws Exception {
        CommonTipsDialog tips = show(new CommonTipsDialog(main, "照片已保存到相册"));
        assertEquals("照片已保存到相册", text(tips, R.id.tvText));
        assertEquals("我知道了", text(tips, R.id.btConfirm));
        click(tips, R.id.btConfirm);
        assertFalse(tips.isShown());

        // The contract popup remembers it was shown and marks the unfulfilled part.
        assertFalse(RXSPTool.getBoolean(main, "showInvalidContractDialog"));
        // The preference flag is set as soon as the popup is shown, before any button is pressed.
        InvalidContractDialog contract = show(new InvalidContractDialog(main, "合约已失效", "您有合约未履行，权益已失效"));
        assertTrue(RXSPTool.getBoolean(main, "showInvalidContractDialog"));
        assertEquals("合约已失效", text(contract, R.id.titleTv));
        Spanned content = (Spanned) ((TextView) contract.findViewById(R.id.contentTv)).getText();
        assertEquals("您有合约未履行，权益已失效", content.toString());
        // Exactly one coloured span is expected, and it must cover only the word 未履行 inside the
        // content text.
        ForegroundColorSpan[] marks = content.getSpans(0, content.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals(Color.parseColor("#F8614A"), marks[0].getForegroundColor());
        assertEquals("未履行", content.subSequence(content.getSpanStart(marks[0]), content.getSpanEnd(marks[0])).toString());
        click(contract, R.id.confirmBtn);
        assertFalse(contract.isShown());

        // The delete bubble: a white bubble saying 删除.
        DeleteTipsView bubble = show(new DeleteTipsView(main));
        TextView delete = (TextView) bubble.getChildAt(0);
        assertTrue(delete.isShown());
        assertEquals("删除", delete.getText().toString());
        assertEquals(Color.WHITE, ((ColorDrawable) delete.getBackground()).getColor());

        // The future offer's rules open over the offer from its notice icon, and close on theirs.
        Constant.futureList.clear();
        // futureList is static shared state; it is filled from meList.result so the offer has
        // items to show, and it is cleared again at the end so later tests start without them.
        Constant.futureList.addAll(Constant.meList.result);
        MultiplePayFutureDialog offer = show(new MultiplePayFutureDialog(main, "1030"));
        click(offer, R.id.noticeImg);
        // The wait lets the rules popup attach before findPopup searches for it.
        driver.step("wait 0");
        FutureRuleDialog rules = findPopup(FutureRuleDialog.class);
        assertNotNull(rules);
        assertTrue(rules.isShown());
        click(rules, R.id.dismissImg);
        assertFalse(rules.isShown());
        // Closing the rules leaves the offer beneath it still showing.
        assertTrue(offer.isShown());
        Constant.futureList.clear();
    }

    @Test
    public void activationPopupActivatesTheFeatureOrJustCloses() throws Exception {
        boolean[] activated = {false};
        // The preference key is built from this argument, which yields processActive_23 for 23.
        ProcessActiveDialog closed = new ProcessActiveDialog(main, 23);
        // A one-element array lets the lambda record the callback while the test still reads the
        // result.
        closed.setDialogListener(() -> activated[0] = true);
        show(closed);
        // Closing through the close icon dismisses the popup without calling the listener and
        // without writing the preference.
        click(closed, R.id.ivCloseProcess);
        assertFalse(closed.isShown());
        assertFalse(activated[0]);
        assertFalse(RXSPTool.getBoolean(main, "processActive_23"));

        ProcessActiveDialog dialog = new ProcessActiveDialog(main, 23);
        dialog.setDialogListener(() -> activated[0] = true);
        show(dialog);
        // The ad_start event with type=23 is sent only on activation, never when the popup is
        // merely shown.
        assertFalse(events().toString(), sent("ad_start", "type=23"));
        click(dialog, R.id.rlActiveProcess);
        assertFalse(dialog.isShown());
        assertTrue(activated[0]);
        assertTrue(RXSPTool.getBoolean(main, "processActive_23"));
        assertTrue(events().toString(), sent("ad_start", "type=23"));
    }

    @Test
    public void adPopupsShowAndOnlyReportClicks() throws Exception {
        AdNativeDialog nativeAd = show(new AdNativeDialog(main));
        assertTrue(nativeAd.isShown());
        // A new TextView that carries the button's id is enough to drive onClick directly; the
        // report names the element by the id's entry name.
        TextView clicked = new TextView(main);
        clicked.setId(R.id.tvText);
        nativeAd.onClick(clicked);
        assertTrue(events().toString(), sent("bav2b_click", "element_id=tvText"));
        // The click is reported, but the popup stays open.
        assertTrue(nativeAd.isShown());

        AdVideoVipDialog videoVip = show(new AdVideoVipDialog(main));
        clicked.setId(R.id.btConfirm);
        videoVip.onClick(clicked);
        assertTrue(events().toString(), sent("bav2b_click", "element_id=btConfirm"));
        assertTrue(videoVip.isShown());
    }

    @Test
    public void interstitialShowsThroughTheAdSdkAndThenGoesOn() throws Exception {
        boolean[] done = {false, false};
        // The callback runs once the interstitial has been shown; both analytics events carry the
        // source that was passed in.
        TTAdvManagerControl.getInstance().loadInterstitialAd(main, "make", () -> done[0] = true);
        driver.step("wait 0");
        assertTrue(done[0]);
        assertTrue(events().toString(), sent("Intersititial_Request", "source=make"));
        assertTrue(events().toString(), sent("Intersititial_DidShow", "source=make"));

        TTAdvManager.getInstance().loadInterstitialFullAd(main, "half", 2, "make", () -> done[1] = true);
        driver.step("wait 0");
        assertTrue(done[1]);
        assertTrue(events().toString(), sent("Half_Intersititial_DidShow", ""));
        // The half-screen event is sent, but unlike the full interstitial it carries no source
        // field, even though "make" was passed.
        assertFalse(events().toString(), sent("Half_Intersititial_DidShow", "source="));
    }

    @Test
    public void adaptersBindTheirRows() throws Exception {
        ExhibitionVipProcessAdapter perks = new ExhibitionVipProcessAdapter();
        perks.setList(Arrays.asList("a", "b"));
        // Both rows are laid out, so the child count equals the item count.
        RecyclerView perkList = list(perks, new LinearLayoutManager(main));
        // Each perk row shows the layout's own line, whatever the item's string.
        assertEquals(2, perkList.getChildCount());
        // Row 1 has item "b" but shows the same layout text as every other row.
        assertEquals("会员专享极速处理", ((TextView) ((ViewGroup) row(perkList, 1)).getChildAt(1)).getText().toString());

        File red = picture("red.png", Color.RED);
        HdAmplificationAdapter images = new HdAmplificationAdapter();
        images.setList(Arrays.asList(red.getPath()));
        RecyclerView imageList = list(images, new LinearLayoutManager(main));
        // The row loads the file path exactly as given in the list.
        assertEquals(red.getPath(), loaded(row(imageList, 0).findViewById(R.id.ivImage)));

        ItemSubscriptionChatAdapter chat = new ItemSubscriptionChatAdapter(main);
        ItemSubscriptionChatAdapter.ChatBean message = new ItemSubscriptionChatAdapter.ChatBean();
        message.img = R.mipmap.fake_head_3;
        message.title = "用户1386";
        chat.setList(Arrays.asList(message));
        RecyclerView chatList = list(chat, new LinearLayoutManager(main));
        assertEquals("用户1386", text(row(chatList, 0), R.id.titleTv));
        assertEquals(R.mipmap.fake_head_3, loaded(row(chatList, 0).findViewById(R.id.headImg)));

        ImgFolderBean camera = new ImgFolderBean();
        camera.setName("Camera");
        camera.setFistImgPath(red.getPath());
        camera.setCount(12);
        ImgFolderBean screenshots = new ImgFolderBean();
        screenshots.setName("Screenshots");
        File blue = picture("blue.png", Color.BLUE);
        screenshots.setFistImgPath(blue.getPath());
        screenshots.setCount(3);
        ZQPhotoSelectPopupAdapter folders = new ZQPhotoSelectPopupAdapter(main, Arrays.asList(camera, screenshots));
        List<Integer> tapped = new ArrayList<>();
        // tapped::add records the adapter position passed to the listener, so tapping the second
        // row records 1.
        folders.setOnItemClickListener(tapped::add);
        RecyclerView folderList = list(folders, new LinearLayoutManager(main));
        View second = row(folderList, 1);
        assertEquals("Screenshots", text(second, R.id.image_processing_popup_adapter_name));
        assertEquals("3", text(second, R.id.image_processing_popup_adapter_count));
        // The count is shown as a plain number string.
        assertEquals("12", text(row(folderList, 0), R.id.image_processing_popup_adapter_count));
        assertEquals(blue.getPath(), loaded(second.findViewById(R.id.image_processing_popup_adapter_img)));
        second.performClick();
        assertEquals(Arrays.asList(1), tapped);
    }

    @Test
    public void photoGridSelectsInOrderUpToItsLimitAndLoadsMore() throws Exception {
        AlbumBean camera = new AlbumBean();
        camera.type = AlbumBean.TYPE_CAMERA;
        AlbumBean demo = new AlbumBean();
        demo.type = AlbumBean.TYPE_SHOW;
        demo.resSrcId = R.mipmap.home_load_icon;
        AlbumBean repair = new AlbumBean();
        repair.type = AlbumBean.TYPE_REPAIR;
        repair.path = picture("repair.png", Color.GREEN).getPath();
        AlbumBean saved = new AlbumBean();
        saved.type = AlbumBean.TYPE_COMMON;
        saved.path = picture("saved.png", Color.BLUE).getPath();

        ZQPhotoSelectAdapter grid = new ZQPhotoSelectAdapter();
        grid.setList(Arrays.asList(camera, demo, repair, saved));
        // At most two items can be picked; select returns false once the limit has been reached.
        grid.setSelectCount(2);
        int[] loads = {0};
        BaseLoadMoreModule more = grid.getLoadMoreModule();
        more.setOnLoadMoreListener(() -> loads[0]++);
        // With three columns, the camera, demo and repair items fill the first row and the saved
        // item starts the second.
        RecyclerView list = list(grid, new GridLayoutManager(main, 3));

        // The camera item shows only its camera icon and no image.
        assertTrue(shown(row(list, 0), R.id.ivCamera));
        assertFalse(shown(row(list, 0), R.id.ivImage));
        assertEquals("演示", text(row(list, 1), R.id.tvHint));
        assertEquals("建议修复", text(row(list, 2), R.id.tvHint));
        // A common photo shows no hint, unlike the demo and repair items.
        assertFalse(shown(row(list, 3), R.id.tvHint));
        assertEquals(R.mipmap.home_load_icon, loaded(row(list, 1).findViewById(R.id.ivImage)));
        assertEquals(saved.path, loaded(row(list, 3).findViewById(R.id.ivImage)));

        // Picks are numbered in order, up to the limit; dropping one renumbers the rest.
        assertTrue(grid.select(3));
        assertTrue(grid.select(2));
        // Items 3 and 2 are already picked, so this third pick is refused and nothing changes.
        assertFalse(grid.select(1));
        driver.step("wait 0");
        assertEquals(Arrays.asList(saved, repair), grid.getSelectList());
        assertTrue(shown(row(list, 3), R.id.rlSelect));
        // Numbers follow the order of picking: the saved photo was picked first and shows 1, the
        // repair photo second and shows 2.
        assertEquals("1", text(row(list, 3), R.id.tvIndex));
        assertEquals("2", text(row(list, 2), R.id.tvIndex));
        assertFalse(shown(row(list, 1), R.id.rlSelect));
        // Selecting a picked item again drops it, and the remaining pick is renumbered from 2 down
        // to 1.
        assertTrue(grid.select(3));
        driver.step("wait 0");
        assertFalse(shown(row(list, 3), R.id.rlSelect));
        assertEquals("1", text(row(list, 2), R.id.tvIndex));
        grid.resetSelect();
        driver.step("wait 0");
        assertTrue(grid.getSelectList().isEmpty());
        assertFalse(shown(row(list, 2), R.id.rlSelect));

        // Reaching the end asks for more under the app's own load-more footer.
        assertTrue(more.getLoadMoreView() instanceof CustomLoadMoreView);
        // Laying out all four items already reached the end of the list, which fired the load-more
        // listener once without any scrolling.
        assertEquals(1, loads[0]);
        // The footer sits at position 4, right after the four items.
        View footer = row(list, 4);
        assertTrue(shown(footer, R.id.load_more_loading_view));
        assertEquals("加载中…", text(footer, R.id.load_more_loading_view));
        // loadMoreFail switches the footer to its failure view, and tapping the footer retries,
        // which makes the second load.
        more.loadMoreFail();
        driver.step("wait 0");
        footer = row(list, 4);
        assertEquals("加载失败，点击重试", text(footer, R.id.load_more_load_fail_view));
        assertTrue(shown(footer, R.id.load_more_load_fail_view));
        assertFalse(shown(footer, R.id.load_more_loading_view));
        footer.performClick();
        driver.step("wait 0");
        assertEquals(2, loads[0]);
        // loadMoreEnd replaces the footer with its end view.
        more.loadMoreEnd();
        driver.step("wait 0");
        assertTrue(shown(row(list, 4), R.id.load_more_load_end_view));
        assertEquals("没有更多了", text(row(list, 4), R.id.load_more_load_end_view));
    }

    @Test
    public void douyinShareFindsNoDouyinAndProviderCopiesAreReadable() throws Exception {
        File photo = picture("result.png", Color.RED);
        File video = new File(app.getFilesDir(), "result.mp4");
        Files.write(video.toPath(), new byte[] {1, 2, 3});
        // The count of started activities taken here lets the test show that none of the four
        // share calls opens anything.
        int opened = driver.started.size();
        // The four calls cover both release and edit, each with a photo and a video.
        DYShareUtil.shareRelease(main, photo.getPath());
        DYShareUtil.shareRelease(main, video.getPath());
        DYShareUtil.shareEdit(main, photo.getPath());
        DYShareUtil.shareEdit(main, video.getPath());
        driver.step("wait 0");
        // Douyin is not installed: nothing opens and the app stays where it was.
        assertEquals(opened, driver.started.size());
        assertTrue(driver.top() == main);

        // As on a device, the app's external files (Android/data/PACKAGE) lie in external storage.
        ShadowEnvironment.setExternalStorageDirectory(main.getExternalFilesDir(null).getParentFile().getParentFile().getParentFile().toPath());
        // One URI is returned for each file that exists; the missing file below yields an empty
        // list.
        List<String> uris = DYShareUtil.convert2FileProvider(main, photo.getPath());
        assertEquals(1, uris.size());
        Uri uri = Uri.parse(uris.get(0));
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".fileProvider", uri.getAuthority());
        assertTrue(uri.getLastPathSegment().endsWith(".png"));
        // The URI names a copy of the photo among the app's external files.
        File copy = new File(new File(main.getExternalFilesDir(null), "newMedia"), uri.getLastPathSegment());
        // The copy holds exactly the bytes of the original photo.
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(copy.toPath())));
        // The URI path mirrors where the copy sits under the app's external files directory.
        assertEquals("/external/Android/data/" + app.getPackageName() + "/newMedia/" + copy.getName(), uri.getPath());
        assertTrue(DYShareUtil.convert2FileProvider(main, new File(app.getFilesDir(), "gone.png").getPath()).isEmpty());
    }

    @Test
    public void videoShareToMomentsUploadsFirstAndFailsWithNoNetwork() throws Exception {
        File video = new File(app.getFilesDir(), "result.mp4");
        Files.write(video.toPath(), new byte[] {1, 2, 3});
        NewSaveExhibitionActivity.getClassIntent(main, null, video.getPath(), 23, -1);
        driver.step("wait 0");
        // The save page opens first, and the moments share is tapped from there.
        assertTrue(driver.top() instanceof NewSaveExhibitionActivity);
        driver.step("tap new_save_moments");
        // The upload runs on a thread of its own; the OSS SDK reaches no server here.
        for (int i = 0; i < 100 && !"分享失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            // The loop waits up to 100 steps of 500 ms for the failure toast, because the upload
            // reports back from its own thread.
            driver.step("wait 500");
        }
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // The other uploads answer the same way: no URL.
        assertNull(UploadHelper.uploadImage(picture("portrait.png", Color.RED).getPath()));
    }
}
