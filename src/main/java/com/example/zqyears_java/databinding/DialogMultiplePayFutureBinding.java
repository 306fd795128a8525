/*
 * Binds the dialog_multiple_pay_future layout to fourteen typed fields: two payment option
 * containers and the layout around them, a countdown area with minute, second and millisecond
 * texts plus two colon images, a title text, dismiss and notice images, and a RecyclerView. Both
 * inflate overloads produce the tree and pass it to bind, which resolves each child in a fixed
 * order and fails fast on the first absent ID. Every field is final and non-null once a binding
 * exists, so callers can drive the countdown texts and the list straight away.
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

public final class DialogMultiplePayFutureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout alPayLayout;

  @NonNull
  public final LinearLayout aliOrWxLayout;

  @NonNull
  public final ImageView colon1;

  @NonNull
  public final ImageView colon2;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout countDownLayout;

  @NonNull
  public final TextView countDownTopTv;

  @NonNull
  public final ImageView dismissImg;

  @NonNull
  public final TextView millisecondTv;

  @NonNull
  public final TextView minutesTv;

  @NonNull
  public final ImageView noticeImg;

  /**
   * Only the widget is bound; nothing here sets an adapter on it, so the caller has to before any
   * items show.
   */
  @NonNull
  public final RecyclerView payRecycler;

  @NonNull
  public final TextView secondsTv;

  @NonNull
  public final RelativeLayout wxPayLayout;

  private DialogMultiplePayFutureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alPayLayout, @NonNull LinearLayout aliOrWxLayout,
      @NonNull ImageView colon1, @NonNull ImageView colon2, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout countDownLayout, @NonNull TextView countDownTopTv,
      @NonNull ImageView dismissImg, @NonNull TextView millisecondTv, @NonNull TextView minutesTv,
      @NonNull ImageView noticeImg, @NonNull RecyclerView payRecycler,
      @NonNull TextView secondsTv, @NonNull RelativeLayout wxPayLayout) {
    this.rootView = rootView;
    this.alPayLayout = alPayLayout;
    this.aliOrWxLayout = aliOrWxLayout;
    this.colon1 = colon1;
    this.colon2 = colon2;
    this.contentLayout = contentLayout;
    this.countDownLayout = countDownLayout;
    this.countDownTopTv = countDownTopTv;
    this.dismissImg = dismissImg;
    this.millisecondTv = millisecondTv;
    this.minutesTv = minutesTv;
    this.noticeImg = noticeImg;
    this.payRecycler = payRecycler;
    this.secondsTv = secondsTv;
    this.wxPayLayout = wxPayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiplePayFutureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so getRoot() comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiplePayFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so attaching is done only by the explicit addView below;
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_multiple_pay_future, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiplePayFutureBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.alPayLayout;
      // findViewById's return type is inferred from the variable, so a view with this ID of a
      // different class throws ClassCastException here rather than being reported as missing.
      RelativeLayout alPayLayout = rootView.findViewById(id);
      if (alPayLayout == null) {
        break missingId;
      }

      id = R.id.aliOrWxLayout;
      LinearLayout aliOrWxLayout = rootView.findViewById(id);
      if (aliOrWxLayout == null) {
        break missingId;
      }

      id = R.id.colon1;
      ImageView colon1 = rootView.findViewById(id);
      if (colon1 == null) {
        break missingId;
      }

      id = R.id.colon2;
      ImageView colon2 = rootView.findViewById(id);
      if (colon2 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      RelativeLayout countDownLayout = rootView.findViewById(id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownTopTv;
      TextView countDownTopTv = rootView.findViewById(id);
      if (countDownTopTv == null) {
        break missingId;
      }

      id = R.id.dismissImg;
      ImageView dismissImg = rootView.findViewById(id);
      if (dismissImg == null) {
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

      id = R.id.noticeImg;
      ImageView noticeImg = rootView.findViewById(id);
      if (noticeImg == null) {
        break missingId;
      }

      // Each lookup overwrites id before it runs, so a break always leaves the exact ID that
      // failed; if payRecycler is absent, seconds_tv and wxPayLayout are never searched.
      id = R.id.payRecycler;
      RecyclerView payRecycler = rootView.findViewById(id);
      if (payRecycler == null) {
        break missingId;
      }

      id = R.id.seconds_tv;
      TextView secondsTv = rootView.findViewById(id);
      if (secondsTv == null) {
        break missingId;
      }

      id = R.id.wxPayLayout;
      RelativeLayout wxPayLayout = rootView.findViewById(id);
      if (wxPayLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a RelativeLayout or the
      // cast throws.
      return new DialogMultiplePayFutureBinding((RelativeLayout) rootView, alPayLayout,
          aliOrWxLayout, colon1, colon2, contentLayout, countDownLayout, countDownTopTv, dismissImg,
          millisecondTv, minutesTv, noticeImg, payRecycler, secondsTv, wxPayLayout);
    }
    // getResourceName turns the failed ID into package:type/name form for the message; an ID
    // unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
