/*
 * Extends BaseLessonInfo with an agency id string, a nullable learn value and an int way value,
 * and makes the result parcelable. Base fields are read and written first through super, then the
 * three own fields, in the same order on both sides.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordLessonInfo extends BaseLessonInfo implements Parcelable{

    private String agencyId;
    private Integer learn;
    private int way;

    public RecordLessonInfo() {

    }

    protected RecordLessonInfo(Parcel in) {
        super(in);
        agencyId = in.readString();
        learn = (Integer) in.readValue(Integer.class.getClassLoader());
        // way uses writeInt and readInt, so an unset value comes back as 0. learn uses readValue
        // and can come back null.
        way = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(agencyId);
        dest.writeValue(learn);
        dest.writeInt(way);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecordLessonInfo> CREATOR = new Creator<RecordLessonInfo>() {
        @Override
        public RecordLessonInfo createFromParcel(Parcel in) {
            return new RecordLessonInfo(in);
        }

        @Override
        public RecordLessonInfo[] newArray(int size) {
            return new RecordLessonInfo[size];
        }
    };

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public Integer getLearn() {
        return learn;
    }

    public void setLearn(Integer learn) {
        this.learn = learn;
    }

    public int getWay() {
        return way;
    }

    public void setWay(int way) {
        this.way = way;
    }

    /**
     * Prints the own fields first, then appends the base class's toString after the closing brace.
     */
    @Override
    public String toString() {
        return "RecordLessonInfo{" +
                "agencyId='" + agencyId + '\'' +
                ", learn=" + learn +
                ", way=" + way +
                "} " + super.toString();
    }
}
