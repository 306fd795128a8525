package com.example.zqyears_java.interfaces;

/**
 * 页面的 Presenter 标记接口；initPresenter/createPresenter 返回它，没有 Presenter 的页面返回 null。
 */
public interface IPresenter {
}
