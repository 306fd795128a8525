/*
 * Wraps the dialog_lottery_v2 layout so callers get typed references to its close image and its
 * LotteryViewV2 without calling findViewById themselves. Both inflate overloads end in bind, which
 * looks up each child once. The resulting object only holds those final references plus the root,
 * so it keeps no other state and can be created again for any inflated copy of the layout.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;
import com.example.zqyears_java.view.widget.turnable.LotteryViewV2;

public final class DialogLotteryV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LotteryViewV2 mLotteryView;

  private DialogLotteryV2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LotteryViewV2 mLotteryView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mLotteryView = mLotteryView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogLotteryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while attaching
    // stays under this method's control; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lottery_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryV2Binding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mLotteryView;
      LotteryViewV2 mLotteryView = rootView.findViewById(id);
      if (mLotteryView == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; the cast requires the layout root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown here.
      return new DialogLotteryV2Binding((RelativeLayout) rootView, ivClose, mLotteryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
