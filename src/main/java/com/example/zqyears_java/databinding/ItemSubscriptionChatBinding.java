/*
 * Binds the item_subscription_chat layout, a RelativeLayout root with an ImageView and two
 * TextView fields, so callers can read them directly. Both inflate overloads end in bind. bind
 * resolves headImg, titleContent and titleTv in that order and builds the binding only when all
 * three are found; otherwise it throws with the first missing view's resource name.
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

public final class ItemSubscriptionChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleTv;

  private ItemSubscriptionChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headImg, @NonNull TextView titleContent, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.titleContent = titleContent;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root. The next lines attach it only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_subscription_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: if titleContent is missing, headImg passes, id becomes R.id.titleContent, and the
    // break skips the titleTv lookup.
    missingId: {
      id = R.id.headImg;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.titleContent;
      TextView titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout.
      return new ItemSubscriptionChatBinding((RelativeLayout) rootView, headImg, titleContent,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
