/*
 * Binds a list of payment plans into selectable cards in a RecyclerView and runs an hours,
 * minutes, seconds and hundredths countdown on one of those cards. onBindViewHolder fills each
 * card from its PaymentListDTO and styles it by isSelected. For rows with purchaseDays 3650 or
 * periodic deduction, it also stores that card's countdown views in adapter fields. dateDiff turns
 * an end time into the mHour to mMillisecond fields and calls startRun, whose background thread
 * sends a message about every 10 ms; timeHandler then calls computeTime and writes the new values
 * into the stored views. A click leaves only the clicked item selected and rebinds the list, and
 * stopRun ends the ticking thread.
 */
package com.example.zqyears_java.view.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.model.bean.PaymentListBean;
import com.example.zqyears_java.utils.UIUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<PaymentListBean.ResultDTO.PaymentListDTO> list;
    public OnClickListener onClickListener;
    public int isFrom;

    /**
     * Countdown views of the most recently bound row with purchaseDays 3650 or isPeriodicDeduction
     * 1; timeHandler and computeTime write into them, so such a row must be bound before the first
     * tick.
     */
    private TextView hoursTv;
    private TextView minutesTv;
    private TextView secondsTv;
    private TextView millisecondTv;
    private LinearLayout weekCountTimeLayout;
    private TextView countDownTv;
    private ImageView countDownTagImg;
    /**
     * 0 不显示标签，1 延迟显示标签，其他 直接显示标签
     */
    private int fromPage = 2;
    /**
     * 默认选中0号位
     */
    public int showPosition = 0;
    private static final String TAG = "NewPaymentAdapter";

    /**
     * Leaves fromPage at its default 2, so the tag animation view is shown at once.
     */
    public NewPaymentAdapter(Context context, List<PaymentListBean.ResultDTO.PaymentListDTO> list, int isFrom) {
        this.context = context;
        this.list = list;
        this.isFrom = isFrom;

    }

    public NewPaymentAdapter(Context context, List<PaymentListBean.ResultDTO.PaymentListDTO> list, int isFrom, int fromPage) {
        this.context = context;
        this.list = list;
        this.isFrom = isFrom;
        this.fromPage = fromPage;
    }

    /**
     * Stores the position and calls notifyDataSetChanged, so every visible row is bound again.
     */
    public void setShowPosition(int position) {
        this.showPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_payment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {

        PaymentListBean.ResultDTO.PaymentListDTO itemBean = list.get(position);
        ViewHolder holder = (ViewHolder) holder1;
        holder.payTitle.setText(itemBean.itemName);
        // Appending an empty string turns priceDisplay into text whatever its type, so a numeric
        // value is shown as a number and not looked up as a resource id.
        holder.payPrice.setText(itemBean.priceDisplay + "");
        holder.payDeletePrice.setText(itemBean.originalPriceLabel);
        //中划线
        holder.payDeletePrice.setPaintFlags(holder.payDeletePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.payDeletePrice.getLayoutParams();
        LinearLayout.LayoutParams price_l = (LinearLayout.LayoutParams) holder.priceLayout.getLayoutParams();

        // Rows are recycled, so the struck price is shown and the tips layout hidden first; the
        // branches below change these only for their own case.
        holder.payDeletePrice.setVisibility(View.VISIBLE);
        holder.alPayTipsLayout.setVisibility(View.GONE);

        // A 3650-day plan hides the per-day price and hands its countdown views to the adapter;
        // the struck price then sits 15 dp below and the price row 10 dp.
        if (itemBean.purchaseDays == 3650) {
            hoursTv = holder.hourTv;
            minutesTv = holder.minuteTv;
            secondsTv = holder.secondTv;
            millisecondTv = holder.millisecondTv;
            weekCountTimeLayout = holder.weekCountTimeLayout;
            countDownTv = holder.countDownTv;
            countDownTagImg = holder.countDownTagImg;
            holder.payDayPrice.setVisibility(View.GONE);
            layoutParams.topMargin = UIUtils.dip2Px(15);
            price_l.topMargin = UIUtils.dip2Px(10);

        } else {
            // Periodic-deduction plans show the tips layout in place of both the per-day price and
            // the struck price, and only the price row margin is set here.
            if (itemBean.isPeriodicDeduction == 1) {
                hoursTv = holder.hourTv;
                minutesTv = holder.minuteTv;
                secondsTv = holder.secondTv;
                millisecondTv = holder.millisecondTv;
                weekCountTimeLayout = holder.weekCountTimeLayout;
                countDownTv = holder.countDownTv;
                countDownTagImg = holder.countDownTagImg;
                holder.payDayPrice.setVisibility(View.GONE);
                holder.payDeletePrice.setVisibility(View.GONE);
                holder.alPayTipsLayout.setVisibility(View.VISIBLE);
//                层级展示位置
                price_l.topMargin = UIUtils.dip2Px(12);

            } else {
                // Ordinary plans show the per-day price, with margins of 5 dp for the struck price
                // and 10 dp for the price row.
                holder.payDayPrice.setVisibility(View.VISIBLE);
                holder.payDayPrice.setText(itemBean.dailyPriceDisplay);
                layoutParams.topMargin = UIUtils.dip2Px(5);
                price_l.topMargin = UIUtils.dip2Px(10);
            }
        }


        // The margins were changed on the existing LayoutParams objects; setting them back makes
        // the views lay out again.
        holder.priceLayout.setLayoutParams(price_l);
        holder.payDeletePrice.setLayoutParams(layoutParams);

        // Only the unselected branch sets the struck price colour.
        if (itemBean.isSelected == 1) {
            holder.payTitle.setTextColor(Color.parseColor("#333333"));
            holder.payPrice.setTextColor(context.getColor(R.color.new_payment_price_select_yes));
            holder.payLayout.setBackground(context.getDrawable(R.mipmap.new_pay_select_yes));
        } else {
            holder.payTitle.setTextColor(context.getColor(R.color.white));
            holder.payPrice.setTextColor(Color.parseColor("#FEE9A3"));
            holder.payDeletePrice.setTextColor(Color.parseColor("#FF999999"));
            holder.payLayout.setBackground(context.getDrawable(R.drawable.pay_select_no_bg));
        }

        // The lambda captures position and itemBean at bind time. The click clears every
        // isSelected flag, sets the clicked one, and then rebinds all rows, so exactly one item
        // ends up selected and every row gets a fresh listener.
        holder.payLayout.setOnClickListener(v -> {
            Tracker.onClick(v);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelected =0;
            }
            list.get(position).isSelected = 1;
            if (onClickListener != null) {
                onClickListener.OnClick(position, itemBean);
            }
            notifyDataSetChanged();
        });

        // With fromPage 1 the tag becomes visible after 15000 - 6000 = 9000 ms.
        if (fromPage == 0) {
            holder.tagSVG.setVisibility(View.GONE);
        } else if (fromPage == 1) {
            holder.tagSVG.postDelayed(() -> holder.tagSVG.setVisibility(View.VISIBLE), ((1000 * 15) - 6000));
        } else {
            holder.tagSVG.setVisibility(View.VISIBLE);
        }

        // topLabel is dereferenced, so each item needs a non-null value; an empty label hides the
        // whole countdown layout.
        if (!itemBean.topLabel.isEmpty()) {
            holder.countDownLayout.setVisibility(View.VISIBLE);
            holder.countDownTv.setText(itemBean.topLabel);
        } else {
            holder.countDownLayout.setVisibility(View.GONE);
        }




    }

    /**
     * The no-argument Handler constructor ties it to the Looper of the thread that builds the
     * adapter. Only what 1 is handled: each such message moves the countdown back one hundredth of
     * a second and shows each field as two digits, so 5 becomes 05.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    computeTime();
                    DecimalFormat df = new DecimalFormat("00");
                    hoursTv.setText(df.format(mHour));
                    minutesTv.setText(df.format(mMin));
                    secondsTv.setText(df.format(mSecond));
                    millisecondTv.setText(df.format(mMillisecond));
                    break;
            }
        }
    };

    /**
     * 倒计时剩余的天、时、分、秒、百分之一秒
     */
    public long mDay = 0;
    /**
     * Filled by dateDiff. computeTime borrows only from hours down to hundredths, so mDay changes
     * just once, when the countdown ends.
     */
    public long mHour = 0;
    public long mMin = 0;
    public long mSecond = 0;
    public long mMillisecond = 0;
    /**
     * isEndCountdown ends the ticking loop; isStartRunCountTime is set by startRun and cleared
     * when the countdown ends.
     */
    private boolean isEndCountdown;
    private boolean isStartRunCountTime;
    /** The ticking thread; one that another has replaced stops at its next tick. */
    private volatile Thread countThread;

    /**
     * 倒计时计算
     */
    private void computeTime() {
        // Decrements with borrowing. From 1:00:00.00 the hundredths become -1, then the seconds,
        // then the minutes, giving 0:59:59.99. From 0:00:00.00 the hours also drop below zero,
        // which ends the countdown.
        mMillisecond--;
        if (mMillisecond < 0) {
            --mSecond;
            mMillisecond = 99;
            if (mSecond < 0) {
                --mMin;
                mSecond = 59;
                if (mMin < 0) {
                    --mHour;
                    mMin = 59;
                    if (mHour < 0) {
                        // At the end the fields are zeroed, the loop flag is raised, the clock row
                        // is swapped for countDownTv and the tag image is widened to 86 dp. Any
                        // tick that arrives later finds every field at 0, runs this branch again
                        // and leaves them at 0.
                        mHour = 0;
                        mMin = 0;
                        mSecond = 0;
                        mMillisecond = 0;
                        isEndCountdown = true;
                        weekCountTimeLayout.setVisibility(View.GONE);
                        countDownTv.setVisibility(View.VISIBLE);
                        isStartRunCountTime = false;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) countDownTagImg.getLayoutParams();
                        layoutParams.width = UIUtils.dip2Px(86);
                        countDownTagImg.setLayoutParams(layoutParams);
                        --mDay;
                    }
                }
            }
        }
    }


    /**
     * Returns the local time `time` minutes from now, in the pattern dateDiff parses; at
     * 10:00:00.000 with time 30 it gives the day's MM-dd followed by 10:30:00:000.
     */
    public static String time1(int time) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, time);//time 分钟后
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
        String dateStr = df.format(calendar.getTime());
        return dateStr;
    }

    /**
     * 计算当前时间到结束时间的差值，并开始倒计时
     * @param endTime 结束时间
     */
    public void dateDiff(String endTime) {
        // The pattern has no year, so the current time is formatted and parsed again. This puts
        // both dates on the same default year and makes their difference comparable.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
        try {
            Date date1 = new Date(System.currentTimeMillis());
            String sTime = sdf.format(date1);
            Date startTime = sdf.parse(sTime);
            Date endTimes = sdf.parse(endTime);
            //毫秒ms
            long diff = endTimes.getTime() - startTime.getTime();
            // Splits the difference into fields. For example, 3,723,456 ms gives day 0, hour 1,
            // min 2, s 3 and ms 456, stored as 45 hundredths; whole days are kept out of the
            // hours.
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = ((diff / (60 * 60 * 1000) - day * 24));
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            long ms = diff % 1000;

            mDay = day;
            mHour = hour;
            mMin = min;
            mSecond = s;
            mMillisecond = ms / 10;

            // A ParseException from a bad endTime is thrown before this call, so it is only
            // printed and no countdown starts.
            startRun();
            Log.d(TAG, "dateDiff: 毫秒：" + mMillisecond);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call starts a thread in place of the earlier one, which posts a tick about every 10 ms.
     * The loop ends after computeTime sets isEndCountdown, or once stopRun or a later call has
     * replaced it.
     */
    private void startRun() {
        // Assigning a new thread to countThread makes any earlier thread see it is no longer
        // current and leave its loop.
        isStartRunCountTime = true;
        isEndCountdown = false;
        countThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // An exception thrown inside the loop, such as an interrupt during sleep, is
                // printed and the loop goes on.
                while (countThread == Thread.currentThread()) {
                    try {
                        Thread.sleep(10);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        // The tick is sent before the end check, and isEndCountdown is set on the
                        // handler's thread, so a few ticks may still be sent after the end.
                        timeHandler.sendMessage(msg);
                        if (isEndCountdown) {
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        countThread.start();
    }

    /** Stops the countdown; the screen showing it calls this when it is destroyed. */
    public void stopRun() {
        // Clearing the field makes the running thread's loop condition false at its next check.
        countThread = null;
    }

    /**
     * Strips trailing zeros, then a trailing dot, but only when a dot appears after the first
     * character. For example, "12.50" becomes "12.5" and "12.00" becomes "12", while "100" and
     * ".50" are returned unchanged.
     */
    public static String subZeroAndDot(String s){
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Looks up each child view once per inflated card, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout priceLayout;
        TextView payTitle, payPrice, payDayPrice, payDeletePrice,countDownTv;
        LinearLayout payLayout,weekCountTimeLayout;
        SVGAImageView tagSVG;
        RelativeLayout countDownLayout;
        TextView  hourTv, minuteTv, secondTv,millisecondTv;
        ImageView  countDownTagImg;
        LinearLayout alPayTipsLayout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tagSVG = itemView.findViewById(R.id.svga_tag);
            countDownLayout = itemView.findViewById(R.id.countDownLayout);
            priceLayout = itemView.findViewById(R.id.priceLayout);
            payTitle = itemView.findViewById(R.id.payTitle);
            payPrice = itemView.findViewById(R.id.payPrice);
            payDayPrice = itemView.findViewById(R.id.payDayPrice);
            payDeletePrice = itemView.findViewById(R.id.payDeletePrice);
            payLayout = itemView.findViewById(R.id.payLayout);
            weekCountTimeLayout = itemView.findViewById(R.id.weekCountTimeLayout);
            countDownTv = itemView.findViewById(R.id.countDownTv);

            hourTv = itemView.findViewById(R.id.hourTv);
            minuteTv = itemView.findViewById(R.id.minuteTv);
            secondTv = itemView.findViewById(R.id.secondTv);
            millisecondTv = itemView.findViewById(R.id.millisecondTv);

            countDownTagImg = itemView.findViewById(R.id.countDownTagImg);
            alPayTipsLayout = itemView.findViewById(R.id.alPayTipsLayout);

        }
    }

    /**
     * Called after the selection flags are updated and before the list is rebound.
     */
    public interface OnClickListener {
        void OnClick(int position, PaymentListBean.ResultDTO.PaymentListDTO itemBean);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
}
