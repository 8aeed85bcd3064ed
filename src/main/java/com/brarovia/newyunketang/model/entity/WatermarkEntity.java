/*
 * Holds the school's watermark settings as one WaterDto from the video module, null until set.
 */
package com.brarovia.newyunketang.model.entity;

import com.brarovia.video.dto.WaterDto;

// 网校水印配置
public class WatermarkEntity extends BaseEntity {
    private WaterDto data;

    public WaterDto getData() {
        return data;
    }

    public void setData(WaterDto data) {
        this.data = data;
    }
}
