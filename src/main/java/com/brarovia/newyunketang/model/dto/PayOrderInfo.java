/*
 * Carries the three values that describe a lesson purchase (numeric lesson id, lesson type text
 * and an oum string) so they can travel between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel both handle the int first and then the two strings, and that order
 * must match on both sides.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PayOrderInfo implements Parcelable {
    private int lessonId;
    private String lessonType;
    private String oum;

    public PayOrderInfo(int lessonId, String lessonType, String oum) {
        this.lessonId = lessonId;
        this.lessonType = lessonType;
        this.oum = oum;
    }

    /**
     * lessonId is read with readInt, so it is always a number, defaulting to 0 if it was never
     * set. The two strings may come back null.
     */
    protected PayOrderInfo(Parcel in) {
        lessonId = in.readInt();
        lessonType = in.readString();
        oum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lessonId);
        dest.writeString(lessonType);
        dest.writeString(oum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayOrderInfo> CREATOR = new Creator<PayOrderInfo>() {
        @Override
        public PayOrderInfo createFromParcel(Parcel in) {
            return new PayOrderInfo(in);
        }

        @Override
        public PayOrderInfo[] newArray(int size) {
            return new PayOrderInfo[size];
        }
    };

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonType() {
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public String getOum() {
        return oum;
    }

    public void setOum(String oum) {
        this.oum = oum;
    }

    @Override
    public String toString() {
        return "PayOrderInfo{" +
                "lessonId=" + lessonId +
                ", lessonType='" + lessonType + '\'' +
                ", oum='" + oum + '\'' +
                '}';
    }
}
