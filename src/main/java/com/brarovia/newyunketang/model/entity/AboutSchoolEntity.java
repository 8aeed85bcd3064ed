/*
 * Carries the school introduction reply, whose data is the same AboutSchoolInfo type that UserInfo
 * loads from its table.
 */
package com.brarovia.newyunketang.model.entity;

import com.brarovia.newyunketang.local.table.AboutSchoolInfo;

// 网校简介
public class AboutSchoolEntity extends BaseEntity {
    private AboutSchoolInfo data;

    public AboutSchoolInfo getData() {
        return data;
    }

    public void setData(AboutSchoolInfo data) {
        this.data = data;
    }
}
