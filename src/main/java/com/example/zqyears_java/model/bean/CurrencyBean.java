/*
 * Gson model of the common config response, holding one string and one number in result.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 通用配置（getCommonPheromoneList）。The same response is also parsed into
 * AnalysisNumericalBean, so a change to its shape must be made in both.
 */
public class CurrencyBean implements Serializable {

    @SerializedName("code")
    public Integer code;
    /**
     * Null when the response has no result object, so callers must check it before reading str1 or
     * num1.
     */
    @SerializedName("result")
    public Result result;
    @SerializedName("message")
    public String message;
    @SerializedName("success")
    public Boolean success;
    @SerializedName("timestamp")
    public String timestamp;

    /**
     * num1 is a primitive, so a missing key reads as 0 and comparing it never throws.
     */
    public static class Result implements Serializable {

        @SerializedName("str1")
        public String str1;
        @SerializedName("num1")
        public int num1;
    }
}
