/*
 * Turns the fragment_home layout into one object that holds each of its required child views in a
 * typed final field, so callers look each view up once. Both inflate overloads inflate the layout
 * without attaching it and pass the result to bind. bind looks up every required id in a fixed
 * order under the given root. It builds the binding through the private constructor only when all
 * lookups succeed. The first missing id ends the lookup with a NullPointerException that names
 * that id.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;
import com.example.zqyears_java.utils.CountDownTimeTextView;
import com.example.zqyears_java.view.fragment.IVideoView;

/**
 * Instances are immutable after bind returns: every field is final and set once by the
 * constructor. Each field keeps pointing at the same view object for as long as the binding is
 * held.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout
     * rather than plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView OldRePairTitle;

    @NonNull
    public final ImageView closeHomeCountdown;

    @NonNull
    public final TextView colon1;

    @NonNull
    public final TextView colon2;

    /**
     * Declared with a project view class rather than a framework widget. The lookup in bind
     * assigns to this type, so a view of another class under that id fails with ClassCastException
     * instead of being stored.
     */
    @NonNull
    public final CountDownTimeTextView countDownTime;

    @NonNull
    public final TextView futureColon1;

    @NonNull
    public final TextView futureColon2;

    @NonNull
    public final RelativeLayout futureCountDownLayout;

    @NonNull
    public final TextView futureMillisecondTv;

    @NonNull
    public final TextView futureMinutesTv;

    @NonNull
    public final TextView futureSecondsTv;

    @NonNull
    public final TextView homeAIRepair;

    @NonNull
    public final CardView homeCartoonAvatar;

    @NonNull
    public final RelativeLayout homeCountSigndown;

    @NonNull
    public final RelativeLayout homeCountdown;

    @NonNull
    public final ImageView homeCountdownImg;

    @NonNull
    public final TextView homeDate;

    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final ImageView homeInvitation;

    @NonNull
    public final CardView homeMoves;

    @NonNull
    public final RelativeLayout homeOldRepair;

    @NonNull
    public final CardView homeOlderYounger;

    /**
     * Like countDownTime, typed with a project view class. The layout must place a view of exactly
     * this type, or a subclass, under R.id.homeRepairVideo.
     */
    @NonNull
    public final IVideoView homeRepairVideo;

    @NonNull
    public final ImageView homeVip;

    @NonNull
    public final TextView hoursTv;

    @NonNull
    public final ImageView ivPrizeBag;

    @NonNull
    public final TextView minutesTv;

    @NonNull
    public final TextView secondsTv;

    @NonNull
    public final ImageView showTask;

    @NonNull
    public final ImageView simpleVideoBg;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView twentyFourClose;

    @NonNull
    public final TextView twentyFourHourTv;

    @NonNull
    public final RelativeLayout twentyFourLayout;

    @NonNull
    public final TextView twentyFourMinuteTv;

    @NonNull
    public final TextView twentyFourSecondsTv;

    private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView OldRePairTitle,
            @NonNull ImageView closeHomeCountdown, @NonNull TextView colon1, @NonNull TextView colon2,
            @NonNull CountDownTimeTextView countDownTime, @NonNull TextView futureColon1,
            @NonNull TextView futureColon2, @NonNull RelativeLayout futureCountDownLayout,
            @NonNull TextView futureMillisecondTv, @NonNull TextView futureMinutesTv,
            @NonNull TextView futureSecondsTv, @NonNull TextView homeAIRepair,
            @NonNull CardView homeCartoonAvatar, @NonNull RelativeLayout homeCountSigndown,
            @NonNull RelativeLayout homeCountdown, @NonNull ImageView homeCountdownImg,
            @NonNull TextView homeDate, @NonNull ImageView homeIcon, @NonNull ImageView homeInvitation,
            @NonNull CardView homeMoves, @NonNull RelativeLayout homeOldRepair,
            @NonNull CardView homeOlderYounger, @NonNull IVideoView homeRepairVideo,
            @NonNull ImageView homeVip, @NonNull TextView hoursTv, @NonNull ImageView ivPrizeBag,
            @NonNull TextView minutesTv, @NonNull TextView secondsTv, @NonNull ImageView showTask,
            @NonNull ImageView simpleVideoBg, @NonNull RelativeLayout titleBar,
            @NonNull ImageView twentyFourClose, @NonNull TextView twentyFourHourTv,
            @NonNull RelativeLayout twentyFourLayout, @NonNull TextView twentyFourMinuteTv,
            @NonNull TextView twentyFourSecondsTv) {
        this.rootView = rootView;
        this.OldRePairTitle = OldRePairTitle;
        this.closeHomeCountdown = closeHomeCountdown;
        this.colon1 = colon1;
        this.colon2 = colon2;
        this.countDownTime = countDownTime;
        this.futureColon1 = futureColon1;
        this.futureColon2 = futureColon2;
        this.futureCountDownLayout = futureCountDownLayout;
        this.futureMillisecondTv = futureMillisecondTv;
        this.futureMinutesTv = futureMinutesTv;
        this.futureSecondsTv = futureSecondsTv;
        this.homeAIRepair = homeAIRepair;
        this.homeCartoonAvatar = homeCartoonAvatar;
        this.homeCountSigndown = homeCountSigndown;
        this.homeCountdown = homeCountdown;
        this.homeCountdownImg = homeCountdownImg;
        this.homeDate = homeDate;
        this.homeIcon = homeIcon;
        this.homeInvitation = homeInvitation;
        this.homeMoves = homeMoves;
        this.homeOldRepair = homeOldRepair;
        this.homeOlderYounger = homeOlderYounger;
        this.homeRepairVideo = homeRepairVideo;
        this.homeVip = homeVip;
        this.hoursTv = hoursTv;
        this.ivPrizeBag = ivPrizeBag;
        this.minutesTv = minutesTv;
        this.secondsTv = secondsTv;
        this.showTask = showTask;
        this.simpleVideoBg = simpleVideoBg;
        this.titleBar = titleBar;
        this.twentyFourClose = twentyFourClose;
        this.twentyFourHourTv = twentyFourHourTv;
        this.twentyFourLayout = twentyFourLayout;
        this.twentyFourMinuteTv = twentyFourMinuteTv;
        this.twentyFourSecondsTv = twentyFourSecondsTv;
    }

    /**
     * Returns the layout's top-level view, the same object that was passed to bind or produced by
     * inflate. It is the view to hand to whatever hosts this layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with no parent and attachToParent false. With a
     * null parent, LayoutInflater does not turn the root element's layout_ attributes into
     * LayoutParams. The caller must supply them when adding the view somewhere.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the root's layout_ attributes be resolved against that parent type
     * even when attachToParent is false.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the layout's own root, and bind needs the layout root to search from and to
        // cast to RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. The view is added before bind runs. If a required id is missing, the root is
        // already in the parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        // Sharing bind means inflated and already-existing views pass the same checks.
        return bind(root);
    }

    /**
     * findViewById searches rootView itself and all of its descendants, so the required views may
     * sit at any depth. rootView must be a RelativeLayout, or the cast at the end throws
     * ClassCastException after every lookup has passed.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before the lookup, then leaves the block on null. Control reaches the
        // return only if no lookup broke out. The lookups run in field order and stop at the first
        // miss, so the exception names one id even when several are absent.
        missingId: {
            id = R.id.OldRePairTitle;
            // The typed local makes findViewById return that type. A view of another class under
            // this id fails here with ClassCastException, not with the missing-view error.
            TextView OldRePairTitle = rootView.findViewById(id);
            if (OldRePairTitle == null) {
                break missingId;
            }

            id = R.id.closeHomeCountdown;
            ImageView closeHomeCountdown = rootView.findViewById(id);
            if (closeHomeCountdown == null) {
                break missingId;
            }

            id = R.id.colon1;
            TextView colon1 = rootView.findViewById(id);
            if (colon1 == null) {
                break missingId;
            }

            id = R.id.colon2;
            TextView colon2 = rootView.findViewById(id);
            if (colon2 == null) {
                break missingId;
            }

            id = R.id.countDownTime;
            CountDownTimeTextView countDownTime = rootView.findViewById(id);
            if (countDownTime == null) {
                break missingId;
            }

            // The XML id uses underscores while the field is camelCase (future_colon1 becomes
            // futureColon1). Renaming the id in the layout changes the R.id constant this line
            // refers to.
            id = R.id.future_colon1;
            TextView futureColon1 = rootView.findViewById(id);
            if (futureColon1 == null) {
                break missingId;
            }

            id = R.id.future_colon2;
            TextView futureColon2 = rootView.findViewById(id);
            if (futureColon2 == null) {
                break missingId;
            }

            id = R.id.futureCountDownLayout;
            RelativeLayout futureCountDownLayout = rootView.findViewById(id);
            if (futureCountDownLayout == null) {
                break missingId;
            }

            id = R.id.future_millisecond_tv;
            TextView futureMillisecondTv = rootView.findViewById(id);
            if (futureMillisecondTv == null) {
                break missingId;
            }

            id = R.id.future_minutes_tv;
            TextView futureMinutesTv = rootView.findViewById(id);
            if (futureMinutesTv == null) {
                break missingId;
            }

            id = R.id.future_seconds_tv;
            TextView futureSecondsTv = rootView.findViewById(id);
            if (futureSecondsTv == null) {
                break missingId;
            }

            id = R.id.homeAIRepair;
            TextView homeAIRepair = rootView.findViewById(id);
            if (homeAIRepair == null) {
                break missingId;
            }

            id = R.id.homeCartoonAvatar;
            CardView homeCartoonAvatar = rootView.findViewById(id);
            if (homeCartoonAvatar == null) {
                break missingId;
            }

            id = R.id.homeCountSigndown;
            RelativeLayout homeCountSigndown = rootView.findViewById(id);
            if (homeCountSigndown == null) {
                break missingId;
            }

            id = R.id.homeCountdown;
            RelativeLayout homeCountdown = rootView.findViewById(id);
            if (homeCountdown == null) {
                break missingId;
            }

            id = R.id.homeCountdownImg;
            ImageView homeCountdownImg = rootView.findViewById(id);
            if (homeCountdownImg == null) {
                break missingId;
            }

            id = R.id.homeDate;
            TextView homeDate = rootView.findViewById(id);
            if (homeDate == null) {
                break missingId;
            }

            id = R.id.homeIcon;
            ImageView homeIcon = rootView.findViewById(id);
            if (homeIcon == null) {
                break missingId;
            }

            id = R.id.homeInvitation;
            ImageView homeInvitation = rootView.findViewById(id);
            if (homeInvitation == null) {
                break missingId;
            }

            id = R.id.homeMoves;
            CardView homeMoves = rootView.findViewById(id);
            if (homeMoves == null) {
                break missingId;
            }

            id = R.id.homeOldRepair;
            RelativeLayout homeOldRepair = rootView.findViewById(id);
            if (homeOldRepair == null) {
                break missingId;
            }

            id = R.id.homeOlderYounger;
            CardView homeOlderYounger = rootView.findViewById(id);
            if (homeOlderYounger == null) {
                break missingId;
            }

            // The lookup checks only for null. A view that exists but is hidden or gone still
            // counts as present and is bound normally.
            id = R.id.homeRepairVideo;
            IVideoView homeRepairVideo = rootView.findViewById(id);
            if (homeRepairVideo == null) {
                break missingId;
            }

            id = R.id.homeVip;
            ImageView homeVip = rootView.findViewById(id);
            if (homeVip == null) {
                break missingId;
            }

            id = R.id.hours_tv;
            TextView hoursTv = rootView.findViewById(id);
            if (hoursTv == null) {
                break missingId;
            }

            id = R.id.ivPrizeBag;
            ImageView ivPrizeBag = rootView.findViewById(id);
            if (ivPrizeBag == null) {
                break missingId;
            }

            id = R.id.minutes_tv;
            TextView minutesTv = rootView.findViewById(id);
            if (minutesTv == null) {
                break missingId;
            }

            id = R.id.seconds_tv;
            TextView secondsTv = rootView.findViewById(id);
            if (secondsTv == null) {
                break missingId;
            }

            id = R.id.showTask;
            ImageView showTask = rootView.findViewById(id);
            if (showTask == null) {
                break missingId;
            }

            id = R.id.simple_video_bg;
            ImageView simpleVideoBg = rootView.findViewById(id);
            if (simpleVideoBg == null) {
                break missingId;
            }

            id = R.id.titleBar;
            RelativeLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.twenty_four_close;
            ImageView twentyFourClose = rootView.findViewById(id);
            if (twentyFourClose == null) {
                break missingId;
            }

            id = R.id.twenty_four_hour_tv;
            TextView twentyFourHourTv = rootView.findViewById(id);
            if (twentyFourHourTv == null) {
                break missingId;
            }

            id = R.id.twentyFourLayout;
            RelativeLayout twentyFourLayout = rootView.findViewById(id);
            if (twentyFourLayout == null) {
                break missingId;
            }

            id = R.id.twenty_four_minute_tv;
            TextView twentyFourMinuteTv = rootView.findViewById(id);
            if (twentyFourMinuteTv == null) {
                break missingId;
            }

            // This is the last required id. Passing this check means every local declared in the
            // block is non-null.
            id = R.id.twenty_four_seconds_tv;
            TextView twentyFourSecondsTv = rootView.findViewById(id);
            if (twentyFourSecondsTv == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order exactly. Many parameters
            // share a type (TextView, ImageView), so a swap would still compile and would bind the
            // wrong view to a field.
            return new FragmentHomeBinding((RelativeLayout) rootView, OldRePairTitle, closeHomeCountdown, colon1,
                    colon2, countDownTime, futureColon1, futureColon2, futureCountDownLayout, futureMillisecondTv,
                    futureMinutesTv, futureSecondsTv, homeAIRepair, homeCartoonAvatar, homeCountSigndown, homeCountdown,
                    homeCountdownImg, homeDate, homeIcon, homeInvitation, homeMoves, homeOldRepair, homeOlderYounger,
                    homeRepairVideo, homeVip, hoursTv, ivPrizeBag, minutesTv, secondsTv, showTask, simpleVideoBg,
                    titleBar, twentyFourClose, twentyFourHourTv, twentyFourLayout, twentyFourMinuteTv,
                    twentyFourSecondsTv);
        }
        // getResourceName gives the full package:type/entry form. For example, if R.id.colon1 were
        // absent, the break at that step leaves id equal to R.id.colon1 and the name reads
        // <package>:id/colon1.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly filled binding.
        // Any caller that may face a layout missing these views must catch NullPointerException
        // around bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
