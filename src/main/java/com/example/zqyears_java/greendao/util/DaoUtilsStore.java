/*
 * Lazily builds a single holder that wraps the User DAO from DaoManager's session in a
 * CommonDaoUtils.
 */
package com.example.zqyears_java.greendao.util;

import com.example.zqyears_java.greendao.bean.User;

/**
 * 各表 DaoUtils 的持有者, 首次使用须在 DaoManager.init 之后
 */
public class DaoUtilsStore {
    private static volatile DaoUtilsStore mInstance;

    private final CommonDaoUtils<User> mUserDaoUtils;

    private DaoUtilsStore() {
        // If DaoManager.init has not run, getDaoSession returns null and this line throws.
        // mInstance then stays null, so a later getInstance call tries again.
        mUserDaoUtils = new CommonDaoUtils<>(DaoManager.getInstance().getDaoSession().getUserDao());
    }

    public static DaoUtilsStore getInstance() {
        if (mInstance == null) {
            synchronized (DaoUtilsStore.class) {
                if (mInstance == null) {
                    mInstance = new DaoUtilsStore();
                }
            }
        }
        return mInstance;
    }

    public CommonDaoUtils<User> getUserDaoUtils() {
        return mUserDaoUtils;
    }
}
