/*
 * An immutable EventBus message carrying only an int code, whose meaning the subscriber reads from
 * getCode.
 */
package com.example.zqyears_java.eventbus;

/**
 * 页面间的通知（EventBus）：102 刷新列表，103 每日任务引导，106 限时权益，107 赠送会员，108 24小时提醒，109 历史变化
 */
public class AppEvent {

    private final int code;

    public AppEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
