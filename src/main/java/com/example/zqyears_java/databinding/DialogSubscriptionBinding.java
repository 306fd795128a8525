/*
 * Exposes typed handles to the 23 views of the dialog_subscription layout. That layout has a
 * RelativeLayout at its root and holds image, text, countdown and scroll-text views, plus a
 * ConstraintLayout group. Callers use inflate, or call bind on a view tree they already have; both
 * paths end in bind. bind looks up each id in a fixed order and stops at the first absent one with
 * a NullPointerException carrying that id's resource name. Only a complete set reaches the private
 * constructor, so every public field is non-null for the life of the binding, and getRoot returns
 * the root as a RelativeLayout.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;
import com.example.zqyears_java.view.widget.ScrollTextView;

public final class DialogSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout alPayLayout;

  @NonNull
  public final LinearLayout aliOrWxLayout;

  @NonNull
  public final ConstraintLayout clDialogGroup;

  @NonNull
  public final TextView deletePrice;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivSubscriptionBackground;

  @NonNull
  public final ImageView ivSubscriptionContent;

  @NonNull
  public final ImageView ivSubscriptionTitle;

  /**
   * Typed as LinearLayoutCompat, so the countdown container in the layout must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llCountdown;

  @NonNull
  public final TextView millisecondTv;

  @NonNull
  public final TextView minutesTv;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final ScrollTextView scrollTv;

  @NonNull
  public final TextView secondsTv;

  @NonNull
  public final RelativeLayout textScroll;

  @NonNull
  public final TextView tvAnniversaryCelebration;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvImmediatelyReduce;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvSubscriptionSubtitle;

  @NonNull
  public final TextView tvSubscriptionTitle;

  /**
   * Typed as plain View, so any widget can carry the view_background id. Only View methods are
   * available without a further cast.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final RelativeLayout wxPayLayout;

  /**
   * Private. bind is its only caller, which keeps the non-null promise on each field.
   */
  private DialogSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alPayLayout, @NonNull LinearLayout aliOrWxLayout,
      @NonNull ConstraintLayout clDialogGroup, @NonNull TextView deletePrice,
      @NonNull ImageView imgClose, @NonNull ImageView ivSubscriptionBackground,
      @NonNull ImageView ivSubscriptionContent, @NonNull ImageView ivSubscriptionTitle,
      @NonNull LinearLayoutCompat llCountdown, @NonNull TextView millisecondTv,
      @NonNull TextView minutesTv, @NonNull TextView priceTitle, @NonNull ScrollTextView scrollTv,
      @NonNull TextView secondsTv, @NonNull RelativeLayout textScroll,
      @NonNull TextView tvAnniversaryCelebration, @NonNull TextView tvDiscount,
      @NonNull TextView tvImmediatelyReduce, @NonNull TextView tvLimit,
      @NonNull TextView tvSubscriptionSubtitle, @NonNull TextView tvSubscriptionTitle,
      @NonNull View viewBackground, @NonNull RelativeLayout wxPayLayout) {
    this.rootView = rootView;
    this.alPayLayout = alPayLayout;
    this.aliOrWxLayout = aliOrWxLayout;
    this.clDialogGroup = clDialogGroup;
    this.deletePrice = deletePrice;
    this.imgClose = imgClose;
    this.ivSubscriptionBackground = ivSubscriptionBackground;
    this.ivSubscriptionContent = ivSubscriptionContent;
    this.ivSubscriptionTitle = ivSubscriptionTitle;
    this.llCountdown = llCountdown;
    this.millisecondTv = millisecondTv;
    this.minutesTv = minutesTv;
    this.priceTitle = priceTitle;
    this.scrollTv = scrollTv;
    this.secondsTv = secondsTv;
    this.textScroll = textScroll;
    this.tvAnniversaryCelebration = tvAnniversaryCelebration;
    this.tvDiscount = tvDiscount;
    this.tvImmediatelyReduce = tvImmediatelyReduce;
    this.tvLimit = tvLimit;
    this.tvSubscriptionSubtitle = tvSubscriptionSubtitle;
    this.tvSubscriptionTitle = tvSubscriptionTitle;
    this.viewBackground = viewBackground;
    this.wxPayLayout = wxPayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached; the root's XML layout attributes take effect only
    // once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout's top view, which bind
    // then searches and casts. Passing true would make inflate return parent instead.
    View root = inflater.inflate(R.layout.dialog_subscription, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block is left by break only when a lookup fails. When every lookup succeeds, the return
    // inside it exits bind, so the throw after the block runs only for a missing view.
    missingId: {
      id = R.id.alPayLayout;
      RelativeLayout alPayLayout = rootView.findViewById(id);
      if (alPayLayout == null) {
        break missingId;
      }

      id = R.id.aliOrWxLayout;
      LinearLayout aliOrWxLayout = rootView.findViewById(id);
      if (aliOrWxLayout == null) {
        break missingId;
      }

      // Each field name is the id in camel case: cl_dialog_group gives clDialogGroup, and
      // iv_subscription_background gives ivSubscriptionBackground. Renaming an id in the XML
      // changes both the R.id constant used here and the field name callers use.
      id = R.id.cl_dialog_group;
      ConstraintLayout clDialogGroup = rootView.findViewById(id);
      if (clDialogGroup == null) {
        break missingId;
      }

      id = R.id.deletePrice;
      TextView deletePrice = rootView.findViewById(id);
      if (deletePrice == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_subscription_background;
      ImageView ivSubscriptionBackground = rootView.findViewById(id);
      if (ivSubscriptionBackground == null) {
        break missingId;
      }

      id = R.id.iv_subscription_content;
      ImageView ivSubscriptionContent = rootView.findViewById(id);
      if (ivSubscriptionContent == null) {
        break missingId;
      }

      id = R.id.iv_subscription_title;
      ImageView ivSubscriptionTitle = rootView.findViewById(id);
      if (ivSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      // The result of findViewById is cast to LinearLayoutCompat on assignment. A view of another
      // class under ll_countdown throws ClassCastException here instead of producing the
      // missing-view message.
      LinearLayoutCompat llCountdown = rootView.findViewById(id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.millisecond_tv;
      TextView millisecondTv = rootView.findViewById(id);
      if (millisecondTv == null) {
        break missingId;
      }

      id = R.id.minutes_tv;
      TextView minutesTv = rootView.findViewById(id);
      if (minutesTv == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.scrollTv;
      ScrollTextView scrollTv = rootView.findViewById(id);
      if (scrollTv == null) {
        break missingId;
      }

      id = R.id.seconds_tv;
      TextView secondsTv = rootView.findViewById(id);
      if (secondsTv == null) {
        break missingId;
      }

      id = R.id.textScroll;
      RelativeLayout textScroll = rootView.findViewById(id);
      if (textScroll == null) {
        break missingId;
      }

      id = R.id.tv_anniversary_celebration;
      TextView tvAnniversaryCelebration = rootView.findViewById(id);
      if (tvAnniversaryCelebration == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_immediately_reduce;
      TextView tvImmediatelyReduce = rootView.findViewById(id);
      if (tvImmediatelyReduce == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_subscription_subtitle;
      TextView tvSubscriptionSubtitle = rootView.findViewById(id);
      if (tvSubscriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_subscription_title;
      TextView tvSubscriptionTitle = rootView.findViewById(id);
      if (tvSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.view_background;
      // Because the declared type is View, no narrowing cast happens here; this lookup can fail
      // only when the id is absent.
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.wxPayLayout;
      RelativeLayout wxPayLayout = rootView.findViewById(id);
      if (wxPayLayout == null) {
        break missingId;
      }

      // Root cast to RelativeLayout. A layout whose top view is, for example, a ConstraintLayout
      // would throw ClassCastException here even though every child was found.
      return new DialogSubscriptionBinding((RelativeLayout) rootView, alPayLayout, aliOrWxLayout,
          clDialogGroup, deletePrice, imgClose, ivSubscriptionBackground, ivSubscriptionContent,
          ivSubscriptionTitle, llCountdown, millisecondTv, minutesTv, priceTitle, scrollTv,
          secondsTv, textScroll, tvAnniversaryCelebration, tvDiscount, tvImmediatelyReduce, tvLimit,
          tvSubscriptionSubtitle, tvSubscriptionTitle, viewBackground, wxPayLayout);
    }
    // id still holds the last value assigned, which is the one whose lookup returned null, for
    // example R.id.tv_limit if that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
