/*
 * Hosts lottery popups in an Activity that has no content of its own. initData loads the needed
 * list, shows the popup picked by the "type" extra, then checks whether any popup view is still
 * attached. The hierarchy listener set in initView runs that check again whenever a child leaves
 * android.R.id.content, so the Activity finishes once the last popup is gone, or at once if none
 * was shown.
 */
package com.example.zqyears_java.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.LotteryManager;
import com.example.zqyears_java.manager.LotteryManagerV2;
import com.lxj.xpopup.core.BasePopupView;

/**
 * 弹窗页：透明页面，在当前画面上显示抽奖弹窗，弹窗都关掉后结束。
 * type：1 奖品，2 抽奖转盘，3 每日抽中的奖品，4 每日任务（每日抽奖转盘），5 奖品袋
 */
public class DialogActivity extends BaseActivity {

    private ViewGroup content;

    /**
     * A missing extra reads as 0 in initData and takes the LotteryManager branch.
     */
    public static void getClassIntent(Activity activity, int type) {
        Intent intent = new Intent(activity, DialogActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dialog;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Popup views are looked for among the children of android.R.id.content, so watching that
        // container's children tracks them.
        content = findViewById(android.R.id.content);
        // 弹窗关闭时从页面上移除；换下一个弹窗是同步加上的，所以等这一轮消息处理完再看还有没有弹窗
        content.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            // Only removals can leave the page without a popup, so additions need no handling.
            @Override
            public void onChildViewRemoved(View parent, View child) {
                content.post(() -> finishWithoutPopup());
            }
        });
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 0);
        // Types 3 and 4 use LotteryManagerV2; 1, 2, 5 and any other value use LotteryManager,
        // where 5 shows the prize bag instead of showDialog.
        if (type == 3 || type == 4) {
            LotteryManagerV2.getInstance().getAwardList(this, () -> {
                LotteryManagerV2.showDialog(this, type);
                // The check runs right after showing, so if nothing was added the Activity ends at
                // once instead of staying open with nothing on it.
                finishWithoutPopup();
            });
        } else {
            LotteryManager.getInstance().getWinPrizeList(this, () -> {
                if (type == 5) {
                    LotteryManager.showPrizeBag(this, null);
                } else {
                    LotteryManager.showDialog(this, type);
                }
                finishWithoutPopup();
            });
        }
    }

    //没有弹窗（都关掉了，或没有可显示的）就结束
    private void finishWithoutPopup() {
        // Both the load callback and the removal listener can get here, so a finishing Activity is
        // not finished a second time.
        if (isFinishing()) {
            return;
        }
        // Only a BasePopupView child keeps the page open; other children, such as the
        // activity_dialog layout, do not count.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof BasePopupView) {
                return;
            }
        }
        finish();
    }
}
