/*
 * Turns the application's activity start and stop callbacks into foreground and background notices
 * by counting started activities, ignoring the stop and start pair caused by a configuration
 * change. The count lives in one callbacks object per register call, so registering before any
 * activity starts keeps it in step.
 */
package com.example.zqyears_java.constans;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/*
 * @Description 监听应用前后台切换
 * */
public class AppFrontBackHelper {

    /**
     * Counts started activities. The first start (0 to 1) calls onFront and the last stop (1 to
     * 0) calls onBack. A stop caused by a configuration change (e.g. rotation) calls neither, and
     * the start of the recreated activity that follows calls neither either.
     */
    public static void register(Application application, OnAppStatusListener listener) {
        // Only the started and stopped callbacks do anything; the others are empty.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            //已启动的activity数量
            private int activityCount = 0;
            //最近一次 stop 是否由配置变更引起
            private boolean isChangingConfigurations = false;

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
                // Rotation trace: the stop sets the flag and takes the count from 1 to 0 with no
                // onBack, and the recreated activity's start takes it from 0 to 1 with the flag
                // still set, so no onFront either.
                if (activityCount == 1 && !isChangingConfigurations) {
                    if (listener != null) {
                        listener.onFront();
                    }
                }
                // Cleared after every start, so the flag only affects the start that directly
                // follows a configuration-change stop.
                isChangingConfigurations = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Recorded before the decrement so that both this stop and the next start can see
                // it.
                isChangingConfigurations = activity.isChangingConfigurations();
                activityCount--;
                if (activityCount == 0 && !isChangingConfigurations) {
                    if (listener != null) {
                        listener.onBack();
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Called on the main thread from the lifecycle callbacks; listener may be null, and then
     * nothing is called.
     */
    public interface OnAppStatusListener {
        void onFront();//进入前台

        void onBack();//进入后台
    }
}
