/*
 * Gson model of the ad-config response: a code, message, success and timestamp envelope around a
 * single Result object. Every field is boxed, so any key missing from the JSON stays null.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdConfigBean {

    @SerializedName("code")
    public Integer code;
    @SerializedName("result")
    public Result result;
    @SerializedName("message")
    public String message;
    @SerializedName("success")
    public Boolean success;
    @SerializedName("timestamp")
    public Long timestamp;

    public static class Result {

        @SerializedName("bundleId")
        public String bundleId;
        @SerializedName("advertFlag")
        public Integer advertFlag;
        @SerializedName("id")
        public Integer id;
        @SerializedName("advertName")
        public String advertName;
        @SerializedName("countryCode")
        public String countryCode;
        @SerializedName("description")
        public String description;
        @SerializedName("advertStrategy")
        public String advertStrategy;
        @SerializedName("izInvite")
        public String izInvite;
        /**
         * Elements reuse AdUseCountBean.Result, so changing that class also changes how this list
         * parses. If the key is absent the list is null, not empty.
         */
        @SerializedName("advertFraudList")
        public List<AdUseCountBean.Result> advertFraudList;

    }
}
