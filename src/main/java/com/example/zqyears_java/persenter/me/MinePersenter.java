/*
 * Holds no state and declares no methods, so creating one has no effect.
 */
package com.example.zqyears_java.persenter.me;

import com.example.zqyears_java.interfaces.IPresenter;

/**
 * "我的"页的 Presenter：页面的数据都由 ZQMineFragment 自己请求，这里只占位
 */
public class MinePersenter implements IPresenter {

    public MinePersenter() {
    }
}
