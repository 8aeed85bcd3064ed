/*
 * The payload is one string, null until set; no parsing or formatting happens here.
 */
package com.brarovia.newyunketang.model.entity;

// VIP 说明文字
public class VIPExplainEntity extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
