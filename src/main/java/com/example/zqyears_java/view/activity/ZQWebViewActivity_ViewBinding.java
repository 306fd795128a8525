/*
 * Looks up ZQWebViewActivity's WebView and title TextView in the activity's view tree, stores them
 * in its fields, and wires return_img to the activity's OnClick through a debouncing listener. The
 * constructor must run after the layout is set, because required lookups throw if an id is
 * missing; unbind reverses both the fields and the listener, and works only once.
 */
package com.example.zqyears_java.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;

/**
 * Binds the WebView and the title, and sends return_img clicks to OnClick.
 */
public class ZQWebViewActivity_ViewBinding implements Unbinder {
  private ZQWebViewActivity target;

  /**
   * Kept only so unbind can remove the listener, because return_img has no field on the activity.
   */
  private View view_return_img;

  public ZQWebViewActivity_ViewBinding(ZQWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZQWebViewActivity_ViewBinding(final ZQWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_img, "method 'OnClick'");
    view_return_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZQWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.textView = null;

    view_return_img.setOnClickListener(null);
    view_return_img = null;
  }
}
