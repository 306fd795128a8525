/*
 * Gson model of a lottery push message: the SerializedName annotations map the JSON's snake_case
 * keys onto these fields, and the nested Extras carries the award configuration and the list of
 * awards. Boxed Integer fields stay null when their key is absent from the JSON, while primitive
 * fields fall back to 0 or false.
 */
package com.example.zqyears_java.view.activity.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushLotteryBean {

    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("business_type")
    public String businessType;
    @SerializedName("content_url")
    public String contentUrl;

    @SerializedName("extras")
    public Extras extras;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("go_to_url")
    public String goToUrl;

    @SerializedName("show_type")
    public Integer showType;

    /**
     * Holds the award_conf object and the award_list array; either stays null if its key is
     * missing.
     */
    public static class Extras {

        @SerializedName("award_conf")
        public AwardConf awardConf;

        @SerializedName("award_list")
        public List<Award> awardList;

        /**
         * Award count and the list of award indexes, both nullable because they are boxed.
         */
        public static class AwardConf {
            @SerializedName("award_num")
            public Integer awardNum;
            @SerializedName("award_index")
            public List<Integer> awardIndex;
        }

        public static class Award {
            /**
             * Unlike most numeric fields here, id is a primitive int, so a missing key leaves it
             * at 0 rather than null.
             */
            @SerializedName("id")
            public int id;
            @SerializedName("index")
            public Integer index;

            @SerializedName("goods_name")
            public String goods_name;

            @SerializedName("goods_id")
            public Integer goodsId;
            @SerializedName("goods_num")
            public Integer goodsNum;
            @SerializedName("goods_day")
            public String goodsDay;
            @SerializedName("goods_price")
            public String goodsPrice;
            @SerializedName("rate")
            public Integer rate;
            @SerializedName("reward_type")
            public Integer rewardType;
            @SerializedName("goods_url")
            public String goodsUrl;
            @SerializedName("goods_icon")
            public String goods_icon;
            @SerializedName("original_price")
            public String originalPrice; //原价
            @SerializedName("reward_icon")
            public String rewardIcon;//奖项图标
            @SerializedName("reward_name")
            public String rewardName; //奖项名称
            @SerializedName("validity")
            public Integer validity; //有效期
            @SerializedName("productId")
            public String productId;
            /**
             * These two fields have no annotation, so Gson only fills them from JSON keys spelled
             * exactly prizeTime and isLottery; otherwise they stay 0 and false.
             */
            public long prizeTime;
            public boolean isLottery;
        }
    }
}
