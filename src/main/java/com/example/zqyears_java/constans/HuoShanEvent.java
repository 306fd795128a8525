/*
 * Builds analytics events and sends them. Each sendX method starts with getDefaultParams, which
 * reads stored flags through RXSPTool and fills a new Bundle with the common fields. The method
 * then adds its own event keys and passes the event name and the Bundle to sendEvent. sendEvent
 * gives the full Bundle to AppLog.onEventV3 and also copies the non-common keys into a key-sorted
 * map for ParameterEvent. The stored isStart flag is read again on every call, so events sent
 * before it is set carry blank device, channel and plan values. The getPage family and the nested
 * EditPage, LotteryPage, MyPage and HomePage tables turn integer runState and tabNum codes into
 * page id strings.
 */
package com.example.zqyears_java.constans;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.applog.AppLog;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.utils.DeviceIdUtil;
import com.example.zqyears_java.utils.DeviceInfoUtils;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RandomIdUtil;
import com.example.zqyears_java.utils.SystemUtils;

import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/*
 * @Description 火山事件埋点
 * */
public class HuoShanEvent {
    private static final String TAG = "HuoShanEvent";
    /**********************************火山事件***********************************/
    public static final String START = "start";
    /**
     * Event names go out exactly as written to both AppLog and ParameterEvent, so their spelling
     * and case are part of the reported data; mixed forms such as API_Loading beside
     * payment_result are preserved. Renaming a constant changes nothing outside Java, but editing
     * its string value changes the event that is reported.
     */
    public static final String PHOTO_PROCESS_RESULT = "photo_process_result";
    public static final String API_LOADING = "API_Loading";
    public static final String PAYMENT_RESULT = "payment_result";//子事件
    public static final String PAYMENT_RESULT_FAIL = "payment_result_fail_information";
    public static final String PAYMENT_PREPAYID = "payment_place_an_order";
    public static final String PAYMENT_START = "payment_start";//子事件
    public static final String PAYMENT_AD = "payment_ad";//子事件
    public static final String PHOTO_SAVE_CLICK = "photo_save_click";//子事件
    public static final String PHOTO_SAVE_SHOW = "photo_save_show";//子事件
    public static final String PHOTO_RETURN_ALARM = "photo_return_alarm";//子事件
    public static final String ME_GETVIP_RESULT = "me_getvip_result";//子事件
    public static final String WECHAT_SHOW = "WeChat_show";//子事件
    public static final String WECHAT_CLICK = "WeChat_click";//子事件
    public static final String WECHAT_SAVE = "WeChat_save";//子事件
    public static final String ME_GETVIP_SHOW = "me_getvip_show";//子事件
    public static final String PHOTO_MANUAL_GUIDE = "photo_manual_guide";//子事件
    public static final String PHOTO_MANUAL_SHOW = "photo_manual_show";//子事件
    public static final String PHOTO_MANUAL_CLICK = "photo_manual_click";//子事件
    public static final String PRODECE_SHOW = "produce_show";//子事件
    public static final String BACKSTAGE = "Backstage";//子事件
    public static final String PRE_START = "pre_start";//子事件

    //点击及展示事件
    public static final String TAB_CLICK = "tab_click";
    public static final String BANNER_CLICK = "banner_click";
    public static final String JUDGE_POPUP_SHOW = "judge_popup_show";//判断图片弹框显示
    public static final String JUDGE_POPUP_CLICK = "judge_popup_click";//判断图片弹框点击
    public static final String HOLD_POPUP_SHOW = "hold_popup_show";
    public static final String HOLD_POPUP_CLICK = "hold_popup_click";
    public static final String OLDPICFIX_POPUP_SHOW = "oldpicfix_popup_show";//老照片修复评分的弹框显示
    public static final String OLDPICFIX_POPUP_CLICK = "oldpicfix_popup_click";//老照片修复评分的弹框点击
    public static final String WHEEL_SHOW = "wheel_show";//转盘弹框显示
    public static final String WHEEL_CLICK = "wheel_click";//转盘弹框点击
    public static final String WHEEL_RESULT = "wheel_result";//中奖结果弹框曝光
    public static final String WHEEL_GET = "wheel_get";//点击中奖结果的弹框
    public static final String HOMEPG_CLICK = "Homepg_click";//首页点击事件
    public static final String HOMEPG_SHOW = "Homepg_show";//首页展示事件
    public static final String PERSONAL_CLICK = "personal_click";//"我的",事件
    /**
     * This lower-case constant is the event name that sendEvent_help_advice reports.
     */
    public static final String me_click = "me_click";//"我的",事件

    public static final String PRODECE_CLICK = "produce_click";
    public static final String PROCESSING_PHOTO = "Processing_photo";//点击生成按钮
    public static final String PROCESSING_PHOTO_RESULT = "Processing_photo_result";//生成结果
    public static final String PHOTO_EDIT_SHOW = "photo_edit_show";
    public static final String PHOTO_EDIT = "photo_edit";
    public static final String PHOTO_EDIT_REQUEST = "photo_edit_request";
    public static final String SAVE_PHOTO = "save_photo";
    public static final String SAVE_RESULT_PAGE = "save_result_page";
    public static final String SAVE_RESULTPG_CLICK = "save_resultpg_click";
    public static final String SHARE_PHOTO = "share_photo";
    public static final String TRY_CLICK = "try_click";//pro模块试用按钮点击事件
    //渲染
    public static final String CUTTING_PHOTO = "cutting_photo";
    public static final String CUTTING_CHANGE = "cutting_change";
    public static final String CUTTING_CONNECTTN = "cutting_connecttn";
    //微信、QQ绑定支付
    public static final String REGISTER_CLICK = "register_click";
    public static final String PAYMENT_TRYPUPUP_SHOW = "payment_trypupup_show";
    public static final String PAYMENT_TRYPUPUP_CLICK = "payment_trypupup_click";

