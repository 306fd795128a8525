/*
 * Binds the shopping address list layout, a RelativeLayout root holding a single WebView, to a
 * typed reference. inflate inflates the layout and passes its root to bind. bind returns a binding
 * whose shoppingAddressWebView is non-null, or throws a NullPointerException that names the
 * missing id.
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

public final class ActivityShoppingAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView shoppingAddressWebView;

  private ActivityShoppingAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView shoppingAddressWebView) {
    this.rootView = rootView;
    this.shoppingAddressWebView = shoppingAddressWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated RelativeLayout itself, which bind casts.
    // Attaching to parent happens separately, only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shopping_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingAddressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The id is stored before the lookup so that the exception path can report it. It is the
      // only view this binding requires.
      id = R.id.shoppingAddressWebView;
      WebView shoppingAddressWebView = rootView.findViewById(id);
      if (shoppingAddressWebView == null) {
        break missingId;
      }

      // The cast assumes bind was given the layout's RelativeLayout root. Any other root type
      // throws ClassCastException.
      return new ActivityShoppingAddressListBinding((RelativeLayout) rootView,
          shoppingAddressWebView);
    }
    // Reached only when no WebView with shoppingAddressWebView exists under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
