/*
 * Connects FunctionIntroductionActivity's layout to its fields: fifteen views are looked up by id
 * and cast to the field's type. freeTv, return_img and selectPhotoTv forward clicks to the
 * activity's single OnClick, which must tell them apart by the view it receives. Lookups happen
 * once, in the constructor, and unbind reverses every assignment and listener and may be called
 * only once.
 */
package com.example.zqyears_java.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;
import com.example.zqyears_java.view.fragment.IVideoView;

/**
 * Binds FunctionIntroductionActivity's view fields and sends return_img, freeTv and
 * selectPhotoTv clicks to OnClick.
 */
public class FunctionIntroductionActivity_ViewBinding implements Unbinder {
  private FunctionIntroductionActivity target;

  /**
   * These three references exist only so unbind can detach the click listeners; return_img and
   * selectPhotoTv have no field on the activity.
   */
  private View view_freeTv;

  private View view_return_img;

  private View view_selectPhotoTv;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity's
   * content is set.
   */
  public FunctionIntroductionActivity_ViewBinding(FunctionIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FunctionIntroductionActivity_ViewBinding(final FunctionIntroductionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the required lookup throw an IllegalStateException naming the quoted
    // field, and a view of another class fails the cast the same way.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Cast to the IVideoView subclass, so the layout must declare that class for this id.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", IVideoView.class);
    // freeTv is both stored as a field and clickable, so it is looked up once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.freeTv, "field 'freeTv' and method 'OnClick'");
    target.freeTv = Utils.castView(view, R.id.freeTv, "field 'freeTv'", TextView.class);
    view_freeTv = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself on the
    // main thread, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contrastVisibilityLayout = Utils.findRequiredViewAsType(source, R.id.contrast_visibility_layout, "field 'contrastVisibilityLayout'", RelativeLayout.class);
    target.pathLayout = Utils.findRequiredViewAsType(source, R.id.contrast_pathLayout, "field 'pathLayout'", LinearLayout.class);
    target.contrastPathImg = Utils.findRequiredViewAsType(source, R.id.contrast_path, "field 'contrastPathImg'", ImageView.class);
    target.pathText = Utils.findRequiredViewAsType(source, R.id.contrast_path_text, "field 'pathText'", TextView.class);
    target.resultPathLayout = Utils.findRequiredViewAsType(source, R.id.contrast_resultPathLayout, "field 'resultPathLayout'", RelativeLayout.class);
    target.contrastResultPathImg = Utils.findRequiredViewAsType(source, R.id.contrast_resultPath, "field 'contrastResultPathImg'", ImageView.class);
    target.gaussianBlurImg = Utils.findRequiredViewAsType(source, R.id.contrast_gaussian_blur, "field 'gaussianBlurImg'", ImageView.class);
    target.layoutContent3 = Utils.findRequiredViewAsType(source, R.id.layoutContent3, "field 'layoutContent3'", LinearLayout.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tvContent3, "field 'tvContent3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_img, "method 'OnClick'");
    view_return_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectPhotoTv, "method 'OnClick'");
    view_selectPhotoTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FunctionIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above instead of touching the fields again.
    this.target = null;

    target.titleTv = null;
    target.tvTitle = null;
    target.videoView = null;
    target.freeTv = null;
    target.contrastVisibilityLayout = null;
    target.pathLayout = null;
    target.contrastPathImg = null;
    target.pathText = null;
    target.resultPathLayout = null;
    target.contrastResultPathImg = null;
    target.gaussianBlurImg = null;
    target.layoutContent3 = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;

    // Removing the listeners matters because each anonymous listener holds the activity as target.
    view_freeTv.setOnClickListener(null);
    view_freeTv = null;
    view_return_img.setOnClickListener(null);
    view_return_img = null;
    view_selectPhotoTv.setOnClickListener(null);
    view_selectPhotoTv = null;
  }
}
