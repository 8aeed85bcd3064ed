/*
 * Holds one course video record as seven string fields and lets it travel between Android
 * components as a Parcelable. The all-field constructor takes the fields in the order of the
 * VIDEO_INFO table columns, and VideoInfoDao relies on that order when it builds objects from a
 * cursor. The Parcel constructor reads the fields back in the order writeToParcel writes them. Any
 * field may be null, because Parcel.writeString and readString carry null through.
 */
package com.brarovia.newyunketang.local.table;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfo implements Parcelable {
    private String courseId;
    private String techId;
    private String waterTime;
    private String waterPlace;
    private String isUpdateWater;
    private String waterMd5;
    private String courseTitle;

    public VideoInfo() {
    }

    public VideoInfo(String courseId, String techId, String waterTime, String waterPlace, String isUpdateWater, String waterMd5, String courseTitle) {
        this.courseId = courseId;
        this.techId = techId;
        this.waterTime = waterTime;
        this.waterPlace = waterPlace;
        this.isUpdateWater = isUpdateWater;
        this.waterMd5 = waterMd5;
        this.courseTitle = courseTitle;
    }



    /**
     * Reads the seven strings in exactly the order writeToParcel writes them; changing the order
     * in only one of the two puts each value into the wrong field.
     */
    protected VideoInfo(Parcel in) {
        courseId = in.readString();
        techId = in.readString();
        waterTime = in.readString();
        waterPlace = in.readString();
        isUpdateWater = in.readString();
        waterMd5 = in.readString();
        courseTitle = in.readString();
    }

    /**
     * Android uses this to rebuild VideoInfo objects, and arrays of them, from a Parcel.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTechId() {
        return techId;
    }

    public void setTechId(String techId) {
        this.techId = techId;
    }

    public String getWaterTime() {
        return waterTime;
    }

    public void setWaterTime(String waterTime) {
        this.waterTime = waterTime;
    }

    public String getWaterPlace() {
        return waterPlace;
    }

    public void setWaterPlace(String waterPlace) {
        this.waterPlace = waterPlace;
    }

    public String getIsUpdateWater() {
        return isUpdateWater;
    }

    public void setIsUpdateWater(String isUpdateWater) {
        this.isUpdateWater = isUpdateWater;
    }

    public String getWaterMd5() {
        return waterMd5;
    }

    public void setWaterMd5(String waterMd5) {
        this.waterMd5 = waterMd5;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which is true because every field is a
        // String.
        return 0;
    }

    /**
     * The flags argument is ignored; every field is written as a string, nulls included.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(courseId);
        parcel.writeString(techId);
        parcel.writeString(waterTime);
        parcel.writeString(waterPlace);
        parcel.writeString(isUpdateWater);
        parcel.writeString(waterMd5);
        parcel.writeString(courseTitle);
    }
}
