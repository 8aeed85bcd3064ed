/*
 * Wraps in-video Q&A as a VideoKeyDto list, which is null until setData or deserialization fills
 * it.
 */
package com.brarovia.newyunketang.model.entity;

import com.brarovia.video.dto.VideoKeyDto;

import java.util.List;

// 视频内问答，按 video_key 分组
public class QAEntity extends BaseEntity {
    private List<VideoKeyDto> data;

    public List<VideoKeyDto> getData() {
        return data;
    }

    public void setData(List<VideoKeyDto> data) {
        this.data = data;
    }
}
