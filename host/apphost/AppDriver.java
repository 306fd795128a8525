/*
 * Drives an Android app under Robolectric as a device would, keeping its own back stack of
 * activity controllers and moving each through pause, stop, restart and destroy in the order
 * Android uses. Commands reach step, which finds views across the latest popup window, the showing
 * dialog and the top activity, acts on them, then calls settle. settle repeatedly idles the main
 * looper and turns whatever the app asked for (started services, started activities, finished
 * activities, loaded pages) into lifecycle calls until a pass changes nothing. The stack list and
 * the stopped set are the state every lifecycle method reads and updates, so they must always
 * change together. print reads the foreground state after a step and writes a screenshot,
 * remembering what it has already reported.
 */
package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.greendao.util.DaoManager;
import com.example.zqyears_java.greendao.util.DaoUtilsStore;
import com.example.zqyears_java.manager.AdManager;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.DeviceIdUtil;
import com.example.zqyears_java.utils.DeviceInfoUtils;
import com.example.zqyears_java.utils.QuickClickUtils;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.view.activity.NewExhibitionEditOneDeposit;
import com.example.zqyears_java.view.activity.NewExhibitionEditTwoDeposit;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DoubleUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The host's part of running the app under Robolectric, as Android would: the Application is
 * already created; this brings up each activity the app starts (pausing the one below, stopping
 * it once the new one is resumed), tears down the ones that finish, and takes a user's steps.
 */
public final class AppDriver {
    private final Application app;
    /**
     * The back stack in start order; the last controller is the foreground activity, and top, find
     * and settle all read it from the end.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Activities whose onStop has run and that have not been restarted or destroyed since; start,
     * bringForward and settle check it so no activity is paused or stopped twice, and restart
     * removes from it.
     */
    private final Set<Activity> stopped = new HashSet<>();
    /** Every activity brought up, in order. */
    public final List<Class<? extends Activity>> started = new ArrayList<>();
    /**
     * Index into started of the first activity print has not yet reported;
     * started.subList(printed, size) gives the ones opened since the last print.
     */
    private int printed;
    /**
     * The toast shown in the last print, compared by identity so the same toast is not reported
     * twice.
     */
    private Toast printedToast;
    /** The photos on the device that the gallery offers, and whether the gallery is open. */
    private final List<File> photos = new ArrayList<>();
    /**
     * Set when the app starts a picture-library activity instead of that activity being built;
     * pick clears it and answers through the library's callback.
     */
    private boolean pickerOpen;
    /**
     * Start id counter for service starts, so the first start gets 1, the next 2, and so on.
     */
    private int serviceStarts;
    /**
     * The last URL each WebView reported as loaded; weak keys let the WebViews of destroyed
     * activities go away with them.
     */
    private final Map<WebView, String> loadedPages = new WeakHashMap<>();

