/*
 * Centered overlay that places a tip panel beside an anchor view passed in by the caller and
 * closes when the know button is pressed. onCreate stretches the root layout to
 * Constant.SCREEN_HEIGHT, then posts work that copies the anchor's x and y onto the tip panel,
 * shifted down by a fifth of the panel's height. It also sets the arrow to sit left of the panel
 * with a right margin of 50. Clicks are logged to Tracker before handling.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.constans.Constant;
import com.lxj.xpopup.core.CenterPopupView;

public class DailyTaskCloseDialog extends CenterPopupView implements View.OnClickListener {

    private final Activity activity;
    private final View view;


    public DailyTaskCloseDialog(Activity activity, View view) {
        super(activity);
        this.activity = activity;
        // Only the anchor's coordinates are read, so it should already be laid out when the posted
        // work runs.
        this.view = view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.taskKnow).setOnClickListener(this);
        ImageView taskArrow = findViewById(R.id.taskArrow);
        RelativeLayout taskTipsLayout = findViewById(R.id.taskTipsLayout);
        RelativeLayout maxLayout = findViewById(R.id.maxLayout);
        ViewGroup.LayoutParams layoutParams = maxLayout.getLayoutParams();
        // Forces the root to full screen height so the tip can be placed anywhere the anchor
        // appears.
        layoutParams.height = Constant.SCREEN_HEIGHT;
        maxLayout.setLayoutParams(layoutParams);
        // Posted so the tip layout has been measured first; before layout its height reads as 0.
        taskTipsLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = taskTipsLayout.getHeight();
                float x = view.getX();
                float y = view.getY();

                taskTipsLayout.setX(x);
                // height / 5 is integer division: a 240-pixel panel moves down 48 pixels, and one
                // under 5 pixels does not move.
                taskTipsLayout.setY(y + height / 5);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) taskArrow.getLayoutParams();
                layoutParams1.addRule(RelativeLayout.LEFT_OF, R.id.taskTipsLayout);
                // Layout margins are in pixels, so this gap differs across screen densities.
                layoutParams1.rightMargin = 50;
                taskArrow.setLayoutParams(layoutParams1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();
        if (id == R.id.taskKnow) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_daily_task_close;
    }

}
