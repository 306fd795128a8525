/*
 * Gson model of the per-user ad usage response, whose result is a list of per-feature entries with
 * a handled count and a limit.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdUseCountBean {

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
        @SerializedName("featureCode")
        public String featureCode;
        @SerializedName("featureName")
        public String featureName;
        /**
         * handleNum and limitNum are boxed Integers, so an entry missing either one holds null.
         * Unboxing it for a comparison such as handleNum < limitNum then throws
         * NullPointerException.
         */
        @SerializedName("handleNum")
        public Integer handleNum;
        @SerializedName("limitNum")
        public Integer limitNum;
        @SerializedName("signStatus")
        public Integer signStatus;
    }
}
