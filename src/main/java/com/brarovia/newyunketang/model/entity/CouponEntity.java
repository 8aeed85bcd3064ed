/*
 * Carries the user's coupon list. Each CouponInfo says where it applies, how it discounts and when
 * it ends, and only the fields for its discount_type are meaningful.
 */
package com.brarovia.newyunketang.model.entity;

import java.util.List;

// 我的优惠券列表
public class CouponEntity extends BaseEntity {
    /**
     * Null when data is missing from the reply.
     */
    private List<CouponInfo> data;

    public List<CouponInfo> getData() {
        return data;
    }

    public void setData(List<CouponInfo> data) {
        this.data = data;
    }

    /**
     * use_type 0 site-wide, 1 record, 2 live, 3 class lessons, 4 VIP card. discount_type 0 fixed
     * reduction (discount_price), 1 reduction from a minimum (full_reduce_require,
     * full_reduce_price), 2 percentage discount (discount). end_time is in seconds.
     */
    public static class CouponInfo {
        private String name;
        /**
         * Plain int codes with no enum, so a value from the server outside the listed ones passes
         * through unchanged.
         */
        private int use_type;
        /**
         * In seconds, so multiply by 1000 before comparing it with System.currentTimeMillis.
         */
        private long end_time;
        private int discount_type;
        /**
         * The amounts are floats filled from JSON numbers, and unset ones read as 0, so a type 0
         * coupon holds 0 in the reduction fields it does not use.
         */
        private float discount_price;
        /**
         * Used together with full_reduce_price under discount_type 1: a coupon with require 100
         * and price 20 takes 20 off an order of at least 100.
         */
        private float full_reduce_require;
        private float full_reduce_price;
        private float discount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getUse_type() {
            return use_type;
        }

        public void setUse_type(int use_type) {
            this.use_type = use_type;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(int discount_type) {
            this.discount_type = discount_type;
        }

        public float getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(float discount_price) {
            this.discount_price = discount_price;
        }

        public float getFull_reduce_require() {
            return full_reduce_require;
        }

        public void setFull_reduce_require(float full_reduce_require) {
            this.full_reduce_require = full_reduce_require;
        }

        public float getFull_reduce_price() {
            return full_reduce_price;
        }

        public void setFull_reduce_price(float full_reduce_price) {
            this.full_reduce_price = full_reduce_price;
        }

        public float getDiscount() {
            return discount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }
    }
}
