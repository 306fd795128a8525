/*
 * Fills the inherited webView field of ShoppingDetailsActivity from its layout and clears it on
 * unbind. The binding keeps the target only until unbind.
 */
package com.example.zqyears_java.view.shoppingmall;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;

/**
 * Binds the page's WebView to the webView field that ShoppingOrderActivity declares.
 */
public class ShoppingDetailsActivity_ViewBinding implements Unbinder {
  private ShoppingDetailsActivity target;

  public ShoppingDetailsActivity_ViewBinding(ShoppingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingDetailsActivity_ViewBinding(ShoppingDetailsActivity target, View source) {
    this.target = target;

    // Throws if shoppingDetailsWebView is absent from the layout or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.shoppingDetailsWebView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShoppingDetailsActivity target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
