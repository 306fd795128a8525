// Stand-in for the BannerViewPager (com.zhpan.bannerview) library: only what this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A horizontal banner: a FrameLayout holding a {@link ViewPager2} whose pages come from a
 * {@link BaseBannerAdapter}. After {@link #create(List)} it advances one page every
 * {@link #setInterval(int) interval} ms (wrapping from the last page to the first) while it is
 * attached to a window, not touched, and its lifecycle (if set) is resumed.
 * Indicator, scroll-duration and page-style settings are stored only.
 */
public class BannerViewPager<T> extends FrameLayout {

    private static final int DEFAULT_INTERVAL = 3000;

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = getPageCount();
            if (count > 1) {
                // Wraps with a smooth scroll back over every page between, e.g. from index 2 of 3
                // pages to index 0; the library, when looping, instead gives the pager a far
                // larger page count, so the loop keeps moving forward.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            scheduleNext();
        }
    };

    private BaseBannerAdapter<T> adapter;
    private boolean created;
    private boolean looping;
    private boolean lifecyclePaused;
    private int interval = DEFAULT_INTERVAL;
    private int scrollDuration;
    private int pageMargin;
    private int revealWidth;
    private int pageStyle;
    private float pageScale = 1f;
    private boolean defaultTransformerRemoved;
    private int indicatorVisibility = View.VISIBLE;
    private int indicatorNormalColor;
    private int indicatorCheckedColor;
    private Lifecycle lifecycle;
    private LifecycleEventObserver lifecycleObserver;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Auto-advance period in ms. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        if (looping) {
            scheduleNext();
        }
        return this;
    }

    /** Page-switch animation length in ms. Stored only. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    /** Gap between pages in px. */
    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        applyPageLayout();
        return this;
    }

    /** How much of the neighbouring pages shows on each side, in px. */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        applyPageLayout();
        return this;
    }

    /** Page style and the scale of the side pages. Stored only. */
    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        this.pageStyle = pageStyle;
        this.pageScale = pageScale;
        return this;
    }

    /** Drops the banner's default page transformer; the page margin still applies. */
    public void removeDefaultPageTransformer() {
        defaultTransformerRemoved = true;
    }

    /** Indicator visibility (View.VISIBLE, INVISIBLE or GONE). Stored only. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        return this;
    }

    /** Indicator colours for the other pages and the current one. Stored only. */
    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.indicatorNormalColor = normalColor;
        this.indicatorCheckedColor = checkedColor;
        return this;
    }

    /**
     * Follows {@code lifecycle}: the loop runs only while it is resumed (stopping on pause and
     * restarting on resume), and the banner stops observing on destroy.
     */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null && lifecycleObserver != null) {
            this.lifecycle.removeObserver(lifecycleObserver);
        }
        this.lifecycle = lifecycle;
        if (lifecycle == null) {
            lifecyclePaused = false;
            return this;
        }
        lifecyclePaused = !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        lifecycleObserver = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    lifecyclePaused = false;
                    startLoop();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    lifecyclePaused = true;
                    stopLoop();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    stopLoop();
                    source.getLifecycle().removeObserver(this);
                }
            }
        };
        lifecycle.addObserver(lifecycleObserver);
        return this;
    }

    /** Binds {@code data} through the adapter, shows the first page and starts the loop. */
    public void create(List<T> data) {
        if (adapter == null) {
            throw new IllegalStateException("Call setAdapter before create");
        }
        adapter.setData(data);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        applyPageLayout();
        viewPager.setCurrentItem(0, false);
        created = true;
        startLoop();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
        if (looping) {
            scheduleNext();
        }
    }

    /** Stops auto-advancing. */
    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(advance);
    }

    private void startLoop() {
        if (!created || lifecyclePaused || !isAttachedToWindow() || getPageCount() < 2) {
            return;
        }
        looping = true;
        scheduleNext();
    }

    private void scheduleNext() {
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, interval);
    }

    private int getPageCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void applyPageLayout() {
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            int padding = revealWidth + pageMargin;
            recyclerView.setPadding(padding, 0, padding, 0);
            recyclerView.setClipToPadding(false);
        }
        viewPager.setPageTransformer(pageMargin > 0 ? new MarginPageTransformer(pageMargin) : null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }
}
