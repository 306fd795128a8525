/*
 * Hosts a fixed web page in a JavaScript-enabled WebView and, each time a page finishes loading,
 * calls the page's loginSucceed function with device info parameters plus a country code and the
 * status bar height. The page calls back into the app through an object exposed as "share": it can
 * share a picture to WeChat friends or Moments, copy a link, save a picture, or close the page.
 * Links are loaded through Tracker.loadUrl instead of by the WebView itself, and pages with SSL
 * errors are cancelled.
 */
package com.example.zqyears_java.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.apps.InitUtil;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.PSEquipmentInfoManager;
import com.example.zqyears_java.utils.BitmapUtils;
import com.example.zqyears_java.utils.DownLoadSaveImg;
import com.example.zqyears_java.utils.GetEquipmentInfoBean;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.WeixinUtils;

public class InvitationActivity extends BaseActivity {

    private static final String TAG = "InvitationActivity";

    @BindView(R.id.invitationWeb)
    WebView webView;

    /**
     * Opens the page with no extras; the URL is fixed in initView.
     */
    public static void getIntentClass(Context context){
        Intent intent = new Intent(context, InvitationActivity.class);
        context.startActivity(intent);
    }

    public InvitationActivity() {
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
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The mixed content setting exists only from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Cached copies are used whenever they exist, even if stale, and the network is used only
        // when they are missing.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient(){

            @Deprecated
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Tracker.loadUrl(webView,url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A page with a certificate error is not loaded.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Loger.e(TAG,"url : "+url);
                // Runs after every finished page, so each page gets the data again; it returns
                // quietly when there is no device info.
                GetEquipmentInfoBean infoBean = PSEquipmentInfoManager.getEquipmentInfo(getApplicationContext(), "InvitationActivity");
                if (infoBean == null || infoBean.getParams() == null) return;
                infoBean.getParams().put("countryCode", "CN");
                // The status bar height is sent as a string.
                infoBean.getParams().put("StatusBar", Constant.getStatusBarHeight(InvitationActivity.this)+"");
                String json = GsonUtils.toJson(infoBean.getParams());
                // The JSON object is placed directly as the call's argument, e.g.
                // javascript:loginSucceed({"countryCode":"CN",...}).
                final String call = "javascript:loginSucceed(" + json + ")";
                if (null == webView) return;
                // evaluateJavascript exists from API 19 on; older devices run the call as a
                // javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(call, null);
                } else {
                    Tracker.loadUrl(webView,call);
                }
            }
        });
        Tracker.loadUrl(webView,"https://h5.example/invitation/index/index.html");
        // The page's scripts reach InJavaScript under the name "share".
        webView.addJavascriptInterface(new InJavaScript(),"share");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invitation;
    }

    final class InJavaScript{

        @JavascriptInterface
        public void wechatFriends(String jsonStr){
            Bitmap bitmap = BitmapUtils.stringToBitmap(jsonStr);
            WeixinUtils.sharePicture(InitUtil.wxApi, bitmap, 0);
        }
        @JavascriptInterface
        public void wechatMoments(String jsonStr){
            Bitmap bitmap = BitmapUtils.stringToBitmap(jsonStr);
            WeixinUtils.sharePicture(InitUtil.wxApi, bitmap, 1);
        }
        @JavascriptInterface
        public void shareUrl(String url){
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("url", url);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            Toast.makeText(mContext, "链接已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }
        @JavascriptInterface
        public void save(String jsonStr){
            Bitmap bitmap = BitmapUtils.stringToBitmap(jsonStr);
            DownLoadSaveImg.downBitmapImg(InvitationActivity.this, bitmap);
        }
        @JavascriptInterface
        public void finishActivity(){
            finish();
        }
    }
}
