/*
 * Base for the activities, fixing the order of setup in onCreate: the context fields, the content
 * layout, view binding, the presenter, then initView and initData. Because binding happens after
 * setContentView, subclasses can use their bound fields in initView; onDestroy releases the
 * bindings.
 */
package com.example.zqyears_java.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.zqyears_java.interfaces.IPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有页面的基类：设置布局，用 ButterKnife 绑定 @BindView 字段，然后依次调用 initPresenter、initView、initData。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;
    protected IPresenter mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayout());
        // Must follow setContentView, because binding looks up the views in the content just
        // inflated.
        unbinder = ButterKnife.bind(this);
        mPresenter = initPresenter();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields; nulling the unbinder makes a repeated call do
        // nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayout();

    protected abstract IPresenter initPresenter();

    protected abstract void initView();

    protected abstract void initData();
}
