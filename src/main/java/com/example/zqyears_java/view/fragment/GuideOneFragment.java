/*
 * Drives a before/after comparison screen in which a bottom drag handle sets the width of
 * pathLayout. initView finds the handle and two layouts by id, and setBottomDrag centres the
 * handle once layout has run. A posted task gives contrastPathImg the measured width of
 * contrastResultPathImg and shifts pathText. playIntroAnimation then widens pathLayout to one and
 * a half times its width and back, sliding the handle with its edge. When that animation ends,
 * isAnimation becomes true and the touch listener starts moving the handle and resizing
 * pathLayout.
 */
package com.example.zqyears_java.view.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseFragment;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.utils.Utils;

public class GuideOneFragment extends BaseFragment {

    /**
     * Distance between the finger's raw X and the handle's left margin, recorded on ACTION_DOWN so
     * that each move keeps the same point of the handle under the finger.
     */
    private int xDelta;

    @BindView(R.id.contrast_gaussian_blur)
    ImageView gaussianBlurImg;

    @BindView(R.id.contrast_resultPath)
    ImageView contrastResultPathImg;

    @BindView(R.id.contrast_pathLayout)
    LinearLayout pathLayout;

    @BindView(R.id.contrast_path)
    ImageView contrastPathImg;

    @BindView(R.id.contrast_path_text)
    TextView pathText;

    @BindView(R.id.contrast_resultPathLayout)
    RelativeLayout resultPathLayout;

    @BindView(R.id.contrast_view)
    View contrastView;

    /**
     * Looked up with findViewById in initView rather than bound, so unbind never clears it.
     */
    ImageView contrastDrag;
    private RelativeLayout contrastMaxLayout;
    private RelativeLayout contrastVisibilityLayout;

    /**
     * Stays false until the intro animation ends, and the touch listener ignores every event while
     * it is false.
     */
    boolean isAnimation;

    @Override
    protected int getLayout() {
        return R.layout.fragment_guide_one;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {

        contrastDrag = view.findViewById(R.id.contrast_bottomDrag);

        contrastMaxLayout = view.findViewById(R.id.contrast_max_layout);
        contrastVisibilityLayout = view.findViewById(R.id.contrast_visibility_layout);
        setBottomDrag();

        // Posting defers the work until after layout, since getWidth returns 0 before the view is
        // measured.
        contrastResultPathImg.post(() -> {
            int width = contrastResultPathImg.getWidth();
            LinearLayout.LayoutParams contrastLayParams = (LinearLayout.LayoutParams) contrastPathImg.getLayoutParams();
            contrastLayParams.width = width;
            contrastPathImg.setLayoutParams(contrastLayParams);

            LinearLayout.LayoutParams pathTextLayParams = (LinearLayout.LayoutParams) pathText.getLayoutParams();
            // A negative margin pulls pathText left by the image width minus 40 px; a width of
            // 1000 gives a leftMargin of -960.
            pathTextLayParams.leftMargin = -(width - 40);
            pathText.setLayoutParams(pathTextLayParams);
        });

        contrastDrag.setOnTouchListener((View v, MotionEvent event) -> {
            if (isAnimation) {
                int X = (int) event.getRawX();
                int margin = Utils.dp2px(mActivity,20);

                // Only touches more than 20dp in from either screen edge are handled; if 20dp is
                // 60 px on a 1080 px screen, X must lie between 61 and 1019.
                if (X > margin && X < Constant.SCREEN_WIDTH - margin) {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                            xDelta = X - lParams.leftMargin;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                            // The width tracks the handle's centre plus 8 px: with X 500, xDelta
                            // 20 and a 40 px handle, leftMargin becomes 480 and the width 480 + 20
                            // + 8 = 508.
                            pathLayout.getLayoutParams().width = X - xDelta + (contrastDrag.getWidth() / 2) + 8;
                            layoutParams.leftMargin = X - xDelta;
                            layoutParams.rightMargin = -50;
                            v.setLayoutParams(layoutParams);
                            // Asks the parent chain not to intercept the rest of this gesture, so
                            // the horizontal drag stays with the handle.
                            contrastDrag.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                    }
                }
            }
            // The event is always consumed, even when it is ignored, so the handle keeps receiving
            // ACTION_MOVE after ACTION_DOWN.
            return true;
        });

        playIntroAnimation();
    }

    public void playIntroAnimation() {
        // Runs after layout so that pathLayout and the handle have real widths.
        pathLayout.post(() -> {
            int pathIntrinsicWidth = pathLayout.getWidth();
            int bar = contrastDrag.getWidth();

            // Animates from the current width to 1.5 times it; 540 goes to 810 and, with REVERSE
            // and one repeat, back to 540, over 1500 ms each way.
            ValueAnimator animator = ValueAnimator.ofInt(pathIntrinsicWidth, pathIntrinsicWidth + pathIntrinsicWidth / 2);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int currentVal = (int) valueAnimator.getAnimatedValue();
                    // The views may be gone if the fragment is torn down while the animator is
                    // still running.
                    if (pathLayout != null && contrastDrag != null) {
                        // Subtracting half the handle width centres the handle on pathLayout's
                        // right edge.
                        contrastDrag.setX(currentVal - bar / 2);
                        contrastDrag.requestLayout();
                        pathLayout.getLayoutParams().width = currentVal;
                        pathLayout.requestLayout();
                    }
                }
            });
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(1500);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(1);

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    Log.d("TAG", "onAnimationRepeat: " + "Start");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Log.d("TAG", "onAnimationRepeat: " + "End");
                    // Only a normal end enables dragging; onAnimationCancel leaves isAnimation
                    // false.
                    isAnimation = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    Log.d("TAG", "onAnimationRepeat: " + "Cancel");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    Log.d("TAG", "onAnimationRepeat: " + "Repeat");
                }
            });
            animator.start();
        });
    }

    //CycleTimes：动画的循环次数
    public Animation shakeAnimation(int CycleTimes) {
        // The X offset runs from 50dp toward 0, and the cycle interpolator swings it back and
        // forth across that range.
        TranslateAnimation animation = new TranslateAnimation(UIUtils.dip2Px(50), 0, 0, 0);
        //插补器：按CycleTimes循环执行
        animation.setInterpolator(new CycleInterpolator(CycleTimes));
        //动画的持续时长
        animation.setDuration(2000);
        return animation;
    }

    public void setBottomDrag() {
        // Posting waits for layout so that the heights and widths below are measured.
        contrastMaxLayout.post(() -> {
            if (contrastMaxLayout != null && contrastDrag != null) {
                // Places the handle's bottom 80dp above the bottom of contrastMaxLayout; a height
                // of 1600, a 100 px handle and 80dp = 240 px give a top margin of 1260.
                int marginTop = (contrastMaxLayout.getHeight() - contrastDrag.getHeight()) - UIUtils.dip2Px(80);
                // Centres the handle horizontally in contrastVisibilityLayout, whose half width
                // also becomes pathLayout's width, so the edge meets the handle's centre.
                int marginLeft = contrastVisibilityLayout.getWidth() / 2 - contrastDrag.getWidth() / 2;
                int width = contrastVisibilityLayout.getWidth() / 2;

                //设置pathLayout的宽度
                pathLayout.getLayoutParams().width = width;

                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) contrastDrag.getLayoutParams();
                params1.setMargins(marginLeft, marginTop, 0, 0);

                contrastDrag.setLayoutParams(params1);
            }
        });
    }

    @Override
    public void showErrMsg(String msg) {

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }
}
