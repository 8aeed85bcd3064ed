/*
 * Extends the lesson entity with a teacher id, a number and a course count that travel only
 * through parcels and are appended after the base fields. The parcel constructor and writeToParcel
 * both call the superclass first, so the base fields keep their positions and these three follow
 * in the same order on both sides.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassLessonInfo extends BaseLessonInfo implements Parcelable {
    private String teacher_id;
    private String number;
    private int courseNum;

    @Override
    public String toString() {
        // Prints only the three added fields, not the inherited lesson fields.
        return "ClassLessonInfo{" +
                "teacher_id='" + teacher_id + '\'' +
                ", number='" + number + '\'' +
                ", courseNum=" + courseNum +
                '}';
    }

    public ClassLessonInfo() {
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    protected ClassLessonInfo(Parcel in) {
        super(in);
        // Read after super(in) has consumed all base fields, including the lessonType code, so the
        // positions line up with writeToParcel.
        this.teacher_id = in.readString();
        this.number = in.readString();
        this.courseNum = in.readInt();

    }

    public static final Creator<ClassLessonInfo> CREATOR = new Creator<ClassLessonInfo>() {
        @Override
        public ClassLessonInfo createFromParcel(Parcel in) {
            return new ClassLessonInfo(in);
        }

        @Override
        public ClassLessonInfo[] newArray(int size) {
            return new ClassLessonInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(teacher_id);
        dest.writeString(number);
        dest.writeInt(courseNum);
    }

}
