/*
 * Binds a list of payment plans into selectable cards and runs one countdown for the plan whose
 * purchaseDays equals 3650. onBindViewHolder fills each card and marks the selected one by
 * isSelected. On a 3650-day card it hands that card's timer views to the adapter's countdown
 * fields and, if no countdown is running, reads or creates the end time stored under
 * "subscriptionPayListEndTime". dateDiff splits the remaining time into hours, minutes, seconds
 * and hundredths, and startRun starts a thread that posts a message about every 10 ms; timeHandler
 * steps the fields through computeTime and writes them into those views until the count ends or
 * stopRun is called.
 */
package com.example.zqyears_java.view.activity.adapter;

import android.annotation.SuppressLint;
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
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.UIUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewPaymentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "NewPaymentAdapter";
    public Context context;
    public List<PaymentListBean.ResultDTO.PaymentListDTO> list;
    public int showPosition = 0;
    public interface OnClickListener {
        void OnClick(int position, PaymentListBean.ResultDTO.PaymentListDTO paymentListDTO);
    }

    /**
     * Must be set through setOnClickListener before any card is tapped, because the click handler
     * calls it without a null check.
     */
    public OnClickListener onClickListener;
    public void setShowPosition(int position) {
        this.showPosition = position;
        notifyDataSetChanged();
    }

    public NewPaymentAdapter2(Context context, List<PaymentListBean.ResultDTO.PaymentListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_payment2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PaymentListBean.ResultDTO.PaymentListDTO paymentListBean = list.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.payTitle.setText(paymentListBean.itemName);
        viewHolder.payDayPrice.setText(paymentListBean.dailyPriceDisplay);
        viewHolder.payPrice.setText(paymentListBean.priceDisplay);
        viewHolder.payDeletePrice.setText(paymentListBean.originalPriceLabel);
        // OR-ing the flag keeps the view's other paint flags, so binding the same view again
        // leaves them intact.
        viewHolder.payDeletePrice.setPaintFlags(viewHolder.payDeletePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // Only the 3650-day plan gets the extra label and countdown; every other row hides both in
        // the else branch, which matters because RecyclerView reuses holders.
        if (paymentListBean.purchaseDays == 3650) {
            viewHolder.payContent.setText(paymentListBean.originalPriceLabel);
            viewHolder.payContent.setVisibility(View.VISIBLE);

            // These shared fields are overwritten on every bind of a 3650-day row, before the
            // running check below, so the handler always writes into the views of the most
            // recently bound such row, even while a countdown is already ticking.
            hoursTv = viewHolder.hourTv;
            minutesTv = viewHolder.minuteTv;
            secondsTv = viewHolder.secondTv;
            millisecondTv = viewHolder.millisecondTv;
            weekCountTimeLayout = viewHolder.weekCountTimeLayout;
            countDownTv = viewHolder.countDownTv;
            countDownTagImg = viewHolder.countDownTagImg;
            viewHolder.countDownLayout.setVisibility(View.VISIBLE);
            viewHolder.payDayPrice.setVisibility(View.GONE);
            viewHolder.payDeletePrice.setVisibility(View.GONE);
            viewHolder.countDownTv.setText(paymentListBean.topLabel);

            //判断倒计时是否结束了
            long end_time = RXSPTool.getLong(context, "subscriptionPayListEndTime");
            // The stored end and the current time are both formatted and reparsed with this
            // pattern, which has no year, so the parsed dates fall in 1970 and diff compares only
            // month, day and time of day.
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
            String endTime = sdf.format(new Date(end_time));
            String currentTime = sdf.format(new Date(System.currentTimeMillis()));
            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) viewHolder.countDownTagImg.getLayoutParams();
            //倒计时没有开始才会执行
            if (!isStartRunCountTime) {
                try {
                    Date end1 = sdf.parse(endTime);
                    Date current = sdf.parse(currentTime);
                    long diff = end1.getTime() - current.getTime();

                    // A stored -1 is treated as no end time yet: a new end two minutes from now is
                    // made with time1(2), saved, and counted down at once.
                    if (end_time == -1) {
                        String date = time1(2);
                        try {
                            Date parse = sdf.parse(date);
                            // The saved value is the reparsed 1970-based millis, not the real
                            // epoch time; the else branch formats it back with the same pattern,
                            // so the round trip gives the same month, day and time.
                            long subscriptionPayListValidTime = parse.getTime();
                            //存储倒计时
                            RXSPTool.putLong(context, "subscriptionPayListEndTime", subscriptionPayListValidTime);
                            dateDiff(date);

                            viewHolder.weekCountTimeLayout.setVisibility(View.VISIBLE);
                            viewHolder.countDownTv.setVisibility(View.GONE);
                            // The tag image is widened to 96 dp while the timer digits show and
                            // narrowed to 84 dp while only the countDownTv label shows; every
                            // branch here follows this pairing.
                            lp1.width = UIUtils.dip2Px(96);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            viewHolder.weekCountTimeLayout.setVisibility(View.GONE);
                            viewHolder.countDownTv.setVisibility(View.VISIBLE);
                            lp1.width = UIUtils.dip2Px(84);
                        }
                    } else {
                        // diff <= 0 means the stored end has passed, so only the label is shown
                        // and no thread is started.
                        if (diff <= 0) {
                            viewHolder.weekCountTimeLayout.setVisibility(View.GONE);
                            viewHolder.countDownTv.setVisibility(View.VISIBLE);
                            lp1.width = UIUtils.dip2Px(84);
                        } else {
                            viewHolder.weekCountTimeLayout.setVisibility(View.VISIBLE);
                            viewHolder.countDownTv.setVisibility(View.GONE);
                            lp1.width = UIUtils.dip2Px(96);

                            dateDiff(sdf.format(new Date(end_time)));
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    viewHolder.weekCountTimeLayout.setVisibility(View.GONE);
                    viewHolder.countDownTv.setVisibility(View.VISIBLE);
                    lp1.width = UIUtils.dip2Px(84);
                }
                // Applied once after whichever branch ran so the chosen width takes effect; it is
                // skipped entirely while a countdown is running.
                viewHolder.countDownTagImg.setLayoutParams(lp1);
            }
        }else {
            viewHolder.payContent.setVisibility(View.GONE);
            viewHolder.countDownLayout.setVisibility(View.GONE);
        }

        // isSelected == 1 marks the highlighted card; after a click only one card has it, because
        // the click handler clears every flag first.
        if (paymentListBean.isSelected == 1) {
            viewHolder.payTitle.setTextColor(Color.parseColor("#333333"));
            viewHolder.payPrice.setTextColor(context.getColor(R.color.new_payment_price_select_yes));
            viewHolder.payLayout.setBackground(context.getDrawable(R.mipmap.new_pay_select_yes2));
        } else {
            viewHolder.payLayout.setBackground(context.getDrawable(R.drawable.pay_select_no_bg));
            viewHolder.payTitle.setTextColor(context.getColor(R.color.white));
            viewHolder.payPrice.setTextColor(Color.parseColor("#FEE9A3"));
            viewHolder.payDeletePrice.setTextColor(Color.parseColor("#FF999999"));
        }

        // position is the one captured at bind time; after all flags are cleared the tapped row is
        // set, the listener is told, and notifyDataSetChanged rebinds every card so colours follow
        // the new flags.
        viewHolder.payLayout.setOnClickListener(v -> {
            Tracker.onClick(v);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelected = 0;
            }
            list.get(position).isSelected = 1;
            onClickListener.OnClick(position, paymentListBean);
            notifyDataSetChanged();
        });
    }

    /**
     * 去掉多余的0
     */
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros;
        // for example "12.500" becomes "12.5", and "3.00" becomes "3." and then "3".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the card's views once per holder so onBindViewHolder does no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView payTitle;
        TextView payPrice;
        TextView payDayPrice;
        TextView payContent;
        TextView payDeletePrice;
        RelativeLayout payLayout;

        //倒计时
        RelativeLayout countDownLayout;
        ImageView countDownTagImg;
        TextView countDownTv;
        LinearLayout weekCountTimeLayout;
        TextView hourTv;
        TextView minuteTv;
        TextView secondTv;
        TextView millisecondTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            payTitle = itemView.findViewById(R.id.payTitle);
            payPrice = itemView.findViewById(R.id.payPrice);
            payDayPrice = itemView.findViewById(R.id.payDayPrice);
            payContent = itemView.findViewById(R.id.payContent);
            payDeletePrice = itemView.findViewById(R.id.payDeletePrice);
            payLayout = itemView.findViewById(R.id.payLayout);

            //倒计时
            countDownLayout = itemView.findViewById(R.id.countDownLayout);
            countDownTagImg = itemView.findViewById(R.id.countDownTagImg);
            countDownTv = itemView.findViewById(R.id.countDownTv);
            weekCountTimeLayout = itemView.findViewById(R.id.weekCountTimeLayout);
            hourTv = itemView.findViewById(R.id.hourTv);
            minuteTv = itemView.findViewById(R.id.minuteTv);
            secondTv = itemView.findViewById(R.id.secondTv);
            millisecondTv = itemView.findViewById(R.id.millisecondTv);
        }
    }


    //-------------------倒计时相关-------------------------

    private TextView hoursTv;
    private TextView minutesTv;
    private TextView secondsTv;
    private TextView millisecondTv;
    private LinearLayout weekCountTimeLayout;
    private TextView countDownTv;
    private ImageView countDownTagImg;
    /**
     * Set by startRun and cleared when computeTime counts past zero; while true, binding a
     * 3650-day row does not restart the countdown.
     */
    private boolean isStartRunCountTime;
    /** The ticking thread; it stops at its next tick once stopRun has cleared it. */
    private volatile Thread countThread;

    /**
     * Filled by dateDiff and stepped down by computeTime; mMillisecond holds hundredths of a
     * second from 0 to 99, and the handler does not display mDay.
     */
    public long mDay = 0;
    public long mHour = 0;
    public long mMin = 0;
    public long mSecond = 0;//天，小时，分钟，秒
    public long mMillisecond = 0;//毫秒
    /**
     * Once true, the ticking thread returns right after posting its next message.
     */
    private boolean isEndCountdown;

    /**
     * Created with no Looper argument, so messages run on the looper of the thread that builds the
     * adapter; each what == 1 message advances the countdown one step and shows hours, minutes,
     * seconds and hundredths as two digits each.
     */
    private Handler timeHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    computeTime();
                    DecimalFormat decimalFormat = new DecimalFormat("00");
                    hoursTv.setText(decimalFormat.format(mHour));
                    minutesTv.setText(decimalFormat.format(mMin));
                    secondsTv.setText(decimalFormat.format(mSecond));
                    millisecondTv.setText(decimalFormat.format(mMillisecond));
                    break;

            }
        }
    };

    /**
     * 计算天，小时，分，秒
     */
    private void computeTime() {
        // Each call removes one hundredth and borrows downward: from 00:00:00:00 the borrow
        // reaches hour -1, which ends the countdown, zeroes every field, swaps the digits for the
        // label and shrinks the tag image to 84 dp.
        mMillisecond -= 1;
        if (mMillisecond < 0) {
            mMillisecond = 99;
            mSecond -= 1;
            if (mSecond < 0) {
                mSecond = 59;
                mMin -= 1;
                if (mMin < 0) {
                    mMin = 59;
                    mHour -= 1;
                    if (mHour < 0) {
                        //倒计时结束，置0
                        mHour = 0;
                        mMin = 0;
                        mSecond = 0;
                        mMillisecond = 0;
                        isEndCountdown = true;
                        weekCountTimeLayout.setVisibility(View.GONE);
                        countDownTv.setVisibility(View.VISIBLE);
                        isStartRunCountTime = false;
                        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) countDownTagImg.getLayoutParams();
                        lp3.width = UIUtils.dip2Px(84);
                        countDownTagImg.setLayoutParams(lp3);
                        // mDay is decremented here but never borrowed into mHour, so only the part
                        // of the gap under one day is counted down.
                        mDay--;
                    }
                }
            }
        }
    }

    //返回时间文档
    public static String time1(int i) {
        // Returns now plus i minutes in the adapter's year-less pattern; for example i = 2 at
        // 10:15:30.250 gives a string ending in "10:17:30:250".
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, i); //设置倒计时时间（分钟）
        String date = new SimpleDateFormat("MM-dd HH:mm:ss:SSS").format(calendar.getTime());
        return date;
    }


    /**
     * Takes an end time in the year-less pattern, subtracts the reparsed current time and splits
     * the gap; for example 90,061,230 ms gives 1 day, 1 hour, 1 minute, 1 second and 230 ms,
     * stored as mMillisecond 23. It then calls startRun, which replaces any earlier ticking thread
     * with a new one.
     */
    public void dateDiff(String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
        try {
            String currentTime = sdf.format(new Date(System.currentTimeMillis()));
            Date current = sdf.parse(currentTime);
            Date end = sdf.parse(endTime);
            long diffInMillis = end.getTime() - current.getTime();
            long days = diffInMillis / (1000 * 60 * 60 * 24);
            long hours = (diffInMillis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minute = (diffInMillis % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) / (1000 * 60);
            long second = ((diffInMillis % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60) / 1000;//天，小时，分钟，秒
            long millisecond = diffInMillis % 1000;//毫秒

            mDay = days;
            mHour = hours;
            mMin = minute;
            mSecond = second;
            // Divided by 10 because each computeTime step removes one hundredth, matching the 10
            // ms sleep per tick.
            mMillisecond = millisecond / 10;
            startRun();
            Log.d(TAG, "dateDiff: 毫秒：" + mMillisecond);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Every call starts a new thread. It posts a tick roughly every 10 ms and stops once
     * isEndCountdown is set or stopRun has been called.
     */
    private void startRun() {
        // Set before the thread starts so a bind that happens meanwhile already skips the
        // countdown branch.
        isStartRunCountTime = true;
        countThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop runs only while this thread is still the one held in countThread, so
                // stopRun clearing it or a later startRun replacing it makes this thread exit at
                // its next check.
                while (countThread == Thread.currentThread()) {
                    try {
                        // The count moves by one hundredth per handled message rather than by
                        // reading the clock, so the shown time depends on how regularly these
                        // ticks arrive.
                        Thread.sleep(10);
                        Message message = Message.obtain();
                        message.what = 1;
                        timeHandler.sendMessage(message);
                        if (isEndCountdown) {
                            return;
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
        // countThread is volatile, so the ticking thread sees this null on its next loop check.
        countThread = null;
    }

}
