/*
 * Binds the dialog_mine_refund_opinion layout, a RelativeLayout holding four text views and a
 * divider view, to typed fields. Inflation and binding are split: inflate builds the tree, bind
 * looks up the five children in order and either builds the binding or throws for the first one
 * absent. After that the binding only exposes the fixed references, and getRoot() returns the view
 * passed to bind.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

public final class DialogMineRefundOpinionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView customerTv;

  @NonNull
  public final TextView opinionTv;

  @NonNull
  public final TextView refundTv;

  /**
   * Typed as plain View, so any widget carrying the view_line ID satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private DialogMineRefundOpinionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView customerTv, @NonNull TextView opinionTv,
      @NonNull TextView refundTv, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.customerTv = customerTv;
    this.opinionTv = opinionTv;
    this.refundTv = refundTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineRefundOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineRefundOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater build layout params from parent
    // without adding the root; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mine_refund_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineRefundOpinionBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.customerTv;
      TextView customerTv = rootView.findViewById(id);
      if (customerTv == null) {
        break missingId;
      }

      id = R.id.opinionTv;
      TextView opinionTv = rootView.findViewById(id);
      if (opinionTv == null) {
        break missingId;
      }

      // Example: if cancelTv, customerTv and opinionTv are found but refundTv is not, the break
      // leaves id set to refundTv and view_line is never looked up.
      id = R.id.refundTv;
      TextView refundTv = rootView.findViewById(id);
      if (refundTv == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Both the null checks and the RelativeLayout cast must pass; a root of another type throws
      // ClassCastException here.
      return new DialogMineRefundOpinionBinding((RelativeLayout) rootView, cancelTv, customerTv,
          opinionTv, refundTv, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
