/*
 * Connects HomeFragment to the views of its inflated layout and sends their clicks back to it. The
 * constructor finds each view by id under source and casts it into the matching HomeFragment
 * field, where one exists. For fifteen of these views it also installs a debouncing click listener
 * that hands the clicked view to target.OnClick, so one method handles every tap. unbind reverses
 * this by clearing every view field on the fragment and detaching each listener, and it may run
 * only once per binding.
 */
package com.example.zqyears_java.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;
import com.example.zqyears_java.utils.CountDownTimeTextView;
import com.example.zqyears_java.view.fragment.IVideoView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and then uses that null to
     * reject a second call.
     */
    private HomeFragment target;

    /**
     * Each view_ field keeps a view that was given a click listener, so unbind can detach it.
     * This matters most for views that have no field on the target, such as homeOldRepair.
     */
    private View view_titleBar;

    private View view_homeAIRepair;

    private View view_homeInvitation;

    private View view_ivPrizeBag;

    private View view_showTask;

    private View view_homeVip;

    private View view_futureCountDownLayout;

    private View view_twentyFourLayout;

    private View view_twenty_four_close;

    private View view_homeOldRepair;

    private View view_homeCartoonAvatar;

    private View view_homeOlderYounger;

    private View view_homeMoves;

    private View view_homeCountdownImg;

    private View view_closeHomeCountdown;

    /**
     * target is final so the anonymous listeners can call it. Each listener therefore holds the
     * fragment passed in here, not whatever this.target holds later, so nulling the field alone
     * does not drop their reference.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one step. If the id is absent
        // under source or the view has another type it throws, and the quoted description names
        // the field in the message.
        target.homeIcon = Utils.findRequiredViewAsType(source, R.id.homeIcon, "field 'homeIcon'", ImageView.class);
        View view;
        // The one local view is reused for each clickable lookup. It has to be copied into its
        // view_ field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar' and method 'OnClick'");
        // The cast is a separate step here because the raw View is also needed, untyped, for the
        // view_ field and the listener.
        target.titleBar = Utils.castView(view, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        view_titleBar = view;
        // All fifteen listeners call the same target.OnClick with the clicked view p0, so that
        // method has to branch on p0's id. DebouncingOnClickListener filters out rapid repeated
        // clicks before doClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeAIRepair, "field 'homeAIRepair' and method 'OnClick'");
        target.homeAIRepair = Utils.castView(view, R.id.homeAIRepair, "field 'homeAIRepair'", TextView.class);
        view_homeAIRepair = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeInvitation, "field 'homeInvitation' and method 'OnClick'");
        target.homeInvitation = Utils.castView(view, R.id.homeInvitation, "field 'homeInvitation'", ImageView.class);
        view_homeInvitation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPrizeBag, "field 'ivPrizeBag' and method 'OnClick'");
        target.ivPrizeBag = Utils.castView(view, R.id.ivPrizeBag, "field 'ivPrizeBag'", ImageView.class);
        view_ivPrizeBag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.showTask, "field 'showTask' and method 'OnClick'");
        target.showTask = Utils.castView(view, R.id.showTask, "field 'showTask'", ImageView.class);
        view_showTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeVip, "field 'homeVip' and method 'OnClick'");
        target.homeVip = Utils.castView(view, R.id.homeVip, "field 'homeVip'", ImageView.class);
        view_homeVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Views bound without a listener need no view_ field. unbind only nulls the target's
        // field for them.
        target.homeRepairVideo = Utils.findRequiredViewAsType(source, R.id.homeRepairVideo, "field 'homeRepairVideo'", IVideoView.class);
        target.simpleVideoBg = Utils.findRequiredViewAsType(source, R.id.simple_video_bg, "field 'simpleVideoBg'", ImageView.class);
        target.homeCountdown = Utils.findRequiredViewAsType(source, R.id.homeCountdown, "field 'homeCountdown'", RelativeLayout.class);
        target.hoursTv = Utils.findRequiredViewAsType(source, R.id.hours_tv, "field 'hoursTv'", TextView.class);
        target.minutesTv = Utils.findRequiredViewAsType(source, R.id.minutes_tv, "field 'minutesTv'", TextView.class);
        target.secondsTv = Utils.findRequiredViewAsType(source, R.id.seconds_tv, "field 'secondsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.futureCountDownLayout, "field 'futureCountDownLayout' and method 'OnClick'");
        target.futureCountDownLayout = Utils.castView(view, R.id.futureCountDownLayout, "field 'futureCountDownLayout'", RelativeLayout.class);
        view_futureCountDownLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.futureMinutesTv = Utils.findRequiredViewAsType(source, R.id.future_minutes_tv, "field 'futureMinutesTv'", TextView.class);
        target.futureSecondsTv = Utils.findRequiredViewAsType(source, R.id.future_seconds_tv, "field 'futureSecondsTv'", TextView.class);
        target.futureMillisecondTv = Utils.findRequiredViewAsType(source, R.id.future_millisecond_tv, "field 'futureMillisecondTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.twentyFourLayout, "field 'twentyFourLayout' and method 'OnClick'");
        target.twentyFourLayout = Utils.castView(view, R.id.twentyFourLayout, "field 'twentyFourLayout'", RelativeLayout.class);
        view_twentyFourLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.twentyFourHourTv = Utils.findRequiredViewAsType(source, R.id.twenty_four_hour_tv, "field 'twentyFourHourTv'", TextView.class);
        target.twentyFourMinuteTv = Utils.findRequiredViewAsType(source, R.id.twenty_four_minute_tv, "field 'twentyFourMinuteTv'", TextView.class);
        target.twentyFourSecondsTv = Utils.findRequiredViewAsType(source, R.id.twenty_four_seconds_tv, "field 'twentyFourSecondsTv'", TextView.class);
        // The id twenty_four_close binds to the field twentyFourCloseImg. The view_ field takes
        // its name from the id, and unbind uses that field to detach the listener.
        view = Utils.findRequiredView(source, R.id.twenty_four_close, "field 'twentyFourCloseImg' and method 'OnClick'");
        target.twentyFourCloseImg = Utils.castView(view, R.id.twenty_four_close, "field 'twentyFourCloseImg'", ImageView.class);
        view_twenty_four_close = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.homeCountSigndown = Utils.findRequiredViewAsType(source, R.id.homeCountSigndown, "field 'homeCountSigndown'", RelativeLayout.class);
        // The layout must declare the app's CountDownTimeTextView for this id, or the cast throws.
        target.mCountDownTime = Utils.findRequiredViewAsType(source, R.id.countDownTime, "field 'mCountDownTime'", CountDownTimeTextView.class);
        // These views only trigger OnClick and have no field on HomeFragment. The view_ field is
        // the only reference kept to them.
        view = Utils.findRequiredView(source, R.id.homeOldRepair, "method 'OnClick'");
        // The description passed to the lookup names only method 'OnClick', so a missing view here
        // is reported against the handler rather than a field.
        view_homeOldRepair = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeCartoonAvatar, "method 'OnClick'");
        view_homeCartoonAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeOlderYounger, "method 'OnClick'");
        view_homeOlderYounger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeMoves, "method 'OnClick'");
        view_homeMoves = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeCountdownImg, "method 'OnClick'");
        view_homeCountdownImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // If any lookup before this one throws, the constructor never finishes. A built binding
        // therefore has all fifteen view_ fields set, which unbind relies on when it calls
        // setOnClickListener on each of them directly.
        view = Utils.findRequiredView(source, R.id.closeHomeCountdown, "method 'OnClick'");
        view_closeHomeCountdown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before clearing anything makes a
        // repeat call fail at once. Example: the first call clears everything, and a second call
        // finds this.target null and throws IllegalStateException before touching any view.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these 24 fields drops the fragment's references to the old view tree, so
        // HomeFragment code that runs after unbind sees null for each of these views.
        target.homeIcon = null;
        target.titleBar = null;
        target.homeAIRepair = null;
        target.homeInvitation = null;
        target.ivPrizeBag = null;
        target.showTask = null;
        target.homeVip = null;
        target.homeRepairVideo = null;
        target.simpleVideoBg = null;
        target.homeCountdown = null;
        target.hoursTv = null;
        target.minutesTv = null;
        target.secondsTv = null;
        target.futureCountDownLayout = null;
        target.futureMinutesTv = null;
        target.futureSecondsTv = null;
        target.futureMillisecondTv = null;
        target.twentyFourLayout = null;
        target.twentyFourHourTv = null;
        target.twentyFourMinuteTv = null;
        target.twentyFourSecondsTv = null;
        target.twentyFourCloseImg = null;
        target.homeCountSigndown = null;
        target.mCountDownTime = null;

        // Each listener is an anonymous class that captured target, so while attached it keeps the
        // fragment reachable from the view. Setting the listener to null breaks that link, and
        // nulling the view_ field lets this binding release the view.
        view_titleBar.setOnClickListener(null);
        view_titleBar = null;
        view_homeAIRepair.setOnClickListener(null);
        view_homeAIRepair = null;
        view_homeInvitation.setOnClickListener(null);
        view_homeInvitation = null;
        view_ivPrizeBag.setOnClickListener(null);
        view_ivPrizeBag = null;
        view_showTask.setOnClickListener(null);
        view_showTask = null;
        view_homeVip.setOnClickListener(null);
        view_homeVip = null;
        view_futureCountDownLayout.setOnClickListener(null);
        view_futureCountDownLayout = null;
        view_twentyFourLayout.setOnClickListener(null);
        view_twentyFourLayout = null;
        view_twenty_four_close.setOnClickListener(null);
        view_twenty_four_close = null;
        view_homeOldRepair.setOnClickListener(null);
        view_homeOldRepair = null;
        view_homeCartoonAvatar.setOnClickListener(null);
        view_homeCartoonAvatar = null;
        view_homeOlderYounger.setOnClickListener(null);
        view_homeOlderYounger = null;
        view_homeMoves.setOnClickListener(null);
        view_homeMoves = null;
        view_homeCountdownImg.setOnClickListener(null);
        view_homeCountdownImg = null;
        view_closeHomeCountdown.setOnClickListener(null);
        view_closeHomeCountdown = null;
    }
}
