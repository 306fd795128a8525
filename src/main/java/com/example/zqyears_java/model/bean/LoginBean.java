/*
 * Gson model shared by the login, user-info and several other endpoints in HomeApi. The result
 * carries the user's identity, token, membership and invite fields, and any key an endpoint omits
 * stays null.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginBean implements Serializable {

    @SerializedName("code")
    public Integer code;
    @SerializedName("result")
    public ResultBean result;
    @SerializedName("message")
    public String message;
    @SerializedName("success")
    public Boolean success;
    /**
     * This timestamp is a String, while some beans use Long. Gson turns a JSON number here into
     * its decimal text, for example 1700000000000 becomes "1700000000000".
     */
    @SerializedName("timestamp")
    public String timestamp;

    public static class ResultBean implements Serializable {

        @SerializedName("cuId")
        public String cuId;
        @SerializedName("userNum")
        public Integer userNum;
        @SerializedName("isUser")
        public Integer isUser;
        /**
         * userId is a String here but an Integer in PayStatusBean.Result. Gson converts a numeric
         * JSON value into text for this field.
         */
        @SerializedName("userId")
        public String userId;
        @SerializedName("token")
        public String token;
        @SerializedName("vip")
        public String vip;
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
        /**
         * purchaseTime is an Integer here but a String in PayStatusBean.Result. A non-numeric JSON
         * string for it makes Gson throw and fails the whole LoginBean parse.
         */
        @SerializedName("purchaseTime")
        public Integer purchaseTime;
        @SerializedName("isDisk")
        public Integer isDisk;
        @SerializedName("userValType")
        public String userValType;
    }
}
