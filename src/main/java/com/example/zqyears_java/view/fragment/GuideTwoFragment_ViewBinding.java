/*
 * Assigns GuideTwoFragment's videoView from the view with id fragment_guide_two_videoView,
 * cast-checked to IVideoView.
 */
package com.example.zqyears_java.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;

public class GuideTwoFragment_ViewBinding implements Unbinder {
  private GuideTwoFragment target;

  public GuideTwoFragment_ViewBinding(GuideTwoFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.fragment_guide_two_videoView, "field 'videoView'", IVideoView.class);
  }

  @Override
  public void unbind() {
    GuideTwoFragment target = this.target;
    // Only the first unbind succeeds; target is nulled, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
