/*
 * Gson model of the user reward list response: an envelope around a list of rewards, each with an
 * id, a reward object, a validity value and a creation time. The class is not Serializable.
 */
package com.example.zqyears_java.model.bean;

import com.example.zqyears_java.view.activity.bean.PushLotteryBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrizeListBean {

    @SerializedName("code")
    public Integer code;
    @SerializedName("message")
    public String message;
    @SerializedName("success")
    public Boolean success;
    @SerializedName("timestamp")
    public Long timestamp;
    @SerializedName("result")
    public List<Result> result;

    public static class Result {

        @SerializedName("id")
        public Integer id;
        /**
         * This reuses PushLotteryBean.Extras.Award from the activity bean package, so a change to
         * that type also changes how this field parses.
         */
        @SerializedName("reward")
        public PushLotteryBean.Extras.Award reward;
        /**
         * validTime is a Long number while createTime is kept as a String, so the two arrive in
         * different forms.
         */
        @SerializedName("validTime")
        public Long validTime;
        @SerializedName("createTime")
        public String createTime;
    }
}