    //手动精修
    public static final String MANUAL_FINISHING = "Manual_finishing";

    //教学指引(点击、展示事件)
    public static final String GUIDE_PAPE = "Guide_pape";

    //H5手动咨询（点击事件）
    public static final String H5_MANUAL_CONSULT = "H5_Manual_consult";


    /***********火山埋点（购买）**************/
    //商城埋点
    public static final String MALL_ENTRY = "mall_entry";//（事件）mall_entry ---> 商城入口
    public static final String MALL_SHOW = "mall_show";//（事件）mall_show  ---> 商城内容展示
    public static final String MALL_CLICK = "mall_click";//（事件）mall_click ----> 商城点击
    public static final String MALL_CUTTING = "mall_cutting";//（事件）mall_cutting ----> 商城切图
    public static final String MALL_PRINT = "mall_print";//（事件）mall_print -----> 商城印刷
    public static final String MALL_ORDER = "mall_order";//（事件）mall_order ----> 商城订单
    public static final String MALL_SUBMIT = "mall_submit";//（事件）mall_submit ----> 提交订单
    public static final String MALL_ORDER_RESULT = "mall_order_result";//（事件）mall_order_result ----> 提交订单结果
    public static final String MALL_DETAILSPAGE = "mall_detailspage";//（事件）mall_detailspage ----> 详情页



    public static final String COPY_MICRO_SIGNAL = "Copy_Micro_signal";
    public static final String SAVE_QR_CODE_PICTURE = "Save_QR_code_picture";
    public static final String SHARE_SUCCESS = "share_success";

    public static final String START_NOW = "Start_now";
    public static final String START_LOGON = "Start_logon";

    public static final String TASK_LIST = "task_list";

    //任务模块
    public static final String TASK_FINISH = "task_finish";
    public static final String TASK_LIST_CLICK = "task_list_click";
    public static final String TASK_PHOTOBACK_SHOW = "task_photoback_show";
    public static final String TASK_PHOTOBACK_CLICK = "task_photoback_click";
    public static final String HOMEPAGE_TASK = "homepage_task";

    //商城优惠
    public static final String MALL_DISCOUNT_CLICK = "mall_discount_click";
    public static final String MALL_DISCOUNT_SHOW = "mall_discount_show";
    //商城任务
    public static final String MALL_ADDPHOTOS = "mall_addphotos";
    public static final String MALL_UPLOADPHOTOS_CLICK = "mall_uploadphotos_click";
    public static final String MALL_UPLOADPHOTOS_SHOW = "mall_uploadphotos_show";
    //商城结算优惠弹框
    public static final String MALL_DISCOUNTBACK_CLICK = "mall_discountback_click";
    public static final String MALL_DISCOUNTBACK_SHOW = "mall_discountback_show";
    //商城取消订单弹框
    public static final String MALL_ORDERBACK_CLICK = "mall_orderback_click";
    public static final String MALL_ORDERBACK_SHOW = "mall_orderback_show";

    //退款进度
    public static final String refund_progress_show = "refund_progress_show";
    public static final String refund_progress_click = "refund_progress_click";
    //获取已安装app列表
    public static final String GET_INSTALLED_APP = "get_installed_app";
    //首次启动
    public static final String FIRST_START = "first_start";

    //**********************广告*********************************

    //开屏
    //	（事件1）Splash_Request：开屏广告-开始请求
    //	（事件2）Splash_WillShow：开屏广告-展示（请求成功）
    //	（事件3）Splash_DidShow：开屏广告-实际展示
    //	（事件4）Splash_Clicked：开屏广告-点击
    //	（事件5）Splash_Closed：开屏广告-关闭
    public static final String SPLASH_REQUEST = "Splash_Request";
    public static final String SPLASH_WILLSHOW = "Splash_WillShow";
    public static final String SPLASH_DIDSHOW = "Splash_DidShow";
    public static final String SPLASH_CLICKED = "Splash_Clicked";
    public static final String SPLASH_CLOSED = "Splash_Closed";

    /**
     * Each ad format here follows the same five stages, Request, WillShow, DidShow, Clicked and
     * Closed, and only the prefix differs: Intersititial_, Half_Intersititial_, Back_Flow_ and
     * Rv_, plus the Splash_ group above.
     */
    public static final String INTERSITITIAL_REQUEST = "Intersititial_Request";//插屏
    public static final String INTERSITITIAL_WILLSHOW = "Intersititial_WillShow";
    public static final String INTERSITITIAL_DIDSHOW = "Intersititial_DidShow";
    public static final String INTERSITITIAL_CLICKED = "Intersititial_Clicked";
    public static final String INTERSITITIAL_CLOSED = "Intersititial_Closed";

    public static final String HALF_INTERSITITIAL_REQUEST = "Half_Intersititial_Request";//半屏插屏
    public static final String HALF_INTERSITITIAL_WILLSHOW = "Half_Intersititial_WillShow";
    public static final String HALF_INTERSITITIAL_DIDSHOW = "Half_Intersititial_DidShow";
    public static final String HALF_INTERSITITIAL_CLICKED = "Half_Intersititial_Clicked";
    public static final String HALF_INTERSITITIAL_CLOSED = "Half_Intersititial_Closed";

    public static final String INTERSITITIAL_SOURCE_FUNCTION = "function";
    public static final String INTERSITITIAL_SOURCE_MAKE = "make";

