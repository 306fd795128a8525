/*
 * Runs the daily wheel the same way LotteryManager runs the main one, but with its own awards,
 * presets and prize. getAwardList loads the dailyLottery config through
 * LotteryManager.requestLotteryConfig, and showDialog opens the wheel or the prize popup through
 * LotteryManager.show. Nothing here counts draws or uses up a preset.
 */
package com.example.zqyears_java.manager;

import android.app.Activity;
import android.content.Context;

import com.example.zqyears_java.view.activity.bean.PushLotteryBean;
import com.example.zqyears_java.view.widget.dialog.LotteryDialogV2;
import com.example.zqyears_java.view.widget.dialog.PrizeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日抽奖（每日任务的转盘）：奖项和预设结果从通用配置按 code "dailyLottery" 取；
 * 不计次数，抽中的奖品只在奖品弹窗（第 2 版）里显示，不存到奖品列表
 */
public class LotteryManagerV2 {
    private static final String LOTTERY_CONFIG_CODE = "dailyLottery";

    private static final LotteryManagerV2 INSTANCE = new LotteryManagerV2();

    //转盘上的奖项
    private final List<PushLotteryBean.Extras.Award> awardList = new ArrayList<>();
    //服务器预设的结果（奖项的 index）
    private final List<Integer> awardIndex = new ArrayList<>();
    //刚抽中的奖品
    private PushLotteryBean.Extras.Award prize;

    public interface OnAwardListListener {
        void onAwardList();
    }

    public static LotteryManagerV2 getInstance() {
        return INSTANCE;
    }

    public void setPrize(PushLotteryBean.Extras.Award prize) {
        this.prize = prize;
    }

    //今天的预设结果，没有预设时为 null
    public Integer getAwardIndex() {
        // Nothing in this class removes entries, so the same head is returned until the next
        // getAwardList replaces the list.
        return awardIndex.isEmpty() ? null : awardIndex.get(0);
    }

    /**
     * 取每日转盘的奖项和预设结果，结束后回调；请求失败时保留原来的
     */
    public void getAwardList(Context context, OnAwardListListener listener) {
        LotteryManager.requestLotteryConfig(context.getApplicationContext(), LOTTERY_CONFIG_CODE, bean -> {
            // A null bean means the request failed, and the old awards and presets stay. An empty
            // bean clears both. The listener is called in every case.
            if (bean != null) {
                awardList.clear();
                awardIndex.clear();
                if (bean.extras != null && bean.extras.awardList != null) {
                    awardList.addAll(bean.extras.awardList);
                }
                if (bean.extras != null && bean.extras.awardConf != null && bean.extras.awardConf.awardIndex != null) {
                    awardIndex.addAll(bean.extras.awardConf.awardIndex);
                }
            }
            listener.onAwardList();
        });
    }

    /**
     * 显示弹窗：3 每日抽中的奖品，4 每日抽奖转盘
     */
    public static void showDialog(Activity activity, int type) {
        // Type 4 opens the wheel only once awards are loaded. Any other type shows the prize, when
        // one is set, passing 2 to PrizeDialog where LotteryManager passes 1.
        if (type == 4) {
            if (!INSTANCE.awardList.isEmpty()) {
                LotteryManager.show(activity, new LotteryDialogV2(activity, LotteryManager.copyOf(INSTANCE.awardList)));
            }
        } else if (INSTANCE.prize != null) {
            LotteryManager.show(activity, new PrizeDialog(activity, INSTANCE.prize, 2));
        }
    }
}
