package com.example.zqyears_java.constans;

import android.content.Context;

import com.example.zqyears_java.apps.MyApp;
import com.example.zqyears_java.utils.Loger;
import com.umeng.analytics.MobclickAgent;

import java.util.SortedMap;

/*
 * @Description 友盟自定义事件上报
 * */
public class ParameterEvent {
    private static final String TAG = "ParameterEvent";

    /**
     * 上报无参数的自定义事件
     */
    public static void getEventParameter(String event) {
        Context context = MyApp.getContext();
        // Before MyApp.onCreate there is no context, so the event is only logged.
        if (context == null) {
            Loger.e(TAG, "no context, event dropped : " + event);
            return;
        }
        try {
            MobclickAgent.onEvent(context, event);
        } catch (Exception e) {
            // 统计失败不影响业务
            Loger.e(TAG, "onEvent error : " + e.getMessage());
        }
    }

    /**
     * 上报带参数的自定义事件，参数已按 key 排序
     */
    public static void getEventParameter(String event, SortedMap<String, Object> params) {
        Context context = MyApp.getContext();
        if (context == null) {
            Loger.e(TAG, "no context, event dropped : " + event);
            return;
        }
        try {
            MobclickAgent.onEventObject(context, event, params);
        } catch (Exception e) {
            Loger.e(TAG, "onEventObject error : " + e.getMessage());
        }
    }
}
