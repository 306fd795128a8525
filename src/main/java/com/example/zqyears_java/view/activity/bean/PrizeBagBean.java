/*
 * Pairs a TYPE_PRIZE or TYPE_LOTTERY marker with an Award taken from PushLotteryBean.
 */
package com.example.zqyears_java.view.activity.bean;

public class PrizeBagBean {
    public static final int TYPE_PRIZE=0;
    public static final int TYPE_LOTTERY=1;
    public int type;
    public PushLotteryBean.Extras.Award prize;
}
