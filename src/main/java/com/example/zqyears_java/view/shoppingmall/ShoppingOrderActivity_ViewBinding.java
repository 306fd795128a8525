/*
 * Binds the activity's webView field to the view with id shoppingOrderWebView, and unbind clears
 * it again.
 */
package com.example.zqyears_java.view.shoppingmall;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;

public class ShoppingOrderActivity_ViewBinding implements Unbinder {
  private ShoppingOrderActivity target;

  public ShoppingOrderActivity_ViewBinding(ShoppingOrderActivity target) {
    // Uses the window's decor view as the root when searching for the view.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingOrderActivity_ViewBinding(ShoppingOrderActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing.
    target.webView = Utils.findRequiredViewAsType(source, R.id.shoppingOrderWebView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShoppingOrderActivity target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
