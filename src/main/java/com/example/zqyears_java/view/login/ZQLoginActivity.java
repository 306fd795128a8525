/*
 * Login screen with two possible paths. When the stored "isShowAccount" value is "1", the name and
 * password form is shown and loginGo does an account login, while textCover offers device login.
 * Otherwise only device login is available, through loginGo. Both paths need the agreement box
 * ticked and both go through login(), which on code 200 stores the returned user data through
 * saveLogin and closes the page. The agreement state starts unticked on every open.
 */
package com.example.zqyears_java.view.login;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.databinding.ActivityZqaccountNumberBinding;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.AdManager;
import com.example.zqyears_java.manager.PSEquipmentInfoManager;
import com.example.zqyears_java.manager.RequestManager;
import com.example.zqyears_java.model.bean.LoginBean;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.GetEquipmentInfoBean;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;
import com.example.zqyears_java.utils.SignUtils;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.view.activity.ZQWebViewActivity;

import io.reactivex.Flowable;

/**
 * 登录页。偏好 "isShowAccount"（InitUtil 按服务器配置写入）为 "1" 时显示账号密码登录，另有本机一键登录；
 * 否则只有本机一键登录（与启动页相同的 androidLogin）。两种登录都要先勾选协议，成功后像启动页一样保存登录信息。
 */
public class ZQLoginActivity extends BaseActivity {

    private static final String TAG = "ZQLoginActivity";

    private ActivityZqaccountNumberBinding binding;
    private boolean isShowAccount;
    private boolean isAgree;

    public static void getClassIntent(Activity activity) {
        getClassIntent(activity, false);
    }

