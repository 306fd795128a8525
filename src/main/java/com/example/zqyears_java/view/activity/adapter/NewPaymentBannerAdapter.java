/*
 * Binds banner pages for a payment dialog, choosing what to show by page position; the page's
 * Integer data is not read. Pages 1 and 2 each show their own fixed layout; any other position
 * shows the large image layout, with a lock overlay unless PSUserManager reports a VIP, loading
 * the two image URLs when both are non-empty and two bundled images otherwise. A tap on the page
 * forwards its position to the listener set through setOnItemClickListener.
 */
package com.example.zqyears_java.view.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.view.home.adapter.HomeRecyclerBannerAdapter;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class NewPaymentBannerAdapter  extends BaseBannerAdapter<Integer> {
    private Context context;
    /**
     * Typed as HomeRecyclerBannerAdapter.OnItemClickListener, so callers register that interface,
     * not the OnItemClickListener nested in this class.
     */
    public HomeRecyclerBannerAdapter.OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void OnClick(int position);
    }
    public NewPaymentBannerAdapter(Context context, String path,String resultPath) {
        this.context = context;
        this.path=path;
        this.resultPath=resultPath;
    }
    /**
     * Leaves path and resultPath null, so the large image layout always falls back to the bundled
     * images.
     */
    public NewPaymentBannerAdapter(Context context) {
        this.context = context;
    }
    public String path;
    public String resultPath;

    @Override
    protected void bindData(BaseViewHolder<Integer> holder, Integer data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.item_home_banner_resultPath);
        ImageView imageView2 = holder.findViewById(R.id.item_home_banner_path);
        LinearLayout bigImgLayout=holder.findViewById(R.id.fragment_picture_banner_big_img1);
        RelativeLayout viewpager3Layout=holder.findViewById(R.id.viewpager3Layout);
        RelativeLayout viewpager2Layout=holder.findViewById(R.id.viewpager2Layout);
        RelativeLayout maxLayout=holder.findViewById(R.id.item_home_banner_max_layout);
        ImageView lockImg = holder.findViewById(R.id.lockImg);
        View lockBg = holder.findViewById(R.id.lockBg);

        if(position==1){
            bigImgLayout.setVisibility(View.GONE);
            viewpager2Layout.setVisibility(View.VISIBLE);
            viewpager3Layout.setVisibility(View.GONE);
        }
        else if(position==2){
            bigImgLayout.setVisibility(View.GONE);
            viewpager2Layout.setVisibility(View.GONE);
            viewpager3Layout.setVisibility(View.VISIBLE);
        }else {
            if (PSUserManager.isVIP(context)) {
                lockBg.setVisibility(View.GONE);
                lockImg.setVisibility(View.GONE);
            } else {
                lockBg.setVisibility(View.VISIBLE);
                lockImg.setVisibility(View.VISIBLE);
            }
            bigImgLayout.setVisibility(View.VISIBLE);
            viewpager2Layout.setVisibility(View.GONE);
            viewpager3Layout.setVisibility(View.GONE);
            // Both strings must be non-null and non-empty; if either is missing, both images come
            // from bundled resources, so a remote image is never paired with a bundled one.
            if (path != null && path.length() > 0&&resultPath != null && resultPath.length() > 0) {
                        Glide.with(context).load(resultPath).into(imageView);
                        Glide.with(context).load(path).into(imageView2);
            }else {
                Glide.with(context).load(R.mipmap.home_banner_icon_result_path).into(imageView);
                Glide.with(context).load(R.mipmap.home_banner_icon_path).into(imageView2);
            }
        }

        // The listener is null-checked, so with none set a tap is simply ignored.
        maxLayout.setOnClickListener(v->{
                    Tracker.onClick(v);
                    if(onItemClickListener!=null){
                        onItemClickListener.OnClick(position);
                    }
        });
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_payment_new_dialog;
    }
    public void setOnItemClickListener(HomeRecyclerBannerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
