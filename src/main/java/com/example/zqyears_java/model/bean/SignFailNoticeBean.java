/*
 * Gson target for a reply whose result carries a title, content and a boxed signStatus, wrapped in
 * the usual code, success, message and string timestamp envelope. The outer class is Serializable,
 * so the nested Result must be Serializable too for the whole object to serialize.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignFailNoticeBean implements Serializable {

    @SerializedName("code")
    public Integer code;
    @SerializedName("success")
    public Boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("result")
    public Result result;
    @SerializedName("timestamp")
    public String timestamp;

    public static class Result implements Serializable {

        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("signStatus")
        public Integer signStatus;
    }
}
