/*
 * Holds the recommended live lesson two levels deep, data and then live, and either level can be
 * null, so a caller reading getData().getLive() must check each step.
 */
package com.brarovia.newyunketang.model.entity;

import com.brarovia.newyunketang.model.dto.LiveDto;

// 推荐直播
public class RecommendLiveEntity extends BaseEntity {
    private RecommendLiveInfo data;

    public RecommendLiveInfo getData() {
        return data;
    }

    public void setData(RecommendLiveInfo data) {
        this.data = data;
    }

    public static class RecommendLiveInfo {
        private LiveDto live;

        public LiveDto getLive() {
            return live;
        }

        public void setLive(LiveDto live) {
            this.live = live;
        }
    }
}
