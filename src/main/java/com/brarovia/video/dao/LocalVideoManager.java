/*
 * Reads and writes LocalVideoDto rows through the shared DaoSession. It supports lookup by file
 * path, single insert-or-replace and delete, and a batched save in one transaction.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.Injectable;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.LocalVideoDtoDao;

import java.util.Collection;

/**
 * A lazy singleton. setDaoSession must be called before any other method.
 */
public class LocalVideoManager implements Injectable<LocalVideoDto> {

    private DaoSession session;
    private static LocalVideoManager instance;

    public static LocalVideoManager getInstance() {
        if (instance == null) {
            instance = new LocalVideoManager();
        }
        return instance;
    }

    public LocalVideoDto getByPath(String path) {
        final org.greenrobot.greendao.query.QueryBuilder<LocalVideoDto> qb = session.getLocalVideoDtoDao().queryBuilder();
        qb.where(LocalVideoDtoDao.Properties.Path.eq(path));
        // unique returns null when no row has this path and throws a DaoException when more than
        // one row does, so Path is expected to be unique.
        return qb.unique();
    }

    @Override
    public void setDaoSession(DaoSession session) {
        this.session = session;
    }

    public void delete(LocalVideoDto target) {
        session.delete(target);
    }

    public void save(LocalVideoDto target) {
        session.insertOrReplace(target);
    }

    public void saveAll(Collection<LocalVideoDto> list) {
        // The whole collection is written in one transaction, and rows sharing a primary key are
        // replaced.
        session.getLocalVideoDtoDao().insertOrReplaceInTx(list);
    }
}
