/*
 * Supplies the BRVAH load-more footer: it inflates one layout and hands the library the four child
 * views for the loading, complete, end and failed states. The base class then shows the view for
 * the current state.
 */
package com.example.zqyears_java.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.zqyears_java.R;

/**
 * 全局的“加载更多”底部视图（MyApp 中设为 BRVAH 的默认样式）：加载中、加载完成、没有更多、加载失败四种状态。
 */
public class CustomLoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; attaching here would
        // add it twice.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_custom_load_more, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // All four ids must exist in view_custom_load_more, or the holder returns no view for that
        // state.
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
}
