/*
 * Looks up SubscriptionActivity's views by id, casts them into the activity's fields, and attaches
 * click listeners to seven of them, each calling the same OnClick method with the clicked view.
 * The seven clickable views are also kept in private fields, because unbind nulls the activity's
 * fields before removing the listeners. Binding happens in one pass inside the constructor, and
 * unbind may run only once.
 */
package com.example.zqyears_java.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;
import com.example.zqyears_java.view.fragment.IVideoView;
import com.example.zqyears_java.view.home.view.AutoPollRecyclerView;
import com.example.zqyears_java.view.widget.ScrollTextView;
import com.opensource.svgaplayer.SVGAImageView;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  /**
   * Kept only so unbind can detach the click listeners after the matching activity fields have
   * been set to null.
   */
  private View bottomBtnView;
  private View returnImgView;
  private View alSelectImgView;
  private View alPayLayoutView;
  private View wxPayLayoutView;
  private View alContinuityAgreementTvView;
  private View alVipAgreementTvView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a RecyclerView; the quoted
    // text names the field in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Clickable views are fetched untyped and then cast. The untyped reference is the one that
    // gets the listener and is stored for unbind, and the message names both field and method so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.subscription_bottom_btn, "field 'bottomBtn' and method 'OnClick'");
    target.bottomBtn = Utils.castView(view, R.id.subscription_bottom_btn, "field 'bottomBtn'", RelativeLayout.class);
    bottomBtnView = view;
    // The debouncing listener drops rapid repeated clicks before they reach OnClick. OnClick
    // receives the clicked view, which is the only thing telling the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The view at scrollTv must be a ScrollTextView, not a plain TextView, or the cast fails.
    target.scrollTv = Utils.findRequiredViewAsType(source, R.id.scrollTv, "field 'scrollTv'", ScrollTextView.class);
    // The return image follows the same find, cast, store and listen steps and shares the same
    // OnClick handler.
    view = Utils.findRequiredView(source, R.id.return_img, "field 'returnImg' and method 'OnClick'");
    target.returnImg = Utils.castView(view, R.id.return_img, "field 'returnImg'", ImageView.class);
    returnImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.subscriptionBgImg = Utils.findRequiredViewAsType(source, R.id.subscriptionBgImg, "field 'subscriptionBgImg'", ImageView.class);
    // svgaImg must be an SVGAImageView in the layout.
    target.svgaImg = Utils.findRequiredViewAsType(source, R.id.svgaImg, "field 'svgaImg'", SVGAImageView.class);
    target.alAgreementLayout = Utils.findRequiredViewAsType(source, R.id.alAgreementLayout, "field 'alAgreementLayout'", LinearLayout.class);
    // The select image is clickable too; its click also goes to OnClick.
    view = Utils.findRequiredView(source, R.id.alSelectImg, "field 'alSelectImg' and method 'OnClick'");
    target.alSelectImg = Utils.castView(view, R.id.alSelectImg, "field 'alSelectImg'", ImageView.class);
    alSelectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.alAgreementTv = Utils.findRequiredViewAsType(source, R.id.alAgreementTv, "field 'alAgreementTv'", TextView.class);
    target.aliOrWxLayout = Utils.findRequiredViewAsType(source, R.id.aliOrWxLayout, "field 'aliOrWxLayout'", LinearLayout.class);
    // The two pay layouts below both route to OnClick; only the passed view distinguishes the two
    // options.
    view = Utils.findRequiredView(source, R.id.alPayLayout, "field 'alPayLayout' and method 'OnClick'");
    target.alPayLayout = Utils.castView(view, R.id.alPayLayout, "field 'alPayLayout'", LinearLayout.class);
    alPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxPayLayout, "field 'wxPayLayout' and method 'OnClick'");
    target.wxPayLayout = Utils.castView(view, R.id.wxPayLayout, "field 'wxPayLayout'", LinearLayout.class);
    wxPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.wxPayText = Utils.findRequiredViewAsType(source, R.id.wxPayText, "field 'wxPayText'", TextView.class);
    target.alPayText = Utils.findRequiredViewAsType(source, R.id.alPayText, "field 'alPayText'", TextView.class);
    // chatRecycler must be an AutoPollRecyclerView, not a plain RecyclerView, or binding throws.
    target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.chatRecycler, "field 'chatRecycler'", AutoPollRecyclerView.class);
    target.alContentTv = Utils.findRequiredViewAsType(source, R.id.alContentTv, "field 'alContentTv'", TextView.class);
    target.alAgreementTipsLayout = Utils.findRequiredViewAsType(source, R.id.alAgreementTipsLayout, "field 'alAgreementTipsLayout'", LinearLayout.class);
    // Both agreement texts below are clickable and route to the same OnClick as the buttons.
    view = Utils.findRequiredView(source, R.id.alContinuityAgreementTv, "field 'alContinuityAgreementTv' and method 'OnClick'");
    target.alContinuityAgreementTv = Utils.castView(view, R.id.alContinuityAgreementTv, "field 'alContinuityAgreementTv'", TextView.class);
    alContinuityAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alVipAgreementTv, "field 'alVipAgreementTv' and method 'OnClick'");
    target.alVipAgreementTv = Utils.castView(view, R.id.alVipAgreementTv, "field 'alVipAgreementTv'", TextView.class);
    alVipAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.payTitle = Utils.findRequiredViewAsType(source, R.id.payTitle, "field 'payTitle'", TextView.class);
    target.llMemberContent = Utils.findRequiredViewAsType(source, R.id.ll_member_content, "field 'llMemberContent'", LinearLayout.class);
    target.llMemberLoading = Utils.findRequiredViewAsType(source, R.id.ll_member_loading, "field 'llMemberLoading'", LinearLayout.class);
    // The view at subscriptionVideo must be an IVideoView for the cast to succeed.
    target.subscriptionVideo = Utils.findRequiredViewAsType(source, R.id.subscriptionVideo, "field 'subscriptionVideo'", IVideoView.class);
  }

  @Override
  public void unbind() {
    SubscriptionActivity target = this.target;
    // A second unbind throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity holds no views after unbind.
    target.mRecyclerView = null;
    target.bottomBtn = null;
    target.scrollTv = null;
    target.returnImg = null;
    target.subscriptionBgImg = null;
    target.svgaImg = null;
    target.alAgreementLayout = null;
    target.alSelectImg = null;
    target.alAgreementTv = null;
    target.aliOrWxLayout = null;
    target.alPayLayout = null;
    target.wxPayLayout = null;
    target.wxPayText = null;
    target.alPayText = null;
    target.chatRecycler = null;
    target.alContentTv = null;
    target.alAgreementTipsLayout = null;
    target.alContinuityAgreementTv = null;
    target.alVipAgreementTv = null;
    target.payTitle = null;
    target.llMemberContent = null;
    target.llMemberLoading = null;
    target.subscriptionVideo = null;

    // Listeners are removed through the stored view references, because the activity's own fields
    // are already null at this point.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    returnImgView.setOnClickListener(null);
    returnImgView = null;
    alSelectImgView.setOnClickListener(null);
    alSelectImgView = null;
    alPayLayoutView.setOnClickListener(null);
    alPayLayoutView = null;
    wxPayLayoutView.setOnClickListener(null);
    wxPayLayoutView = null;
    alContinuityAgreementTvView.setOnClickListener(null);
    alContinuityAgreementTvView = null;
    alVipAgreementTvView.setOnClickListener(null);
    alVipAgreementTvView = null;
  }
}
