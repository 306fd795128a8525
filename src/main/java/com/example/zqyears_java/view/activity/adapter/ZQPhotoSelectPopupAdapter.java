/*
 * Shows a list of image folders as rows, each with the folder name, its first image loaded through
 * Glide and its image count. RecyclerView calls onCreateViewHolder to inflate a row, whose
 * ViewHolder looks up its four views once, then onBindViewHolder to fill that row from the list
 * entry at its position. A tap on a row's layout reports the click to the applog Tracker and then
 * passes the bound position to whatever listener setOnItemClickListener last stored.
 */
package com.example.zqyears_java.view.activity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.utils.Utils;
import com.example.zqyears_java.view.activity.bean.ImgFolderBean;

import java.util.ArrayList;
import java.util.List;

public class ZQPhotoSelectPopupAdapter extends RecyclerView.Adapter<ZQPhotoSelectPopupAdapter.ViewHolder> {

    private Activity activity;

    private List<ImgFolderBean> imageFolders=new ArrayList<>();

    public ZQPhotoSelectPopupAdapter(Activity activity, List<ImgFolderBean> imageFolders){
        this.activity=activity;
        // The caller's list replaces the empty default, so passing null leaves no list and
        // getItemCount then reports 0 rows.
        this.imageFolders=imageFolders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(activity).inflate(R.layout.image_processing_popup_adapter,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding is skipped once Utils.isDestroy reports the activity gone, because Glide.with
        // below is given that same activity.
        if(Utils.isDestroy(activity)){
            return;
        }
        ImgFolderBean bean=imageFolders.get(position);
        holder.name.setText(bean.getName());
        Glide.with(activity).load(bean.getFistImgPath()).into(holder.img);
        holder.count.setText(String.valueOf(bean.getCount()));

        // The listener field is read at tap time, so a listener set after binding still gets
        // clicks; the position passed is the one this row was bound with.
        holder.layout.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (mItemClickListener!=null) mItemClickListener.onItemClick(position);
        });

    }

    @Override
    public int getItemCount() {
        return imageFolders==null?0:imageFolders.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img;
        TextView name;
        TextView count;
        RelativeLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.image_processing_popup_adapter_img);
            name=itemView.findViewById(R.id.image_processing_popup_adapter_name);
            count=itemView.findViewById(R.id.image_processing_popup_adapter_count);
            layout=itemView.findViewById(R.id.image_processing_popup_adapter_layout);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
