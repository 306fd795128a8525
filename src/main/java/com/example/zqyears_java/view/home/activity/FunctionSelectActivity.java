/*
 * Shows a chosen photo and one group of effect options, lets the user pick one, and hands the
 * choice to ZQPictureProcessActivity. initView reads the intent extras and maps type to a group
 * with groupOf and to a starting option with initialIndex. It then shows that group's layout and
 * wires each option to onStyleClick. group and selectIndex are the shared state: showSelected
 * redraws from them, and startMake turns them into a type through chosenType. The started flag and
 * finish make the hand-off happen at most once per page.
 */
package com.example.zqyears_java.view.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.databinding.ActivityFunctionSelectBinding;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.UIUtils;

import java.io.File;

/**
 * 选择效果页：用户从相册选好照片后进入。上方显示照片，下方只显示与 type 对应的一组效果：
 * <ul>
 *     <li>照片修复（13 老照片修复 / 13 黑白上色 / 17 人像修复 / 20 画质增强）：repairLayout1..4</li>
 *     <li>卡通头像（30 日漫 / 24 迪尼尼 / 25 3D 卡通 / 26 天使 / 27 恶魔）：cartoonLayout1..5</li>
 *     <li>照片动一动（23 动一动 / 11 希区柯克 / 12 流动）：moveLayout1..3</li>
 *     <li>变老变年轻（29，subType 0..3）：olderYoungerLayout1..4</li>
 * </ul>
 * “开始制作”（startMake）把选中的效果交给 ZQPictureProcessActivity；返回键关闭本页。
 * 选中效果在组内的序号（从 0 开始）作为 subType 传下去；卡通、动一动、修复的效果本身由 type 区分。
 */
public class FunctionSelectActivity extends BaseActivity {

    private static final String TAG = "FunctionSelectActivity";

    /** fromPage 2：抽奖奖品（PrizeDialog）进入，奖品只对应一种效果，不允许切换。 */
    private static final int FROM_PAGE_PRIZE = 2;

    private static final int GROUP_REPAIR = 0;
    private static final int GROUP_CARTOON = 1;
    private static final int GROUP_MOVE = 2;
    private static final int GROUP_OLDER_YOUNGER = 3;

    /** 每组效果按布局中 1..n 的顺序对应的 type。 */
    private static final int[] REPAIR_TYPES = {13, 13, 17, 20};
    /** 修复组第二项是黑白照片上色：同为 type 13，isBlackWhite 为 true。 */
    private static final boolean[] REPAIR_BLACK_WHITE = {false, true, false, false};
    /**
     * Every type appears in only one group's array, so groupOf returns the same group whatever
     * order it checks them in.
     */
    private static final int[] CARTOON_TYPES = {30, 24, 25, 26, 27};
    private static final int[] MOVE_TYPES = {23, 11, 12};
    private static final int OLDER_YOUNGER_TYPE = 29;
    /**
     * Number of options in the older/younger group; initialIndex clamps larger subType values to
     * the last option.
     */
    private static final int OLDER_YOUNGER_COUNT = 4;

    private ActivityFunctionSelectBinding binding;

    private String path;
    private int type;
    private int subType;
    private int fromPage;
    private long id;

    /**
     * selectIndex is always a valid index into the current group's arrays: initialIndex returns at
     * least 0 and within range, and onStyleClick only sets the positions of bound items.
     */
    private int group;
    private int selectIndex;
    /**
     * Set just before launching the next page, so a second tap on startMake before finish takes
     * effect does nothing.
     */
    private boolean started;

    /**
     * @param path     本地照片路径
     * @param type     功能类型（13、17、20、23、11、12、24~27、29、30）
     * @param subType  变老变年轻的档位 0..3，其他功能可传 0 或 -1
     * @param fromPage 0 首页，1 我的，2 抽奖奖品
     * @param id       历史记录的 User _id，新照片传 -1
     */
    public static void getClassIntent(Context context, String path, int type, int subType, int fromPage, long id) {
        Intent intent = new Intent(context, FunctionSelectActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        intent.putExtra("subType", subType);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_function_select;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ViewGroup content = findViewById(android.R.id.content);
        // Binds to the root already placed in the content frame, so this needs the layout from
        // getLayout to be attached first.
        binding = ActivityFunctionSelectBinding.bind(content.getChildAt(0));

        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        // Missing extras fall back to type -1, subType -1, fromPage 0 and id -1; type -1 lands in
        // the repair group with its first option selected.
        type = intent.getIntExtra("type", -1);
        subType = intent.getIntExtra("subType", -1);
        fromPage = intent.getIntExtra("fromPage", 0);
        id = intent.getLongExtra("id", -1L);
        Loger.d(TAG, "initView: type=" + type + " subType=" + subType + " fromPage=" + fromPage + " id=" + id);

        group = groupOf(type);
        selectIndex = initialIndex(group, type, subType);

        binding.titleLayout.titleTv.setText(titleOf(group));
        binding.titleLayout.returnImg.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });

