/*
 * Connects GuideFourFragment's videoView field to the layout view with id
 * fragment_guide_four_videoView, checking that it is an IVideoView.
 */
package com.example.zqyears_java.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;

public class GuideFourFragment_ViewBinding implements Unbinder {
  private GuideFourFragment target;

  public GuideFourFragment_ViewBinding(GuideFourFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.fragment_guide_four_videoView, "field 'videoView'", IVideoView.class);
  }

  @Override
  public void unbind() {
    GuideFourFragment target = this.target;
    // Unbinding is allowed only once, because the first call clears target and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
