/*
 * Binds seven view fields of GuideOneFragment to layout ids. Six of them are checked against their
 * declared widget types, and contrastView is found as a plain View. unbind sets all seven to null
 * and then refuses any further call. The drag handle and the two RelativeLayouts used by
 * setBottomDrag are not bound here, because initView looks them up itself.
 */
package com.example.zqyears_java.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;

public class GuideOneFragment_ViewBinding implements Unbinder {
  private GuideOneFragment target;

  public GuideOneFragment_ViewBinding(GuideOneFragment target, View source) {
    this.target = target;

    target.gaussianBlurImg = Utils.findRequiredViewAsType(source, R.id.contrast_gaussian_blur, "field 'gaussianBlurImg'", ImageView.class);
    target.resultPathLayout = Utils.findRequiredViewAsType(source, R.id.contrast_resultPathLayout, "field 'resultPathLayout'", RelativeLayout.class);
    target.contrastResultPathImg = Utils.findRequiredViewAsType(source, R.id.contrast_resultPath, "field 'contrastResultPathImg'", ImageView.class);
    target.pathLayout = Utils.findRequiredViewAsType(source, R.id.contrast_pathLayout, "field 'pathLayout'", LinearLayout.class);
    target.contrastPathImg = Utils.findRequiredViewAsType(source, R.id.contrast_path, "field 'contrastPathImg'", ImageView.class);
    target.pathText = Utils.findRequiredViewAsType(source, R.id.contrast_path_text, "field 'pathText'", TextView.class);
    // No type check is needed here because the field is declared as View.
    target.contrastView = Utils.findRequiredView(source, R.id.contrast_view, "field 'contrastView'");
  }

  @Override
  public void unbind() {
    GuideOneFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gaussianBlurImg = null;
    target.resultPathLayout = null;
    target.contrastResultPathImg = null;
    target.pathLayout = null;
    target.contrastPathImg = null;
    target.pathText = null;
    target.contrastView = null;
  }
}
