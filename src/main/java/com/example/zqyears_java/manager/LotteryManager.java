/*
 * Keeps the app's lottery state in one eager singleton: the wheel's awards, the server's preset
 * results, the prizes won, and the remaining draw count in preferences. getWinPrizeList fills this
 * state in a fixed order, first the wheel config and then the prize list, and calls back once both
 * have ended. The wheel, prize and prize-bag popups then read that state. A draw uses up one count
 * and one preset result. Winning adds a prize locally and saves it to the server, and using a
 * prize removes it both locally and on the server. Every request body is signed by requestBody on
 * top of the token parameters.
 */
package com.example.zqyears_java.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.model.bean.PrizeListBean;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;
import com.example.zqyears_java.utils.SignUtils;
import com.example.zqyears_java.view.activity.adapter.PrizeBagAdapter;
import com.example.zqyears_java.view.activity.bean.PrizeBagBean;
import com.example.zqyears_java.view.activity.bean.PushLotteryBean;
import com.example.zqyears_java.view.widget.dialog.LotteryDialog;
import com.example.zqyears_java.view.widget.dialog.PrizeDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

import okhttp3.RequestBody;

/**
 * 抽奖：转盘配置（奖项、剩余次数、预设结果）、抽中的奖品和奖品袋，
 * 以及奖品带来的免费使用次数（7 照片动一动，8 3D卡通）。
 * 转盘配置是服务器下发的抽奖推送（PushLotteryBean），从通用配置接口按 code "lottery" 取：
 * award_num 为剩余抽奖次数，award_index 为服务器预设的各次结果，award_list 为转盘奖项。
 * 抽中的奖品存在服务器上（saveUserReward / userRewardList / useUserReward）
 */
public class LotteryManager {
    private static final String TAG = "LotteryManager";
    private static final int GOODS_PHOTO_MOVES = 7;
    private static final int GOODS_3D_CARTOON = 8;
    //通用配置里转盘配置的 code
    private static final String LOTTERY_CONFIG_CODE = "lottery";

    /**
     * Created eagerly. The static methods reach the shared lists only through this instance, so
     * every caller sees the same state.
     */
    private static final LotteryManager INSTANCE = new LotteryManager();

    //抽中的奖品
    private final List<PushLotteryBean.Extras.Award> winList = new ArrayList<>();
    //转盘上的奖项
    private final List<PushLotteryBean.Extras.Award> awardList = new ArrayList<>();
    //服务器预设的各次抽奖结果（奖项的 index），抽一次用掉一个
    private final List<Integer> awardIndex = new ArrayList<>();
    //刚抽中或在奖品袋里点开的奖品
    private PushLotteryBean.Extras.Award prize;

    /**
     * Called exactly once per getWinPrizeList, after the prize-list request has ended, whether the
     * two requests succeeded or failed.
     */
    public interface OnWinPrizeListener {
        void onWinPrize();
    }

    //抽奖配置：请求失败时为 null，没有配置时为空的 PushLotteryBean
    interface OnLotteryConfigListener {
        void onConfig(PushLotteryBean bean);
    }

    public static LotteryManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live list, not a copy, so anything a caller changes in it shows up in the prize
     * bag and in deletePrizeOfGoods.
     */
    public List<PushLotteryBean.Extras.Award> getWinList() {
        return winList;
    }

    //剩余抽奖次数
    public static int getLotteryCount(Context context) {
        return RXSPTool.getInt(context, "lotteryCount");
    }

    //抽了一次：次数减一，用掉一个预设结果
    public static void reduceLotteryCount(Activity activity) {
        // Example: a count of 3 with preset results [3, 0, 5] means this draw used 3. Afterwards
        // the count is 2 and getAwardIndex returns 0. The count never goes below 0, and the preset
        // list is still shortened when the count is already 0.
        int count = getLotteryCount(activity);
        if (count > 0) {
            RXSPTool.putInt(activity, "lotteryCount", count - 1);
        }
        if (!INSTANCE.awardIndex.isEmpty()) {
            INSTANCE.awardIndex.remove(0);
        }
    }

