/*
 * Binds the dialog_new_exhibition_return_no_vip layout, a RelativeLayout with a close image, a
 * FrameLayout container and three text views, to typed final fields. Callers inflate it through
 * either overload, both of which end in bind, and bind resolves the five children by ID in order.
 * A binding is returned only if every child exists, otherwise bind throws naming the first missing
 * ID, so all fields can be used without null checks.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

public final class DialogNewExhibitionReturnNoVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exhibitionNoVipClose;

  @NonNull
  public final FrameLayout llPrimitive;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetermine;

  @NonNull
  public final TextView tvTitle;

  private DialogNewExhibitionReturnNoVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView exhibitionNoVipClose, @NonNull FrameLayout llPrimitive,
      @NonNull TextView tvCancel, @NonNull TextView tvDetermine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exhibitionNoVipClose = exhibitionNoVipClose;
    this.llPrimitive = llPrimitive;
    this.tvCancel = tvCancel;
    this.tvDetermine = tvDetermine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewExhibitionReturnNoVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewExhibitionReturnNoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params here; adding to it happens below and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_exhibition_return_no_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewExhibitionReturnNoVipBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // Lookup order decides which ID is reported: with both tvCancel and tvTitle absent, the
    // message names tvCancel because the break happens there first.
    missingId: {
      id = R.id.exhibitionNoVipClose;
      ImageView exhibitionNoVipClose = rootView.findViewById(id);
      if (exhibitionNoVipClose == null) {
        break missingId;
      }

      id = R.id.llPrimitive;
      // The variable type makes findViewById cast the found view, so a view with this ID that is
      // not a FrameLayout throws ClassCastException rather than reaching the null check.
      FrameLayout llPrimitive = rootView.findViewById(id);
      if (llPrimitive == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDetermine;
      TextView tvDetermine = rootView.findViewById(id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and it runs only after all five
      // lookups have succeeded.
      return new DialogNewExhibitionReturnNoVipBinding((RelativeLayout) rootView,
          exhibitionNoVipClose, llPrimitive, tvCancel, tvDetermine, tvTitle);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
