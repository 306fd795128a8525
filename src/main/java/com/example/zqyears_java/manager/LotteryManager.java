package com.example.zqyears_java.manager;

import android.content.Context;

import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.DeviceInfoUtils;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;
import com.example.zqyears_java.utils.SignUtils;
import com.example.zqyears_java.view.activity.bean.PushLotteryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 抽奖奖品：抽中的奖品列表，以及奖品带来的免费使用次数（7 照片动一动，8 3D卡通）
 */
public class LotteryManager {
    private static final String TAG = "LotteryManager";
    private static final int GOODS_PHOTO_MOVES = 7;
    private static final int GOODS_3D_CARTOON = 8;

    private static final LotteryManager INSTANCE = new LotteryManager();

    //抽中的奖品
    private final List<PushLotteryBean.Extras.Award> winList = new ArrayList<>();

    public static LotteryManager getInstance() {
        return INSTANCE;
    }

    public List<PushLotteryBean.Extras.Award> getWinList() {
        return winList;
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
        Iterator<PushLotteryBean.Extras.Award> iterator = winList.iterator();
        while (iterator.hasNext()) {
            PushLotteryBean.Extras.Award award = iterator.next();
            if (award.goodsId != null && award.goodsId == goodsId) {
                iterator.remove();
                deleteWinPrizeToServer(context, award.id);
            }
        }
    }

    /**
     * 奖品已使用, 在服务器上删除（useUserReward）
     */
    public void deleteWinPrizeToServer(Context context, int id) {
        HashMap<String, String> deviceInfo = DeviceInfoUtils.getDeviceInfo();
        SortedMap<String, String> params = new TreeMap<>();
        params.put("appKey", "picPlatform");
        params.put("bundleId", deviceInfo.get("bundleId"));
        params.put("timestamp", deviceInfo.get("timestamp"));
        params.put("token", PSUserManager.getToken(context));
        params.put("id", String.valueOf(id));
        params.put("sign", SignUtils.getRequestSign(params));
        NetUtil.getHomeApi().deletePrize(NetUtil.getJsonRequestBody(GsonUtils.toJson(params)))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> Loger.e(TAG, "deletePrize code : " + bean.code),
                        throwable -> Loger.e(TAG, throwable.getMessage()));
    }
}