        // Without a path the image view stays empty, and startMake then refuses to proceed.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this).load(path).into(binding.functionImg);
        }

        // Exactly one of the four group layouts is visible, since group always holds one of the
        // four ids.
        binding.repairMaxLayout.setVisibility(group == GROUP_REPAIR ? View.VISIBLE : View.GONE);
        binding.cartoonMaxLayout.setVisibility(group == GROUP_CARTOON ? View.VISIBLE : View.GONE);
        binding.moveMaxLayout.setVisibility(group == GROUP_MOVE ? View.VISIBLE : View.GONE);
        binding.olderYoungerMaxLayout.setVisibility(group == GROUP_OLDER_YOUNGER ? View.VISIBLE : View.GONE);
        // 动一动的结果是短视频，照片上叠一个视频标识。
        binding.ivVideo.setVisibility(group == GROUP_MOVE ? View.VISIBLE : View.GONE);

        // Only the visible group's options get listeners; index is copied into a final local so
        // each lambda keeps its own position.
        View[] items = itemsOf(group);
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            items[i].setOnClickListener(v -> {
                Tracker.onClick(v);
                onStyleClick(index);
            });
        }
        binding.startMake.setOnClickListener(v -> {
            Tracker.onClick(v);
            startMake();
        });
        showSelected();
    }

    @Override
    protected void initData() {
    }

    private void onStyleClick(int index) {
        // A tap on the current option returns before the prize check, so it never shows the locked
        // toast.
        if (index == selectIndex) return;
        if (fromPage == FROM_PAGE_PRIZE) {
            // 奖品次数按 type 扣减（见 ZQPictureProcessActivity.handleLotteryCount），换效果就用不上奖品了。
            UIUtils.showToast(getString(R.string.photo_select_prize_locked));
            return;
        }
        selectIndex = index;
        showSelected();
    }

    /**
     * 选中项显示 “YesBg” 选中框，其他项隐藏；可点击项同时切换 selected 状态，方便布局用 selector。
     */
    private void showSelected() {
        View[] items = itemsOf(group);
        View[] marks = marksOf(group);
        // items and marks must have the same length in each group, since the loop indexes marks
        // with the items' bound.
        for (int i = 0; i < items.length; i++) {
            boolean selected = i == selectIndex;
            items[i].setSelected(selected);
            // INVISIBLE rather than GONE keeps each mark's space, so the options don't shift when
            // the selection moves.
            marks[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        if (group == GROUP_REPAIR) {
            View[] imgs = {binding.selectImg1, binding.selectImg2, binding.selectImg3, binding.selectImg4};
            View[] insides = {binding.selectInsideImg1, binding.selectInsideImg2, binding.selectInsideImg3, binding.selectInsideImg4};
            for (int i = 0; i < imgs.length; i++) {
                imgs[i].setSelected(i == selectIndex);
                insides[i].setSelected(i == selectIndex);
            }
        }
    }

    private void startMake() {
        if (started) return;
        // Only paths starting with a slash are checked on disk; any other non-empty string is
        // passed on as it is.
        if (TextUtils.isEmpty(path) || (path.startsWith("/") && !new File(path).exists())) {
            UIUtils.showToast(getString(R.string.photo_select_no_photo));
            return;
        }
        int makeType = chosenType();
        // Example: repair option 1 gives type 13 with isBlackWhite true, while option 0 gives type
        // 13 with it false.
        boolean isBlackWhite = group == GROUP_REPAIR && REPAIR_BLACK_WHITE[selectIndex];
        Loger.d(TAG, "startMake: type=" + makeType + " subType=" + selectIndex + " isBlackWhite=" + isBlackWhite);
        started = true;
        // 用带 typeCount 的重载：ZQPictureProcessActivity 对 type 30 会把 typeCount 当作真正的处理类型交给服务，
        // 其他 type 不受影响。
        ZQPictureProcessActivity.getClassIntent(this, isBlackWhite, path, makeType, selectIndex, fromPage, id, makeType);
        finish();
    }

    private int chosenType() {
        // default serves only the older/younger group, because repair, cartoon and move are
        // handled above, and every option in that group maps to type 29.
        switch (group) {
            case GROUP_REPAIR:
                return REPAIR_TYPES[selectIndex];
            case GROUP_CARTOON:
                return CARTOON_TYPES[selectIndex];
            case GROUP_MOVE:
                return MOVE_TYPES[selectIndex];
            default:
                return OLDER_YOUNGER_TYPE;
        }
    }

    /**
     * 未知 type 归入修复组（与首页“照片修复”入口一致）。
     */
    static int groupOf(int type) {
        // Checked in this order: 29, then the cartoon types, then the move types; for example 11
        // gives the move group, and 17 or -1 gives repair.
        if (type == OLDER_YOUNGER_TYPE) return GROUP_OLDER_YOUNGER;
        if (indexOf(CARTOON_TYPES, type) >= 0) return GROUP_CARTOON;
        if (indexOf(MOVE_TYPES, type) >= 0) return GROUP_MOVE;
        return GROUP_REPAIR;
    }

    /**
     * 初始选中项：变老变年轻按 subType，其他组按 type 在组内的位置；找不到时选第一项。
     */
    static int initialIndex(int group, int type, int subType) {
        int index;
        switch (group) {
            case GROUP_OLDER_YOUNGER:
                index = subType;
                // Only the upper end is clamped here; a negative subType such as -1 is raised to 0
                // by the final Math.max.
                if (index >= OLDER_YOUNGER_COUNT) index = OLDER_YOUNGER_COUNT - 1;
                break;
            case GROUP_CARTOON:
                index = indexOf(CARTOON_TYPES, type);
                break;
            case GROUP_MOVE:
                index = indexOf(MOVE_TYPES, type);
                break;
            default:
                // Type 13 appears twice in the repair types, so indexOf finds position 0 and the
                // black-and-white option is never preselected.
                index = indexOf(REPAIR_TYPES, type);
                break;
        }
        return Math.max(index, 0);
    }

    private static int indexOf(int[] types, int type) {
        for (int i = 0; i < types.length; i++) {
            if (types[i] == type) return i;
        }
        return -1;
    }

    private int titleOf(int group) {
        switch (group) {
            case GROUP_CARTOON:
                return R.string.卡通头像;
            case GROUP_MOVE:
                return R.string.照片动一动;
            case GROUP_OLDER_YOUNGER:
                return R.string.变老变年轻;
            default:
                return R.string.photo_repair;
        }
    }

    /**
     * Builds a fresh array on each call; the order defines the option index that chosenType and
     * REPAIR_BLACK_WHITE use.
     */
    private View[] itemsOf(int group) {
        switch (group) {
            case GROUP_CARTOON:
                return new View[]{binding.cartoonLayout1, binding.cartoonLayout2, binding.cartoonLayout3,
                        binding.cartoonLayout4, binding.cartoonLayout5};
            case GROUP_MOVE:
                return new View[]{binding.moveLayout1, binding.moveLayout2, binding.moveLayout3};
            case GROUP_OLDER_YOUNGER:
                return new View[]{binding.olderYoungerLayout1, binding.olderYoungerLayout2,
                        binding.olderYoungerLayout3, binding.olderYoungerLayout4};
            default:
                return new View[]{binding.repairLayout1, binding.repairLayout2, binding.repairLayout3,
                        binding.repairLayout4};
        }
    }

    /**
     * Same order and length as itemsOf for each group, since showSelected pairs them by index.
     */
    private View[] marksOf(int group) {
        switch (group) {
            case GROUP_CARTOON:
                return new View[]{binding.cartoonYesBg1, binding.cartoonYesBg2, binding.cartoonYesBg3,
                        binding.cartoonYesBg4, binding.cartoonYesBg5};
            case GROUP_MOVE:
                return new View[]{binding.moveYesBg1, binding.moveYesBg2, binding.moveYesBg3};
            case GROUP_OLDER_YOUNGER:
                return new View[]{binding.olderYoungerYesBg1, binding.olderYoungerYesBg2,
                        binding.olderYoungerYesBg3, binding.olderYoungerYesBg4};
            default:
                return new View[]{binding.selectYesBg1, binding.selectYesBg2, binding.selectYesBg3,
                        binding.selectYesBg4};
        }
    }
}
