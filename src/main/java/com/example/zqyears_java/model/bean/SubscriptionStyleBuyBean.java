/*
 * Parses a reply whose result is a list of purchasable items, each with its product identifiers,
 * price, free-trial and display flags, agreement terms and text. The outer class and each Result
 * are Serializable, so the parsed list can be handed on as one object. Unlike the boxed beans,
 * fields here are primitives, so a JSON key that is absent reads as 0, 0.0 or false instead of
 * null.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscriptionStyleBuyBean implements Serializable {

    /**
     * A missing code or success key is indistinguishable from a real 0 or false, because
     * primitives cannot hold null.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    /**
     * An empty JSON array gives an empty list, while a missing or null result key leaves this
     * field null, so iterate only after a null check.
     */
    @SerializedName("result")
    public List<Result> result;
    @SerializedName("timestamp")
    public String timestamp;

    public static class Result implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("subTitle")
        public String subTitle;
        @SerializedName("subHead")
        public String subHead;
        @SerializedName("subDesc")
        public String subDesc;
        @SerializedName("productId")
        public String productId;
        @SerializedName("flag")
        public int flag;
        @SerializedName("sort")
        public int sort;
        /**
         * Price is held as a float, so amounts are approximate binary fractions; format them for
         * display rather than comparing them for exact equality.
         */
        @SerializedName("price")
        public float price;
        @SerializedName("freeTime")
        public int freeTime;
        @SerializedName("payDescription")
        public String payDescription;
        @SerializedName("createTime")
        public String createTime;
        /**
         * This code is a string on each item and is separate from the integer code of the outer
         * reply.
         */
        @SerializedName("code")
        public String code;
        @SerializedName("isCheck")
        public int isCheck;
        @SerializedName("freeNum")
        public int freeNum;
        @SerializedName("bundleId")
        public String bundleId;
        @SerializedName("isShow")
        public int isShow;
        @SerializedName("isSubDesc")
        public int isSubDesc;
        @SerializedName("isAgreement")
        public int isAgreement;
        @SerializedName("isUnaryProductId")
        public int isUnaryProductId;
        @SerializedName("purchaseTime")
        public int purchaseTime;
        @SerializedName("content")
        public String content;
        @SerializedName("tag")
        public String tag;
        @SerializedName("type")
        public int type;
        @SerializedName("useDay")
        public int useDay;
        @SerializedName("currency")
        public String currency;
        @SerializedName("agreementName")
        public String agreementName;
        @SerializedName("agreementAmount")
        public float agreementAmount;
        @SerializedName("giveName")
        public String giveName;

        @SerializedName("userStyle")
        public String userStyle;
    }
}
