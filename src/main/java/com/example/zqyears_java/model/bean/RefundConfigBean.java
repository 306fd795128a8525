/*
 * Gson model of the refund-config response: an envelope around a result holding a renewFlag
 * integer and an accountName.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefundConfigBean implements Serializable {

    @SerializedName("code")
    public Integer code;
    @SerializedName("result")
    public Result result;
    @SerializedName("message")
    public String message;
    @SerializedName("success")
    public Boolean success;
    @SerializedName("timestamp")
    public String timestamp;

    public static class Result implements Serializable {

        /**
         * renewFlag is boxed, so it is null when the server leaves it out.
         */
        @SerializedName("renewFlag")
        public Integer renewFlag;
        @SerializedName("accountName")
        public String accountName;
    }
}
