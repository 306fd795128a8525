/*
 * Binds the item_scan_image_grid layout, a RelativeLayout root holding a RoundedImageView from the
 * shapeimageview library. bind finds the image by id and reuses the root for the public mRootView
 * field. As a result, mRootView and getRoot return the same object in every binding.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class ItemScanImageGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  /**
   * Exposes the root publicly; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout mRootView;

  private ItemScanImageGridBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull RelativeLayout mRootView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.mRootView = mRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_scan_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanImageGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivImage;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null, but a root of another type throws a
      // ClassCastException.
      RelativeLayout mRootView = (RelativeLayout) rootView;

      return new ItemScanImageGridBinding((RelativeLayout) rootView, ivImage, mRootView);
    }
    // Only the ivImage lookup can lead here, so id is always R.id.ivImage at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
