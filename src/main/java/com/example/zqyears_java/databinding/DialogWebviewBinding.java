/*
 * Wraps the dialog_webview layout, a LinearLayout root holding a close ImageView and a WebView, as
 * typed final fields. Both inflate methods end in bind, which looks up the two ids and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout mRootView;

  @NonNull
  public final WebView mWebView;

  private DialogWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout mRootView, @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mRootView = mRootView;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    // Requires a non-null parent when attachToParent is true; the root was inflated unattached so
    // that bind receives it instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        id = R.id.ivClose;
        break missingId;
      }
      // mRootView is the root view itself cast to LinearLayout, not a lookup, so it and getRoot
      // refer to the same object; the cast runs before the mWebView lookup, so a root of another
      // type throws ClassCastException even when ivClose was found.
      LinearLayout mRootView = (LinearLayout) rootView;
      WebView mWebView = rootView.findViewById(R.id.mWebView);
      if (mWebView == null) {
        id = R.id.mWebView;
        break missingId;
      }
      // The root is passed twice, once as the ViewBinding root and once as mRootView.
      return new DialogWebviewBinding((LinearLayout) rootView, ivClose, mRootView, mWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
