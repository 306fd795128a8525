/*
 * Sends payment and ad events through HuoShanEvent, adding a type value to the common parameters
 * and deriving the event name from an enum constant.
 */
package com.example.zqyears_java.constans;

import android.os.Bundle;

import com.example.zqyears_java.apps.MyApp;

import java.util.Locale;

/*
 * @Description 支付相关自定义事件
 * */
public class CustomEvent {

    /**
     * The event name sent is the constant's name in lower case, e.g. PAY_WEEK_START gives
     * "pay_week_start". Renaming a constant renames the reported event.
     */
    public enum EventType {
        PAY_PAGE,//支付页展示
        AD_START,//广告开始
        PAY_WEEK_START,//周卡发起支付
        PAY_MONTH_START,//月卡发起支付
        PAY_YEAR_START,//年卡发起支付
        PAY_ONE_TIME_START,//单次发起支付
        PAY_SUCCESS,//支付成功
        PAY_WEEK_SUCCESS,//周卡支付成功
        PAY_MONTH_SUCCESS,//月卡支付成功
        PAY_YEAR_SUCCESS,//年卡支付成功
        PAY_ONE_TIME_SUCCESS//单次支付成功
    }

    /**
     * 发送事件：通用参数加上 type
     */
    public static void sendEvent(int type, EventType eventType) {
        // Starts from the common parameters built for the application context, then adds type.
        Bundle bundle = HuoShanEvent.getDefaultParams(MyApp.getContext());
        // Sent as text, like the other "type" values in HuoShanEvent.
        bundle.putString("type", String.valueOf(type));
        // Locale.ROOT keeps lower-casing the same on every device locale; sendEvent(3,
        // PAY_WEEK_START) sends "pay_week_start" with type "3".
        HuoShanEvent.sendEvent(eventType.name().toLowerCase(Locale.ROOT), bundle);
    }
}
