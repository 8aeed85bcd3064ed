/*
 * Uses the local table class UserInfo as its payload, so the network response and local storage
 * share one type.
 */
package com.brarovia.newyunketang.model.entity;

import com.brarovia.newyunketang.local.table.UserInfo;

// 登录用户信息
public class UserEntity extends BaseEntity {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
