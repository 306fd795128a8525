/*
 * Gson model for the home-scan sample list response: the usual code, result, message, success and
 * timestamp envelope, whose result is a list of items each holding a display name, a sample image
 * address and a feature code.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 首页扫描底部样图（scanNavigation）的返回。The result here is a list, not an object; it is null
 * when the key is absent.
 */
public class ScanNavigationBean implements Serializable {

    @SerializedName("code")
    public Integer code;
    @SerializedName("result")
    public List<Result> result;
    @SerializedName("message")
    public String message;
    @SerializedName("success")
    public Boolean success;
    @SerializedName("timestamp")
    public String timestamp;

    public static class Result implements Serializable {

        /**
         * Unlike the envelope's Integer code, this item code is a String, looked up as a feature
         * code rather than a status.
         */
        @SerializedName("name")
        public String name;//名称
        @SerializedName("picUrl")
        public String picUrl;//样图地址
        /**
         * 功能编码，Constant.getTypeByCode 换算成功能类型
         */
        @SerializedName("code")
        public String code;
    }
}
