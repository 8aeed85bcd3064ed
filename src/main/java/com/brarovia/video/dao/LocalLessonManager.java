/*
 * Stores local lessons and attaches their videos on read. loadAll reads every LocalLessonDto and
 * then runs one query per lesson for LocalVideoDto rows whose FileSign equals that lesson's id,
 * sorted by VideoName, and sets the result on the lesson. getByLessonId is built on loadAll and
 * filters in memory, so every lookup pays the full load.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.Injectable;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.LocalVideoDtoDao;

import java.util.Collection;
import java.util.List;

/**
 * A lazy singleton. setDaoSession must be called first, and every method uses session directly.
 */
public class LocalLessonManager implements Injectable<LocalLessonDto> {

    private DaoSession session;
    private static LocalLessonManager instance;

    public static LocalLessonManager getInstance() {
        if (instance == null) {
            instance = new LocalLessonManager();
        }
        return instance;
    }

    @Override
    public void setDaoSession(DaoSession session) {
        this.session = session;
    }

    public void delete(LocalLessonDto target) {
        session.delete(target);
    }

    public void deleteAll() {
        session.getLocalLessonDtoDao().deleteAll();
    }

    public void save(LocalLessonDto target) {
        session.insertOrReplace(target);
    }

    public List<LocalLessonDto> loadAll() {
        List<LocalLessonDto> list = session.loadAll(LocalLessonDto.class);
        for (LocalLessonDto localLessonInfo : list) {
            // The lesson's primary key, not its lessonId, is the value matched against each
            // video's FileSign column.
            long lessonId = localLessonInfo.getId();
            final org.greenrobot.greendao.query.QueryBuilder<LocalVideoDto> queryBuilder = session.getLocalVideoDtoDao().queryBuilder();
            queryBuilder.where(LocalVideoDtoDao.Properties.FileSign.eq(lessonId));
            // Videos come back in ascending VideoName order, so the attached list is sorted by
            // name rather than by insertion.
            queryBuilder.orderAsc(LocalVideoDtoDao.Properties.VideoName);
            List<LocalVideoDto> localvideoinfos = queryBuilder.list();
            if (localvideoinfos != null) {
                localLessonInfo.setLocalVideoInfos(localvideoinfos);
            }
        }
        return list;
    }

    public void saveAll(Collection<LocalLessonDto> coll) {
        // insertOrReplaceInTx writes the whole collection in one transaction, replacing rows that
        // share a primary key.
        session.getLocalLessonDtoDao().insertOrReplaceInTx(coll);
    }

    public LocalLessonDto getByLessonId(int lessonId) {
        // Example: with three lessons stored, this runs one lesson query plus three video queries
        // before comparing. It returns the first lesson whose getLessonId equals the argument, or
        // null when none match or the table is empty.
        List<LocalLessonDto> dbLocalLessonDtoList = loadAll();
        if (dbLocalLessonDtoList != null && dbLocalLessonDtoList.size() > 0) {
            for (LocalLessonDto locallessondto : dbLocalLessonDtoList) {
                if (lessonId == locallessondto.getLessonId()) {
                    return locallessondto;
                }
            }
        }
        return null;
    }

    public void deleteByKey(long id) {
        // The key is the primary key id, which is the value loadAll matches against FileSign, not
        // the lessonId.
        session.getLocalLessonDtoDao().deleteByKey(id);
    }
}
