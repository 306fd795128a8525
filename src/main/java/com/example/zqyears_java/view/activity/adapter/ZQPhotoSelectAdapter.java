/*
 * Binds album cells for a photo picker: camera cells show only a camera icon, while photo cells
 * show their image, an optional demo or repair hint, and a numbered badge when picked. select
 * toggles a photo in mSelectList, whose order gives each badge number, and rebinds only the rows
 * whose badge can change. setSelectCount sets the pick limit, which starts at 0, so nothing can be
 * added before it is called.
 */
package com.example.zqyears_java.view.activity.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.zqyears_java.R;
import com.example.zqyears_java.view.activity.bean.AlbumBean;

import java.util.ArrayList;

public class ZQPhotoSelectAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> implements LoadMoreModule {


    private static final String TAG = "ZQPhotoSelectAdapter";
    private ArrayList<AlbumBean> mSelectList = new ArrayList<>();
    private int selectCount;

    public ZQPhotoSelectAdapter() {
        super(R.layout.item_photo_select);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AlbumBean item) {
        // 相机
        if (item.type == AlbumBean.TYPE_CAMERA) {
            holder.setVisible(R.id.ivCamera, true);
            holder.setVisible(R.id.ivImage, false);
            holder.setVisible(R.id.rlSelect, false);
            holder.setVisible(R.id.tvHint, false);
        }
        // 图片
        else {
            holder.setVisible(R.id.ivCamera, false);
            holder.setVisible(R.id.ivImage, true);
            // contains and indexOf rely on AlbumBean's equals, so equal beans share one selection
            // state.
            boolean isSelect = mSelectList.contains(item);
            holder.setVisible(R.id.rlSelect, isSelect);

            //角标提示
            if (item.type == AlbumBean.TYPE_SHOW) {
                holder.setVisible(R.id.tvHint, true);
                holder.setText(R.id.tvHint, R.string.演示);
            } else if (item.type == AlbumBean.TYPE_REPAIR) {
                holder.setVisible(R.id.tvHint, true);
                holder.setText(R.id.tvHint, R.string.建议修复);
            } else {
                holder.setVisible(R.id.tvHint, false);
            }

            showImage(holder, item);
        }
    }

    private void showImage(@NonNull BaseViewHolder holder, AlbumBean item) {

        ImageView iv = holder.getView(R.id.ivImage);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Demo images load from a resource id; every other type loads from its file path.
        if (item.type == AlbumBean.TYPE_SHOW) {
            Glide.with(getContext()).load(item.resSrcId).apply(options).into(iv);
        } else {
            Glide.with(getContext()).load(item.path).apply(options).into(iv);
        }
        // The number badge is set for every selected image, demo images included.
        if (mSelectList.contains(item)) {
            holder.setText(R.id.tvIndex, String.valueOf(mSelectList.indexOf(item) + 1));
        }
    }

    public boolean select(int position) {
        AlbumBean item = getItem(position);

        // 已经选过了，则移除
        if (mSelectList.contains(item)) {
            // Removing shifts the number of every later pick, so notifySelect rebinds the removed
            // row and each remaining picked row; for example picks A, B, C with A removed become B
            // as 1 and C as 2.
            mSelectList.remove(item);
            notifySelect(position);
            return true;
        }
        else {
            // 不超过最大限制
            if (mSelectList.size() < selectCount) {
                mSelectList.add(item);
                // Adding at the end changes no existing badge number, so only this row is rebound.
                notifyItemChanged(position);
                return true;
            }
        }

        return false;
    }

    private void notifySelect(int position) {
        notifyItemChanged(position);
        for (AlbumBean item : mSelectList) {
            notifyItemChanged(getItemPosition(item));
        }
    }

    public void resetSelect() {
        // Walking from the end removes by index without shifting items still to be visited, and
        // each removed item's row is rebound to hide its mark.
        for (int i = mSelectList.size() - 1; i >= 0; i--) {
            AlbumBean item = mSelectList.get(i);
            mSelectList.remove(i);
            notifyItemChanged(getItemPosition(item));
        }
    }

    public ArrayList<AlbumBean> getSelectList() {
        // Returns the live list, so changes made through it alter the adapter's selection without
        // any rebind.
        return mSelectList;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }


}
