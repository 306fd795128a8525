/*
 * Gson target for an update check: the envelope carries status fields, and Result gives a download
 * URL, a description, an isUpdate flag and a version string. The flag is boxed, so an absent key
 * reads as null and must be checked before unboxing.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateAppBean {

    @SerializedName("code")
    public Integer code;
    @SerializedName("success")
    public Boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("result")
    public Result result;
    /**
     * Here timestamp is an Integer, not the String or Long used by the other beans. A value too
     * large for an int makes Gson fail to parse it.
     */
    @SerializedName("timestamp")
    public Integer timestamp;

    public static class Result {

        @SerializedName("downUrl")
        public String downUrl;
        @SerializedName("updateDescription")
        public String updateDescription;
        @SerializedName("isUpdate")
        public Integer isUpdate;
        @SerializedName("version")
        public String version;
    }
}
