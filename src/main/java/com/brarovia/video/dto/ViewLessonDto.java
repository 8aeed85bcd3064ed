/*
 * Carries a summary of one lesson between components as a Parcelable: its id, name, study count,
 * teacher name, cover, price and a time value. The Parcel constructor and writeToParcel must use
 * the same order and matching typed calls for the seven fields.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewLessonDto implements Parcelable {

    /**
     * Stored as a long and parceled with writeLong and readLong.
     */
    private long LessonId;
    private String lessonName;
    private int studyCount;
    private String teacherName;
    private String lessonCover;
    private float price;
    private long time;

    public static final Creator<ViewLessonDto> CREATOR = new Creator<ViewLessonDto>() {
        @Override
        public ViewLessonDto createFromParcel(Parcel in) {
            return new ViewLessonDto(in);
        }

        @Override
        public ViewLessonDto[] newArray(int size) {
            return new ViewLessonDto[size];
        }
    };




    /**
     * Fills all seven fields in one call. The no-argument constructor leaves them at 0, 0.0f or
     * null.
     */
    public ViewLessonDto(long lessonId, String lessonName, int studyCount, String teacherName, String lessonCover, float price, long time) {
        LessonId = lessonId;
        this.lessonName = lessonName;
        this.studyCount = studyCount;
        this.teacherName = teacherName;
        this.lessonCover = lessonCover;
        this.price = price;
        this.time = time;
    }

    /**
     * Each read uses the type of its matching write. Reading the long id with readInt, for
     * example, would consume only four bytes and shift every later field.
     */
    protected ViewLessonDto(Parcel in) {
        LessonId = in.readLong();
        lessonName = in.readString();
        studyCount = in.readInt();
        teacherName = in.readString();
        lessonCover = in.readString();
        // The price stays a float end to end, through writeFloat and readFloat.
        price = in.readFloat();
        time = in.readLong();
    }

    public ViewLessonDto() {

    }

    public long getLessonId() {
        return LessonId;
    }

    public void setLessonId(long lessonId) {
        LessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getLessonCover() {
        return lessonCover;
    }

    public void setLessonCover(String lessonCover) {
        this.lessonCover = lessonCover;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: id, name, count, teacher, cover, price,
        // time.
        dest.writeLong(LessonId);
        dest.writeString(lessonName);
        dest.writeInt(studyCount);
        dest.writeString(teacherName);
        dest.writeString(lessonCover);
        dest.writeFloat(price);
        dest.writeLong(time);
    }
}
