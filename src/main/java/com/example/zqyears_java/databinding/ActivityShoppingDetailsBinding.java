/*
 * Binds the shopping details layout, a RelativeLayout root containing one WebView, to a typed
 * reference. inflate inflates the layout and then calls bind. bind produces a binding with a
 * non-null shoppingDetailsWebView or throws a NullPointerException naming the missing id.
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

public final class ActivityShoppingDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView shoppingDetailsWebView;

  private ActivityShoppingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView shoppingDetailsWebView) {
    this.rootView = rootView;
    this.shoppingDetailsWebView = shoppingDetailsWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated RelativeLayout root, not the parent, comes back
    // for bind. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_shopping_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The only view looked up. A view with this id that is not a WebView throws
      // ClassCastException at assignment instead of reaching the missing-view path.
      id = R.id.shoppingDetailsWebView;
      WebView shoppingDetailsWebView = rootView.findViewById(id);
      if (shoppingDetailsWebView == null) {
        break missingId;
      }

      // Requires bind's argument to be the layout's RelativeLayout root, or the cast fails.
      return new ActivityShoppingDetailsBinding((RelativeLayout) rootView, shoppingDetailsWebView);
    }
    // Only shoppingDetailsWebView can be the missing id reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
