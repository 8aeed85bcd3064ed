/*
 * Holds the user's orders as a list of OrderInfo beans; unlike OrderEntity's text status, status
 * here is a numeric code, and each order carries two identifiers, an int oid and a String oum.
 */
package com.brarovia.newyunketang.model.entity;

import java.util.List;

// 我的订单，按状态分页
public class OrderStatusEntity extends BaseEntity {
    /**
     * Null until set; nothing here enforces page size or row order.
     */
    private List<OrderInfo> data;

    public List<OrderInfo> getData() {
        return data;
    }

    public void setData(List<OrderInfo> data) {
        this.data = data;
    }

    /**
     * oid is the id used to cancel, oum the order number. status 0 unpaid, 1 completed, 99
     * closed. pType is the lesson type or "vip". ctime is in seconds.
     */
    public static class OrderInfo {
        private int oid;
        private String oum;
        private String title;
        private String cover;
        /**
         * Float, so a price is stored approximately, and summing many can drift by small
         * fractions.
         */
        private float pay;
        private long ctime;
        /**
         * Other values are not rejected here, so code that switches on status has to handle
         * unknown values.
         */
        private int status;
        /**
         * productType and pType are separate fields, and nothing here links them or checks one
         * against the other.
         */
        private String productType;
        private String pType;
        /**
         * Boxed so it can be null when there is no lesson; unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer video_id;

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public float getPay() {
            return pay;
        }

        public void setPay(float pay) {
            this.pay = pay;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        /**
         * The lower-case p after get follows the JavaBeans rule for a field whose second letter is
         * upper case, so the derived property name stays pType.
         */
        public String getpType() {
            return pType;
        }

        public void setpType(String pType) {
            this.pType = pType;
        }

        public Integer getVideo_id() {
            return video_id;
        }

        public void setVideo_id(Integer video_id) {
            this.video_id = video_id;
        }
    }
}
