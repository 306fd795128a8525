/*
 * Binds the dialog_member_pay layout, whose root is a ConstraintLayout, to twenty-one typed
 * fields: text views, dot images, connector lines, a close image, a message image and a consent
 * container. The inflate overloads create the view tree and hand it to bind, which resolves every
 * child by ID in a fixed order and stops at the first one that is absent. A binding exists only if
 * all lookups succeed, which is why every field is non-null and final. Callers read the fields
 * after inflating and use getRoot() as the dialog content.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

public final class DialogMemberPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView alterDesc;

  /**
   * Not a separate child: bind fills it with the root itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView detailDesc;

  @NonNull
  public final ImageView fourDot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView msgDialog;

  @NonNull
  public final ImageView oneDot;

  /**
   * Declared as plain View, so bind checks only that a view with this ID exists, not its widget
   * class; twoLine and threeLine work the same way.
   */
  @NonNull
  public final View oneLine;

  @NonNull
  public final TextView oneTime;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final RelativeLayout rlConsent;

  @NonNull
  public final ImageView threeDot;

  @NonNull
  public final View threeLine;

  @NonNull
  public final TextView threeTime;

  @NonNull
  public final TextView threeTimeDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView twoDot;

  @NonNull
  public final View twoLine;

  @NonNull
  public final TextView twoTime;

  @NonNull
  public final TextView twoTimeDesc;

  /**
   * Private so instances come only from bind, which guarantees that none of these arguments is
   * null.
   */
  private DialogMemberPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement,
      @NonNull TextView alterDesc, @NonNull ConstraintLayout constraint,
      @NonNull TextView detailDesc, @NonNull ImageView fourDot, @NonNull ImageView ivClose,
      @NonNull ImageView msgDialog, @NonNull ImageView oneDot, @NonNull View oneLine,
      @NonNull TextView oneTime, @NonNull TextView payTitle, @NonNull RelativeLayout rlConsent,
      @NonNull ImageView threeDot, @NonNull View threeLine, @NonNull TextView threeTime,
      @NonNull TextView threeTimeDesc, @NonNull TextView tvTitle, @NonNull ImageView twoDot,
      @NonNull View twoLine, @NonNull TextView twoTime, @NonNull TextView twoTimeDesc) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.alterDesc = alterDesc;
    this.constraint = constraint;
    this.detailDesc = detailDesc;
    this.fourDot = fourDot;
    this.ivClose = ivClose;
    this.msgDialog = msgDialog;
    this.oneDot = oneDot;
    this.oneLine = oneLine;
    this.oneTime = oneTime;
    this.payTitle = payTitle;
    this.rlConsent = rlConsent;
    this.threeDot = threeDot;
    this.threeLine = threeLine;
    this.threeTime = threeTime;
    this.threeTimeDesc = threeTimeDesc;
    this.tvTitle = tvTitle;
    this.twoDot = twoDot;
    this.twoLine = twoLine;
    this.twoTime = twoTime;
    this.twoTimeDesc = twoTimeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller decides where getRoot() goes.
   */
  @NonNull
  public static DialogMemberPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the attach step below is explicit; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_member_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberPayBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.agreement;
      // findViewById infers its return type from the variable, so a view with this ID that is not
      // a TextView throws ClassCastException here instead of reaching the null check.
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.alter_desc;
      TextView alterDesc = rootView.findViewById(id);
      if (alterDesc == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it can never be reported missing and needs no
      // null check; it must be a ConstraintLayout or this line throws.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.detail_desc;
      TextView detailDesc = rootView.findViewById(id);
      if (detailDesc == null) {
        break missingId;
      }

      id = R.id.four_dot;
      ImageView fourDot = rootView.findViewById(id);
      if (fourDot == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.msg_dialog;
      ImageView msgDialog = rootView.findViewById(id);
      if (msgDialog == null) {
        break missingId;
      }

      id = R.id.one_dot;
      ImageView oneDot = rootView.findViewById(id);
      if (oneDot == null) {
        break missingId;
      }

      id = R.id.one_line;
      View oneLine = rootView.findViewById(id);
      if (oneLine == null) {
        break missingId;
      }

      id = R.id.one_time;
      TextView oneTime = rootView.findViewById(id);
      if (oneTime == null) {
        break missingId;
      }

      // Lookups follow a fixed order, so only the earliest absent ID is reported: if both
      // agreement and tvTitle were missing, the message would name agreement alone.
      id = R.id.payTitle;
      TextView payTitle = rootView.findViewById(id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.rlConsent;
      RelativeLayout rlConsent = rootView.findViewById(id);
      if (rlConsent == null) {
        break missingId;
      }

      id = R.id.three_dot;
      ImageView threeDot = rootView.findViewById(id);
      if (threeDot == null) {
        break missingId;
      }

      id = R.id.three_line;
      View threeLine = rootView.findViewById(id);
      if (threeLine == null) {
        break missingId;
      }

      id = R.id.three_time;
      TextView threeTime = rootView.findViewById(id);
      if (threeTime == null) {
        break missingId;
      }

      id = R.id.three_time_desc;
      TextView threeTimeDesc = rootView.findViewById(id);
      if (threeTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.two_dot;
      ImageView twoDot = rootView.findViewById(id);
      if (twoDot == null) {
        break missingId;
      }

      id = R.id.two_line;
      View twoLine = rootView.findViewById(id);
      if (twoLine == null) {
        break missingId;
      }

      id = R.id.two_time;
      TextView twoTime = rootView.findViewById(id);
      if (twoTime == null) {
        break missingId;
      }

      id = R.id.two_time_desc;
      TextView twoTimeDesc = rootView.findViewById(id);
      if (twoTimeDesc == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so constraint and rootView always refer to
      // the same view.
      return new DialogMemberPayBinding((ConstraintLayout) rootView, agreement, alterDesc,
          constraint, detailDesc, fourDot, ivClose, msgDialog, oneDot, oneLine, oneTime, payTitle,
          rlConsent, threeDot, threeLine, threeTime, threeTimeDesc, tvTitle, twoDot, twoLine,
          twoTime, twoTimeDesc);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
