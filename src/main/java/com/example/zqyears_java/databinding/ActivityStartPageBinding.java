/*
 * Gives typed access to the activity_start_page layout: a RelativeLayout root holding a
 * FrameLayout, two GifImageViews, a nested RelativeLayout, a TextView and two ImageViews. inflate
 * creates the tree and hands it to bind. bind casts the root, then looks up the seven children in
 * a fixed order inside a labeled block. The first lookup that returns null breaks out with id
 * still holding that child's resource ID, which becomes the name in the thrown
 * NullPointerException. When every lookup succeeds, the object is built and its fields never
 * change.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityStartPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root cast rather than from
   * a lookup.
   */
  @NonNull
  public final RelativeLayout activityStartPageRelativelayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final GifImageView startPageBgGif;

  @NonNull
  public final RelativeLayout startPageBgLayout;

  @NonNull
  public final TextView startPageEditionText;

  @NonNull
  public final GifImageView startPageGif;

  @NonNull
  public final ImageView startPageIcon;

  @NonNull
  public final ImageView startPageText;

  private ActivityStartPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityStartPageRelativelayout, @NonNull FrameLayout flContent,
      @NonNull GifImageView startPageBgGif, @NonNull RelativeLayout startPageBgLayout,
      @NonNull TextView startPageEditionText, @NonNull GifImageView startPageGif,
      @NonNull ImageView startPageIcon, @NonNull ImageView startPageText) {
    this.rootView = rootView;
    this.activityStartPageRelativelayout = activityStartPageRelativelayout;
    this.flContent = flContent;
    this.startPageBgGif = startPageBgGif;
    this.startPageBgLayout = startPageBgLayout;
    this.startPageEditionText = startPageEditionText;
    this.startPageGif = startPageGif;
    this.startPageIcon = startPageIcon;
    this.startPageText = startPageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout parameters that fit it without
    // attaching; addView does the attaching, so a false flag never adds the view.
    View root = inflater.inflate(R.layout.activity_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartPageBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a layout whose root is not a RelativeLayout fails with
    // ClassCastException before the missing-view check can run.
    RelativeLayout activityStartPageRelativelayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the exception names the
      // earliest one, with fl_content checked first.
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.startPageBgGif;
      GifImageView startPageBgGif = rootView.findViewById(id);
      if (startPageBgGif == null) {
        break missingId;
      }

      id = R.id.startPageBgLayout;
      RelativeLayout startPageBgLayout = rootView.findViewById(id);
      if (startPageBgLayout == null) {
        break missingId;
      }

      id = R.id.start_page_edition_text;
      TextView startPageEditionText = rootView.findViewById(id);
      if (startPageEditionText == null) {
        break missingId;
      }

      // Example: if start_page_gif is absent, the four lookups above succeed, id keeps
      // R.id.start_page_gif, and the message ends with that view's full resource name.
      id = R.id.start_page_gif;
      GifImageView startPageGif = rootView.findViewById(id);
      if (startPageGif == null) {
        break missingId;
      }

      id = R.id.start_page_icon;
      ImageView startPageIcon = rootView.findViewById(id);
      if (startPageIcon == null) {
        break missingId;
      }

      id = R.id.start_page_text;
      ImageView startPageText = rootView.findViewById(id);
      if (startPageText == null) {
        break missingId;
      }

      return new ActivityStartPageBinding((RelativeLayout) rootView, activityStartPageRelativelayout,
          flContent, startPageBgGif, startPageBgLayout, startPageEditionText, startPageGif,
          startPageIcon, startPageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
