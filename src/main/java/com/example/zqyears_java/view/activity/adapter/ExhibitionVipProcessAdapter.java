/*
 * Quick adapter over String items that inflates item_exhibition_vip_process for each one. convert
 * writes no data, so every row shows the layout as inflated.
 */
package com.example.zqyears_java.view.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.zqyears_java.R;

public class ExhibitionVipProcessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExhibitionVipProcessAdapter() {
        super(R.layout.item_exhibition_vip_process);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

    }
}
