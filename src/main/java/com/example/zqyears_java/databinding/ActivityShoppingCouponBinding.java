/*
 * Binds the shopping coupon layout, a RelativeLayout root holding one WebView, to a typed
 * reference. inflate inflates the layout and then calls bind. bind returns a binding with a
 * non-null shoppingCouponWebView, or throws a NullPointerException naming the missing id.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

public final class ActivityShoppingCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView shoppingCouponWebView;

  private ActivityShoppingCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView shoppingCouponWebView) {
    this.rootView = rootView;
    this.shoppingCouponWebView = shoppingCouponWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false. Attachment
    // is then done manually below when requested.
    View root = inflater.inflate(R.layout.activity_shopping_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The single required lookup. findViewById searches rootView and all of its descendants.
      id = R.id.shoppingCouponWebView;
      WebView shoppingCouponWebView = rootView.findViewById(id);
      if (shoppingCouponWebView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. A view of any other type
      // throws ClassCastException.
      return new ActivityShoppingCouponBinding((RelativeLayout) rootView, shoppingCouponWebView);
    }
    // The only id that can reach this line is shoppingCouponWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
