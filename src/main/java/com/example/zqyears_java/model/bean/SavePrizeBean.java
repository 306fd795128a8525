/*
 * Holds the parsed reply to saving a prize: Gson fills the top-level status fields and the nested
 * Result, and that Result holds one Reward. All fields are boxed types, so a key missing from the
 * JSON leaves its field null rather than zero, and callers must null-check before unboxing.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

public class SavePrizeBean {

        @SerializedName("code")
        public Integer code;
        @SerializedName("message")
        public String message;
        @SerializedName("timestamp")
        public Long timestamp;
        @SerializedName("result")
        public Result result;
        @SerializedName("success")
        public Boolean success;

        public static class Result {

            @SerializedName("id")
            public Integer id;
            @SerializedName("reward")
            public Reward reward;
            @SerializedName("validTime")
            public Long validTime;
            @SerializedName("createTime")
            public String createTime;

            /**
             * Snake_case JSON keys such as reward_name reach these camelCase fields only through
             * the SerializedName annotations. A field can be renamed freely as long as its
             * annotation value stays the same, but editing the annotation value breaks the
             * mapping.
             */
            public static class Reward {

                @SerializedName("index")
                public Integer index;
                @SerializedName("reward_name")
                public String rewardName;
                @SerializedName("reward_icon")
                public String rewardIcon;
                @SerializedName("reward_type")
                public Integer rewardType;
                @SerializedName("rate")
                public Integer rate;
                @SerializedName("goods_id")
                public Integer goodsId;
                @SerializedName("goods_url")
                public String goodsUrl;
                @SerializedName("validity")
                public Integer validity;
                @SerializedName("prizeTime")
                public Long prizeTime;
                @SerializedName("productId")
                public String productId;
            }
        }

}