    /**
     * isBuy 为 true 表示从购买入口进来，登录成功后提示继续购买
     */
    public static void getClassIntent(Activity activity, boolean isBuy) {
        Intent intent = new Intent(activity, ZQLoginActivity.class);
        intent.putExtra("isBuy", isBuy);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_zqaccount_number;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ViewGroup content = findViewById(android.R.id.content);
        // Binds the first child of the content root, which is the layout inflated from
        // getLayout().
        binding = ActivityZqaccountNumberBinding.bind(content.getChildAt(0));
        binding.titleLayout.titleTv.setText(R.string.login);
        binding.titleLayout.returnImg.setOnClickListener(v -> finish());

        // Any value other than "1", including a missing one, hides the account form.
        isShowAccount = "1".equals(RXSPTool.getString(this, "isShowAccount"));
        int accountVisibility = isShowAccount ? View.VISIBLE : View.GONE;
        binding.editName.setVisibility(accountVisibility);
        binding.editPassword.setVisibility(accountVisibility);
        binding.textForget.setVisibility(accountVisibility);
        // textCover is the device-login entry; it is shown only in account mode, because in
        // device-only mode loginGo itself does the device login.
        binding.textCover.setVisibility(accountVisibility);
        binding.loginGo.setText(isShowAccount ? R.string.login : R.string.one_key_login);

        setAgree(false);
        binding.activityLoginBottomSelectImg.setOnClickListener(v -> setAgree(!isAgree));
        String text = getString(R.string.login_agreement);
        SpannableString agreement = new SpannableString(text);
        // Each bracketed title is looked up in the localized agreement text and turned into a link
        // that opens the given page in ZQWebViewActivity.
        addLink(agreement, text, "《用户协议》", "http://policy.example/user/policy/userPolicy.html", "用户协议");
        addLink(agreement, text, "《隐私政策》", "http://policy.example/privacy_policy.html", "隐私政策");
        binding.activityLoginBottomText.setText(agreement);
        binding.activityLoginBottomText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.textForget.setOnClickListener(v -> UIUtils.showToast(getString(R.string.forget_password_tip)));
        binding.textCover.setOnClickListener(v -> {
            if (checkAgree()) {
                deviceLogin();
            }
        });
        binding.loginGo.setOnClickListener(v -> {
            if (!checkAgree()) {
                return;
            }
            if (isShowAccount) {
                accountLogin();
            } else {
                deviceLogin();
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void addLink(SpannableString span, String text, String part, String url, String title) {
        // The span covers from the first occurrence of part to its end.
        int start = text.indexOf(part);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ZQWebViewActivity.getClassIntent(ZQLoginActivity.this, url, title);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setAgree(boolean agree) {
        isAgree = agree;
        // The checkbox icon is the only visible sign of the agreement state.
        binding.activityLoginBottomSelectImg.setImageResource(agree
                ? R.mipmap.al_agreement_select_yes_icon : R.mipmap.al_agreement_select_no_icon);
    }

    private boolean checkAgree() {
        if (!isAgree) {
            UIUtils.showToast(getString(R.string.login_agree_first));
        }
        // The toast is shown only when not agreed; the returned value lets each click handler stop
        // early.
        return isAgree;
    }

    private void accountLogin() {
        // The account name is trimmed but the password is not, so spaces inside a password are
        // kept.
        String name = binding.editName.getText().toString().trim();
        String password = binding.editPassword.getText().toString();
        if (name.isEmpty()) {
            UIUtils.showToast(getString(R.string.login_input_account));
            return;
        }
        if (password.isEmpty()) {
            UIUtils.showToast(getString(R.string.login_input_password));
            return;
        }
        // Builds the device parameters for this request; the bean keeps a params map, which is
        // signed, and a hashMap, which becomes the JSON body.
        GetEquipmentInfoBean infoBean = PSEquipmentInfoManager.getEquipmentInfo(this, "getAccountLoginData");
        // 账号密码参与签名, 放入两个map后重新签名
        infoBean.getParams().put("account", name);
        infoBean.getParams().put("password", password);
        // Copies every param, now including the credentials, into the body map.
        infoBean.getHashMap().putAll(infoBean.getParams());
        // The signature is computed over params only and added to the body map; the credentials
        // must already be in params at this point or they would not be signed.
        infoBean.getHashMap().put("sign", SignUtils.getRequestSign(infoBean.getParams()));
        login(NetUtil.getHomeApi().getAccountLoginData(NetUtil.getJsonRequestBody(GsonUtils.toJson(infoBean.getHashMap()))));
    }

    private void deviceLogin() {
        GetEquipmentInfoBean infoBean = PSEquipmentInfoManager.getEquipmentInfo(this, "getMineLoginData");
        // Sends the device information body as built, with no extra fields.
        login(NetUtil.getHomeApi().getMineLoginData(NetUtil.getJsonRequestBody(GsonUtils.toJson(infoBean.getHashMap()))));
    }

    private void login(Flowable<LoginBean> request) {
        request.compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    // Only code 200 counts as success; any other code shows the server message and
                    // leaves the page open.
                    if (bean.code == 200) {
                        saveLogin(bean.result);
                        // The "isBuy" extra is read when the response arrives, and when true the
                        // success toast asks the user to continue buying.
                        UIUtils.showToast(getString(getIntent().getBooleanExtra("isBuy", false)
                                ? R.string.login_success_buy : R.string.login_success));
                        finish();
                    } else {
                        UIUtils.showToast(bean.message);
                    }
                }, throwable -> {
                    // Request or parsing failures are logged and reported with a generic
                    // network-error toast; the page stays open.
                    Loger.e(TAG, throwable.getMessage());
                    UIUtils.showToast(getString(R.string.network_error));
                });
    }

    /**
     * 与启动页登录成功时保存的内容相同
     */
    private void saveLogin(LoginBean.ResultBean userInfo) {
        RXSPTool.putString(this, "token", userInfo.token);
        RXSPTool.putString(this, "vip", userInfo.vip);
        // A null userValType is stored as "E".
        RXSPTool.putString(this, "userValType", userInfo.userValType != null ? userInfo.userValType : "E");
        // endTime is written only for vip "1"; for other values the previously stored endTime is
        // left unchanged.
        if ("1".equals(userInfo.vip)) {
            RXSPTool.putString(this, "endTime", userInfo.deadTime);
        }
        RXSPTool.putInt(this, "loginId", userInfo.userNum);
        RXSPTool.putString(this, "inviteCode", userInfo.inviteCode);
        RXSPTool.putString(this, "masterInviteCode", userInfo.masterInviteCode);
        RXSPTool.putInt(this, "repairNum", userInfo.repairNum);
        // These refreshes run only after the new token and user fields above are stored.
        AdManager.getAdConfigAndUserCount(this, null);
        RequestManager.getSubscriptionContentData();
    }
}