    /** Points the app's base-URL setting at the backend; network work runs in step with the main looper. */
    public AppDriver(String baseUrl) {
        // Robolectric has already created the Application; all setup below runs against that one
        // instance.
        app = RuntimeEnvironment.getApplication();
        // A new process starts without what an earlier run in this JVM cached in static fields.
        ReflectionHelpers.setStaticField(DeviceInfoUtils.class, "deviceInfo", null);
        ReflectionHelpers.setStaticField(DeviceInfoUtils.class, "deviceId", null);
        // Reset so the first tap of this run is not swallowed by a debounce gate left closed by an
        // earlier run.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The last-click times go back to their start values so the first tap of this run is never
        // taken as a too-quick repeat.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(QuickClickUtils.class, "sLastClickTime", -1L);
        ReflectionHelpers.setStaticField(DeviceIdUtil.class, "lastClickTime", 0L);
        // Nor the event subscribers of an earlier run's screens and popups.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Cached user and list state lives in statics too, and the two edit screens keep their own
        // static lists, so each is emptied here.
        PSUserManager.oaid = null;
        Constant.meList = null;
        Constant.treatmentList = null;
        NewExhibitionEditOneDeposit.deleteList();
        NewExhibitionEditTwoDeposit.deleteList();
        // A new process's database session is the one MyApp.onCreate opens in this run's data directory.
        ReflectionHelpers.setStaticField(DaoManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(DaoUtilsStore.class, "mInstance", null);
        DaoManager.getInstance().init(app);
        // The ad flags start false, as they would in a fresh process.
        AdManager.isShowInvitation = false;
        AdManager.isAdVideoNeedCache = false;
        // Written to the app's preferences before any activity starts, so the setting is in place
        // when the app first reads it.
        RXSPTool.putString(app, NetUtil.BASE_URL_KEY, baseUrl);
        // Every scheduler RxJava would use for IO is swapped for trampoline, so subscribeOn(io)
        // work runs at once on the subscribing thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The device's sticky battery state, which Android always holds.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300));
        // The device's Android ID, which every device has from its first boot.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5c1f0a7e93b2d468");
        // Each network's link properties, which a device's connectivity service reports.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each network the connectivity service lists gets a LinkProperties entry, so the app's
        // lookups for any listed network find one.
        for (Network network : connectivity.getAllNetworks()) {
            shadowOf(connectivity).setLinkProperties(network, new LinkProperties());
        }
    }

    /** The photo files the device's gallery holds. */
    public void setPhotos(List<File> files) {
        // Replaces the whole gallery; with an empty list, pick can only cancel.
        photos.clear();
        photos.addAll(files);
    }

    /**
     * The gallery is the device's part: the picker answers with the photo the user taps (by file
     * name), or as cancelled.
     */
    private void pick(String name) {
        // pick answers only a picker that start recorded as open; picking twice without a new open
        // throws here.
        if (!pickerOpen) {
            throw new IllegalStateException("the photo picker is not open");
        }
        // Cleared before the callback runs, so if the callback opens the picker again, start sets
        // the flag anew.
        pickerOpen = false;
        // The listener is the one the app registered in the library's shared selector config when
        // it opened the picker.
        OnResultCallbackListener<LocalMedia> listener = SelectorProviders.getInstance().getSelectorConfig().onResultCallListener;
        // The word cancel is reserved, so a photo named cancel cannot be picked.
        if (name.equals("cancel")) {
            listener.onCancel();
            return;
        }
        // Matches by file name only, first match wins; with a.jpg and b.png held, pick b.png
        // delivers one LocalMedia built from b.png's absolute path.
        for (File photo : photos) {
            if (photo.getName().equals(name)) {
                ArrayList<LocalMedia> result = new ArrayList<>();
                result.add(LocalMedia.generateLocalMedia(app, photo.getAbsolutePath()));
                listener.onResult(result);
                return;
            }
        }
        throw new IllegalArgumentException("no photo " + name + " in the gallery " + photos);
    }

    /** Starts the launcher activity, as tapping the app's icon does. */
    public void launch() {
        // The launch intent comes from the package manager's launcher entry; start then builds
        // that activity like any other.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Opens an activity by its simple or full class name, as `am start` would, with extras given as
     * KEY=VALUE: a whole number is an int (a long with a trailing L), true/false a boolean, 'quoted'
     * or any other text a string.
     */
    public void startNamed(String name, String... extras) throws PackageManager.NameNotFoundException {
        // Scans every activity the package declares and takes the first whose full name equals
        // NAME or ends with "." + NAME, so a simple name matches in any package and declaration
        // order decides a tie.
        for (ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                // The intent then goes through start like any other, so launch modes apply to it.
                Intent intent = new Intent().setClassName(app, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                for (String extra : extras) {
                    // Each extra must hold an '='; the key is everything before the first one and
                    // the value everything after, so "k=a=b" gives k the string a=b.
                    String key = extra.substring(0, extra.indexOf('='));
                    String value = extra.substring(extra.indexOf('=') + 1);
                    // The quoted check comes first, so '12' stays the string 12 instead of
                    // becoming an int.
                    if (value.matches("'.*'")) {
                        intent.putExtra(key, value.substring(1, value.length() - 1));
                    } else if (value.matches("-?\\d+")) {
                        intent.putExtra(key, Integer.parseInt(value));
                    } else if (value.matches("-?\\d+L")) {
                        intent.putExtra(key, Long.parseLong(value.substring(0, value.length() - 1)));
                    } else if (value.equals("true") || value.equals("false")) {
                        intent.putExtra(key, Boolean.parseBoolean(value));
                    } else {
                        intent.putExtra(key, value);
                    }
                }
                start(intent);
                return;
            }
        }
        throw new IllegalArgumentException("no activity named " + name);
    }

    /**
     * The foreground activity, or null once every activity has left the stack.
     */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Activities in stack order, bottom first.
     */
    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            list.add(c.get());
        }
        return list;
    }

