/*
 * Binds the item_subscription_after layout, a LinearLayout root with an ImageView and a TextView,
 * to final fields. Callers inflate through one of two overloads or pass an existing root to bind.
 * bind looks up the image first, then the text, and builds the binding only if both are present;
 * otherwise it throws with the missing view's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

public final class ItemSubscriptionAfterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSubscriptionAfterImg;

  @NonNull
  public final TextView itemSubscriptionAfterText;

  private ItemSubscriptionAfterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSubscriptionAfterImg,
      @NonNull TextView itemSubscriptionAfterText) {
    this.rootView = rootView;
    this.itemSubscriptionAfterImg = itemSubscriptionAfterImg;
    this.itemSubscriptionAfterText = itemSubscriptionAfterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, giving a detached root with no container layout params.
   */
  @NonNull
  public static ItemSubscriptionAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root itself; the parent, when given, supplies layout
    // params only.
    View root = inflater.inflate(R.layout.item_subscription_after, parent, false);
    // Attaches by hand; with attachToParent true, a null parent here throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionAfterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_subscription_after_img;
      ImageView itemSubscriptionAfterImg = rootView.findViewById(id);
      if (itemSubscriptionAfterImg == null) {
        break missingId;
      }

      id = R.id.item_subscription_after_text;
      TextView itemSubscriptionAfterText = rootView.findViewById(id);
      if (itemSubscriptionAfterText == null) {
        break missingId;
      }

      return new ItemSubscriptionAfterBinding((LinearLayout) rootView, itemSubscriptionAfterImg,
          itemSubscriptionAfterText);
    }
    // id is R.id.item_subscription_after_img if the image was absent, otherwise
    // R.id.item_subscription_after_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
