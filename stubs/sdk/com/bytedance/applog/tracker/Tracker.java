// Stand-in for the Volcengine AppLog (com.bytedance.applog) analytics SDK: only what this app calls.
package com.bytedance.applog.tracker;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.bytedance.applog.AppLog;

import java.util.Map;

/** Auto-track hooks: clicks become "bav2b_click" events when AppLog auto tracking is on. */
public final class Tracker {

    private static final String CLICK_EVENT = "bav2b_click";

    private Tracker() {
    }

    public static void onClick(View view) {
        if (view == null || !AppLog.isAutoTrackEnabled()) {
            return;
        }
        AppLog.onEventV3(CLICK_EVENT, clickParams(view));
    }

    public static void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button == null || !AppLog.isAutoTrackEnabled()) {
            return;
        }
        Bundle params = clickParams(button);
        params.putBoolean("checked", isChecked);
        AppLog.onEventV3(CLICK_EVENT, params);
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void loadUrl(WebView webView, String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    /**
     * Carries only element_id and element_type, while the real SDK's click event also records the
     * page and the view's path and position.
     */
    private static Bundle clickParams(View view) {
        Bundle params = new Bundle();
        params.putString("element_id", idName(view));
        params.putString("element_type", view.getClass().getSimpleName());
        return params;
    }

    /** The view's id entry name, e.g. "btn_ok", or "" when it has none. */
    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }
}
