/*
 * Carries one payment result code over EventBus to subscribers. The code is fixed at construction
 * and never changes.
 */
package com.example.zqyears_java.wxapi;

/**
 * 支付结果事件（EventBus）：110 成功，130 用户取消（页面给出挽留/切换方式的提示），其他为失败
 */
public class WXPayEvents {

    public static final int SUCCESS = 110;
    public static final int FAIL = 120;
    public static final int CANCEL = 130;

    private final int code;

    public WXPayEvents(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
