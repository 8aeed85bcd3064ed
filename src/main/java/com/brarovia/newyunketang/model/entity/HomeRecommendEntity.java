/*
 * Carries the home page's pinned recommendations as three separate lists of live, recorded and
 * class lessons, each list in its own DTO type.
 */
package com.brarovia.newyunketang.model.entity;

import com.brarovia.newyunketang.model.dto.ClassLessonInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;

import java.util.List;

// 首页置顶推荐
public class HomeRecommendEntity extends BaseEntity {
    private HomeRecommendInfo data;

    public HomeRecommendInfo getData() {
        return data;
    }

    public void setData(HomeRecommendInfo data) {
        this.data = data;
    }

    /**
     * The three lists are independent, and any of them is null when its key is missing, so callers
     * check each list rather than only data.
     */
    public static class HomeRecommendInfo {
        /**
         * Filled by name from the JSON key liveLessons, and recordLessons and classLessons are
         * filled the same way.
         */
        private List<LiveDto> liveLessons;
        private List<RecordLessonInfo> recordLessons;
        private List<ClassLessonInfo> classLessons;

        public List<LiveDto> getLiveLessons() {
            return liveLessons;
        }

        public void setLiveLessons(List<LiveDto> liveLessons) {
            this.liveLessons = liveLessons;
        }

        public List<RecordLessonInfo> getRecordLessons() {
            return recordLessons;
        }

        public void setRecordLessons(List<RecordLessonInfo> recordLessons) {
            this.recordLessons = recordLessons;
        }

        public List<ClassLessonInfo> getClassLessons() {
            return classLessons;
        }

        public void setClassLessons(List<ClassLessonInfo> classLessons) {
            this.classLessons = classLessons;
        }
    }
}
