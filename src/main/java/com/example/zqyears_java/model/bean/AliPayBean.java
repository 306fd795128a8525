/*
 * Gson model of the aliPay order response. It is Serializable together with its nested Result, and
 * toString output includes the nested result.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AliPayBean implements Serializable {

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
     * Concatenation prints null fields as "null" and delegates to Result.toString. With only code
     * 200 set, for example, this returns AliPayBean{code=200, message='null', result=null,
     * success=null, timestamp=null}.
     */
    @Override
    public String toString() {
        return "AliPayBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                ", success=" + success +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Java serialization of an AliPayBean writes this nested object too. If Result were not
     * Serializable, writeObject would throw NotSerializableException whenever result is non-null.
     */
    public static class Result implements Serializable {

        @SerializedName("content")
        public String content;
        @SerializedName("outTradeNo")
        public String outTradeNo;
        @SerializedName("status")
        public Integer status;

        @Override
        public String toString() {
            return "Result{" +
                    "content='" + content + '\'' +
                    ", outTradeNo='" + outTradeNo + '\'' +
                    ", status=" + status +
                    '}';
        }
    }
}
