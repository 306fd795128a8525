/*
 * Gson model of the retention-payment-list response, whose result groups product offers into three
 * lists keyed by fixed codes. Every class here is Serializable, so the whole tree can go through
 * Java serialization.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DetainmentBean implements Serializable {

    @SerializedName("code")
    public Integer code;
    @SerializedName("result")
    public ResultDTO result;
    @SerializedName("message")
    public String message;
    @SerializedName("success")
    public Boolean success;
    @SerializedName("timestamp")
    public Long timestamp;

    public static class ResultDTO implements Serializable {
        /**
         * The JSON keys are used exactly as written, with upper case and a digit. A key the server
         * leaves out makes its list null rather than empty, so check each of the three lists
         * separately.
         */
        @SerializedName("N2")
        public List<DetainmentDataBean> n2;
        @SerializedName("W1")
        public List<DetainmentDataBean> w1;
        @SerializedName("W5")
        public List<DetainmentDataBean> w5;

        /**
         * The shape is close to PaymentListBean.ResultDTO.PaymentListDTO. It adds
         * retentionPaymentId, titleDescription, buttonLabel, buttonText and popupName, and types
         * agreementAmount as Integer where that class uses String.
         */
        public static class DetainmentDataBean implements Serializable {

            @SerializedName("itemName")
            public String itemName;
            /**
             * Stored as a Float, so a price such as 19.9 becomes the nearest float, which reads
             * 19.899999618530273 when widened to double.
             */
            @SerializedName("actualPrice")
            public Float actualPrice;
            @SerializedName("purchaseDays")
            public Integer purchaseDays;
            @SerializedName("subscriptionRule")
            public String subscriptionRule;
            @SerializedName("isSelected")
            public Integer isSelected;
            @SerializedName("productId")
            public String productId;
            @SerializedName("retentionPaymentId")
            public String retentionPaymentId;
            @SerializedName("priceDisplay")
            public String priceDisplay;
            @SerializedName("priceDescription")
            public String priceDescription;
            @SerializedName("buttonLabel")
            public String buttonLabel;
            @SerializedName("primaryPayment")
            public Integer primaryPayment;
            @SerializedName("dailyPriceDisplay")
            public String dailyPriceDisplay;
            @SerializedName("titleDescription")
            public String titleDescription;
            @SerializedName("topLabel")
            public String topLabel;
            @SerializedName("isPeriodicDeduction")
            public Integer isPeriodicDeduction;
            /**
             * This field is an Integer here, so a non-numeric JSON string makes Gson throw; a
             * numeric string such as "30" is accepted as 30.
             */
            @SerializedName("agreementAmount")
            public Integer agreementAmount;
            @SerializedName("popupName")
            public String popupName;
            @SerializedName("originalPriceLabel")
            public String originalPriceLabel;
            @SerializedName("buttonText")
            public String buttonText;
        }
    }
}
