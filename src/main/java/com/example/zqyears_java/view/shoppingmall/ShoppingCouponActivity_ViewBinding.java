/*
 * Fills the inherited webView field of ShoppingCouponActivity from its layout and sets it back to
 * null on unbind. The binding holds its target only until unbind.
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
public class ShoppingCouponActivity_ViewBinding implements Unbinder {
  private ShoppingCouponActivity target;

  public ShoppingCouponActivity_ViewBinding(ShoppingCouponActivity target) {
    // Looks up views from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCouponActivity_ViewBinding(ShoppingCouponActivity target, View source) {
    this.target = target;

    // Requires shoppingCouponWebView to exist and to be a WebView, otherwise binding throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.shoppingCouponWebView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShoppingCouponActivity target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
