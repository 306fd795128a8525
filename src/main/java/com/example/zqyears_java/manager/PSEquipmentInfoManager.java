/*
 * Builds the signed parameters for server requests. getEquipmentInfo maps a request name to
 * whether it needs the login token and an extra code, then puts the sorted fields into the bean's
 * params and signs them. It then copies device info, the params and the sign into the bean's
 * hashMap, which is what callers submit. getTokenParams returns only the common fields plus the
 * token, for callers that add their own pair and sign it themselves.
 */
package com.example.zqyears_java.manager;

import android.content.Context;

import com.example.zqyears_java.utils.DeviceInfoUtils;
import com.example.zqyears_java.utils.GetEquipmentInfoBean;
import com.example.zqyears_java.utils.SignUtils;

import java.util.HashMap;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 按接口名组装带签名的请求参数
 */
public class PSEquipmentInfoManager {

    /**
     * Sent as appKey in every signed request built here.
     */
    private static final String APP_KEY = "picPlatform";

    /**
     * params 为参与签名的字段(有序), hashMap 为实际提交的字段:
     * 设备信息 + params + sign. 未知接口名返回 null.
     */
    public static GetEquipmentInfoBean getEquipmentInfo(Context context, String requestName) {
        if (requestName == null) {
            return null;
        }
        boolean needToken;
        String code = null;
        // Example: getIsShowAccountData gives params appKey, bundleId, timestamp and code s1, with
        // no token. getUserInfo gives the same three fields plus token.
        switch (requestName) {
            case "getLoginActiveData"://设备激活
            case "getMineLoginData"://设备登录
            case "getAccountLoginData"://账号登录, 账号密码由调用方补上后重新签名
            case "scanNavigation"://扫描结果页功能列表, token由调用方补上后重新签名
                needToken = false;
                break;
            case "getIsShowAccountData"://联网账号是否显示, token由调用方补上后重新签名
                needToken = false;
                code = "s1";
                break;
            case "getUserInfo"://用户信息
            case "getAdConfig"://广告配置
            case "getAdUseCount"://广告使用次数
            case "getSubscriptionContentData"://会员商品列表
            case "getCreateInviteRela"://填写邀请码, 邀请码由调用方补上后重新签名
            case "InvitationActivity"://邀请页, 页面加载完成后传给页面
            case "getRefundConfig"://退款配置
            case "getGiveMemberInfo"://赠送会员信息
            case "getReceiveGiveMember"://领取赠送会员
            case "getMinusInViteRepairCount"://使用修复卡
                needToken = true;
                break;
            default:
                return null;
        }

        HashMap<String, String> deviceInfo = DeviceInfoUtils.getDeviceInfo();
        GetEquipmentInfoBean infoBean = new GetEquipmentInfoBean();
        SortedMap<String, String> params = infoBean.getParams();
        params.put("appKey", APP_KEY);
        params.put("bundleId", deviceInfo.get("bundleId"));
        params.put("timestamp", deviceInfo.get("timestamp"));
        if (needToken) {
            params.put("token", PSUserManager.getToken(context));
        }
        if (code != null) {
            params.put("code", code);
        }

        // 设备信息是全局缓存的map, 只复制不改动
        HashMap<String, String> hashMap = infoBean.getHashMap();
        hashMap.putAll(deviceInfo);
        // Params go in after device info, so when a key appears in both, the signed value is the
        // one that is submitted.
        hashMap.putAll(params);
        // sign 在签名之后才放入, 不参与自身计算
        hashMap.put("sign", SignUtils.getRequestSign(params));
        return infoBean;
    }

    /**
     * 带 token 的公共签名字段 (appKey, bundleId, timestamp, token), 调用方补上自己的字段后签名
     */
    public static SortedMap<String, String> getTokenParams(Context context) {
        HashMap<String, String> deviceInfo = DeviceInfoUtils.getDeviceInfo();
        // A new map on every call, so callers can add their own fields. token is "" when not
        // logged in, because getToken never returns null.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("appKey", APP_KEY);
        params.put("bundleId", deviceInfo.get("bundleId"));
        params.put("timestamp", deviceInfo.get("timestamp"));
        params.put("token", PSUserManager.getToken(context));
        return params;
    }
}
