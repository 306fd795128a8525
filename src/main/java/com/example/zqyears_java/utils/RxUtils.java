/*
 * Gives one reusable transformer that request chains apply with compose, so no call site has to
 * repeat the scheduler setup.
 */
package com.example.zqyears_java.utils;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx 线程切换
 */
public class RxUtils {

    /**
     * 子线程请求，主线程回调。The request runs on the io scheduler and the callbacks on the main
     * thread, so they may touch views.
     */
    public static <T> FlowableTransformer<T, T> rxScheduler() {
        // subscribeOn picks where the upstream work starts and observeOn moves every later
        // emission, error and completion to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
