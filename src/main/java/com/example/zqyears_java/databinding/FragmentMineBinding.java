/*
 * Holds typed references to the views of the fragment_mine layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order and calls the private constructor only
 * once every lookup has succeeded, so a binding never holds a null view. The first id that cannot
 * be found stops the lookups and is named in a NullPointerException. The root RelativeLayout is
 * returned by getRoot and is also stored in the public rootView field.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;
import com.example.zqyears_java.view.home.view.RadiusImageView;
import com.example.zqyears_java.view.widget.ArcBackgroundView;
import com.github.siyamed.shapeimageview.CircularImageView;

/**
 * Instances can only come from bind, since the constructor is private. All fields are final, so a
 * binding keeps pointing at the views of the one tree it was built from, and a newly inflated tree
 * needs a new binding.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. The trailing underscore keeps it apart from
     * the public rootView field, which bind fills with this same view.
     */
    @NonNull
    private final RelativeLayout rootView_;

    /**
     * Typed as the project's ArcBackgroundView, so bind throws ClassCastException on assignment if
     * the view carrying this id is of another class.
     */
    @NonNull
    public final ArcBackgroundView arcView;

    @NonNull
    public final ImageView clearImg;

    @NonNull
    public final TextView colon1;

    @NonNull
    public final TextView colon2;

    @NonNull
    public final TextView colon3;

    @NonNull
    public final ImageView contactCustomerService;

    @NonNull
    public final TextView dayTv;

    @NonNull
    public final TextView functionShowTopText;

    /**
     * Bound as an androidx CardView, so the layout must declare a CardView or subclass for this
     * id.
     */
    @NonNull
    public final CardView gridPagerLayout;

    /**
     * RadiusImageView is a project class. The three history images are separate fields and are
     * looked up in the order 1, 2, 3.
     */
    @NonNull
    public final RadiusImageView historyImg1;

    @NonNull
    public final RadiusImageView historyImg2;

    @NonNull
    public final RadiusImageView historyImg3;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final RelativeLayout invitationLayout;

    @NonNull
    public final TextView invitationText;

    /**
     * Typed as CircularImageView from the shapeimageview library, so the view with this id must be
     * of that class for the assignment in bind to succeed.
     */
    @NonNull
    public final CircularImageView ivAvatar;

    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final TextView mHourTv;

    @NonNull
    public final LinearLayout mineAboutusLayout;

    @NonNull
    public final LinearLayout mineClearLayout;

    @NonNull
    public final LinearLayout mineCouponLayout;

    @NonNull
    public final LinearLayout mineCustomerServiceLayout;

    @NonNull
    public final LinearLayout mineInvitationLayout;

    @NonNull
    public final LinearLayout mineOpinionLayout;

    @NonNull
    public final LinearLayout mineOrderLayout;

    @NonNull
    public final LinearLayout minePraiseLayout;

    @NonNull
    public final LinearLayout minePrivacyPolicyLayout;

    @NonNull
    public final LinearLayout mineReceivingAddressLayout;

    @NonNull
    public final LinearLayout mineServiceAgreementLayout;

    @NonNull
    public final ImageView mineSetImg;

    /**
     * Held as a TextView even though its name ends in Layout, so only TextView members are
     * reachable here without a cast.
     */
    @NonNull
    public final TextView mineSignOutLayout;

    @NonNull
    public final LinearLayout mineSwitchLayout;

    @NonNull
    public final TextView minutesTv;

    @NonNull
    public final RelativeLayout myVipLayout;

    @NonNull
    public final TextView noHistoryTv;

    @NonNull
    public final TextView openMember;

    @NonNull
    public final TextView receiveBtn;

    @NonNull
    public final RelativeLayout receiveLayout;

    @NonNull
    public final TextView receiveTitle;

    /**
     * Same object as rootView_, because bind passes the cast root for both, so callers can reach
     * the root as a field as well as through getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView secondsTv;

    @NonNull
    public final TextView seeMoreTv;

    /**
     * Platform Switch widget, so its checked state and listeners come from
     * android.widget.CompoundButton.
     */
    @NonNull
    public final Switch switchBtn;

    /**
     * Typed as plain View, so a view of any class with this id satisfies bind, and callers get
     * only View members.
     */
    @NonNull
    public final View tipsView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvVipTime;

    @NonNull
    public final TextView userId;

    /**
     * Only stores references. bind is the only caller and has already rejected every null lookup
     * before calling, so no checks are repeated here.
     */
    private FragmentMineBinding(@NonNull RelativeLayout rootView_, @NonNull ArcBackgroundView arcView,
            @NonNull ImageView clearImg, @NonNull TextView colon1, @NonNull TextView colon2,
            @NonNull TextView colon3, @NonNull ImageView contactCustomerService, @NonNull TextView dayTv,
            @NonNull TextView functionShowTopText, @NonNull CardView gridPagerLayout,
            @NonNull RadiusImageView historyImg1, @NonNull RadiusImageView historyImg2,
            @NonNull RadiusImageView historyImg3, @NonNull LinearLayout historyLayout,
            @NonNull RelativeLayout invitationLayout, @NonNull TextView invitationText,
            @NonNull CircularImageView ivAvatar, @NonNull LinearLayout llLogin, @NonNull TextView mHourTv,
            @NonNull LinearLayout mineAboutusLayout, @NonNull LinearLayout mineClearLayout,
            @NonNull LinearLayout mineCouponLayout, @NonNull LinearLayout mineCustomerServiceLayout,
            @NonNull LinearLayout mineInvitationLayout, @NonNull LinearLayout mineOpinionLayout,
            @NonNull LinearLayout mineOrderLayout, @NonNull LinearLayout minePraiseLayout,
            @NonNull LinearLayout minePrivacyPolicyLayout, @NonNull LinearLayout mineReceivingAddressLayout,
            @NonNull LinearLayout mineServiceAgreementLayout, @NonNull ImageView mineSetImg,
            @NonNull TextView mineSignOutLayout, @NonNull LinearLayout mineSwitchLayout,
            @NonNull TextView minutesTv, @NonNull RelativeLayout myVipLayout,
            @NonNull TextView noHistoryTv, @NonNull TextView openMember, @NonNull TextView receiveBtn,
            @NonNull RelativeLayout receiveLayout, @NonNull TextView receiveTitle,
            @NonNull RelativeLayout rootView, @NonNull TextView secondsTv, @NonNull TextView seeMoreTv,
            @NonNull Switch switchBtn, @NonNull View tipsView, @NonNull TextView titleTv,
            @NonNull TextView tvVipTime, @NonNull TextView userId) {
        this.rootView_ = rootView_;
        this.arcView = arcView;
        this.clearImg = clearImg;
        this.colon1 = colon1;
        this.colon2 = colon2;
        this.colon3 = colon3;
        this.contactCustomerService = contactCustomerService;
        this.dayTv = dayTv;
        this.functionShowTopText = functionShowTopText;
        this.gridPagerLayout = gridPagerLayout;
        this.historyImg1 = historyImg1;
        this.historyImg2 = historyImg2;
        this.historyImg3 = historyImg3;
        this.historyLayout = historyLayout;
        this.invitationLayout = invitationLayout;
        this.invitationText = invitationText;
        this.ivAvatar = ivAvatar;
        this.llLogin = llLogin;
        this.mHourTv = mHourTv;
        this.mineAboutusLayout = mineAboutusLayout;
        this.mineClearLayout = mineClearLayout;
        this.mineCouponLayout = mineCouponLayout;
        this.mineCustomerServiceLayout = mineCustomerServiceLayout;
        this.mineInvitationLayout = mineInvitationLayout;
        this.mineOpinionLayout = mineOpinionLayout;
        this.mineOrderLayout = mineOrderLayout;
        this.minePraiseLayout = minePraiseLayout;
        this.minePrivacyPolicyLayout = minePrivacyPolicyLayout;
        this.mineReceivingAddressLayout = mineReceivingAddressLayout;
        this.mineServiceAgreementLayout = mineServiceAgreementLayout;
        this.mineSetImg = mineSetImg;
        this.mineSignOutLayout = mineSignOutLayout;
        this.mineSwitchLayout = mineSwitchLayout;
        this.minutesTv = minutesTv;
        this.myVipLayout = myVipLayout;
        this.noHistoryTv = noHistoryTv;
        this.openMember = openMember;
        this.receiveBtn = receiveBtn;
        this.receiveLayout = receiveLayout;
        this.receiveTitle = receiveTitle;
        this.rootView = rootView;
        this.secondsTv = secondsTv;
        this.seeMoreTv = seeMoreTv;
        this.switchBtn = switchBtn;
        this.tipsView = tipsView;
        this.titleTv = titleTv;
        this.tvVipTime = tvVipTime;
        this.userId = userId;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root whether or not inflate attached it to a parent, since attaching
        // does not change which view is the root.
        return rootView_;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent-derived layout params and
        // stays detached. The caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * Splits inflation from attaching so that the inflater always returns the layout's own root,
     * which bind needs as its starting point.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout root rather than
        // parent. A non-null parent then only supplies the layout params for that root.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // Attaching is done by hand after inflation. With attachToParent true the parent must be
        // non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Accepts a root that was inflated elsewhere as well as one from inflate. It must be the root
     * of a fragment_mine tree, because it is cast to RelativeLayout.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed, for the error message below.
        int id;
        // The labeled block serves as an early exit. Each break jumps past the block's closing
        // brace, skipping the constructor, so reaching the return means every required view was
        // found.
        missingId: {
            id = R.id.arcView;
            // findViewById checks rootView itself and then its descendants and returns the first
            // match or null. The result is cast to the declared type on assignment.
            ArcBackgroundView arcView = rootView.findViewById(id);
            if (arcView == null) {
                break missingId;
            }

            // Lookups run in this fixed order. If both clear_img and userId were absent, only
            // clear_img would be named, because the first break ends the search.
            id = R.id.clear_img;
            ImageView clearImg = rootView.findViewById(id);
            if (clearImg == null) {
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

            id = R.id.colon3;
            TextView colon3 = rootView.findViewById(id);
            if (colon3 == null) {
                break missingId;
            }

            id = R.id.contact_customer_service;
            ImageView contactCustomerService = rootView.findViewById(id);
            if (contactCustomerService == null) {
                break missingId;
            }

            id = R.id.day_tv;
            TextView dayTv = rootView.findViewById(id);
            if (dayTv == null) {
                break missingId;
            }

            id = R.id.function_show_top_text;
            TextView functionShowTopText = rootView.findViewById(id);
            if (functionShowTopText == null) {
                break missingId;
            }

            id = R.id.gridPagerLayout;
            CardView gridPagerLayout = rootView.findViewById(id);
            if (gridPagerLayout == null) {
                break missingId;
            }

            id = R.id.historyImg1;
            RadiusImageView historyImg1 = rootView.findViewById(id);
            if (historyImg1 == null) {
                break missingId;
            }

            id = R.id.historyImg2;
            RadiusImageView historyImg2 = rootView.findViewById(id);
            if (historyImg2 == null) {
                break missingId;
            }

            id = R.id.historyImg3;
            RadiusImageView historyImg3 = rootView.findViewById(id);
            if (historyImg3 == null) {
                break missingId;
            }

            id = R.id.historyLayout;
            LinearLayout historyLayout = rootView.findViewById(id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.invitationLayout;
            RelativeLayout invitationLayout = rootView.findViewById(id);
            if (invitationLayout == null) {
                break missingId;
            }

            id = R.id.invitationText;
            TextView invitationText = rootView.findViewById(id);
            if (invitationText == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            CircularImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.llLogin;
            LinearLayout llLogin = rootView.findViewById(id);
            if (llLogin == null) {
                break missingId;
            }

            id = R.id.mHour_tv;
            TextView mHourTv = rootView.findViewById(id);
            if (mHourTv == null) {
                break missingId;
            }

            id = R.id.mine_aboutus_layout;
            LinearLayout mineAboutusLayout = rootView.findViewById(id);
            if (mineAboutusLayout == null) {
                break missingId;
            }

            id = R.id.mine_clear_layout;
            LinearLayout mineClearLayout = rootView.findViewById(id);
            if (mineClearLayout == null) {
                break missingId;
            }

            id = R.id.mine_coupon_layout;
            LinearLayout mineCouponLayout = rootView.findViewById(id);
            if (mineCouponLayout == null) {
                break missingId;
            }

            id = R.id.mine_customer_service_layout;
            LinearLayout mineCustomerServiceLayout = rootView.findViewById(id);
            if (mineCustomerServiceLayout == null) {
                break missingId;
            }

            id = R.id.mine_invitation_layout;
            LinearLayout mineInvitationLayout = rootView.findViewById(id);
            if (mineInvitationLayout == null) {
                break missingId;
            }

            id = R.id.mine_opinion_layout;
            LinearLayout mineOpinionLayout = rootView.findViewById(id);
            if (mineOpinionLayout == null) {
                break missingId;
            }

            id = R.id.mine_order_layout;
            LinearLayout mineOrderLayout = rootView.findViewById(id);
            if (mineOrderLayout == null) {
                break missingId;
            }

            id = R.id.mine_praise_layout;
            LinearLayout minePraiseLayout = rootView.findViewById(id);
            if (minePraiseLayout == null) {
                break missingId;
            }

            id = R.id.mine_PrivacyPolicy_layout;
            LinearLayout minePrivacyPolicyLayout = rootView.findViewById(id);
            if (minePrivacyPolicyLayout == null) {
                break missingId;
            }

            id = R.id.mine_receiving_address_layout;
            LinearLayout mineReceivingAddressLayout = rootView.findViewById(id);
            if (mineReceivingAddressLayout == null) {
                break missingId;
            }

            id = R.id.mine_serviceAgreement_layout;
            LinearLayout mineServiceAgreementLayout = rootView.findViewById(id);
            if (mineServiceAgreementLayout == null) {
                break missingId;
            }

            id = R.id.mineSetImg;
            ImageView mineSetImg = rootView.findViewById(id);
            if (mineSetImg == null) {
                break missingId;
            }

            id = R.id.mine_sign_out_layout;
            TextView mineSignOutLayout = rootView.findViewById(id);
            if (mineSignOutLayout == null) {
                break missingId;
            }

            id = R.id.mine_switch_layout;
            LinearLayout mineSwitchLayout = rootView.findViewById(id);
            if (mineSwitchLayout == null) {
                break missingId;
            }

            id = R.id.minutes_tv;
            TextView minutesTv = rootView.findViewById(id);
            if (minutesTv == null) {
                break missingId;
            }

            id = R.id.myVipLayout;
            RelativeLayout myVipLayout = rootView.findViewById(id);
            if (myVipLayout == null) {
                break missingId;
            }

            id = R.id.noHistoryTv;
            TextView noHistoryTv = rootView.findViewById(id);
            if (noHistoryTv == null) {
                break missingId;
            }

            id = R.id.openMember;
            TextView openMember = rootView.findViewById(id);
            if (openMember == null) {
                break missingId;
            }

            id = R.id.receiveBtn;
            TextView receiveBtn = rootView.findViewById(id);
            if (receiveBtn == null) {
                break missingId;
            }

            id = R.id.receiveLayout;
            RelativeLayout receiveLayout = rootView.findViewById(id);
            if (receiveLayout == null) {
                break missingId;
            }

            id = R.id.receiveTitle;
            TextView receiveTitle = rootView.findViewById(id);
            if (receiveTitle == null) {
                break missingId;
            }

            // The root needs no lookup because it is the view passed in. This cast throws
            // ClassCastException if the root is not a RelativeLayout, and it does so before the
            // lookups that follow it run.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.seconds_tv;
            TextView secondsTv = rootView.findViewById(id);
            if (secondsTv == null) {
                break missingId;
            }

            id = R.id.seeMoreTv;
            TextView seeMoreTv = rootView.findViewById(id);
            if (seeMoreTv == null) {
                break missingId;
            }

            id = R.id.switchBtn;
            Switch switchBtn = rootView.findViewById(id);
            if (switchBtn == null) {
                break missingId;
            }

            id = R.id.tipsView;
            View tipsView = rootView.findViewById(id);
            if (tipsView == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tvVipTime;
            TextView tvVipTime = rootView.findViewById(id);
            if (tvVipTime == null) {
                break missingId;
            }

            id = R.id.userId;
            TextView userId = rootView.findViewById(id);
            if (userId == null) {
                break missingId;
            }

            // The root is cast again here for rootView_ and is also passed as rootView2, so both
            // root fields reference the same object.
            return new FragmentMineBinding((RelativeLayout) rootView, arcView, clearImg, colon1, colon2, colon3, contactCustomerService, dayTv, functionShowTopText, gridPagerLayout, historyImg1, historyImg2, historyImg3, historyLayout, invitationLayout, invitationText, ivAvatar, llLogin, mHourTv, mineAboutusLayout, mineClearLayout, mineCouponLayout, mineCustomerServiceLayout, mineInvitationLayout, mineOpinionLayout, mineOrderLayout, minePraiseLayout, minePrivacyPolicyLayout, mineReceivingAddressLayout, mineServiceAgreementLayout, mineSetImg, mineSignOutLayout, mineSwitchLayout, minutesTv, myVipLayout, noHistoryTv, openMember, receiveBtn, receiveLayout, receiveTitle, rootView2, secondsTv, seeMoreTv, switchBtn, tipsView, titleTv, tvVipTime, userId);
        }
        // Turns the numeric id into its full resource name in package:type/entry form. For
        // example, a failed R.id.userId lookup yields a name ending in id/userId.
        String missingId = rootView.getResources().getResourceName(id);
        // Any absent required view is reported as a NullPointerException carrying that name, for
        // example when the layout in use does not declare one of the ids above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
