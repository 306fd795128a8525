/*
 * Shows a web page in a WebView under a title bar. getClassIntent passes the URL and title as
 * extras, and initView reads them back, configures the WebView and loads the page. For two exact
 * page URLs it also schedules a call into the page's setAppFn JavaScript function, passing the
 * device's bundleId as JSON. Link taps are loaded back into the same WebView, and the return image
 * closes the activity.
 */
package com.example.zqyears_java.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.utils.DeviceInfoUtils;
import com.example.zqyears_java.utils.GsonUtils;

import java.util.HashMap;
import java.util.SortedMap;
import java.util.TreeMap;

public class ZQWebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;//webView
    @BindView(R.id.title_tv)
    TextView textView;

    @OnClick({R.id.return_img})
    public void OnClick(View view) {
        if (view.getId()==R.id.return_img){
            finish();
        }

    }

    /**
     * Stores title and webUrl under the same extra keys that initView reads. webUrl must be
     * non-null, because initView calls equals on it.
     */
    public static void getClassIntent(Context context, String webUrl, String title) {
        Intent intent = new Intent(context, ZQWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("webUrl", webUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String webUrl = intent.getStringExtra("webUrl");
        String title = intent.getStringExtra("title");
        textView.setText(title);
        //WebSettings
        webView.getSettings().setJavaScriptEnabled(true);//启用JS脚本
        webView.getSettings().setDomStorageEnabled(true);//启用本地存储
        webView.getSettings().setAllowFileAccessFromFileURLs(false);//禁止file URL中的JS访问其他本地文件
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);//禁止file URL中的JS访问任意来源
        webView.getSettings().setSupportZoom(true);//设置支持缩放
        webView.getSettings().setBuiltInZoomControls(true);//设置支持缩放按钮
        webView.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件

        // Only exact string matches trigger the injection. The delayed task is posted before the
        // page load is started, so the 500 ms is counted from here and not from when the page
        // finishes.
        if (webUrl.equals("http://h5-one.example/#/dama") || webUrl.equals("http://h5-two.example/#/dama")) {
            //延时调用页面中的JS方法 setAppFn，传入 bundleId
            webView.postDelayed(() -> {
                HashMap<String, String> map = DeviceInfoUtils.getDeviceInfo();
                // Serialized to a JSON object such as {"bundleId":"..."} and placed inside the
                // javascript: call as the function's only argument.
                SortedMap<String, String> dataMap = new TreeMap<>();
                dataMap.put("bundleId", map.get("bundleId"));
                String string = GsonUtils.toJson(dataMap);
                String javascriptMethod = "javascript:setAppFn(" + string + ")";
                // evaluateJavascript exists from KitKat on; older versions run the same
                // javascript: URL as a page load instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(javascriptMethod, null);
                } else {
                    Tracker.loadUrl(webView, javascriptMethod);
                }
            }, 500);
        }

        Tracker.loadUrl(webView, webUrl);

        webView.setWebViewClient(new WebViewClient() {
            // Returning true tells the WebView that the host handled the URL, and the host does so
            // by loading it here, so navigation stays inside this screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Tracker.loadUrl(view,url); //新的网页在当前WebView中加载
                return true;
            }

        });
    }

}
