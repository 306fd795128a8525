/*
 * Binds the activity_guide layout, a RelativeLayout root holding a ViewPager, a TextView and a
 * LinearLayout, to typed final fields. Inflate builds the hierarchy and calls bind, which finds
 * each id in order and throws a NullPointerException naming the first one absent. Only when all
 * three views are found does the private constructor store them.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.zqyears_java.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager activityGuideViewpager;

  @NonNull
  public final TextView guideNext;

  @NonNull
  public final LinearLayout llDots;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager activityGuideViewpager, @NonNull TextView guideNext,
      @NonNull LinearLayout llDots) {
    this.rootView = rootView;
    this.activityGuideViewpager = activityGuideViewpager;
    this.guideNext = guideNext;
    this.llDots = llDots;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AttachToRoot is false and the add is done by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The fields activityGuideViewpager and llDots come from the underscored ids
      // activity_guide_viewpager and ll_dots.
      id = R.id.activity_guide_viewpager;
      ViewPager activityGuideViewpager = rootView.findViewById(id);
      if (activityGuideViewpager == null) {
        break missingId;
      }

      id = R.id.guideNext;
      TextView guideNext = rootView.findViewById(id);
      if (guideNext == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      LinearLayout llDots = rootView.findViewById(id);
      if (llDots == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityGuideBinding((RelativeLayout) rootView, activityGuideViewpager,
          guideNext, llDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
