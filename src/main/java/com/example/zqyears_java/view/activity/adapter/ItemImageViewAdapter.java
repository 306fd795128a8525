/*
 * Quick adapter for ScanNavigationBean.Result items. Each row of item_image_view_adapter shows the
 * item's name and loads its picUrl with Glide, showing home_load_icon until the image is ready.
 * The data list is handed to the base adapter, which binds rows from it. The context passed in is
 * the one used for the Glide requests.
 */
package com.example.zqyears_java.view.activity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.zqyears_java.R;
import com.example.zqyears_java.model.bean.ScanNavigationBean;

import java.util.List;

public class ItemImageViewAdapter extends BaseQuickAdapter<ScanNavigationBean.Result, BaseViewHolder> {

    private List<ScanNavigationBean.Result> list;
    private Context context;

    public ItemImageViewAdapter(Context context, List<ScanNavigationBean.Result> data) {
        super(R.layout.item_image_view_adapter, data);
        this.context = context;
        list = data;
    }

    /**
     * 将item中的view进行绑定
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScanNavigationBean.Result data) {
        //进行控件赋值操作
        baseViewHolder.setText(R.id.item_image_view_name, data.name);
        ImageView imageView=baseViewHolder.getView(R.id.item_image_view_img);
        Glide.with(context).load(data.picUrl).placeholder(R.mipmap.home_load_icon).into(imageView);
    }
}