    //这次抽奖的预设结果（奖项的 index），没有预设时为 null
    public Integer getAwardIndex() {
        // Peeks without removing, so repeated calls return the same result until
        // reduceLotteryCount or a new config moves on.
        return awardIndex.isEmpty() ? null : awardIndex.get(0);
    }

    public void setPrize(PushLotteryBean.Extras.Award prize) {
        this.prize = prize;
    }

    /**
     * 显示弹窗：1 奖品（setPrize 设的），2 抽奖转盘
     */
    public static void showDialog(Activity activity, int type) {
        // The wheel opens only after a config with awards has been loaded. Before that, or when
        // the config had no award_list, the call does nothing.
        if (type == 2) {
            if (!INSTANCE.awardList.isEmpty()) {
                // The event reports the remaining count at the moment the wheel opens.
                HuoShanEvent.sendEvent_WHEEL_SHOW(activity, getLotteryCount(activity));
                show(activity, new LotteryDialog(activity, copyOf(INSTANCE.awardList)));
            }
        } else if (INSTANCE.prize != null) {
            show(activity, new PrizeDialog(activity, INSTANCE.prize, 1));
        }
    }

    /**
     * Shared by both lottery managers. The popup can't be dismissed by touching outside it and is
     * destroyed on dismiss; every caller passes a freshly built popup.
     */
    static void show(Activity activity, BasePopupView popup) {
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show();
    }

    //每次打开转盘用奖项的副本，抽中时写上的时间和 id 不会带到下一次
    static List<PushLotteryBean.Extras.Award> copyOf(List<PushLotteryBean.Extras.Award> list) {
        List<PushLotteryBean.Extras.Award> copy = new ArrayList<>();
        for (PushLotteryBean.Extras.Award award : list) {
            // Each award is written to JSON and parsed back, which gives a new object per award
            // with new nested objects, so later changes to the copies leave awardList untouched.
            copy.add(GsonUtils.fromJson(GsonUtils.toJson(award), PushLotteryBean.Extras.Award.class));
        }
        return copy;
    }

    /**
     * 奖品袋：抽中的奖品，还有抽奖次数时再加一行抽奖。点奖品打开奖品弹窗，点抽奖打开转盘。
     * 奖品袋空了就把首页的奖品袋图标藏起来
     */
    public static void showPrizeBag(Activity activity, ImageView ivPrizeBag) {
        // Rows are built in order: every won prize first, then at most one lottery row.
        List<PrizeBagBean> rows = new ArrayList<>();
        for (PushLotteryBean.Extras.Award award : INSTANCE.winList) {
            PrizeBagBean bean = new PrizeBagBean();
            bean.type = PrizeBagBean.TYPE_PRIZE;
            bean.prize = award;
            rows.add(bean);
        }
        if (getLotteryCount(activity) > 0) {
            PrizeBagBean bean = new PrizeBagBean();
            bean.type = PrizeBagBean.TYPE_LOTTERY;
            rows.add(bean);
        }
        // With no prize and no draws left, no popup opens. The icon may be null, and in that case
        // the call only skips the popup.
        if (rows.isEmpty()) {
            if (ivPrizeBag != null) {
                ivPrizeBag.setVisibility(View.GONE);
            }
            return;
        }
        show(activity, new PrizeBagView(activity, rows));
    }

    //奖品袋弹窗：一行一个奖品，最后是抽奖
    private static class PrizeBagView extends CenterPopupView {
        private final Activity activity;
        private final List<PrizeBagBean> rows;

