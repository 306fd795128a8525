/*
 * Shows every stored User record in one list and sends a tapped record either to the full-size
 * result viewer or back to the function page. The list starts empty in initView and is refilled
 * from the database in every onResume. That refill also decides whether the list or the empty text
 * is visible. Both the thumbnail choice in the adapter and the tap choice in openHistory depend on
 * the current VIP state.
 */
package com.example.zqyears_java.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.greendao.bean.User;
import com.example.zqyears_java.greendao.util.DaoUtilsStore;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.utils.BitmapUtils;
import com.example.zqyears_java.utils.TimeUtil;
import com.example.zqyears_java.view.activity.NewExhibitionActivity;
import com.example.zqyears_java.view.home.activity.FunctionSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部历史记录：按时间倒序列出本地 User 记录，点一条的去向与"我的"页缩略图相同
 */
public class HistoryActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TextView emptyTv;
    private HistoryAdapter mAdapter;

    /**
     * Starts the page from any Context with no extras, because the list comes from the database.
     */
    public static void getIntentClass(Context context) {
        context.startActivity(new Intent(context, HistoryActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_history;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.mine_history_title);
        findViewById(R.id.return_img).setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
        recyclerView = findViewById(R.id.history_recycler);
        emptyTv = findViewById(R.id.history_empty_tv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created empty so the adapter exists before the first onResume fills it.
        mAdapter = new HistoryAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Tracker.onClick(view);
            // position is the adapter position, so getItem returns the same User the tapped row
            // was drawn from.
            openHistory(mAdapter.getItem(position));
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页都重新读取，处理结果或清理缓存后列表能及时更新
        getListData();
    }

    private void getListData() {
        // 与"我的"页同一排序：时间倒序，时间相同时 _id 大的在前
        List<User> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryByNativeSql("order by time desc, _id desc", null);
        // A null query result is treated like an empty table, so the empty text shows and size()
        // is never called on null.
        if (list == null) {
            list = new ArrayList<>();
        }
        // setList replaces the whole data set, so rows deleted elsewhere disappear on the next
        // resume.
        mAdapter.setList(list);
        if (list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 有结果的记录会员打开高清大图，其余回到功能页重新处理
     */
    private void openHistory(User user) {
        // Both conditions must hold. A record with no result path, or any record when the user is
        // not VIP, goes to the function page with its original path, type, subtype and row id.
        if (user.getResultPath() != null && user.getResultPath().length() > 0 && PSUserManager.isVIP(mActivity)) {
            //跳转到查看全部高清大图
            NewExhibitionActivity.getClassIntent(mActivity, user.get_id(), 1200, false, 0, 0);
        } else {
            FunctionSelectActivity.getClassIntent(mActivity, user.getPath(), user.getType(), user.getSubType(), 0, user.get_id());
        }
    }

    /**
     * 一行：缩略图和记录时间
     */
    private static class HistoryAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

        HistoryAdapter(List<User> data) {
            super(R.layout.item_history, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, User user) {
            // The stored time stamp is formatted by TimeUtil for display.
            holder.setText(R.id.item_history_time, TimeUtil.stampToDate(user.getTime()));
            ImageView imageView = holder.getView(R.id.item_history_img);
            String resultPath = user.getResultPath();
            // 会员看结果图，其他人与"我的"页一样看原图；视频结果也显示原图
            if (resultPath != null && resultPath.length() > 0 && !resultPath.contains(".mp4")
                    && PSUserManager.isVIP(getContext())) {
                // A string of exactly 300 characters is still loaded as a path. Only 301
                // characters or more goes through stringToBitmap.
                if (resultPath.length() > 300) {
                    //超过 300 字符的是 base64 图片
                    Glide.with(imageView).load(BitmapUtils.stringToBitmap(resultPath)).into(imageView);
                } else {
                    Glide.with(imageView).load(resultPath).into(imageView);
                }
            } else {
                // Also covers results whose path contains .mp4, so a video result is never handed
                // to Glide as an image here.
                Glide.with(imageView).load(user.getPath()).into(imageView);
            }
        }
    }
}
