/*
 * Holds typed references to the views of the dialog_subscription2 layout. These are three image
 * and text pairs, a ScrollTextView inside a RelativeLayout, a background layout and two text
 * views. Either inflate overload builds the layout and calls bind, which finds the eleven views by
 * id. bind throws a NullPointerException naming the first id it cannot find; otherwise it hands
 * the views, with the root, to the private constructor.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;
import com.example.zqyears_java.view.widget.ScrollTextView;

public final class DialogSubscription2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commentImg1;

  @NonNull
  public final ImageView commentImg2;

  @NonNull
  public final ImageView commentImg3;

  @NonNull
  public final TextView commentTv1;

  @NonNull
  public final TextView commentTv2;

  @NonNull
  public final TextView commentTv3;

  @NonNull
  public final LinearLayout dialogBgLayout;

  @NonNull
  public final TextView leaveTv;

  /**
   * ScrollTextView is a widget class of this program. bind requires the view with id scrollTv to
   * be of that class, so a plain TextView under that id fails with ClassCastException.
   */
  @NonNull
  public final ScrollTextView scrollTv;

  @NonNull
  public final RelativeLayout textScroll;

  @NonNull
  public final TextView wantToTv;

  private DialogSubscription2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commentImg1, @NonNull ImageView commentImg2,
      @NonNull ImageView commentImg3, @NonNull TextView commentTv1, @NonNull TextView commentTv2,
      @NonNull TextView commentTv3, @NonNull LinearLayout dialogBgLayout, @NonNull TextView leaveTv,
      @NonNull ScrollTextView scrollTv, @NonNull RelativeLayout textScroll,
      @NonNull TextView wantToTv) {
    this.rootView = rootView;
    this.commentImg1 = commentImg1;
    this.commentImg2 = commentImg2;
    this.commentImg3 = commentImg3;
    this.commentTv1 = commentTv1;
    this.commentTv2 = commentTv2;
    this.commentTv3 = commentTv3;
    this.dialogBgLayout = dialogBgLayout;
    this.leaveTv = leaveTv;
    this.scrollTv = scrollTv;
    this.textScroll = textScroll;
    this.wantToTv = wantToTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscription2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing is attached; the caller must place getRoot in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscription2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. Attaching is left to the check below,
    // so the returned view is the layout's own root and not parent.
    View root = inflater.inflate(R.layout.dialog_subscription2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscription2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, so when several views are missing, the message names only the
    // first. For example, with commentTv2 and leaveTv both absent, the error reports commentTv2.
    missingId: {
      id = R.id.commentImg1;
      ImageView commentImg1 = rootView.findViewById(id);
      if (commentImg1 == null) {
        break missingId;
      }

      id = R.id.commentImg2;
      ImageView commentImg2 = rootView.findViewById(id);
      if (commentImg2 == null) {
        break missingId;
      }

      id = R.id.commentImg3;
      ImageView commentImg3 = rootView.findViewById(id);
      if (commentImg3 == null) {
        break missingId;
      }

      id = R.id.commentTv1;
      TextView commentTv1 = rootView.findViewById(id);
      if (commentTv1 == null) {
        break missingId;
      }

      id = R.id.commentTv2;
      TextView commentTv2 = rootView.findViewById(id);
      if (commentTv2 == null) {
        break missingId;
      }

      id = R.id.commentTv3;
      TextView commentTv3 = rootView.findViewById(id);
      if (commentTv3 == null) {
        break missingId;
      }

      id = R.id.dialogBgLayout;
      LinearLayout dialogBgLayout = rootView.findViewById(id);
      if (dialogBgLayout == null) {
        break missingId;
      }

      id = R.id.leaveTv;
      TextView leaveTv = rootView.findViewById(id);
      if (leaveTv == null) {
        break missingId;
      }

      id = R.id.scrollTv;
      ScrollTextView scrollTv = rootView.findViewById(id);
      if (scrollTv == null) {
        break missingId;
      }

      id = R.id.textScroll;
      RelativeLayout textScroll = rootView.findViewById(id);
      if (textScroll == null) {
        break missingId;
      }

      id = R.id.wantToTv;
      TextView wantToTv = rootView.findViewById(id);
      if (wantToTv == null) {
        break missingId;
      }

      // The dialog_subscription2 layout must have a RelativeLayout at its top, or this cast throws
      // ClassCastException even though every child view was found.
      return new DialogSubscription2Binding((RelativeLayout) rootView, commentImg1, commentImg2,
          commentImg3, commentTv1, commentTv2, commentTv3, dialogBgLayout, leaveTv, scrollTv,
          textScroll, wantToTv);
    }
    // id holds the failed lookup's constant here, and getResourceName turns it into the readable
    // name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
