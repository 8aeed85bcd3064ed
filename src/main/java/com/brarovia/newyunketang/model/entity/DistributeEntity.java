package com.brarovia.newyunketang.model.entity;

// 分销开关，1 为已开通
public class DistributeEntity extends BaseEntity {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
