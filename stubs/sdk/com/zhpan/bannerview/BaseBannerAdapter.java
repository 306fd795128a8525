// Stand-in for the BannerViewPager (com.zhpan.bannerview) library: only what this app calls.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for {@link BannerViewPager} pages. Subclasses give the page layout and bind one item;
 * each page is inflated from {@link #getLayoutId(int)} and fills the banner.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private final List<T> data = new ArrayList<>();

    /** Binds {@code data}, the item at {@code position} of {@code pageSize} items, to the page. */
    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    /** Layout resource of a page of {@code viewType}. */
    public abstract int getLayoutId(int viewType);

    @Override
    public final BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(viewType), parent, false);
        // Banner pages fill the pager.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder<T>(view);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        bindData(holder, data.get(position), position, data.size());
    }

    @Override
    public final int getItemCount() {
        // Returns the real number of items; the library's adapter, when looping over more than one
        // item, reports a much larger count and maps each position back to an item.
        return data.size();
    }

    /** Replaces the items; called by {@link BannerViewPager#create(List)}. */
    void setData(List<? extends T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }
}
