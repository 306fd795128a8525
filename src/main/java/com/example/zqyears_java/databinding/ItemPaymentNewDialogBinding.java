/*
 * Binds the views of the item_payment_new_dialog layout to fields: a LinearLayout, four
 * RadiusImageView instances, a lock View and ImageView, two RelativeLayout containers, and the
 * RelativeLayout root. A binding is built either through inflate, which always ends in bind, or by
 * calling bind directly on an existing view. bind finds each child by id and passes the results to
 * the private constructor. The root is stored twice, once privately for getRoot and once as the
 * public itemHomeBannerMaxLayout, so both refer to one object.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;
import com.example.zqyears_java.view.home.view.RadiusImageView;

public final class ItemPaymentNewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Although the name suggests an image, this field is a LinearLayout and bind looks it up as one;
   * the other numbered banner fields are RadiusImageView.
   */
  @NonNull
  public final LinearLayout fragmentPictureBannerBigImg1;

  @NonNull
  public final RadiusImageView fragmentPictureBannerBigImg2;

  @NonNull
  public final RadiusImageView fragmentPictureBannerBigImg3;

  /**
   * Same object as rootView, so either reference reaches the root.
   */
  @NonNull
  public final RelativeLayout itemHomeBannerMaxLayout;

  @NonNull
  public final RadiusImageView itemHomeBannerPath;

  @NonNull
  public final RadiusImageView itemHomeBannerResultPath;

  /**
   * Typed as plain View, so any view class under the lockBg id satisfies the lookup.
   */
  @NonNull
  public final View lockBg;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final RelativeLayout viewpager2Layout;

  @NonNull
  public final RelativeLayout viewpager3Layout;

  private ItemPaymentNewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentPictureBannerBigImg1,
      @NonNull RadiusImageView fragmentPictureBannerBigImg2,
      @NonNull RadiusImageView fragmentPictureBannerBigImg3,
      @NonNull RelativeLayout itemHomeBannerMaxLayout,
      @NonNull RadiusImageView itemHomeBannerPath,
      @NonNull RadiusImageView itemHomeBannerResultPath, @NonNull View lockBg,
      @NonNull ImageView lockImg, @NonNull RelativeLayout viewpager2Layout,
      @NonNull RelativeLayout viewpager3Layout) {
    this.rootView = rootView;
    this.fragmentPictureBannerBigImg1 = fragmentPictureBannerBigImg1;
    this.fragmentPictureBannerBigImg2 = fragmentPictureBannerBigImg2;
    this.fragmentPictureBannerBigImg3 = fragmentPictureBannerBigImg3;
    this.itemHomeBannerMaxLayout = itemHomeBannerMaxLayout;
    this.itemHomeBannerPath = itemHomeBannerPath;
    this.itemHomeBannerResultPath = itemHomeBannerResultPath;
    this.lockBg = lockBg;
    this.lockImg = lockImg;
    this.viewpager2Layout = viewpager2Layout;
    this.viewpager3Layout = viewpager3Layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is returned unattached.
   */
  @NonNull
  public static ItemPaymentNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the inflated root; attachment, if requested,
    // happens below.
    View root = inflater.inflate(R.layout.item_payment_new_dialog, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in field order and stops at the first missing one; the thrown message names
   * that view's resource.
   */
  @NonNull
  public static ItemPaymentNewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_picture_banner_big_img1;
      LinearLayout fragmentPictureBannerBigImg1 = rootView.findViewById(id);
      if (fragmentPictureBannerBigImg1 == null) {
        break missingId;
      }

      id = R.id.fragment_picture_banner_big_img2;
      RadiusImageView fragmentPictureBannerBigImg2 = rootView.findViewById(id);
      if (fragmentPictureBannerBigImg2 == null) {
        break missingId;
      }

      id = R.id.fragment_picture_banner_big_img3;
      RadiusImageView fragmentPictureBannerBigImg3 = rootView.findViewById(id);
      if (fragmentPictureBannerBigImg3 == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup, no null check, and id keeps its
      // previous value. Each later lookup still sets id before it can fail.
      RelativeLayout itemHomeBannerMaxLayout = (RelativeLayout) rootView;

      id = R.id.item_home_banner_path;
      RadiusImageView itemHomeBannerPath = rootView.findViewById(id);
      if (itemHomeBannerPath == null) {
        break missingId;
      }

      id = R.id.item_home_banner_resultPath;
      RadiusImageView itemHomeBannerResultPath = rootView.findViewById(id);
      if (itemHomeBannerResultPath == null) {
        break missingId;
      }

      id = R.id.lockBg;
      View lockBg = rootView.findViewById(id);
      if (lockBg == null) {
        break missingId;
      }

      id = R.id.lockImg;
      ImageView lockImg = rootView.findViewById(id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.viewpager2Layout;
      RelativeLayout viewpager2Layout = rootView.findViewById(id);
      if (viewpager2Layout == null) {
        break missingId;
      }

      id = R.id.viewpager3Layout;
      RelativeLayout viewpager3Layout = rootView.findViewById(id);
      if (viewpager3Layout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for the private
      // field.
      return new ItemPaymentNewDialogBinding((RelativeLayout) rootView,
          fragmentPictureBannerBigImg1, fragmentPictureBannerBigImg2, fragmentPictureBannerBigImg3,
          itemHomeBannerMaxLayout, itemHomeBannerPath, itemHomeBannerResultPath, lockBg, lockImg,
          viewpager2Layout, viewpager3Layout);
    }
    // After a break, id holds the id of the view that was not found. For example, if only lockBg
    // is absent, id is R.id.lockBg, and getResourceName turns it into the full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
