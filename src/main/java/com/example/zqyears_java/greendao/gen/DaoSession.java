/*
 * Builds one DAO per entity for a single session and registers each one under its entity class.
 * The base session's generic calls use that registration to find the right DAO for an object. The
 * three getters return the same instances for as long as the session lives.
 */
package com.example.zqyears_java.greendao.gen;

import com.example.zqyears_java.greendao.bean.BuyRequest;
import com.example.zqyears_java.greendao.bean.ScanImage;
import com.example.zqyears_java.greendao.bean.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, sharing the session's identity scope.
 * Written by hand in the form greenDAO 3 generates (its generator is a Gradle plugin).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig buyRequestDaoConfig;
    private final DaoConfig scanImageDaoConfig;

    private final UserDao userDao;
    private final BuyRequestDao buyRequestDao;
    private final ScanImageDao scanImageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned before its identity scope is initialised, so the scope created
        // here belongs to this session only and the master's map is left unchanged. Looking up a
        // DAO class that DaoMaster never registered returns null, and the clone call then throws.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        buyRequestDaoConfig = daoConfigMap.get(BuyRequestDao.class).clone();
        buyRequestDaoConfig.initIdentityScope(type);

        scanImageDaoConfig = daoConfigMap.get(ScanImageDao.class).clone();
        scanImageDaoConfig.initIdentityScope(type);

        // The configs must be fully set up before these constructors run, because each DAO takes
        // its config at construction.
        userDao = new UserDao(userDaoConfig, this);
        buyRequestDao = new BuyRequestDao(buyRequestDaoConfig, this);
        scanImageDao = new ScanImageDao(scanImageDaoConfig, this);

        // Maps each entity class to its DAO, so a generic session call on a User object is routed
        // to userDao.
        registerDao(User.class, userDao);
        registerDao(BuyRequest.class, buyRequestDao);
        registerDao(ScanImage.class, scanImageDao);
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public BuyRequestDao getBuyRequestDao() {
        return buyRequestDao;
    }

    public ScanImageDao getScanImageDao() {
        return scanImageDao;
    }

}