    public static final String BACK_FLOW_REQUEST = "Back_Flow_Request";//背屏
    public static final String BACK_FLOW_WILLSHOW = "Back_Flow_WillShow";
    public static final String BACK_FLOW_DIDSHOW = "Back_Flow_DidShow";
    public static final String BACK_FLOW_CLICKED = "Back_Flow_Clicked";
    public static final String BACK_FLOW_CLOSED = "Back_Flow_Closed";

    public static final String RV_REQUEST = "Rv_Request";//激励
    public static final String RV_WILLSHOW = "Rv_WillShow";
    public static final String RV_DIDSHOW = "Rv_DidShow";
    public static final String RV_CLICKED = "Rv_Clicked";
    public static final String RV_CLOSED = "Rv_Closed";




    /************************************************************************/
    //广告


    public static void sendEvent_ADVERT(Context context, String s){
        // The string s becomes the event name unchanged, and the Bundle carries only the twelve
        // common fields from getDefaultParams, with no event-specific keys.
        sendEvent(s,getDefaultParams(context));
    }

    /**
     * Same as the two-argument overload plus one source key. sendEvent does not filter source out,
     * so it reaches ParameterEvent as well as AppLog.
     */
    public static void sendEvent_ADVERT(Context context, String s, String source){
        Bundle bundle = getDefaultParams(context);
        bundle.putString("source",source);
        sendEvent(s,bundle);
    }

    /**
     * Forwards whatever string is stored under the preference key applications as
     * appsPackageNames. This method only reads that value and never builds or refreshes it.
     */
    public static void sendInstalledApps(Context context) {
        Bundle bundle = getDefaultParams(context);
        bundle.putString("appsPackageNames",RXSPTool.getString(context,"applications"));
        sendEvent(GET_INSTALLED_APP,bundle);
    }
    /**
     * 通用参数
     * device_id 本机唯一ID
     * time_id 客户端时间戳
     * resolution	设备分辨率 例如：1200*800
     * system 设备系统
     * version 版本号
     * start_type	广告投放平台的标识
     * plan_id	方案ID
     * 未启动时设备相关字段均为空
     * */

    public static Bundle getDefaultParams(Context context){
        // All three values are read from stored preferences on every call. A flag changed
        // elsewhere therefore affects the very next event, and this class caches nothing between
        // events.
        boolean isStart = RXSPTool.getBoolean(context, "isStart");
        String userValType = RXSPTool.getString(context,"userValType");
        int signStatus = RXSPTool.getInt(context,"signStatus");
        // Both branches write the same twelve keys, so receivers always get one schema and only
        // the values differ. Before start, device_id, resolution, start_type, plan_id,
        // activate_time and verify_uniqueness are empty strings. time_id, system, version, isVip,
        // user_type and user_status are still filled.
        if (isStart){
            Bundle bundle  = new Bundle();
            // device_id is filled here only in the started branch; the else branch sends an empty
            // string under the same key.
            bundle.putString("device_id", DeviceInfoUtils.getDeviceId(context));
            bundle.putString("time_id", String.valueOf(System.currentTimeMillis()));
            // The size is written as width, an asterisk, then height. For example, a width of 1080
            // and a height of 2340 give "1080*2340".
            bundle.putString("resolution", Constant.SCREEN_WIDTH + "*" + Constant.SCREEN_HEIGHT);
            bundle.putString("system", "Android");
            bundle.putString("version", SystemUtils.getVersionName(context));
            //广告投放渠道，非广告不填
            String start_type = getStartType(context);

            bundle.putString("start_type", start_type);
            //方案id
            String plan_id = getPlanId(context);
            bundle.putString("plan_id", plan_id);
            //激活时间
            String activate_time = getActivateTime(context);
            bundle.putString("activate_time", activate_time);
            // isVip is the only value stored as a boolean rather than a string. sendEvent keeps it
            // as a Boolean object when it copies it into the sorted map.
            bundle.putBoolean("isVip", PSUserManager.isVIP(context));

            //可选字段
            long timestamp = System.currentTimeMillis();
            // A random id, an underscore, then the millisecond clock. The clock is read again
            // here, so this timestamp can differ from time_id by a millisecond or so.
            bundle.putString("verify_uniqueness", RandomIdUtil.randomId() + "_" + timestamp);
            bundle.putString("user_type", userValType);
            // Concatenating with an empty string turns the stored int into text, so a signStatus
            // of 2 is sent as "2".
            bundle.putString("user_status", ""+signStatus);
            return bundle;
        }else {
            // In the not-started branch, device-derived and channel fields are blanked rather than
            // left out. A receiver can then tell "not started" apart from "field missing".
            Bundle bundle  = new Bundle();
            bundle.putString("device_id", "");
            bundle.putString("time_id", String.valueOf(System.currentTimeMillis()));
            bundle.putString("resolution", "");
            bundle.putString("system", "Android");
            bundle.putString("version", SystemUtils.getVersionName(context));
            //广告投放渠道，非广告不填
            String start_type = "";

            bundle.putString("start_type", start_type);
            //方案id
            String plan_id = "";
            bundle.putString("plan_id", plan_id);
            //激活时间
            String activate_time = "";
            bundle.putString("activate_time", activate_time);
            bundle.putBoolean("isVip", PSUserManager.isVIP(context));
            //可选字段
            bundle.putString("verify_uniqueness", "");
            bundle.putString("user_type", userValType);
            bundle.putString("user_status", ""+signStatus);
            return bundle;
        }
    }

