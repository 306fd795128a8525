/*
 * Fills the about page once in initView with the app name and the version name, and closes on the
 * back arrow. It has no presenter and loads no data. The version string resource must hold one
 * format placeholder, which receives the version name from SystemUtils.
 */
package com.example.zqyears_java.view.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.utils.SystemUtils;

/**
 * 关于我们：应用图标、名称和版本号
 */
public class ZQAboutActivity extends BaseActivity {

    /**
     * Needs an Activity because it calls startActivity on it directly, with no extras.
     */
    public static void getIntent(Activity activity) {
        activity.startActivity(new Intent(activity, ZQAboutActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_zq_about;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.mine_about_title);
        // The tap is reported to Tracker before finish, the same order the other pages here use.
        findViewById(R.id.return_img).setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
        ((TextView) findViewById(R.id.about_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.about_version)).setText(
                String.format(getString(R.string.mine_about_version), SystemUtils.getVersionName(this)));
    }

    @Override
    protected void initData() {
    }
}
