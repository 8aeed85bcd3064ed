/*
 * Handles greenDAO access to DownloadDto rows. It supports lookup by string primary key or by
 * lesson id, single saves that overwrite any row with the same key, and single or bulk deletes.
 * Every call goes through the one DaoSession held by the singleton.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.Injectable;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.DownloadDtoDao;

import java.util.List;

/**
 * A lazy singleton. setDaoSession must run before any query method, because every method dereferences
 * session.
 */
public class DownloadDtoManager implements Injectable<DownloadDto> {

    private DaoSession session;
    private static DownloadDtoManager instance;

    public static DownloadDtoManager getInstance() {
        if (instance == null) {
            instance = new DownloadDtoManager();
        }
        return instance;
    }

    public DownloadDto getById(String id) {
        // load returns null when no row has this primary key.
        return session.getDownloadDtoDao().load(id);
    }

    public List<DownloadDto> getByLessonId(int LessonId) {
        final org.greenrobot.greendao.query.QueryBuilder<DownloadDto> qb = session.getDownloadDtoDao().queryBuilder();
        // Builds WHERE LESSON_ID = ? with the given value. list returns an empty list when nothing
        // matches.
        qb.where(DownloadDtoDao.Properties.LessonId.eq(LessonId));
        return qb.list();
    }

    @Override
    public void setDaoSession(DaoSession session) {
        this.session = session;
    }

    public void deleteAll() {
        // Removes every DownloadDto row, not just those of one lesson.
        session.getDownloadDtoDao().deleteAll();
    }

    public void save(DownloadDto target) {
        // insertOrReplace overwrites an existing row with the same primary key instead of failing
        // on the duplicate.
        session.insertOrReplace(target);
    }

    public void delete(DownloadDto target) {
        session.delete(target);
    }

    public List<DownloadDto> loadAll() {
        return session.loadAll(DownloadDto.class);
    }
}