    /**
     * event name：photo_process_result 图片生成事件结果返回
     * param：
     * type 事件子类型, string，由功能类型换算
     * result 结果
     * detail 事件详情, string
     */
    public static void sendPHOTO_PROCESS_RESULT(Context context, int runState, int type, int result, String detail) {

        // The type key is worked out from type, and from runState only when type is 13. If type
        // matches no branch, such as 20, no type key is added at all, and result and detail are
        // still sent.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        //子事件类型
        if (type == 13) {
            // For example, type 13 with runState 2 sends type "0", and type 13 with any other
            // runState sends "1".
            if (runState == 2)
                bundle.putString("type", "0");
            else
                bundle.putString("type", "1");
        } else {
            // type 17 gives "2". The group 30, 27, 26, 25, 24 and 6 gives "3", the group 23, 11
            // and 12 gives "4", and 29 gives "5". The same groupings appear in sendAPI_LOADING,
            // but with different output codes.
            if (type == 17)
                bundle.putString("type", "2");
            else if (type == 30 || type == 27 || type == 26 || type == 25 || type == 24 || type == 6)
                bundle.putString("type", "3");
            else if (type == 23 || type == 11 || type == 12) {
                bundle.putString("type", "4");
            } else if (type == 29) {
                bundle.putString("type", "5");
            }

        }
        //result 结果 string
        bundle.putString("result", String.valueOf(result));
        //detail 事件详情
        bundle.putString("detail", detail);
        // detail is stored as given, so a null detail becomes a null entry under the detail key.
        HuoShanEvent.sendEvent(HuoShanEvent.PHOTO_PROCESS_RESULT, bundle);

    }

    /**
     * event name：API_Loading API业务接口访问
     * param：
     * function 应用功能, string，由功能类型换算
     * result 结果
     */
    public static void sendAPI_LOADING(Context context, int runState, int result) {
        // function is derived from runState alone. For example, runState 25 falls into the
        // six-value group and sends "4", while runState 29 sends "1".
        Bundle bundle = HuoShanEvent.getDefaultParams(context);

        // 13 and 17 share code "3" here, although sendPHOTO_PROCESS_RESULT reports them under
        // separate sub-types. A runState outside every branch, such as 20, leaves the function key
        // out.
        if (runState == 13 || runState == 17) {
            bundle.putString("function", "3");
        } else if (runState == 30 || runState == 27 || runState == 26 || runState == 25 || runState == 24 || runState == 6) {
            bundle.putString("function", "4");
        } else if (runState == 23 || runState == 11 || runState == 12) {
            bundle.putString("function", "2");
        } else if (runState == 29) {
            bundle.putString("function", "1");
        }
        //result 结果 string
        bundle.putString("result", String.valueOf(result));
        sendEvent(API_LOADING, bundle);
    }

    /**
     * event name：payment_result 支付结果
     * param：
     * userisk 用户类型
     * page 页面id
     * style 支付样式
     * type 支付类型
     * road 支付方式
     * result 支付结果
     * pay_show 展示金额
     * pay_real 实际支付金额
     */
    public static void sendPAYMENT_RESULT(Context context, int userisk, String page, int style, String type, int road, int result, String pay_show, String pay_real) {
        // Unlike sendPAYMENT_START, userisk arrives here as an int and is converted to text.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("userisk", String.valueOf(userisk));
        bundle.putString("page", page);
        bundle.putString("style", String.valueOf(style));
        bundle.putString("type", type);
        bundle.putString("road", String.valueOf(road));
        bundle.putString("result", String.valueOf(result));
        // String.valueOf on a String argument returns the same text. A null amount is matched by
        // String.valueOf(Object) and becomes the four-character text "null" rather than a null
        // entry.
        bundle.putString("pay_show", String.valueOf(pay_show));
        bundle.putString("pay_real", String.valueOf(pay_real));
        sendEvent(PAYMENT_RESULT, bundle);
    }

    /**
     * event name：payment_start 支付事件启动
     * param：userisk、page、style、type、road、result
     */
    public static void sendPAYMENT_START(Context context, String userisk, String page, int style, String type, int road, int result) {
        // userisk and type are passed through as given strings; only style, road and result are
        // converted from ints.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("userisk", userisk);
        bundle.putString("page", page);
        bundle.putString("style", String.valueOf(style));
        bundle.putString("type", type);
        bundle.putString("road", String.valueOf(road));
        bundle.putString("result", String.valueOf(result));
        sendEvent(PAYMENT_START, bundle);
    }

    /**
     * event name：payment_ad 广告命中
     * param：
     * userisk 用户类型
     * page 页面id
     * type 事件子类型
     */
    public static void sendPAYMENT_AD(Context context, String userisk, String page, int type) {
        // page is sent as the caller's string, and type is the int converted to text.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("userisk", userisk);
        bundle.putString("page", page);
        bundle.putString("type", String.valueOf(type));
        sendEvent(PAYMENT_AD, bundle);
    }

    public static void sendPHOTO_SAVE_CLICK(Context context, int type) {
        // Appending "" gives the same text as String.valueOf, so type 3 is sent as "3".
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("type", type + "");
        sendEvent(PHOTO_SAVE_CLICK, bundle);
    }

    public static void sendPHOTO_SAVE_SHOW(Context context) {
        // Only the twelve common fields are sent, because this event has no payload of its own.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        sendEvent(PHOTO_SAVE_SHOW, bundle);
    }

    public static void sendME_GETVIP_RESULT(Context context, int result, String type) {
        // result is converted from an int; type is the caller's string, unchanged.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("result", String.valueOf(result));
        bundle.putString("type", type);
        sendEvent(ME_GETVIP_RESULT, bundle);
    }

    public static void sendWECHAT_SHOW(Context context) {
        // Like the other WeChat and VIP show senders, this carries only the common fields.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        sendEvent(WECHAT_SHOW, bundle);
    }

    public static void sendWECHAT_CLICK(Context context) {
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        sendEvent(WECHAT_CLICK, bundle);
    }

