/*
 * Records viewed lessons through insert-or-replace and lists them ordered by Time, largest first.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.Injectable;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.ViewLessonDto;
import com.brarovia.video.dto.ViewLessonDtoDao;

import java.util.List;

/**
 * A lazy singleton. setDaoSession must be called before save or loadAllSorted.
 */
public class ViewLessonManager implements Injectable<ViewLessonDto> {

    private DaoSession session;
    private static ViewLessonManager instance;

    public static ViewLessonManager getInstance() {
        if (instance == null) {
            instance = new ViewLessonManager();
        }
        return instance;
    }

    @Override
    public void setDaoSession(DaoSession session) {
        this.session = session;
    }

    public void save(ViewLessonDto target) {
        session.insertOrReplace(target);
    }

    public List<ViewLessonDto> loadAllSorted() {
        // Builds the query from the entity class through the session instead of through a named
        // DAO getter.
        final org.greenrobot.greendao.query.QueryBuilder<ViewLessonDto> qb = session.queryBuilder(ViewLessonDto.class);
        // Rows with a null LessonId are left out of the result.
        qb.where(ViewLessonDtoDao.Properties.LessonId.isNotNull());
        // Descending Time puts the entry with the largest Time first.
        qb.orderDesc(ViewLessonDtoDao.Properties.Time);
        return qb.list();
    }
}
