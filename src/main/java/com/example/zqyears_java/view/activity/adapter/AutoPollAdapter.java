/*
 * Feeds a RecyclerView an effectively endless list by reporting Integer.MAX_VALUE items and
 * mapping each position back onto mData with a modulo, so the same users repeat in order while
 * scrolling. Each row shows a name, an avatar found by mipmap resource name, and content text
 * whose color depends on that text.
 */
package com.example.zqyears_java.view.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.zqyears_java.R;
import com.example.zqyears_java.model.bean.FakeUserBean;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<FakeUserBean.UserBean> mData;
    private final Context mContext;

    public AutoPollAdapter(Context mContext, List<FakeUserBean.UserBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_subscription_chat, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Example: with 5 users, position 12 binds user 2. mData must be non-empty, since position
        // % 0 throws ArithmeticException.
        FakeUserBean.UserBean userBean = mData.get(position % mData.size());
        TextView contentTv = (TextView) holder.findViewById(R.id.titleContent);
        holder.setText(R.id.titleTv, userBean.name);

        // 获取图片资源 ID
        int res = mContext.getResources().getIdentifier(userBean.img, "mipmap", mContext.getPackageName());
        // getIdentifier returns 0 when userBean.img names no mipmap in this package.
        Glide.with(mContext).load(res).into((ImageView) holder.findViewById(R.id.headImg));
        // content must be non-null, since equals is called on it. "0元冲印" gets red, "终身会员" gets
        // color_FEE9A3 and anything else gets white. Every branch sets a color, so a recycled row
        // never keeps a stale one.
        if (userBean.content.equals("0元冲印")) {
            contentTv.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (userBean.content.equals("终身会员")) {
            contentTv.setTextColor(mContext.getResources().getColor(R.color.color_FEE9A3));
        } else {
            contentTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        contentTv.setText(userBean.content);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }


}
