/*
 * Sends custom analytics events through MobclickAgent, always with the application context from
 * MyApp.
 */
package com.example.zqyears_java.constans;


import com.example.zqyears_java.apps.MyApp;
import com.umeng.analytics.MobclickAgent;

import java.util.SortedMap;

/*
 * @Description 友盟自定义事件上报
 * */
public class ParameterEvent {

    /**
     * 上报无参数的自定义事件
     */
    public static void getEventParameter(String event) {
        // Reports only the event name, with no attributes.
        MobclickAgent.onEvent(MyApp.getContext(), event);
    }

    /**
     * 上报带参数的自定义事件，参数已按 key 排序
     */
    public static void getEventParameter(String event, SortedMap<String, Object> params) {
        // The map is handed over as is; the sorting comes from the caller's SortedMap.
        MobclickAgent.onEventObject(MyApp.getContext(), event, params);
    }
}
