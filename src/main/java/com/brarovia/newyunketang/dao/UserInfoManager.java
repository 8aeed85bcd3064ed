/*
 * Stores user records in the injected greenDAO session and reads back the one with the largest
 * Time value as the current user. Saving upserts by key. Updating only rewrites an existing row.
 */
package com.brarovia.newyunketang.dao;

import com.brarovia.newyunketang.base.Injectable;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.UserInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 用户信息管理
 *
 */
public class UserInfoManager implements Injectable<UserInfo> {
    /**
     * 获取该类的单一实例
     */
    private static UserInfoManager instance;

    public static synchronized UserInfoManager getInstance() {
        if (null == instance) {
            instance = new UserInfoManager();
        }

        return instance;
    }

    /**
     * 内部存储数据库连接
     */
    private DaoSession daoSession;

    public UserInfo queryUserInfo() {
        UserInfo userInfo = null;
        QueryBuilder<UserInfo> builder = daoSession.getUserInfoDao().queryBuilder();
        // Sorts every stored user by Time descending and keeps the first. An empty table leaves
        // userInfo null, so callers must handle the no-user case.
        builder.orderDesc(UserInfoDao.Properties.Time);
        List<UserInfo> userInfos = builder.list();
        if (userInfos.size() > 0) {
            userInfo = userInfos.get(0);
        }

        return userInfo;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * 存储用户信息
     *
     * @param userInfo 用户信息
     */
    public void saveUserInfo(UserInfo userInfo) {
        daoSession.insertOrReplace(userInfo);
    }

    /**
     * 更新用户信息
     *
     * @param userInfo 新的用户信息
     */
    public void updateUserInfo(UserInfo userInfo) {
        // update needs the entity to carry its key and, unlike saveUserInfo, never inserts a new
        // row.
        daoSession.update(userInfo);
    }
}
