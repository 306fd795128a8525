/*
 * Daily-draw variant of the lottery view, with its own layout and preset source. It shows no count
 * and never blocks a spin on the count.
 */
package com.example.zqyears_java.view.widget.turnable;

import android.content.Context;
import android.util.AttributeSet;

import com.example.zqyears_java.R;
import com.example.zqyears_java.manager.LotteryManagerV2;

/**
 * 每日抽奖控件：每日任务的转盘，不计次数，预设结果取每日抽奖的配置
 */
public class LotteryViewV2 extends LotteryView {

    public LotteryViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_lottery_v2;
    }

    //每日抽奖不显示次数
    @Override
    public void setCount() {
    }

    @Override
    protected boolean canStart() {
        // Always allowed, so only a running spin or an empty award list stops a tap.
        return true;
    }

    @Override
    protected Integer getPresetIndex() {
        return LotteryManagerV2.getInstance().getAwardIndex();
    }
}
