/*
 * Shows the 24-hour offer popup with the record's picture and a live countdown, and closes itself
 * when the time runs out. onCreate loads the picture, wires the two buttons and calls
 * startCountdown. startCountdown turns timeStamp into a remaining time and an end point on the
 * uptime clock; tickRunnable then redraws through showTime on the main-thread handler until that
 * end point passes. Every way out goes through onDismiss, which clears all pending handler work
 * and notifies the listener at most once per build.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.databinding.DialogTwentyFourBinding;
import com.example.zqyears_java.view.activity.SubscriptionActivity;
import com.lxj.xpopup.core.CenterPopupView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The 24-hour offer ("远航") for the user's last processed photo: the photo, the time left until
 * timeStamp (hours, minutes and seconds) and a button that opens the paywall "1032", the same one
 * the home page's 24-hour banner opens.
 * <p>
 * timeStamp is the record's deadline in the year-less "MM-dd HH:mm:ss:SSS" form HomeFragment
 * compares. When the deadline has passed (or cannot be read) the popup closes by itself.
 * However the popup closes, {@link OnDismissListener#onDismiss()} is called once.
 */
public class TwentyFourDialog extends CenterPopupView {
    private static final String TIME_PATTERN = "MM-dd HH:mm:ss:SSS";
    /** Page of the 24-hour offer, "1032". */
    private static final String PAGE = HuoShanEvent.HomePage.HOME_TWENTY_FOUR_COUNT_DOWN;

    private final Activity activity;
    /** Original picture of the record. */
    private final String path;
    private final String timeStamp;
    /** Function type, sub type and database id of the record the offer is about. */
    private final int type;
    private final int subType;
    private final long id;
    private final OnDismissListener onDismissListener;

    private DialogTwentyFourBinding binding;
    /**
     * Set on the first notification so that a repeated onDismiss never calls the listener twice;
     * reset in onCreate.
     */
    private boolean isDismissNotified;

    private final Handler timeHandler = new Handler(Looper.getMainLooper());
    /** SystemClock.uptimeMillis() at which the offer ends. */
    private long endUptime;
    /**
     * Pads each field to at least two digits, so 5 shows as "05". Values of 100 or more keep all
     * their digits.
     */
    private final DecimalFormat twoDigits = new DecimalFormat("00");
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Measured against the uptime clock, so a change to the wall clock while the popup
            // shows does not move the end.
            long remaining = endUptime - SystemClock.uptimeMillis();
            if (remaining <= 0) {
                showTime(0);
                // The offer is over.
                dismiss();
                return;
            }
            showTime(remaining);
            // Next redraw when the shown second changes.
            long delay = remaining % 1000;
            timeHandler.postDelayed(this, delay == 0 ? 1000 : delay);
        }
    };

    public interface OnDismissListener {
        void onDismiss();
    }

    public TwentyFourDialog(Activity activity, String path, String timeStamp, int type, int subType,
                            long id, OnDismissListener onDismissListener) {
        super(activity);
        this.activity = activity;
        this.path = path;
        this.timeStamp = timeStamp;
        this.type = type;
        this.subType = subType;
        this.id = id;
        this.onDismissListener = onDismissListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_twenty_four;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The inflated layout is the popup's only child.
        binding = DialogTwentyFourBinding.bind(getChildAt(0));
        isDismissNotified = false;

        binding.btnConfirm.setText(R.string.pay_dialogs_twenty_four_confirm);
        binding.btnCancel.setText(R.string.pay_dialogs_twenty_four_cancel);

        // Glide refuses to load for a destroyed activity.
        if (!TextUtils.isEmpty(path) && !activity.isFinishing() && !activity.isDestroyed()) {
            Glide.with(activity).load(path).into(binding.pathImg);
        }

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Order matters: the click is reported, the paywall is opened, then the popup
                // closes, and that close notifies the listener.
                HuoShanEvent.sendEvent_HOMEPG_CLICK(activity, PAGE);
                // The same paywall the home page's 24-hour banner opens.
                SubscriptionActivity.getClassIntent(activity, PAGE, 1032, 1, 0);
                dismiss();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });

        startCountdown();
    }

    private void startCountdown() {
        // Drops any tick still pending, so a second build never runs two countdowns at once.
        timeHandler.removeCallbacks(tickRunnable);
        long remaining = 0;
        if (!TextUtils.isEmpty(timeStamp)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN);
                // The current time is formatted and parsed through the same year-less pattern, so
                // both values share one base and their difference is plain milliseconds. Example:
                // now "03-01 10:00:00:000" and timeStamp "03-02 10:00:00:000" give 86,400,000 ms,
                // shown as 24:00:00.
                long now = format.parse(format.format(new Date(System.currentTimeMillis()))).getTime();
                remaining = format.parse(timeStamp).getTime() - now;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // An empty or unreadable timeStamp leaves remaining at 0, which takes the branch that
        // closes the popup.
        endUptime = SystemClock.uptimeMillis() + remaining;
        if (remaining > 0) {
            tickRunnable.run();
        } else {
            showTime(0);
            // onCreate runs before the popup is showing, so the close is posted.
            timeHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        }
    }

    /** Hours, minutes and seconds left. */
    private void showTime(long remaining) {
        // Hours are not wrapped at 24. Example: 90,061,000 ms gives 25 hours, 1 minute, 1 second,
        // shown as "25", "01", "01".
        long hours = remaining / (60 * 60 * 1000);
        long min = (remaining / (60 * 1000)) % 60;
        long sec = (remaining / 1000) % 60;
        binding.hourTv.setText(twoDigits.format(hours));
        binding.minutesTv.setText(twoDigits.format(min));
        binding.secondsTv.setText(twoDigits.format(sec));
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Clears both the pending tick and a posted close, so nothing touches the views after the
        // popup has gone.
        timeHandler.removeCallbacksAndMessages(null);
        if (!isDismissNotified) {
            isDismissNotified = true;
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        }
    }
}
