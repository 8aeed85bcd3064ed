/*
 * Carries a single boolean as the data payload of a BaseEntity response and parcels it as one
 * byte.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveAuthEntity extends BaseEntity implements Parcelable {
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public LiveAuthEntity() {
    }

    protected LiveAuthEntity(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        data = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true becomes 1 and false becomes 0, matching the != 0 test in the constructor.
        dest.writeByte((byte) (data ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveAuthEntity> CREATOR = new Creator<LiveAuthEntity>() {
        @Override
        public LiveAuthEntity createFromParcel(Parcel in) {
            return new LiveAuthEntity(in);
        }

        @Override
        public LiveAuthEntity[] newArray(int size) {
            return new LiveAuthEntity[size];
        }
    };
}
