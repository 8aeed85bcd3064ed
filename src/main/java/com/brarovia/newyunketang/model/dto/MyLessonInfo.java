/*
 * Holds one lesson entry: teacher id, learn count, course count, lesson type, start time and
 * status, on top of the fields inherited from BaseLessonInfo. It can be passed between Android
 * components as a Parcelable. The Parcel constructor, reached through CREATOR, lets the base class
 * read its own part first and then reads the six own fields in exactly the order writeToParcel
 * writes them.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MyLessonInfo extends BaseLessonInfo {

    private Integer teacher_id;
    private Integer learn;
    private int courseNum;
    private Integer lesson_type;
    private Long startTime;
    private Integer status;

    public MyLessonInfo() {
    }

    /**
     * The reads must mirror writeToParcel one for one. An extra or missing read shifts every later
     * value and can make a cast throw. Boxed fields go through readValue, so a null that was
     * written comes back as null.
     */
    protected MyLessonInfo(Parcel in) {
        super(in);
        teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
        learn = (Integer) in.readValue(Integer.class.getClassLoader());
        courseNum = in.readInt();
        lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(teacher_id);
        dest.writeValue(learn);
        // courseNum is a primitive written with writeInt, so an unset value round-trips as 0
        // rather than null.
        dest.writeInt(courseNum);
        dest.writeValue(lesson_type);
        dest.writeValue(startTime);
        dest.writeValue(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each subclass declares its own CREATOR, so an unparceled object is rebuilt as MyLessonInfo
     * and not as the base class.
     */
    public static final Parcelable.Creator<MyLessonInfo> CREATOR = new Parcelable.Creator<MyLessonInfo>() {
        @Override
        public MyLessonInfo createFromParcel(Parcel in) {
            return new MyLessonInfo(in);
        }

        @Override
        public MyLessonInfo[] newArray(int size) {
            return new MyLessonInfo[size];
        }
    };

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public Integer getLearn() {
        return learn;
    }

    public void setLearn(Integer learn) {
        this.learn = learn;
    }

    public Integer getLesson_type() {
        return lesson_type;
    }

    public void setLesson_type(Integer lesson_type) {
        this.lesson_type = lesson_type;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(Integer teacher_id) {
        this.teacher_id = teacher_id;
    }
}
