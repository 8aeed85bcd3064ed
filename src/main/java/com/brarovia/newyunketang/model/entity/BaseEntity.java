/*
 * Holds the code and msg that every reply shares, and the parcel layout that subclasses extend.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Envelope of every API reply: code 0 is success, any other code comes with msg. Subclasses add
 * their own data field. Subclasses that call super(in) / super.writeToParcel carry code and msg
 * first in the parcel. There is no CREATOR here: each subclass that is parcelled declares its own,
 * and an inherited one would rebuild a bare BaseEntity.
 */
public class BaseEntity implements Parcelable {
    /**
     * A long, so codes beyond the int range still fit; an absent code reads as 0, which counts as
     * success.
     */
    private long code;
    private String msg;

    public BaseEntity() {
    }

    /**
     * Reads code and then msg, the order writeToParcel writes them; a subclass that read its own
     * fields first would shift every value.
     */
    protected BaseEntity(Parcel in) {
        code = in.readLong();
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(code);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
