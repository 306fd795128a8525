/*
 * Gson model of the customer-service QR code response, with the image address in result.qrCode.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 客服二维码（customer-service-qr-code）的返回。
 */
public class QRCodeBean implements Serializable {

    @SerializedName("code")
    public Integer code;
    /**
     * Null when the server sends no result, so check it before reading qrCode.
     */
    @SerializedName("result")
    public Result result;
    @SerializedName("message")
    public String message;
    @SerializedName("success")
    public Boolean success;
    @SerializedName("timestamp")
    public String timestamp;

    public static class Result implements Serializable {

        //二维码图片地址
        @SerializedName("qrCode")
        public String qrCode;
    }
}
