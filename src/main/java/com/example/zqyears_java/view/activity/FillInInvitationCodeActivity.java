/*
 * A click on the submit button trims the typed code, stops with a hint toast when nothing is left,
 * and otherwise hands the code to createInviteRela. That method takes a prepared request bean for
 * "getCreateInviteRela", adds the code, re-signs, posts the map as JSON and reacts to the reply.
 * The screen stays open on any reply other than 200 and on errors, so the user can retry.
 */
package com.example.zqyears_java.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.PSEquipmentInfoManager;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.GetEquipmentInfoBean;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;
import com.example.zqyears_java.utils.SignUtils;
import com.example.zqyears_java.utils.UIUtils;

/**
 * 填写好友的邀请码，提交到 createInviteRela 并提示服务器的答复；成功后记下填写的邀请码并关闭
 */
public class FillInInvitationCodeActivity extends BaseActivity {

    private static final String TAG = "FillInInvitationCode";

    /**
     * Launches the screen with no extras; nothing is read from the intent.
     */
    public static void getIntentClass(Context context) {
        context.startActivity(new Intent(context, FillInInvitationCodeActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fill_in_invitation_code;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.invitation_code_title);
        findViewById(R.id.return_img).setOnClickListener(v -> finish());
        EditText codeEdit = findViewById(R.id.invitationCodeEdit);
        findViewById(R.id.invitationCodeGo).setOnClickListener(v -> {
            // Trimming first makes whitespace-only input count as empty, e.g. "  " becomes "" and
            // no request is sent.
            String code = codeEdit.getText().toString().trim();
            if (code.isEmpty()) {
                UIUtils.showToast(getString(R.string.invitation_code_hint));
                return;
            }
            createInviteRela(code);
        });
    }

    @Override
    protected void initData() {
    }

    private void createInviteRela(String code) {
        GetEquipmentInfoBean infoBean = PSEquipmentInfoManager.getEquipmentInfo(this, "getCreateInviteRela");
        // 邀请码参与签名, 放入两个map后重新签名
        infoBean.getParams().put("inviteCode", code);
        infoBean.getHashMap().put("inviteCode", code);
        // The sign is stored only in the hash map, because that map alone is serialized as the
        // body; the params map serves just as signing input.
        infoBean.getHashMap().put("sign", SignUtils.getRequestSign(infoBean.getParams()));
        NetUtil.getHomeApi().getCreateInviteRela(NetUtil.getJsonRequestBody(GsonUtils.toJson(infoBean.getHashMap())))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                    UIUtils.showToast(bean.message);
                    // Any other code still shows the server message but stores nothing and keeps
                    // the screen open.
                    if (bean.code == 200) {
                        RXSPTool.putString(this, "masterInviteCode", code);
                        finish();
                    }
                }, throwable -> {
                    // Failures are logged and shown as a generic network error; no code is stored.
                    Loger.e(TAG, throwable.getMessage());
                    UIUtils.showToast(getString(R.string.network_error));
                });
    }
}
