/*
 * Carries the older order list: BaseEntity status plus a list of OrderInfo beans, one per order,
 * whose status is free text rather than the numeric codes of OrderStatusEntity.
 */
package com.brarovia.newyunketang.model.entity;

import java.util.List;

// 订单列表（旧接口）
public class OrderEntity extends BaseEntity {
    /**
     * Null until setData or deserialization fills it, so a caller has to tell a null list apart
     * from an empty one.
     */
    private List<OrderInfo> data;

    public List<OrderInfo> getData() {
        return data;
    }

    public void setData(List<OrderInfo> data) {
        this.data = data;
    }

    /**
     * oum is the order number. status is a text such as "待支付". ctime is in seconds.
     */
    public static class OrderInfo {
        private String oum;
        private String title;
        private String teacherName;
        /**
         * The snake_case name is used as both the field and the accessor name, so renaming it
         * would change what a field-name-based mapper reads.
         */
        private String agency_name;
        /**
         * Seconds, so it is multiplied by 1000 before building a java.util.Date; because the field
         * is long, ctime * 1000 does not overflow for real timestamps.
         */
        private long ctime;
        /**
         * A float, so amounts are held approximately, and adding many of them can drift by small
         * fractions.
         */
        private float pay;
        private String cover;
        private String status;
        /**
         * Boxed so an absent id can be null; unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer video_id;

        public String getOum() {
            return oum;
        }

        public void setOum(String oum) {
            this.oum = oum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getAgency_name() {
            return agency_name;
        }

        public void setAgency_name(String agency_name) {
            this.agency_name = agency_name;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public float getPay() {
            return pay;
        }

        public void setPay(float pay) {
            this.pay = pay;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Integer getVideo_id() {
            return video_id;
        }

        public void setVideo_id(Integer video_id) {
            this.video_id = video_id;
        }
    }
}
