/*
 * Quick adapter for its nested ChatBean type. It binds each row of item_subscription_chat with a
 * title text and an image loaded by Glide. Items come from the base adapter's data, since the
 * constructor passes only the layout.
 */
package com.example.zqyears_java.view.activity.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.zqyears_java.R;

public class ItemSubscriptionChatAdapter extends BaseQuickAdapter<ItemSubscriptionChatAdapter.ChatBean, BaseViewHolder> {
    Context context;

    public ItemSubscriptionChatAdapter(Context context) {
        super(R.layout.item_subscription_chat);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatBean chatBean) {
        ImageView headImg = baseViewHolder.getView(R.id.headImg);
        TextView titleTv = baseViewHolder.getView(R.id.titleTv);
        Glide.with(context).load(chatBean.img).into(headImg);
        titleTv.setText(chatBean.title);
    }

    /**
     * img is an int, so Glide receives it as a resource id rather than a URL.
     */
    public static class ChatBean {
        public int img;
        public String title;
    }
}
