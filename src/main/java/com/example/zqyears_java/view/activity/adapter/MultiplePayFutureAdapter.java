/*
 * Single-choice list of subscription price options. Each row shows a title, price, content, a
 * struck-through original price and a bonus line, and the selected row gets the selected
 * background image. showPosition starts at 0. setShowPosition moves it and redraws every row,
 * while a tap redraws only the old and new rows and then reports position, productId and price to
 * the listener. subZeroAndDot is a standalone helper that trims trailing zeros from a decimal
 * price string.
 */
package com.example.zqyears_java.view.activity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.model.bean.SubscriptionStyleBuyBean;

import java.util.List;

/**
 * 订阅价格适配器
 */
public class MultiplePayFutureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int showPosition = 0;
    public Context context;
    public List<SubscriptionStyleBuyBean.Result> list;
    public OnClickListener onClickListener;

    public MultiplePayFutureAdapter(Context context, List<SubscriptionStyleBuyBean.Result> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Uses notifyDataSetChanged because the row that was selected before is not tracked, so every
     * row is rebound.
     */
    public void setShowPosition(int showPosition) {
        this.showPosition = showPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_multiple_pay_future, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SubscriptionStyleBuyBean.Result resultListDTO = list.get(position);
        ViewHolder viewHolder = ((ViewHolder) holder);
        viewHolder.payTitle.setText(resultListDTO.name);
        viewHolder.payPrice.setText("¥" + resultListDTO.price);
        viewHolder.payContent.setText(resultListDTO.content);
        viewHolder.payDeletePrice.setText(resultListDTO.subTitle);
        viewHolder.payGive.setText("(赠:" + resultListDTO.giveName);
        // OR-ing in the flag keeps the other paint flags, and applying it again on a recycled
        // holder leaves the result unchanged.
        viewHolder.payDeletePrice.setPaintFlags(viewHolder.payDeletePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间划横线
        if (showPosition == position) {//是否显示选中状态
            viewHolder.payLayout.setBackground(context.getDrawable(R.mipmap.multiple_pay_select_yes_icon));
        } else {
            viewHolder.payLayout.setBackground(context.getDrawable(R.mipmap.multiple_pay_select_no_icon));
        }
        // Refreshes the old row before showPosition changes, so that row redraws unselected.
        // onClickListener must already be set, since it is called without a null check.
        viewHolder.payLayout.setOnClickListener(view -> {//更改选中项
            Tracker.onClick(view);
            notifyItemChanged(showPosition);//更改之前的选项
            showPosition = position;

            notifyItemChanged(position);

            onClickListener.OnClick(position, resultListDTO.productId, resultListDTO.price);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView payTitle;
        TextView payPrice;//价格
        TextView payDeletePrice;//删除标记的价格
        RelativeLayout payLayout;
        TextView payGive;//赠
        TextView payContent;

        public ViewHolder(View view) {
            super(view);
            payTitle = view.findViewById(R.id.payTitle);
            payPrice = view.findViewById(R.id.payPrice);
            payDeletePrice = view.findViewById(R.id.payDeletePrice);
            payLayout = view.findViewById(R.id.payLayout);
            payGive = view.findViewById(R.id.payGive);
            payContent = view.findViewById(R.id.payContent);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void OnClick(int position, String productId, float price);
    }

    public static String subZeroAndDot(String price) {
        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros
        // and ".50" is returned unchanged. A null price throws.
        if (price.indexOf(".") > 0) {
            // The pattern matches the run of zeros that ends the string: "12.500" becomes "12.5",
            // and "12.00" becomes "12." before the next step drops the dot to give "12".
            price = price.replaceAll("0+?$", "");//去掉多余的0
            price = price.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return price;
    }
}
