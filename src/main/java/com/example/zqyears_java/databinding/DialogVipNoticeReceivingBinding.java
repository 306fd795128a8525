/*
 * Wraps the dialog_vip_notice_receiving layout, exposing its RelativeLayout root and one required
 * TextView, confirmBtn. Both inflate methods end in bind, which either returns a binding with
 * confirmBtn set or throws a NullPointerException naming the missing id.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

public final class DialogVipNoticeReceivingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  private DialogVipNoticeReceivingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmBtn) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipNoticeReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipNoticeReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_vip_notice_receiving, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipNoticeReceivingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; if it fails, id is set and the break skips the return.
      TextView confirmBtn = rootView.findViewById(R.id.confirmBtn);
      if (confirmBtn == null) {
        id = R.id.confirmBtn;
        break missingId;
      }
      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogVipNoticeReceivingBinding((RelativeLayout) rootView, confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
