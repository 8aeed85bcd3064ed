/*
 * Holds a string, a long and an int and moves them through a Parcel as plain values. The protected
 * constructor reads password, time and courseId in exactly the order writeToParcel writes them;
 * changing one side alone shifts every later read.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class XTToken implements Parcelable {

    private String password;
    private long time;
    private int courseId;

    public XTToken() {
    }

    /**
     * Stores the three values as given, with no checks on them.
     */
    public XTToken(String password, long time, int courseId) {
        this.password = password;
        this.time = time;
        this.courseId = courseId;
    }

    protected XTToken(Parcel in) {
        password = in.readString();
        time = in.readLong();
        courseId = in.readInt();
    }

    public static final Creator<XTToken> CREATOR = new Creator<XTToken>() {
        @Override
        public XTToken createFromParcel(Parcel in) {
            return new XTToken(in);
        }

        @Override
        public XTToken[] newArray(int size) {
            return new XTToken[size];
        }
    };

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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
        // Primitive fields use writeLong and writeInt, so time and courseId cannot be null and are
        // 0 in a token built with the empty constructor.
        dest.writeString(password);
        dest.writeLong(time);
        dest.writeInt(courseId);
    }
}
