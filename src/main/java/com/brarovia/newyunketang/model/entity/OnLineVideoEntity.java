/*
 * A response type for one online lesson entry; the outer class adds nothing to BaseEntity, so all
 * lesson data sits in the nested OnLineVideo.
 */
package com.brarovia.newyunketang.model.entity;

/**
 * An online lesson as the unused home LessonAdapter shows it: cover, title, learners, teacher,
 * video count and the way it was obtained.
 */
public class OnLineVideoEntity extends BaseEntity {

    /**
     * Only getters exist, so each field keeps its Java default (0 or null) unless something writes
     * the private fields directly, as a field-based JSON mapper does.
     */
    public static class OnLineVideo {
        private int vid;
        private String cover;
        private String title;
        private int onLearn;
        private String teacherName;
        private int all;
        private String way;

        public int getVid() {
            return vid;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public int getOnLearn() {
            return onLearn;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public int getAll() {
            return all;
        }

        public String getWay() {
            return way;
        }
    }
}
