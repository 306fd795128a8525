/*
 * Wraps the dialog_vip_disappeared layout, whose root is a ConstraintLayout, and exposes ten
 * required child views as typed final fields. Both inflate methods finish in bind, which looks up
 * each id in a fixed order; on the first null it stops and throws a NullPointerException naming
 * that id, otherwise it builds the binding with every field non-null. No other state is kept, and
 * getRoot returns the exact view given to bind.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

public final class DialogVipDisappearedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backGround;

  /**
   * Field names are camelCase forms of the ids; back_ground, iv_signacontract_count, top_warn and
   * view_holder1 are the snake_case ids bind looks up for their fields.
   */
  @NonNull
  public final ImageView ivSignacontractCount;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topWarn;

  @NonNull
  public final TextView tvOk;

  /**
   * Looked up as an ImageView, so the layout must declare tvReturnClose as an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView tvReturnClose;

  @NonNull
  public final TextView tvReturnMomey;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Declared as plain View, so any view type with id view_holder1 satisfies the lookup.
   */
  @NonNull
  public final View viewHolder1;

  private DialogVipDisappearedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backGround, @NonNull ImageView ivSignacontractCount,
      @NonNull TextView price, @NonNull TextView title, @NonNull ImageView topWarn,
      @NonNull TextView tvOk, @NonNull ImageView tvReturnClose, @NonNull TextView tvReturnMomey,
      @NonNull TextView tvTitle1, @NonNull View viewHolder1) {
    this.rootView = rootView;
    this.backGround = backGround;
    this.ivSignacontractCount = ivSignacontractCount;
    this.price = price;
    this.title = title;
    this.topWarn = topWarn;
    this.tvOk = tvOk;
    this.tvReturnClose = tvReturnClose;
    this.tvReturnMomey = tvReturnMomey;
    this.tvTitle1 = tvTitle1;
    this.viewHolder1 = viewHolder1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipDisappearedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipDisappearedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately because
    // LayoutInflater would otherwise return the parent rather than the inflated root.
    View root = inflater.inflate(R.layout.dialog_vip_disappeared, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipDisappearedBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check assigns id and breaks to the throw below this block, so only a tree with
    // all ten ids present reaches the return.
    missingId: {
      ImageView backGround = rootView.findViewById(R.id.back_ground);
      if (backGround == null) {
        id = R.id.back_ground;
        break missingId;
      }
      ImageView ivSignacontractCount = rootView.findViewById(R.id.iv_signacontract_count);
      if (ivSignacontractCount == null) {
        id = R.id.iv_signacontract_count;
        break missingId;
      }
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        id = R.id.price;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      ImageView topWarn = rootView.findViewById(R.id.top_warn);
      if (topWarn == null) {
        id = R.id.top_warn;
        break missingId;
      }
      TextView tvOk = rootView.findViewById(R.id.tvOk);
      if (tvOk == null) {
        id = R.id.tvOk;
        break missingId;
      }
      ImageView tvReturnClose = rootView.findViewById(R.id.tvReturnClose);
      if (tvReturnClose == null) {
        id = R.id.tvReturnClose;
        break missingId;
      }
      TextView tvReturnMomey = rootView.findViewById(R.id.tvReturnMomey);
      if (tvReturnMomey == null) {
        id = R.id.tvReturnMomey;
        break missingId;
      }
      TextView tvTitle1 = rootView.findViewById(R.id.tvTitle1);
      if (tvTitle1 == null) {
        id = R.id.tvTitle1;
        break missingId;
      }
      View viewHolder1 = rootView.findViewById(R.id.view_holder1);
      if (viewHolder1 == null) {
        id = R.id.view_holder1;
        break missingId;
      }
      // The ConstraintLayout cast runs after all lookups, so a missing id is reported ahead of a
      // root of the wrong type.
      return new DialogVipDisappearedBinding((ConstraintLayout) rootView, backGround,
          ivSignacontractCount, price, title, topWarn, tvOk, tvReturnClose, tvReturnMomey, tvTitle1,
          viewHolder1);
    }
    // The numeric id is turned back into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
