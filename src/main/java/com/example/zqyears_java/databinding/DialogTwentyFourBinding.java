/*
 * Wraps the dialog_twenty_four layout, exposing its eight required child views as typed final
 * fields on top of the RelativeLayout root. Both inflate methods end in bind, which looks each id
 * up in a fixed order and throws on the first missing one, so a returned instance always has every
 * field set. Callers with an already inflated view can call bind directly.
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
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;
import com.example.zqyears_java.view.home.view.RadiusImageView;

public final class DialogTwentyFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView colon1;

  @NonNull
  public final ImageView colon2;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final TextView minutesTv;

  /**
   * Looked up as RadiusImageView, so the view with id pathImg must be that class or a subclass or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadiusImageView pathImg;

  @NonNull
  public final TextView secondsTv;

  private DialogTwentyFourBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull ImageView colon1, @NonNull ImageView colon2,
      @NonNull TextView hourTv, @NonNull TextView minutesTv, @NonNull RadiusImageView pathImg,
      @NonNull TextView secondsTv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.colon1 = colon1;
    this.colon2 = colon2;
    this.hourTv = hourTv;
    this.minutesTv = minutesTv;
    this.pathImg = pathImg;
    this.secondsTv = secondsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwentyFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwentyFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, because attaching would make LayoutInflater return
    // the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.dialog_twenty_four, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwentyFourBinding bind(@NonNull View rootView) {
    int id;
    // All failed lookups break out of this labeled block to the single throw below; the id of the
    // first missing view in order is the one reported.
    missingId: {
      TextView btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        id = R.id.btnCancel;
        break missingId;
      }
      TextView btnConfirm = rootView.findViewById(R.id.btnConfirm);
      if (btnConfirm == null) {
        id = R.id.btnConfirm;
        break missingId;
      }
      ImageView colon1 = rootView.findViewById(R.id.colon1);
      if (colon1 == null) {
        id = R.id.colon1;
        break missingId;
      }
      ImageView colon2 = rootView.findViewById(R.id.colon2);
      if (colon2 == null) {
        id = R.id.colon2;
        break missingId;
      }
      // This layout uses the id hour_tv, singular, while minutes_tv and seconds_tv below are
      // plural.
      TextView hourTv = rootView.findViewById(R.id.hour_tv);
      if (hourTv == null) {
        id = R.id.hour_tv;
        break missingId;
      }
      TextView minutesTv = rootView.findViewById(R.id.minutes_tv);
      if (minutesTv == null) {
        id = R.id.minutes_tv;
        break missingId;
      }
      RadiusImageView pathImg = rootView.findViewById(R.id.pathImg);
      if (pathImg == null) {
        id = R.id.pathImg;
        break missingId;
      }
      TextView secondsTv = rootView.findViewById(R.id.seconds_tv);
      if (secondsTv == null) {
        id = R.id.seconds_tv;
        break missingId;
      }
      // The RelativeLayout cast happens only after every lookup has succeeded.
      return new DialogTwentyFourBinding((RelativeLayout) rootView, btnCancel, btnConfirm, colon1,
          colon2, hourTv, minutesTv, pathImg, secondsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
