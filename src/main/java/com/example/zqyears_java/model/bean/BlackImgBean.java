/*
 * Gson model of an image task response, wrapped in a status and message envelope rather than the
 * code and success envelope the other beans use. Its data object reports a task's id, state,
 * progress, type and image.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlackImgBean implements Serializable {

    @SerializedName("data")
    public Data data;
    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public Integer status;

    public static class Data implements Serializable {

        /**
         * The time fields, progress, return_type and state map to Integer. A JSON number with a
         * fractional part or above 2147483647 makes Gson throw, which fails the whole parse.
         */
        @SerializedName("completed_at")
        public Integer completedAt;
        @SerializedName("created_at")
        public Integer createdAt;
        @SerializedName("image")
        public String image;
        @SerializedName("processed_at")
        public Integer processedAt;
        @SerializedName("progress")
        public Integer progress;
        @SerializedName("return_type")
        public Integer returnType;
        @SerializedName("state")
        public Integer state;
        @SerializedName("task_id")
        public String taskId;
        @SerializedName("type")
        public String type;
    }
}
