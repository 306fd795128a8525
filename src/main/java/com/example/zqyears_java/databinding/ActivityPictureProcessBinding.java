/*
 * Binds one inflated picture-processing screen to typed references for the 33 child views that it
 * requires, with a LinearLayout as the root. Both inflate overloads inflate the layout and then
 * call bind. bind finds each view by id in a fixed order. It builds the instance only when every
 * lookup succeeds, so each public field is set exactly once and is never null. If any required
 * view is absent, bind throws before an instance exists, so callers never receive a half-filled
 * binding.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;
import com.example.zqyears_java.view.home.view.RadiusImageView;
import com.example.zqyears_java.view.widget.HorizontalProgressView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityPictureProcessBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every public view field below are final. Each holds the first view under
   * rootView that carries the matching id, and bind guarantees none of them is null.
   */
  @NonNull
  public final Button activityPictureProcessBtn;

  @NonNull
  public final RadiusImageView activityPictureProcessImg;

  @NonNull
  public final ConstraintLayout activityPictureProcessImgLayout;

  @NonNull
  public final RelativeLayout activityPictureProcessProgressLayout;

  @NonNull
  public final Button activityProcessFailBtn;

  @NonNull
  public final FrameLayout btnNonmember;

  @NonNull
  public final ConstraintLayout clNonmember;

  @NonNull
  public final TextView failContentTitle;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final TextView historyContentTitle;

  @NonNull
  public final HorizontalProgressView hpNonmember;

  @NonNull
  public final ImageView ivNonmemberImage;

  @NonNull
  public final ImageView ivOpenMembership;

  @NonNull
  public final LinearLayout llNoVipButtons;

  @NonNull
  public final RelativeLayout llSeeAd;

  @NonNull
  public final RelativeLayout llVip;

  @NonNull
  public final ImageView pictureProcessBgIcon;

  @NonNull
  public final TextView pictureProcessContinueText;

  @NonNull
  public final TextView pictureProcessFailText;

  @NonNull
  public final TextView pictureProcessText;

  @NonNull
  public final LinearLayout pictureProcessTextLayout;

  @NonNull
  public final RelativeLayout processFailLayout;

  @NonNull
  public final RelativeLayout processHistoryLayout;

  @NonNull
  public final ImageView processImageBg;

  @NonNull
  public final RelativeLayout processLayout;

  @NonNull
  public final ProgressBar processProgressBar;

  @NonNull
  public final ImageView returnImg;

  /**
   * Both SVGAImageView fields are only located here. Nothing in this class loads or starts content
   * on them.
   */
  @NonNull
  public final SVGAImageView svgaNonmember;

  @NonNull
  public final SVGAImageView svgaNonmemberButton;

  @NonNull
  public final TextView tvAccelerate;

  @NonNull
  public final TextView tvAdHint;

  @NonNull
  public final TextView tvNonmemberProgressContent;

  @NonNull
  public final TextView tvNonmemberProgressTitle;

  /**
   * Private, so the only way to get an instance is through bind. Many parameters share a type
   * (eleven TextViews, seven RelativeLayouts), so two swapped arguments in the call from bind
   * would still compile but would wire the wrong views.
   */
  private ActivityPictureProcessBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityPictureProcessBtn, @NonNull RadiusImageView activityPictureProcessImg,
      @NonNull ConstraintLayout activityPictureProcessImgLayout,
      @NonNull RelativeLayout activityPictureProcessProgressLayout,
      @NonNull Button activityProcessFailBtn, @NonNull FrameLayout btnNonmember,
      @NonNull ConstraintLayout clNonmember, @NonNull TextView failContentTitle,
      @NonNull FrameLayout feedContainer, @NonNull TextView historyContentTitle,
      @NonNull HorizontalProgressView hpNonmember, @NonNull ImageView ivNonmemberImage,
      @NonNull ImageView ivOpenMembership, @NonNull LinearLayout llNoVipButtons,
      @NonNull RelativeLayout llSeeAd, @NonNull RelativeLayout llVip,
      @NonNull ImageView pictureProcessBgIcon, @NonNull TextView pictureProcessContinueText,
      @NonNull TextView pictureProcessFailText, @NonNull TextView pictureProcessText,
      @NonNull LinearLayout pictureProcessTextLayout, @NonNull RelativeLayout processFailLayout,
      @NonNull RelativeLayout processHistoryLayout, @NonNull ImageView processImageBg,
      @NonNull RelativeLayout processLayout, @NonNull ProgressBar processProgressBar,
      @NonNull ImageView returnImg, @NonNull SVGAImageView svgaNonmember,
      @NonNull SVGAImageView svgaNonmemberButton, @NonNull TextView tvAccelerate,
      @NonNull TextView tvAdHint, @NonNull TextView tvNonmemberProgressContent,
      @NonNull TextView tvNonmemberProgressTitle) {
    // Plain assignments with no checks. Non-null values are guaranteed by bind, which returns
    // early with an exception before reaching the constructor call.
    this.rootView = rootView;
    this.activityPictureProcessBtn = activityPictureProcessBtn;
    this.activityPictureProcessImg = activityPictureProcessImg;
    this.activityPictureProcessImgLayout = activityPictureProcessImgLayout;
    this.activityPictureProcessProgressLayout = activityPictureProcessProgressLayout;
    this.activityProcessFailBtn = activityProcessFailBtn;
    this.btnNonmember = btnNonmember;
    this.clNonmember = clNonmember;
    this.failContentTitle = failContentTitle;
    this.feedContainer = feedContainer;
    this.historyContentTitle = historyContentTitle;
    this.hpNonmember = hpNonmember;
    this.ivNonmemberImage = ivNonmemberImage;
    this.ivOpenMembership = ivOpenMembership;
    this.llNoVipButtons = llNoVipButtons;
    this.llSeeAd = llSeeAd;
    this.llVip = llVip;
    this.pictureProcessBgIcon = pictureProcessBgIcon;
    this.pictureProcessContinueText = pictureProcessContinueText;
    this.pictureProcessFailText = pictureProcessFailText;
    this.pictureProcessText = pictureProcessText;
    this.pictureProcessTextLayout = pictureProcessTextLayout;
    this.processFailLayout = processFailLayout;
    this.processHistoryLayout = processHistoryLayout;
    this.processImageBg = processImageBg;
    this.processLayout = processLayout;
    this.processProgressBar = processProgressBar;
    this.returnImg = returnImg;
    this.svgaNonmember = svgaNonmember;
    this.svgaNonmemberButton = svgaNonmemberButton;
    this.tvAccelerate = tvAccelerate;
    this.tvAdHint = tvAdHint;
    this.tvNonmemberProgressContent = tvNonmemberProgressContent;
    this.tvNonmemberProgressTitle = tvNonmemberProgressTitle;
  }

  /**
   * Returns the root with its concrete LinearLayout type, narrower than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to LayoutInflater makes it return the layout's own root instead of the parent,
    // which bind needs in order to cast it. A non-null parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_picture_process, parent, false);
    if (attachToParent) {
      // The view is added after inflation, at the end of parent's children, which matches what
      // inflating with attachToRoot true would have done.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureProcessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block is the only exit path for a missing view. A break skips the constructor
    // call and falls through to the exception code, where id still holds the id that failed.
    missingId: {
      id = R.id.activity_picture_process_btn;
      // findViewById searches rootView and its descendants. The generic result is cast to the
      // declared type at assignment, so a view with this id but a different class throws
      // ClassCastException here instead of taking the missing-view path.
      Button activityPictureProcessBtn = rootView.findViewById(id);
      if (activityPictureProcessBtn == null) {
        break missingId;
      }

      id = R.id.activity_picture_process_img;
      RadiusImageView activityPictureProcessImg = rootView.findViewById(id);
      if (activityPictureProcessImg == null) {
        break missingId;
      }

      id = R.id.activity_picture_process_imgLayout;
      ConstraintLayout activityPictureProcessImgLayout = rootView.findViewById(id);
      if (activityPictureProcessImgLayout == null) {
        break missingId;
      }

      id = R.id.activity_picture_process_progressLayout;
      RelativeLayout activityPictureProcessProgressLayout = rootView.findViewById(id);
      if (activityPictureProcessProgressLayout == null) {
        break missingId;
      }

      id = R.id.activity_process_fail_btn;
      Button activityProcessFailBtn = rootView.findViewById(id);
      if (activityProcessFailBtn == null) {
        break missingId;
      }

      id = R.id.btn_nonmember;
      FrameLayout btnNonmember = rootView.findViewById(id);
      if (btnNonmember == null) {
        break missingId;
      }

      id = R.id.cl_nonmember;
      ConstraintLayout clNonmember = rootView.findViewById(id);
      if (clNonmember == null) {
        break missingId;
      }

      id = R.id.fail_content_title;
      TextView failContentTitle = rootView.findViewById(id);
      if (failContentTitle == null) {
        break missingId;
      }

      id = R.id.feed_container;
      FrameLayout feedContainer = rootView.findViewById(id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.history_content_title;
      TextView historyContentTitle = rootView.findViewById(id);
      if (historyContentTitle == null) {
        break missingId;
      }

      // hpNonmember is typed as the app's HorizontalProgressView, so the layout must use that
      // exact class or a subclass at this id.
      id = R.id.hp_nonmember;
      HorizontalProgressView hpNonmember = rootView.findViewById(id);
      if (hpNonmember == null) {
        break missingId;
      }

      id = R.id.iv_nonmember_image;
      ImageView ivNonmemberImage = rootView.findViewById(id);
      if (ivNonmemberImage == null) {
        break missingId;
      }

      id = R.id.iv_open_membership;
      ImageView ivOpenMembership = rootView.findViewById(id);
      if (ivOpenMembership == null) {
        break missingId;
      }

      id = R.id.llNoVipButtons;
      LinearLayout llNoVipButtons = rootView.findViewById(id);
      if (llNoVipButtons == null) {
        break missingId;
      }

      id = R.id.llSeeAd;
      RelativeLayout llSeeAd = rootView.findViewById(id);
      if (llSeeAd == null) {
        break missingId;
      }

      id = R.id.llVip;
      RelativeLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.picture_process_bg_icon;
      ImageView pictureProcessBgIcon = rootView.findViewById(id);
      if (pictureProcessBgIcon == null) {
        break missingId;
      }

      id = R.id.picture_process_continue_text;
      TextView pictureProcessContinueText = rootView.findViewById(id);
      if (pictureProcessContinueText == null) {
        break missingId;
      }

      id = R.id.picture_process_fail_text;
      TextView pictureProcessFailText = rootView.findViewById(id);
      if (pictureProcessFailText == null) {
        break missingId;
      }

      id = R.id.picture_process_text;
      TextView pictureProcessText = rootView.findViewById(id);
      if (pictureProcessText == null) {
        break missingId;
      }

      id = R.id.picture_process_text_layout;
      LinearLayout pictureProcessTextLayout = rootView.findViewById(id);
      if (pictureProcessTextLayout == null) {
        break missingId;
      }

      id = R.id.process_fail_layout;
      RelativeLayout processFailLayout = rootView.findViewById(id);
      if (processFailLayout == null) {
        break missingId;
      }

      id = R.id.process_history_layout;
      RelativeLayout processHistoryLayout = rootView.findViewById(id);
      if (processHistoryLayout == null) {
        break missingId;
      }

      id = R.id.process_image_bg;
      ImageView processImageBg = rootView.findViewById(id);
      if (processImageBg == null) {
        break missingId;
      }

      id = R.id.processLayout;
      RelativeLayout processLayout = rootView.findViewById(id);
      if (processLayout == null) {
        break missingId;
      }

      id = R.id.process_progressBar;
      ProgressBar processProgressBar = rootView.findViewById(id);
      if (processProgressBar == null) {
        break missingId;
      }

      id = R.id.returnImg;
      ImageView returnImg = rootView.findViewById(id);
      if (returnImg == null) {
        break missingId;
      }

      id = R.id.svga_nonmember;
      SVGAImageView svgaNonmember = rootView.findViewById(id);
      if (svgaNonmember == null) {
        break missingId;
      }

      id = R.id.svga_nonmember_button;
      SVGAImageView svgaNonmemberButton = rootView.findViewById(id);
      if (svgaNonmemberButton == null) {
        break missingId;
      }

      id = R.id.tvAccelerate;
      TextView tvAccelerate = rootView.findViewById(id);
      if (tvAccelerate == null) {
        break missingId;
      }

      id = R.id.tvAdHint;
      TextView tvAdHint = rootView.findViewById(id);
      if (tvAdHint == null) {
        break missingId;
      }

      id = R.id.tv_nonmember_progress_content;
      TextView tvNonmemberProgressContent = rootView.findViewById(id);
      if (tvNonmemberProgressContent == null) {
        break missingId;
      }

      id = R.id.tv_nonmember_progress_title;
      TextView tvNonmemberProgressTitle = rootView.findViewById(id);
      if (tvNonmemberProgressTitle == null) {
        break missingId;
      }

      // Reached only after all 33 lookups returned non-null views. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityPictureProcessBinding((LinearLayout) rootView, activityPictureProcessBtn,
          activityPictureProcessImg, activityPictureProcessImgLayout,
          activityPictureProcessProgressLayout, activityProcessFailBtn, btnNonmember,
          clNonmember, failContentTitle, feedContainer, historyContentTitle, hpNonmember,
          ivNonmemberImage, ivOpenMembership, llNoVipButtons, llSeeAd, llVip, pictureProcessBgIcon,
          pictureProcessContinueText, pictureProcessFailText, pictureProcessText,
          pictureProcessTextLayout, processFailLayout, processHistoryLayout, processImageBg,
          processLayout, processProgressBar, returnImg, svgaNonmember, svgaNonmemberButton,
          tvAccelerate, tvAdHint, tvNonmemberProgressContent, tvNonmemberProgressTitle);
    }
    // Example: if the view with id feed_container is the first one missing, id still holds
    // R.id.feed_container. Every earlier lookup passed and no later one ran, so the message names
    // a resource ending in id/feed_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If several views are absent, fixing one can reveal
    // the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
