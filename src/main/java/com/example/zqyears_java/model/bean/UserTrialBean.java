/*
 * Gson model for the user trial response: the shared code, result, message, success and timestamp
 * envelope, with a result object that declares no fields.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户回溯广告数据（getUserTrial）的返回。
 */
public class UserTrialBean implements Serializable {

    @SerializedName("code")
    public Integer code;
    /**
     * Null when the server omits the key or sends null; an empty object still yields a non-null,
     * fieldless Result.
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
     * No field of the result is read yet, so none is declared and Gson drops its content. If the
     * server sends a list here, the type of result has to become {@code List<Result>}.
     */
    public static class Result implements Serializable {
    }
}
