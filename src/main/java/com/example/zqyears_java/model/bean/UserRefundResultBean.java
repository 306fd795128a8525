/*
 * Holds only the status envelope of a refund reply: boxed code and success, a message, and the
 * timestamp as a string.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserRefundResultBean implements Serializable {

    @SerializedName("code")
    public Integer code;
    @SerializedName("success")
    public Boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("timestamp")
    public String timestamp;
}
