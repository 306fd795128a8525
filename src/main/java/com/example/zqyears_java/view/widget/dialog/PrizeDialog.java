/*
 * Shows a full-screen popup for one award: an image and layout chosen by goodsId and
 * dialogVersion, and for some awards a per-second countdown to the award's expiry. Tapping the
 * prize leads to WeChat payment, the shop detail screen or a single-image album picker, depending
 * on goodsId. While shown, the popup is registered on the default EventBus, so the WXPayEvents
 * posted after gotoPay reach onMessageEvent. That method starts a pay-status query whose answer
 * comes back to onSuccess, and onSuccess may query again until the stored buyRequestCount exceeds
 * 5. onDismiss unregisters and cancels the timer, so pay events posted after dismissal are not
 * delivered here.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.MainActivity;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.constans.ParameterEvent;
import com.example.zqyears_java.greendao.bean.User;
import com.example.zqyears_java.greendao.util.DaoUtilsStore;
import com.example.zqyears_java.manager.AdManager;
import com.example.zqyears_java.manager.LotteryManager;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.model.bean.PayStatusBean;
import com.example.zqyears_java.utils.BitmapUtils;
import com.example.zqyears_java.utils.GlideEngine;
import com.example.zqyears_java.utils.PhotoSelectStyleUtils;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.utils.WeixinUtils;
import com.example.zqyears_java.view.activity.bean.PushLotteryBean;
import com.example.zqyears_java.view.activity.request.BuyYesRequest;
import com.example.zqyears_java.view.home.activity.FunctionSelectActivity;
import com.example.zqyears_java.view.login.ZQLoginActivity;
import com.example.zqyears_java.view.shoppingmall.ShoppingDetailsActivity;
import com.example.zqyears_java.wxapi.WXPayEvents;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrizeDialog extends FullScreenPopupView implements View.OnClickListener, BuyYesRequest.OnSuccessListener {
    private static final String TAG = "PrizeDialog";
    private Activity activity;
    /**
     * The award behind this popup; its goodsPrice, id, isLottery and productId feed payment,
     * analytics and the server-side prize deletion.
     */
    private PushLotteryBean.Extras.Award mPrizeBean;
    private ImageView ivPrize;
    private LinearLayout llTime;
    private TextView tvTime;
    private ImageView vDivider1;
    private ImageView vDivider2;
    /**
     * Copied from the award at construction; onMessageEvent and onSuccess declare locals of the
     * same name read from preferences, which shadow this field.
     */
    private String productId;

    /**
     * Kept boxed; the == and != comparisons in this class unbox it, and only onPrizeClick checks
     * it for null first.
     */
    private Integer goodsId;

    /**
     * Only the value 2 changes behaviour here: the countdown rule, image margins, close handling
     * and the image for goodsId 5.
     */
    private int dialogVersion;

    /**
     * Kept as a field so the DetainDialog callbacks can dismiss it; it is assigned before show(),
     * so it is set by the time a button is tapped.
     */
    private BasePopupView returnDialog;
    private PrizeTime prizeTime;//奖品倒计时，关闭时取消

    public PrizeDialog(@NonNull Activity activity,@NonNull PushLotteryBean.Extras.Award prizeBean, int dialogVersion) {
        super(activity);
        this.activity = activity;
        this.mPrizeBean = prizeBean;
        productId = prizeBean.productId;
        // Both ids are read from the same bean, so later code can use either the field or
        // mPrizeBean.goodsId with the same result.
        goodsId = mPrizeBean.goodsId;
        this.dialogVersion = dialogVersion;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_prize;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // EventBus throws when an object registers twice, so registration is guarded in case
        // onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        findViewById(R.id.ivClosePrize).setOnClickListener(this);
        findViewById(R.id.llPrize).setOnClickListener(this);

        ivPrize = findViewById(R.id.ivPrize);
        llTime = findViewById(R.id.llTime);
        tvTime = findViewById(R.id.tvTime);

        vDivider1 = findViewById(R.id.vDivider1);
        vDivider2 = findViewById(R.id.vDivider2);

        // Null (an unknown goodsId) or 0 leaves ivPrize as laid out.
        Integer prize = getPrizeImage();
        if(prize != null && prize != 0){
            Glide.with(getContext()).load(prize).into(ivPrize);
        }
        // The countdown appears only when the version is not 2 or goodsId is 5, and then only when
        // both prizeTime and validity are non-zero.
        if (dialogVersion == 2 && goodsId != 5) {
            llTime.setVisibility(GONE);
        } else {
            if (mPrizeBean.prizeTime == 0 || mPrizeBean.validity == 0) {
                llTime.setVisibility(GONE);
            } else {
                if (dialogVersion == 2){
                    vDivider1.setVisibility(VISIBLE);
                    vDivider2.setVisibility(VISIBLE);
                    tvTime.setTextColor(Color.parseColor("#EFEACD"));
                }
                // prizeTime is in milliseconds and validity in seconds. Example: an award given
                // 60,000 ms ago with validity 3600 gives 3,600,000 - 60,000 = 3,540,000 ms left. A
                // non-positive diff makes CountDownTimer finish without ticking, which leaves
                // tvTime as laid out.
                long diff = mPrizeBean.prizeTime + (mPrizeBean.validity * 1000) - System.currentTimeMillis();
                prizeTime = new PrizeTime(getContext(), diff, tvTime);
                prizeTime.start();
            }
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivPrize.getLayoutParams();
        if (dialogVersion == 2 && goodsId == 5){
            params.leftMargin = UIUtils.dip2Px(62);
            params.rightMargin = UIUtils.dip2Px(50);
        }else {
            // Both margins are 20% of half the screen width; for example, SCREEN_WIDTH 1080 gives
            // 540 * 0.4 = 216 px on each side.
            params.rightMargin = params.leftMargin = (int) ((Constant.SCREEN_WIDTH / 2) * 0.4f);
        }
        ivPrize.setLayoutParams(params);
        if (!mPrizeBean.isLottery){
            // Non-lottery awards call webSendMsg(1, -1) on open. Close and prize taps send (2, 2)
            // and (2, 1) instead.
            MainActivity.webSendMsg(1, -1);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancelling stops onTick from writing to tvTime once the popup is gone.
        if (prizeTime != null) {
            prizeTime.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getId() == R.id.ivClosePrize){
            onCloseClick();
        }else if (v.getId() == R.id.llPrize){
            onPrizeClick();
        }
    }

    private void onCloseClick(){
        if (!mPrizeBean.isLottery) {
            MainActivity.webSendMsg(2, 2);
        }
        if (mPrizeBean.isLottery){
            //发送火山事件:在转盘点击
            HuoShanEvent.sendEvent_WHEEL_GET(activity,mPrizeBean.rewardType - 1,mPrizeBean.goodsId, 0);
        }
        // In version 2, goodsId 12 or 13 may open MainActivity page 10 before dismissing. goodsId
        // 5 returns without dismissing, so this popup stays up until a DetainDialog button closes
        // both.
        if (dialogVersion == 2){
            if (goodsId == 12 || goodsId == 13){
                if (AdManager.isShowAd(activity)){
                    MainActivity.getClassIntent(activity,10);
                }
            }else if (goodsId == 5){
                showReturnDialog();
                return;
            }
        }
        dismiss();
    }

    private void showReturnDialog(){
        // The DetainDialog cannot be closed by an outside tap. Confirm dismisses both popups and
        // opens the shop; cancel only dismisses both.
        returnDialog = new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .maxHeight(UIUtils.dp2px(activity, 178))
                .asCustom(new DetainDialog(activity, 1, new DetainDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        returnDialog.dismiss();
                        dismiss();
                        gotoShop();
                    }

                    @Override
                    public void onCancel() {
                        returnDialog.dismiss();
                        dismiss();
                    }
                }));
        returnDialog.show();
    }

    private void onPrizeClick(){
        // A null goodsId returns before any web message or wheel event is sent.
        if (goodsId == null) return;
        //网页刷新;
        if (!mPrizeBean.isLottery) {
            MainActivity.webSendMsg(2, 1);
        }

        // Ids 1 to 4 and 9 to 13 need a login. Without one, the user gets a toast and the login
        // screen and this popup stays open. Ids 5 and 6 open the shop, and ids 7 and 8 open the
        // album picker. Other ids only send the events. No branch dismisses the popup here.
        if (goodsId == 1 || goodsId == 2 || goodsId == 3 || goodsId == 4 || goodsId == 9 || goodsId == 10 || goodsId == 11 || goodsId == 12 || goodsId == 13){
            if (PSUserManager.isLogin(activity)) {
                gotoPay();
            }else {
                UIUtils.showToast(activity.getString(R.string.purchase_after_logging_in));
                ZQLoginActivity.getClassIntent(activity);
            }
        }else if (goodsId == 5 || goodsId == 6){
            gotoShop();
        }else if (goodsId == 7 || goodsId == 8){
            gotoProcessPhoto();
        }

        if (mPrizeBean.isLottery){
            //发送火山事件:在转盘点击
            HuoShanEvent.sendEvent_WHEEL_GET(activity,mPrizeBean.rewardType - 1,mPrizeBean.goodsId, 1);
        }
    }

    private void gotoPay() {
        // buyIsFrom, price and productId are stored in preferences before the payment starts.
        RXSPTool.putString(activity, "buyIsFrom", "prizeDialog");

        // goodsPrice must be a numeric string; Float.parseFloat throws otherwise, before any event
        // is sent.
        float price = Float.parseFloat(mPrizeBean.goodsPrice);
        RXSPTool.putFloat(getContext(), "price", price);
        RXSPTool.putString(getContext(), "productId", productId);
        Bundle bundle = HuoShanEvent.getDefaultParams(getContext());
        bundle.putString("page","3");
        // The productId maps to an analytics type: Year 4, Month 3, Week 2, TwoWeek 7, Day 8,
        // Season 9, any other 1. buyResult uses the same mapping.
        if ("com.example.zqyears_java.Year".equals(productId)) {
            bundle.putString("type","4");
        } else if ("com.example.zqyears_java.Month".equals(productId)) {
            bundle.putString("type","3");
        } else if ("com.example.zqyears_java.Week".equals(productId)) {
            bundle.putString("type","2");
        } else if ("com.example.zqyears_java.TwoWeek".equals(productId)) {
            bundle.putString("type","7");
        } else if ("com.example.zqyears_java.Day".equals(productId)) {
            bundle.putString("type","8");
        } else if ("com.example.zqyears_java.Season".equals(productId)) {
            bundle.putString("type","9");
        } else {
            bundle.putString("type","1");
        }
        bundle.putString("result","1");
        HuoShanEvent.sendEvent("payment_start",bundle);
        //发起微信支付，支付结果通过事件回调返回
        new Thread(new Runnable() {
            @Override
            public void run() {
                WeixinUtils.requestWX(activity, productId);
            }
        }).start();
    }


    /**
     * 微信支付结果
     *
     * @param payEvents 支付结果：110 时刷新数据，其余视为支付失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayEvents payEvents) {
        // The status query uses the outTradeNo stored in preferences, not data from the event.
        // Clearing the stored orderId happens before the query starts.
        if (payEvents.getCode() == 110) {
            LoadingDialog.getInstance().show(activity, "数据刷新，请稍后");
            RXSPTool.putString(activity, "orderId", null);
            String userOnly = RXSPTool.getString(activity, "UserOnly");
            String fromOrderNo = RXSPTool.getString(activity, "outTradeNo");

            String productId = RXSPTool.getString(activity, "productId");
            BuyYesRequest.refreshState(activity, fromOrderNo, this);
        } else {
            // Failure reporting uses the award's productId rather than the stored one.
            buyResult(mPrizeBean.productId, 0);
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 支付状态查询结果
     *
     * @param data 支付状态信息
     */
    @Override
    public void onSuccess(PayStatusBean data) {
        // The locals are read from preferences; the Disposable checks below use this stored
        // productId, while analytics uses mPrizeBean.productId.
        String userOnly = RXSPTool.getString(activity, "UserOnly");
        String outTradeNo = RXSPTool.getString(activity, "outTradeNo");
        String productId = RXSPTool.getString(activity, "productId");
        String token = PSUserManager.getToken(activity);
        if (data != null) {
            // Any 200 response reports success, stores token and vip, and dismisses the popup. The
            // end time, the "homeFragment" post and the server prize deletion (when the award id
            // is non-zero) happen only when vip is "1".
            if (data.code == 200) {
                //支付结果.支付成功
                buyResult(mPrizeBean.productId, 1);
                ParameterEvent.getEventParameter("homepg_payment_succeeded");
                PayStatusBean.Result result = data.result;
                RXSPTool.putString(activity, "token", result.token);
                RXSPTool.putString(activity, "vip", result.vip);
                if (result.vip.equals("1")) {
                    RXSPTool.putString(activity, "endTime", result.deadTime);
                    ParameterEvent.getEventParameter("Member_Tips");
                    EventBus.getDefault().post("homeFragment");
                    if (mPrizeBean.id != 0) {
                        LotteryManager.getInstance().deleteWinPrizeToServer(activity, mPrizeBean.id);
                    }
                }
                dismiss();
                //拿到图纸id
                if ("com.example.zqyears_java.Disposable".equals(productId)) {
                    setGreenDaoId(RXSPTool.getLong(activity, "ExhibitionPictureId"));
                }
            } else if (data.code == -2008) {
                buyResult(mPrizeBean.productId, 0);
                ParameterEvent.getEventParameter("homepg_payment_fail");
                Toast.makeText(activity, "会员购买失败", Toast.LENGTH_SHORT).show();
            } else if (data.code == -2009) {
                buyResult(mPrizeBean.productId, 0);
                ParameterEvent.getEventParameter("homepg_payment_fail");
                Toast.makeText(activity, "会员购买失败", Toast.LENGTH_SHORT).show();
            } else {
                //其他接口返回错误情况
                buyResult(mPrizeBean.productId, 0);
                ParameterEvent.getEventParameter("homepg_payment_fail");
                Toast.makeText(activity, "会员购买失败", Toast.LENGTH_SHORT).show();
            }
            // The loading dialog is closed for every non-null response; on the retry path below it
            // stays up while the query repeats.
            LoadingDialog.getInstance().dismiss();
        } else {
            // A null response counts as a failed query. Once buyRequestCount exceeds 5, the
            // counter is reset, the failure is recorded through addBuyFail (with the stored
            // ExhibitionPictureId for Disposable, -1 otherwise), the prize is deleted when its id
            // is non-zero, and both dialogs close. Otherwise the same outTradeNo is queried again
            // with this as the listener.
            buyResult(mPrizeBean.productId, 0);
            ParameterEvent.getEventParameter("homepg_payment_fail");
            int count = RXSPTool.getInt(activity, "buyRequestCount");
            if (count > 5) {
                Toast.makeText(activity, "会员同步失败，退出应用清理后台重新进入添加会员", Toast.LENGTH_SHORT).show();
                RXSPTool.putInt(activity, "buyRequestCount", 0);
                if ("com.example.zqyears_java.Disposable".equals(productId)) {
                    BuyYesRequest.addBuyFail(token, productId, outTradeNo, userOnly, RXSPTool.getLong(activity, "ExhibitionPictureId"),mPrizeBean.goodsPrice,mPrizeBean.goodsDay);
                } else {
                    BuyYesRequest.addBuyFail(token, productId, outTradeNo, userOnly, -1L,mPrizeBean.goodsPrice,mPrizeBean.goodsDay);
                }
                if (mPrizeBean.id != 0) {
                    LotteryManager.getInstance().deleteWinPrizeToServer(activity, mPrizeBean.id);
                }
                LoadingDialog.getInstance().dismiss();
                dismiss();
            } else {
                BuyYesRequest.refreshState(activity, outTradeNo, this);
            }
        }
    }

    //将对应记录标记为已购买单次
    public void setGreenDaoId(long id) {
        // Matches the row whose _id equals id. No match changes nothing; each matched User is
        // changed and written back with update.
        List<User> oneById =  DaoUtilsStore.getInstance().getUserDaoUtils().queryByNativeSql("where _id = ?",new String[]{Long.toString(id)});
        for (User user : oneById) {
            user.setResultPathTwo("已购买单次");
            DaoUtilsStore.getInstance().getUserDaoUtils().update(user);
        }
    }

    /**
     * Any result other than 0 is reported as "1". pay_show and pay_real both carry goodsPrice, and
     * the type comes from the productId argument.
     */
    public void buyResult(String productId, int result) {
        //埋点网络请求接口
        Bundle bundle = HuoShanEvent.getDefaultParams(activity);
        bundle.putString("page","3");
        if ("com.example.zqyears_java.Year".equals(productId)) {
            bundle.putString("type","4");
        } else if ("com.example.zqyears_java.Month".equals(productId)) {
            bundle.putString("type","3");
        } else if ("com.example.zqyears_java.Week".equals(productId)) {
            bundle.putString("type","2");
        } else if ("com.example.zqyears_java.TwoWeek".equals(productId)) {
            bundle.putString("type","7");
        } else if ("com.example.zqyears_java.Day".equals(productId)) {
            bundle.putString("type","8");
        } else if ("com.example.zqyears_java.Season".equals(productId)) {
            bundle.putString("type","9");
        } else {
            bundle.putString("type","1");
        }
        if (result == 0){
            bundle.putString("result","0");
        }else {
            bundle.putString("result","1");
        }
        bundle.putString("pay_show",mPrizeBean.goodsPrice);
        bundle.putString("pay_real",mPrizeBean.goodsPrice);
        HuoShanEvent.sendEvent("payment_result",bundle);
    }

    private void gotoShop(){
        // Passes the award id and the value 2 to the shop detail screen.
        ShoppingDetailsActivity.getClassIntent(activity, productId, mPrizeBean.id,2);
    }

    private void gotoProcessPhoto(){
        openAlbum();
    }

    private void openAlbum(){
        // The picker allows one image and returns it directly, so onResult reads only the first
        // entry.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(PhotoSelectStyleUtils.createStyle(activity))
                .isDirectReturnSingle(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        LocalMedia localMedia = result.get(0);

                        // The picked media path is converted to a file path before it is passed
                        // on.
                        String photoUrl = BitmapUtils.getPathFromUri(activity, Uri.parse(localMedia.getPath()));
                        // goodsId 7 opens function 23 and goodsId 8 opens function 25, each with a
                        // matching cutting-photo event. Other ids do nothing with the photo, and
                        // the popup stays open.
                        if (goodsId == 7){
                            FunctionSelectActivity.getClassIntent(activity,photoUrl,23,0,2,-1L);
                            HuoShanEvent.sendEvent_CUTTING_PHOTO(activity,"1",23,2,false);
                        }else if (goodsId == 8){
                            FunctionSelectActivity.getClassIntent(activity,photoUrl,25,0,2,-1L);
                            HuoShanEvent.sendEvent_CUTTING_PHOTO(activity,"1",25,2,false);
                        }
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(activity, "取消选择", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private Integer getPrizeImage(){
        // The switch unboxes goodsId, so it must be non-null when onCreate calls this. Id 5 picks
        // its image by dialogVersion, and unknown ids return null.
        switch (goodsId){
            case 1:
                return R.mipmap.lottery_prize01;
            case 2:
                return R.mipmap.lottery_prize02;
            case 3:
                return R.mipmap.lottery_prize03;
            case 4:
                return R.mipmap.lottery_prize04;
            case 5:
                return dialogVersion == 1? R.mipmap.lottery_prize06: R.mipmap.lottery_prize14;
            case 6:
                return R.mipmap.lottery_prize05;
            case 7:
                return R.mipmap.lottery_prize08;
            case 8:
                return R.mipmap.lottery_prize07;
            case 9:
                return R.mipmap.lottery_prize09;
            case 10:
                return R.mipmap.lottery_prize10;
            case 11:
                return R.mipmap.lottery_prize11;
            case 12:
                return R.mipmap.lottery_prize12;
            case 13:
                return R.mipmap.lottery_prize13;
            default:
                return null;
        }
    }

    /**
     * Ticks once per second, for display only. onFinish does nothing, so the last text shown stays
     * in tvTime.
     */
    private static class PrizeTime extends CountDownTimer {
        /**
         * 16 hours, which together with the +8 hour zone set below makes 24 hours, so the
         * formatted time of day equals the time remaining.
         */
        private static final long TIME = 16 * 60 * 60 * 1000;
        private TextView tvTime;
        private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        private Context context;

        public PrizeTime(Context context, long millisInFuture, TextView tvTime) {
            super(millisInFuture, 1000);
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            this.context = context;
            this.tvTime = tvTime;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The formatter reads the value as an instant in UTC+8 (set in the constructor), and
            // only the time of day is shown. For example, 90,000 ms left gives 16h + 90s + 8h,
            // which displays as "00:01:30". Spans of 24h or more wrap around.
            String time = format.format(millisUntilFinished + TIME);
            // Inserts the formatted time into the R.string.福利倒计时 format string.
            String timeText = String.format(context.getString(R.string.福利倒计时), time);
            tvTime.setText(timeText);

        }

        @Override
        public void onFinish() {

        }
    }
}
