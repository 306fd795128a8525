/*
 * Builds the settings page in initView by wiring each row to its action, and refreshes only the
 * sign-out row in onResume. The recommendation switch reads and writes one boolean preference key.
 * The two policy rows open the shared web view page, and sign-out asks for confirmation before
 * logging out and closing. initView must run before onResume, since onResume uses signOutTv.
 */
package com.example.zqyears_java.view.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.view.activity.ZQWebViewActivity;

/**
 * 设置：个性化推荐开关（与"我的"页开关同一偏好 isChecked）、用户协议、隐私政策、关于我们、退出登录
 */
public class ZQSetUpActivity extends BaseActivity {

    public static void getClassIntent(Activity activity) {
        activity.startActivity(new Intent(activity, ZQSetUpActivity.class));
    }

    /**
     * Kept as a field because onResume changes its visibility after initView has found it.
     */
    private TextView signOutTv;

    @Override
    protected int getLayout() {
        return R.layout.activity_zq_set_up;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.mine_set_up_title);
        findViewById(R.id.return_img).setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });

        // 先恢复状态再挂监听，恢复时不会写回偏好
        Switch recommendSwitch = findViewById(R.id.set_up_recommend_switch);
        recommendSwitch.setChecked(RXSPTool.getBoolean(mContext, "isChecked"));
        recommendSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Tracker.onCheckedChanged(buttonView, isChecked);
            // Each toggle writes the new value at once. There is no separate save step, so leaving
            // the page keeps the last state.
            RXSPTool.putBoolean(mContext, "isChecked", isChecked);
        });

        findViewById(R.id.set_up_agreement_layout).setOnClickListener(v -> {
            Tracker.onClick(v);
            // Opens the agreement in the web view page, titled with the agreement string resource.
            ZQWebViewActivity.getClassIntent(mContext, "http://policy.example/user/policy/userPolicy.html", getString(R.string.mine_set_up_agreement));
        });
        findViewById(R.id.set_up_privacy_layout).setOnClickListener(v -> {
            Tracker.onClick(v);
            ZQWebViewActivity.getClassIntent(mContext, "http://policy.example/privacy_policy.html", getString(R.string.mine_set_up_privacy));
        });
        findViewById(R.id.set_up_about_layout).setOnClickListener(v -> {
            Tracker.onClick(v);
            // Passes mActivity because ZQAboutActivity.getIntent takes an Activity, not a Context.
            ZQAboutActivity.getIntent(mActivity);
        });

        //退出登录, 只在已登录时显示
        signOutTv = findViewById(R.id.set_up_sign_out_tv);
        signOutTv.setOnClickListener(v -> {
            Tracker.onClick(v);
            // The cancel button has a null listener, so it only dismisses the dialog and nothing
            // changes.
            new AlertDialog.Builder(mActivity)
                    .setMessage(R.string.mine_set_up_sign_out_tip)
                    .setNegativeButton(R.string.mine_cancel, null)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        // Logs out first and then finishes, so the page underneath sees the
                        // logged-out state when it resumes.
                        PSUserManager.logout(mActivity);
                        finish();
                    })
                    .show();
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so signing in elsewhere and coming back shows the row without
        // recreating the page.
        signOutTv.setVisibility(PSUserManager.isLogin(mContext) ? View.VISIBLE : View.GONE);
    }
}
