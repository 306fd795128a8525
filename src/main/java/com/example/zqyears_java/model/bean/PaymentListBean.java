/*
 * Gson model of the payment-list response, which returns two parallel product lists: one for
 * in-app purchases and one for subscriptions. Each list comes with an id string of its own. The
 * outer bean and ResultDTO override toString for logging, and every class is Serializable.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentListBean implements Serializable {

    @SerializedName("code")
    public Integer code;
    @SerializedName("result")
    public ResultDTO result;
    @SerializedName("message")
    public String message;
    @SerializedName("success")
    public Boolean success;
    @SerializedName("timestamp")
    public String timestamp;

    /**
     * Null fields print as "null", and result is printed through ResultDTO.toString below.
     */
    @Override
    public String toString() {
        return "PaymentListBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                ", success=" + success +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }

    /**
     * paymentStatus is boxed and stays null if absent. Each list pairs with the id field of the
     * same prefix.
     */
    public static class ResultDTO implements Serializable {

        @SerializedName("paymentStatus")
        public Integer paymentStatus;
        @SerializedName("inAppPurchasePaymentId")
        public String inAppPurchasePaymentId;
        @SerializedName("subscriptionPaymentId")
        public String subscriptionPaymentId;
        @SerializedName("inAppPurchasePaymentList")
        public List<PaymentListDTO> inAppPurchasePaymentList;
        @SerializedName("subscriptionPaymentList")
        public List<PaymentListDTO> subscriptionPaymentList;

        /**
         * Each list is printed with List.toString, which calls toString on every element.
         * PaymentListDTO does not override toString, so its entries appear as the class name
         * followed by @ and a hash code, not as their fields.
         */
        @Override
        public String toString() {
            return "ResultDTO{" +
                    "paymentStatus=" + paymentStatus +
                    ", inAppPurchasePaymentId='" + inAppPurchasePaymentId + '\'' +
                    ", subscriptionPaymentId='" + subscriptionPaymentId + '\'' +
                    ", inAppPurchasePaymentList=" + inAppPurchasePaymentList +
                    ", subscriptionPaymentList=" + subscriptionPaymentList +
                    '}';
        }

        /**
         * Entries in both lists share this type, so a field added here is parsed for in-app and
         * subscription entries alike.
         */
        public static class PaymentListDTO implements Serializable {

            @SerializedName("itemName")
            public String itemName;
            /**
             * Stored as a Float, so a price such as 19.9 is held as the nearest float, not as an
             * exact decimal.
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
            @SerializedName("priceDisplay")
            public String priceDisplay;
            @SerializedName("priceDescription")
            public String priceDescription;
            @SerializedName("primaryPayment")
            public Integer primaryPayment;
            @SerializedName("dailyPriceDisplay")
            public String dailyPriceDisplay;
            @SerializedName("topLabel")
            public String topLabel;//角标
            @SerializedName("isPeriodicDeduction")
            public Integer isPeriodicDeduction;//是否自动续费
            @SerializedName("originalPriceLabel")
            public String originalPriceLabel;//原件价格字符串
            /**
             * agreementAmount is a String here, while DetainmentBean's entry uses Integer. A JSON
             * number here is kept as its decimal text.
             */
            @SerializedName("agreementAmount")
            public String agreementAmount;//周期协议金额
        }
    }
}
