/*
 * Wraps the dialog_vip_discounts layout, exposing fourteen required child views of its
 * ConstraintLayout root as typed final fields. Callers inflate through either inflate method, both
 * of which end in bind, or call bind on a view they inflated themselves. bind checks the ids one
 * at a time in a fixed order and either builds the binding with every view found or throws a
 * NullPointerException naming the first absent id. The binding holds only these references, and
 * getRoot returns the same root that bind was given.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;
import com.example.zqyears_java.utils.CountDownTimeTextView;

public final class DialogVipDiscountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id like the other children, so it must be a ConstraintLayout with id constr1
   * somewhere in the tree that bind searches.
   */
  @NonNull
  public final ConstraintLayout constr1;

  /**
   * Typed as the app's CountDownTimeTextView, so the view with id countDownTime must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountDownTimeTextView countDownTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linPlayVIp;

  @NonNull
  public final LinearLayout lineCountDown;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvInFocus;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRepair;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTtile1;

  @NonNull
  public final TextView tvTwist;

  private DialogVipDiscountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constr1, @NonNull CountDownTimeTextView countDownTime,
      @NonNull ImageView ivClose, @NonNull LinearLayout linPlayVIp,
      @NonNull LinearLayout lineCountDown, @NonNull TextView title, @NonNull TextView tvInFocus,
      @NonNull TextView tvMove, @NonNull TextView tvOriginalPrice, @NonNull TextView tvRefund,
      @NonNull TextView tvRepair, @NonNull TextView tvTitle2, @NonNull TextView tvTtile1,
      @NonNull TextView tvTwist) {
    this.rootView = rootView;
    this.constr1 = constr1;
    this.countDownTime = countDownTime;
    this.ivClose = ivClose;
    this.linPlayVIp = linPlayVIp;
    this.lineCountDown = lineCountDown;
    this.title = title;
    this.tvInFocus = tvInFocus;
    this.tvMove = tvMove;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvRefund = tvRefund;
    this.tvRepair = tvRepair;
    this.tvTitle2 = tvTitle2;
    this.tvTtile1 = tvTtile1;
    this.tvTwist = tvTwist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its LayoutParams but not attached, since
    // LayoutInflater returns the parent when attaching and bind needs the inflated root.
    View root = inflater.inflate(R.layout.dialog_vip_discounts, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipDiscountsBinding bind(@NonNull View rootView) {
    int id;
    // Acts as a single failure exit: each missing view sets id and breaks here, and the code after
    // the block builds the message and throws.
    missingId: {
      // Checks run in this order and stop at the first null, so if both constr1 and tvTwist are
      // missing only constr1 is reported.
      ConstraintLayout constr1 = rootView.findViewById(R.id.constr1);
      if (constr1 == null) {
        id = R.id.constr1;
        break missingId;
      }
      CountDownTimeTextView countDownTime = rootView.findViewById(R.id.countDownTime);
      if (countDownTime == null) {
        id = R.id.countDownTime;
        break missingId;
      }
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        id = R.id.ivClose;
        break missingId;
      }
      LinearLayout linPlayVIp = rootView.findViewById(R.id.linPlayVIp);
      if (linPlayVIp == null) {
        id = R.id.linPlayVIp;
        break missingId;
      }
      LinearLayout lineCountDown = rootView.findViewById(R.id.lineCountDown);
      if (lineCountDown == null) {
        id = R.id.lineCountDown;
        break missingId;
      }
      // R.id.title is one shared constant that DialogVipDisappearedBinding also looks up; resource
      // ids are global, and only the tree passed to bind decides which view is found.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      TextView tvInFocus = rootView.findViewById(R.id.tvInFocus);
      if (tvInFocus == null) {
        id = R.id.tvInFocus;
        break missingId;
      }
      TextView tvMove = rootView.findViewById(R.id.tvMove);
      if (tvMove == null) {
        id = R.id.tvMove;
        break missingId;
      }
      TextView tvOriginalPrice = rootView.findViewById(R.id.tvOriginalPrice);
      if (tvOriginalPrice == null) {
        id = R.id.tvOriginalPrice;
        break missingId;
      }
      TextView tvRefund = rootView.findViewById(R.id.tvRefund);
      if (tvRefund == null) {
        id = R.id.tvRefund;
        break missingId;
      }
      TextView tvRepair = rootView.findViewById(R.id.tvRepair);
      if (tvRepair == null) {
        id = R.id.tvRepair;
        break missingId;
      }
      TextView tvTitle2 = rootView.findViewById(R.id.tvTitle2);
      if (tvTitle2 == null) {
        id = R.id.tvTitle2;
        break missingId;
      }
      TextView tvTtile1 = rootView.findViewById(R.id.tvTtile1);
      if (tvTtile1 == null) {
        id = R.id.tvTtile1;
        break missingId;
      }
      TextView tvTwist = rootView.findViewById(R.id.tvTwist);
      if (tvTwist == null) {
        id = R.id.tvTwist;
        break missingId;
      }
      // Casting the root to ConstraintLayout only after all fourteen lookups means a missing id is
      // reported before a wrong root type.
      return new DialogVipDiscountsBinding((ConstraintLayout) rootView, constr1, countDownTime,
          ivClose, linPlayVIp, lineCountDown, title, tvInFocus, tvMove, tvOriginalPrice, tvRefund,
          tvRepair, tvTitle2, tvTtile1, tvTwist);
    }
    // The resource name, not the raw integer, goes into the message so the missing view is
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
