/*
 * Holds only a nested click callback that receives the tapped position.
 */
package com.example.zqyears_java.view.home.adapter;

/**
 * 轮播图的点击回调类型，支付弹窗的轮播图沿用它
 */
public class HomeRecyclerBannerAdapter {

    public interface OnItemClickListener {
        void OnClick(int position);
    }
}
