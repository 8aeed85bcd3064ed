/*
 * Wraps one school authentication record as the response data and passes it through a Parcel with
 * writeParcelable and readParcelable. On read, the class loader resolves SchoolAuthInfo from the
 * stored class name.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;

// 学校认证实体类
public class SchoolAuthEntity extends BaseEntity implements Parcelable {
    // 认证信息
    private SchoolAuthInfo data;

    public SchoolAuthEntity() {
    }

    protected SchoolAuthEntity(Parcel in) {
        // A record written as null is read back as null, so getData may return null after
        // unparcelling.
        data = in.readParcelable(SchoolAuthInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SchoolAuthEntity> CREATOR = new Creator<SchoolAuthEntity>() {
        @Override
        public SchoolAuthEntity createFromParcel(Parcel in) {
            return new SchoolAuthEntity(in);
        }

        @Override
        public SchoolAuthEntity[] newArray(int size) {
            return new SchoolAuthEntity[size];
        }
    };

    public SchoolAuthInfo getData() {
        return data;
    }

    public void setData(SchoolAuthInfo data) {
        this.data = data;
    }
}
