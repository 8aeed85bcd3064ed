package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.Injectable;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;

import java.util.List;

/**
 * A lazily created process-wide singleton. setDaoSession must be called before delete, save or
 * loadAll, or they throw NullPointerException on the null session.
 */
public class BaseLessonInfoManager implements Injectable<BaseLessonInfo> {

    private DaoSession session;
    private static BaseLessonInfoManager instance;

    public static BaseLessonInfoManager getInstance() {
        if (instance == null) {
            instance = new BaseLessonInfoManager();
        }
        return instance;
    }

    @Override
    public void setDaoSession(DaoSession session) {
        this.session = session;
    }

    public void delete(BaseLessonInfo target) {
        session.getBaseLessonInfoDao().delete(target);
    }

    public void save(BaseLessonInfo target) {
        // insertOrReplace overwrites an existing row with the same key, so saving twice does not
        // create a duplicate.
        session.getBaseLessonInfoDao().insertOrReplace(target);
    }

    public List<BaseLessonInfo> loadAll() {
        return session.getBaseLessonInfoDao().loadAll();
    }
}
