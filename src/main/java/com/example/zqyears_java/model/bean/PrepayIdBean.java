/*
 * Gson model of the wechatPay order response. Its Result carries the fields a client payment call
 * needs, plus an outTradeNo and a status.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrepayIdBean implements Serializable {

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
     * The JSON keys are all lower case, such as prepayid, partnerid and noncestr, and the field
     * names keep that spelling so no rename is needed.
     */
    public static class Result implements Serializable {

        @SerializedName("prepayid")
        public String prepayid;
        @SerializedName("status")
        public Integer status;
        @SerializedName("partnerid")
        public String partnerid;
        /**
         * This timestamp belongs to the payment parameters and is separate from the envelope's
         * timestamp on the outer bean. Both are Strings.
         */
        @SerializedName("timestamp")
        public String timestamp;
        /**
         * This field maps to the JSON key "packageDes", not to "package".
         */
        @SerializedName("packageDes")
        public String packageDes;
        @SerializedName("appid")
        public String appid;
        @SerializedName("sign")
        public String sign;
        @SerializedName("outTradeNo")
        public String outTradeNo;
        @SerializedName("noncestr")
        public String noncestr;

        /**
         * Every field is printed, including sign, and nulls appear as "null".
         */
        @Override
        public String toString() {
            return "Result{" +
                    "appid='" + appid + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", packageDes='" + packageDes + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", sign='" + sign + '\'' +
                    ", status=" + status +
                    ", timestamp='" + timestamp + '\'' +
                    ", outTradeNo='" + outTradeNo + '\'' +
                    '}';
        }
    }
}
