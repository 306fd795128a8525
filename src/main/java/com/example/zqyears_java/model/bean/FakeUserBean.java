/*
 * Gson model of a JSON object whose "user" array holds entries that each have a name, an img
 * string and a content string.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FakeUserBean {

    @SerializedName("user")
    public List<UserBean> user;

    public static class UserBean {

        @SerializedName("name")
        public String name;
        @SerializedName("img")
        public String img;
        @SerializedName("content")
        public String content;
    }
}
