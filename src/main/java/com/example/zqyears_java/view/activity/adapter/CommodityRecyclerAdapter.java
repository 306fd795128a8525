/*
 * Single-choice list of purchase options. Each row shows a price line; the selected row also gets
 * a highlighted background, a check icon, a subtitle and an optional tag. showPosition holds the
 * selected index. A tap redraws the old and new rows, then reports position, productId and price
 * to the listener given to setOnClickListener. An option whose name equals the ad-unlock string
 * resource shows its name without a price.
 */
package com.example.zqyears_java.view.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.model.bean.SubscriptionStyleBuyBean;
import com.example.zqyears_java.view.home.view.AnimRelativeLayout;

import java.util.List;

public class CommodityRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index of the selected row. As an int field it starts at 0, so the first item shows as
     * selected until a tap moves it.
     */
    public int showPosition;
    public Context context;
    public List<SubscriptionStyleBuyBean.Result> list;
    public OnClickListener onClickListener;


    public CommodityRecyclerAdapter(Context context, List<SubscriptionStyleBuyBean.Result> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_buy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        final SubscriptionStyleBuyBean.Result resultListDTO = list.get(position);
        // The ad-unlock option is recognized by comparing its name with the localized string
        // resource, so the name in the data must match that resource exactly.
        if (resultListDTO.name.equals(context.getString(R.string.观看广告解锁本次功能))) {
            viewHolder.otherPrice.setText(resultListDTO.name);
        } else {
            // price is a float turned into text with a literal "0" after it. For example, 9.9f
            // becomes "9.9" and renders as "¥9.90/" plus the name, while 10f gives "10.0" and
            // renders as "¥10.00/".
            viewHolder.otherPrice.setText("¥" + resultListDTO.price + "0/" + resultListDTO.name);
        }

        // Both branches set every styled view, so a recycled ViewHolder does not keep the previous
        // row's selection look.
        if (showPosition == position) {//是否显示选中状态
            viewHolder.otherLayout.setBackgroundResource(R.drawable.subscription_button_bg_select_yes);
            viewHolder.commoditySelectImg.setImageResource(R.mipmap.commodity_select_yes_icon);
            if (resultListDTO.name.equals(context.getString(R.string.观看广告解锁本次功能))) {
                viewHolder.otherName.setVisibility(View.GONE);
            } else {
                viewHolder.otherName.setVisibility(View.VISIBLE);
            }
            viewHolder.otherName.setText(resultListDTO.subTitle);
            viewHolder.otherPrice.setTextColor(ContextCompat.getColor(context, R.color.subscription_btn_bottom_color));
            // The tag shows only on the selected row and only when non-empty; a null tag is
            // treated like an empty one.
            if (resultListDTO.tag != null && resultListDTO.tag.length() > 0) {
                viewHolder.commodityTag.setVisibility(View.VISIBLE);
                viewHolder.commodityTag.setText(resultListDTO.tag);
            } else {
                viewHolder.commodityTag.setVisibility(View.GONE);
            }
        } else {
            viewHolder.otherPrice.setTextColor(ContextCompat.getColor(context, R.color.guide_two_bottom_text));
            viewHolder.otherLayout.setBackgroundResource(0);
            viewHolder.commoditySelectImg.setImageResource(R.mipmap.commodity_select_no_icon);
            viewHolder.otherName.setVisibility(View.GONE);
            viewHolder.commodityTag.setVisibility(View.GONE);
        }
        // position is captured at bind time. The old row is refreshed before showPosition moves,
        // so it redraws unselected, and then the new row redraws selected. onClickListener must be
        // set before the first tap, since it is called without a null check.
        viewHolder.otherLayout.setOnClickListener(view -> {//更改选中项
            Tracker.onClick(view);
            notifyItemChanged(showPosition);
            showPosition = position;
            notifyItemChanged(position);
            onClickListener.OnClick(position, resultListDTO.productId, resultListDTO.price);
        });

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AnimRelativeLayout otherLayout;
        TextView otherName;//额外信息
        TextView otherPrice;//金额
        TextView commodityTag;
        ImageView commoditySelectImg;//选中背景图

        public ViewHolder(View view) {
            super(view);
            otherLayout = view.findViewById(R.id.item_commodity_other_layout);
            otherName = view.findViewById(R.id.otherName);
            otherPrice = view.findViewById(R.id.otherPrice);
            commodityTag = view.findViewById(R.id.commodityTag);
            commoditySelectImg = view.findViewById(R.id.commoditySelectImg);
        }
    }

    public interface OnClickListener {
        void OnClick(int position, String productId,float price);
    }
}
