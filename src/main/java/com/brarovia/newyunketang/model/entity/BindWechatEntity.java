/*
 * Carries the bind reply, with the bound openid arriving as the plain string in data.
 */
package com.brarovia.newyunketang.model.entity;

// 绑定微信，data 为绑定的 openid
public class BindWechatEntity extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
