/*
 * Keeps search history in the injected greenDAO session. Entries are upserted one at a time, read
 * back newest first by their Time column, and wiped all at once. The singleton holds no session
 * until setDaoSession runs, so any call before that fails.
 */
package com.brarovia.newyunketang.dao;

import com.brarovia.newyunketang.base.Injectable;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.local.table.SearchHistoryInfo;
import com.brarovia.newyunketang.local.table.SearchHistoryInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchHistoryManager implements Injectable<SearchHistoryInfo> {
    private static SearchHistoryManager instance;
    private DaoSession daoSession;

    public static synchronized SearchHistoryManager getInstance() {
        if (null == instance) {
            instance = new SearchHistoryManager();
        }

        return instance;
    }

    @Override
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * 保存搜索历史记录
     *
     * @param historyInfo 搜索历史记录
     */
    public void saveSearchHistory(SearchHistoryInfo historyInfo) {
        daoSession.insertOrReplace(historyInfo);
    }

    /**
     * 查询搜索历史记录
     *
     * @param limit 查询个数
     * @return 历史记录列表
     */
    public List<SearchHistoryInfo> querySearchHistory(int limit) {
        QueryBuilder<SearchHistoryInfo> builder = daoSession.getSearchHistoryInfoDao().queryBuilder();
        // Sorting by Time descending before applying the limit keeps the most recent entries: with
        // limit 10 and 25 rows stored, only the 10 latest come back.
        builder.orderDesc(SearchHistoryInfoDao.Properties.Time);
        builder.limit(limit);
        return builder.list();
    }

    public void clearSearchHistory() {
        daoSession.deleteAll(SearchHistoryInfo.class);
    }
}
