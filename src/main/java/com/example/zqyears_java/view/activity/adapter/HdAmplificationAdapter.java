/*
 * Quick adapter that treats each String item as an image URL. It loads the URL with Glide into the
 * ivImage view of item_hd_amplification_image, using the adapter's own context for the request.
 */
package com.example.zqyears_java.view.activity.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.zqyears_java.R;

public class HdAmplificationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HdAmplificationAdapter() {
        super(R.layout.item_hd_amplification_image);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String url) {
        ImageView ivImage = baseViewHolder.getView(R.id.ivImage);
        Glide.with(getContext()).load(url).into(ivImage);
    }
}
