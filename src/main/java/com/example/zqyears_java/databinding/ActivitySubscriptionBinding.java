/*
 * Gives typed access to the activity_subscription layout: a RelativeLayout root with 26 required
 * child views of many kinds. These include custom views from this app's packages and a nested
 * section kept as a UserCommentsBinding. inflate builds the tree and passes it to bind. bind looks
 * the children up in the same order as the fields and stops at the first one that is missing,
 * throwing a NullPointerException that names it. Otherwise it returns an object whose fields are
 * fixed from then on.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;
import com.example.zqyears_java.view.fragment.IVideoView;
import com.example.zqyears_java.view.home.view.AutoPollRecyclerView;
import com.example.zqyears_java.view.widget.ScrollTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alAgreementLayout;

  @NonNull
  public final LinearLayout alAgreementTipsLayout;

  @NonNull
  public final TextView alAgreementTv;

  @NonNull
  public final TextView alContentTv;

  @NonNull
  public final TextView alContinuityAgreementTv;

  @NonNull
  public final LinearLayout alPayLayout;

  @NonNull
  public final TextView alPayText;

  @NonNull
  public final ImageView alSelectImg;

  @NonNull
  public final TextView alVipAgreementTv;

  @NonNull
  public final LinearLayout aliOrWxLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as the app's AutoPollRecyclerView, so the layout element with ID chatRecycler must be
   * that class or a subclass; anything else fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AutoPollRecyclerView chatRecycler;

  @NonNull
  public final LinearLayout llMemberContent;

  @NonNull
  public final LinearLayout llMemberLoading;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final ImageView returnImg;

  @NonNull
  public final ScrollTextView scrollTv;

  @NonNull
  public final ImageView subscriptionBgImg;

  @NonNull
  public final RelativeLayout subscriptionBottomBtn;

  @NonNull
  public final IVideoView subscriptionVideo;

  @NonNull
  public final SVGAImageView svgaImg;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Not a view but a nested binding, built by passing the view found at R.id.userIN to
   * UserCommentsBinding.bind; reach that section's children through this object.
   */
  @NonNull
  public final UserCommentsBinding userIN;

  @NonNull
  public final LinearLayout wxPayLayout;

  @NonNull
  public final TextView wxPayText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found before calling this.
   */
  private ActivitySubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alAgreementLayout, @NonNull LinearLayout alAgreementTipsLayout,
      @NonNull TextView alAgreementTv, @NonNull TextView alContentTv,
      @NonNull TextView alContinuityAgreementTv, @NonNull LinearLayout alPayLayout,
      @NonNull TextView alPayText, @NonNull ImageView alSelectImg, @NonNull TextView alVipAgreementTv,
      @NonNull LinearLayout aliOrWxLayout, @NonNull LinearLayout bottomLayout,
      @NonNull AutoPollRecyclerView chatRecycler, @NonNull LinearLayout llMemberContent,
      @NonNull LinearLayout llMemberLoading, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView payTitle, @NonNull ImageView returnImg, @NonNull ScrollTextView scrollTv,
      @NonNull ImageView subscriptionBgImg, @NonNull RelativeLayout subscriptionBottomBtn,
      @NonNull IVideoView subscriptionVideo, @NonNull SVGAImageView svgaImg,
      @NonNull LinearLayout titleLayout, @NonNull UserCommentsBinding userIN,
      @NonNull LinearLayout wxPayLayout, @NonNull TextView wxPayText) {
    this.rootView = rootView;
    this.alAgreementLayout = alAgreementLayout;
    this.alAgreementTipsLayout = alAgreementTipsLayout;
    this.alAgreementTv = alAgreementTv;
    this.alContentTv = alContentTv;
    this.alContinuityAgreementTv = alContinuityAgreementTv;
    this.alPayLayout = alPayLayout;
    this.alPayText = alPayText;
    this.alSelectImg = alSelectImg;
    this.alVipAgreementTv = alVipAgreementTv;
    this.aliOrWxLayout = aliOrWxLayout;
    this.bottomLayout = bottomLayout;
    this.chatRecycler = chatRecycler;
    this.llMemberContent = llMemberContent;
    this.llMemberLoading = llMemberLoading;
    this.mRecyclerView = mRecyclerView;
    this.payTitle = payTitle;
    this.returnImg = returnImg;
    this.scrollTv = scrollTv;
    this.subscriptionBgImg = subscriptionBgImg;
    this.subscriptionBottomBtn = subscriptionBottomBtn;
    this.subscriptionVideo = subscriptionVideo;
    this.svgaImg = svgaImg;
    this.titleLayout = titleLayout;
    this.userIN = userIN;
    this.wxPayLayout = wxPayLayout;
    this.wxPayText = wxPayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has already taken place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, after a break, it names the view that was not
    // found; it is the only value carried out of the labeled block.
    int id;
    missingId: {
      // Lookups follow field order and only the first miss is reported: removing both
      // alAgreementLayout and wxPayText from the layout gives a message about alAgreementLayout
      // only.
      id = R.id.alAgreementLayout;
      LinearLayout alAgreementLayout = rootView.findViewById(id);
      if (alAgreementLayout == null) {
        break missingId;
      }

      id = R.id.alAgreementTipsLayout;
      LinearLayout alAgreementTipsLayout = rootView.findViewById(id);
      if (alAgreementTipsLayout == null) {
        break missingId;
      }

      id = R.id.alAgreementTv;
      TextView alAgreementTv = rootView.findViewById(id);
      if (alAgreementTv == null) {
        break missingId;
      }

      id = R.id.alContentTv;
      TextView alContentTv = rootView.findViewById(id);
      if (alContentTv == null) {
        break missingId;
      }

      id = R.id.alContinuityAgreementTv;
      TextView alContinuityAgreementTv = rootView.findViewById(id);
      if (alContinuityAgreementTv == null) {
        break missingId;
      }

      id = R.id.alPayLayout;
      LinearLayout alPayLayout = rootView.findViewById(id);
      if (alPayLayout == null) {
        break missingId;
      }

      id = R.id.alPayText;
      TextView alPayText = rootView.findViewById(id);
      if (alPayText == null) {
        break missingId;
      }

      id = R.id.alSelectImg;
      ImageView alSelectImg = rootView.findViewById(id);
      if (alSelectImg == null) {
        break missingId;
      }

      id = R.id.alVipAgreementTv;
      TextView alVipAgreementTv = rootView.findViewById(id);
      if (alVipAgreementTv == null) {
        break missingId;
      }

      id = R.id.aliOrWxLayout;
      LinearLayout aliOrWxLayout = rootView.findViewById(id);
      if (aliOrWxLayout == null) {
        break missingId;
      }

      // The layout ID bottom_layout uses underscores while the field is bottomLayout, so searching
      // the XML by field name will not find it; the same holds for ll_member_content,
      // ll_member_loading, return_img and subscription_bottom_btn.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chatRecycler;
      // findViewById is generic, so the cast to AutoPollRecyclerView happens at this assignment
      // and fails with ClassCastException rather than returning null when the element has another
      // class.
      AutoPollRecyclerView chatRecycler = rootView.findViewById(id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.ll_member_content;
      LinearLayout llMemberContent = rootView.findViewById(id);
      if (llMemberContent == null) {
        break missingId;
      }

      id = R.id.ll_member_loading;
      LinearLayout llMemberLoading = rootView.findViewById(id);
      if (llMemberLoading == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.payTitle;
      TextView payTitle = rootView.findViewById(id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.return_img;
      ImageView returnImg = rootView.findViewById(id);
      if (returnImg == null) {
        break missingId;
      }

      id = R.id.scrollTv;
      ScrollTextView scrollTv = rootView.findViewById(id);
      if (scrollTv == null) {
        break missingId;
      }

      id = R.id.subscriptionBgImg;
      ImageView subscriptionBgImg = rootView.findViewById(id);
      if (subscriptionBgImg == null) {
        break missingId;
      }

      id = R.id.subscription_bottom_btn;
      RelativeLayout subscriptionBottomBtn = rootView.findViewById(id);
      if (subscriptionBottomBtn == null) {
        break missingId;
      }

      id = R.id.subscriptionVideo;
      // The same cast rule applies here: the element at subscriptionVideo has to be an IVideoView,
      // or this line throws ClassCastException instead of taking the missing-view path.
      IVideoView subscriptionVideo = rootView.findViewById(id);
      if (subscriptionVideo == null) {
        break missingId;
      }

      id = R.id.svgaImg;
      SVGAImageView svgaImg = rootView.findViewById(id);
      if (svgaImg == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userIN;
      // Fetched as a plain View because the stored field is the binding built from it, not the
      // view itself; the null check covers only this one ID.
      View userIN = rootView.findViewById(id);
      if (userIN == null) {
        break missingId;
      }
      // Runs in the middle of the chain, so if this call throws, wxPayLayout and wxPayText are
      // never looked up.
      UserCommentsBinding binding_userIN = UserCommentsBinding.bind(userIN);

      id = R.id.wxPayLayout;
      LinearLayout wxPayLayout = rootView.findViewById(id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.wxPayText;
      TextView wxPayText = rootView.findViewById(id);
      if (wxPayText == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list; swapping two values of
      // the same type, such as two TextViews, would still compile but wire the fields to the wrong
      // views.
      return new ActivitySubscriptionBinding((RelativeLayout) rootView, alAgreementLayout,
          alAgreementTipsLayout, alAgreementTv, alContentTv, alContinuityAgreementTv, alPayLayout,
          alPayText, alSelectImg, alVipAgreementTv, aliOrWxLayout, bottomLayout, chatRecycler,
          llMemberContent, llMemberLoading, mRecyclerView, payTitle, returnImg, scrollTv,
          subscriptionBgImg, subscriptionBottomBtn, subscriptionVideo, svgaImg, titleLayout,
          binding_userIN, wxPayLayout, wxPayText);
    }
    // getResourceName returns the package:type/entry form, so a missing payTitle, for example,
    // gives a message ending in :id/payTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
