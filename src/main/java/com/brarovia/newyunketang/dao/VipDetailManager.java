/*
 * Lazily creates one shared instance that upserts VIP detail records through the session injected
 * by setDaoSession. Injection must come before saveVipDetailInfo.
 */
package com.brarovia.newyunketang.dao;

import com.brarovia.newyunketang.base.Injectable;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;

public class VipDetailManager implements Injectable<VIPDetailInfo> {
    private DaoSession daoSession;

    private static VipDetailManager instance;

    public static VipDetailManager getInstance() {
        if (null == instance) {
            instance = new VipDetailManager();
        }

        return instance;
    }

    @Override
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public void saveVipDetailInfo(VIPDetailInfo info) {
        // This goes through the typed DAO rather than the session, but it still replaces any row
        // whose key already exists.
        daoSession.getVIPDetailInfoDao().insertOrReplace(info);
    }
}
