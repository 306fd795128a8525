/*
 * Needed because PaymentTest.weChatAnswers is package-private; this public class in the same
 * package forwards to it unchanged.
 */
package com.example.zqyears_java.wxapi;

import android.app.Application;

import apphost.AppDriver;

/** Lets other tests send WeChat's pay answer the way PaymentTest does. */
public final class PaymentTestAccess {
    private PaymentTestAccess() {
    }

    public static void weChatAnswers(Application app, AppDriver driver, int errCode) throws Exception {
        PaymentTest.weChatAnswers(app, driver, errCode);
    }
}
