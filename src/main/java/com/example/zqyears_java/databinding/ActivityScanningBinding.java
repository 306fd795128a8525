/*
 * Binds the scanning screen's layout to typed references: a CameraView from the otaliastudios
 * library, a flash toggle and its icon, a preview image, save and close texts, a capture image and
 * a title bar. inflate inflates the layout and then calls bind. bind looks up the eight ids in a
 * fixed order and constructs the binding only if all eight are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityScanningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only located here. Nothing in this class opens, starts or configures the camera.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final RelativeLayout flashBtn;

  @NonNull
  public final ImageView flashBtnImg;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView scanningClose;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private, so instances come only from bind. flashBtn and titleBar share the RelativeLayout type
   * and several parameters are ImageViews, so argument order in bind's call must match this list.
   */
  private ActivityScanningBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraView, @NonNull RelativeLayout flashBtn,
      @NonNull ImageView flashBtnImg, @NonNull ImageView preview, @NonNull TextView saveBtn,
      @NonNull TextView scanningClose, @NonNull ImageView takePhoto,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.flashBtn = flashBtn;
    this.flashBtnImg = flashBtnImg;
    this.preview = preview;
    this.saveBtn = saveBtn;
    this.scanningClose = scanningClose;
    this.takePhoto = takePhoto;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind to cast. The
    // parent, if given, only shapes the layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanningBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order. The first one that returns null stops the walk, and later ids
      // are never checked.
      id = R.id.camera_view;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.flash_btn;
      RelativeLayout flashBtn = rootView.findViewById(id);
      if (flashBtn == null) {
        break missingId;
      }

      id = R.id.flash_btn_img;
      ImageView flashBtnImg = rootView.findViewById(id);
      if (flashBtnImg == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scanning_close;
      TextView scanningClose = rootView.findViewById(id);
      if (scanningClose == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageView takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Every view has been found at this point. rootView must itself be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ActivityScanningBinding((RelativeLayout) rootView, cameraView, flashBtn,
          flashBtnImg, preview, saveBtn, scanningClose, takePhoto, titleBar);
    }
    // Example: if camera_view and flash_btn are both absent, only camera_view is reported, because
    // the walk stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