        PrizeBagView(Activity activity, List<PrizeBagBean> rows) {
            super(activity);
            this.activity = activity;
            this.rows = rows;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_prize_bag;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            RecyclerView recyclerView = findViewById(R.id.prizeBagList);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            PrizeBagAdapter adapter = new PrizeBagAdapter();
            adapter.setNewInstance(rows);
            adapter.setOnItemClickListener((a, view, position) -> {
                // The bag closes before the next popup opens, so only one is on screen. rows is
                // the same list the adapter was given, so position indexes it directly.
                dismiss();
                PrizeBagBean bean = rows.get(position);
                if (bean.type == PrizeBagBean.TYPE_PRIZE) {
                    // The chosen prize becomes the shared prize that showDialog type 1 reads.
                    INSTANCE.setPrize(bean.prize);
                    showDialog(activity, 1);
                } else {
                    showDialog(activity, 2);
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 取转盘配置和抽中的奖品，都结束后回调。剩余次数以配置的 award_num 为准；请求失败时保留原来的
     */
    public void getWinPrizeList(Context context, OnWinPrizeListener listener) {
        // Only the application context is passed on, so the network callbacks don't hold on to the
        // calling activity.
        Context appContext = context.getApplicationContext();
        requestLotteryConfig(appContext, LOTTERY_CONFIG_CODE, bean -> {
            // A null bean means the config request failed, so the old wheel, presets and count all
            // stay. An empty bean still goes to setLotteryConfig and clears them.
            if (bean != null) {
                setLotteryConfig(appContext, bean);
            }
            // The prize list is requested in every case, and only its end calls the listener.
            requestPrizeList(appContext, listener);
        });
    }

    private void setLotteryConfig(Context context, PushLotteryBean bean) {
        // Both lists are cleared first so that entries from an earlier config never mix with the
        // new one.
        awardList.clear();
        awardIndex.clear();
        // Stays 0 when extras, award_conf or award_num is missing, so a config without award_num
        // leaves the user with no draws.
        int count = 0;
        if (bean.extras != null) {
            if (bean.extras.awardList != null) {
                awardList.addAll(bean.extras.awardList);
            }
            if (bean.extras.awardConf != null) {
                if (bean.extras.awardConf.awardNum != null) {
                    count = bean.extras.awardConf.awardNum;
                }
                if (bean.extras.awardConf.awardIndex != null) {
                    awardIndex.addAll(bean.extras.awardConf.awardIndex);
                }
            }
        }
        RXSPTool.putInt(context, "lotteryCount", count);
    }

    //用户的奖品列表（userRewardList）
    private void requestPrizeList(Context context, OnWinPrizeListener listener) {
        NetUtil.getHomeApi().prizeList(requestBody(context, null, null))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    // On any other response, winList is left as it was.
                    if (bean.code != null && bean.code == 200 && bean.result != null) {
                        // The list is replaced, not merged, so a prize that the server no longer
                        // returns also disappears locally.
                        winList.clear();
                        for (PrizeListBean.Result result : bean.result) {
                            if (result.reward == null) {
                                continue;
                            }
                            // 奖品 id 换成服务器记录的 id，使用奖品时按它删除
                            result.reward.id = result.id;
                            // 从奖品袋打开的不是刚在转盘上抽中的
                            result.reward.isLottery = false;
                            winList.add(result.reward);
                        }
                    } else {
                        Loger.e(TAG, "prizeList code : " + bean.code);
                    }
                    // Called on success and on a bad code alike. The error branch below calls it
                    // too, so the caller always gets its callback.
                    listener.onWinPrize();
                }, throwable -> {
                    Loger.e(TAG, throwable.getMessage());
                    listener.onWinPrize();
                });
    }

    /**
     * 抽中奖品：加进奖品列表并存到服务器（saveUserReward），服务器记录的 id 写回奖品
     */
    public void addWinPrize(Activity activity, PushLotteryBean.Extras.Award award) {
        // Added before the request, so the prize shows in the bag at once even if saving fails. In
        // that case it keeps whatever id it already had.
        winList.add(award);
        NetUtil.getHomeApi().savePrize(requestBody(activity, "reward", GsonUtils.toJson(award)))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    if (bean.code != null && bean.code == 200 && bean.result != null && bean.result.id != null) {
                        // This server id is the value that deleteWinPrizeToServer later matches
                        // against and sends.
                        award.id = bean.result.id;
                    } else {
                        Loger.e(TAG, "savePrize code : " + bean.code);
                    }
                }, throwable -> Loger.e(TAG, throwable.getMessage()));
    }

