/*
 * Builds a fixed list of four pages, one dot view per page and a single button, all indexed by the
 * same position. The first page is drawn by hand and later page changes go through the pager
 * listener, so showPage runs for every page that is shown. The button reads the pager's current
 * item to decide between advancing and leaving. Leaving writes the flag, opens the main screen and
 * closes this one.
 */
package com.example.zqyears_java.view.activity;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.MainActivity;
import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.databinding.ActivityGuideBinding;
import com.example.zqyears_java.databinding.GuideDotviewBinding;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.view.fragment.GuideFourFragment;
import com.example.zqyears_java.view.fragment.GuideOneFragment;
import com.example.zqyears_java.view.fragment.GuideThreeFragment;
import com.example.zqyears_java.view.fragment.GuideTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页：四个引导 Fragment 放在 ViewPager 中，底部圆点指示当前页。
 * “下一步”翻到下一页；在最后一页点击时记录 "isGuide" 并进入首页，之后的启动不再显示引导。
 */
public class GuideActivity extends BaseActivity {

    private ActivityGuideBinding binding;
    /**
     * Page order is the list order; the list size also sets the dot count and which index counts
     * as last.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<GuideDotviewBinding> dots = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ViewGroup content = findViewById(android.R.id.content);
        // Binds to the first child of the content frame instead of inflating, so the layout from
        // getLayout must already be set when initView runs.
        binding = ActivityGuideBinding.bind(content.getChildAt(0));

        fragments.add(new GuideOneFragment());
        fragments.add(new GuideTwoFragment());
        fragments.add(new GuideThreeFragment());
        fragments.add(new GuideFourFragment());
        // A limit equal to the page count keeps all four pages created, so swiping back never
        // recreates a guide fragment.
        binding.activityGuideViewpager.setOffscreenPageLimit(fragments.size());
        binding.activityGuideViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        for (int i = 0; i < fragments.size(); i++) {
            dots.add(GuideDotviewBinding.inflate(getLayoutInflater(), binding.llDots, true));
        }
        // Called directly because the listener below is added afterwards and is not called for the
        // page shown at start.
        showPage(0);
        binding.activityGuideViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });

        binding.guideNext.setOnClickListener(view -> {
            Tracker.onClick(view);
            int current = binding.activityGuideViewpager.getCurrentItem();
            // With four pages, taps on positions 0 to 2 move forward one page; a tap on position 3
            // ends the guide.
            if (current < fragments.size() - 1) {
                binding.activityGuideViewpager.setCurrentItem(current + 1);
            } else {
                finishGuide();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * 选中页的圆点高亮；最后一页的按钮文字改为“立即体验”。
     */
    private void showPage(int position) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).vDot.setImageResource(i == position ? R.drawable.guide_dot_selected : R.drawable.guide_dot_normal);
        }
        // For position 3 of 4 the button shows guide_start; swiping back calls this again and
        // restores guide_next.
        binding.guideNext.setText(position == fragments.size() - 1 ? R.string.guide_start : R.string.guide_next);
    }

    private void finishGuide() {
        // StartPageActivity reads this key on the next launch and shows the splash ad instead of the guide.
        RXSPTool.putBoolean(mContext, "isGuide", true);
        startActivity(new Intent(mContext, MainActivity.class));
        // Finishing removes the guide from the back stack, so backing out of the main screen does
        // not return here.
        finish();
    }
}
