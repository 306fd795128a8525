/*
 * Binds the views of the activity_function_select layout to typed final fields so callers reach
 * them without their own findViewById calls. A caller gets an instance from either inflate method
 * or from bind on an already inflated view. Inflate builds the hierarchy and then hands its root
 * to bind, which looks up every required id below that root. Bind wraps the title_layout view in a
 * nested TitleLayoutBinding and passes all results to the private constructor. The instance holds
 * nothing but these view references, fixed at construction, and getRoot returns the LinearLayout
 * at the top.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

/**
 * Every field is final and set once by the constructor, and every field is non-null because bind
 * throws before construction if any lookup fails, so callers need no null checks.
 */
public final class ActivityFunctionSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * cartoonLayout1 through cartoonLayout5 are five separately found views. Adding or removing one
   * means changing the field, the constructor parameter, the assignment, the lookup in bind and
   * the constructor call together.
   */
  @NonNull
  public final LinearLayout cartoonLayout1;

  @NonNull
  public final LinearLayout cartoonLayout2;

  @NonNull
  public final LinearLayout cartoonLayout3;

  @NonNull
  public final LinearLayout cartoonLayout4;

  @NonNull
  public final LinearLayout cartoonLayout5;

  /**
   * The only MaxLayout field typed as HorizontalScrollView; its element in the layout file must be
   * of that type, because the assignment from the generic findViewById in bind fails with
   * ClassCastException otherwise.
   */
  @NonNull
  public final HorizontalScrollView cartoonMaxLayout;

  /**
   * Five cartoonYesBg RelativeLayouts, the same count as the cartoonLayout group, each required by
   * bind.
   */
  @NonNull
  public final RelativeLayout cartoonYesBg1;

  @NonNull
  public final RelativeLayout cartoonYesBg2;

  @NonNull
  public final RelativeLayout cartoonYesBg3;

  @NonNull
  public final RelativeLayout cartoonYesBg4;

  @NonNull
  public final RelativeLayout cartoonYesBg5;

  @NonNull
  public final ImageView functionImg;

  /**
   * Found under the id iv_video rather than ivVideo; field names are camel-case forms of the
   * layout ids, so search the XML for the underscored name.
   */
  @NonNull
  public final ImageView ivVideo;

  /**
   * The move group has three layouts, three YesBg views and one LinearLayout container, all
   * required.
   */
  @NonNull
  public final LinearLayout moveLayout1;

  @NonNull
  public final LinearLayout moveLayout2;

  @NonNull
  public final LinearLayout moveLayout3;

  @NonNull
  public final LinearLayout moveMaxLayout;

  @NonNull
  public final RelativeLayout moveYesBg1;

  @NonNull
  public final RelativeLayout moveYesBg2;

  @NonNull
  public final RelativeLayout moveYesBg3;

  /**
   * The olderYounger group has four layouts, four YesBg views and one LinearLayout container.
   */
  @NonNull
  public final LinearLayout olderYoungerLayout1;

  @NonNull
  public final LinearLayout olderYoungerLayout2;

  @NonNull
  public final LinearLayout olderYoungerLayout3;

  @NonNull
  public final LinearLayout olderYoungerLayout4;

  @NonNull
  public final LinearLayout olderYoungerMaxLayout;

  @NonNull
  public final RelativeLayout olderYoungerYesBg1;

  @NonNull
  public final RelativeLayout olderYoungerYesBg2;

  @NonNull
  public final RelativeLayout olderYoungerYesBg3;

  @NonNull
  public final RelativeLayout olderYoungerYesBg4;

  /**
   * The repairLayout fields are RelativeLayouts while the other numbered Layout groups are
   * LinearLayouts; each declared type has to match its XML element.
   */
  @NonNull
  public final RelativeLayout repairLayout1;

  @NonNull
  public final RelativeLayout repairLayout2;

  @NonNull
  public final RelativeLayout repairLayout3;

  @NonNull
  public final RelativeLayout repairLayout4;

  @NonNull
  public final LinearLayout repairMaxLayout;

  /**
   * Four selectImg, four selectInsideImg and four selectYesBg views, each looked up by its own id.
   */
  @NonNull
  public final ImageView selectImg1;

  @NonNull
  public final ImageView selectImg2;

  @NonNull
  public final ImageView selectImg3;

  @NonNull
  public final ImageView selectImg4;

  @NonNull
  public final ImageView selectInsideImg1;

  @NonNull
  public final ImageView selectInsideImg2;

  @NonNull
  public final ImageView selectInsideImg3;

  @NonNull
  public final ImageView selectInsideImg4;

  @NonNull
  public final RelativeLayout selectYesBg1;

  @NonNull
  public final RelativeLayout selectYesBg2;

  @NonNull
  public final RelativeLayout selectYesBg3;

  @NonNull
  public final RelativeLayout selectYesBg4;

  @NonNull
  public final LinearLayout startMake;

  /**
   * A nested binding built by TitleLayoutBinding.bind from the view with id title_layout, not a
   * raw view, so the title's children are reached through this object.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  /**
   * Private, so instances come only from bind, which has already found every argument. Parameters
   * are positional and many share a type, so swapping two of the same type would still compile but
   * wire the wrong views.
   */
  private ActivityFunctionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartoonLayout1, @NonNull LinearLayout cartoonLayout2,
      @NonNull LinearLayout cartoonLayout3, @NonNull LinearLayout cartoonLayout4,
      @NonNull LinearLayout cartoonLayout5, @NonNull HorizontalScrollView cartoonMaxLayout,
      @NonNull RelativeLayout cartoonYesBg1, @NonNull RelativeLayout cartoonYesBg2,
      @NonNull RelativeLayout cartoonYesBg3, @NonNull RelativeLayout cartoonYesBg4,
      @NonNull RelativeLayout cartoonYesBg5, @NonNull ImageView functionImg,
      @NonNull ImageView ivVideo, @NonNull LinearLayout moveLayout1,
      @NonNull LinearLayout moveLayout2, @NonNull LinearLayout moveLayout3,
      @NonNull LinearLayout moveMaxLayout, @NonNull RelativeLayout moveYesBg1,
      @NonNull RelativeLayout moveYesBg2, @NonNull RelativeLayout moveYesBg3,
      @NonNull LinearLayout olderYoungerLayout1, @NonNull LinearLayout olderYoungerLayout2,
      @NonNull LinearLayout olderYoungerLayout3, @NonNull LinearLayout olderYoungerLayout4,
      @NonNull LinearLayout olderYoungerMaxLayout, @NonNull RelativeLayout olderYoungerYesBg1,
      @NonNull RelativeLayout olderYoungerYesBg2, @NonNull RelativeLayout olderYoungerYesBg3,
      @NonNull RelativeLayout olderYoungerYesBg4, @NonNull RelativeLayout repairLayout1,
      @NonNull RelativeLayout repairLayout2, @NonNull RelativeLayout repairLayout3,
      @NonNull RelativeLayout repairLayout4, @NonNull LinearLayout repairMaxLayout,
      @NonNull ImageView selectImg1, @NonNull ImageView selectImg2, @NonNull ImageView selectImg3,
      @NonNull ImageView selectImg4, @NonNull ImageView selectInsideImg1,
      @NonNull ImageView selectInsideImg2, @NonNull ImageView selectInsideImg3,
      @NonNull ImageView selectInsideImg4, @NonNull RelativeLayout selectYesBg1,
      @NonNull RelativeLayout selectYesBg2, @NonNull RelativeLayout selectYesBg3,
      @NonNull RelativeLayout selectYesBg4, @NonNull LinearLayout startMake,
      @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.cartoonLayout1 = cartoonLayout1;
    this.cartoonLayout2 = cartoonLayout2;
    this.cartoonLayout3 = cartoonLayout3;
    this.cartoonLayout4 = cartoonLayout4;
    this.cartoonLayout5 = cartoonLayout5;
    this.cartoonMaxLayout = cartoonMaxLayout;
    this.cartoonYesBg1 = cartoonYesBg1;
    this.cartoonYesBg2 = cartoonYesBg2;
    this.cartoonYesBg3 = cartoonYesBg3;
    this.cartoonYesBg4 = cartoonYesBg4;
    this.cartoonYesBg5 = cartoonYesBg5;
    this.functionImg = functionImg;
    this.ivVideo = ivVideo;
    this.moveLayout1 = moveLayout1;
    this.moveLayout2 = moveLayout2;
    this.moveLayout3 = moveLayout3;
    this.moveMaxLayout = moveMaxLayout;
    this.moveYesBg1 = moveYesBg1;
    this.moveYesBg2 = moveYesBg2;
    this.moveYesBg3 = moveYesBg3;
    this.olderYoungerLayout1 = olderYoungerLayout1;
    this.olderYoungerLayout2 = olderYoungerLayout2;
    this.olderYoungerLayout3 = olderYoungerLayout3;
    this.olderYoungerLayout4 = olderYoungerLayout4;
    this.olderYoungerMaxLayout = olderYoungerMaxLayout;
    this.olderYoungerYesBg1 = olderYoungerYesBg1;
    this.olderYoungerYesBg2 = olderYoungerYesBg2;
    this.olderYoungerYesBg3 = olderYoungerYesBg3;
    this.olderYoungerYesBg4 = olderYoungerYesBg4;
    this.repairLayout1 = repairLayout1;
    this.repairLayout2 = repairLayout2;
    this.repairLayout3 = repairLayout3;
    this.repairLayout4 = repairLayout4;
    this.repairMaxLayout = repairMaxLayout;
    this.selectImg1 = selectImg1;
    this.selectImg2 = selectImg2;
    this.selectImg3 = selectImg3;
    this.selectImg4 = selectImg4;
    this.selectInsideImg1 = selectInsideImg1;
    this.selectInsideImg2 = selectInsideImg2;
    this.selectInsideImg3 = selectInsideImg3;
    this.selectInsideImg4 = selectInsideImg4;
    this.selectYesBg1 = selectYesBg1;
    this.selectYesBg2 = selectYesBg2;
    this.selectYesBg3 = selectYesBg3;
    this.selectYesBg4 = selectYesBg4;
    this.startMake = startMake;
    this.titleLayout = titleLayout;
  }

  /**
   * The covariant return narrows the ViewBinding contract's View to LinearLayout, so callers get
   * the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container at inflation
   * time; the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityFunctionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so parent only supplies layout params for
    // the root; the actual add happens once, below, through addView.
    View root = inflater.inflate(R.layout.activity_function_select, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against the inflated root rather than parent, so lookups stay inside this layout's own
    // hierarchy.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds all the required ids, whether it came from inflate or
   * was inflated elsewhere. The view itself must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityFunctionSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Each lookup stores its id in id first, so after a break id names exactly the view that was
      // not found. Lookups run in field order: with both cartoonLayout2 and startMake absent, the
      // error names cartoonLayout2, and startMake is never searched.
      id = R.id.cartoonLayout1;
      // Because findViewById is generic, the declared local type is the cast target. An element of
      // another type throws ClassCastException here instead of breaking out.
      LinearLayout cartoonLayout1 = rootView.findViewById(id);
      if (cartoonLayout1 == null) {
        break missingId;
      }

      id = R.id.cartoonLayout2;
      LinearLayout cartoonLayout2 = rootView.findViewById(id);
      if (cartoonLayout2 == null) {
        break missingId;
      }

      id = R.id.cartoonLayout3;
      LinearLayout cartoonLayout3 = rootView.findViewById(id);
      if (cartoonLayout3 == null) {
        break missingId;
      }

      id = R.id.cartoonLayout4;
      LinearLayout cartoonLayout4 = rootView.findViewById(id);
      if (cartoonLayout4 == null) {
        break missingId;
      }

      id = R.id.cartoonLayout5;
      LinearLayout cartoonLayout5 = rootView.findViewById(id);
      if (cartoonLayout5 == null) {
        break missingId;
      }

      id = R.id.cartoonMaxLayout;
      HorizontalScrollView cartoonMaxLayout = rootView.findViewById(id);
      if (cartoonMaxLayout == null) {
        break missingId;
      }

      id = R.id.cartoonYesBg1;
      RelativeLayout cartoonYesBg1 = rootView.findViewById(id);
      if (cartoonYesBg1 == null) {
        break missingId;
      }

      id = R.id.cartoonYesBg2;
      RelativeLayout cartoonYesBg2 = rootView.findViewById(id);
      if (cartoonYesBg2 == null) {
        break missingId;
      }

      id = R.id.cartoonYesBg3;
      RelativeLayout cartoonYesBg3 = rootView.findViewById(id);
      if (cartoonYesBg3 == null) {
        break missingId;
      }

      id = R.id.cartoonYesBg4;
      RelativeLayout cartoonYesBg4 = rootView.findViewById(id);
      if (cartoonYesBg4 == null) {
        break missingId;
      }

      id = R.id.cartoonYesBg5;
      RelativeLayout cartoonYesBg5 = rootView.findViewById(id);
      if (cartoonYesBg5 == null) {
        break missingId;
      }

      id = R.id.functionImg;
      ImageView functionImg = rootView.findViewById(id);
      if (functionImg == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.moveLayout1;
      LinearLayout moveLayout1 = rootView.findViewById(id);
      if (moveLayout1 == null) {
        break missingId;
      }

      id = R.id.moveLayout2;
      LinearLayout moveLayout2 = rootView.findViewById(id);
      if (moveLayout2 == null) {
        break missingId;
      }

      id = R.id.moveLayout3;
      LinearLayout moveLayout3 = rootView.findViewById(id);
      if (moveLayout3 == null) {
        break missingId;
      }

      id = R.id.moveMaxLayout;
      LinearLayout moveMaxLayout = rootView.findViewById(id);
      if (moveMaxLayout == null) {
        break missingId;
      }

      id = R.id.moveYesBg1;
      RelativeLayout moveYesBg1 = rootView.findViewById(id);
      if (moveYesBg1 == null) {
        break missingId;
      }

      id = R.id.moveYesBg2;
      RelativeLayout moveYesBg2 = rootView.findViewById(id);
      if (moveYesBg2 == null) {
        break missingId;
      }

      id = R.id.moveYesBg3;
      RelativeLayout moveYesBg3 = rootView.findViewById(id);
      if (moveYesBg3 == null) {
        break missingId;
      }

      id = R.id.olderYoungerLayout1;
      LinearLayout olderYoungerLayout1 = rootView.findViewById(id);
      if (olderYoungerLayout1 == null) {
        break missingId;
      }

      id = R.id.olderYoungerLayout2;
      LinearLayout olderYoungerLayout2 = rootView.findViewById(id);
      if (olderYoungerLayout2 == null) {
        break missingId;
      }

      id = R.id.olderYoungerLayout3;
      LinearLayout olderYoungerLayout3 = rootView.findViewById(id);
      if (olderYoungerLayout3 == null) {
        break missingId;
      }

      id = R.id.olderYoungerLayout4;
      LinearLayout olderYoungerLayout4 = rootView.findViewById(id);
      if (olderYoungerLayout4 == null) {
        break missingId;
      }

      id = R.id.olderYoungerMaxLayout;
      LinearLayout olderYoungerMaxLayout = rootView.findViewById(id);
      if (olderYoungerMaxLayout == null) {
        break missingId;
      }

      id = R.id.olderYoungerYesBg1;
      RelativeLayout olderYoungerYesBg1 = rootView.findViewById(id);
      if (olderYoungerYesBg1 == null) {
        break missingId;
      }

      id = R.id.olderYoungerYesBg2;
      RelativeLayout olderYoungerYesBg2 = rootView.findViewById(id);
      if (olderYoungerYesBg2 == null) {
        break missingId;
      }

      id = R.id.olderYoungerYesBg3;
      RelativeLayout olderYoungerYesBg3 = rootView.findViewById(id);
      if (olderYoungerYesBg3 == null) {
        break missingId;
      }

      id = R.id.olderYoungerYesBg4;
      RelativeLayout olderYoungerYesBg4 = rootView.findViewById(id);
      if (olderYoungerYesBg4 == null) {
        break missingId;
      }

      id = R.id.repairLayout1;
      RelativeLayout repairLayout1 = rootView.findViewById(id);
      if (repairLayout1 == null) {
        break missingId;
      }

      id = R.id.repairLayout2;
      RelativeLayout repairLayout2 = rootView.findViewById(id);
      if (repairLayout2 == null) {
        break missingId;
      }

      id = R.id.repairLayout3;
      RelativeLayout repairLayout3 = rootView.findViewById(id);
      if (repairLayout3 == null) {
        break missingId;
      }

      id = R.id.repairLayout4;
      RelativeLayout repairLayout4 = rootView.findViewById(id);
      if (repairLayout4 == null) {
        break missingId;
      }

      id = R.id.repairMaxLayout;
      LinearLayout repairMaxLayout = rootView.findViewById(id);
      if (repairMaxLayout == null) {
        break missingId;
      }

      id = R.id.selectImg1;
      ImageView selectImg1 = rootView.findViewById(id);
      if (selectImg1 == null) {
        break missingId;
      }

      id = R.id.selectImg2;
      ImageView selectImg2 = rootView.findViewById(id);
      if (selectImg2 == null) {
        break missingId;
      }

      id = R.id.selectImg3;
      ImageView selectImg3 = rootView.findViewById(id);
      if (selectImg3 == null) {
        break missingId;
      }

      id = R.id.selectImg4;
      ImageView selectImg4 = rootView.findViewById(id);
      if (selectImg4 == null) {
        break missingId;
      }

      id = R.id.selectInsideImg1;
      ImageView selectInsideImg1 = rootView.findViewById(id);
      if (selectInsideImg1 == null) {
        break missingId;
      }

      id = R.id.selectInsideImg2;
      ImageView selectInsideImg2 = rootView.findViewById(id);
      if (selectInsideImg2 == null) {
        break missingId;
      }

      id = R.id.selectInsideImg3;
      ImageView selectInsideImg3 = rootView.findViewById(id);
      if (selectInsideImg3 == null) {
        break missingId;
      }

      id = R.id.selectInsideImg4;
      ImageView selectInsideImg4 = rootView.findViewById(id);
      if (selectInsideImg4 == null) {
        break missingId;
      }

      id = R.id.selectYesBg1;
      RelativeLayout selectYesBg1 = rootView.findViewById(id);
      if (selectYesBg1 == null) {
        break missingId;
      }

      id = R.id.selectYesBg2;
      RelativeLayout selectYesBg2 = rootView.findViewById(id);
      if (selectYesBg2 == null) {
        break missingId;
      }

      id = R.id.selectYesBg3;
      RelativeLayout selectYesBg3 = rootView.findViewById(id);
      if (selectYesBg3 == null) {
        break missingId;
      }

      id = R.id.selectYesBg4;
      RelativeLayout selectYesBg4 = rootView.findViewById(id);
      if (selectYesBg4 == null) {
        break missingId;
      }

      id = R.id.startMake;
      LinearLayout startMake = rootView.findViewById(id);
      if (startMake == null) {
        break missingId;
      }

      // The only lookup typed as plain View, since this class binds no widget API on it and hands
      // it to TitleLayoutBinding instead.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so it always receives a non-null view; anything this
      // call throws propagates unchanged rather than through the missingId path.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      // Reached only when every lookup succeeded. The cast assumes the root element of
      // activity_function_select is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityFunctionSelectBinding((LinearLayout) rootView, cartoonLayout1,
          cartoonLayout2, cartoonLayout3, cartoonLayout4, cartoonLayout5, cartoonMaxLayout,
          cartoonYesBg1, cartoonYesBg2, cartoonYesBg3, cartoonYesBg4, cartoonYesBg5, functionImg,
          ivVideo, moveLayout1, moveLayout2, moveLayout3, moveMaxLayout, moveYesBg1, moveYesBg2,
          moveYesBg3, olderYoungerLayout1, olderYoungerLayout2, olderYoungerLayout3,
          olderYoungerLayout4, olderYoungerMaxLayout, olderYoungerYesBg1, olderYoungerYesBg2,
          olderYoungerYesBg3, olderYoungerYesBg4, repairLayout1, repairLayout2, repairLayout3,
          repairLayout4, repairMaxLayout, selectImg1, selectImg2, selectImg3, selectImg4,
          selectInsideImg1, selectInsideImg2, selectInsideImg3, selectInsideImg4, selectYesBg1,
          selectYesBg2, selectYesBg3, selectYesBg4, startMake, binding_titleLayout);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/name
    // form for the message, for example com.example.zqyears_java:id/startMake.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout edit that drops or renames any required id
    // fails on the first bind rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
