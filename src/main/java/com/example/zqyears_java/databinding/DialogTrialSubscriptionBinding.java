/*
 * Wraps the view tree of the dialog_trial_subscription layout so callers reach its nineteen child
 * views through typed final fields instead of repeated lookups. Callers either inflate the layout
 * through one of the inflate methods, which always finish in bind, or pass an already inflated
 * root straight to bind. bind looks up every required id in a fixed order and either builds the
 * object with all views present or throws on the first id it cannot find, so a returned instance
 * never holds a null field. The object keeps no other state, and getRoot hands back the same
 * RelativeLayout that bind received.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogTrialSubscriptionBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts it to RelativeLayout, so a layout whose root is
   * another view type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout DialogBg;

  @NonNull
  public final ImageView colon1;

  @NonNull
  public final ImageView colon2;

  @NonNull
  public final ImageView colon3;

  @NonNull
  public final LinearLayout content2Layout;

  @NonNull
  public final LinearLayout content3Layout;

  @NonNull
  public final TextView content4Tv;

  @NonNull
  public final ImageView contentImg1;

  @NonNull
  public final RelativeLayout countdownLayout;

  @NonNull
  public final TextView hoursTv;

  @NonNull
  public final TextView millisecondTv;

  @NonNull
  public final TextView minutesTv;

  @NonNull
  public final TextView returnTv;

  /**
   * Typed as the app's ScrollTextView, so the view with id scrollTv must be that class or a
   * subclass; anything else fails with a ClassCastException at the assignment in bind, and
   * svgaPayBtn follows the same rule for SVGAImageView.
   */
  @NonNull
  public final ScrollTextView scrollTv;

  @NonNull
  public final TextView secondsTv;

  @NonNull
  public final ImageView subtitleImg;

  @NonNull
  public final SVGAImageView svgaPayBtn;

  @NonNull
  public final RelativeLayout textScroll;

  @NonNull
  public final ImageView titleImg;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references.
   */
  private DialogTrialSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout DialogBg, @NonNull ImageView colon1, @NonNull ImageView colon2,
      @NonNull ImageView colon3, @NonNull LinearLayout content2Layout,
      @NonNull LinearLayout content3Layout, @NonNull TextView content4Tv,
      @NonNull ImageView contentImg1, @NonNull RelativeLayout countdownLayout,
      @NonNull TextView hoursTv, @NonNull TextView millisecondTv, @NonNull TextView minutesTv,
      @NonNull TextView returnTv, @NonNull ScrollTextView scrollTv, @NonNull TextView secondsTv,
      @NonNull ImageView subtitleImg, @NonNull SVGAImageView svgaPayBtn,
      @NonNull RelativeLayout textScroll, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.DialogBg = DialogBg;
    this.colon1 = colon1;
    this.colon2 = colon2;
    this.colon3 = colon3;
    this.content2Layout = content2Layout;
    this.content3Layout = content3Layout;
    this.content4Tv = content4Tv;
    this.contentImg1 = contentImg1;
    this.countdownLayout = countdownLayout;
    this.hoursTv = hoursTv;
    this.millisecondTv = millisecondTv;
    this.minutesTv = minutesTv;
    this.returnTv = returnTv;
    this.scrollTv = scrollTv;
    this.secondsTv = secondsTv;
    this.subtitleImg = subtitleImg;
    this.svgaPayBtn = svgaPayBtn;
    this.textScroll = textScroll;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrialSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the root, so the root's layout_
    // attributes from the XML are dropped; the three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrialSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets proper LayoutParams, but attachToRoot stays false
    // because LayoutInflater returns the parent rather than the new view when it attaches, and
    // bind needs the new view.
    View root = inflater.inflate(R.layout.dialog_trial_subscription, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrialSubscriptionBinding bind(@NonNull View rootView) {
    // Assigned just before each break, so the code after the block knows which id was absent;
    // every path out of the block either returns or sets id first, which satisfies Java's definite
    // assignment.
    int id;
    // The labeled block gives all failures one exit: each null check breaks to the throw below,
    // and only the path where every lookup succeeds reaches the return inside.
    missingId: {
      // Lookups stop at the first null, so when several ids are missing only the earliest one in
      // this order is reported.
      RelativeLayout DialogBg = rootView.findViewById(R.id.DialogBg);
      if (DialogBg == null) {
        id = R.id.DialogBg;
        break missingId;
      }
      ImageView colon1 = rootView.findViewById(R.id.colon1);
      if (colon1 == null) {
        id = R.id.colon1;
        break missingId;
      }
      ImageView colon2 = rootView.findViewById(R.id.colon2);
      if (colon2 == null) {
        id = R.id.colon2;
        break missingId;
      }
      ImageView colon3 = rootView.findViewById(R.id.colon3);
      if (colon3 == null) {
        id = R.id.colon3;
        break missingId;
      }
      LinearLayout content2Layout = rootView.findViewById(R.id.content2Layout);
      if (content2Layout == null) {
        id = R.id.content2Layout;
        break missingId;
      }
      LinearLayout content3Layout = rootView.findViewById(R.id.content3Layout);
      if (content3Layout == null) {
        id = R.id.content3Layout;
        break missingId;
      }
      TextView content4Tv = rootView.findViewById(R.id.content4Tv);
      if (content4Tv == null) {
        id = R.id.content4Tv;
        break missingId;
      }
      ImageView contentImg1 = rootView.findViewById(R.id.contentImg1);
      if (contentImg1 == null) {
        id = R.id.contentImg1;
        break missingId;
      }
      RelativeLayout countdownLayout = rootView.findViewById(R.id.countdownLayout);
      if (countdownLayout == null) {
        id = R.id.countdownLayout;
        break missingId;
      }
      // The id is hours_tv while the field is hoursTv; millisecond_tv, minutes_tv and seconds_tv
      // below follow the same pairing.
      TextView hoursTv = rootView.findViewById(R.id.hours_tv);
      if (hoursTv == null) {
        id = R.id.hours_tv;
        break missingId;
      }
      TextView millisecondTv = rootView.findViewById(R.id.millisecond_tv);
      if (millisecondTv == null) {
        id = R.id.millisecond_tv;
        break missingId;
      }
      TextView minutesTv = rootView.findViewById(R.id.minutes_tv);
      if (minutesTv == null) {
        id = R.id.minutes_tv;
        break missingId;
      }
      TextView returnTv = rootView.findViewById(R.id.returnTv);
      if (returnTv == null) {
        id = R.id.returnTv;
        break missingId;
      }
      ScrollTextView scrollTv = rootView.findViewById(R.id.scrollTv);
      if (scrollTv == null) {
        id = R.id.scrollTv;
        break missingId;
      }
      TextView secondsTv = rootView.findViewById(R.id.seconds_tv);
      if (secondsTv == null) {
        id = R.id.seconds_tv;
        break missingId;
      }
      ImageView subtitleImg = rootView.findViewById(R.id.subtitleImg);
      if (subtitleImg == null) {
        id = R.id.subtitleImg;
        break missingId;
      }
      SVGAImageView svgaPayBtn = rootView.findViewById(R.id.svgaPayBtn);
      if (svgaPayBtn == null) {
        id = R.id.svgaPayBtn;
        break missingId;
      }
      RelativeLayout textScroll = rootView.findViewById(R.id.textScroll);
      if (textScroll == null) {
        id = R.id.textScroll;
        break missingId;
      }
      ImageView titleImg = rootView.findViewById(R.id.titleImg);
      if (titleImg == null) {
        id = R.id.titleImg;
        break missingId;
      }
      // The cast to RelativeLayout runs only after all nineteen lookups succeed, so a missing id
      // is reported before a wrong root type would be.
      return new DialogTrialSubscriptionBinding((RelativeLayout) rootView, DialogBg, colon1,
          colon2, colon3, content2Layout, content3Layout, content4Tv, contentImg1,
          countdownLayout, hoursTv, millisecondTv, minutesTv, returnTv, scrollTv, secondsTv,
          subtitleImg, svgaPayBtn, textScroll, titleImg);
    }
    // Turns the numeric id back into its resource name in the package:type/entry form, so a
    // missing titleImg is reported with a name ending in id/titleImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
