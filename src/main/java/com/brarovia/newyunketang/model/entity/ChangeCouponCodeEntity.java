/*
 * Carries the redeem reply as one boolean; a missing data key reads as false.
 */
package com.brarovia.newyunketang.model.entity;

// 兑换优惠码的结果
public class ChangeCouponCodeEntity extends BaseEntity {
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
