/*
 * Persists playback state for online videos. It looks up one entry by its string key, or finds the
 * entry with the largest Time for a lesson. Saves overwrite any row with the same primary key.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.Injectable;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.OnlineVideoPlayStateDtoDao;

import java.util.List;

/**
 * A lazy singleton. setDaoSession must be called first.
 */
public class OnlinePlayStateManager implements Injectable<OnlineVideoPlayStateDto> {

    private DaoSession session;
    private static OnlinePlayStateManager instance;

    public static OnlinePlayStateManager getInstance() {
        if (instance == null) {
            instance = new OnlinePlayStateManager();
        }
        return instance;
    }

    @Override
    public void setDaoSession(DaoSession session) {
        this.session = session;
    }

    public void save(OnlineVideoPlayStateDto target) {
        session.insertOrReplace(target);
    }

    public OnlineVideoPlayStateDto getByKey(String key) {
        // load returns null when no row has this key.
        return session.getOnlineVideoPlayStateDtoDao().load(key);
    }

    public OnlineVideoPlayStateDto getByLessonId(int lessonId) {
        final org.greenrobot.greendao.query.QueryBuilder<OnlineVideoPlayStateDto> qb = session.getOnlineVideoPlayStateDtoDao().queryBuilder();
        qb.where(OnlineVideoPlayStateDtoDao.Properties.LessonId.eq(lessonId));
        // Sorting by Time descending puts the largest value first. For example, rows with times
        // 100, 300 and 200 return the 300 row. All matching rows are still loaded just to take
        // one.
        qb.orderDesc(OnlineVideoPlayStateDtoDao.Properties.Time);
        final List<OnlineVideoPlayStateDto> dtoList = qb.list();
        // Returns null when the lesson has no stored state.
        if (dtoList != null && dtoList.size() > 0) {
            return dtoList.get(0);
        }
        return null;
    }
}