    //照片动一动剩余免费次数
    public int getPhotoMovesCount(Context context) {
        return RXSPTool.getInt(context, "lotteryPhotoMovesCount");
    }

    public void setPhotoMovesCount(Context context, int count) {
        RXSPTool.putInt(context, "lotteryPhotoMovesCount", count);
    }

    //3D卡通剩余免费次数
    public int getD3CartoonCount(Context context) {
        return RXSPTool.getInt(context, "lotteryD3CartoonCount");
    }

    public void setD3CartoonCount(Context context, int count) {
        RXSPTool.putInt(context, "lotteryD3CartoonCount", count);
    }

    //次数用完, 删除照片动一动奖品
    public void deletePhotoMovesPrize(Context context) {
        deletePrizeOfGoods(context, GOODS_PHOTO_MOVES);
    }

    //次数用完, 删除3D卡通奖品
    public void delete3dCartoonPrize(Context context) {
        deletePrizeOfGoods(context, GOODS_3D_CARTOON);
    }

    private void deletePrizeOfGoods(Context context, int goodsId) {
        // Ids are collected first because deleteWinPrizeToServer removes entries from winList, and
        // removing while this loop iterates it would throw ConcurrentModificationException. Every
        // prize of the given goods is deleted, not just the first one.
        List<Integer> ids = new ArrayList<>();
        for (PushLotteryBean.Extras.Award award : winList) {
            if (award.goodsId != null && award.goodsId == goodsId) {
                ids.add(award.id);
            }
        }
        for (int id : ids) {
            deleteWinPrizeToServer(context, id);
        }
    }

    /**
     * 奖品已使用：从奖品列表去掉，并在服务器上删除（useUserReward）
     */
    public void deleteWinPrizeToServer(Context context, int id) {
        // Walks backwards so that removing an entry doesn't shift the ones not yet checked. Every
        // prize with this id is removed.
        for (int i = winList.size() - 1; i >= 0; i--) {
            if (winList.get(i).id == id) {
                winList.remove(i);
            }
        }
        // The local removal doesn't wait for the server, and a failed delete is only logged.
        NetUtil.getHomeApi().deletePrize(requestBody(context, "id", String.valueOf(id)))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> Loger.e(TAG, "deletePrize code : " + bean.code),
                        throwable -> Loger.e(TAG, throwable.getMessage()));
    }

    //取通用配置里的抽奖配置（str1 为抽奖推送的 JSON）
    static void requestLotteryConfig(Context context, String code, OnLotteryConfigListener listener) {
        NetUtil.getHomeApi().getCommonPheromone(requestBody(context, "code", code))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    // The listener gets one of three results. It gets null after a bad code or an
                    // error, an empty PushLotteryBean when str1 is empty or parses to null, and
                    // otherwise the parsed push.
                    if (bean.code != null && bean.code == 200 && bean.result != null) {
                        PushLotteryBean push = TextUtils.isEmpty(bean.result.str1) ? null
                                : GsonUtils.fromJson(bean.result.str1, PushLotteryBean.class);
                        listener.onConfig(push == null ? new PushLotteryBean() : push);
                    } else {
                        Loger.e(TAG, code + " config code : " + bean.code);
                        listener.onConfig(null);
                    }
                }, throwable -> {
                    Loger.e(TAG, throwable.getMessage());
                    listener.onConfig(null);
                });
    }

    //带签名的请求体：公共参数，再加一对 key / value（key 为 null 时不加）
    static RequestBody requestBody(Context context, String key, String value) {
        // A sorted map, so the keys stay in a fixed order for the signature.
        SortedMap<String, String> params = PSEquipmentInfoManager.getTokenParams(context);
        if (key != null) {
            params.put(key, value);
        }
        // The sign covers the common fields plus the extra pair. It is added last so it is not
        // part of its own input.
        params.put("sign", SignUtils.getRequestSign(params));
        return NetUtil.getJsonRequestBody(GsonUtils.toJson(params));
    }
}
