/*
 * A greenDAO entity storing a purchase order that has not finished, so it can be read back and
 * resent later. All its order details are kept as text, as they were received, and nothing is
 * checked or converted here. The all-arguments constructor is used when a row is read, and the
 * empty constructor when one is built by hand before insert.
 */
package com.example.zqyears_java.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 未完成的购买订单, 表 BUY_REQUEST (BuyRequestDao)
 */
@Entity
public class BuyRequest {
    /**
     * A Long, not a long, so a new object can have a null id and greenDAO assigns the next value
     * on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Links the order to a user; nothing here checks that the user exists.
     */
    private Long userId;
    private String token;
    /**
     * Kept as text, so any comparison or arithmetic needs parsing by the caller.
     */
    private String timestamp;
    private String productId;
    /**
     * Identifies the order with the merchant and is what ties a resent request to the same
     * payment.
     */
    private String outTradeNo;//商户订单号
    private String openId;//微信openid
    /**
     * price and dayCount are strings, so "9.9" and "30" must be parsed before any sums.
     */
    private String price;
    private String dayCount;
    private String bundleId;
    private String appKey;

    /**
     * Argument order follows the field order; swapping two String arguments compiles without error
     * but stores the values in the wrong columns.
     */
    public BuyRequest(Long id, Long userId, String token, String timestamp, String productId,
            String outTradeNo, String openId, String price, String dayCount, String bundleId,
            String appKey) {
        this.id = id;
        this.userId = userId;
        this.token = token;
        this.timestamp = timestamp;
        this.productId = productId;
        this.outTradeNo = outTradeNo;
        this.openId = openId;
        this.price = price;
        this.dayCount = dayCount;
        this.bundleId = bundleId;
        this.appKey = appKey;
    }

    /**
     * Leaves every field null, including id, which is the state insert expects for a new row.
     */
    public BuyRequest() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Setting an id that already exists makes a later insert clash with that row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOutTradeNo() {
        return this.outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getOpenId() {
        return this.openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDayCount() {
        return this.dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public String getBundleId() {
        return this.bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