    public static void sendWECHAT_SAVE(Context context) {
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        sendEvent(WECHAT_SAVE, bundle);
    }

    public static void sendME_GETVIP_SHOW(Context context) {
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        sendEvent(ME_GETVIP_SHOW, bundle);
    }

    public static void sendPHOTO_MANUAL_SHOW(Context context) {
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        sendEvent(PHOTO_MANUAL_SHOW, bundle);
    }

    public static void sendPHOTO_MANUAL_CLICK(Context context, int result) {
        // The int result is converted to its decimal text before it is stored.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("result", String.valueOf(result));
        sendEvent(PHOTO_MANUAL_CLICK, bundle);
    }

    public static void sendEvent_BACKSTAGE(Context context, int type) {
        // The int type is sent as text under the type key.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("type", String.valueOf(type));
        sendEvent(BACKSTAGE, bundle);
    }

    public static void sendEvent_PRODECE_SHOW(Context context, int page) {
        // page arrives here as an int, whereas the cutting senders pass a page string from the
        // page tables.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("page", String.valueOf(page));
        sendEvent(PRODECE_SHOW, bundle);
    }

    public static void sendEvent_START(Context context) {
        // getNetwork returns "" when isStart is false or when the APN type is not one of WIFI, 2G,
        // 3G or 4G. START is therefore not sent before start or on other network types.
        String net = getNetwork(context);
        //如果网络参数未获取到，则不发送该事件
        if (net == null || net.isEmpty()) {
            return;
        }
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        // network holds the code from getNetwork; for example, a WIFI connection sends "4".
        bundle.putString("network", net);

        // The first-install time from DeviceIdUtil is sent as decimal text under the key
        // instance_time.
        String installtime = String.valueOf(DeviceIdUtil.getFirstInstallTime(context));
        bundle.putString("instance_time", installtime);
        sendEvent(START, bundle);
    }

//    event name：cutting_connecttn 渲染联网
//    param：
//    page 页面id，每日任务固定为1024
//    type 子类型
    public static void sendEvent_CUTTING_CONNECTTN(Context context, String type, int runState, int tabNum,boolean isDailyTask){
        // page is worked out before the Bundle is built. For example, tabNum 0 with runState 13
        // looks up the home table and gives "101", and tabNum 1 with the same runState gives
        // "201".
        String page;
        // isDailyTask overrides tabNum and runState entirely.
        if (isDailyTask) {
            page = HomePage.DAILY_TASK;
        }else {
            // getPage picks the table from tabNum and the entry from runState; an unknown tabNum
            // falls through to the lottery table.
            page = getPage(tabNum, runState);
        }
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("page", page);
        bundle.putString("type",type);
        sendEvent(CUTTING_CONNECTTN, bundle);
    }

//    event name：cutting_change 渲染生成开始
//    param：
//    page 页面id，每日任务固定为1024
//    type 子类型
    public static void sendEvent_CUTTING_CHANGE(Context context, String type, int runState, int tabNum,boolean isDailyTask){
        // Same page rule as sendEvent_CUTTING_CONNECTTN, so a daily task reports "1024" whatever
        // tabNum and runState are.
        String page;
        if (isDailyTask) {
            page = HomePage.DAILY_TASK;
        }else {
            // For example, tabNum 3 with runState 24 goes through getEditPageByType and gives
            // "503".
            page = getPage(tabNum, runState);
        }
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("page", page);
        bundle.putString("type",type);
        sendEvent(CUTTING_CHANGE, bundle);
    }

//    event name：Processing_photo 生成任务点击
//    param：
//    page 页面id，每日任务固定为1024
    public static void sendEvent_PROCESSING_PHOTO(Context context, int runState, int tabNum,boolean isDailyTask){
        // Same page choice as the cutting senders but with no type key; only page is added to the
        // common fields.
        String page;
        if (isDailyTask) {
            page = HomePage.DAILY_TASK;
        }else {
            // The Bundle declaration shares this line with the closing brace, so page is set in
            // either branch before it is stored.
            page = getPage(tabNum, runState);
        }        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("page", page);
        sendEvent(PROCESSING_PHOTO, bundle);
    }

//    event name：cutting_photo 渲染生成点击
//    param：
//    page 页面id，每日任务固定为1024
//    type 子类型
    public static void sendEvent_CUTTING_PHOTO(Context context, String type, int runState, int tabNum, boolean isDailyTask){
        // type is the caller's string, stored unchanged beside the derived page.
        String page;
        if (isDailyTask) {
            page = HomePage.DAILY_TASK;
        }else {
            // For example, tabNum 2 with runState 23 goes to the lottery table and gives "3011".
            page = getPage(tabNum, runState);
        }
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("page", page);
        bundle.putString("type",type);
        sendEvent(CUTTING_PHOTO, bundle);
    }

//    event name：Processing_photo_result 生成返回
//    param：
//    page 首页页面id
//    type 子类型
    public static void sendEvent_PROCESSING_PHOTO_RESULT(Context context, int runState, int sType){
            // The page always comes from the home table, because no tabNum or daily-task flag is
            // taken. For example, runState 29 gives "1025".
            Bundle bundle = HuoShanEvent.getDefaultParams(context);
            //page 页面id
            bundle.putString("page", getHomePageByType(runState));
            // sType is the int sub-type converted to text.
            bundle.putString("type", String.valueOf(sType));
            sendEvent(PROCESSING_PHOTO_RESULT, bundle);
    }

    public static void sendEventRefundProgressShow(Context context) {
        // Sends only the common fields under the lower-case refund_progress_show name.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        sendEvent(refund_progress_show, bundle);
    }
    public static void sendEventRefundProgressClick(Context context) {
        // Same shape as the show event, with the click name.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        sendEvent(refund_progress_click, bundle);
    }

