/*
 * Shows an H5 page under a title bar, with the title and URL taken from the extras set by
 * getClassIntent. Every link clicked inside the page is loaded back into the same WebView.
 */
package com.example.zqyears_java.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.databinding.ActivityZqaiRepairWebBinding;
import com.example.zqyears_java.interfaces.IPresenter;

/**
 * 人工精修页：标题栏下显示精修 H5 页面，页面内的链接都在本页打开
 */
public class ZQAiRepairWebActivity extends BaseActivity {

    /**
     * from 为入口：2 首页，3 精修弹窗，4 手动修复引导
     */
    public static void getClassIntent(Context context, String url, String title, int from) {
        Intent intent = new Intent(context, ZQAiRepairWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_zqai_repair_web;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ViewGroup content = findViewById(android.R.id.content);
        // The binding attaches to the layout already set as this activity's content, whose root is
        // the first child of android.R.id.content. This means getLayout's layout must be in place
        // before initView runs.
        ActivityZqaiRepairWebBinding binding = ActivityZqaiRepairWebBinding.bind(content.getChildAt(0));
        binding.titleLayout.titleTv.setText(getIntent().getStringExtra("title"));
        binding.titleLayout.returnImg.setOnClickListener(v -> finish());
        // JavaScript and DOM storage are switched on so the page's scripts and local storage can
        // run.
        binding.aiWebView.getSettings().setJavaScriptEnabled(true);
        binding.aiWebView.getSettings().setDomStorageEnabled(true);
        binding.aiWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Tracker.loadUrl(view, url);
                // Returning true after loading the URL through Tracker keeps navigation inside
                // this WebView instead of handing it to another app.
                return true;
            }
        });
        Tracker.loadUrl(binding.aiWebView, getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {
    }
}
