/*
 * Looks up StartPageActivity's five annotated views by id, writes them into its fields, and clears
 * them again on unbind. The activity's other views are found in its own initView.
 */
package com.example.zqyears_java.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;

import pl.droidsonroids.gif.GifImageView;

public class StartPageActivity_ViewBinding implements Unbinder {
  private StartPageActivity target;

  /**
   * The one-argument form binds against the window's decor view, so the content view must already
   * be set.
   */
  public StartPageActivity_ViewBinding(StartPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartPageActivity_ViewBinding(StartPageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_start_page_relativelayout, "field 'relativeLayout'", RelativeLayout.class);
    target.editionText = Utils.findRequiredViewAsType(source, R.id.start_page_edition_text, "field 'editionText'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.startPageBgGif = Utils.findRequiredViewAsType(source, R.id.startPageBgGif, "field 'startPageBgGif'", GifImageView.class);
    target.startPageBgLayout = Utils.findRequiredViewAsType(source, R.id.startPageBgLayout, "field 'startPageBgLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StartPageActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.editionText = null;
    target.flContent = null;
    target.startPageBgGif = null;
    target.startPageBgLayout = null;
  }
}
