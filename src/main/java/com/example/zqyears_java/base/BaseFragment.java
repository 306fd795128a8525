/*
 * Base for the fragments: onAttach records the context, and onCreateView inflates getLayout, binds
 * the views, creates the presenter and then calls initView and initData. These steps run every
 * time the view is created, not once per fragment, so a view rebuilt after onDestroyView runs
 * initView and initData again. onDestroyView unbinds so the bound fields are cleared while the
 * fragment itself may live on.
 */
package com.example.zqyears_java.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.zqyears_java.interfaces.IPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局，用 ButterKnife 绑定 @BindView 字段，然后依次调用 createPresenter、initView、initData。
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    protected IPresenter mPresenter;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container is still passed so the root's layout params are
        // resolved.
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created after binding so the presenter and initView can use bound views.
        mPresenter = createPresenter();
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view's bindings are released here; the presenter and the context fields are
        // left in place.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 宿主 Activity；Fragment 未附着时为 null。
     */
    public Activity getLifecycleActivity() {
        return getActivity();
    }

    protected abstract int getLayout();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract IPresenter createPresenter();

    /**
     * Every fragment must say how it shows an error message.
     */
    public abstract void showErrMsg(String msg);
}
