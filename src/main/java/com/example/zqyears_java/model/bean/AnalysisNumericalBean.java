/*
 * Gson model of the common config response, read for its text in str1 and its number in num1.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 分析用数值，与 CurrencyBean 同一个接口（getCommonPheromoneList），结构相同。
 */
public class AnalysisNumericalBean implements Serializable {

    @SerializedName("code")
    public Integer code;
    /**
     * Null when the response carries no result, so check it before reading num1.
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
