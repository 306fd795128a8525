/*
 * Wraps one AbstractDao whose key type is Long with a small set of calls. The write methods catch
 * any exception, log it and return false. The read methods pass straight through to the DAO, so
 * their exceptions reach the caller.
 */
package com.example.zqyears_java.greendao.util;

import com.example.zqyears_java.utils.Loger;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * 单表常用增删改查, 写操作出错时返回 false 而不是抛出
 */
public class CommonDaoUtils<T> {
    private static final String TAG = "CommonDaoUtils";

    private final AbstractDao<T, Long> mDao;

    public CommonDaoUtils(AbstractDao<T, Long> dao) {
        mDao = dao;
    }

    //插入一条, 自增主键会回写到实体
    public boolean insert(T entity) {
        try {
            // -1 is the rowid that signals a failed insert. Any other value counts as success.
            return mDao.insert(entity) != -1;
        } catch (Exception e) {
            Loger.e(TAG, "insert : " + e.getMessage());
            return false;
        }
    }

    //按主键更新整条记录
    public boolean update(T entity) {
        try {
            // update matches the row by the entity's key, so the entity passed in must already
            // have one.
            mDao.update(entity);
            return true;
        } catch (Exception e) {
            Loger.e(TAG, "update : " + e.getMessage());
            return false;
        }
    }

    public boolean deleteAll() {
        try {
            // Removes every row of this table. Nothing else is affected.
            mDao.deleteAll();
            return true;
        } catch (Exception e) {
            Loger.e(TAG, "deleteAll : " + e.getMessage());
            return false;
        }
    }

    //查不到时为 null
    public T queryById(long key) {
        // Not wrapped in a try block, so database errors reach the caller. The long key is
        // autoboxed to Long.
        return mDao.load(key);
    }

    /**
     * sql 拼在 "SELECT ... FROM 表 T " 之后, 如 "where _id = ?" 或 "order by _id desc",
     * conditions 对应其中的 ?, 没有时可传 null
     */
    public List<T> queryByNativeSql(String sql, String[] conditions) {
        // Not wrapped either, so a malformed sql fragment throws straight to the caller.
        return mDao.queryRaw(sql, conditions);
    }
}
