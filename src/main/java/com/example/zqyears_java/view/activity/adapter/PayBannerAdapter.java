/*
 * Shows each banner page as a single image: the page's Integer is handed to Glide, which loads it
 * as a drawable resource id into iv_icon of item_subscription1_dialog.
 */
package com.example.zqyears_java.view.activity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.zqyears_java.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class PayBannerAdapter  extends BaseBannerAdapter<Integer> {
    private Context context;

    public PayBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<Integer> holder, Integer data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.iv_icon);
        Glide.with(context).load(data).into(imageView);
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_subscription1_dialog;
    }
}
