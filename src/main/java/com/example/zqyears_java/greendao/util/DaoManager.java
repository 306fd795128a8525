/*
 * Process-wide holder of the single DaoSession. getInstance creates the singleton lazily. init
 * opens the database file through DevOpenHelper and starts a session, and getDaoSession hands that
 * session out.
 */
package com.example.zqyears_java.greendao.util;

import android.content.Context;

import com.example.zqyears_java.greendao.gen.DaoMaster;
import com.example.zqyears_java.greendao.gen.DaoSession;

/**
 * 数据库入口, MyApp.onCreate 里 init 一次
 */
public class DaoManager {
    private static final String DB_NAME = "zqyears.db";

    /**
     * volatile, so double-checked getInstance never publishes a partly built instance.
     */
    private static volatile DaoManager mInstance;
    private DaoSession mDaoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        if (mInstance == null) {
            synchronized (DaoManager.class) {
                if (mInstance == null) {
                    mInstance = new DaoManager();
                }
            }
        }
        return mInstance;
    }

    //打开数据库并创建会话, 重复调用不会重新打开
    public synchronized void init(Context context) {
        // The check runs under the method's lock, so concurrent or repeated calls open the
        // database once and share one session.
        if (mDaoSession != null) {
            return;
        }
        // Uses the application context, so the helper never holds onto an Activity.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = daoMaster.newSession();
    }

    //init 之前为 null
    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
