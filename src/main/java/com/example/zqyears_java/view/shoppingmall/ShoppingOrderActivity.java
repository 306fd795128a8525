/*
 * Shows a web order page inside a WebView and links it to the app. initView configures the
 * WebView, installs a client, loads getPageUrl() and registers a JavaScript bridge named "order".
 * When a page on the start URL's origin finishes loading, the client calls the page's loginMall
 * function with the status-bar height, token, platform and user id. The client intercepts every
 * navigation: WeChat pay links open in an external app, and all other links are reloaded with a
 * Referer header. Page script uses the bridge to close the activity and report analytics events.
 */
package com.example.zqyears_java.view.shoppingmall;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.constans.ParameterEvent;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class ShoppingOrderActivity extends BaseActivity {

    @BindView(R.id.shoppingOrderWebView)
    WebView webView;

    /**
     * Static launcher that passes no extras, so the loaded page comes only from getPageUrl.
     */
    public static void getClassIntent(Context context) {
        Intent intent = new Intent(context, ShoppingOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns null, so this screen runs without a presenter.
     */
    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shopping_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Text zoom 100 keeps page text at its CSS size whatever the system font scale is, and
        // LOAD_NO_CACHE makes every load go to the network.
        webSetting.setTextZoom(100);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持https、http(Android5.0之后，WebView默认不支持同时https和http混合，以前默认是支持的)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebChromeClient(new WebChromeClient());

        // Captured once so the client can compare each finished page against the start origin.
        final String orderUrl = getPageUrl();

        webView.setWebViewClient(new WebViewClient() {
            // Both branches return true, so the WebView never navigates on its own, and every
            // non-pay link is reissued through Tracker.loadUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // WeChat pay links leave the WebView and open in whichever app handles that
                // scheme; with none, the user is told that WeChat is missing.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();

                    intent.setAction(Intent.ACTION_VIEW);

                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        UIUtils.showToast(getString(R.string.zq_share_picture_no_wechat));
                    }
                    return true;
                }
                // Other links are loaded in place with a Referer header
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "http://shop.example");
                Tracker.loadUrl(view, url, extraHeaders);
                return true;
            }

            // Load errors are ignored, leaving whatever the WebView already shows.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so a page with an invalid certificate is
                // never shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                // A TreeMap keeps the keys sorted, so the JSON lists them as StatusBar, token,
                // type, userId, because uppercase sorts before lowercase.
                SortedMap<String, String> params = new TreeMap<>();
                if (webView != null && isSameOrigin(url, orderUrl)) {

                    String token = PSUserManager.getToken(ShoppingOrderActivity.this);

                    params.put("StatusBar", "" + Constant.getStatusBarHeight(ShoppingOrderActivity.this));

                    params.put("token", token);

                    params.put("type", "android");

                    params.put("userId", RXSPTool.getString(mContext, "UserOnly"));

                    // The serialized map is passed as the single argument to the page's loginMall
                    // function.
                    String statusBarJS = "javascript:loginMall(" + GsonUtils.toJson(params) + ")";

                    // evaluateJavascript exists only from API 19, so older devices run the same
                    // javascript: URL through loadUrl.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        webView.evaluateJavascript(statusBarJS, null);
                    } else {

                        Tracker.loadUrl(webView, statusBarJS);
                    }
                }
            }
        });

        Tracker.loadUrl(webView, orderUrl);

        // Exposes ShoppingOrderInJavaScript to page script as the global "order", for example
        // order.pageClose().
        webView.addJavascriptInterface(new ShoppingOrderInJavaScript(), "order");
    }

    /**
     * The page this screen opens; the address, coupon and goods pages give their own.
     */
    protected String getPageUrl() {
        return "https://h5.shop.example/#/myOrder";
    }

    private static boolean isSameOrigin(String url, String baseUrl) {
        if (url == null) return false;
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(baseUrl);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    final class ShoppingOrderInJavaScript {

        ShoppingOrderInJavaScript() {}

        @JavascriptInterface
        public void pageClose() {

            ShoppingOrderActivity.this.finish();
        }

        @JavascriptInterface
        public void eventEscalation(String event_name, String event_params) {

            // With null params, only the event name is reported. Otherwise the page's JSON is laid
            // over the default bundle, and putString replaces any default that has the same key.
            if (event_params != null) {

                Bundle mBundle = HuoShanEvent.getDefaultParams(ShoppingOrderActivity.this);

                Gson gson = new Gson();

                final JsonObject jsonObject = gson.fromJson(event_params, JsonObject.class);

                Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                for (Map.Entry<String, JsonElement> entry : entrySet) {
                    // Values must be JSON primitives. getAsString turns a number into text, so
                    // {"count":12} becomes count="12".
                    mBundle.putString(entry.getKey(), entry.getValue().getAsString());
                }

                Set<String> ketSet = mBundle.keySet();

                // Copies the bundle into a sorted map so that ParameterEvent receives the
                // parameters in key order.
                SortedMap<String, Object> mParams = new TreeMap<>();

                for (String key : ketSet) {

                    mParams.put(key, mBundle.get(key));
                }

                ParameterEvent.getEventParameter(event_name, mParams);
            } else {

                ParameterEvent.getEventParameter(event_name);
            }
        }
    }
}
