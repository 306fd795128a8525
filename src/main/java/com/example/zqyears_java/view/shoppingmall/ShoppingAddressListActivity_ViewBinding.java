/*
 * Fills the inherited webView field of ShoppingAddressListActivity from its layout and clears it
 * again on unbind. The target is held only between construction and unbind.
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
public class ShoppingAddressListActivity_ViewBinding implements Unbinder {
  private ShoppingAddressListActivity target;

  public ShoppingAddressListActivity_ViewBinding(ShoppingAddressListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingAddressListActivity_ViewBinding(ShoppingAddressListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if shoppingAddressWebView is missing or is not a WebView, so
    // the layout must declare that id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.shoppingAddressWebView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShoppingAddressListActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
