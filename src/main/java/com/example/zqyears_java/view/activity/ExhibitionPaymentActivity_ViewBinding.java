/*
 * Connects ExhibitionPaymentActivity's view fields to views in its layout and routes clicks on
 * fifteen views to the Activity's single OnClick(View) method, which tells them apart by the View
 * it receives. The constructor must run after the layout is set, because every lookup is required
 * and fails when an id is missing. unbind undoes both halves: it nulls the Activity's fields and
 * detaches each stored click listener, and it may run only once.
 */
package com.example.zqyears_java.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;
import com.example.zqyears_java.view.home.view.RadiusImageView;

/**
 * Binds ExhibitionPaymentActivity's view fields and sends clicks on the payment, share,
 * popup and contrast views to OnClick.
 */
public class ExhibitionPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The bound Activity; it is set to null by unbind, which is how a second unbind is detected.
   */
  private ExhibitionPaymentActivity target;

  /**
   * Each view_ field keeps a clicked view so that unbind can remove its listener; views bound only
   * to an Activity field need no such reference.
   */
  private View view_exhibition_payment_path;

  /**
   * Also stored in target.resultPathImg, so this view is reachable from both places until unbind.
   */
  private View view_exhibition_payment_resultPath;

  /**
   * Also stored in target.contrastBottomBtn as a Button.
   */
  private View view_contrast_bottom_btn;

  /**
   * This and the fields after it are bound for clicks only; the Activity has no field for them, so
   * these references are the only way to clear their listeners.
   */
  private View view_exhibition_payment_bottom_layout;

  private View view_exhibition_payment_share_wechat1;

  private View view_exhibition_payment_share_wechat2;

  private View view_exhibition_payment_share_save;

  private View view_exhibition_payment_enlarge_video_img;

  private View view_subscription0_popup_buy_btn;

  private View view_subscription0_popup_close;

  private View view_subscription2_popup_close;

  private View view_subscription2_popup_buy_btn;

  private View view_contrast_close;

  private View view_printingBtn;

  private View view_return_img;

  /**
   * Uses the window's decor view as the search root, so any view in the whole window can be found,
   * not just the content area.
   */
  public ExhibitionPaymentActivity_ViewBinding(ExhibitionPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every click listener below captures it.
   */
  public ExhibitionPaymentActivity_ViewBinding(final ExhibitionPaymentActivity target, View source) {
    this.target = target;

    // Reused for each clicked view, so the same object can be both cast into a field and kept for
    // unbind.
    View view;
    // A missing id throws IllegalStateException whose message carries the quoted description, and
    // a view of the wrong type fails the same way.
    target.pictureContentLayout = Utils.findRequiredViewAsType(source, R.id.picture_layout_show, "field 'pictureContentLayout'", LinearLayout.class);
    // The lookup and the type check are separate steps here, because the same view also has to
    // keep a listener and a view_ reference.
    view = Utils.findRequiredView(source, R.id.exhibition_payment_path, "field 'pathImg' and method 'OnClick'");
    target.pathImg = Utils.castView(view, R.id.exhibition_payment_path, "field 'pathImg'", RadiusImageView.class);
    view_exhibition_payment_path = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same OnClick; p0 is the clicked view, so OnClick must branch on
        // its id.
        target.OnClick(p0);
      }
    });
    // Bound the same way as the path image above: a field, a stored reference and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.exhibition_payment_resultPath, "field 'resultPathImg' and method 'OnClick'");
    target.resultPathImg = Utils.castView(view, R.id.exhibition_payment_resultPath, "field 'resultPathImg'", RadiusImageView.class);
    view_exhibition_payment_resultPath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The text and layout fields from here are looked up by id only; each type named must match
    // the layout, or binding fails at startup.
    target.inputText = Utils.findRequiredViewAsType(source, R.id.exhibition_payment_input_text, "field 'inputText'", TextView.class);
    target.outputText = Utils.findRequiredViewAsType(source, R.id.exhibition_payment_output_text, "field 'outputText'", TextView.class);
    target.operationText = Utils.findRequiredViewAsType(source, R.id.exhibition_payment_operation_text, "field 'operationText'", TextView.class);
    target.pictureLayout = Utils.findRequiredViewAsType(source, R.id.exhibition_payment_top_picture_layout, "field 'pictureLayout'", LinearLayout.class);
    target.maxLayout = Utils.findRequiredViewAsType(source, R.id.exhibition_payment_max_layout, "field 'maxLayout'", RelativeLayout.class);
    target.bottomContentBtn = Utils.findRequiredViewAsType(source, R.id.exhibition_payment_bottom_content_btn, "field 'bottomContentBtn'", TextView.class);
    target.adjustText = Utils.findRequiredViewAsType(source, R.id.exhibition_payment_adjust_text, "field 'adjustText'", TextView.class);
    target.resolutionText = Utils.findRequiredViewAsType(source, R.id.exhibition_payment_resolution_text, "field 'resolutionText'", TextView.class);
    target.dehazeText = Utils.findRequiredViewAsType(source, R.id.exhibition_payment_dehaze_text, "field 'dehazeText'", TextView.class);
    target.resultPathText = Utils.findRequiredViewAsType(source, R.id.exhibition_payment_resultPath_text, "field 'resultPathText'", TextView.class);
    target.pathText = Utils.findRequiredViewAsType(source, R.id.exhibition_payment_path_text, "field 'pathText'", TextView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.exhibition_payment_video_layout, "field 'videoLayout'", RelativeLayout.class);
    // These two ids carry no exhibition_payment prefix but are required just the same; a layout
    // without them fails to bind.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.exhibition_payment_video, "field 'videoView'", VideoView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.exhibition_payment_type_text, "field 'typeText'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.video_type_text, "field 'typeLayout'", LinearLayout.class);
    // Declared as plain View, so any view type in the layout fits this field.
    target.subscriptionLayout0 = Utils.findRequiredViewAsType(source, R.id.exhibition_subscription_layout0, "field 'subscriptionLayout0'", View.class);
    target.subscription2ContentLayout = Utils.findRequiredViewAsType(source, R.id.subscription2_top_layout, "field 'subscription2ContentLayout'", RelativeLayout.class);
    target.subscription2Image = Utils.findRequiredViewAsType(source, R.id.exhibition_subscription_top_img, "field 'subscription2Image'", ImageView.class);
    // A second VideoView besides videoView; each keeps its own field, and unbind clears both.
    target.subscription2Video = Utils.findRequiredViewAsType(source, R.id.exhibition_subscription2_video, "field 'subscription2Video'", VideoView.class);
    target.subscription2TitleText = Utils.findRequiredViewAsType(source, R.id.subscription2_content_title, "field 'subscription2TitleText'", TextView.class);
    target.contrastImprovedLayout = Utils.findRequiredViewAsType(source, R.id.contrast_improved_layout, "field 'contrastImprovedLayout'", LinearLayout.class);
    target.qualityImprovedLayout = Utils.findRequiredViewAsType(source, R.id.quality_improved_layout, "field 'qualityImprovedLayout'", LinearLayout.class);
    target.colorRecoveredLayout = Utils.findRequiredViewAsType(source, R.id.color_recovered_layout, "field 'colorRecoveredLayout'", LinearLayout.class);
    target.contrastImprovedText = Utils.findRequiredViewAsType(source, R.id.contrast_improved_text, "field 'contrastImprovedText'", TextView.class);
    target.qualityImprovedText = Utils.findRequiredViewAsType(source, R.id.quality_improved_text, "field 'qualityImprovedText'", TextView.class);
    target.colorRecoveredText = Utils.findRequiredViewAsType(source, R.id.color_recovered_text, "field 'colorRecoveredText'", TextView.class);
    target.subscriptionLayout2 = Utils.findRequiredViewAsType(source, R.id.exhibition_subscription_layout2, "field 'subscriptionLayout2'", View.class);
    // The contrast_ views are bound as ordinary fields; only contrast_bottom_btn and
    // contrast_close also get click listeners.
    target.contrastVisibilityLayout = Utils.findRequiredViewAsType(source, R.id.contrast_visibility_layout, "field 'contrastVisibilityLayout'", RelativeLayout.class);
    target.contrastVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_visibility_layout, "field 'contrastVideoLayout'", RelativeLayout.class);
    target.resultPathLayout = Utils.findRequiredViewAsType(source, R.id.contrast_resultPathLayout, "field 'resultPathLayout'", RelativeLayout.class);
    target.pathLayout = Utils.findRequiredViewAsType(source, R.id.contrast_pathLayout, "field 'pathLayout'", LinearLayout.class);
    target.contrastLayout = Utils.findRequiredViewAsType(source, R.id.contrast_layout, "field 'contrastLayout'", View.class);
    target.contrastMaxLayout = Utils.findRequiredViewAsType(source, R.id.contrast_max_layout, "field 'contrastMaxLayout'", RelativeLayout.class);
    target.contrastDrag = Utils.findRequiredViewAsType(source, R.id.contrast_bottomDrag, "field 'contrastDrag'", ImageView.class);
    target.contrastPathImg = Utils.findRequiredViewAsType(source, R.id.contrast_path, "field 'contrastPathImg'", ImageView.class);
    target.gaussianBlurImg = Utils.findRequiredViewAsType(source, R.id.contrast_gaussian_blur, "field 'gaussianBlurImg'", ImageView.class);
    target.contrastResultPathImg = Utils.findRequiredViewAsType(source, R.id.contrast_resultPath, "field 'contrastResultPathImg'", ImageView.class);
    // A third VideoView, stored in contrastVideo.
    target.contrastVideo = Utils.findRequiredViewAsType(source, R.id.contrast_video_view, "field 'contrastVideo'", VideoView.class);
    // The only contrast_ view that is both stored in a field and given a listener, so it needs
    // castView as well as a view_ reference.
    view = Utils.findRequiredView(source, R.id.contrast_bottom_btn, "field 'contrastBottomBtn' and method 'OnClick'");
    target.contrastBottomBtn = Utils.castView(view, R.id.contrast_bottom_btn, "field 'contrastBottomBtn'", Button.class);
    view_contrast_bottom_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // A CardView from androidx, so the layout must use that class for cvSubscribe.
    target.cvSubscribe = Utils.findRequiredViewAsType(source, R.id.cvSubscribe, "field 'cvSubscribe'", CardView.class);
    // From here on, views are bound for clicks only, so the castView step is skipped.
    view = Utils.findRequiredView(source, R.id.exhibition_payment_bottom_layout, "method 'OnClick'");
    view_exhibition_payment_bottom_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two WeChat share views and the save view all reach the same OnClick, which has to tell
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.exhibition_payment_share_wechat1, "method 'OnClick'");
    view_exhibition_payment_share_wechat1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exhibition_payment_share_wechat2, "method 'OnClick'");
    view_exhibition_payment_share_wechat2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exhibition_payment_share_save, "method 'OnClick'");
    view_exhibition_payment_share_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exhibition_payment_enlarge_video_img, "method 'OnClick'");
    view_exhibition_payment_enlarge_video_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The buy and close views for subscription0 and subscription2 are bound in pairs, each with
    // its own listener and view_ reference.
    view = Utils.findRequiredView(source, R.id.subscription0_popup_buy_btn, "method 'OnClick'");
    view_subscription0_popup_buy_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscription0_popup_close, "method 'OnClick'");
    view_subscription0_popup_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscription2_popup_close, "method 'OnClick'");
    view_subscription2_popup_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscription2_popup_buy_btn, "method 'OnClick'");
    view_subscription2_popup_buy_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Closing the contrast view goes through OnClick like the other clicks; nothing here changes
    // visibility on its own.
    view = Utils.findRequiredView(source, R.id.contrast_close, "method 'OnClick'");
    view_contrast_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printingBtn, "method 'OnClick'");
    view_printingBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last lookup; any missing id above would already have thrown before this listener is set.
    view = Utils.findRequiredView(source, R.id.return_img, "method 'OnClick'");
    view_return_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call clears target.
   */
  @Override
  public void unbind() {
    ExhibitionPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeat call is refused even if a step below
    // throws.
    this.target = null;

    // Nulling the Activity's view fields drops its references to the layout, and any later use of
    // these fields in the Activity meets null.
    target.pictureContentLayout = null;
    target.pathImg = null;
    target.resultPathImg = null;
    target.inputText = null;
    target.outputText = null;
    target.operationText = null;
    target.pictureLayout = null;
    target.maxLayout = null;
    target.bottomContentBtn = null;
    target.adjustText = null;
    target.resolutionText = null;
    target.dehazeText = null;
    target.resultPathText = null;
    target.pathText = null;
    target.videoLayout = null;
    target.titleText = null;
    target.titleLayout = null;
    target.videoView = null;
    target.typeText = null;
    target.typeLayout = null;
    target.subscriptionLayout0 = null;
    target.subscription2ContentLayout = null;
    target.subscription2Image = null;
    target.subscription2Video = null;
    target.subscription2TitleText = null;
    target.contrastImprovedLayout = null;
    target.qualityImprovedLayout = null;
    target.colorRecoveredLayout = null;
    target.contrastImprovedText = null;
    target.qualityImprovedText = null;
    target.colorRecoveredText = null;
    target.subscriptionLayout2 = null;
    target.contrastVisibilityLayout = null;
    target.contrastVideoLayout = null;
    target.resultPathLayout = null;
    target.pathLayout = null;
    target.contrastLayout = null;
    target.contrastMaxLayout = null;
    target.contrastDrag = null;
    target.contrastPathImg = null;
    target.gaussianBlurImg = null;
    target.contrastResultPathImg = null;
    target.contrastVideo = null;
    target.contrastBottomBtn = null;
    target.cvSubscribe = null;

    // Each listener captures target, so removing it breaks the path from the view back to the
    // Activity.
    view_exhibition_payment_path.setOnClickListener(null);
    // Each reference is dropped only after its listener is removed, in the same order the
    // constructor bound them.
    view_exhibition_payment_path = null;
    view_exhibition_payment_resultPath.setOnClickListener(null);
    view_exhibition_payment_resultPath = null;
    view_contrast_bottom_btn.setOnClickListener(null);
    view_contrast_bottom_btn = null;
    view_exhibition_payment_bottom_layout.setOnClickListener(null);
    view_exhibition_payment_bottom_layout = null;
    view_exhibition_payment_share_wechat1.setOnClickListener(null);
    view_exhibition_payment_share_wechat1 = null;
    view_exhibition_payment_share_wechat2.setOnClickListener(null);
    view_exhibition_payment_share_wechat2 = null;
    view_exhibition_payment_share_save.setOnClickListener(null);
    view_exhibition_payment_share_save = null;
    view_exhibition_payment_enlarge_video_img.setOnClickListener(null);
    view_exhibition_payment_enlarge_video_img = null;
    view_subscription0_popup_buy_btn.setOnClickListener(null);
    view_subscription0_popup_buy_btn = null;
    view_subscription0_popup_close.setOnClickListener(null);
    view_subscription0_popup_close = null;
    view_subscription2_popup_close.setOnClickListener(null);
    view_subscription2_popup_close = null;
    view_subscription2_popup_buy_btn.setOnClickListener(null);
    view_subscription2_popup_buy_btn = null;
    view_contrast_close.setOnClickListener(null);
    view_contrast_close = null;
    view_printingBtn.setOnClickListener(null);
    view_printingBtn = null;
    view_return_img.setOnClickListener(null);
    view_return_img = null;
  }
}