    public static void sendEvent_PRE_START(Context context) {
        // Uses the same network gate and the same extra keys as sendEvent_START; only the event
        // name differs.
        String net = getNetwork(context);
        //如果网络参数未获取到，则不发送该事件
        if (net == null || net.isEmpty()) {
            return;
        }
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("network", net);

        String installtime = String.valueOf(DeviceIdUtil.getFirstInstallTime(context));
        bundle.putString("instance_time", installtime);
        sendEvent(PRE_START, bundle);
    }

    public static void sendEvent_FIRST_START(Context context) {
        // time is a separate clock read from time_id. Unlike time_id, sendEvent does not filter it
        // out, so it reaches ParameterEvent.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("time", String.valueOf(System.currentTimeMillis()));
        sendEvent(FIRST_START, bundle);
    }

    public static void sendEvent_TAB_CLICK(Context context, int tabNum){
        // The tab index is sent under type, not under a page key.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("type", String.valueOf(tabNum));
        sendEvent(TAB_CLICK, bundle);
    }
    //banner 点击
    public static void sendEvent_BANNER_CLICK(Context context, int index){
        // The banner position is sent as text under type; for example, index 0 is sent as "0".
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("type", String.valueOf(index));
        sendEvent(BANNER_CLICK, bundle);
    }
    //判断图片弹框展示
    public static void sendEvent_JUDGE_POPUP_SHOW(Context context){
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        sendEvent(JUDGE_POPUP_SHOW, bundle);
    }
    public static void sendEvent_JUDGE_POPUP_CLICK(Context context, int type,int result){
        // Both ints are converted to text, under type and result.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("type", String.valueOf(type));
        bundle.putString("result", String.valueOf(result));
        sendEvent(JUDGE_POPUP_CLICK, bundle);
    }

    public static void sendEvent_OLDPICFIX_POPUP_SHOW(Context context){
        // Sends only the common fields.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        sendEvent(OLDPICFIX_POPUP_SHOW, bundle);
    }
    //老照片修复评分弹框点击
    public static void sendEvent_OLDPICFIX_POPUP_CLICK(Context context, int result) {
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("result", String.valueOf(result));
        sendEvent(OLDPICFIX_POPUP_CLICK, bundle);
    }
    //转盘弹框展示
    public static void sendEvent_WHEEL_SHOW(Context context, int wheelCount) {
        // The wheel count is reported under the key type.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("type", String.valueOf(wheelCount));
        sendEvent(WHEEL_SHOW, bundle);
    }
    //转盘弹框点击
    public static void sendEvent_WHEEL_CLICK(Context context, int result) {
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        // The int result is converted to text before it is sent.
        bundle.putString("result", String.valueOf(result));
        sendEvent(WHEEL_CLICK, bundle);
    }

    //转盘中奖结果展示
    /**
     * type：（string）事件子类型
     * reward：（string）奖励内容，由奖品代号换算
     * goodsID：（string）奖品代号
     * time：（string）次数
     */
    public static void sendEvent_WHEEL_RESULT(Context context, int type, int goodsID,int time) {
        // reward comes from getReward before the Bundle is built. For example, goodsID 5 gives
        // reward 4, and goodsID 12 gives 8.
        int reward = getReward(goodsID);
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("type", String.valueOf(type));
        bundle.putString("reward", String.valueOf(reward));
        bundle.putString("goodsID", String.valueOf(goodsID));
        // time is the caller's int count, not a clock value.
        bundle.putString("time", String.valueOf(time));
        sendEvent(WHEEL_RESULT, bundle);
    }

    /**
     * 转盘中奖结果弹框点击
     * type 事件子类型
     * reward 奖励内容，由奖品代号换算
     * goodsID 奖品代号
     * result 点击结果
     */
    public static void sendEvent_WHEEL_GET(Context context, int type, int goodsID,int result) {
        // The same reward rule as sendEvent_WHEEL_RESULT. For example, goodsID 13 gives 9, so the
        // result popup and its click report the same reward for one prize.
        int reward = getReward(goodsID);
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("type", String.valueOf(type));
        bundle.putString("reward", String.valueOf(reward));
        bundle.putString("goodsID", String.valueOf(goodsID));
        bundle.putString("result", String.valueOf(result));
        sendEvent(WHEEL_GET, bundle);
    }

//    event name：Homepg_click 首页点击
//    param：
//    page 页面id
    public static void sendEvent_HOMEPG_CLICK(Context context, String page){
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        // page is the caller's string, stored as given; HomePage constants are strings of the form
        // these keys take.
        bundle.putString("page", page);
        sendEvent(HOMEPG_CLICK, bundle);
    }
    //我的，点击事件
//    event name：me_click 我的点击
//    param：
//    type 事件子类型
    public static void sendEvent_help_advice(Context context, String type){
        // Reports under the me_click event name with the caller's type string.
        Bundle bundle = HuoShanEvent.getDefaultParams(context);
        bundle.putString("type", type);
        sendEvent(me_click, bundle);
    }


    /**
     * 上报火山事件，并把除通用字段（device_id、time_id、activate_time、plan_id、version、start_type、system）
     * 以外的参数按 key 排序后交给 ParameterEvent
     */
    public static void sendEvent(String event, Bundle bundle) {
        // AppLog receives the complete Bundle, including the common fields, before any filtering
        // happens.
        AppLog.onEventV3(event, bundle);
        Set<String> set = bundle.keySet();
        // TreeMap orders keys by case-sensitive string comparison. For example, keys type, isVip,
        // page and resolution come out as isVip, page, resolution, type.
        SortedMap<String, Object> map = new TreeMap<>();
        for (String key : set) {
            // Seven common keys are dropped. resolution, isVip, verify_uniqueness, user_type and
            // user_status are not in this list, so they stay in the map with the event-specific
            // keys.
            if (key.equals("device_id") || key.equals("time_id") || key.equals("activate_time") || key.equals("plan_id")
                    || key.equals("version") || key.equals("start_type") || key.equals("system")) {
                continue;
            }
            // bundle.get returns each value as stored, so strings stay strings and isVip stays a
            // Boolean.
            map.put(key, bundle.get(key));
        }
        // ParameterEvent is called after AppLog, with the filtered sorted map for this event name.
        ParameterEvent.getEventParameter(event, map);
    }

