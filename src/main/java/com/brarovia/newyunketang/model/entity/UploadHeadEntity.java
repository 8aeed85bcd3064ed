/*
 * Avatar upload result, read as getData() and then getBig(); either can be null, since nothing
 * here sets a default.
 */
package com.brarovia.newyunketang.model.entity;

// 上传头像结果
public class UploadHeadEntity extends BaseEntity {
    private HeadInfo data;

    public HeadInfo getData() {
        return data;
    }

    public void setData(HeadInfo data) {
        this.data = data;
    }

    public static class HeadInfo {
        // 大图地址
        private String big;

        public String getBig() {
            return big;
        }

        public void setBig(String big) {
            this.big = big;
        }
    }
}
