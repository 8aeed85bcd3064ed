/*
 * Lazily creates one shared instance that writes school records into the greenDAO session given
 * through setDaoSession. The session must be injected before saveAboutSchoolInfo runs, or the
 * write throws a NullPointerException.
 */
package com.brarovia.newyunketang.dao;

import com.brarovia.newyunketang.base.Injectable;
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.local.table.DaoSession;

public class AboutSchoolInfoManager implements Injectable<AboutSchoolInfo> {
    private static AboutSchoolInfoManager instance;
    private DaoSession daoSession;

    public static synchronized AboutSchoolInfoManager getInstance() {
        if (null == instance) {
            instance = new AboutSchoolInfoManager();
        }

        return instance;
    }

    @Override
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * 保存机构信息
     * @param schoolInfo 机构信息
     */
    public void saveAboutSchoolInfo(AboutSchoolInfo schoolInfo) {
        // insertOrReplace overwrites a row with the same key instead of failing.
        daoSession.insertOrReplace(schoolInfo);
    }
}
