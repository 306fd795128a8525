/*
 * Full-screen variant of the wheel popup. It builds a LotteryViewV2 from a list of Award entries
 * and routes the spin's end position to onPrizeGenerate. onPrizeGenerate stamps the chosen Award,
 * reports it, stores it as the current prize in LotteryManagerV2 and opens dialog type 3. Unlike
 * the centred version, it neither reduces a lottery count nor grants goodsId-specific counts or
 * adds a win record. Closing may also open screen 10 of MainActivity before dismissing.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.MainActivity;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.manager.AdManager;
import com.example.zqyears_java.manager.LotteryManagerV2;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.view.activity.bean.PushLotteryBean;
import com.example.zqyears_java.view.widget.turnable.LotteryViewV2;
import com.example.zqyears_java.view.widget.turnable.TurntableViewV2;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.List;

public class LotteryDialogV2 extends FullScreenPopupView implements View.OnClickListener {
    private static final String TAG = "LotteryDialog";

    private ImageView ivClose;
    private LotteryViewV2 mLotteryView;
    private Activity activity;
    private List<PushLotteryBean.Extras.Award> list;

    public LotteryDialogV2(Activity context, List<PushLotteryBean.Extras.Award> list) {
        super(context);
        activity = context;
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_lottery_v2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivClose = findViewById(R.id.ivClose);
        mLotteryView = findViewById(R.id.mLotteryView);
        mLotteryView.setLotteryListener(new TurntableViewV2.ILotteryListener() {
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
     * Dismisses first, then marks the Award at position in place, so the bean given to setPrize
     * already has isLottery true and the current prizeTime.
     */
    private void onPrizeGenerate(int position) {
        dismiss();
        PushLotteryBean.Extras.Award bean = list.get(position);
        bean.isLottery = true;
        bean.prizeTime = System.currentTimeMillis();
        sendEvent(bean);

        LotteryManagerV2.getInstance().setPrize(bean);
        LotteryManagerV2.showDialog(activity, 3);
    }

    private void sendEvent(PushLotteryBean.Extras.Award bean) {
        // rewardType is reported minus one; a rewardType of 2 goes out as 1.
        HuoShanEvent.sendEvent_WHEEL_RESULT(activity, bean.rewardType - 1, bean.goodsId, bean.validity);
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (view.getId() == R.id.ivClose) {
            MainActivity.webSendMsg(2, 2);
            HuoShanEvent.sendEvent_WHEEL_CLICK(activity, 0);
            // The extra screen opens only when the "isShowedDailyTask" flag read through RXSPTool
            // is false and AdManager.isShowAd is true. Either condition failing leads straight to
            // dismiss.
            if (!RXSPTool.getBoolean(activity, "isShowedDailyTask") && AdManager.isShowAd(activity)) {
                MainActivity.getClassIntent(activity, 10);
            }
            dismiss();
        }
    }
}
