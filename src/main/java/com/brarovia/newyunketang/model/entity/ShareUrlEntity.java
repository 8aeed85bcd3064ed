/*
 * Carries a share address string as the response data and parcels it with writeString, which also
 * handles a null address.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

// 分享地址实体类
public class ShareUrlEntity extends BaseEntity implements Parcelable {
    // 分享地址
    private String data;

    public ShareUrlEntity() {
    }

    protected ShareUrlEntity(Parcel in) {
        // readString returns null when null was written, so getData may return null after a round
        // trip.
        data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareUrlEntity> CREATOR = new Creator<ShareUrlEntity>() {
        @Override
        public ShareUrlEntity createFromParcel(Parcel in) {
            return new ShareUrlEntity(in);
        }

        @Override
        public ShareUrlEntity[] newArray(int size) {
            return new ShareUrlEntity[size];
        }
    };

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
