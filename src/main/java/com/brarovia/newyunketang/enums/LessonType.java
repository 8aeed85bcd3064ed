/*
 * Three lesson kinds, each holding the string code sent as the search "type" filter, with lookups
 * from a 1-based number or from that code.
 */
package com.brarovia.newyunketang.enums;

public enum LessonType {
    /**
     * Declaration order fixes the ordinals used by the int lookup and by
     * LessonCommentPresenterImpl (ordinal + 1), so reordering changes the numbers sent.
     */
    LESSON_TYPE_RECORD("video"),
    LESSON_TYPE_LIVE("live"),
    LESSON_TYPE_CLASS("classVideo");

    LessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    private final String lessonType;

    /**
     * Compares each ordinal with index - 1, so 1 gives RECORD, 2 LIVE, 3 CLASS, and 0, 4 or any
     * negative value gives null.
     */
    public static LessonType parseLessonType(int index) {
        if (LESSON_TYPE_RECORD.ordinal() == index - 1) {
            return LESSON_TYPE_RECORD;
        } else if (LESSON_TYPE_LIVE.ordinal() == index - 1) {
            return LESSON_TYPE_LIVE;
        } else if (LESSON_TYPE_CLASS.ordinal() == index - 1) {
            return LESSON_TYPE_CLASS;
        } else {
            return null;
        }
    }

    /**
     * Exact, case-sensitive match: "live" gives LIVE, while null or any unknown code gives null
     * because equals returns false.
     */
    public static LessonType parseLessonType(String lessonType) {
        if (LESSON_TYPE_RECORD.getLessonType().equals(lessonType)) {
            return LESSON_TYPE_RECORD;
        } else if (LESSON_TYPE_LIVE.getLessonType().equals(lessonType)) {
            return LESSON_TYPE_LIVE;
        } else if (LESSON_TYPE_CLASS.getLessonType().equals(lessonType)) {
            return LESSON_TYPE_CLASS;
        } else {
            return null;
        }
    }

    public String getLessonType() {
        return lessonType;
    }
}
