/*
 * Gson model of the gift-membership info response, wrapped in the usual code, message, success and
 * timestamp envelope.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiveMemberBean implements Serializable {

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
         * giveNum and giveDiffNum are boxed, so each is null when the server leaves it out.
         */
        @SerializedName("giveNum")
        public Integer giveNum;
        @SerializedName("giveName")
        public String giveName;
        /**
         * All three time fields are plain Strings holding whatever text the server sends, with no
         * date parsing.
         */
        @SerializedName("equityEndTime")
        public String equityEndTime;
        @SerializedName("giveEndTime")
        public String giveEndTime;
        @SerializedName("receiveStatus")
        public Integer receiveStatus;
        @SerializedName("giveTime")
        public String giveTime;
        @SerializedName("giveDiffNum")
        public Integer giveDiffNum;
    }
}
