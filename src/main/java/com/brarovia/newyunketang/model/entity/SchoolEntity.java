/*
 * Wraps a list of school records, using the same SchoolAuthInfo type as SchoolAuthEntity. The list
 * crosses a Parcel as a typed list and is rebuilt by SchoolAuthInfo.CREATOR.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;

import java.util.ArrayList;

// 学校实体类
public class SchoolEntity extends BaseEntity implements Parcelable {
    // 数据列表
    private ArrayList<SchoolAuthInfo> data;

    public SchoolEntity() {
    }

    protected SchoolEntity(Parcel in) {
        // createTypedArrayList returns an ArrayList, which matches the declared field type. A list
        // written as null comes back as null.
        data = in.createTypedArrayList(SchoolAuthInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SchoolEntity> CREATOR = new Creator<SchoolEntity>() {
        @Override
        public SchoolEntity createFromParcel(Parcel in) {
            return new SchoolEntity(in);
        }

        @Override
        public SchoolEntity[] newArray(int size) {
            return new SchoolEntity[size];
        }
    };

    public ArrayList<SchoolAuthInfo> getData() {
        return data;
    }

    public void setData(ArrayList<SchoolAuthInfo> data) {
        this.data = data;
    }
}
