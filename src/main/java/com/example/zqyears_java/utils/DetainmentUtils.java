/*
 * Reads cached retention offers and purchase state from local storage, and refreshes the retention
 * cache from the network. updateDetainmentData fetches asynchronously and stores the result as
 * JSON under the key "detainment". Each getter re-reads and re-parses that JSON on every call. The
 * w1, w5 and n2 getters step down from the whole result to a list, then its first entry, then one
 * field, and return null or an empty string as soon as a level is missing. Three helpers split a
 * price string around its ¥ sign.
 */
package com.example.zqyears_java.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.zqyears_java.model.bean.DetainmentBean;
import com.example.zqyears_java.model.bean.PaymentListBean;
import com.example.zqyears_java.network.BusinessUtils;
import com.example.zqyears_java.network.OnRequestListener;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 挽留utils
 */
public class DetainmentUtils {

    /**
     * 获取挽留数据
     */
    public static DetainmentBean.ResultDTO getDetainmentResult(Context mContext) {
        String detainmentJson = RXSPTool.getString(mContext, "detainment");
        return GsonUtils.fromJson(detainmentJson, DetainmentBean.ResultDTO.class);
    }

    /**
     * 获取w1类型挽留数据
     */
    public static List<DetainmentBean.ResultDTO.DetainmentDataBean> getDetainmentW1(Context mContext) {
        DetainmentBean.ResultDTO detainment = getDetainmentResult(mContext);
        if (detainment != null) {
            return detainment.w1;
        }
        return null;
    }

    /**
     * 获取w5类型挽留数据
     */
    public static List<DetainmentBean.ResultDTO.DetainmentDataBean> getDetainmentW5(Context mContext) {
        DetainmentBean.ResultDTO detainment = getDetainmentResult(mContext);
        if (detainment != null) {
            return detainment.w5;
        }
        return null;
    }

    /**
     * 获取w5类型数据bean
     */
    public static DetainmentBean.ResultDTO.DetainmentDataBean getDetainmentW5Bean(Context mContext) {
        List<DetainmentBean.ResultDTO.DetainmentDataBean> detainmentW5 = getDetainmentW5(mContext);
        // Only the first w5 entry is used; a missing or empty list gives null.
        if (detainmentW5 != null && detainmentW5.size() > 0) {
            return detainmentW5.get(0);
        }
        return null;
    }

    public static String getW5ProductId(Context mContext) {
        DetainmentBean.ResultDTO.DetainmentDataBean detainmentW5Bean = getDetainmentW5Bean(mContext);
        if (detainmentW5Bean != null) {
            return detainmentW5Bean.productId;
        }
        return "";
    }

    public static String getW5ActualPrice(Context mContext) {
        DetainmentBean.ResultDTO.DetainmentDataBean detainmentW5Bean = getDetainmentW5Bean(mContext);
        if (detainmentW5Bean != null) {
            // Callers get an empty string, not null, when no w5 entry exists, so the result can be
            // shown directly.
            return String.valueOf(detainmentW5Bean.actualPrice);
        }
        return "";
    }

    /**
     * 获取n2类型挽留数据
     */
    public static List<DetainmentBean.ResultDTO.DetainmentDataBean> getDetainmentN2(Context mContext) {
        DetainmentBean.ResultDTO detainment = getDetainmentResult(mContext);
        if (detainment != null) {
            return detainment.n2;
        }
        return null;
    }

    /**
     * 获取n2类型数据bean
     */
    public static DetainmentBean.ResultDTO.DetainmentDataBean getDetainmentN2Bean(Context mContext) {
        List<DetainmentBean.ResultDTO.DetainmentDataBean> detainmentN2 = getDetainmentN2(mContext);
        if (detainmentN2 != null && detainmentN2.size() > 0) {
            return detainmentN2.get(0);
        }
        return null;
    }

    public static String getN2ProductId(Context mContext) {
        DetainmentBean.ResultDTO.DetainmentDataBean detainmentN2Bean = getDetainmentN2Bean(mContext);
        if (detainmentN2Bean != null) {
            return detainmentN2Bean.productId;
        }
        return "";
    }

    public static String getN2ActualPrice(Context mContext) {
        DetainmentBean.ResultDTO.DetainmentDataBean detainmentN2Bean = getDetainmentN2Bean(mContext);
        if (detainmentN2Bean != null) {
            return String.valueOf(detainmentN2Bean.actualPrice);
        }
        return "";
    }

    // 获取¥后面的文字 用于截取真正的价格 如 ¥10.00
    public static String getOriginalPrice(String strOriginal) {
        // Returns everything after the first ¥. With no ¥, indexOf gives -1, so the whole string
        // comes back unchanged; "Now ¥9.9" gives "9.9".
        if(!TextUtils.isEmpty(strOriginal)){
            return strOriginal.substring(strOriginal.indexOf("¥") + 1);
        }
        return "";
    }


    // 获取¥前面的所有文字 如果文字不为空 不考虑有多少个¥符号
    public static String getOriginalPriceText(String originalPrice) {
        if(!TextUtils.isEmpty(originalPrice)){
            // A non-empty string with no ¥ makes indexOf return -1, and substring(0, -1) then
            // throws StringIndexOutOfBoundsException.
            return originalPrice.substring(0, originalPrice.indexOf("¥"));
        }
        return "";
    }

    // 获取价格前面的货币符号 如 ¥
    public static String getOriginalPriceSymbol(String originalPrice) {
        if(!TextUtils.isEmpty(originalPrice)){
            String priceText = getOriginalPriceText(originalPrice);
            // Takes what lies between the leading text and the trailing price. For "Now ¥9.9"
            // (length 8), the leading text "Now " has length 4 and the price "9.9" has length 3,
            // so substring(4, 5) yields "¥".
            return  originalPrice.substring(priceText.length(), originalPrice.length() - (getOriginalPrice(originalPrice)).length());
        }
        return "";
    }

    public static void updateDetainmentData(Context mContext) {
        BusinessUtils.getDetainmentData(mContext, new OnRequestListener<DetainmentBean>() {
            @Override
            public void onSuccess(DetainmentBean data) {
                // Overwrites the JSON that getDetainmentResult parses. onError only logs, so the
                // previously cached value stays in place.
                RXSPTool.putString(mContext, "detainment", GsonUtils.toJson(data.result));
            }

            @Override
            public void onError(Throwable err) {
                Loger.e("TAG", "getDetainmentData error == " + err.getMessage());
            }
        });
    }

    public static boolean isBuy(Context mContext) {
        return RXSPTool.getBoolean(mContext, "purchaseResult");
    }

    public static List<PaymentListBean.ResultDTO.PaymentListDTO> getSubscriptionData(Context mContext) {
        // The TypeToken gives Gson the element type of the generic List, which a plain Class
        // object cannot express.
        return GsonUtils.fromJson(RXSPTool.getString(mContext,"key_subscription_data"),new TypeToken<List<PaymentListBean.ResultDTO.PaymentListDTO>>(){}.getType());
    }

}
