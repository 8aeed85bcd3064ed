/*
 * Stores VideoKeyDto rows in transactional batches and returns the QA entries of one key in sorted
 * order. Lookups use the key string as the primary key.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.Injectable;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.VideoKeyDto;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A lazy singleton. setDaoSession must be called first.
 */
public class VideoKeyManager implements Injectable<VideoKeyDto> {

    private DaoSession session;
    private static VideoKeyManager instance;

    public static VideoKeyManager getInstance() {
        if (instance == null) {
            instance = new VideoKeyManager();
        }
        return instance;
    }

    public List<QADto> getQAList(String videoKey) {
        // Returns null below when no row has this key.
        final VideoKeyDto videoKeyDto = session.getVideoKeyDtoDao().load(videoKey);
        if (videoKeyDto != null) {
            final List<QADto> qaList = videoKeyDto.getQA();
            // Sorts in place by QADto's natural ordering, so QADto must implement Comparable. The
            // sorted list itself is returned.
            Collections.sort(qaList);
            return qaList;
        }
        return null;
    }

    @Override
    public void setDaoSession(DaoSession session) {
        this.session = session;
    }

    public void saveAll(Collection<VideoKeyDto> collection) {
        session.getVideoKeyDtoDao().insertOrReplaceInTx(collection);
    }
}
