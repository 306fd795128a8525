/*
 * Gives typed, non-null handles to the views of the dialog_single_pay_future layout, so callers
 * reach each view without their own lookups. Both inflate overloads build the view tree from that
 * layout and pass its top view to bind. bind finds each of 25 child views by id in a fixed order
 * and hands them, with the root, to the private constructor. If any lookup returns null, bind
 * throws a NullPointerException naming the first missing id, so a finished binding never holds a
 * null field. The root must be a RelativeLayout, because bind casts it and getRoot returns it as
 * one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

public final class DialogSinglePayFutureBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is private and read through getRoot, while every child
   * view below is a public final field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alAgreementLayout;

  @NonNull
  public final TextView alAgreementTv;

  @NonNull
  public final TextView alContentTv;

  @NonNull
  public final RelativeLayout alPayLayout;

  @NonNull
  public final RelativeLayout alPaySigningLayout;

  @NonNull
  public final ImageView alSelectImg;

  @NonNull
  public final LinearLayout aliOrWxLayout;

  @NonNull
  public final ImageView colon1;

  @NonNull
  public final ImageView colon2;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RelativeLayout countDownLayout;

  @NonNull
  public final TextView countDownTopTv;

  @NonNull
  public final TextView deletePrice;

  @NonNull
  public final ImageView dismissImg;

  @NonNull
  public final TextView millisecondTv;

  @NonNull
  public final TextView minutesTv;

  @NonNull
  public final ImageView noticeImg;

  /**
   * A RecyclerView shows no items until a caller gives it a layout manager and an adapter; this
   * class only hands out the reference.
   */
  @NonNull
  public final RecyclerView payRecycler;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView secondsTv;

  @NonNull
  public final LinearLayout signingLayout;

  @NonNull
  public final TextView subHead;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final RelativeLayout wxPayLayout;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every
   * argument has passed its null check.
   */
  private DialogSinglePayFutureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alAgreementLayout, @NonNull TextView alAgreementTv,
      @NonNull TextView alContentTv, @NonNull RelativeLayout alPayLayout,
      @NonNull RelativeLayout alPaySigningLayout, @NonNull ImageView alSelectImg,
      @NonNull LinearLayout aliOrWxLayout, @NonNull ImageView colon1, @NonNull ImageView colon2,
      @NonNull RelativeLayout contentLayout, @NonNull TextView contentTv,
      @NonNull RelativeLayout countDownLayout, @NonNull TextView countDownTopTv,
      @NonNull TextView deletePrice, @NonNull ImageView dismissImg,
      @NonNull TextView millisecondTv, @NonNull TextView minutesTv, @NonNull ImageView noticeImg,
      @NonNull RecyclerView payRecycler, @NonNull TextView priceTv, @NonNull TextView secondsTv,
      @NonNull LinearLayout signingLayout, @NonNull TextView subHead, @NonNull TextView tagTv,
      @NonNull RelativeLayout wxPayLayout) {
    this.rootView = rootView;
    this.alAgreementLayout = alAgreementLayout;
    this.alAgreementTv = alAgreementTv;
    this.alContentTv = alContentTv;
    this.alPayLayout = alPayLayout;
    this.alPaySigningLayout = alPaySigningLayout;
    this.alSelectImg = alSelectImg;
    this.aliOrWxLayout = aliOrWxLayout;
    this.colon1 = colon1;
    this.colon2 = colon2;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.countDownLayout = countDownLayout;
    this.countDownTopTv = countDownTopTv;
    this.deletePrice = deletePrice;
    this.dismissImg = dismissImg;
    this.millisecondTv = millisecondTv;
    this.minutesTv = minutesTv;
    this.noticeImg = noticeImg;
    this.payRecycler = payRecycler;
    this.priceTv = priceTv;
    this.secondsTv = secondsTv;
    this.signingLayout = signingLayout;
    this.subHead = subHead;
    this.tagTv = tagTv;
    this.wxPayLayout = wxPayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSinglePayFutureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the top view gets no layout params from its
    // XML attributes until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSinglePayFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, the inflater would return parent instead
    // of the layout's own top view, and bind would then search and cast the wrong view. Passing
    // parent still lets the inflater build layout params that suit that parent's type.
    View root = inflater.inflate(R.layout.dialog_single_pay_future, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must not be
    // null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSinglePayFutureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives an early exit: any null lookup breaks out past the return and lands
    // on the throw, with id still holding the id that failed. For example, if contentTv is absent,
    // id is R.id.contentTv when the block ends, and the views found before it are dropped.
    missingId: {
      id = R.id.alAgreementLayout;
      // findViewById searches rootView and its descendants. Its generic result is cast to
      // LinearLayout at this assignment, so a view with this id but another type fails with
      // ClassCastException rather than reaching the null check.
      LinearLayout alAgreementLayout = rootView.findViewById(id);
      if (alAgreementLayout == null) {
        break missingId;
      }

      id = R.id.alAgreementTv;
      TextView alAgreementTv = rootView.findViewById(id);
      if (alAgreementTv == null) {
        break missingId;
      }

      id = R.id.alContentTv;
      TextView alContentTv = rootView.findViewById(id);
      if (alContentTv == null) {
        break missingId;
      }

      id = R.id.alPayLayout;
      RelativeLayout alPayLayout = rootView.findViewById(id);
      if (alPayLayout == null) {
        break missingId;
      }

      id = R.id.alPaySigningLayout;
      RelativeLayout alPaySigningLayout = rootView.findViewById(id);
      if (alPaySigningLayout == null) {
        break missingId;
      }

      id = R.id.alSelectImg;
      ImageView alSelectImg = rootView.findViewById(id);
      if (alSelectImg == null) {
        break missingId;
      }

      id = R.id.aliOrWxLayout;
      LinearLayout aliOrWxLayout = rootView.findViewById(id);
      if (aliOrWxLayout == null) {
        break missingId;
      }

      id = R.id.colon1;
      ImageView colon1 = rootView.findViewById(id);
      if (colon1 == null) {
        break missingId;
      }

      id = R.id.colon2;
      ImageView colon2 = rootView.findViewById(id);
      if (colon2 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      RelativeLayout countDownLayout = rootView.findViewById(id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownTopTv;
      TextView countDownTopTv = rootView.findViewById(id);
      if (countDownTopTv == null) {
        break missingId;
      }

      id = R.id.deletePrice;
      TextView deletePrice = rootView.findViewById(id);
      if (deletePrice == null) {
        break missingId;
      }

      id = R.id.dismissImg;
      ImageView dismissImg = rootView.findViewById(id);
      if (dismissImg == null) {
        break missingId;
      }

      // Snake-case ids map to camel-case fields: R.id.millisecond_tv becomes millisecondTv, and
      // minutes_tv and seconds_tv follow the same rule. Renaming such an id in the layout changes
      // both this constant and the field name.
      id = R.id.millisecond_tv;
      TextView millisecondTv = rootView.findViewById(id);
      if (millisecondTv == null) {
        break missingId;
      }

      id = R.id.minutes_tv;
      TextView minutesTv = rootView.findViewById(id);
      if (minutesTv == null) {
        break missingId;
      }

      id = R.id.noticeImg;
      ImageView noticeImg = rootView.findViewById(id);
      if (noticeImg == null) {
        break missingId;
      }

      id = R.id.payRecycler;
      RecyclerView payRecycler = rootView.findViewById(id);
      if (payRecycler == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.seconds_tv;
      TextView secondsTv = rootView.findViewById(id);
      if (secondsTv == null) {
        break missingId;
      }

      id = R.id.signingLayout;
      LinearLayout signingLayout = rootView.findViewById(id);
      if (signingLayout == null) {
        break missingId;
      }

      id = R.id.subHead;
      TextView subHead = rootView.findViewById(id);
      if (subHead == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.wxPayLayout;
      RelativeLayout wxPayLayout = rootView.findViewById(id);
      if (wxPayLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout. None of the lookups above
      // check this, so any other root type fails here with ClassCastException.
      return new DialogSinglePayFutureBinding((RelativeLayout) rootView, alAgreementLayout,
          alAgreementTv, alContentTv, alPayLayout, alPaySigningLayout, alSelectImg,
          aliOrWxLayout, colon1, colon2, contentLayout, contentTv, countDownLayout,
          countDownTopTv, deletePrice, dismissImg, millisecondTv, minutesTv, noticeImg,
          payRecycler, priceTv, secondsTv, signingLayout, subHead, tagTv, wxPayLayout);
    }
    // Turns the integer id into its full resource name, in the form package:type/entry, so the
    // message names the view by its id, for example one ending in id/wxPayLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block. It signals a
    // layout that lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
