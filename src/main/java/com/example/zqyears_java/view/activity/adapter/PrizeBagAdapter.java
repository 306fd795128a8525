package com.example.zqyears_java.view.activity.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.zqyears_java.R;
import com.example.zqyears_java.view.activity.bean.PrizeBagBean;

/**
 * Prize rows, each with an icon and a caption.
 */
public class PrizeBagAdapter extends BaseQuickAdapter<PrizeBagBean, BaseViewHolder> {

    public PrizeBagAdapter() {
        super(R.layout.item_prize_bag);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PrizeBagBean item) {
        ImageView iv = holder.getView(R.id.ivImage);

        // TYPE_PRIZE shows the prize's own icon and name, so item.prize must be non-null. Any other
        // type shows the turntable image and the 抽奖 string.
        if (item.type == PrizeBagBean.TYPE_PRIZE) {
            Glide.with(getContext()).load(item.prize.rewardIcon).into(iv);
            holder.setText(R.id.tvText, item.prize.rewardName);
        }
        else {
            Glide.with(getContext()).load(R.mipmap.turntable_small).into(iv);
            holder.setText(R.id.tvText, getContext().getString(R.string.抽奖));
        }
    }
}
