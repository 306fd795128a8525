/*
 * Shows a centred wheel popup built from a list of Award entries and turns the end of a spin into
 * a recorded prize. onCreate binds the close button and the LotteryView, and registers a listener
 * whose onEnd hands the landing position to onPrizeGenerate. It then passes the same list to the
 * view. onPrizeGenerate looks up that position in the list, stamps the Award as won, reports it
 * through HuoShanEvent, updates LotteryManager and opens the follow-up dialog of type 1. The close
 * button only reports a wheel click and dismisses, without touching LotteryManager.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.MainActivity;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.manager.LotteryManager;
import com.example.zqyears_java.view.activity.bean.PushLotteryBean;
import com.example.zqyears_java.view.widget.turnable.LotteryView;
import com.example.zqyears_java.view.widget.turnable.TurntableView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class LotteryDialog extends CenterPopupView implements View.OnClickListener {
    private static final String TAG = "LotteryDialog";

    private ImageView ivClose;
    private LotteryView mLotteryView;
    private Activity activity;
    /**
     * The same list is given to mLotteryView through setData, and onPrizeGenerate indexes it with
     * the wheel's position, so the view and this field must keep the same order.
     */
    private List<PushLotteryBean.Extras.Award> list;

    public LotteryDialog(Activity context, List<PushLotteryBean.Extras.Award> list) {
        super(context);
        activity = context;
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_lottery;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivClose = findViewById(R.id.ivClose);
        mLotteryView = findViewById(R.id.mLotteryView);
        mLotteryView.setLotteryListener(new TurntableView.ILotteryListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(int position, String name) {
                onPrizeGenerate(position);
            }
        });
        mLotteryView.setData(list);
        ivClose.setOnClickListener(this);
    }

    /**
     * Runs from the wheel's onEnd. The Award is changed in place, so the object stored by
     * addWinPrize and setPrize carries isLottery and prizeTime. The count reduction and setCount
     * happen before the prize is read, so they run even when goodsId grants nothing extra.
     */
    private void onPrizeGenerate(int position) {
        dismiss();
        LotteryManager.reduceLotteryCount(activity);
        mLotteryView.setCount();
        PushLotteryBean.Extras.Award bean = list.get(position);
        bean.isLottery = true;
        bean.prizeTime = System.currentTimeMillis();
        sendEvent(bean);
        // Only goodsId 7 and 8 set an extra count, each to 3; every other goodsId is just recorded
        // as a win.
        if (bean.goodsId == 7) {//增加图片编辑器操作次数
            LotteryManager.getInstance().setPhotoMovesCount(activity, 3);
        } else if (bean.goodsId == 8) {//视频3D卡通次数
            LotteryManager.getInstance().setD3CartoonCount(activity, 3);
        }

        LotteryManager.getInstance().addWinPrize(activity, bean);
        LotteryManager.getInstance().setPrize(bean);
        LotteryManager.showDialog(activity, 1);
    }

    private void sendEvent(PushLotteryBean.Extras.Award bean) {
        // rewardType is shifted down by one before reporting, so a rewardType of 1 is sent as 0.
        HuoShanEvent.sendEvent_WHEEL_RESULT(activity, bean.rewardType - 1, bean.goodsId, bean.validity);
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Closing reports click value 0 and dismisses without a spin, so no lottery count is
        // reduced.
        if (view.getId() == R.id.ivClose) {
            MainActivity.webSendMsg(2, 2);
            HuoShanEvent.sendEvent_WHEEL_CLICK(activity, 0);
            dismiss();
        }
    }
}
