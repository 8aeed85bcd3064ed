package com.brarovia.newyunketang.base;

import com.brarovia.newyunketang.local.table.DaoSession;

/**
 * 描述:YKTApplication hands each manager that implements it the one DaoSession
 */
public interface Injectable<T> {
    void setDaoSession(DaoSession daoSession);
}
