/*
 * Looks up the view with id fragment_guide_three_videoView as an IVideoView for GuideThreeFragment
 * and clears the field on unbind.
 */
package com.example.zqyears_java.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;

public class GuideThreeFragment_ViewBinding implements Unbinder {
  private GuideThreeFragment target;

  public GuideThreeFragment_ViewBinding(GuideThreeFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.fragment_guide_three_videoView, "field 'videoView'", IVideoView.class);
  }

  @Override
  public void unbind() {
    GuideThreeFragment target = this.target;
    // Unbind works once; after that, target is null and a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
