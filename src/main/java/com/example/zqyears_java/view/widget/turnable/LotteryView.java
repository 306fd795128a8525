/*
 * Puts a turntable, a start button and the remaining-count text in one frame. It spins only to an
 * award chosen on tap. setData fills both the award list and the wheel's names in the same order,
 * so a position reported by the wheel indexes straight into list. A tap passes through
 * startLottery's guards, then pickPosition picks the index and the wheel spins to it. Subclasses
 * change the layout, count display, start check and preset source through the protected hooks.
 */
package com.example.zqyears_java.view.widget.turnable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.manager.LotteryManager;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.view.activity.bean.PushLotteryBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 抽奖控件：转盘、中间的抽奖按钮和剩余次数。有次数才转；
 * 结果取服务器预设的 award_index，没有预设时按奖项的 rate 随机
 */
public class LotteryView extends FrameLayout {

    protected TurntableView turntableView;
    private TextView tvCount;
    private final List<PushLotteryBean.Extras.Award> list = new ArrayList<>();
    private final Random random = new Random();

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId and setCount are called from this constructor, before a subclass's own
        // fields are set, so overrides must not rely on subclass fields.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        turntableView = findViewById(R.id.turntableView);
        tvCount = findViewById(R.id.lotteryCount);
        findViewById(R.id.lotteryStart).setOnClickListener(v -> {
            Tracker.onClick(v);
            startLottery();
        });
        setCount();
    }

    protected int getLayoutId() {
        return R.layout.view_lottery;
    }

    public void setLotteryListener(TurntableView.ILotteryListener listener) {
        turntableView.setLotteryListener(listener);
    }

    //转盘上的奖项，onEnd 的 position 就是这个列表的下标
    public void setData(List<PushLotteryBean.Extras.Award> data) {
        list.clear();
        list.addAll(data);
        List<String> names = new ArrayList<>();
        for (PushLotteryBean.Extras.Award award : data) {
            // rewardName wins over goods_name. When both are null the entry is null, and the wheel
            // draws no text for it.
            names.add(award.rewardName != null ? award.rewardName : award.goods_name);
        }
        turntableView.setNames(names);
    }

    //显示剩余抽奖次数
    public void setCount() {
        tvCount.setText(String.format(getContext().getString(R.string.lottery_count), LotteryManager.getLotteryCount(getContext())));
    }

    //次数用完不能再抽
    protected boolean canStart() {
        if (LotteryManager.getLotteryCount(getContext()) <= 0) {
            UIUtils.showToast(getContext().getString(R.string.lottery_no_count));
            return false;
        }
        return true;
    }

    //服务器预设的这次结果（奖项的 index），没有时为 null
    protected Integer getPresetIndex() {
        return LotteryManager.getInstance().getAwardIndex();
    }

    private void startLottery() {
        // Cheap silent checks come first; canStart goes last because it can show a toast.
        if (turntableView.isRunning() || list.isEmpty() || !canStart()) {
            return;
        }
        turntableView.startRotate(pickPosition(getPresetIndex()));
    }

    //预设的奖项按 index 找位置；没有预设或找不到时按 rate 加权随机，都没有 rate 时等概率
    private int pickPosition(Integer preset) {
        if (preset != null) {
            for (int i = 0; i < list.size(); i++) {
                if (preset.equals(list.get(i).index)) {
                    return i;
                }
            }
        }
        // Weighted pick. Example: rates [10, 0, 30] give total 40. A draw of r = 25 becomes 15,
        // stays 15, then drops to -15 at index 2, so an award with rate 0 is never drawn while any
        // rate is positive.
        int total = 0;
        for (PushLotteryBean.Extras.Award award : list) {
            total += rateOf(award);
        }
        if (total <= 0) {
            return random.nextInt(list.size());
        }
        int r = random.nextInt(total);
        for (int i = 0; i < list.size(); i++) {
            r -= rateOf(list.get(i));
            if (r < 0) {
                return i;
            }
        }
        return list.size() - 1;
    }

    private static int rateOf(PushLotteryBean.Extras.Award award) {
        // A null rate counts as 0, and a negative rate is clamped to 0, so it can never lower the
        // total.
        return award.rate == null ? 0 : Math.max(award.rate, 0);
    }
}
