/*
 * Gives typed access to the activity_shopping_order layout, whose one required child is a WebView.
 * inflate builds the view tree and passes it to bind. bind can also be called on a tree already in
 * place. It either returns an object holding the root and the WebView, or throws a
 * NullPointerException naming the missing ID.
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

public final class ActivityShoppingOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView shoppingOrderWebView;

  private ActivityShoppingOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView shoppingOrderWebView) {
    this.rootView = rootView;
    this.shoppingOrderWebView = shoppingOrderWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the root's layout parameters, and
    // addView below does the attaching, so passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_shopping_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shoppingOrderWebView;
      WebView shoppingOrderWebView = rootView.findViewById(id);
      if (shoppingOrderWebView == null) {
        break missingId;
      }

      return new ActivityShoppingOrderBinding((RelativeLayout) rootView, shoppingOrderWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
