/*
 * Carries the home banner reply, where data is the list of banners and each banner has a cover, a
 * tap type and its action.
 */
package com.brarovia.newyunketang.model.entity;

import java.util.List;

// 首页轮播图
public class BannerEntity extends BaseEntity {
    /**
     * Stays null when the reply has no data key, which is different from an empty list.
     */
    private List<BannerInfo> data;

    public List<BannerInfo> getData() {
        return data;
    }

    public void setData(List<BannerInfo> data) {
        this.data = data;
    }

    /**
     * type 0 does nothing on tap, 1 opens action as a URL, 2 opens the lesson whose id is action.
     */
    public static class BannerInfo {
        /**
         * An int, so a banner without a type reads as 0, the value that does nothing on tap.
         */
        private int type;
        private String action;
        private String cover;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
