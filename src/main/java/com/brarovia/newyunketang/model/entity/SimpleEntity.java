/*
 * Holds a bare true/false result as the response data, parcelled as one byte: 1 for true and 0 for
 * false.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

// 简单数据类
public class SimpleEntity extends BaseEntity implements Parcelable {
    // 结果
    private boolean data;

    public SimpleEntity() {
    }

    protected SimpleEntity(Parcel in) {
        // A nonzero byte becomes true. A default instance has data false, which round-trips as 0.
        data = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (data ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SimpleEntity> CREATOR = new Creator<SimpleEntity>() {
        @Override
        public SimpleEntity createFromParcel(Parcel in) {
            return new SimpleEntity(in);
        }

        @Override
        public SimpleEntity[] newArray(int size) {
            return new SimpleEntity[size];
        }
    };

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