    //0-首页 1-我的 3-编辑页 其他-抽奖页
    public static String getPage(int tabNum, int runState) {
        // tabNum 0 uses the home table, 1 the "my" table and 3 the edit table. Any other value,
        // including 2 or a negative number, falls to the lottery table.
        switch (tabNum) {
            case 0:
                return getHomePageByType(runState);
            case 1:
                return getMyPageByType(runState);
            case 3:
                return getEditPageByType(runState);
            default:
                return getLotteryPageByType(runState);
        }
    }

    //网络类型：WIFI-4 2G-1 3G-2 4G-3，未启动或其他为空
    public static String getNetwork(Context context) {
        // If isStart is false, the method skips the APN lookup and returns "".
        boolean isStart = RXSPTool.getBoolean(context, "isStart");
        String net = "";
        if (isStart) {
            String apnType = DeviceIdUtil.getAPNType(context);
            // Putting the literal first means a null apnType matches no branch, and net stays "".
            if ("WIFI".equals(apnType)) {
                net = "4";
            } else if ("2G".equals(apnType)) {
                net = "1";
            } else if ("3G".equals(apnType)) {
                net = "2";
            } else if ("4G".equals(apnType)) {
                net = "3";
            }
        }
        return net;
    }

    public static String getActivateTime(Context context) {
        // A missing stored value becomes "", so activate_time is never null in the Bundle.
        String activateTime = RXSPTool.getString(context, "activate_time");
        return activateTime == null ? "" : activateTime;
    }

    public static String getStartType(Context context) {
        // The stored advertiserId is what getDefaultParams reports as start_type.
        String advertiserId = RXSPTool.getString(context, "advertiserId");
        return advertiserId == null ? "" : advertiserId;
    }

    public static String getPlanId(Context context) {
        // The stored aid is what getDefaultParams reports as plan_id.
        String aid = RXSPTool.getString(context, "aid");
        return aid == null ? "" : aid;
    }

    public static String getEditPageByType(int runState) {
        // An unlisted runState returns SUPER_HD, the same as case 20. For example, runState 13
        // gives "501" here.
        switch (runState) {
            case 20:
                return EditPage.SUPER_HD;
            case 6:
            case 30:
                return EditPage.CHARACTER_ANIMATION;
            case 24:
                return EditPage.PIXAR;
            case 25:
                return EditPage.D3_CARTOON;
            case 26:
                return EditPage.ANGEL;
            case 27:
                return EditPage.DEMON;
            case 23:
                return EditPage.PHOTO_MOVES;
            case 11:
                return EditPage.HITCHCOCK;
            case 12:
                return EditPage.PHOTO_FLOW;
            case 17:
                return EditPage.BLACK_WHITE_COLORING;
            default:
                return EditPage.SUPER_HD;
        }
    }

    public static String getHomePageByType(int runState) {
        // There is no case 27, so 27 reaches the default and gives DEMON, "1018". Any other
        // unlisted value, such as 99, gives the same id.
        switch (runState) {
            case 13:
                return HomePage.OLD_PHOTO_REPAIR;
            case 17:
                return HomePage.BLACK_WHITE_COLORING;
            case 22:
                return HomePage.UNBLUR_IMG;
            case 7:
                return HomePage.PHOTO_ENHANCE;
            case 21:
                return HomePage.NIGHT_SCENE;
            case 10:
                return HomePage.BACKGROUND_DECOLOR;
            case 20:
                return HomePage.SUPER_HD;
            case 8:
                return HomePage.STRETCH_REPAIR;
            case 2:
                return HomePage.SKIN_BEAUTIFYING;
            case 3:
                return HomePage.DESPECKLE;
            case 5:
                return HomePage.OPEN_EYES;
            case 23:
                return HomePage.PHOTO_MOVES;
            case 11:
                return HomePage.HITCHCOCK;
            case 12:
                return HomePage.PHOTO_FLOW;
            case 6:
            case 30:
                return HomePage.CHARACTER_ANIMATION;
            case 24:
                return HomePage.PIXAR;
            case 25:
                return HomePage.D3_CARTOON;
            case 26:
                return HomePage.ANGEL;
            case 29:
                return HomePage.OLDER_YOUNGER;
            // runState 1032 maps to "1032", so its code and its page id are the same text.
            case 1032:
                return HomePage.HOME_TWENTY_FOUR_COUNT_DOWN;
            default:
                return HomePage.DEMON;
        }
    }

    public static String getLotteryPageByType(int runState) {
        // Only runState 23 changes the result; every other value gives "3016".
        if (runState == 23) {
            return LotteryPage.PHOTO_MOVES;
        }
        return LotteryPage.D3_CARTOON;
    }

