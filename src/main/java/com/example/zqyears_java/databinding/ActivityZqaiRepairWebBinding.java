/*
 * Gives typed access to the activity_zqai_repair_web layout: a RelativeLayout root with a WebView
 * named aiWebView and a title section kept as a TitleLayoutBinding. inflate creates the tree and
 * hands it to bind. bind finds aiWebView first and title_layout second, throwing a
 * NullPointerException that names the first missing one. Otherwise both are stored with the root.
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

public final class ActivityZqaiRepairWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView aiWebView;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  private ActivityZqaiRepairWebBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView aiWebView, @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.aiWebView = aiWebView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZqaiRepairWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZqaiRepairWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching is done by addView, so true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_zqai_repair_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZqaiRepairWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aiWebView;
      WebView aiWebView = rootView.findViewById(id);
      if (aiWebView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      // The root cast fails with ClassCastException if the layout's top element is not a
      // RelativeLayout, even after both children were found.
      return new ActivityZqaiRepairWebBinding((RelativeLayout) rootView, aiWebView,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
