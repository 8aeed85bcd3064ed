/*
 * Keeps WaterDto rows through the shared DaoSession: delete all, insert-or-replace one, and load
 * all.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.Injectable;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.WaterDto;

import java.util.List;

/**
 * A lazy singleton. setDaoSession must be called first.
 */
public class WaterManager implements Injectable<WaterDto> {

    private DaoSession session;
    private static WaterManager instance;

    public static WaterManager getInstance() {
        if (instance == null) {
            instance = new WaterManager();
        }
        return instance;
    }

    @Override
    public void setDaoSession(DaoSession session) {
        this.session = session;
    }

    public void deleteAll() {
        // Removes every WaterDto row in the table.
        session.getWaterDtoDao().deleteAll();
    }

    public void save(WaterDto target) {
        session.insertOrReplace(target);
    }

    public List<WaterDto> loadAll() {
        // Loads every row without an ORDER BY, so the list order is not fixed by this code.
        return session.loadAll(WaterDto.class);
    }
}