    /**
     * Runs one step: tap ID, tap ID TEXT (the list row showing TEXT, or a link inside the view's text), type ID TEXT, back, wait MS,
     * home, return, start NAME [KEY=VALUE...], pick PHOTO|cancel, page BRIDGE.METHOD [ARG...] (the shown web page calls its app bridge;
     * the argument @image stands for a picture the page sends as base64).
     */
    public void step(String step) throws Exception {
        // A limit of 3 keeps everything after the second word as one TEXT, so "type name_edit
        // hello world" types "hello world"; start and page split that tail again into separate
        // extras or arguments.
        String[] parts = step.trim().split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                // With a text: the row of a list showing that text, else a link inside the view's text.
                View row = parts.length > 2 ? findRow(parts[1], parts[2]) : null;
                // A row match wins; otherwise the id is looked up across popup, dialog and top
                // activity, and when a TEXT was given the link inside that view is clicked.
                View view = row != null ? row : find(parts[1]);
                // A hidden view is refused, as a finger cannot reach it.
                if (!view.isShown()) {
                    throw new IllegalStateException(parts[1] + " is not shown");
                }
                if (parts.length > 2 && row == null) {
                    tapLink((TextView) view, parts[2]);
                } else {
                    tap(view);
                }
                break;
            // Sets the text directly with no key events; without a TEXT the field is cleared.
            case "type":
                ((EditText) find(parts[1])).setText(parts.length > 2 ? parts[2] : "");
                break;
            case "back":
                // Back goes to the top activity as a down and then an up, as a real key press
                // delivers them.
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                passTime(Long.parseLong(parts[1]));
                break;
            case "home":
                // Home stops the foreground activity without finishing it; it stays on the stack
                // and in stopped until return.
                ActivityController<? extends Activity> shown = stack.get(stack.size() - 1);
                shown.pause().stop();
                stopped.add(shown.get());
                break;
            case "return":
                // Return restarts and resumes the same top activity, undoing home.
                restart(stack.get(stack.size() - 1)).resume();
                break;
            case "start":
                startNamed(parts[1], parts.length > 2 ? parts[2].split("\\s+") : new String[0]);
                break;
            case "pick":
                pick(parts[1]);
                break;
            case "page":
                callPage(parts[1], parts.length > 2 ? parts[2].split("\\s+") : new String[0]);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        // Every step ends by settling, so started activities, services and finishes are applied
        // before the next step or print.
        settle();
    }

    /** Lets time pass on the main looper, a slice at a time, bringing up what the app starts. */
    public void passTime(long millis) {
        // The time goes in slices of up to 100 ms; 250 ms runs as 100, 100 and 50, and 0 runs
        // nothing.
        for (long done = 0; done < millis; done += 100) {
            // Work the app runs on its own threads (a service's upload) takes real time.
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Each slice advances the looper's clock, runs what came due, then settles so
            // activities started by delayed work come up before the next slice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - done)));
            settle();
        }
    }

