/*
 * Parses the reply to a payment-status update; only the envelope fields carry data, because the
 * result type declares no fields. The bean is Serializable, and toString prints every envelope
 * field for logging.
 */
package com.example.zqyears_java.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdatePaymentBean implements Serializable {

    @SerializedName("code")
    public Integer code;
    @SerializedName("message")
    public String message;
    @SerializedName("result")
    public ResultDTO result;
    @SerializedName("success")
    public Boolean success;
    @SerializedName("timestamp")
    public String timestamp;

    /**
     * String fields are quoted and the nested result is printed through its own toString. Null
     * fields print as the text null.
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
     * With no fields declared, Gson builds an empty instance and ignores any content under result.
     * Only the presence of result and the envelope fields tell callers anything.
     */
    public static class ResultDTO implements Serializable {
    }
}
