/*
 * Each constructor looks up every listed id under a root view, stores the typed view in the
 * activity's field, and for clickable views attaches a listener that forwards to OnClick.
 * Clickable views are also held in this object's own view_ fields, because unbind needs them to
 * detach listeners, even for views the activity has no field for. Construction and unbind run once
 * each, in that order. unbind clears the activity's fields and listeners and marks this binding as
 * used.
 */
package com.example.zqyears_java.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;

/**
 * Binds NewExhibitionActivity's view fields and sends clicks on the listed views, including
 * the edit and portrait buttons that have no field, to OnClick.
 */
public class NewExhibitionActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and a null value is how a second
   * unbind is detected.
   */
  private NewExhibitionActivity target;

  /**
   * Each view_ field holds a view that got a click listener, kept only so unbind can remove that
   * listener later.
   */
  private View view_returnLeft;

  /**
   * returnLeft and returnRight are ImageViews that get both an activity field and a listener.
   */
  private View view_returnRight;

  /**
   * view_bottomBtn1 to view_bottomBtn6 mirror the six bottom button fields of the activity, with
   * one listener each.
   */
  private View view_bottomBtn1;

  private View view_bottomBtn2;

  private View view_bottomBtn3;

  private View view_bottomBtn4;

  private View view_bottomBtn5;

  private View view_bottomBtn6;

  /**
   * From here on the view_ fields belong to views that have no matching field in the activity;
   * this reference is the only one kept for them.
   */
  private View view_return_img;

  private View view_editCancel;

  private View view_editConfirm;

  private View view_contrast_max_layout;

  private View view_newSave;

  /**
   * The portrait and older/younger view_ fields make twelve in all, none with an activity field.
   */
  private View view_editPortraitHitchcock;

  private View view_editPortraitFlow;

  private View view_editPortraitDemon;

  private View view_editPortraitAngel;

  private View view_editPortraitMove;

  private View view_editPortraitPixar;

  private View view_editPortrait3D;

  private View view_editOlderYounger0;

  private View view_editOlderYounger1;

  private View view_editOlderYounger2;

  private View view_editOlderYounger3;

  private View view_editPortraitCartoon;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window can
   * be found.
   */
  public NewExhibitionActivity_ViewBinding(NewExhibitionActivity target) {
    // The activity's layout must already be set, since the decor view is searched straight away.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For each clickable view the steps are: find the view, cast it into the activity field if there
   * is one, remember it in a view_ field, then attach the listener.
   */
  public NewExhibitionActivity_ViewBinding(final NewExhibitionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, and the description string names the field and method for the
    // error message, so a layout lacking returnLeft fails here rather than later.
    view = Utils.findRequiredView(source, R.id.returnLeft, "field 'returnLeft' and method 'OnClick'");
    // castView throws if the found view is not an ImageView, so a change of view type in the
    // layout fails during binding.
    target.returnLeft = Utils.castView(view, R.id.returnLeft, "field 'returnLeft'", ImageView.class);
    view_returnLeft = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable posted to
    // the clicked view enables them again, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same OnClick with the clicked view, so OnClick must tell the
        // buttons apart by that view, for example by its id.
        target.OnClick(p0);
      }
    });
    // Same four steps as returnLeft, for the returnRight ImageView.
    view = Utils.findRequiredView(source, R.id.returnRight, "field 'returnRight' and method 'OnClick'");
    target.returnRight = Utils.castView(view, R.id.returnRight, "field 'returnRight'", ImageView.class);
    view_returnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and get no view_ field, since
    // there is no listener to remove.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTxt'", TextView.class);
    target.contrastVisibilityLayout = Utils.findRequiredViewAsType(source, R.id.contrast_visibility_layout, "field 'contrastVisibilityLayout'", RelativeLayout.class);
    target.contrastPathImg = Utils.findRequiredViewAsType(source, R.id.contrast_path, "field 'contrastPathImg'", ImageView.class);
    target.contrastResultPathImg = Utils.findRequiredViewAsType(source, R.id.contrast_resultPath, "field 'contrastResultPathImg'", ImageView.class);
    target.pathLayout = Utils.findRequiredViewAsType(source, R.id.contrast_pathLayout, "field 'pathLayout'", LinearLayout.class);
    target.pathText = Utils.findRequiredViewAsType(source, R.id.contrast_path_text, "field 'pathText'", TextView.class);
    target.resultPathLayout = Utils.findRequiredViewAsType(source, R.id.contrast_resultPathLayout, "field 'resultPathLayout'", RelativeLayout.class);
    target.gaussianBlurImg = Utils.findRequiredViewAsType(source, R.id.contrast_gaussian_blur, "field 'gaussianBlurImg'", ImageView.class);
    // contrastVideo is typed as VideoView; the cast fails during binding if the layout uses
    // another view class for that id.
    target.contrastVideo = Utils.findRequiredViewAsType(source, R.id.contrast_video_view, "field 'contrastVideo'", VideoView.class);
    target.contrastVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_visibility_layout, "field 'contrastVideoLayout'", RelativeLayout.class);
    target.editBottomLayout = Utils.findRequiredViewAsType(source, R.id.editBottomLayout, "field 'editBottomLayout'", LinearLayout.class);
    target.editFunctionLayout = Utils.findRequiredViewAsType(source, R.id.editFunctionLayout, "field 'editFunctionLayout'", LinearLayout.class);
    target.editPictureEffectsLayout = Utils.findRequiredViewAsType(source, R.id.editPictureEffectsLayout, "field 'editPictureEffectsLayout'", LinearLayout.class);
    target.editPortraitEffectsLayout = Utils.findRequiredViewAsType(source, R.id.editPortraitEffectsLayout, "field 'editPortraitEffectsLayout'", LinearLayout.class);
    target.editOlderYoungerLayout = Utils.findRequiredViewAsType(source, R.id.editOlderYoungerLayout, "field 'editOlderYoungerLayout'", LinearLayout.class);
    target.editTopLayout = Utils.findRequiredViewAsType(source, R.id.editTopLayout, "field 'editTopLayout'", LinearLayout.class);
    target.editBottomTitle = Utils.findRequiredViewAsType(source, R.id.editBottomTitle, "field 'editBottomTitle'", TextView.class);
    // The six bottom buttons are bound as LinearLayout containers, each with its own field and
    // listener.
    view = Utils.findRequiredView(source, R.id.bottomBtn1, "field 'bottomBtn1' and method 'OnClick'");
    target.bottomBtn1 = Utils.castView(view, R.id.bottomBtn1, "field 'bottomBtn1'", LinearLayout.class);
    view_bottomBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Buttons 2 to 6 repeat the steps of button 1 and differ only in id and field.
    view = Utils.findRequiredView(source, R.id.bottomBtn2, "field 'bottomBtn2' and method 'OnClick'");
    target.bottomBtn2 = Utils.castView(view, R.id.bottomBtn2, "field 'bottomBtn2'", LinearLayout.class);
    view_bottomBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomBtn3, "field 'bottomBtn3' and method 'OnClick'");
    target.bottomBtn3 = Utils.castView(view, R.id.bottomBtn3, "field 'bottomBtn3'", LinearLayout.class);
    view_bottomBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomBtn4, "field 'bottomBtn4' and method 'OnClick'");
    target.bottomBtn4 = Utils.castView(view, R.id.bottomBtn4, "field 'bottomBtn4'", LinearLayout.class);
    view_bottomBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomBtn5, "field 'bottomBtn5' and method 'OnClick'");
    target.bottomBtn5 = Utils.castView(view, R.id.bottomBtn5, "field 'bottomBtn5'", LinearLayout.class);
    view_bottomBtn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomBtn6, "field 'bottomBtn6' and method 'OnClick'");
    target.bottomBtn6 = Utils.castView(view, R.id.bottomBtn6, "field 'bottomBtn6'", LinearLayout.class);
    view_bottomBtn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Image and text fields are bound for buttons 1, 3, 4, 5 and 6; none is bound here for button
    // 2.
    target.bottomBtn1Img = Utils.findRequiredViewAsType(source, R.id.bottomBtn1Img, "field 'bottomBtn1Img'", ImageView.class);
    target.bottomBtn3Img = Utils.findRequiredViewAsType(source, R.id.bottomBtn3Img, "field 'bottomBtn3Img'", ImageView.class);
    target.bottomBtn4Img = Utils.findRequiredViewAsType(source, R.id.bottomBtn4Img, "field 'bottomBtn4Img'", ImageView.class);
    target.bottomBtn5Img = Utils.findRequiredViewAsType(source, R.id.bottomBtn5Img, "field 'bottomBtn5Img'", ImageView.class);
    target.bottomBtn6Img = Utils.findRequiredViewAsType(source, R.id.bottomBtn6Img, "field 'bottomBtn6Img'", ImageView.class);
    target.bottomBtn1Text = Utils.findRequiredViewAsType(source, R.id.bottomBtn1Text, "field 'bottomBtn1Text'", TextView.class);
    target.bottomBtn3Text = Utils.findRequiredViewAsType(source, R.id.bottomBtn3Text, "field 'bottomBtn3Text'", TextView.class);
    target.bottomBtn4Text = Utils.findRequiredViewAsType(source, R.id.bottomBtn4Text, "field 'bottomBtn4Text'", TextView.class);
    target.bottomBtn5Text = Utils.findRequiredViewAsType(source, R.id.bottomBtn5Text, "field 'bottomBtn5Text'", TextView.class);
    target.bottomBtn6Text = Utils.findRequiredViewAsType(source, R.id.bottomBtn6Text, "field 'bottomBtn6Text'", TextView.class);
    // return_img, editCancel, editConfirm, contrast_max_layout and newSave only get listeners; the
    // description names just the method because no field is set.
    view = Utils.findRequiredView(source, R.id.return_img, "method 'OnClick'");
    view_return_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editCancel, "method 'OnClick'");
    view_editCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // editConfirm and editCancel share OnClick, so which one fired is known only from the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.editConfirm, "method 'OnClick'");
    view_editConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contrast_max_layout, "method 'OnClick'");
    view_contrast_max_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newSave, "method 'OnClick'");
    view_newSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The portrait effect buttons each have their own id but share OnClick. Adding a new effect
    // needs a lookup, a view_ field and a listener here, and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.editPortraitHitchcock, "method 'OnClick'");
    view_editPortraitHitchcock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editPortraitFlow, "method 'OnClick'");
    view_editPortraitFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editPortraitDemon, "method 'OnClick'");
    view_editPortraitDemon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editPortraitAngel, "method 'OnClick'");
    view_editPortraitAngel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editPortraitMove, "method 'OnClick'");
    view_editPortraitMove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editPortraitPixar, "method 'OnClick'");
    view_editPortraitPixar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editPortrait3D, "method 'OnClick'");
    view_editPortrait3D = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The four editOlderYounger ids, numbered 0 to 3, are bound in order with the same forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.editOlderYounger0, "method 'OnClick'");
    view_editOlderYounger0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editOlderYounger1, "method 'OnClick'");
    view_editOlderYounger1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editOlderYounger2, "method 'OnClick'");
    view_editOlderYounger2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editOlderYounger3, "method 'OnClick'");
    view_editOlderYounger3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // A missing id earlier in this constructor throws before this point and leaves the listeners
    // attached so far in place.
    view = Utils.findRequiredView(source, R.id.editPortraitCartoon, "method 'OnClick'");
    view_editPortraitCartoon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has finished; the views stay in the layout,
   * and only references and listeners are dropped.
   */
  @Override
  public void unbind() {
    NewExhibitionActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any field is touched.
    this.target = null;

    // Nulling the activity's fields lets the activity drop its view references; activity code that
    // runs after unbind sees null in these fields.
    target.returnLeft = null;
    target.returnRight = null;
    target.titleTxt = null;
    target.contrastVisibilityLayout = null;
    target.contrastPathImg = null;
    target.contrastResultPathImg = null;
    target.pathLayout = null;
    target.pathText = null;
    target.resultPathLayout = null;
    target.gaussianBlurImg = null;
    target.contrastVideo = null;
    target.contrastVideoLayout = null;
    target.editBottomLayout = null;
    target.editFunctionLayout = null;
    target.editPictureEffectsLayout = null;
    target.editPortraitEffectsLayout = null;
    target.editOlderYoungerLayout = null;
    target.editTopLayout = null;
    target.editBottomTitle = null;
    target.bottomBtn1 = null;
    target.bottomBtn2 = null;
    target.bottomBtn3 = null;
    target.bottomBtn4 = null;
    target.bottomBtn5 = null;
    target.bottomBtn6 = null;
    target.bottomBtn1Img = null;
    target.bottomBtn3Img = null;
    target.bottomBtn4Img = null;
    target.bottomBtn5Img = null;
    target.bottomBtn6Img = null;
    target.bottomBtn1Text = null;
    target.bottomBtn3Text = null;
    target.bottomBtn4Text = null;
    target.bottomBtn5Text = null;
    target.bottomBtn6Text = null;

    // Each listener captured the activity, so removing it stops the views from keeping the
    // activity reachable; the view_ field is then cleared too.
    view_returnLeft.setOnClickListener(null);
    view_returnLeft = null;
    view_returnRight.setOnClickListener(null);
    view_returnRight = null;
    // Bottom buttons are released in the same order they were bound.
    view_bottomBtn1.setOnClickListener(null);
    view_bottomBtn1 = null;
    view_bottomBtn2.setOnClickListener(null);
    view_bottomBtn2 = null;
    view_bottomBtn3.setOnClickListener(null);
    view_bottomBtn3 = null;
    view_bottomBtn4.setOnClickListener(null);
    view_bottomBtn4 = null;
    view_bottomBtn5.setOnClickListener(null);
    view_bottomBtn5 = null;
    view_bottomBtn6.setOnClickListener(null);
    view_bottomBtn6 = null;
    // From return_img onward there is no activity field, so releasing the listener and the view_
    // field is all that remains for these views.
    view_return_img.setOnClickListener(null);
    view_return_img = null;
    view_editCancel.setOnClickListener(null);
    view_editCancel = null;
    view_editConfirm.setOnClickListener(null);
    view_editConfirm = null;
    view_contrast_max_layout.setOnClickListener(null);
    view_contrast_max_layout = null;
    view_newSave.setOnClickListener(null);
    view_newSave = null;
    // Portrait effect and older/younger buttons are released the same way, and each view_ field
    // set in the constructor needs a pair of lines here.
    view_editPortraitHitchcock.setOnClickListener(null);
    view_editPortraitHitchcock = null;
    view_editPortraitFlow.setOnClickListener(null);
    view_editPortraitFlow = null;
    view_editPortraitDemon.setOnClickListener(null);
    view_editPortraitDemon = null;
    view_editPortraitAngel.setOnClickListener(null);
    view_editPortraitAngel = null;
    view_editPortraitMove.setOnClickListener(null);
    view_editPortraitMove = null;
    view_editPortraitPixar.setOnClickListener(null);
    view_editPortraitPixar = null;
    view_editPortrait3D.setOnClickListener(null);
    view_editPortrait3D = null;
    view_editOlderYounger0.setOnClickListener(null);
    view_editOlderYounger0 = null;
    view_editOlderYounger1.setOnClickListener(null);
    view_editOlderYounger1 = null;
    view_editOlderYounger2.setOnClickListener(null);
    view_editOlderYounger2 = null;
    view_editOlderYounger3.setOnClickListener(null);
    view_editOlderYounger3 = null;
    // Last release; after it the binding holds no views and no activity.
    view_editPortraitCartoon.setOnClickListener(null);
    view_editPortraitCartoon = null;
  }
}
