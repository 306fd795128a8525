/*
 * Gson model of the payStatus response. Its Result repeats most of LoginBean.ResultBean's user
 * fields, so one payStatus reply can refresh the same user state a login reply fills.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayStatusBean implements Serializable {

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

    /**
     * This Result has none of LoginBean.ResultBean's isDisk or userValType fields. It also swaps
     * two types: userId is an Integer and purchaseTime is a String.
     */
    public static class Result implements Serializable {

        @SerializedName("advertiserId")
        public String advertiserId;
        @SerializedName("aid")
        public String aid;
        @SerializedName("appChannel")
        public String appChannel;
        @SerializedName("signStatus")
        public Integer signStatus;
        @SerializedName("repairNum")
        public Integer repairNum;
        @SerializedName("deadTime")
        public String deadTime;
        @SerializedName("inviteCode")
        public String inviteCode;
        @SerializedName("masterInviteCode")
        public String masterInviteCode;
        @SerializedName("homePage")
        public Integer homePage;
        @SerializedName("purchaseTime")
        public String purchaseTime;
        @SerializedName("cuId")
        public String cuId;
        @SerializedName("userNum")
        public Integer userNum;
        @SerializedName("isUser")
        public Integer isUser;
        @SerializedName("vip")
        public String vip;
        /**
         * A numeric JSON string such as "42" parses to 42. A non-numeric one, or a value above
         * 2147483647, makes Gson throw.
         */
        @SerializedName("userId")
        public Integer userId;
        @SerializedName("token")
        public String token;
    }
}
