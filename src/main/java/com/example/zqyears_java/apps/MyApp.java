/*
 * Application subclass that keeps the application context for static access and starts the
 * database, toast and load-more helpers. It also reacts when the app moves between foreground and
 * background. Each time the app comes to the foreground it sends a start event, and it opens the
 * splash ad screen in a new task unless "hadColdLaunch" is set. Each move to the background sends
 * a backstage event and clears isFrontBack. A static name-to-Activity map lets destroyActivity
 * finish every registered screen at once.
 */
package com.example.zqyears_java.apps;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleObserver;

import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.example.zqyears_java.constans.AppFrontBackHelper;
import com.example.zqyears_java.constans.HuoShanEvent;
import com.example.zqyears_java.greendao.util.DaoManager;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.view.activity.MediationSplashActivity;
import com.example.zqyears_java.view.widget.CustomLoadMoreView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MyApp extends Application implements LifecycleObserver {
    private static final String TAG = "MyApp";

    /**
     * Set in onCreate; getContext returns null before then.
     */
    private static Context mContext;

    //存放在activity销毁的时候销毁的map集合
    private static Map<String, Activity> destroyMap = new HashMap<>();

    public static boolean isFrontBack = false;
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();

        DaoManager.getInstance().init(this);
        ToastUtils.init(this);
        //自定义加载更多
        LoadMoreModuleConfig.setDefLoadMoreView(new CustomLoadMoreView());
        AppFrontBackHelper.register(MyApp.this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                isFrontBack = true;
                //          onFront  成为前台事件
                HuoShanEvent.sendEvent_START(mContext);
                //未标记冷启动时弹出闪屏
                if(!RXSPTool.getBoolean(mContext, "hadColdLaunch")){
                    // The "Splash_WillShow" event is sent before the splash screen is started.
                    HuoShanEvent.sendEvent_ADVERT(mContext, "Splash_WillShow");
                    Intent intent = new Intent(mContext, MediationSplashActivity.class);
                    //设置非activity启动模式
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onBack() {
                isFrontBack = false;
                //onBackground    成为后台事件
                HuoShanEvent.sendEvent_BACKSTAGE(mContext, 1);
            }
        });
    }

    /**
     * 该功能使用说明
     * 当多次弹出一个窗口的时候
     * 我先将其放入到这个界面的时候。
     * 当系统标识为终止了这个事件之后。我直接停止掉之前创建好了的activity
     * 达到了界面唯一性
     * */
    public static void addDestroyActivity(Activity activity, String activityName) {
        // A second Activity put under the same name replaces the first, so only the latest one is
        // finished later.
        destroyMap.put(activityName, activity);
    }

    public static void destroyActivity() {
        Set<String> keySet = destroyMap.keySet();
        for (String key : keySet) {
            // Every stored Activity is finished inside the loop. The map is emptied only after the
            // loop, because removing entries while iterating keySet would throw.
            destroyMap.get(key).finish();
        }
        // The finished Activities are let go, so the map keeps no view tree alive.
        destroyMap.clear();
    }

    public static Context getContext() {
        return mContext;
    }
}
