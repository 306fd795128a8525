/*
 * Wires ZQPictureProcessActivity's layout to its twenty-four fields and routes six clickable views
 * to its single OnClick. A view that is both a field and clickable is looked up once as a plain
 * View, cast for the field, and kept in a view_ reference. llVip and picture_process_continue_text
 * are click-only and have no field. The constructor must run once the layout exists, and unbind
 * clears every field and listener, after which a second call throws.
 */
package com.example.zqyears_java.view.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;
import com.example.zqyears_java.view.home.view.RadiusImageView;
import com.example.zqyears_java.view.widget.HorizontalProgressView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds ZQPictureProcessActivity's view fields and sends clicks on the process, ad, VIP and
 * return views to OnClick.
 */
public class ZQPictureProcessActivity_ViewBinding implements Unbinder {
  private ZQPictureProcessActivity target;

  /**
   * Each view_ field is the same object as the matching activity field where one exists; it is
   * kept so unbind can remove the listener even after the activity field is nulled.
   */
  private View view_activity_picture_process_btn;

  private View view_returnImg;

  private View view_llSeeAd;

  private View view_btn_nonmember;

  private View view_llVip;

  private View view_picture_process_continue_text;

  /**
   * Searches from the window's decor view, so the content must already be set on the activity.
   */
  public ZQPictureProcessActivity_ViewBinding(ZQPictureProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it; they call the activity directly
   * and never read this.target, so they keep working until unbind removes them.
   */
  public ZQPictureProcessActivity_ViewBinding(final ZQPictureProcessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent, so a layout change that drops an id fails here when the binding is created rather
    // than later with a null.
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.process_history_layout, "field 'historyLayout'", RelativeLayout.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.picture_process_text_layout, "field 'textLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_picture_process_btn, "field 'processBtn' and method 'OnClick'");
    target.processBtn = Utils.castView(view, R.id.activity_picture_process_btn, "field 'processBtn'", Button.class);
    view_activity_picture_process_btn = view;
    // Debounced: clicks that arrive before the listener re-enables itself on the next main-thread
    // pass are dropped, so a double tap starts one OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The layout must use RadiusImageView for this id; a plain ImageView there fails the cast with
    // an IllegalStateException.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_picture_process_img, "field 'imageView'", RadiusImageView.class);
    target.pictureProcessImgBg = Utils.findRequiredViewAsType(source, R.id.picture_process_bg_icon, "field 'pictureProcessImgBg'", ImageView.class);
    target.processImgBg = Utils.findRequiredViewAsType(source, R.id.process_image_bg, "field 'processImgBg'", ImageView.class);
    target.failLayout = Utils.findRequiredViewAsType(source, R.id.process_fail_layout, "field 'failLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.returnImg, "field 'returnImg' and method 'OnClick'");
    target.returnImg = Utils.castView(view, R.id.returnImg, "field 'returnImg'", ImageView.class);
    view_returnImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llNoVipButtons = Utils.findRequiredViewAsType(source, R.id.llNoVipButtons, "field 'llNoVipButtons'", LinearLayout.class);
    target.processText = Utils.findRequiredViewAsType(source, R.id.picture_process_text, "field 'processText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.process_progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.llSeeAd, "field 'llSeeAd' and method 'OnClick'");
    // llSeeAd is typed as a RelativeLayout, not a button, so the whole row is the click target.
    target.llSeeAd = Utils.castView(view, R.id.llSeeAd, "field 'llSeeAd'", RelativeLayout.class);
    view_llSeeAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvAdHint = Utils.findRequiredViewAsType(source, R.id.tvAdHint, "field 'tvAdHint'", TextView.class);
    target.tvAccelerate = Utils.findRequiredViewAsType(source, R.id.tvAccelerate, "field 'tvAccelerate'", TextView.class);
    target.processLayout = Utils.findRequiredViewAsType(source, R.id.processLayout, "field 'processLayout'", RelativeLayout.class);
    // The nonmember views from here to ivOpenMembership are all required, so the layout must
    // include them even when that panel is not shown.
    target.clNonmember = Utils.findRequiredViewAsType(source, R.id.cl_nonmember, "field 'clNonmember'", ConstraintLayout.class);
    target.svgaNonmember = Utils.findRequiredViewAsType(source, R.id.svga_nonmember, "field 'svgaNonmember'", SVGAImageView.class);
    target.tvNonmemberProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_nonmember_progress_title, "field 'tvNonmemberProgressTitle'", TextView.class);
    target.tvNonmemberProgressContent = Utils.findRequiredViewAsType(source, R.id.tv_nonmember_progress_content, "field 'tvNonmemberProgressContent'", TextView.class);
    // The id must be declared with the HorizontalProgressView class, or the cast fails.
    target.hpNonmember = Utils.findRequiredViewAsType(source, R.id.hp_nonmember, "field 'hpNonmember'", HorizontalProgressView.class);
    view = Utils.findRequiredView(source, R.id.btn_nonmember, "field 'btnNonmember' and method 'OnClick'");
    // Cast to FrameLayout, so the layout must declare that container type for btn_nonmember.
    target.btnNonmember = Utils.castView(view, R.id.btn_nonmember, "field 'btnNonmember'", FrameLayout.class);
    view_btn_nonmember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.svgaNonmemberButton = Utils.findRequiredViewAsType(source, R.id.svga_nonmember_button, "field 'svgaNonmemberButton'", SVGAImageView.class);
    target.ivNonmemberImage = Utils.findRequiredViewAsType(source, R.id.iv_nonmember_image, "field 'ivNonmemberImage'", ImageView.class);
    target.ivOpenMembership = Utils.findRequiredViewAsType(source, R.id.iv_open_membership, "field 'ivOpenMembership'", ImageView.class);
    // Click-only: OnClick receives the llVip view and must match it by id, since no field refers
    // to it.
    view = Utils.findRequiredView(source, R.id.llVip, "method 'OnClick'");
    view_llVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_process_continue_text, "method 'OnClick'");
    view_picture_process_continue_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZQPictureProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind fail fast at the check above.
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbinding.
    target.historyLayout = null;
    target.textLayout = null;
    target.processBtn = null;
    target.imageView = null;
    target.pictureProcessImgBg = null;
    target.processImgBg = null;
    target.failLayout = null;
    target.returnImg = null;
    target.llNoVipButtons = null;
    target.processText = null;
    target.progressBar = null;
    target.llSeeAd = null;
    target.tvAdHint = null;
    target.tvAccelerate = null;
    target.processLayout = null;
    target.clNonmember = null;
    target.svgaNonmember = null;
    target.tvNonmemberProgressTitle = null;
    target.tvNonmemberProgressContent = null;
    target.hpNonmember = null;
    target.btnNonmember = null;
    target.svgaNonmemberButton = null;
    target.ivNonmemberImage = null;
    target.ivOpenMembership = null;

    // Listeners go last; each is set to null because the anonymous listener keeps a strong
    // reference to the activity.
    view_activity_picture_process_btn.setOnClickListener(null);
    view_activity_picture_process_btn = null;
    view_returnImg.setOnClickListener(null);
    view_returnImg = null;
    view_llSeeAd.setOnClickListener(null);
    view_llSeeAd = null;
    view_btn_nonmember.setOnClickListener(null);
    view_btn_nonmember = null;
    view_llVip.setOnClickListener(null);
    view_llVip = null;
    view_picture_process_continue_text.setOnClickListener(null);
    view_picture_process_continue_text = null;
  }
}