    public static String getMyPageByType(int runState) {
        // This table has no case for 20 or 1032. Both reach the default "2018", while the home
        // table gives "104" and "1032" for them.
        switch (runState) {
            case 13:
                return MyPage.OLD_PHOTO_REPAIR;
            case 17:
                return MyPage.BLACK_WHITE_COLORING;
            case 22:
                return MyPage.UNBLUR_IMG;
            case 21:
                return MyPage.NIGHT_SCENE;
            case 10:
                return MyPage.BACKGROUND_DECOLOR;
            case 7:
                return MyPage.PHOTO_ENHANCE;
            case 8:
                return MyPage.STRETCH_REPAIR;
            case 2:
                return MyPage.SKIN_BEAUTIFYING;
            case 3:
                return MyPage.DESPECKLE;
            case 5:
                return MyPage.OPEN_EYES;
            case 23:
                return MyPage.PHOTO_MOVES;
            case 11:
                return MyPage.HITCHCOCK;
            case 12:
                return MyPage.PHOTO_FLOW;
            case 6:
            case 30:
                return MyPage.CHARACTER_ANIMATION;
            case 24:
                return MyPage.PIXAR;
            case 25:
                return MyPage.D3_CARTOON;
            case 26:
                return MyPage.ANGEL;
            case 29:
                return MyPage.OLDER_YOUNGER;
            default:
                return MyPage.DEMON;
        }
    }

    //奖品代号换算为奖励内容
    private static int getReward(int goodsID) {
        // goodsID 12 and 13 are special cases. Every other id maps to one less, so goodsID 1 gives
        // 0 and goodsID 0 gives -1.
        if (goodsID == 12) {
            return 8;
        }
        if (goodsID == 13) {
            return 9;
        }
        return goodsID - 1;
    }

    //编辑页页面id
    public static class EditPage {
        /**
         * Ids are compared and sent as strings, so "5010" and "501" are separate ids even though
         * one starts with the other.
         */
        public static final String ANGEL = "505";
        public static final String BLACK_WHITE_COLORING = "5010";
        public static final String CHARACTER_ANIMATION = "502";
        public static final String D3_CARTOON = "504";
        public static final String DEMON = "506";
        public static final String HITCHCOCK = "508";
        public static final String PHOTO_FLOW = "509";
        public static final String PHOTO_LOCK = "5011";
        public static final String PHOTO_MOVES = "507";
        public static final String PIXAR = "503";
        public static final String PROCESS = "5013";
        public static final String SAVE = "5012";
        public static final String SUPER_HD = "501";
    }

    //抽奖页页面id
    public static class LotteryPage {
        /**
         * These are the only two values getLotteryPageByType can return.
         */
        public static final String D3_CARTOON = "3016";
        public static final String PHOTO_MOVES = "3011";
    }

    //"我的"页面id
    public static class MyPage {
        /**
         * getMyPageByType returns DEMON, "2018", for any runState it does not list.
         */
        public static final String ANGEL = "2017";
        public static final String BACKGROUND_DECOLOR = "205";
        public static final String BLACK_WHITE_COLORING = "202";
        public static final String CHARACTER_ANIMATION = "2014";
        public static final String D3_CARTOON = "2016";
        public static final String DEMON = "2018";
        public static final String DESPECKLE = "209";
        public static final String HD_AMPLIFICATION = "2019";
        public static final String HITCHCOCK = "2012";
        public static final String NIGHT_SCENE = "206";
        public static final String OLDER_YOUNGER = "2022";
        public static final String OLD_PHOTO_REPAIR = "201";
        public static final String OPEN_EYES = "2010";
        public static final String OPEN_VIP = "2020";
        public static final String PHOTO_ENHANCE = "204";
        public static final String PHOTO_FLOW = "2013";
        public static final String PHOTO_MOVES = "2011";
        public static final String PIXAR = "2015";
        public static final String RENEW_VIP = "2021";
        public static final String SKIN_BEAUTIFYING = "208";
        public static final String STRETCH_REPAIR = "207";
        public static final String UNBLUR_IMG = "203";
    }

    //首页页面id
    public static class HomePage {
        /**
         * DAILY_TASK is the page the cutting and Processing_photo senders report
         * for daily tasks. Several ids here, such as BANNER, VIP and PROCESS_SHOW, are never
         * returned by getHomePageByType.
         */
        public static final String ANGEL = "1017";
        public static final String ARTIFICIAL = "1023";
        public static final String BACKGROUND_DECOLOR = "105";
        public static final String BANNER = "1021";
        public static final String BLACK_WHITE_COLORING = "102";
        public static final String CHARACTER_ANIMATION = "1014";
        public static final String D3_CARTOON = "1016";
        public static final String DAILY_TASK = "1024";
        public static final String DEMON = "1018";
        public static final String DESPECKLE = "109";
        public static final String FIRST_OPEN_PAYMENT_PAGE = "1027";
        public static final String HD_AMPLIFICATION = "1019";
        public static final String HITCHCOCK = "1012";
        public static final String HOME_COUNT_DOWN = "1029";
        public static final String HOME_FUTURE_COUNT_DOWN = "1030";
        public static final String HOME_OPEN_PAYMENT_PAGE = "1031";
        /**
         * This id is the value getHomePageByType returns for runState 1032.
         */
        public static final String HOME_TWENTY_FOUR_COUNT_DOWN = "1032";
        public static final String NIGHT_SCENE = "106";
        public static final String OLDER_YOUNGER = "1025";
        public static final String OLD_PHOTO_REPAIR = "101";
        public static final String OPEN_EYES = "1010";
        public static final String PHOTO_ENHANCE = "1020";
        public static final String PHOTO_FLOW = "1013";
        public static final String PHOTO_MOVES = "1011";
        public static final String PIXAR = "1015";
        public static final String PROCESS_SHOW = "1028";
        public static final String SKIN_BEAUTIFYING = "108";
        public static final String STRETCH_REPAIR = "107";
        public static final String SUPER_HD = "104";
        public static final String UNBLUR_IMG = "103";
        public static final String VIP = "1022";
    }
}
