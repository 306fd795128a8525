/*
 * Binds the views of the item_new_payment layout, whose root is a RelativeLayout, to final fields
 * so callers can reach them without repeated lookups. A caller either inflates the layout through
 * one of the inflate overloads or hands an already inflated root to bind. Both paths end in bind,
 * which looks up seventeen child views by id and passes them with the root to the private
 * constructor. Instances share no state, and a binding's references never change once it is built.
 * If any child is absent, bind throws instead of returning a partly filled binding.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemNewPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the
   * passed view to RelativeLayout, so a layout with another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alPayTipsLayout;

  @NonNull
  public final RelativeLayout countDownLayout;

  @NonNull
  public final ImageView countDownTagImg;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final TextView millisecondTv;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TextView payDayPrice;

  @NonNull
  public final TextView payDeletePrice;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceSymbol;

  @NonNull
  public final TextView secondTv;

  /**
   * SVGA animation view from the svgaplayer library. bind looks it up under the resource id
   * svga_tag, the one id in this class whose name differs from its field name.
   */
  @NonNull
  public final SVGAImageView svgaTag;

  @NonNull
  public final LinearLayout weekCountTimeLayout;

  /**
   * Private so that instances come only from bind, which checks that every argument was found and
   * is non-null.
   */
  private ItemNewPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alPayTipsLayout, @NonNull RelativeLayout countDownLayout,
      @NonNull ImageView countDownTagImg, @NonNull TextView countDownTv, @NonNull TextView hourTv,
      @NonNull TextView millisecondTv, @NonNull TextView minuteTv, @NonNull TextView payDayPrice,
      @NonNull TextView payDeletePrice, @NonNull LinearLayout payLayout,
      @NonNull TextView payPrice, @NonNull TextView payTitle, @NonNull LinearLayout priceLayout,
      @NonNull TextView priceSymbol, @NonNull TextView secondTv, @NonNull SVGAImageView svgaTag,
      @NonNull LinearLayout weekCountTimeLayout) {
    this.rootView = rootView;
    this.alPayTipsLayout = alPayTipsLayout;
    this.countDownLayout = countDownLayout;
    this.countDownTagImg = countDownTagImg;
    this.countDownTv = countDownTv;
    this.hourTv = hourTv;
    this.millisecondTv = millisecondTv;
    this.minuteTv = minuteTv;
    this.payDayPrice = payDayPrice;
    this.payDeletePrice = payDeletePrice;
    this.payLayout = payLayout;
    this.payPrice = payPrice;
    this.payTitle = payTitle;
    this.priceLayout = priceLayout;
    this.priceSymbol = priceSymbol;
    this.secondTv = secondTv;
    this.svgaTag = svgaTag;
    this.weekCountTimeLayout = weekCountTimeLayout;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add it somewhere itself.
   */
  @NonNull
  public static ItemNewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the inflated root rather than the parent.
    // The parent, when given, is still used to build matching layout params for the root.
    View root = inflater.inflate(R.layout.item_new_payment, parent, false);
    // Attaching by hand keeps the return value the layout's own root. With attachToParent true and
    // a null parent, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: lookups run in field order, and the first null ends the labeled block with id
   * still holding that view's id. For example, if countDownTv is missing, the lookups for
   * alPayTipsLayout, countDownLayout and countDownTagImg succeed, id becomes R.id.countDownTv, and
   * the break skips the rest.
   */
  @NonNull
  public static ItemNewPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.alPayTipsLayout;
      LinearLayout alPayTipsLayout = rootView.findViewById(id);
      if (alPayTipsLayout == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      RelativeLayout countDownLayout = rootView.findViewById(id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownTagImg;
      ImageView countDownTagImg = rootView.findViewById(id);
      if (countDownTagImg == null) {
        break missingId;
      }

      id = R.id.countDownTv;
      TextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.hourTv;
      TextView hourTv = rootView.findViewById(id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.millisecondTv;
      TextView millisecondTv = rootView.findViewById(id);
      if (millisecondTv == null) {
        break missingId;
      }

      id = R.id.minuteTv;
      TextView minuteTv = rootView.findViewById(id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.payDayPrice;
      TextView payDayPrice = rootView.findViewById(id);
      if (payDayPrice == null) {
        break missingId;
      }

      id = R.id.payDeletePrice;
      TextView payDeletePrice = rootView.findViewById(id);
      if (payDeletePrice == null) {
        break missingId;
      }

      id = R.id.payLayout;
      LinearLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.payPrice;
      TextView payPrice = rootView.findViewById(id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.payTitle;
      TextView payTitle = rootView.findViewById(id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceSymbol;
      TextView priceSymbol = rootView.findViewById(id);
      if (priceSymbol == null) {
        break missingId;
      }

      id = R.id.secondTv;
      TextView secondTv = rootView.findViewById(id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.svga_tag;
      SVGAImageView svgaTag = rootView.findViewById(id);
      if (svgaTag == null) {
        break missingId;
      }

      id = R.id.weekCountTimeLayout;
      LinearLayout weekCountTimeLayout = rootView.findViewById(id);
      if (weekCountTimeLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new ItemNewPaymentBinding((RelativeLayout) rootView, alPayTipsLayout, countDownLayout,
          countDownTagImg, countDownTv, hourTv, millisecondTv, minuteTv, payDayPrice,
          payDeletePrice, payLayout, payPrice, payTitle, priceLayout, priceSymbol, secondTv,
          svgaTag, weekCountTimeLayout);
    }
    // Turns the numeric id into its full resource name for the message. This line runs only after
    // a break, so id is always the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