    /** A finger on the view: the touch goes to it, or to the nearest clickable view holding it (a list row). */
    private static void tap(View view) {
        // Climbs through parents until one is clickable; the climb stops at the root view, whose
        // parent is not a View, and that root gets the click when nothing was clickable.
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** Among the shown views with this id (the rows of a list), the one whose text is TEXT, or null. */
    private View findShowing(String idName, String text) {
        // A name with no id resource gives 0 here.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        // Candidates are gathered from the popup window first, then the showing dialog, then the
        // top activity, so the first shown match comes from the uppermost layer.
        PopupWindow window = popupWindow();
        if (window != null) {
            collectById(window.getContentView(), id, found);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collectById(dialog.getWindow().getDecorView(), id, found);
        }
        if (top() != null) {
            collectById(top().getWindow().getDecorView(), id, found);
        }
        for (View view : found) {
            // Only a shown TextView whose whole text equals TEXT counts; a partial match does not.
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /**
     * The row showing TEXT, as findShowing finds it; when no row on screen shows it, each shown
     * scrolling list is moved along its rows until one does, as a user's swipe would.
     */
    private View findRow(String idName, String text) {
        // When findShowing already finds the row, lists stays empty and nothing is scrolled.
        View row = findShowing(idName, text);
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<RecyclerView> lists = new ArrayList<>();
        if (row == null && top() != null) {
            // addViews does not look inside a found RecyclerView, so a list nested in another
            // list's rows is not searched on its own.
            addViews(top().getWindow().getDecorView(), RecyclerView.class, lists);
        }
        for (RecyclerView list : lists) {
            // only a shown list whose rows hold a view with this id
            List<View> rowViews = new ArrayList<>();
            collectById(list, id, rowViews);
            // A hidden list, or one whose attached rows hold no view with this id, is skipped
            // without scrolling.
            if (!list.isShown() || rowViews.isEmpty()) {
                continue;
            }
            // Scrolls to each adapter position from 0, idling the looper so the list lays out the
            // new rows before searching; the loop ends at the first match or the last item.
            for (int i = 0; row == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                row = findShowing(idName, text);
            }
        }
        return row;
    }

    /**
     * Depth-first, the view itself before its children, so matches come out in tree order.
     */
    private static void collectById(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectById(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private void tapLink(TextView view, String linkText) {
        // Only the first occurrence of the link text is considered.
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(linkText);
        ClickableSpan[] links = at < 0 ? new ClickableSpan[0] : text.getSpans(at, at + linkText.length(), ClickableSpan.class);
        if (links.length == 0) {
            throw new IllegalArgumentException("no link " + linkText + " in " + text);
        }
        // When several spans overlap that range, the first one getSpans returns is clicked.
        links[0].onClick(view);
    }

    /** The page's script calling a method of the object the app added under BRIDGE. */
    private void callPage(String call, String[] args) throws Exception {
        // CALL is BRIDGE.METHOD split at the first dot; the method name is everything after it.
        String[] name = call.split("\\.", 2);
        Object bridge = null;
        // The first WebView in the top activity that carries a bridge under that name supplies it.
        for (WebView web : webViews()) {
            bridge = bridge != null ? bridge : shadowOf(web).getJavascriptInterface(name[0]);
        }
        if (bridge == null) {
            throw new IllegalArgumentException("the page has no bridge " + name[0]);
        }
        for (int i = 0; i < args.length; i++) {
            // @image becomes a data URL of a freshly drawn 64 by 64 single-colour PNG, so the
            // bridge receives text shaped as a page would send it.
            if (args[i].equals("@image")) {
                Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                picture.eraseColor(Color.rgb(0x2E, 0x86, 0xC1));
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                picture.compress(Bitmap.CompressFormat.PNG, 100, png);
                args[i] = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
            }
        }
        // Every argument is a string, so the bridge method is looked up by name and the number of
        // String parameters; getMethod finds public methods only.
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod(name[1], types);
        // setAccessible lets the call go through even when the bridge's own class is not public,
        // where invoke would otherwise refuse.
        method.setAccessible(true);
        method.invoke(bridge, (Object[]) args);
    }

    /**
     * Only the top activity's window is searched; WebViews in dialogs or popup windows are not
     * found.
     */
    private List<WebView> webViews() {
        List<WebView> found = new ArrayList<>();
        if (top() != null) {
            addViews(top().getWindow().getDecorView(), WebView.class, found);
        }
        return found;
    }

    /** The views of this type in the tree, not looking inside one that is found. */
    private static <T extends View> void addViews(View view, Class<T> type, List<T> found) {
        // A match is taken whole and its children are not searched.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addViews(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** A popup window shown over the top activity, or null. */
    private static PopupWindow popupWindow() {
        // Only the most recent popup window counts, and only while it is showing.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing() ? window : null;
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        PopupWindow window = popupWindow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Search order is the popup window, then a showing dialog, then the top activity; each
        // later line keeps a view already found, and id 0 skips every lookup so the method throws.
        View view = id == 0 || window == null ? null : window.getContentView().findViewById(id);
        view = view != null || id == 0 || dialog == null || !dialog.isShowing() ? view : dialog.getWindow().getDecorView().findViewById(id);
        view = view != null || id == 0 || top() == null ? view : top().getWindow().getDecorView().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on the screen");
        }
        return view;
    }

    private void start(Intent intent) {
        // An intent without a component was left implicit; only intents naming a component become
        // activities here.
        if (intent.getComponent() == null) {
            return; // handled by another app on the device
        }
        // Picture-library activities are not built; the flag makes print offer the gallery and
        // lets pick answer it.
        if (intent.getComponent() != null && intent.getComponent().getClassName().startsWith("com.luck.picture.lib.")) {
            pickerOpen = true;
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Standard mode stays the default when the manifest lookup fails.
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            launchMode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            // a library's activity that the manifest does not name starts as a standard one
        }
        // singleTop: an instance on top takes the intent; singleTask: the instance in the task does,
        // once what stands above it is finished.
        for (int i = stack.size() - 1; i >= 0; i--) {
            // Scanning from the top, singleTask reuses the highest instance of the type anywhere
            // on the stack, singleTop only the foreground one; other modes fall through and build
            // a new instance.
            boolean onTop = i == stack.size() - 1;
            if (stack.get(i).get().getClass() == type && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && onTop)) {
                bringForward(i, intent);
                return;
            }
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // An activity already stopped by home is neither paused nor stopped again.
        if (below != null && !stopped.contains(below.get())) {
            // Pause comes before the new activity is created, and stop only after setup has
            // resumed it, as Android orders the two.
            below.pause();
        }
        // The intent is handed to the new activity here; setup then runs it through create, start
        // and resume.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        started.add(type);
        controller.setup();
        if (below != null && !stopped.contains(below.get())) {
            below.stop();
            stopped.add(below.get());
        }
        settle();
    }

    /**
     * Hands the intent to the activity at this index of the stack; the ones above it are finished
     * by the system (their finish() is not called).
     */
    private void bringForward(int index, Intent intent) {
        ActivityController<? extends Activity> target = stack.get(index);
        ActivityController<? extends Activity> shown = stack.get(stack.size() - 1);
        // The foreground is paused unless it is the target itself or already stopped; the result
        // is kept because its later stop depends on it.
        boolean shownRunning = shown != target && !stopped.contains(shown.get());
        if (shownRunning) {
            shown.pause();
        }
        // The controllers above the target are copied before the sublist is cleared, which removes
        // them from the stack.
        List<ActivityController<? extends Activity>> above = new ArrayList<>(stack.subList(index + 1, stack.size()));
        stack.subList(index + 1, stack.size()).clear();
        // A stopped target goes through onRestart and onStart before taking the intent and
        // resuming; a running one, the top in the singleTop case, only takes the intent.
        if (stopped.contains(target.get())) {
            restart(target).newIntent(intent).resume();
        } else {
            target.newIntent(intent);
        }
        // Torn down from the top down, each marked finished first so isFinishing reports true
        // during its teardown.
        for (int i = above.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = above.get(i);
            ReflectionHelpers.setField(c.get(), "mFinished", true);
            // The old foreground was paused above, so it needs a stop only if it was running; the
            // others need one only if not already stopped.
            if (c == shown ? shownRunning : !stopped.contains(c.get())) {
                c.stop();
            }
            // Dropped from stopped so the set never holds destroyed activities.
            stopped.remove(c.get());
            c.destroy();
        }
        settle();
    }

    /** Brings a stopped activity back: restart() runs onRestart and then onStart, once, as Android does. */
    private <T extends Activity> ActivityController<T> restart(ActivityController<T> controller) {
        // Removed from stopped first so every caller sees the activity as running again after the
        // restart.
        stopped.remove(controller.get());
        return controller.restart();
    }

    /** Idles the main looper; starts what the app asked for and destroys what finished. */
    private void settle() {
        // Loops until a whole pass changes nothing, since each start, finish or page load can
        // queue more work.
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            // A page the app asked a WebView to load has loaded, as the WebView would report it.
            for (WebView web : webViews()) {
                String url = shadowOf(web).getLastLoadedUrl();
                WebViewClient client = shadowOf(web).getWebViewClient();
                // put returns the URL recorded before, so the callbacks fire once per new URL:
                // loading the same page again fires nothing, while a different URL fires again.
                if (url != null && !url.equals(loadedPages.put(web, url)) && client != null) {
                    client.onPageStarted(web, url, null);
                    client.onPageFinished(web, url);
                    changed = true;
                }
            }
            // Services and activities are taken one at a time, and continue restarts the pass so
            // the looper idles between each.
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                startService(service);
                changed = true;
                continue;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
                changed = true;
                continue;
            }
            // Finishing activities are found from the top down and only one is removed per pass;
            // isDestroyed skips one already torn down.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (!c.get().isFinishing() || c.get().isDestroyed()) {
                    continue;
                }
                boolean wasTop = i == stack.size() - 1;
                boolean wasStopped = stopped.remove(c.get());
                // Android's order for a running activity: pause it, resume the one now on top,
                // then stop and destroy the finished one.
                if (!wasStopped) {
                    c.pause();
                }
                stack.remove(i);
                // The activity below was stopped when this one came up, so it is restarted before
                // resuming; when the finished one was already stopped, nothing below is brought
                // forward.
                if (wasTop && !stack.isEmpty() && !wasStopped) {
                    restart(stack.get(stack.size() - 1)).resume();
                }
                if (!wasStopped) {
                    c.stop();
                }
                c.destroy();
                changed = true;
                break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            // A new service instance is built for each start; create runs, then onStartCommand
            // with flags 0 and the next start id.
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, ++serviceStarts);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prints the foreground screen and writes its screenshot; returns the PNG. */
    public File print(String title, File screenshotDir, int index) throws IOException {
        // Each report begins with the title and the activities opened since the last report, then
        // moves printed up to the current end.
        StringBuilder out = new StringBuilder("== ").append(title).append(" ==\n");
        for (Class<? extends Activity> type : started.subList(printed, started.size())) {
            out.append("opened: ").append(type.getSimpleName()).append('\n');
        }
        printed = started.size();
        Activity top = top();
        // With an empty stack only the header is printed and no screenshot is written, so the
        // caller gets null.
        if (top == null) {
            out.append("activity: (none: the app has no screen left)\n");
            System.out.print(out);
            return null;
        }
        out.append("activity: ").append(top.getClass().getSimpleName()).append('\n');
        if (pickerOpen) {
            out.append("photo picker: ").append(photos).append(" (pick NAME | pick cancel)\n");
        }
        View decor = top.getWindow().getDecorView();
        List<String> popups = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        // Texts are gathered from the activity first, then the popup window, then the dialog, and
        // print in that order.
        collect(decor, popups, texts);
        if (!popups.isEmpty()) {
            out.append("popup: ").append(String.join(", ", popups)).append('\n');
        }
        PopupWindow window = popupWindow();
        if (window != null) {
            out.append("popup: window\n");
            collect(window.getContentView(), popups, texts);
        }
        for (WebView web : webViews()) {
            out.append("page: ").append(shadowOf(web).getLastLoadedUrl()).append('\n');
            if (shadowOf(web).getLastEvaluatedJavascript() != null) {
                out.append("page script: ").append(shadowOf(web).getLastEvaluatedJavascript()).append('\n');
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog: ").append(dialog.getClass().getSimpleName()).append('\n');
            collect(dialog.getWindow().getDecorView(), popups, texts);
        }
        out.append("texts: ").append(texts).append('\n');
        Toast toast = ShadowToast.getLatestToast();
        // Only a toast that differs from the one last reported is printed.
        if (toast != null && toast != printedToast) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        printedToast = toast;
        File png = null;
        // A screenshot needs a directory and a laid-out decor view; the name is zero-padded, so
        // index 3 gives step-03.png and index 100 gives step-100.png.
        if (screenshotDir != null && decor.getWidth() > 0 && decor.getHeight() > 0) {
            screenshotDir.mkdirs();
            png = new File(screenshotDir, String.format("step-%02d.png", index));
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            // The decor view is drawn into a bitmap of its own size, which is then written as PNG
            // at quality 100.
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            out.append("screenshot: ").append(png.getPath()).append('\n');
        }
        System.out.print(out);
        return png;
    }

    private static void collect(View view, List<String> popups, List<String> texts) {
        // A hidden view hides its whole subtree, so the walk stops here.
        if (!view.isShown()) {
            return;
        }
        // Only the app's own view classes are reported as popups, and only those descending from
        // the popup library's base view.
        if (view.getClass().getName().startsWith("com.example") && isPopup(view)) {
            popups.add(view.getClass().getSimpleName());
        }
        // A non-empty text counts only if some part of it lies in the visible area, so text
        // scrolled or clipped off screen is left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), popups, texts);
            }
        }
    }

    private static boolean isPopup(View view) {
        // The base class is compared by name up the superclass chain, so no compile-time link to
        // the popup library is needed.
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals("com.lxj.xpopup.core.BasePopupView")) {
                return true;
            }
        }
        return false;
    }
}
